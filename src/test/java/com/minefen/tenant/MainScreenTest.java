/*
 * Checks MainActivity built from the sign-in intent: its title, the scan button and which tab
 * fragment is shown while the first-entry teach overlays walk through the landlord, bills and me
 * tabs. Each overlay's "got it" click moves the screen to the next tab before the next overlay
 * appears. A second build with the same intent must show no overlay, so the first-entry state
 * survives between activity instances.
 */
package com.minefen.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.fragment.TeachBillFragment;
import com.minefen.tenant.fragment.TeachLandlordFragment;
import com.minefen.tenant.fragment.TeachMeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The main screen: its tabs, titles and scan button, and the teach overlays of the first entry. */
public class MainScreenTest extends ServerTestBase {

    /**
     * Set by the test before any helper runs; the helpers dereference it.
     */
    private MainActivity main;

    private String title() {
        return ((TextView) main.findViewById(R.id.tv_middle_text)).getText().toString();
    }

    private boolean scanShown() {
        return main.findViewById(R.id.tv_right_text).getVisibility() == View.VISIBLE;
    }

    /** The tab whose fragment is shown in the container (the others are hidden). */
    private int shownTab() {
        // One marker view per tab fragment, indexed 0 landlord, 1 bills, 2 me. `isShown()` is true
        // only when the view and all its ancestors are visible, so a hidden fragment's marker
        // reads false.
        int[] marks = { R.id.iv_get_cards, R.id.bill_bill, R.id.me_setting };
        for (int i = 0; i < marks.length; i++) {
            if (main.findViewById(marks[i]).isShown()) {
                return i;
            }
        }
        return -1;
    }

    private Fragment overlay() {
        // Pending fragment transactions run on the main looper, so it is idled first; otherwise
        // the lookup could return the overlay that was just dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getFragmentManager().findFragmentById(R.id.mask_layout);
    }

    private void gotIt(Fragment teach) {
        // The click closes this overlay; the next one only appears once `overlay()` idles the
        // looper.
        teach.getView().findViewById(R.id.iv_got_it).performClick();
    }

    @Test
    public void firstEntryTeachesAcrossTabsThenTabsSwitchAndNextEntryTeachesNothing() {
        Intent intent = signIn(PHONE, PASSWORD);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("房东", title());
        assertTrue(scanShown());
        assertEquals(0, shownTab());

        // first entry: landlord → bills → me, each closed by its "got it"
        Fragment teach = overlay();
        assertTrue(teach instanceof TeachLandlordFragment);
        gotIt(teach);
        teach = overlay();
        assertTrue(teach instanceof TeachBillFragment);
        assertEquals("账单", title());
        assertEquals(1, shownTab());
        assertFalse(scanShown());
        gotIt(teach);
        teach = overlay();
        assertTrue(teach instanceof TeachMeFragment);
        assertEquals("我的", title());
        assertEquals(2, shownTab());
        gotIt(teach);
        assertNull(overlay());

        // the tabs switch fragments, titles and the scan button
        main.findViewById(R.id.tab_collect_rent).performClick();
        // The tab click posts a fragment transaction, so the looper must run before the title and
        // fragment checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("账单", title());
        assertEquals(1, shownTab());
        assertFalse(scanShown());
        main.findViewById(R.id.tab_house).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("房东", title());
        assertEquals(0, shownTab());
        assertTrue(scanShown());

        // the next entry shows no overlay
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertNull(overlay());
    }
}
