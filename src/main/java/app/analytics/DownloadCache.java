package app.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import strings.StringDecryptor;
import logging.Logger;

import f5.ua596_2;
import f5.ua59f_2;
import f5.ua5a4_2;
import f5.ua5ac_2;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import p5.ua5ab_2;

/**
 * Sets up the downloader, starts downloads into its cache directory and looks up their state.
 */
public final class DownloadCache {

    public static final DownloadCache INSTANCE = new DownloadCache();
    private DownloadCache() { }

    private static boolean isMatchingFile(@NonNull String hash, @NonNull File file) {
        return file.getPath().startsWith(hash);
    }

    @NonNull
    private String getCacheDirPath(Context context) {
        final String dirPath;
        File externalCacheDir = context.getExternalFilesDir(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable() || externalCacheDir == null) {
            dirPath = String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    context.getCacheDir().getAbsolutePath());
        } else {
            dirPath = externalCacheDir.getAbsolutePath();
        }
        return dirPath;
    }

    public boolean isDownloadFailed(@NonNull String url) {
        byte status = ua596_2.ꗔ().ꗄ(ua5ab_2.ꗍ(url, ua5ab_2.ꖔ()), getLocalPath(url));
        return status == -3 || status == 11;
    }

    public void init(@NonNull Application app) {
        ua596_2.ꖟ(app).ꖤ(new ua5ac_2());
        ua5ab_2.ꖙ(getCacheDirPath(app));
        ua596_2.ꖣ(app);
    }

    public String findCachedFile(@NonNull String cacheDir, @NonNull String hash) {
        File cache = new File(cacheDir);
        if (cache.exists() && cache.isDirectory()) {
            File[] files = cache.listFiles(o -> isMatchingFile(hash, o));
            if (files != null && files.length != 0) {
                return files[0].getAbsolutePath();
            }
        }
        // no match: the directory path itself is returned
        return cacheDir;
    }

    public ua5a4_2 downloadWithCallback(@NonNull String url, @Nullable Function1<? super String, Unit> callback) {
        try {
            ua5a4_2 download = ua596_2.ꗔ().ꖱ(url)
                    .ꖡ(new LoggingListener() {
                        @Override
                        public void ꖬ(@NonNull ua5a4_2 download) {
                            super.ꖬ(download);
                            if (callback != null)
                                callback.invoke(download.getPath());
                        }

                        @Override
                        public void ꗔ(@NonNull ua5a4_2 download, @NonNull Throwable e) {
                            super.ꗔ(download, e);
                            if (callback != null)
                                callback.invoke(null);
                        }
                    })
                    .ꗍ(500)
                    .ꖱ(500)
                    .ꗋ(ua5ab_2.ꖍ(url), false);
            download.start();
            return download;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Default-argument entry point: bit 2 of the mask drops the callback.
    public static ua5a4_2 downloadWithCallbackDefault(DownloadCache instance, String url, Function1 callback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            callback = null;
        }
        return instance.downloadWithCallback(url, callback);
    }

    public void clearDownloads() {
        ua596_2.ꗔ().ꖪ();
        ua596_2.ꗔ().ꖭ(true);
    }

    public String getLocalPath(@NonNull String url) {
        return new File(ua5ab_2.ꖖ(ua5ab_2.ꖔ(), ua5ab_2.ꗘ(url))).getAbsolutePath();
    }

    public void downloadWithListener(@NonNull String url, @NonNull ua59f_2 listener) {
        try {
            ua5a4_2 download = ua596_2.ꗔ().ꖱ(url)
                    .ꖡ(listener)
                    .ꗍ(500)
                    .ꖱ(500)
                    .ꗋ(ua5ab_2.ꖍ(url), false);
            download.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class LoggingListener extends ua59f_2 {
        @Override
        public void ꖫ(@NonNull ua5a4_2 download, int first, int second) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl());
        }

        @Override
        public void ꖬ(@NonNull ua5a4_2 download) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl());
        }

        @Override
        public void ꖭ(@NonNull ua5a4_2 download) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl());
        }

        @Override
        public void ꗄ(@NonNull ua5a4_2 download, int first, int second) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl());
        }

        @Override
        public void ꗔ(@NonNull ua5a4_2 download, @NonNull Throwable e) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl()
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        @Override
        public void ꗕ(@NonNull ua5a4_2 download, int first, int second) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl());
        }
    }
}
