/*
 * Cache entry holding a string key, a byte payload, a creation time and a validity duration in
 * milliseconds. It is built from values, from a database Cursor row, or from a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order. isExpired treats a
 * duration of -1 as never expiring.
 */
package com.poly.lite.data.local.cacher;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class CachedItem implements Parcelable {
    public static final Creator<CachedItem> CREATOR = new Creator<CachedItem>() {
        @Override
        public CachedItem createFromParcel(Parcel in) {
            return new CachedItem(in);
        }

        @Override
        public CachedItem[] newArray(int size) {
            return new CachedItem[size];
        }
    };
    private String key;
    private byte[] blob;
    private long createTimestamp;
    private long validDuration;

    /**
     * createTimestamp stays 0 here, and only the Cursor and Parcel constructors set it.
     */
    public CachedItem(String key, byte[] blob, long validDuration) {
        this.key = key;
        this.blob = blob;
        this.validDuration = validDuration;
    }

    public CachedItem(String key, String blob, long validDuration) {
        // getBytes uses the platform default charset, the same one getBlobAsString decodes with,
        // so the string round-trips on one device.
        this(key, blob.getBytes(), validDuration);
    }

    public CachedItem(Cursor cursor) {
        // The cursor must already be on a row, and each named column must exist.
        key = cursor.getString(cursor.getColumnIndex("key"));
        blob = cursor.getBlob(cursor.getColumnIndex("blob"));
        createTimestamp = cursor.getLong(cursor.getColumnIndex("create_timestamp"));
        validDuration = cursor.getLong(cursor.getColumnIndex("valid_duration"));
    }

    protected CachedItem(Parcel in) {
        // Reads in the order writeToParcel writes: timestamp, blob, key, then duration.
        createTimestamp = in.readLong();
        blob = in.createByteArray();
        key = in.readString();
        validDuration = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] getBlob() {
        return blob;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTimestamp);
        dest.writeByteArray(blob);
        dest.writeString(key);
        dest.writeLong(validDuration);
    }

    public boolean isExpired() {
        // With validDuration 60000, createTimestamp 100000 and a current time of 170000, the
        // difference 70000 exceeds 60000, so the item is expired.
        return validDuration != -1L &&
                (System.currentTimeMillis() - createTimestamp > validDuration);
    }

    public String getKey() {
        return key;
    }

    public long getValidDuration() {
        return validDuration;
    }

    public String getBlobAsString() {
        return new String(blob);
    }
}
