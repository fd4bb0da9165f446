/*
 * Groups a batch's callbacks in a mutable list; only ProgressCallback entries have a method, which
 * is given the batch itself along with the bytes sent so far and the total.
 */
package app.graph.io;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of requests with its callbacks; callbacks run on handler when one is set.
 */
public class RequestBatch {
    public final List<Callback> callbacks = new ArrayList<>();
    public Handler handler;

    public interface Callback {
    }

    /** A callback told how many bytes of the batch were sent out of the total. */
    public interface ProgressCallback extends Callback {
        void onBatchProgress(RequestBatch batch, long current, long max);
    }
}
