/*
 * Supplies the byte-array decoding step for the inherited two-pass sampling routine, shared
 * through one instance.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Decodes bitmaps from raw byte arrays.
 */
public final class ByteArrayBitmapDecoder extends BitmapDecoder<byte[]> {

    public static final ByteArrayBitmapDecoder INSTANCE = new ByteArrayBitmapDecoder();

    private ByteArrayBitmapDecoder() {}

    @Nullable
    @Override
    public Bitmap decode(@NonNull byte[] data, @NonNull BitmapFactory.Options ops) {
        // Decodes the whole array from offset zero; in a bounds-only pass BitmapFactory fills the
        // size fields and returns null.
        return BitmapFactory.decodeByteArray(data, 0, data.length, ops);
    }

}
