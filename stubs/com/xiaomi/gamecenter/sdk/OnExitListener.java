// Stand-in for the Xiaomi game-center SDK's exit-dialog listener.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListener {
    void onExit(int code);
}
