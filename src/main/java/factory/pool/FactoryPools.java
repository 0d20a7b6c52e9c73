/*
 * Builds object pools that create a new instance when they are empty and clean each instance when
 * it comes back. Every pool is a FactoryPoolImpl wrapped around an androidx SimplePool. acquire
 * takes a pooled object or asks the Factory for a new one, and release runs the Resetter before
 * handing the object back. For Poolable objects, the StateVerifier is marked recycled on release
 * and cleared on acquire, so throwIfRecycled can catch use after release.
 */
package factory.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    public static final Resetter<Object> emptyResetter = new Resetter<Object>() {
        @Override
        public void reset(Object instance) {
            // Do nothing.
        }
    };

    public static <T extends Poolable> Pools.Pool<T> createSizedPool(int maxSize, Factory<T> factory) {
        final Pools.Pool<T> pool = new Pools.SimplePool<>(maxSize);
        return wrapPool(pool, factory);
    }


    public static <T> Pools.Pool<List<T>> createListPool() {
        // Keeps up to 20 spare lists; once that many are held, the SimplePool rejects further
        // released lists.
        return createSizedListPool(20);
    }


    public static <T> Pools.Pool<List<T>> createSizedListPool(int size) {
        final Pools.Pool<List<T>> pool = new Pools.SimplePool<>(size);
        return createPool(pool,
                new Factory<List<T>>() {
                    @Override public List<T> create() {
                        return new ArrayList<T>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override public void reset(List<T> instance) {
                        // Clearing on release means every list returned by acquire starts out
                        // empty.
                        instance.clear();
                    }
                });
    }


    public static <T extends Poolable> Pools.Pool<T> wrapPool(
            Pools.Pool<T> pool, Factory<T> factory) {
        // Poolable objects get the do-nothing resetter, so their fields keep whatever values they
        // had when released.
        return createPool(pool, factory, FactoryPools.<T>getEmptyResetter());
    }


    public static <T> Pools.Pool<T> createPool(
            Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPoolImpl<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> getEmptyResetter() {
        return (Resetter<T>) emptyResetter;
    }


    @SuppressWarnings("UnusedDeclaration")
    public interface Poolable {
        StateVerifier getStateVerifier();
    }


    @SuppressWarnings("UnusedDeclaration")
    public interface Factory<T> {

        T create();
    }


    @SuppressWarnings("UnusedDeclaration")
    public interface Resetter<T> {

        void reset(T object);
    }

    public static final class FactoryPoolImpl<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPoolImpl(Pools.Pool<T> pool,
                               Factory<T> factory,
                               Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
        @Override
        public T acquire() {
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // Logs each fresh allocation when verbose logging is on for the FactoryPools tag,
                // showing how often the pool runs dry.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/); // The object isn't recycled if it's being used.
            }
            return result;
        }
        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            }

            // The reset runs even when the underlying pool is full and release returns false, so a
            // rejected object is still reset.
            this.resetter.reset(instance);

            return pool.release(instance);
        }
    }
}
