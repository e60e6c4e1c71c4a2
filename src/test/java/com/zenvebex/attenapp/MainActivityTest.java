/*
 * Checks the main screen end to end under Robolectric. It covers cards built from stored rows, the
 * add screen saving an upper-cased subject with zero counts and then reopening the list, and the
 * about screen showing two banners. The main screen's buttons are found by their position among
 * the list's siblings, not by id, so index 0 must stay the add button and index 1 the about
 * button.
 */
package com.zenvebex.attenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsOneCardPerSavedSubject() {
        // Rows must exist before start() because the list is filled only in onCreate.
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        databaseHelper.insertdata("MATHS", "3", "4", "1");
        databaseHelper.insertdata("PHYSICS", "0", "0", "0");
        RecyclerView list = start().findViewById(R.id.recycler);

        assertEquals(2, list.getChildCount());
        assertCard(list.getChildAt(0), "MATHS", "3", "4", "1", "75.0%");
        // A subject with 0 of 0 displays NaN%, the result of a floating-point 0/0. This test pins
        // that behaviour.
        assertCard(list.getChildAt(1), "PHYSICS", "0", "0", "0", "NaN%");
    }

    @Test
    public void addSavesTheSubjectUpperCasedAndReturnsToTheList() {
        Intent intent = tapMainButton(0);
        assertEquals(AddSubject.class.getName(), intent.getComponent().getClassName());
        // Builds AddSubject from the intent the main screen produced, as the real navigation
        // would.
        AddSubject addSubject = Robolectric.buildActivity(AddSubject.class, intent).setup().get();

        EditText subject = addSubject.findViewById(R.id.subst);
        subject.setText("maths");
        ((ViewGroup) subject.getParent()).getChildAt(1).performClick();

        // A fresh helper reads the same database that AddSubject wrote to.
        List<Datamodel> saved = new DatabaseHelper(addSubject).getdata();
        assertEquals(1, saved.size());
        assertEquals("MATHS", saved.get(0).getSubject());
        assertEquals("0", saved.get(0).getAtteted());
        assertEquals("0", saved.get(0).getTotal());
        assertEquals("0", saved.get(0).getBunk());
        // After saving, AddSubject starts MainActivity again so the new row appears in the list.
        assertEquals(MainActivity.class.getName(),
                shadowOf(addSubject).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTwoBanners() {
        Intent intent = tapMainButton(1);
        assertEquals(About.class.getName(), intent.getComponent().getClassName());
        About about = Robolectric.buildActivity(About.class, intent).setup().get();

        AdView first = about.findViewById(R.id.adView1);
        AdView second = about.findViewById(R.id.adView2);
        // Only the presence and visibility of both banners are checked; no ad content is asserted.
        assertNotNull(first);
        assertNotNull(second);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent tapMainButton(int index) {
        MainActivity main = start();
        ((ViewGroup) main.findViewById(R.id.recycler).getParent()).getChildAt(index).performClick();
        // Robolectric returns null here if the click started nothing, so callers that use the
        // result would then fail with a NullPointerException.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Compares the five text views of one card against the expected strings, with the bunk count
     * read from nummass. It is package-private and static so that AdapterTest can reuse it.
     */
    static void assertCard(View card, String subject, String attended, String total, String bunks,
                           String percent) {
        assertEquals(subject, ((TextView) card.findViewById(R.id.subject)).getText().toString());
        assertEquals(attended, ((TextView) card.findViewById(R.id.attented)).getText().toString());
        assertEquals(total, ((TextView) card.findViewById(R.id.total)).getText().toString());
        assertEquals(bunks, ((TextView) card.findViewById(R.id.nummass)).getText().toString());
        assertEquals(percent, ((TextView) card.findViewById(R.id.percent)).getText().toString());
    }
}
