/*
 * Checks the home screen's three tabs and one home entry. shownPage idles the main looper, asserts
 * that there are exactly three pages with at most one not hidden, and returns that page's class.
 * Clicking a tab shows its fragment. After the READ_MEDIA permissions are granted, the video entry
 * starts ResourceActivity with resourceType 2.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import flc.ast.activity.ResourceActivity;
import flc.ast.fragment.DecompressFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.TextIdentificationFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The one page not hidden, which must be the only one whose tab is selected. */
    private static Class<?> shownPage(HomeActivity activity) {
        // Fragment transactions committed by a tab click run on the main looper, so idling first
        // makes the hidden flags current.
        shadowOf(Looper.getMainLooper()).idle();
        Class<?> shown = null;
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        for (Fragment page : pages) {
            if (!page.isHidden()) {
                // A second visible page fails here, because shown is already set.
                assertEquals(null, shown);
                shown = page.getClass();
            }
        }
        return shown;
    }

    @Test
    public void startsOnHomeSwitchesTabsAndOpensAnEntry() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(HomeFragment.class, shownPage(activity));
        assertTrue(activity.mDataBinding.tvTabHome.isSelected());

        activity.mDataBinding.tvTabText.performClick();
        assertEquals(TextIdentificationFragment.class, shownPage(activity));
        activity.mDataBinding.tvTabDecompress.performClick();
        assertEquals(DecompressFragment.class, shownPage(activity));
        // Selecting another tab clears the home tab's selected state.
        assertFalse(activity.mDataBinding.tvTabHome.isSelected());
        activity.mDataBinding.tvTabHome.performClick();
        assertEquals(HomeFragment.class, shownPage(activity));

        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        activity.findViewById(R.id.tvHomeVideo).performClick();
        assertEquals(ResourceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // resourceType is a static field, so the test reads the value the entry set directly.
        assertEquals(2, ResourceActivity.resourceType);
    }
}
