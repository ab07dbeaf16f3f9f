/*
 * Declares success, failure and progress notifications, each identifying its image by Uri.
 */
package image;

import android.net.Uri;

public interface CompressCallback
{
    void onSuccess(Uri uri,String compressedPath);
    void onFailure(Uri uri,String error);
    void onProgress(Uri uri,double progress);
}
