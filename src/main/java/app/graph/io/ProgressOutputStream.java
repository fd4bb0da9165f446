/*
 * Throws away every byte written and only measures sizes, recording for each request how many
 * bytes it would write. A RequestProgress is made for a request on its first write and kept in
 * progressMap under that request. onRequestChanged selects which entry the following writes count
 * toward.
 */
package app.graph.io;

import android.os.Handler;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class ProgressOutputStream extends OutputStream implements RequestProgressListener {
    public GraphRequest currentRequest;
    public RequestProgress currentProgress;
    /**
     * An int running total; the cast drops the high bits once a batch passes the int range.
     */
    public int batchProgress;
    public final Handler handler;
    public final Map<GraphRequest, RequestProgress> progressMap = new HashMap<>();

    public ProgressOutputStream(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onRequestChanged(GraphRequest graphRequest) {
        this.currentRequest = graphRequest;
        this.currentProgress = graphRequest != null ? this.progressMap.get(graphRequest) : null;
    }

    // Only counts bytes: grows the expected size of the current request and of the whole batch
    public void addBytes(long byteCount) {
        if (this.currentProgress == null) {
            // The first write for a request creates and stores its progress entry; a later switch
            // back to that request finds it in the map.
            this.currentProgress = new RequestProgress(this.handler, this.currentRequest);
            this.progressMap.put(this.currentRequest, this.currentProgress);
        }
        this.currentProgress.batchSize += byteCount;
        this.batchProgress = (int) (this.batchProgress + byteCount);
    }

    @Override
    public void write(byte[] buffer) {
        addBytes(buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        addBytes(length);
    }

    @Override
    public void write(int oneByte) {
        addBytes(1);
    }
}
