/*
 * Exercises three pieces under Robolectric: a Parcel written with numbered fields and read back,
 * the sized and list pools from FactoryPools, and a click listener subclass paced by the main
 * looper.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import factory.pool.FactoryPools;
import factory.pool.StateVerifier;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void parcelFieldsAreReadBackByIdAndTheScanStopsAtALargerId() {
        Parcel parcel = Parcel.obtain();
        c.w.b writer = new c.w.b(parcel);
        writer.setOutputField(1);
        writer.writeInt(42);
        writer.setOutputField(2);
        writer.writeString("text");
        writer.setOutputField(3);
        writer.writeByteArray(null);
        writer.setOutputField(4);
        writer.writeByteArray(new byte[]{1, 2});
        writer.setOutputField(5);
        writer.writeBoolean(true);
        writer.closeField();

        // Reading restarts at position zero and asks for fields 1, 3, 2, 4, 5. The test expects
        // the request for 2 to fail once field 3 has been passed, while 4 and 5 are still found
        // after it.
        parcel.setDataPosition(0);
        c.w.b reader = new c.w.b(parcel);
        assertTrue(reader.readField(1));
        assertEquals(42, reader.readInt());
        assertTrue(reader.readField(3));
        assertNull(reader.readByteArray());
        assertFalse(reader.readField(2));
        assertTrue(reader.readField(4));
        assertArrayEquals(new byte[]{1, 2}, reader.readByteArray());
        assertTrue(reader.readField(5));
        assertTrue(reader.readBoolean());

        // A new reader starting from position zero finds field 2. This shows the earlier miss came
        // from the order of the requests, not from the stored data.
        parcel.setDataPosition(0);
        c.w.b second = new c.w.b(parcel);
        assertTrue(second.readField(2));
        assertEquals("text", second.readString());
        parcel.recycle();
    }

    static class Item implements FactoryPools.Poolable {
        final StateVerifier verifier = StateVerifier.createDefaultVerifier();

        @Override
        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }

    @Test
    public void poolsCreateWhenEmptyAndResetWhatIsReleased() {
        // A one-element array lets the lambda count factory calls, since a captured local must be
        // effectively final.
        int[] created = {0};
        Pools.Pool<Item> pool = FactoryPools.createSizedPool(2, () -> {
            created[0]++;
            return new Item();
        });
        Item item = pool.acquire();
        assertEquals(1, created[0]);
        assertTrue(pool.release(item));
        // Release must mark the item recycled. If no exception is thrown, the AssertionError
        // escapes, because the catch only takes IllegalStateException.
        try {
            item.verifier.throwIfRecycled();
            throw new AssertionError("released item not marked recycled");
        } catch (IllegalStateException expected) {
            // released
        }
        // The pool returns the same released item with its recycled mark cleared, so the factory
        // count stays at 1.
        assertSame(item, pool.acquire());
        item.verifier.throwIfRecycled();
        assertEquals(1, created[0]);

        Pools.Pool<List<String>> lists = FactoryPools.createListPool();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        // The list pool is expected to return the same list, emptied on release.
        assertSame(list, lists.acquire());
        assertTrue(list.isEmpty());
    }

    @Test
    public void oneClickPassesUntilTheMainLooperRuns() {
        // The flag is static, so setting it here also holds for any later use in the same run.
        d.c.b.enabled = true;
        int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        d.c.b listener = new d.c.b() {
            @Override
            public void doClick(View v) {
                clicks[0]++;
            }
        };
        // Two clicks before the looper idles count once. Idling runs what is queued on the main
        // looper, after which the third click gets through.
        listener.onClick(view);
        listener.onClick(view);
        assertEquals(1, clicks[0]);
        shadowOf(Looper.getMainLooper()).idle();
        listener.onClick(view);
        assertEquals(2, clicks[0]);
    }
}
