/*
 * Drives CategoryDetails and MainActivity through Screens against the bundled database and assets.
 * The tests check the navigation contract between them: which screen each one starts, the string
 * extras it passes, and that the starting screen finishes itself. The exercise test chains the two
 * by starting MainActivity with the very intent CategoryDetails produced, so renaming an extra on
 * either side breaks it.
 */
package com.dormelor.eight.maths.cbse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dormelor.eight.maths.cbse.Category.MainActivity;
import com.dormelor.eight.maths.cbse.Details.CategoryDetails;
import com.dormelor.eight.maths.cbse.FirstPage.FirstPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsTest {

    @Test
    public void backStartsFirstPageAgain() {
        CategoryDetails details = Screens.start(CategoryDetails.class,
                Screens.intent(CategoryDetails.class, "ID", "2", "Name", "Linear Equations in One Variable"));
        details.onBackPressed();

        // The shadow only records the started intent; getNextStartedActivity hands back the oldest
        // one not yet read.
        assertEquals(FirstPage.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void aFailedDatabaseCopyIsShownAndNotQueried() throws Exception {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("maths8.db");
        db.getParentFile().delete();
        // A plain file where the database folder belongs makes the copy fail.
        assertTrue(db.getParentFile().createNewFile());

        // The copy fails inside CategoryDetails, which must catch it: no rows are drawn and the
        // latest toast carries the DbError string.
        CategoryDetails details = Screens.start(CategoryDetails.class,
                Screens.intent(CategoryDetails.class, "ID", "1", "Name", "Rational Numbers"));

        assertTrue(Screens.rows(details, R.id.my_recycler_view).isEmpty());
        assertEquals(details.getString(R.string.DbError), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAnExerciseShowsItsSolution() {
        CategoryDetails details = Screens.start(CategoryDetails.class,
                Screens.intent(CategoryDetails.class, "ID", "1", "Name", "Rational Numbers"));
        // Row index 1 is chapter 1's second exercise in the bundled database, with ID 2 and file
        // ex1_2.txt.
        Intent opened = Screens.tap(details, R.id.my_recycler_view, 1);

        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("ID"));
        assertEquals("1", opened.getStringExtra("CategoryID"));
        assertEquals("Exercise 1.2", opened.getStringExtra("ExecName"));
        assertEquals("ex1_2.txt", opened.getStringExtra("FileName"));
        // BackID and BackName repeat the chapter's own ID and Name, which MainActivity later sends
        // back as ID and Name.
        assertEquals("1", opened.getStringExtra("BackID"));
        assertEquals("Rational Numbers", opened.getStringExtra("BackName"));
        assertTrue(details.isFinishing());

        MainActivity exercise = Screens.start(MainActivity.class, opened);
        assertEquals("Exercise 1.2", exercise.getSupportActionBar().getTitle());
        String solution = ((TextView) exercise.findViewById(R.id.solution_text)).getText().toString();
        // These checks read the real asset text, so editing ex1_2.txt can break them.
        assertTrue(solution.startsWith("Q. Find five rational numbers between 2/3 and 4/5."));
        assertTrue(solution.contains("41/60, 42/60, 43/60, 44/60, 45/60"));
    }

    @Test
    public void backFromAnExerciseReopensItsChapter() {
        // The intent is built by hand, so it carries only the four extras MainActivity reads.
        MainActivity exercise = Screens.start(MainActivity.class, Screens.intent(MainActivity.class,
                "ExecName", "Exercise 2.1", "FileName", "ex2_1.txt", "BackID", "2", "BackName", "Linear Equations in One Variable"));
        exercise.onBackPressed();

        Intent opened = shadowOf(exercise).getNextStartedActivity();
        assertEquals(CategoryDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("ID"));
        assertEquals("Linear Equations in One Variable", opened.getStringExtra("Name"));
        assertTrue(exercise.isFinishing());
    }
}
