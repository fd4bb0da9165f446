/*
 * Abstract base with one concrete state, Flag, whose volatile field lets a release made on one
 * thread be seen by other threads.
 */
package app.lib.core.util.pool;

/**
 * The pool state of a Recyclable object, set by ObjectPools.ManagedPool on acquire and release.
 */
public abstract class RecycleState {

    /** True while the object sits released in its pool, false once it is acquired again. */
    public static final class Flag extends RecycleState {
        public volatile boolean released;
    }
}
