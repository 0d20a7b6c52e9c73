package c.w;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes fields as records of [size][field id][payload], where size also counts the
 * 8-byte header.
 */
public class b extends a {

    public final Parcel e;

    public final int f;

    public final int g;

    public final String h;

    public final SparseIntArray d = new SparseIntArray();

    /**
     * i is -1 while no record is open for writing.
     */
    public int i = -1;

    /**
     * j is where the next record header starts when reading.
     */
    public int j = 0;

    public int k = -1;

    public b(Parcel parcel, int startOffset, int endOffset, String prefix,
             ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache)
    {
        super(readCache, writeCache, parcelizerCache);
        this.e = parcel;
        this.f = startOffset;
        this.g = endOffset;
        this.j = startOffset;
        this.h = prefix;
    }

    /**
     * Covers the parcel from its current position to its end, with no prefix and fresh caches.
     */
    public b(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public boolean m(int fieldId) {
        // The scan stops at the first larger id, so records must be in ascending order of ids
        // compared as decimal strings, e.g. 10 before 9.
        while (j < g) {
            if (k == fieldId) {
                return true;
            }
            else if (String.valueOf(k).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            e.setDataPosition(j);

            int size = e.readInt();
            k = e.readInt();
            // j jumps to the next header while the parcel stays just past this one, so a match
            // leaves it at the payload.
            j += size;
        }

        return (k == fieldId);
    }

    public void w(int fieldId) {
        // Closes the previous record before opening this one.
        a();
        i = fieldId;

        d.put(fieldId, e.dataPosition());
        // This 0 is a placeholder that a() overwrites with the record size.
        E(0);
        E(fieldId);
    }

    public void a() {
        int field = i;
        if (field >= 0) {
            // Move backwards and write the size at the start
            int pos = d.get(field);
            int pos2 = e.dataPosition();
            // Example: 8-byte header plus one int payload gives size 12, which m() adds to j to
            // reach the next record.
            int size = pos2 - pos;
            e.setDataPosition(pos);
            e.writeInt(size);
            e.setDataPosition(pos2);
        }
    }

    public a b() {
        // The nested reader ends at the next record header, or at g if nothing has been read yet;
        // it shares the parent's a, b and c.
        b p = new b(
                e, e.dataPosition(), j == f ? g : j,
                h + "  ", a, b, c
        );

        return p;
    }

    public void A(byte[] val) {
        if (val != null) {
            e.writeInt(val.length);
            e.writeByteArray(val);
        }
        else {
            // -1 marks null; i() returns null for any negative length.
            e.writeInt(-1);
        }
    }

    public void E(int val) {
        e.writeInt(val);
    }

    public void I(String val) {
        e.writeString(val);
    }

    public void G(Parcelable val) {
        e.writeParcelable(val, 0);
    }

    public void y(boolean val) {
        // true is written as 1; g() treats any non-zero value as true.
        e.writeInt(val ? 1 : 0);
    }

    public void C(CharSequence val) {
        TextUtils.writeToParcel(val, e, 0);
    }

    public CharSequence k() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    public int o() {
        return e.readInt();
    }

    public String s() {
        return e.readString();
    }

    public byte[] i() {
        int length = e.readInt();

        if (length < 0) {
            return null;
        }
        else {
            byte[] bytes = new byte[length];
            e.readByteArray(bytes);
            return bytes;
        }
    }

    public <T extends Parcelable> T q() {
        return (T) e.readParcelable(getClass().getClassLoader());
    }

    public boolean g() {
        return (e.readInt() != 0);
    }

}
