/*
 * Unlike SVGAPlayer, no decode here ever reaches onComplete.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in of SVGAPlayer (not served; README, "Stand-ins"): SVGA files are not parsed here; every
 * decode answers onError on the main looper.
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
    }

    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARED = new SVGAParser();

    public static final class Companion {
        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public void init(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        fail(callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        fail(callback);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        // The stream is closed without being read, whereas SVGAPlayer reads and decodes it before
        // closing.
        if (closeInputStream) {
            try {
                inputStream.close();
            } catch (java.io.IOException ignored) {
            }
        }
        fail(callback);
    }

    private static void fail(ParseCompletion callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onError);
    }
}
