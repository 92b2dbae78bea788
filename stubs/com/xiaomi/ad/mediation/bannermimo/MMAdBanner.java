// Stand-in for the Xiaomi ad-mediation SDK's banner loader: each load answers with one banner.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Ignores the context; load calls onBannerAdLoaded before it returns and never reports a load
 * error.
 */
public class MMAdBanner {
    private final String posId;

    public MMAdBanner(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        Log.i("MiMoNewSdk", "banner loaded for " + posId);
        listener.onBannerAdLoaded(Collections.singletonList(
                new MMBannerAd(config.bannerContainer, config.activity)));
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}
