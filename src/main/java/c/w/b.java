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

    public final Parcel parcel;

    public final int offset;

    public final int end;

    public final String prefix;

    public final SparseIntArray positionLookup = new SparseIntArray();

    /**
     * currentField is -1 while no record is open for writing.
     */
    public int currentField = -1;

    /**
     * nextRead is where the next record header starts when reading.
     */
    public int nextRead = 0;

    public int lastFieldId = -1;

    public b(Parcel parcel, int startOffset, int endOffset, String prefix,
             ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache)
    {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.offset = startOffset;
        this.end = endOffset;
        this.nextRead = startOffset;
        this.prefix = prefix;
    }

    /**
     * Covers the parcel from its current position to its end, with no prefix and fresh caches.
     */
    public b(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public boolean readField(int fieldId) {
        // The scan stops at the first larger id, so records must be in ascending order of ids
        // compared as decimal strings, e.g. 10 before 9.
        while (nextRead < end) {
            if (lastFieldId == fieldId) {
                return true;
            }
            else if (String.valueOf(lastFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            parcel.setDataPosition(nextRead);

            int size = parcel.readInt();
            lastFieldId = parcel.readInt();
            // nextRead jumps to the next header while the parcel stays just past this one, so a
            // match leaves it at the payload.
            nextRead += size;
        }

        return (lastFieldId == fieldId);
    }

    public void setOutputField(int fieldId) {
        // Closes the previous record before opening this one.
        closeField();
        currentField = fieldId;

        positionLookup.put(fieldId, parcel.dataPosition());
        // This 0 is a placeholder that closeField() overwrites with the record size.
        writeInt(0);
        writeInt(fieldId);
    }

    public void closeField() {
        int field = currentField;
        if (field >= 0) {
            // Move backwards and write the size at the start
            int pos = positionLookup.get(field);
            int pos2 = parcel.dataPosition();
            // Example: 8-byte header plus one int payload gives size 12, which readField() adds to
            // nextRead to reach the next record.
            int size = pos2 - pos;
            parcel.setDataPosition(pos);
            parcel.writeInt(size);
            parcel.setDataPosition(pos2);
        }
    }

    public a createSubParcel() {
        // The nested reader ends at the next record header, or at end if nothing has been read yet;
        // it shares the parent's caches.
        b p = new b(
                parcel, parcel.dataPosition(), nextRead == offset ? end : nextRead,
                prefix + "  ", readCache, writeCache, parcelizerCache
        );

        return p;
    }

    public void writeByteArray(byte[] val) {
        if (val != null) {
            parcel.writeInt(val.length);
            parcel.writeByteArray(val);
        }
        else {
            // -1 marks null; readByteArray() returns null for any negative length.
            parcel.writeInt(-1);
        }
    }

    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    public void writeString(String val) {
        parcel.writeString(val);
    }

    public void writeParcelable(Parcelable val) {
        parcel.writeParcelable(val, 0);
    }

    public void writeBoolean(boolean val) {
        // true is written as 1; readBoolean() treats any non-zero value as true.
        parcel.writeInt(val ? 1 : 0);
    }

    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    public int readInt() {
        return parcel.readInt();
    }

    public String readString() {
        return parcel.readString();
    }

    public byte[] readByteArray() {
        int length = parcel.readInt();

        if (length < 0) {
            return null;
        }
        else {
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    public <T extends Parcelable> T readParcelable() {
        return (T) parcel.readParcelable(getClass().getClassLoader());
    }

    public boolean readBoolean() {
        return (parcel.readInt() != 0);
    }

}
