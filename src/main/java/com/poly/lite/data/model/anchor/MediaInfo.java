/*
 * A media item, whose kind is given by one of the type constants, that travels both as JSON via
 * fastjson and as an Android Parcel. The Parcel constructor reads the fields in the same order
 * that writeToParcel writes them: ID, uid, type, thumbnail, url, locked as one byte, then status.
 * Changing one side without the other shifts every later field. createImage and createVideo build
 * items with only url and type set.
 */
package com.poly.lite.data.model.anchor;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MediaInfo implements Serializable, Parcelable {
    @JSONField(name = "ID")
    public String ID;

    @JSONField(name = "uid")
    public String uid;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "thumbnail")
    public String thumbnail;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "locked")
    public boolean locked; // 资源是否锁定

    @JSONField(name = "status")
    public int status;

    public MediaInfo() {

    }

    protected MediaInfo(Parcel in) {
        ID = in.readString();
        uid = in.readString();
        type = in.readString();
        thumbnail = in.readString();
        url = in.readString();
        // locked travels as a byte: it is written as 1 or 0, and any nonzero byte reads back as
        // true.
        locked = in.readByte() != 0;
        status = in.readInt();
    }

    /**
     * The type is set to COVER, not PHOTO; isPicture accepts both, so the result still counts as a
     * picture.
     */
    public static MediaInfo createImage(String url) {
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.url = url;
        mediaInfo.type = COVER;
        return mediaInfo;
    }

    public static MediaInfo createVideo(String url) {
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.url = url;
        mediaInfo.type = VIDEO;
        return mediaInfo;
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    /**
     * Only COVER and PHOTO count as pictures, and only INTRODUCTION and VIDEO as videos; ON_CAM,
     * SOUND, ON_LIVE or a null type make both checks false.
     */
    public boolean isPicture() {
        return PHOTO.equals(type) || COVER.equals(type);
    }

    public boolean isVideo() {
        return INTRODUCTION.equals(type) || VIDEO.equals(type);
    }

    public static final String COVER = "cover";
    public static final String PHOTO = "photo";
    public static final String ON_CAM = "oncam";
    public static final String VIDEO = "video";
    public static final String SOUND = "sound";
    public static final String INTRODUCTION = "introduction";
    public static final String ON_LIVE = "onlive";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(uid);
        dest.writeString(type);
        dest.writeString(thumbnail);
        dest.writeString(url);
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeInt(status);
    }
}
