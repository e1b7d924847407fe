/*
 * Checks the main menu's wiring without a server: which entries are hidden, which editor mode each
 * timer entry opens, and how the fab toggles its settings and logout actions.
 */
package com.cyrarex.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachTimerEntryOpensTheEditorInItsModeAndUnservedItemsAreGone() {
        Activities menu = Robolectric.buildActivity(Activities.class).setup().get();
        // These are the entries the menu hides. Listing a shown entry here would fail the test.
        for (int id : new int[]{R.id.tabata, R.id.sally, R.id.emom, R.id.clock, R.id.crono, R.id.p_custom,
                R.id.pro_link, R.id.plus_section, R.id.banner_gif, R.id.fab_tutorial}) {
            assertEquals(View.GONE, menu.findViewById(id).getVisibility());
        }
        // Three parallel arrays are read by the same index, so they must keep equal length and
        // order. For example, countdown opens the editor with editMode "down" and no mode, and
        // editable opens it with "interval" and "rounds".
        int[] entries = {R.id.countdown, R.id.countup, R.id.editable};
        String[] editModes = {"down", "up", "interval"};
        String[] modes = {null, null, "rounds"};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent, so each round checks only the screen its
            // own click opened.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(EditableActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(editModes[i], intent.getStringExtra("editMode"));
            assertEquals(modes[i], intent.getStringExtra("mode"));
        }
    }

    @Test
    public void fabOpensAndClosesSettingsAndLogoutAndSettingsOpensTheProfile() {
        Activities menu = Robolectric.buildActivity(Activities.class).setup().get();
        View settings = menu.findViewById(R.id.fab_settings);
        View logout = menu.findViewById(R.id.fab_logout);
        assertEquals(View.GONE, settings.getVisibility());

        // The first tap shows both actions, and a second tap hides them again.
        menu.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, settings.getVisibility());
        assertEquals(View.VISIBLE, logout.getVisibility());
        settings.performClick();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.fab).performClick();
        assertEquals(View.GONE, settings.getVisibility());
        assertEquals(View.GONE, logout.getVisibility());
        // Closing the fab opens nothing, so the queue is empty once the settings intent has been
        // taken.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
