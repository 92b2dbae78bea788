// Stand-in for the Xiaomi ad-mediation SDK's log: no ad service is reached.
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
