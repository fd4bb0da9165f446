/*
 * A Runnable that, when run, calls the held callback's onResult with null, so a null result can be
 * posted to a handler like any other task.
 */
package app.graph.io;

public class NullCallbackRunnable implements Runnable {
    public final ResultCallback callback;

    public NullCallbackRunnable(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onResult(null);
    }
}
