package app.bitmap;

import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import kotlin.Pair;

import kotlin.TuplesKt;

/**
 * Computes an appropriate [inSampleSize] for downscaling a bitmap based on a
 * target width and height.
 */
public final class BitmapSampler {

    public static final BitmapSampler INSTANCE = new BitmapSampler();

    private BitmapSampler() {}

    /**
     * Calculates the largest power-of-two sample size that keeps both decoded
     * dimensions at least [reqWidth] × [reqHeight]. Returns 1 when either
     * target is not positive or the image is not larger than the target.
     *
     * @param options the [BitmapFactory.Options] populated by a prior decode with
     *                [BitmapFactory.Options.inJustDecodeBounds] = true
     * @param reqWidth the target width in pixels
     * @param reqHeight the target height in pixels
     */
    public final        int calculateInSampleSize(@NonNull BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Example: a 4000×3000 image with a 1000×750 target has halves of 2000×1500. The sample
        // doubles 1→2→4 and stops when 1500/4=375 drops below 750. That returns 4, which decodes
        // to exactly 1000×750.
        int inSampleSize = 1;
        Pair heightWidth = TuplesKt.to(options.outHeight, options.outWidth);
        int height = (int)(((Number)heightWidth.component1()).intValue());
        int width = (int)(((Number)heightWidth.component2()).intValue());
        if (reqHeight > 0 && reqWidth > 0 && (height > reqHeight || width > reqWidth)) {
            int halfHeight = height / 2;

            // Testing the halves keeps both decoded sides at or above the target. The loop always
            // ends, because the quotients fall to zero, which is below any positive target.
            for(int halfWidth = width / 2; halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth; inSampleSize *= 2) {
            }
        }

        return inSampleSize;
    }

}
