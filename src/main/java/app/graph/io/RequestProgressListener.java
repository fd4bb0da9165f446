/*
 * Lets the streams writing a batch be told which request is being written, or null for none.
 */
package app.graph.io;

public interface RequestProgressListener {
    void onRequestChanged(GraphRequest graphRequest);
}
