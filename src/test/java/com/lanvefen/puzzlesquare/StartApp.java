/*
 * Robolectric run that asks the package manager for the app's launch intent, builds that activity
 * through its full startup lifecycle and prints the window's view tree to standard output. The
 * tree is walked from the decor view by print(), one line per view.
 */
package com.lanvefen.puzzlesquare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 启动命令（README）：像桌面那样启动应用的入口 Activity，打印屏幕的视图树。不在普通测试里跑。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // If the app has no launcher activity, launch is null and this line throws; asSubclass
        // throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Depth-first and one line per view, with children indented two spaces more than their parent.
     * Each line holds the simple class name, then #entry-name if the view has an id, then the
     * quoted text for TextViews. A LinearLayout holding a TextView with id title and text Hi
     * prints LinearLayout, then the line   TextView #title "Hi".
     */
    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
