/*
 * Serves as the WebP link of the gift handler chain, keying every lookup on the prop's webpUrl and
 * tagging results as SourceType.WEBP. The inherited chain methods call these hooks and fall
 * through to the next handler when they give nothing.
 */
package app.gift;

import androidx.annotation.NonNull;

import com.poly.lite.data.model.chat.VPBProp;
import com.poly.lite.helper.gift.SourceType;

import java.io.File;

import app.analytics.DownloadCache;

/**
 * Handles {@link VPBProp} WebP URLs for gift animation resources and
 * resolves their cached files via [DownloadCache].
 */
public final class WebpGiftHandler extends GiftSourceHandler {

    @Override
    public boolean hasUrl(@NonNull VPBProp vpbProp){
        return !(vpbProp.webpUrl == null || vpbProp.webpUrl.length() == 0) ;
    }

    @Override
    public boolean isCached(@NonNull VPBProp vpbProp){
        // Repeats the empty check so a null or empty URL never reaches the cache lookup.
        return !(vpbProp.webpUrl == null || vpbProp.webpUrl.length() == 0)
                && DownloadCache.INSTANCE.isDownloaded(vpbProp.webpUrl) ;
    }

    @Override
    public String getLocalFilePath(@NonNull VPBProp vpbProp) {
        String lp = DownloadCache.INSTANCE.getLocalPath(vpbProp.webpUrl);
        if (lp == null || lp.length() == 0) return null;
        // Appends the WebP suffix to the cache path; a missing file yields null, so a stale cache
        // entry falls through the chain.
        File f = new File(DownloadCache.INSTANCE.findCachedFile(lp, SourceType.WEBP.getSuffix()));
        return f.exists() ? f.getAbsolutePath() : null;
    }

    @Override
    public String getUrl(@NonNull VPBProp vpbProp){
         // Inactive props give null, which makes the inherited getLocalPath move on to the next
         // handler.
         return vpbProp.isActive ? vpbProp.webpUrl : null;
    }

    @Override
    public SourceType getSourceType(){
         return SourceType.WEBP;
    }

}
