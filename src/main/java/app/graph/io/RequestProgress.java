/*
 * Tracks upload progress for one request and reports it to the request's progress callback. The
 * bytes sent and the expected size are set by the streams that write the batch. The threshold
 * decides how often writing streams call notifyListener.
 */
package app.graph.io;

import android.os.Handler;

public class RequestProgress {
    public long bytesSent;
    public long lastReportedBytes;
    public long batchSize;
    public final GraphRequest request;
    public final Handler handler;
    public final long threshold;

    public RequestProgress(Handler handler, GraphRequest graphRequest) {
        this.request = graphRequest;
        this.handler = handler;
        this.threshold = SdkSettings.getProgressThreshold();
    }

    public void notifyListener() {
        // Reports only when new bytes were sent since the last report.
        if (this.bytesSent > this.lastReportedBytes) {
            GraphRequest.Callback callback = this.request.callback;
            // When the expected size is zero, nothing is reported and lastReportedBytes stays
            // unchanged, so the same bytes are still reported on a later call.
            if (this.batchSize > 0 && (callback instanceof GraphRequest.ProgressCallback)) {
                final GraphRequest.ProgressCallback progressCallback = (GraphRequest.ProgressCallback) callback;
                // Copies are taken so that a posted callback reports the values as they are now,
                // not as they are when it runs.
                final long current = this.bytesSent;
                final long max = this.batchSize;
                if (this.handler == null) {
                    progressCallback.onProgress(current, max);
                } else {
                    this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressCallback.onProgress(current, max);
                        }
                    });
                }
                this.lastReportedBytes = this.bytesSent;
            }
        }
    }
}
