/*
 * One-method hook through which an asynchronous step hands back its result.
 */
package app.graph.io;

/**
 * Receives the result of an asynchronous step (null when there is none).
 */
public interface ResultCallback {
    void onResult(Object result);
}
