/*
 * Runs the home screen FirstPage under Robolectric against the bundled database, covering the
 * chapter rows, the no-network dialog, the share button and the move into a chapter. Network state
 * is simulated through the ConnectivityManager shadow, which only the offline test changes. The
 * last test starts CategoryDetails with the intent FirstPage produced, checking that both screens
 * agree on the ID and Name extras.
 */
package com.dormelor.eight.maths.cbse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.eight.maths.cbse.Details.CategoryDetails;
import com.dormelor.eight.maths.cbse.FirstPage.FirstPage;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FirstPageTest {

    @Test
    public void launchListsTheChaptersOfTheBundledDatabase() {
        FirstPage page = Screens.start(FirstPage.class, Screens.intent(FirstPage.class));

        assertEquals("8th Maths Solutions", ((CollapsingToolbarLayout) page.findViewById(R.id.main_collapsing_layout)).getTitle());
        // The order follows Category IDs through getAllCategory; only rows the list has laid out
        // are counted.
        assertEquals(Arrays.asList("Rational Numbers", "Linear Equations in One Variable"),
                Screens.rows(page, R.id.recycler_view));
    }

    @Test
    public void offlineShowsTheDialogWhoseButtonClosesTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is exactly what InternetConnection.isNetworkAvailable reads as
        // offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FirstPage page = Screens.start(FirstPage.class, Screens.intent(FirstPage.class));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is an androidx AlertDialog, so its title view uses the AppCompat id while the
        // message uses the platform id.
        assertEquals(app.getString(R.string.InConn), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        assertEquals(app.getString(R.string.CheckConn), ((TextView) dialog.findViewById(android.R.id.message)).getText());
        // When offline no adapter is attached, so no chapters show under the dialog.
        assertNull(((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button click is delivered through a posted message, so the looper must run
        // before isFinishing is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        FirstPage page = Screens.start(FirstPage.class, Screens.intent(FirstPage.class));
        page.findViewById(R.id.float_btn).performClick();

        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("8th Maths Solutions"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("8th Maths Solutions"));
        // Only the start and the package-id ending are fixed, so the text in between can change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.dormelor.eight.maths.cbse"));
    }

    @Test
    public void tappingAChapterOpensItsExercises() {
        FirstPage page = Screens.start(FirstPage.class, Screens.intent(FirstPage.class));
        // Row 0 is the first chapter, which has ID 1.
        Intent opened = Screens.tap(page, R.id.recycler_view, 0);

        assertEquals(CategoryDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("ID"));
        assertEquals("Rational Numbers", opened.getStringExtra("Name"));
        assertTrue(page.isFinishing());

        CategoryDetails details = Screens.start(CategoryDetails.class, opened);
        assertEquals("Rational Numbers", details.getSupportActionBar().getTitle());
        // Chapter 1's exercises come from SubCategory rows with CategoryID 1, in ID order.
        assertEquals(Arrays.asList("Exercise 1.1", "Exercise 1.2"), Screens.rows(details, R.id.my_recycler_view));
    }
}
