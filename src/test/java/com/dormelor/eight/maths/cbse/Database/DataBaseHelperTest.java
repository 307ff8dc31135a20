/*
 * Checks that createDataBase copies only once. A change written through the first helper is still
 * read by a second helper after its own createDataBase call; a fresh copy would bring the shipped
 * name back. Exercise lists are checked to be filtered by chapter, and an unknown or null chapter
 * gives an empty list.
 */
package com.dormelor.eight.maths.cbse.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    @Test
    public void copiesOnceAndFiltersExercisesByChapter() throws Exception {
        DataBaseHelper first = new DataBaseHelper(RuntimeEnvironment.getApplication());
        first.createDataBase();
        first.getWritableDatabase().execSQL("UPDATE Category SET Name = 'Changed' WHERE ID = 1");
        // Closing lets the second helper open the file afresh, so the change is read from disk.
        first.close();

        DataBaseHelper again = new DataBaseHelper(RuntimeEnvironment.getApplication());
        again.createDataBase();
        assertEquals("Changed", again.getAllCategory().get(0).getName());
        assertEquals("Exercise 2.1", again.getAllSubCategory("2").get(0).getExc_Name());
        assertEquals(1, again.getAllSubCategory("2").size());
        assertTrue(again.getAllSubCategory("99").isEmpty());
        assertTrue(again.getAllSubCategory(null).isEmpty());
    }
}
