/*
 * Builds absolute paths under the app's internal files directory, with a record_audio folder for
 * recordings and a record/download folder for downloads. Only getDownloadDir creates its folder;
 * the others only join strings, so callers such as AudioController create directories themselves.
 */
package app.common;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FilePaths {
    public static final String getFilePath(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Joins with File.separator, so "record_audio" becomes "<files dir>/record_audio".
        return context.getFilesDir() + File.separator + fileName;
    }

    public static final String getAudioDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getFilePath(context, "record_audio");
    }

    public static final String getAudioFilePath(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return getFilePath(context, "record_audio") + File.separator + fileName;
    }

    public static final String getDownloadDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FileUtils.createOrExistsDir(getFilePath(context, "record/download"));
        // Unlike the other paths, this one ends with a separator so a file name can be appended
        // directly.
        return getFilePath(context, "record/download") + File.separator;
    }
}
