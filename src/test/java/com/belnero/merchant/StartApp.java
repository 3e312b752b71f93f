/*
 * Follows the app's launch path under Robolectric with native graphics, so views really draw into
 * bitmaps. run starts from the launcher intent and builds each started activity, then settles it,
 * prints its visible text and saves a PNG. It grants any permission the screen asked for and moves
 * on to the next started intent that names a component. The two tests share run and differ only in
 * whether a log-in is saved first and in the file prefix.
 */
package com.belnero.merchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as the host runs it (README: mvn -B test -Dtest=StartApp): the stand-in backend comes up, the
 * manifest's launcher activity starts, and each screen reached is printed and saved under target/screens/
 * until a screen waits for the user. A permission request is answered as a user allowing it. It starts twice:
 * as a fresh install, and as a returning user whose log-in the app saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final Screens screens = new Screens();

    @Test
    public void start() throws Exception {
        run("");
    }

    @Test
    public void startSignedIn() throws Exception {
        System.out.println("A returning user: signed in once before (not shown), the app starts again.");
        // This signs in once and clears the started list, so run begins again at the launcher
        // rather than at screens left from this log-in.
        screens.home(screens.owner(), "secret1");
        screens.clearStarted();
        run("signed-in-");
    }

    private void run(String prefix) throws Exception {
        Intent intent = screens.app().getPackageManager().getLaunchIntentForPackage(screens.app().getPackageName());
        // At most ten screens are followed, so a loop of starts cannot hang the test; it ends
        // early when nothing further is started.
        for (int n = 1; intent != null && n <= 10; n++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            screens.settle();
            show(activity, prefix + n);
            String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                    : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            if (asked != null) {
                System.out.println("  asks for " + Arrays.toString(asked) + ": allowed, as a user would");
                shadowOf(screens.app()).grantPermissions(asked);
                // A new int array is all zeros, which is PERMISSION_GRANTED, so every asked
                // permission is reported as allowed.
                int[] results = new int[asked.length];
                activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                        asked, results);
                screens.settle();
            }
            intent = shadowOf(screens.app()).getNextStartedActivity();
            // Intents without a component are implicit. The permission request is skipped
            // silently, other implicit intents are printed, and neither kind is followed.
            while (intent != null && intent.getComponent() == null) {
                if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    System.out.println("  hands " + intent + " to another app");
                }
                intent = shadowOf(screens.app()).getNextStartedActivity();
            }
        }
        System.out.println("The screen waits for the user.");
    }

    private void show(Activity activity, String n) throws Exception {
        // The decor view covers the whole window, so the PNG has the full screen size.
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen " + n + ": " + activity.getClass().getName() + " " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // File names join the step label and the activity's simple name, for example
        // signed-in-2-HomeActivity.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collect(View view, List<String> texts) {
        // Hidden views and all their children are skipped, so only text a user could see is
        // listed.
        if (!view.isShown()) {
            return;
        }
        // Empty text is left out; buttons and edit fields are TextViews too, so their text is
        // listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
