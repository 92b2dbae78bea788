// Stand-in for the Xiaomi game-center SDK: no sign-in service is reached. Init succeeds, login
// succeeds, and the exit dialog answers that the player leaves.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform instance = new MiCommplatform();

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        Log.i(TAG, "Init " + appInfo.getAppId());
        listener.finishInitProcess(new ArrayList<>(), 0);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "user agreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.i(TAG, "login: 0");
        listener.finishLoginProcess(0, new MiAccountInfo());
    }

    /** The exit dialog: 10001 is the player's answer to leave the game. */
    public void miAppExit(Activity activity, OnExitListener listener) {
        Log.i(TAG, "exit dialog: 10001");
        listener.onExit(10001);
    }
}
