/*
 * Runs process-wide setup once when the application is created: an empty leak hook, then the
 * game-center SDK initialization with an app ID and key, then a reflective write to the current
 * ActivityThread.
 */
package org.cocos2d.trunk;

import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class DemoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initLeakcanary();
        initSdk();
        closeAndroidPDialog();
    }
    private void initSdk(){
        // 应用的 App ID
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        // 应用的 App KEY
        appInfo.setAppKey("YOUR_MI_APP_KEY");

        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> failedOperationList, int resultCode) {
                // Logs success whatever failedOperationList and resultCode hold, so a failed init
                // is not reported here.
                Log.i("xiaomi", "Init success");
            }

            @Override
            public void onMiSplashEnd() {
            }
        });
    }

    // Suppresses the hidden API warning dialog shown on Android P
    private void closeAndroidPDialog(){
        try {
            // Invokes the static currentActivityThread with a null receiver to get the live
            // instance, then sets its mHiddenApiWarningShown field to true.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            // Any reflection failure is printed and swallowed, so onCreate still completes.
            e.printStackTrace();
        }
    }

    /**
     * Called first in onCreate; its body is empty.
     */
    private void initLeakcanary(){
    }
}
