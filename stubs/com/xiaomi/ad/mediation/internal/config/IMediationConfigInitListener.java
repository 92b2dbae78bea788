// Stand-in for the Xiaomi ad-mediation SDK's init listener: no ad service is reached.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
