// Stand-in for the Cocos2d-x engine's activity: no engine or renderer runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;
    protected Cocos2dxEditBox mEditBox;
    protected Cocos2dxOrientationHelper mCocos2dxOrientationHelper;
    private final Handler glThread = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /** Where the engine lays out the game; MainActivity overrides it. */
    public void init() {
    }

    /** In place of the game's GL view: a solid view that fills mFrameLayout. */
    protected View addSurfaceView() {
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.rgb(0x20, 0x30, 0x50));
        mFrameLayout.addView(gameView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return gameView;
    }

    protected void addDebugInfo(View view) {
    }

    /** The main looper stands for the GL thread: runnables run there in the order posted. */
    public void runOnGLThread(Runnable runnable) {
        // Unlike the engine, whose runOnGLThread queues work onto its GL view's render thread,
        // this stub posts to the main looper, so nothing runs until that looper is idled.
        glThread.post(runnable);
    }
}
