// Stand-in for the Cocos2d-x engine's script bridge: no game script runs here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /** The engine runs the script in the game; here it is written to the log. */
    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}
