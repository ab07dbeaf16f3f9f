/*
 * Shrinks an image file into a JPEG under a cache directory, choosing target dimensions and a size
 * budget in kilobytes from the aspect ratio and the longer side. compress reads the bounds and
 * EXIF angle, then calls compressAndSave. That method decodes a downsampled bitmap and rotates it
 * upright, then saveCompressed lowers JPEG quality until the budget is met and writes the file.
 * Small near-standard images come back as the original File with no copy.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import strings.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private File cacheDir;

    public ImageCompressor(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    private Bitmap decodeSampledBitmap(String pathName,
                                       int reqWidth,
                                       int reqHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height/2;
            int halfWidth = width/2;
            while ((halfHeight/inSampleSize)>reqHeight &&
                    (halfWidth/inSampleSize)>reqWidth
            ) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize=inSampleSize;
        options.inJustDecodeBounds = false;

        // outWidth and outHeight still hold the full source size, so these ratios replace the
        // power-of-two value whenever either one exceeds 1. For a 4000x3000 source with request
        // 2000x1500, the loop leaves 1, but both ratios are 2, so the decode uses 2.
        int heightRatio = (int) Math.ceil(options.outHeight / (float) reqHeight);
        int widthRatio = (int) Math.ceil(options.outWidth / (float) reqWidth);
        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio;
            } else {
                options.inSampleSize = widthRatio;
            }
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }
    private File compressAndSave(String srcPath,
                                 String destPath,
                                 int maxWidth,
                                 int maxHeight,
                                 int rotation,
                                 long size) {
        Bitmap bitmap = decodeSampledBitmap(srcPath, maxWidth, maxHeight);
        // When BitmapFactory cannot decode the file, the result is null, and compress passes that
        // null back to its caller.
        if (bitmap == null) return null;
        bitmap = rotateBitmap(rotation,bitmap);
        return saveCompressed(destPath, bitmap, size);
    }

    private File saveCompressed(String destPath, Bitmap bmp, long size) {
        // The parent directory is everything before the last occurrence of a decrypted string. It
        // is created with mkdirs when absent, and if creation fails the method returns null.
        File result = new File(destPath.substring(0, destPath.lastIndexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
        if (!result.exists() && !result.mkdirs()) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int options = 90;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, stream);
        // Quality starts at 90 and drops by 6 while the encoded size, in whole kilobytes, exceeds
        // the budget. It stops at 6 even if the image is still too large.
        while (stream.toByteArray().length / 1024 > size && options > 6) {
            stream.reset();
            options -= 6;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, stream);
        }
        // The bitmap is recycled once its bytes are in memory, so it must not be used after this
        // point.
        bmp.recycle();
        try {
            FileOutputStream fos = new FileOutputStream(destPath);
            fos.write(stream.toByteArray());
            fos.flush();
            fos.close();
            stream.close();
        } catch (IOException e) {
            // A write error is only printed, and the method still returns a File for destPath.
            e.printStackTrace();
        }
        return new File(destPath);
    }

    private Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    public File compress(File originalFile,String targetFileName)
    {
        // The name is targetFileName or, when that is null, the current time in milliseconds,
        // followed by a decrypted suffix.
        String outputPath = cacheDir.getAbsolutePath()+
                File.separator+(targetFileName==null?System.currentTimeMillis():targetFileName) +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String inputPath = originalFile.getAbsolutePath();
        int orientation = ImageUtils.getExifRotation(originalFile);
        int[]size = ImageUtils.getImageSize(originalFile);
        int width = size[0];
        int height = size[1];
        // Odd sides are rounded up to even before the ratio and the targets are computed.
        if (width % 2 == 1) {
            width += 1;
        }
        if (height % 2 == 1) {height += 1;}
        int shortSide = width > height ? height : width;
        int longSide = width > height ? width : height;
        int thumbW;
        int thumbH;

        // ratio of the short side to the long side
        double scale = ((double) shortSide / longSide);

        // This band covers ratios wider than 9:16 up to square. For a 3000x4000 photo, scale is
        // 0.75 and the long side 4000 picks the second branch. Targets are 1500x2000, with a
        // budget of 1500*2000/2495²*300, about 144 KB.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                // Below 1664 on the long side, files under 150 KB are returned unchanged.
                // Otherwise the budget is area over 1664² times 150 KB with a 60 KB floor, so
                // 1200x1600 gets about 104 KB.
                if ((originalFile.length() / 1024) < 150) {
                    return originalFile;
                }
                double size0 = (shortSide * longSide) / Math.pow(1664, 2) * 150;
                size0 = size0 < 60 ? 60 : size0;
                return compressAndSave(inputPath, outputPath, width, height, orientation, (long) size0);
            } else if (longSide >= 1664 && longSide < 4990) {
                thumbW = shortSide / 2;
                thumbH = longSide / 2;
                double size0 = (thumbW * thumbH) / Math.pow(2495, 2) * 300;
                size0 = size0 < 60 ? 60 : size0;
                return compressAndSave(inputPath, outputPath, thumbW, thumbH, orientation, (long) size0);
            } else if (longSide >= 4990 && longSide < 10240) {
                thumbW = shortSide / 4;
                thumbH = longSide / 4;
                double size0 = (thumbW * thumbH) / Math.pow(2560, 2) * 300;
                size0 = size0 < 100 ? 100 : size0;
                return compressAndSave(inputPath, outputPath, thumbW, thumbH, orientation, (long) size0);
            } else {

                // From 10240 up, both sides are divided by the number of whole 1280-pixel steps in
                // the long side, for example 8 at 10240.
                int multiple = longSide / 1280 == 0 ? 1 : longSide / 1280;
                thumbW = shortSide / multiple;
                thumbH = longSide / multiple;
                double size0 = (thumbW * thumbH) / Math.pow(2560, 2) * 300;
                size0 = size0 < 100 ? 100 : size0;
                return compressAndSave(inputPath, outputPath, thumbW, thumbH, orientation, (long) size0);
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            if (longSide < 1280 && (originalFile.length() / 1024) < 200) {
                return originalFile;
            }
            int multiple = longSide / 1280 == 0 ? 1 : longSide / 1280;
            thumbW = shortSide / multiple;
            thumbH = longSide / multiple;
            double size0 = (thumbW * thumbH) / (1440.0 * 2560.0) * 400;
            size0 = size0 < 100 ? 100 : size0;
            return compressAndSave(inputPath, outputPath, thumbW, thumbH, orientation, (long) size0);
        } else {
            // For ratios of 1:2 or narrower, the divisor is the long side over 1280/scale, rounded
            // up. A 1000x4000 image has scale 0.25, so 4000/5120 rounds up to 1, and the budget is
            // about 305 KB.
            int multiple = (int) Math.ceil(longSide / (1280.0 / scale));
            thumbW = shortSide / multiple;
            thumbH = longSide / multiple;
            double size0 = ((thumbW * thumbH) / (1280.0 * (1280 / scale))) * 500;
            size0 = size0 < 100 ? 100 : size0;
            return compressAndSave(inputPath, outputPath, thumbW, thumbH, orientation, (long) size0);
        }

    }
}
