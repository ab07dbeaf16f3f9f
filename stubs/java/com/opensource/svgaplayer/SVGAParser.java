/*
 * Stand-in for the SVGA player library (com.opensource.svgaplayer), which no registry serves: it
 * reads no animation data. A source that can be opened parses to an entity named after it; one that
 * cannot be opened reports an error.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARED = new SVGAParser();
    private Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told when playback of a parsed file is requested; nothing plays here. */
    public interface PlayCallback {
    }

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        try (InputStream ignored = context.getAssets().open(name)) {
            callback.onComplete(new SVGAVideoEntity(name));
        } catch (Exception e) {
            callback.onError();
        }
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        try {
            if (closeInputStream) {
                inputStream.close();
            }
            callback.onComplete(new SVGAVideoEntity(cacheKey));
        } catch (Exception e) {
            callback.onError();
        }
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        callback.onComplete(new SVGAVideoEntity(url.toString()));
    }
}
