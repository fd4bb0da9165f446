/*
 * Wraps an androidx object pool so that acquire falls back to a creator when the pool is empty,
 * and release runs a cleaner before the object goes back. For objects that implement Recyclable,
 * the released flag in their recycle state is cleared on acquire and set on release, so it shows
 * whether the object is currently out of the pool. The factory methods build a synchronized pool
 * with either a no-op cleaner or a list-clearing cleaner.
 */
package app.lib.core.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.List;

public final class ObjectPools {
  public static final Cleaner<Object> EMPTY_CLEANER = new Cleaner<Object>() {
      @Override
      public void clean(@NonNull Object obj) {
      }
  };

  public static final class ManagedPool<T> implements Pools.Pool<T> {
      public final Pools.Pool<T> pool;
      public final Creator<T> creator;
      public final Cleaner<T> cleaner;

      public ManagedPool(@NonNull Pools.Pool<T> pool, @NonNull Creator<T> creator, @NonNull Cleaner<T> cleaner) {
          this.pool = pool;
          this.creator = creator;
          this.cleaner = cleaner;
      }

      @Override
      public T acquire() {
          // An empty inner pool returns null, and a new object is then made. The creator must not
          // return null, or the getClass call in the log line throws.
          T t = this.pool.acquire();
          if (t == null) {
              t = this.creator.create();
              if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                  Log.v("FactoryPools", "Created new " + t.getClass());
              }
          }
          // The recycle state must be a RecycleState.Flag; otherwise this cast throws
          // ClassCastException.
          if (t instanceof Recyclable) {
              ((RecycleState.Flag) ((Recyclable) t).getRecycleState()).released = false;
          }
          return t;
      }

      @Override
      public boolean release(@NonNull T t) {
          if (t instanceof Recyclable) {
              ((RecycleState.Flag) ((Recyclable) t).getRecycleState()).released = true;
          }
          // Cleaning happens before the inner pool takes the object back. If that pool is full,
          // release returns false and the cleaned object is not kept.
          this.cleaner.clean(t);
          return this.pool.release(t);
      }
  }

  public interface Recyclable {
      @NonNull
      RecycleState getRecycleState();
  }

  public interface Creator<T> {
      T create();
  }

  public interface Cleaner<T> {
      void clean(@NonNull T t);
  }

  private static <T> Cleaner<T> emptyCleaner() {
      // The unchecked cast does no harm because the shared cleaner ignores its argument.
      return (Cleaner<T>) EMPTY_CLEANER;
  }

  @NonNull
  public static <T extends Recyclable> Pools.Pool<T> synchronizedPool(int i, @NonNull Creator<T> creator) {
      return wrap(new Pools.SynchronizedPool(i), creator, emptyCleaner());
  }

  @NonNull
  public static <T> Pools.Pool<List<T>> synchronizedListPool() {
      // Keeps at most 20 idle lists. Lists released beyond that are cleared and then dropped.
      return wrap(new Pools.SynchronizedPool(20), new ListCreator(), new ListCleaner());
  }

  @NonNull
  public static <T> Pools.Pool<T> wrap(@NonNull Pools.Pool<T> pool, @NonNull Creator<T> creator, @NonNull Cleaner<T> cleaner) {
      return new ManagedPool(pool, creator, cleaner);
  }
}
