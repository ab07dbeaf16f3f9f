/*
 * Supplies the file-path decoding step for the inherited sampling routine, shared through one
 * instance.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Decodes bitmaps from a local file path string.
 */
public final class FileBitmapDecoder extends BitmapDecoder<String> {

    public static final FileBitmapDecoder INSTANCE = new FileBitmapDecoder();

    private FileBitmapDecoder() {}

    @Nullable
    @Override
    public Bitmap decode(@NonNull String data, @NonNull BitmapFactory.Options ops) {
        // Reads the file at the given path; a missing or undecodable file yields null.
        return BitmapFactory.decodeFile(data,ops);
    }

}
