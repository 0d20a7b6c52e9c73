/*
 * Abstract base that owns one DataSetObservable, field a, with which i and o register and remove
 * observers; subclasses must supply every abstract member, while d and f give overridable defaults
 * of -1 and 1.0.
 */
package c.x.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class a {

    /**
     * Final and created once per instance, so every observer added through i lives in this one
     * observable until o removes it.
     */
    public final DataSetObservable a = new DataSetObservable();

    public abstract int c();

    public abstract void b(ViewGroup container);

    public abstract Object g(ViewGroup container, int position);

    public abstract void a(ViewGroup container, int position, Object object);

    public abstract CharSequence e(int position);

    public int d() {
        return -1;
    }

    public void i(DataSetObserver observer) {
        a.registerObserver(observer);
    }

    public void o(DataSetObserver observer) {
        a.unregisterObserver(observer);
    }

    public void m(DataSetObserver observer) {
        synchronized (this) {
        }
    }

    public abstract void l(ViewGroup container, int position, Object object);

    public abstract void n(ViewGroup container);

    public abstract boolean h(View view, Object object);

    public float f() {
        return 1.f;
    }

    public abstract Parcelable k();

    public abstract void j(Parcelable state, ClassLoader loader);
}
