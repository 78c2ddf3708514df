/*
 * Runs a Task on a worker thread and, however the task ends, even by throwing, hands completion
 * back to the UI event thread.
 */
package unnamed;

public final class TaskRunner implements Runnable {

    private Task task;
    private final TaskScreen owner;

    public TaskRunner(TaskScreen owner, Task task) throws IllegalArgumentException {
        this.owner = owner;
        if (task == null) {
            throw new IllegalArgumentException("Task parameter cannot be null");
        }
        this.task = task;
    }

    public void run() {
        try {
            task.run();
        } finally {
            // On that thread the thread field is cleared first, so a later showNotify can start a
            // new run, then the result is reported.
            owner.display.callSerially(new Runnable() {

                public void run() {
                    TaskScreen.setThread(getOwner(TaskRunner.this), null);
                    TaskScreen.finishTask(getOwner(TaskRunner.this));
                }
            });
        }
    }

    public static TaskScreen getOwner(TaskRunner taskRunner) {
        return taskRunner.owner;
    }
}
