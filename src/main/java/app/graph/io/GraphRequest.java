/*
 * Attaches one optional callback to a request; only a callback that is also a ProgressCallback can
 * be told sent-byte counts.
 */
package app.graph.io;

/**
 * One request of a batch; its callback may take upload progress.
 */
public class GraphRequest {
    public Callback callback;

    public interface Callback {
    }

    /** A callback told how many bytes of the request were sent out of the total. */
    public interface ProgressCallback extends Callback {
        void onProgress(long current, long max);
    }
}
