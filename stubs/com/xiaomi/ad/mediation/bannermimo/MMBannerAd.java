// Stand-in for a Xiaomi ad-mediation banner: shows a solid view in its container.
package com.xiaomi.ad.mediation.bannermimo;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * show adds one solid view 120 pixels high to the container, then calls only onAdShow.
 */
public class MMBannerAd {
    private ViewGroup container;
    private Activity activity;

    MMBannerAd(ViewGroup container, Activity activity) {
        this.container = container;
        this.activity = activity;
    }

    public void show(AdBannerActionListener listener) {
        View banner = new View(activity);
        banner.setBackgroundColor(Color.rgb(0xFF, 0xA0, 0x00));
        container.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, 120);
        Log.i("MiMoNewSdk", "banner shown");
        listener.onAdShow();
    }

    public void destroy() {
        container = null;
        activity = null;
        Log.i("MiMoNewSdk", "banner destroyed");
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMsg);
    }
}
