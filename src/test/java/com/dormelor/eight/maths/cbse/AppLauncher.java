/*
 * Runs under Robolectric with native graphics, so the window can be drawn into a real bitmap. The
 * launcher activity is whatever the package manager's launch intent names, loaded by class name.
 * It is driven through create, start, resume and visible, and the main looper is idled so posted
 * layout work finishes before the title, rows and pixels are read. Nothing is asserted.
 */
package com.dormelor.eight.maths.cbse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start: does a device's part for the app. Starts the launcher activity from the manifest,
 * prints its title and rows, and writes a picture of its window to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // buildActivity needs a Class, so the launcher's class name is loaded and narrowed to
        // Activity; a name that is not an Activity fails here with ClassCastException.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .create().start().resume().visible().get();
        shadowOf(getMainLooper()).idle();

        // The launcher layout must hold these ids, since findViewById returns null otherwise.
        CollapsingToolbarLayout bar = activity.findViewById(R.id.main_collapsing_layout);
        System.out.println(activity.getClass().getSimpleName() + ": " + bar.getTitle());
        for (String row : Screens.rows(activity, R.id.recycler_view)) {
            System.out.println("  " + row);
        }

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/launch.png");
    }
}
