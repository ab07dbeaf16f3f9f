/*
 * Static helpers that read image data: a full bitmap from a content Uri, a file's pixel size
 * without decoding pixels, and its EXIF rotation in degrees. getBitmapFromUri and getExifRotation
 * catch their failures and return null or 0 instead of throwing.
 */
package image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import strings.StringDecryptor;

import java.io.File;
import java.io.IOException;

public class ImageUtils {
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        ContentResolver cr = context.getContentResolver();
        Bitmap bitmap = null;

        try {
            // ImageDecoder exists from API 28, so older versions use
            // MediaStore.Images.Media.getBitmap. Any exception leaves bitmap null.
            if (Build.VERSION.SDK_INT < 28) {
                bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
            } else {
                ImageDecoder.Source source = ImageDecoder.createSource(cr, uri);
                bitmap = ImageDecoder.decodeBitmap(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    public static int[] getImageSize(File imageFile) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // Only the bounds are decoded, and width comes first in the returned pair.
        int w = options.outWidth;
        int h = options.outHeight;
        return new int[]{w, h};
    }
    public static int getExifRotation(File imageFile) {
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // The tag name is decrypted at run time. A missing tag defaults to ORIENTATION_NORMAL,
            // which gives 0 degrees.
            int orientation = exif.getAttributeInt(StringDecryptor.decrypt(new byte[]{},
                                        new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations also map to 0, so only pure rotations are
                // corrected.
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
