package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public class V2TIMImageElem extends V2TIMElem {
    /** One size of the uploaded image: type 0 original, 1 thumbnail, 2 large; here all three are the upload. */
    public static class V2TIMImage {
        private final int type;
        private final String url;
        private final int width;
        private final int height;

        V2TIMImage(int type, String url, int width, int height) {
            this.type = type;
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    final String path;
    final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path, String url, int width, int height) {
        this.path = path;
        if (url != null && !url.isEmpty()) {
            for (int type = 0; type < 3; type++) imageList.add(new V2TIMImage(type, url, width, height));
        }
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }
}
