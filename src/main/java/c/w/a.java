package c.w;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the parcel field reader and writer: holds the read, write and parcelizer caches that
 * nested readers share.
 */
public abstract class a {

    public final ArrayMap<String, Method> readCache;

    public final ArrayMap<String, Method> writeCache;

    public final ArrayMap<String, Class> parcelizerCache;

    /**
     * The three maps are kept as given, not copied, so every reader built on the same maps shares
     * their entries.
     */
    public a(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
             ArrayMap<String, Class> parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }
}
