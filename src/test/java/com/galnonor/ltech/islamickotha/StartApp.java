/*
 * Starts one activity the way a device would and saves a PNG of its drawn window. It then prints
 * every visible, non-empty text on screen. The activity comes from the "activity" property,
 * relative to the app package, or is the manifest launcher when the property is empty. The
 * launcher is always started first, and each start idles the main looper so that background
 * loading can finish before drawing.
 */
package com.galnonor.ltech.islamickotha;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: starts one activity the way the host does, writes a PNG of its window to
 * target/screenshots/ and prints the texts on screen.
 * mvn -q test -Dtest=StartApp [-Dactivity=sura.sura_01]   (default: the manifest's launcher)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // The launcher is read from the package manager's launch intent, so the manifest must
        // declare one for this to work.
        String launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
        // For example, -Dactivity=sura.sura_01 becomes the package name followed by
        // ".sura.sura_01".
        String className = name.isEmpty() ? launcher : context.getPackageName() + "." + name;
        if (!className.equals(launcher)) {
            // The home screen has run once before any other screen, as on a device.
            start(launcher);
        }
        Activity activity = start(className);
        Class<? extends Activity> type = activity.getClass();

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which comes from the qualifiers in
        // @Config.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("app.screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        // The PNG is named after the activity's simple class name, so a rerun of the same screen
        // overwrites its file.
        File png = new File(dir, type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + className + "; screenshot: " + png.getAbsolutePath());
        printTexts(root);
    }

    /**
     * Loads the class by name and runs it through create, start, resume and visible. It then
     * alternates main-looper idles with 100 ms sleeps twenty times, about two seconds in all. The
     * final idle runs anything posted during the last sleep.
     */
    private static Activity start(String className) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Lists load in background tasks: give them time to post their results.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Walks the view tree depth first, printing only TextViews that are shown and have text.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
