// Stand-in for the Cocos2d-x engine's orientation helper: no engine runs here.
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxOrientationHelper {
    public Cocos2dxOrientationHelper(Context context) {
    }
}
