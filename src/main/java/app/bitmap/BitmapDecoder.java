package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Template-method base class for all bitmap decoders.
 *
 * Subclasses implement [decode] to perform the actual decoding from a
 * specific data source. When both target dimensions are positive, this
 * class handles the two-pass sampling workflow:
 * <ol>
 *   <li>Decode bounds only (inJustDecodeBounds = true) to read dimensions.</li>
 *   <li>Compute [inSampleSize] via [BitmapSampler].</li>
 *   <li>Decode the full bitmap with the computed sample size.</li>
 * </ol>
 * Otherwise the bitmap is decoded once without sampling.
 *
 * @param <T> the type of data source (e.g. a byte array or a file path)
 */
public abstract class BitmapDecoder<T> {

    /**
     * Decode a [Bitmap] from the given [data] source at the target resolution.
     *
     * @param data the source.
     * @param reqWidth the target width in pixels.
     * @param reqHeight the target height in pixels.
     * @return a sampled bitmap, or null if decoding fails.
     */
    @Nullable
    public final   Bitmap decodeSampled(@NonNull T data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds pass is used only when both targets are positive. Otherwise this first decode
        // already returns the full, unsampled bitmap.
        options.inJustDecodeBounds  = reqWidth > 0 && reqHeight > 0;
        // RGB_565 stores two bytes per pixel with no alpha, and it applies to both passes.
        options.inPreferredConfig   = Bitmap.Config.RGB_565;
        Bitmap bitmap = decode(data, options);
        if (!options.inJustDecodeBounds) {
            return bitmap;
        }
        // Depends on outWidth and outHeight filled by the bounds pass above, so it must run before
        // the flag is cleared.
        options.inSampleSize        = BitmapSampler.INSTANCE.calculateInSampleSize(options,reqWidth,reqHeight);
        // Without this reset the second decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds  = false;
        return decode(data, options);
    }

    /**
     * Decode a bitmap from the raw data with the given options.
     *
     * @param data the bitmap source.
     * @param ops the [BitmapFactory.Options] to use.
     */
    @Nullable
    public abstract Bitmap decode(@NonNull T data, @NonNull BitmapFactory.Options ops);

}
