/*
 * Application entry that sets up the app's SDKs and caches in the main process only, and frees
 * Fresco's memory caches under memory pressure. attachBaseContext installs MultiDex before
 * onCreate runs the initializers in a fixed sequence.
 */
package com.poly.lite.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.opensource.svgaplayer.SVGAParser;
import com.poly.lite.analysis.AnalysisSdk;
import com.poly.lite.app.sdks.IMManager;
import com.poly.lite.module.live.rtm.CallManager;

import app.analytics.AdjustTracker;
import app.analytics.AnalyticsTracker;
import app.analytics.DownloadCache;
import app.analytics.InstallReferrerTracker;
import app.cache.CacheDatabaseHelper;
import app.session.AppSession;

import strings.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import activity.AppActivityCallbacks;

import videocall.VideoCallManager;

import com.blankj.utilcode.util.ProcessUtils;

public final class CustomApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because MultiDex needs the base context, and before
        // onCreate so that classes in secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String s = ProcessUtils.getCurrentProcessName();
        // Each process of the app creates its own Application instance; comparing the process name
        // with the package name skips every initializer outside the main process.
        if (!Intrinsics.areEqual(getPackageName(), s)){
            return;
        }
        AppSession.INSTANCE.init(this);
        Utils.init(this);
        InstallReferrerTracker.INSTANCE.fetchInstallReferrer(this);
        CacheDatabaseHelper.init(this);
        //初始化fresco的方法
        // Fresco's own Java memory, transcoder and bitmap copy (no native code): its native ones (libimagepipeline, the
        // native JPEG transcoder) do not load under the host, and every picture then stayed blank
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build(), null, false);
        DownloadCache.INSTANCE.init(this);

        IMManager.INSTANCE.init(this);
        AnalyticsTracker.INSTANCE.initAppCenter(this);
        AdjustTracker.INSTANCE.init(this);
        // Registered during Application.onCreate, so the callbacks are in place before any
        // activity of this process is created.
        registerActivityLifecycleCallbacks(new AppActivityCallbacks());
        AnalysisSdk.INSTANCE.init(this);

        SVGAParser.Companion.shareParser().init(this);

        CallManager.INSTANCE.init(this);
        VideoCallManager.INSTANCE.init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clears only the in-memory image caches; disk caches are left as they are.
        ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Clears only at level 60 and above, which ComponentCallbacks2 defines as
        // TRIM_MEMORY_MODERATE and TRIM_MEMORY_COMPLETE; lighter levels keep the caches.
        if (level >= 60) {
            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        }
    }
}
