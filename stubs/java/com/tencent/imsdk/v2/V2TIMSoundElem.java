package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public class V2TIMSoundElem extends V2TIMElem {
    final String path;
    final int duration;
    final String uuid;
    final String url;

    V2TIMSoundElem(String path, int duration, String uuid, String url) {
        this.path = path;
        this.duration = duration;
        this.uuid = uuid;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public String getUUID() {
        return uuid;
    }

    /** Fetches the uploaded sound from stubs/server into path; the callback runs on the main looper. */
    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        StubServer.background(() -> {
            try {
                if (url == null || url.isEmpty()) throw new StubServer.Failure(6017, "no sound uploaded");
                byte[] bytes = V2TIMManager.getInstance().server.download(url);
                File file = new File(path);
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
                StubServer.onMain(callback::onSuccess);
            } catch (Exception e) {
                int code = e instanceof StubServer.Failure ? ((StubServer.Failure) e).code : -1;
                StubServer.onMain(() -> callback.onError(code, e.getMessage()));
            }
        });
    }
}
