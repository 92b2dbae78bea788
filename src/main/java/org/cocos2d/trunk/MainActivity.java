/*
 * Hosts the Cocos2d-x game view and links the game's JavaScript to an ad mediation SDK and a
 * game-center SDK. onCreate stores the instance in a static field and starts ad SDK init. On
 * success, the banner, full-screen interstitial and reward-video loaders are created and each ad
 * is requested once. Static entry points called from script hop to the UI thread through that
 * static instance, then check per-type ready flags and request a load when nothing is ready. Ad
 * events go back to script through send, which queues a cc.director emit on the GL thread.
 * Interstitial and banner shows are throttled for 30 seconds after a close.
 */
package org.cocos2d.trunk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.Iterator;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxEditBox;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lib.Cocos2dxOrientationHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppActivity {
    private static final String TAG = "xiaomiSdk";
    /**
     * Set in onCreate and dereferenced by every static entry point below, so those entry points
     * rely on onCreate having already run.
     */
    public static MainActivity mainActivity;

    //广告
    private static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID"; //横幅
    /**
     * Each position ID is passed to the matching loader constructor in the init success callback.
     */
    private static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID"; //插屏
    private static final String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID"; //激励视频
    /* 激励*/
    private static final String TAG_REWARD_VIDEO = "RewardVideoModel";
    /**
     * mAdRewardVideo is the loader, built once when init succeeds. mRewardAd is one loaded ad: it
     * is replaced by each successful load and set to null when it is shown.
     */
    private MMAdRewardVideo mAdRewardVideo;
    private MMRewardVideoAd mRewardAd = null;
    public static final String TAG_INTERSTITIAL = "InterstitialModel";

    /* Banner */
    public static final String TAG_BANNER = "AD-Banner";
    /**
     * mAdBanner is the loader. mBannerAd holds the first banner from the latest non-empty load
     * result.
     */
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    private MMAdFullScreenInterstitial mAdFullScreenInterstitial;

    /**
     * Set by a successful interstitial load and set back to null in onAdShown, so one loaded ad is
     * shown at most once.
     */
    private MMFullScreenInterstitialAd mInterstitialAd = null;
    protected FrameLayout adContainerView;

    /**
     * Becomes true only when the login callback reports code 0. It is read only by showBanner, so
     * any other login result makes the next showBanner try login again.
     */
    private boolean hasLogin;
    /**
     * Ready flags: a successful load sets them true and a load error sets them false. The
     * interstitial and reward show paths also require a non-null ad reference, because a show
     * clears the reference while the flag stays true.
     */
    private boolean interstitialCanShow;
    private boolean bannerCanShow;
    private boolean rewardVideoCanShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before sdkInit so that any static bridge call arriving after creation finds
        // this instance.
        mainActivity = this;
        sdkInit();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The loaded ads are released before super.onDestroy while the activity is still valid.
        // Each reference may be null if that ad never loaded or was cleared after showing, and the
        // container is null until ad SDK init has succeeded.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.onDestroy();
        }
        if (mRewardAd != null) {
            mRewardAd.destroy();
        }
        if (adContainerView != null) {
            adContainerView.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Replaces the base view setup with a custom layout. That layout must hold both the game
     * container found here and the ad_frame view that loadBanner looks up later.
     */
    @Override
    public void init() {
        setContentView(R.layout.activity_my);
        // 初始化游戏
        mFrameLayout = findViewById(R.id.container);
        // The surface view is added into the container found above, so the findViewById step has
        // to come first.
        addDebugInfo(addSurfaceView());
        mEditBox = new Cocos2dxEditBox(this, mFrameLayout);
        mCocos2dxOrientationHelper = new Cocos2dxOrientationHelper(this);
    }

    /**
     * The ad objects are created only in onSuccess. Until init succeeds, mAdBanner,
     * mAdFullScreenInterstitial and mAdRewardVideo are null, and the load methods request
     * nothing.
     */
    void sdkInit() {
        // Debug and staging are both off, so the SDK uses its normal production settings.
        MIMOAdSdkConfig mMAdConfig = new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .setStaging(false)
                .build();
        // 小米广告平台上注册的应用标识、当前应用的名称
        MiMoNewSdk.init(this, Constants.APP_ID, "眼神大比拼", mMAdConfig,
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        // The loaders are built with the application context. The activity itself
                        // is supplied later, for each request, through MMAdConfig.
                        MLog.d(TAG, "mediation config init success");
                        mAdBanner = new MMAdBanner(getApplication(), BANNER_POS_ID);
                        mAdBanner.onCreate();
                        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(getApplication(), INTERSTITIAL_POS_ID);
                        mAdFullScreenInterstitial.onCreate();
                        mAdRewardVideo = new MMAdRewardVideo(getApplication(), REWARD_VIDEO_POS_ID);
                        mAdRewardVideo.onCreate();
                        Log.i(TAG, "初始化开始请求广告");
                        // Each load is asynchronous, so the three results can arrive in any order
                        // after these calls return.
                        loadInterstitialAd();
                        loadRewardAd();
                        loadBanner();
                    }

                    @Override
                    public void onFailed(int i) {
                        // On failure the loaders stay null, and nothing here retries init. Every
                        // later show request then ends in a load method that returns at its null
                        // check.
                        MLog.d(TAG, "mediation config init failed");
                    }
                });
    }

    /**
     * Only writes a log entry. The actual login happens inside showBanner.
     */
    private static void sdkLogin() {
        Log.w("Ad", "进入登录接口");

    }

    /**
     * Stretches the banner container to the full screen width in pixels, empties it and requests
     * one banner into it. The loaded ad is only stored; nothing appears until showBanner calls
     * adShowBanner. Example: on a display 1080 pixels wide, the container width and viewWidth both
     * become 1080, while the requested image stays 640 by 320.
     */
    private void loadBanner() {
        Log.w("Ad", "获取banner广告");
        if (mAdBanner == null) {
            return;
        }
        //小米广告
        adContainerView = findViewById(R.id.ad_frame);
        // 调用bringToFront 确保他不会被cocos2d-x界面遮挡
        adContainerView.bringToFront();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        adContainerView.getLayoutParams().width = width;
        // 删除容器中的view
        adContainerView.removeAllViews();
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageWidth = 640;
        mAdConfig.imageHeight = 320;
        mAdConfig.viewWidth = width;
        //设置banner容器
        mAdConfig.setBannerContainer(adContainerView);
        //设置Activity
        mAdConfig.setBannerActivity(this);
        // 调用加载接口
        mAdBanner.load(mAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // A null or empty list changes nothing, so a banner kept from an earlier load
                // stays usable.
                if (ads == null || ads.size() <= 0) {
                    return;
                }
                Log.i(TAG_BANNER, "onBannerAdLoaded");
                Log.i(TAG, "banner请求加载成功");
                // Only the first banner in the list is kept.
                mBannerAd = ads.get(0);
                bannerCanShow = true;
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.e(TAG_BANNER, " errorMsg " + error.errorMessage);
                Log.i(TAG, "banner请求加载错误");
                // Unlike the interstitial and reward errors, this does not reload. The next
                // showBanner or hideBanner issues a new request.
                bannerCanShow = false;
            }
        });
    }

    /**
     * Shows the stored banner in the container given at load time. The dismiss time recorded below
     * drives the 30-second check in showBanner.
     */
    private void adShowBanner() {
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG_BANNER, "onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG_BANNER, "onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG_BANNER, "onAdDismissed");
                bannerCloseTime = System.currentTimeMillis();
            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMsg) {
                Log.e(TAG_BANNER, "onRenderFail errorCode " + errorCode +
                        " errorMsg " + errorMsg);
            }
        });
    }


    /**
     * On the first use it starts an asynchronous login that does not gate the banner: the show or
     * load path below runs whether or not login has finished.
     */
    private void showBanner() {
        if (!hasLogin) {
            MiCommplatform.getInstance().onUserAgreed(this);
            MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                    switch (code) {
                        case 0:// 登录成功
                            Log.d(TAG, "sdk login success");
                            hasLogin = true;
                            break;
                        case -102:
                            break;
                        case -12:
                            break;
                        case -18006:
                            break;
                    }
                }
            });
        }
        // Example: if the banner closed at 100000 ms and the request comes at 125000 ms, timeDiff
        // is 25, below 30, so nothing is shown and bannerCloseTime is kept. A request at 131000 ms
        // gives 31, and the banner is shown.
        if (bannerCanShow) {
            bannerRequestTime = System.currentTimeMillis();
            if (bannerCloseTime != 0) {
                if (timeDiff(bannerCloseTime, bannerRequestTime) < 30) {
                    return;
                }
            }
            // Reset so the throttle applies only until the first successful request after a
            // dismissal. Later requests skip the time check until the next dismissal.
            bannerCloseTime = 0;
            Log.w(TAG_BANNER, "展示Banner广告");
            adShowBanner();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } else {
            // With no ready banner this only issues a load. Script must call ShowAd again to
            // display it.
            loadBanner();
        }
    }


    /**
     * Empties the container and immediately requests a fresh banner, so the next showBanner does
     * not have to wait on its own load. bannerCanShow stays false until that load succeeds.
     */
    private void hideBanner() {
        Log.w(TAG_BANNER, "关闭Banner广告");
        if (adContainerView != null) {
            adContainerView.removeAllViews();
        }
        bannerCanShow = false;
        loadBanner();
    }

    /**
     * Requests a portrait full-screen ad sized 1080 by 1920. Each load error issues another
     * request right away, so requests repeat until one succeeds. The loader null check keeps this
     * from running before init succeeds.
     */
    private void loadInterstitialAd() {
        Log.i(TAG, "请求插屏广告");
        if (mAdFullScreenInterstitial == null) {
            return;
        }
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageHeight = 1920;
        mAdConfig.imageWidth = 1080;
        mAdConfig.viewWidth = 1080;
        mAdConfig.viewHeight = 1920;
        mAdConfig.setInsertActivity(this);
        mAdFullScreenInterstitial.load(mAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad == null) {
                    return;
                }
                Log.i(TAG_INTERSTITIAL, "onAdReady 插屏广告加载成功");
                // Replaces any ad kept from an earlier load.
                mInterstitialAd = ad;
                interstitialCanShow = true;
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Log.e(TAG_INTERSTITIAL, "onFullScreenInterstitialAdLoadError errorMsg=" + error.errorMessage);
                interstitialCanShow = false;
                loadInterstitialAd();
            }
        });
    }

    private void adShowInterstitial() {
        // The listener is attached before showAd so that it is in place for the show events.
        // Showing clears mInterstitialAd, and closing records the close time and requests the next
        // ad.
        mInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd fullscreenAd) {
                // interstitialCanShow stays true here, so it is this null reference that stops
                // showInterstitialAd from reusing the shown ad.
                mInterstitialAd = null;
                Log.i(TAG_INTERSTITIAL, "onAdShown");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd fullscreenAd) {
                Log.i(TAG_INTERSTITIAL, "onAdClicked");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd fullscreenAd) {
                Log.i(TAG_INTERSTITIAL, "onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd fullscreenAd) {
                Log.e(TAG_INTERSTITIAL, "onAdClosed");
                interstitialCloseTime = System.currentTimeMillis();
                // Reloads after the close so that a new ad can be ready for the next request.
                loadInterstitialAd();
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd fullscreenAd) {
                Log.i(TAG_INTERSTITIAL, "onAdVideoSkipped");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd fullscreenAd, int errorCode, String errorMsg) {
                Log.e(TAG_INTERSTITIAL, "onAdRenderFail");
            }
        });
        mInterstitialAd.showAd(MainActivity.this);
    }

    /**
     * Times are in milliseconds from System.currentTimeMillis. A close time of 0 means no recent
     * close and skips the 30-second check.
     */
    long interstitialRequestTime;
    long interstitialCloseTime = 0;


    /**
     * Returns true only when a show was started. It returns false for a throttled call or when it
     * had to request a load. ShowAd ignores this value.
     */
    private boolean showInterstitialAd() {
        if (mInterstitialAd != null && interstitialCanShow) {
            interstitialRequestTime = System.currentTimeMillis();
            if (interstitialCloseTime != 0) {
                // A throttled call keeps the loaded ad, so the next request after 30 seconds can
                // show it without a reload.
                if (timeDiff(interstitialCloseTime, interstitialRequestTime) < 30) {
                    return false;
                }
            }
            interstitialCloseTime = 0;
            adShowInterstitial();
            return true;
        } else {
            // This branch is also taken while an ad is on screen, because onAdShown has already
            // cleared the reference.
            loadInterstitialAd();
            return false;
        }
    }

    /**
     * Banner timing fields with the same meaning as the interstitial pair above.
     */
    long bannerRequestTime;
    long bannerCloseTime = 0;

    /**
     * Requests a portrait reward video with a reward count of 2, the reward name below and a fixed
     * user ID. As with the interstitial, each load error immediately issues another request.
     */
    private void loadRewardAd() {
        if (mAdRewardVideo == null) {
            return;
        }
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageHeight = 1920;
        mAdConfig.imageWidth = 1080;
        mAdConfig.viewWidth = 1080;
        mAdConfig.viewHeight = 1920;
        mAdConfig.rewardCount = 2;
        mAdConfig.rewardName = "提示";
        mAdConfig.userId = "user";
        /** 需要传 setRewardVideoActivity */
        mAdConfig.setRewardVideoActivity(this);
        mAdRewardVideo.load(mAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (ad == null) {
                    return;
                }
                Log.i(TAG_REWARD_VIDEO, "onRewardVideoAdLoaded");
                // Replaces any reward ad kept from an earlier load.
                mRewardAd = ad;
                rewardVideoCanShow = true;
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Log.e(TAG_REWARD_VIDEO, "onRewardVideoAdLoadError " + error.errorMessage);
                rewardVideoCanShow = false;
                loadRewardAd();
            }
        });
    }

    /**
     * Forwards the shown, clicked, closed and reward events to script as onAdDisplayed,
     * onAdClicked, onAdClosed and onAdReward. Errors, completion and skips are only logged.
     */
    private void adShowRewardVideo() {
        mRewardAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                Log.i(TAG_REWARD_VIDEO, "onAdShown");
                // Cleared on show, like the interstitial. The only reload after a shown reward ad
                // is in onAdClosed below, or in the else branch of showRewardAd.
                mRewardAd = null;
            sendAdDisplayed();
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                Log.i(TAG_REWARD_VIDEO, "onAdClicked");
            sendAdClicked();
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                Log.i(TAG_REWARD_VIDEO, "onAdError " + error.errorMessage);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                Log.i(TAG_REWARD_VIDEO, "onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                Log.i(TAG_REWARD_VIDEO, "onAdClosed");
            // The game's onAdClosed event is sent when the player closes the video, whether or not
            // it was watched to the end.
            sendAdClosed();
                loadRewardAd();
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                Log.i(TAG_REWARD_VIDEO, "onReward");
                Log.w(TAG, "激励视频播放完成");
            // The payload is an empty string, so the bridge evaluates
            // cc.director.emit('onAdReward', '').
            sendAdReward("");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                Log.i(TAG_REWARD_VIDEO, "onAdVideoSkipped");
            }
        });
        mRewardAd.showAd(MainActivity.this);
    }


    /**
     * Unlike the interstitial, there is no close-time throttle. A reward ad is shown as soon as
     * one is loaded and the flag is set.
     */
    private boolean showRewardAd() {
        if (mRewardAd != null && rewardVideoCanShow) {
            Log.w(TAG, "激励视频资源已准备，调用展示接口");
            adShowRewardVideo();
            return true;
        } else {
            Log.w(TAG, "激励视频资源未准备，调用获取资源接口");
            loadRewardAd();
            return false;
        }
    }

    /**
     * Called from script with the ad type as a string: "1" for reward video, "2" for banner, "3"
     * for interstitial. Any other value does nothing. The work is posted to the UI thread, so the
     * result is always true and does not say whether an ad appeared.
     */
    public static boolean ShowAd(String type) {
        Log.d(TAG, "ShowAd() called with: type = [" + type + "]");
        switch (type) {
            case "3":
                Log.w("xiaomiAd", "游戏调用过关弹出的广告");
                mainActivity.runOnUiThread(() -> {
                    mainActivity.showInterstitialAd();
                });
                break;
            case "2":
                Log.w("xiaomiAd", "游戏调用左下角横幅广告");
                mainActivity.runOnUiThread(() -> {
                    mainActivity.showBanner();
                });
                break;
            case "1":
                Log.w("xiaomiAd", "游戏调用激励视频广告接口");
                mainActivity.runOnUiThread(() -> {
                    mainActivity.showRewardAd();
                });
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Only type "2" has an effect: it clears and reloads the banner on the UI thread.
     */
    public static void HideAd(String type) {
        Log.d(TAG, "HideAd() called with: type = [" + type + "]");
        switch (type) {
            case "3":
                break;
            case "2":
                mainActivity.runOnUiThread(() -> mainActivity.hideBanner());
                break;
            case "1":
                break;
        }
    }

    public void sdkCall() {
        MiCommplatform.getInstance().onUserAgreed(this);
    }

    public static void RejectPrivate() {
        Log.d(TAG, "RejectPrivate");
    }

    /**
     * Passes consent to the game-center SDK on the UI thread. showBanner also calls onUserAgreed
     * itself before its login.
     */
    public static void AgreePrivate() {
        Log.d(TAG, "AgreePrivate");
        mainActivity.runOnUiThread(() -> {
            mainActivity.sdkCall();
        });
    }


    public static void AsyncRecharge(String json) {
        Log.w("Ad", "进入支付接口");
        Log.d("Ad", "AsyncRecharge() called with: json = [" + json + "]");
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Whole seconds from time1 to time2, truncated toward zero: a gap of 29999 ms gives 29. A
     * negative gap also gives a value below 30, so it counts as throttled.
     */
    public long timeDiff(long time1, long time2) {
        return (time2 - time1) / 1000;
    }

    /**
     * The back key is consumed on both key down and key up. Only key up starts the game-center
     * SDK's exit flow, and exit code 10001 from that callback finishes the activity and kills the
     * process.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //按键事件
        //判断按键键值 以及按键事件
        //如果为返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //只处理抬起的情况
            if (event.getAction() == KeyEvent.ACTION_UP) {
                MiCommplatform.getInstance().miAppExit(this, code -> {
                    if (code == 10001) {
                        //退出处理
                        finish();
                        onDestroy();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
            }
            return true;//返回键的key down和key up都在此处理，不交给系统
        }
//除上面相应的keycode以外，其余的事件都会返回给系统处理
        return super.dispatchKeyEvent(event);
    }


    public static void LogEvent(String name, String message) {
        try {
            // Parses message as a JSON object and copies each top-level value, read with
            // getString, into a Bundle under the same key. Example: {"level":3} puts key level
            // with the text "3". Malformed JSON only prints the stack trace.
            JSONObject jsonObject = new JSONObject(message);
            Bundle bundle = new Bundle();
            Iterator<String> iterator = jsonObject.keys();
            while(iterator.hasNext()){
                String key = iterator.next();
                String value = jsonObject.getString(key);
                bundle.putString(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void LogClearRoom(String json) {
        LogEvent("clear_room", json);
    }

    public static void Review() {
        Log.d(TAG, "Review() called");
    }

    /**
     * Returns true at the first network whose state is CONNECTED, printing each network's index,
     * state and type along the way. With no connectivity service, or no networks, it returns
     * false.
     */
    public static boolean IsNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) mainActivity.getApplicationContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null && netInfo.length > 0) {
                for (int i = 0; i < netInfo.length; i++) {
                    System.out.println(i + "===状态===" + netInfo[i].getState());
                    System.out.println(i + "===类型===" + netInfo[i].getTypeName());
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void doGetUserInfoByCpClient(String openId, String session) {
    }

    public static void doGetTokenAndSsoid(){
    }

    public static boolean IsShowServer() {
        return false;
    }

    public static boolean IsShowMoreGame() {
        return false;
    }

    public static void MoreGame() {
    }

    /**
     * Queued with runOnGLThread so the JavaScript evaluation runs on the game thread. It emits
     * method on cc.director with a single string argument.
     */
    public void send(String method, String param) {
        runOnGLThread(() -> {
            Log.d("Ad", "send() called with: method = [" + method + "], param = [" + param + "]");
            // 转义参数，避免破坏 JS 字符串字面量
            String escaped = param == null ? null : param.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // Example: the param it's becomes it\'s, giving cc.director.emit('onFinishPay',
            // 'it\'s'). A null param is joined as the text null, so script receives the string
            // 'null'.
            Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('" + method + "', '" + escaped + "')");
        });
    }

    /**
     * Emits method on cc.director with no argument, on the GL thread as in the two-argument form.
     */
    public void send(String method) {
        runOnGLThread(() -> {
            Log.d("Ad", "send() called with: method = [" + method + "]");
            Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('" + method + "')");
        });
    }

    public void sendFinishPay(String param) {
        send("onFinishPay", param);
    }

    public void sendAdDisplayed() {
        send("onAdDisplayed");
    }

    public void sendAdClicked() {
        send("onAdClicked");
    }

    public void sendAdClosed() {
        send("onAdClosed");
    }

    public void sendAdReward(String param) {
        send("onAdReward", param);
    }

}
