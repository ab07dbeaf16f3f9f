/*
 * Material item that can travel both as fastjson JSON and as an Android Parcel. The Parcel
 * constructor reads id, name, thumbUrl, downloadUrl, type and priority in the same order that
 * writeToParcel writes them. Adding a field means changing both methods at the same place in that
 * sequence.
 */
package com.poly.lite.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Material implements Serializable, Parcelable {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "thumbUrl")
    public String thumbUrl;

    @JSONField(name = "downloadUrl")
    public String downloadUrl;

    /**
     * Defaults to 0 when the JSON omits type.
     */
    @JSONField(name = "type")
    public int type = 0;

    /**
     * The JSON key sort fills priority.
     */
    @JSONField(name = "sort")
    public int priority;

    public Material() {

    }

    protected Material(Parcel in) {
        id = in.readString();
        name = in.readString();
        thumbUrl = in.readString();
        downloadUrl = in.readString();
        type = in.readInt();
        priority = in.readInt();
    }

    /**
     * CREATOR is the hook Android uses to rebuild a Material from a Parcel and to allocate arrays
     * of it.
     */
    public static final Creator<Material> CREATOR = new Creator<Material>() {
        @Override
        public Material createFromParcel(Parcel in) {
            return new Material(in);
        }

        @Override
        public Material[] newArray(int size) {
            return new Material[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(thumbUrl);
        dest.writeString(downloadUrl);
        dest.writeInt(type);
        dest.writeInt(priority);
    }
}
