/*
 * A Runnable job that reports afterwards whether it failed.
 */
package unnamed;

public interface Task extends Runnable {

    boolean hasFailed();
}
