/*
 * Drives the first card of the main list with taps and long-presses under Robolectric. After each
 * action it checks both the text on the card and the row stored in the database. Every test starts
 * from a single MATHS row with 3 attended out of 4 and 1 bunk.
 */
package com.zenvebex.attenapp;

import static android.os.Looper.getMainLooper;
import static com.zenvebex.attenapp.MainActivityTest.assertCard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private DatabaseHelper databaseHelper;
    private MainActivity main;

    @Before
    public void showMaths() {
        // The row is inserted before the activity is built because MainActivity reads the database
        // only in onCreate.
        databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        databaseHelper.insertdata("MATHS", "3", "4", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void presentCountsEachTap() {
        tap(R.id.present);
        // Present adds one to both attended and total, so 4 of 5 gives 80.0%. A second tap gives 5
        // of 6 = 83.33, which the card shows as 83.3%, to one decimal place.
        assertShows("4", "5", "1", "80.0%");
        tap(R.id.present);
        assertShows("5", "6", "1", "83.3%");
    }

    @Test
    public void presentLeavesAnotherRowOfTheSameSubjectAlone() {
        // This second MATHS row is added after the list was built, so it is stored at index 1 but
        // is not shown. The test checks that the tap updates only the tapped row, not every row
        // with the same subject.
        databaseHelper.insertdata("MATHS", "0", "0", "0");
        tap(R.id.present);
        assertEquals("0", databaseHelper.getdata().get(1).getTotal());
    }

    @Test
    public void absentRaisesOnlyTheTotal() {
        tap(R.id.absent);
        // Absent raises only the total: 3 of 5 = 60.0%.
        assertShows("3", "5", "1", "60.0%");
    }

    @Test
    public void bunkRaisesOnlyTheBunkCount() {
        tap(R.id.bunkper);
        // Bunks do not enter the percentage, so it stays at 3 of 4 = 75.0%.
        assertShows("3", "4", "2", "75.0%");
    }

    @Test
    public void longPressDeletesOnlyOnYes() {
        longPressAndAnswer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, databaseHelper.getdata().size());

        // The extra row is stored but is not on screen, so the positive answer must delete only
        // the shown MATHS row. The zero row is left as the only row, and MainActivity is started
        // again to rebuild the list.
        databaseHelper.insertdata("MATHS", "0", "0", "0");
        longPressAndAnswer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, databaseHelper.getdata().size());
        assertEquals("0", databaseHelper.getdata().get(0).getTotal());
        assertEquals(MainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private View card() {
        return ((RecyclerView) main.findViewById(R.id.recycler)).getChildAt(0);
    }

    private void tap(int id) {
        card().findViewById(id).performClick();
        // Runs the work posted to the main looper so the click's effects are finished before
        // anything is asserted.
        shadowOf(getMainLooper()).idle();
    }

    private void longPressAndAnswer(int button) {
        card().performLongClick();
        assertEquals("Delete entry", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void assertShows(String attended, String total, String bunks, String percent) {
        assertCard(card(), "MATHS", attended, total, bunks, percent);
        // Reading the stored row proves the change was saved to the database, not only shown on
        // the card.
        Datamodel saved = databaseHelper.getdata().get(0);
        assertEquals(attended, saved.getAtteted());
        assertEquals(total, saved.getTotal());
        assertEquals(bunks, saved.getBunk());
    }
}
