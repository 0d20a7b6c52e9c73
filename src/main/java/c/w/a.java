package c.w;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the parcel field reader and writer: holds the read, write and parcelizer caches that
 * nested readers share.
 */
public abstract class a {

    public final ArrayMap<String, Method> a;

    public final ArrayMap<String, Method> b;

    public final ArrayMap<String, Class> c;

    public a(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
             ArrayMap<String, Class> parcelizerCache) {
        this.a = readCache;
        this.b = writeCache;
        this.c = parcelizerCache;
    }
}
