/*
 * Wraps the FileDownloader library in one shared instance. init registers a URL-connection
 * creator, sets the library's default save root to a directory chosen from app-specific external
 * storage or the internal cache, and then completes setup. The two download methods start tasks
 * saved under that root. getLocalPath and isDownloaded derive the same per-URL path from the root,
 * so they give meaningful results only after init has run. findCachedFile is separate: it scans
 * any given directory for a file by name prefix.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import strings.StringDecryptor;
import logging.Logger;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

/**
 * Sets up the downloader, starts downloads into its cache directory and looks up their state.
 */
public final class DownloadCache {

    /**
     * The one shared instance; the private constructor below stops other code from creating more.
     */
    public static final DownloadCache INSTANCE = new DownloadCache();
    private DownloadCache() { }

    /**
     * Matches on the start of the name only, so any file whose name begins with hash qualifies,
     * whatever follows it.
     */
    private static boolean isMatchingFile(@NonNull String hash, @NonNull File file) {
        return file.getName().startsWith(hash);
    }

    @NonNull
    private String getCacheDirPath(Context context) {
        final String dirPath;
        // The directory comes from a decoded name; the call gives null when app-specific external
        // storage cannot be used.
        File externalCacheDir = context.getExternalFilesDir(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Because && binds tighter than ||, this reads (state differs and storage is removable) or
        // externalCacheDir is null; either case falls back to internal storage.
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable() || externalCacheDir == null) {
            // The internal cache path is inserted into a decoded format pattern to build the
            // fallback directory.
            dirPath = String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    context.getCacheDir().getAbsolutePath());
        } else {
            dirPath = externalCacheDir.getAbsolutePath();
        }
        return dirPath;
    }

    /**
     * The id is derived from the URL and the local path, so both must match the start of the
     * download. A task the library has handed to its service also counts as downloaded.
     */
    public boolean isDownloaded(@NonNull String url) {
        byte status = FileDownloader.getImpl().getStatus(FileDownloadUtils.generateId(url, getLocalPath(url)), getLocalPath(url));
        return status == FileDownloadStatus.completed || status == FileDownloadStatus.toFileDownloadService;
    }

    /**
     * The order matters: the library is configured first, then the save root is set from the
     * chosen directory, then setup runs.
     */
    public void init(@NonNull Application app) {
        FileDownloader.setupOnApplicationOnCreate(app).connectionCreator(new FileDownloadUrlConnection.Creator());
        FileDownloadUtils.setDefaultSaveRootPath(getCacheDirPath(app));
        FileDownloader.setup(app);
    }

    /**
     * Returns the absolute path of the first match in the order listFiles gives, which is
     * unspecified. Callers cannot use null to detect a miss.
     */
    public String findCachedFile(@NonNull String cacheDir, @NonNull String hash) {
        File cache = new File(cacheDir);
        if (cache.exists() && cache.isDirectory()) {
            // listFiles gives null on an I/O error; the next check treats that the same as no
            // match.
            File[] files = cache.listFiles(o -> isMatchingFile(hash, o));
            if (files != null && files.length != 0) {
                return files[0].getAbsolutePath();
            }
        }
        // no match: the directory path itself is returned
        return cacheDir;
    }

    /**
     * Returns the started task, or null if creating or starting it throws. The callback gets the
     * saved path on completion and null on error. Other events are only logged.
     */
    public BaseDownloadTask downloadWithCallback(@NonNull String url, @Nullable Function1<? super String, Unit> callback) {
        try {
            BaseDownloadTask download = FileDownloader.getImpl().create(url)
                    .setListener(new LoggingListener() {
                        @Override
                        public void completed(@NonNull BaseDownloadTask download) {
                            // Calling super keeps LoggingListener's log line before the callback
                            // runs.
                            super.completed(download);
                            if (callback != null)
                                callback.invoke(download.getPath());
                        }

                        @Override
                        public void error(@NonNull BaseDownloadTask download, @NonNull Throwable e) {
                            super.error(download, e);
                            if (callback != null)
                                callback.invoke(null);
                        }
                    })
                    .setCallbackProgressTimes(500)
                    .setMinIntervalUpdateSpeed(500)
                    .setPath(FileDownloadUtils.getDefaultSaveFilePath(url), false);
            download.start();
            return download;
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are printed and turned into a null task, so callers must check the result.
            return null;
        }
    }

    // Default-argument entry point: bit 2 of the mask drops the callback.
    public static BaseDownloadTask downloadWithCallbackDefault(DownloadCache instance, String url, Function1 callback, int mask, Object marker) {
        // Example: a mask of 2 or 3 clears the callback, while 0 or 1 passes it through unchanged.
        if ((mask & 2) != 0) {
            callback = null;
        }
        return instance.downloadWithCallback(url, callback);
    }

    /**
     * Pauses every task, then takes the download service out of the foreground; true also removes
     * its notification.
     */
    public void clearDownloads() {
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().stopForeground(true);
    }

    /**
     * The file name depends only on the URL, so under one save root the same URL always maps to
     * the same path.
     */
    public String getLocalPath(@NonNull String url) {
        return new File(FileDownloadUtils.generateFilePath(FileDownloadUtils.getDefaultSaveRootPath(), FileDownloadUtils.generateFileName(url))).getAbsolutePath();
    }

    /**
     * Uses the same settings as downloadWithCallback, but the caller's listener gets every event.
     * Failures are printed and swallowed, and no task is returned.
     */
    public void downloadWithListener(@NonNull String url, @NonNull FileDownloadListener listener) {
        try {
            BaseDownloadTask download = FileDownloader.getImpl().create(url)
                    .setListener(listener)
                    .setCallbackProgressTimes(500)
                    .setMinIntervalUpdateSpeed(500)
                    .setPath(FileDownloadUtils.getDefaultSaveFilePath(url), false);
            download.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each event writes a decoded tag and message plus the task URL; errors also append the
     * exception message.
     */
    public static class LoggingListener extends FileDownloadListener {
        @Override
        public void pending(@NonNull BaseDownloadTask download, int first, int second) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl());
        }

        @Override
        public void completed(@NonNull BaseDownloadTask download) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl());
        }

        @Override
        public void warn(@NonNull BaseDownloadTask download) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl());
        }

        @Override
        public void paused(@NonNull BaseDownloadTask download, int first, int second) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl());
        }

        @Override
        public void error(@NonNull BaseDownloadTask download, @NonNull Throwable e) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl()
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        @Override
        public void progress(@NonNull BaseDownloadTask download, int first, int second) {
            Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + download.getUrl());
        }
    }
}
