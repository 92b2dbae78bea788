// Stand-in for the Cocos2d-x engine's text input box: no engine runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.widget.FrameLayout;

public class Cocos2dxEditBox {
    public Cocos2dxEditBox(Activity context, FrameLayout frameLayout) {
    }
}
