/*
 * Checks that the pools in ObjectPools clean objects when they are released and hand the same
 * instances back. The list pool empties a list on release. synchronizedPool, with a capacity and a
 * factory, flips a Recyclable's RecycleState.Flag to released on release and back to not released
 * on acquire.
 */
package app.lib.core.util.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: pooled objects are cleaned on release and marked released or acquired. */
@RunWith(RobolectricTestRunner.class)
public class ObjectPoolsTest {

    /**
     * The test exposes its flag so the pool's changes can be observed directly.
     */
    static class Item implements ObjectPools.Recyclable {
        final RecycleState.Flag state = new RecycleState.Flag();

        @NonNull
        @Override
        public RecycleState getRecycleState() {
            return state;
        }
    }

    @Test
    public void aPooledObjectIsCleanedOnReleaseAndMarkedReleasedThenAcquired() {
        Pools.Pool<List<String>> lists = ObjectPools.synchronizedListPool();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        // Release empties the list before the pool keeps it, and the next acquire returns that
        // same list.
        assertTrue(list.isEmpty());
        assertSame(list, lists.acquire());

        // Capacity 1 with Item::new as the factory, which supplies an object when the pool is
        // empty.
        Pools.Pool<Item> items = ObjectPools.synchronizedPool(1, Item::new);
        Item item = items.acquire();
        assertFalse(item.state.released);
        items.release(item);
        assertTrue(item.state.released);
        assertSame(item, items.acquire());
        assertFalse(item.state.released);
    }
}
