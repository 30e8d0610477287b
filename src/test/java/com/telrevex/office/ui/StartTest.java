/*
 * Robolectric tests that start the launcher StartActivity, follow the Intent it fires into
 * MainActivity, and check the main screen. The first test checks the three tile grids, the three
 * shortcuts and switching between the three tab fragments. The second recreates MainActivity as a
 * rotation would and checks that the container still holds exactly three tabs with one visible.
 * Both tests depend on StartActivity starting MainActivity during setup(), and both use shownTiles
 * and fragment to read the screen.
 */
package com.telrevex.office.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrevex.office.R;
import com.telrevex.office.ui.activity.MainActivity;
import com.telrevex.office.ui.activity.login.StartActivity;
import com.telrevex.office.ui.fragment.MenuFragment;
import com.telrevex.office.ui.fragment.TaskFragment;
import com.telrevex.office.ui.fragment.WoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensToolsTabWhoseTabsSwitchToTasksAndMe() {
        // setup() runs create, start, resume and visible; if StartActivity starts nothing in that
        // time, getNextStartedActivity gives null and the next line fails with a
        // NullPointerException.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from the Intent StartActivity sent means any extras it set reach
        // MainActivity as in the real launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Each count is checked twice, since shownTiles also asserts that every adapter item has a
        // laid-out child.
        assertEquals(6, shownTiles(main, R.id.rv_menu_pdf_to));
        assertEquals(6, shownTiles(main, R.id.rv_menu_to_pdf));
        assertEquals(5, shownTiles(main, R.id.rv_menu_file));
        for (int shortcut : new int[]{R.id.rl_take_photo, R.id.rl_scan_photo, R.id.rl_txt_to_pdf}) {
            assertTrue(main.findViewById(shortcut).isShown());
        }
        assertTrue(fragment(main, MenuFragment.class).isVisible());

        // fragment() throws when a type is absent, so the following assertFalse also proves that
        // MenuFragment stays added and is only hidden.
        main.findViewById(R.id.tv_tab_task).performClick();
        assertTrue(fragment(main, TaskFragment.class).isVisible());
        assertFalse(fragment(main, MenuFragment.class).isVisible());

        main.findViewById(R.id.tv_tab_wo).performClick();
        assertTrue(fragment(main, WoFragment.class).isVisible());
        assertFalse(fragment(main, TaskFragment.class).isVisible());
    }

    @Test
    public void theMainScreenRecreatedAsOnRotationHoldsOneSetOfTabs() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        // recreate() destroys and rebuilds the activity; the fragment manager restores the saved
        // fragments, so re-adding the tabs unconditionally would leave six in fl_main, and the
        // count below would catch that.
        controller.recreate();
        MainActivity main = controller.get();
        main.findViewById(R.id.tv_tab_task).performClick();
        int tabs = 0;
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments inside fl_main count as tabs, so fragments without a view container
            // are ignored.
            if (fragment.getId() == R.id.fl_main) {
                tabs++;
                shown += fragment.isVisible() ? 1 : 0;
            }
        }
        assertEquals(3, tabs);
        assertEquals(1, shown);
        assertTrue(fragment(main, TaskFragment.class).isVisible());
    }

    private static int shownTiles(MainActivity main, int grid) {
        RecyclerView recyclerView = main.findViewById(grid);
        // getChildCount counts only attached item views, so this fails if the grid lays out fewer
        // rows than the adapter holds.
        assertEquals(recyclerView.getAdapter().getItemCount(), recyclerView.getChildCount());
        return recyclerView.getChildCount();
    }

    /**
     * Searches only the activity's top-level fragments, not child fragments, and returns the first
     * instance of type it finds.
     */
    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
