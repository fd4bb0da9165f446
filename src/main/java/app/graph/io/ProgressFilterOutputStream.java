/*
 * Wraps the real upload stream, passing each write through and counting the bytes for progress
 * reports. onRequestChanged switches the per-request counter, taken from a map filled beforehand,
 * as each request in the batch starts writing. addBytes adds to both that counter and the batch
 * total, and reports when either passes its threshold or reaches its expected size. close ends the
 * stream and then forces a last report for every request and for the batch.
 */
package app.graph.io;

import android.os.Handler;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class ProgressFilterOutputStream extends FilterOutputStream implements RequestProgressListener {
    public long batchSize;
    public RequestProgress currentProgress;
    public long lastNotifiedBytes;
    public final RequestBatch request;
    public final Map<GraphRequest, RequestProgress> progressMap;
    /**
     * The minimum growth in bytes between two batch reports, read once from the SDK settings.
     */
    public final long threshold;
    public long totalBytes;

    public ProgressFilterOutputStream(OutputStream outputStream, RequestBatch requestBatch, Map<GraphRequest, RequestProgress> progressMap, long batchSize) {
        super(outputStream);
        this.request = requestBatch;
        this.progressMap = progressMap;
        // Expected total bytes for the whole batch; reaching it forces a report even below the
        // threshold.
        this.batchSize = batchSize;
        this.threshold = SdkSettings.getProgressThreshold();
    }

    @Override
    public void onRequestChanged(GraphRequest graphRequest) {
        // A request with no map entry yields null, so its bytes still count toward the batch total
        // but get no per-request report.
        this.currentProgress = graphRequest != null ? this.progressMap.get(graphRequest) : null;
    }

    @Override
    public void close() throws IOException {
        // The underlying stream is closed first, so the final reports come only after the close
        // succeeds.
        super.close();
        for (RequestProgress progress : this.progressMap.values()) {
            progress.notifyListener();
        }
        notifyListeners();
    }

    public final void addBytes(long byteCount) {
        if (this.currentProgress != null) {
            this.currentProgress.bytesSent += byteCount;
            // For example, with threshold 1000 and lastReportedBytes 0, bytesSent 999 gives no
            // report and 1000 does.
            if (this.currentProgress.bytesSent >= this.currentProgress.lastReportedBytes + this.currentProgress.threshold
                    || this.currentProgress.bytesSent >= this.currentProgress.batchSize) {
                this.currentProgress.notifyListener();
            }
        }
        this.totalBytes += byteCount;
        if (this.totalBytes >= this.lastNotifiedBytes + this.threshold || this.totalBytes >= this.batchSize) {
            notifyListeners();
        }
    }

    public final void notifyListeners() {
        // This guard stops a repeat report, for instance from close, when no bytes were added
        // since the last one.
        if (this.totalBytes > this.lastNotifiedBytes) {
            for (RequestBatch.Callback callback : this.request.callbacks) {
                if (callback instanceof RequestBatch.ProgressCallback) {
                    Handler handler = this.request.handler;
                    final RequestBatch.ProgressCallback progressCallback = (RequestBatch.ProgressCallback) callback;
                    if (handler == null) {
                        progressCallback.onBatchProgress(this.request, this.totalBytes, this.batchSize);
                    } else {
                        // The posted task reads totalBytes when it runs, so it may report a larger
                        // total than the one seen when it was posted.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressCallback.onBatchProgress(ProgressFilterOutputStream.this.request, ProgressFilterOutputStream.this.totalBytes, ProgressFilterOutputStream.this.batchSize);
                            }
                        });
                    }
                }
            }
            // This is updated even when no callback is a ProgressCallback, so the next report
            // still waits for a full threshold of new bytes.
            this.lastNotifiedBytes = this.totalBytes;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        // The byte count grows only after the write returns, so a write that throws is never
        // counted.
        this.out.write(buffer);
        addBytes(buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        this.out.write(buffer, offset, length);
        addBytes(length);
    }

    @Override
    public void write(int oneByte) throws IOException {
        this.out.write(oneByte);
        addBytes(1);
    }
}
