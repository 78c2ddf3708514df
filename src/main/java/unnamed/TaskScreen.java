/*
 * A canvas that runs its Task in the background while it is shown, then reports the outcome.
 * showNotify starts one TaskRunner thread. When the task ends, TaskRunner clears the thread and
 * calls finishTask on the event thread, which leads to notifyResult.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public final class TaskScreen extends BaseCanvas {

    private Task task = null;
    private Thread thread = null;

    public final static Command successCommand = new Command("Success", Command.OK, 0);
    public final static Command failureCommand = new Command("Failure", Command.OK, 0);

    private Displayable previousDisplayable;
    private Alert failureAlert;

    public TaskScreen(Display display) throws IllegalArgumentException {
        super(display);
    }

    /**
     * Called when this Displayable is to be shown.
     * Here this Displayable starts execution of the <code>Task</code>
     * in a separate thread.
     */
    public void showNotify() {
        super.showNotify();
        if (task != null) {
            // A non-null thread means a run is already in progress, so showing the screen again
            // does not start a second one.
            if (thread == null) {
               thread = new Thread(new TaskRunner(this, task));
               thread.start();
            }
        }
        else {
            // Without a task, the result is still reported, but it is deferred to the event thread
            // just as a finished run is.
            display.callSerially(new Runnable() {
               public void run()  {
                  TaskScreen.finishTask(TaskScreen.this);
               }
            });
        }
    }

    private void notifyResult() {
        /**
         * If commandListener is set then notify commandListener with
         * appropriate commands(success or failure) else
         * return to the previous Displayable (unsuccessful)
         */
        CommandListener listenerCopy = commandListener;
        if (listenerCopy != null) {
            if (task != null && task.hasFailed()) {
                listenerCopy.commandAction(failureCommand, this);
            } else {
                listenerCopy.commandAction(successCommand, this);
            }
        } else if (task != null && task.hasFailed() && previousDisplayable != null) {
            showScreen(display, failureAlert, previousDisplayable);
        } else {
            restoreDisplayable();
        }
    }

    public static Thread setThread(TaskScreen taskScreen, Thread thread) {
        return taskScreen.thread = thread;
    }

    public static void finishTask(TaskScreen taskScreen) {
        taskScreen.notifyResult();
    }
}
