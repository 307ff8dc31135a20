/*
 * Lets the tests act like a user on the device. A test builds an explicit intent from key/value
 * strings, starts the screen through its whole lifecycle, then reads the labels of listed rows or
 * taps a row's card and takes back the intent that screen started. Reading and tapping see only
 * rows the RecyclerView has already laid out, so they depend on start having drained the main
 * looper first.
 */
package com.dormelor.eight.maths.cbse;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Starts screens as the device would and reads their lists, for the tests. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // setup() runs create through resume and visible; idling afterwards runs posted work such
        // as list layout, so rows exist as children.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static Intent intent(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in key-then-value pairs, e.g. ("ID", "2", "Name", "X") gives two extras; an
        // odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // Child order follows laid-out position on screen, and rows scrolled out of view are not
        // children.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_label)).getText().toString());
        }
        return rows;
    }

    /** Taps the card of row {@code index} and returns the intent the screen started. */
    static Intent tap(Activity activity, int listId, int index) {
        RecyclerView list = activity.findViewById(listId);
        list.getChildAt(index).findViewById(R.id.card_view).performClick();
        // Returns null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }
}
