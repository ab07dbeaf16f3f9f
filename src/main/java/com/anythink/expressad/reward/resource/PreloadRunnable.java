/*
 * Runnable that defers a playback-template preload. It stores every argument at construction, and
 * when run it logs a marker line. It then looks up the cached resource for the campaign's template
 * URL and forwards everything, plus the manager's resourceListener, to
 * RewardCampaignsResourceManager.preloadTemplate.
 */
package com.anythink.expressad.reward.resource;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.entity.Campaign;
import com.anythink.expressad.foundation.util.LogUtil;
import com.anythink.expressad.videocommon.listener.LoadCallback;
import com.anythink.expressad.videocommon.resource.TemplateResourceCache;

import java.util.List;

final class PreloadRunnable implements Runnable {
    /**
     * The manager is read only in run, to supply its resourceListener.
     */
    final RewardCampaignsResourceManager manager;
    final boolean flag;
    final WindVaneWebView webView;
    final Campaign campaign;
    /**
     * Raw, untyped list passed through to preloadTemplate unchanged.
     */
    final List campaigns;
    final String unitId;
    final LoadCallback callback;
    final String extra;

    PreloadRunnable(RewardCampaignsResourceManager manager, boolean flag, WindVaneWebView webView,
            Campaign campaign, List campaigns, String unitId,
            LoadCallback callback, String extra) {
        this.manager = manager;
        this.flag = flag;
        this.webView = webView;
        this.campaign = campaign;
        this.campaigns = campaigns;
        this.unitId = unitId;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * The campaign and its template must be non-null here, or the template URL lookup throws a
     * NullPointerException. The cache is queried when the task runs, not when it is built, so it
     * sees the cache's contents at that time.
     */
    @Override
    public final void run() {
        LogUtil.log("RewardCampaignsResourceManager_test", "开始预加载播放模板 55");

        // Preload the playback template using the cached resource for the campaign's template URL
        RewardCampaignsResourceManager.preloadTemplate(flag, webView, campaign.getTemplate().getUrl(), campaign, campaigns,
                TemplateResourceCache.getInstance().getResource(campaign.getTemplate().getUrl()), unitId, callback, extra,
                manager.resourceListener);
    }
}
