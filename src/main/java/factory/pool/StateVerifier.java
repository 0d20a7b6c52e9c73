/*
 * Tracks whether a pooled object has been released, so its users can call throwIfRecycled to fail
 * fast; FactoryPoolImpl sets the flag on each acquire and release.
 */
package factory.pool;

public abstract class StateVerifier {
    public StateVerifier() {}
    public static StateVerifier createDefaultVerifier() {
        return new DefaultStateVerifier();
    }
    public abstract void throwIfRecycled();
    public abstract void setRecycled(boolean isRecycled);
    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * Volatile, so a flag set on one thread is seen by a check on another.
         */
        public volatile boolean recycled;
        @Override
        public void throwIfRecycled() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setRecycled(boolean isRecycled) {
            this.recycled = isRecycled;
        }
    }

}
