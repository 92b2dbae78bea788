/*
 * Runs the app by hand. Each input line is turned into a back press and release or into a
 * reflective call to a MainActivity script method, and its result or error is printed to standard
 * output. After each line the main looper is idled, so posted work, including runOnGLThread
 * scripts, finishes before the next line is read. Reading stops at end of input or once the app
 * has killed its own process. The launch method is shared with MainActivityTest.
 */
package org.cocos2d.trunk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/**
 * The start: Android's part under Robolectric (the manifest's application, then MainActivity from
 * its launcher intent), then the game script's part: one call a line from standard input,
 * `Method arg…`, as the engine's jsb.reflection.callStaticMethod makes it, or `back` for the back
 * key. Run by ./start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * setup() takes the activity through create, start, resume and visible before it is returned.
     */
    static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = launch();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // The kill check comes first, so a back that exits stops reading at once; readLine gives
        // null at end of input.
        while (!ShadowProcess.wasKilled(Process.myPid()) && (line = input.readLine()) != null) {
            if (line.equals("back")) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                call(line);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void call(String line) {
        // Splits at the first space only: words[0] is the method name and words[1] holds the rest.
        String[] words = line.split(" ", 2);
        // getMethods lists public methods only. The first static one with the name wins, in no set
        // order, so overloads are not told apart.
        for (Method method : MainActivity.class.getMethods()) {
            if (method.getName().equals(words[0]) && Modifier.isStatic(method.getModifiers())) {
                int count = method.getParameterCount();
                // Example: "LogEvent level {\"room\": 3}" for two parameters gives ["level",
                // "{\"room\": 3}"], since the limit keeps the last argument's spaces. Too few
                // words give too few arguments, and invoke then throws IllegalArgumentException,
                // which is caught below.
                Object[] args = count == 0 ? new Object[0] : (words.length > 1 ? words[1] : "").split(" ", count);
                try {
                    Object result = method.invoke(null, args);
                    if (method.getReturnType() != void.class) {
                        System.out.println(words[0] + " returned " + result);
                    }
                } catch (IllegalArgumentException | ReflectiveOperationException e) {
                    // An exception thrown inside the method arrives wrapped, so its cause is
                    // printed instead.
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    System.out.println("error: " + line + ": " + cause);
                }
                return;
            }
        }
        System.out.println("error: MainActivity has no script method " + words[0]);
    }
}
