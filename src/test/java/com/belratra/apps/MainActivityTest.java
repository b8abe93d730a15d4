/*
 * Checks MainActivity's bottom bar. The activity opens with only the home fragment added. tv_mall
 * adds a second fragment and hides the first, and tv_home shows home again and hides the mall.
 * tv_shen_fen and tv_update start ShenFenActivity and UpdateActivity.
 */
package com.belratra.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belratra.apps.UI.Main.Home.HomeFragment;
import com.belratra.apps.UI.Main.Home.ShenFenActivity;
import com.belratra.apps.UI.Main.Home.UpdateActivity;
import com.belratra.apps.UI.Main.MainActivity;
import com.belratra.apps.UI.Main.Publication.PublicationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class MainActivityTest extends AppTest {
    @Test
    public void opensOnHomeAndTheBarSwitchesTabsAndOpensBothIdentityScreens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, tabs.size());
        assertTrue(tabs.get(0) instanceof HomeFragment);
        // The marquee's first line is read right after setup with no wait, so it must already be
        // set when the tab is built.
        assertEquals("张小姐刚刚购买了示例干洗品牌商品", ((TextView) tabs.get(0).requireView().findViewById(R.id.tv_marquee)).getText().toString());

        activity.findViewById(R.id.tv_mall).performClick();
        // The mall fragment is not listed straight after the tap, so the looper runs until the
        // manager lists two fragments.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        Fragment mall = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(mall instanceof PublicationFragment);
        // Switching tabs hides the other fragment rather than removing it, so the home fragment
        // from the earlier list is still there and hidden.
        assertTrue(mall.isVisible() && tabs.get(0).isHidden());

        activity.findViewById(R.id.tv_home).performClick();
        waitFor(() -> tabs.get(0).isVisible() && mall.isHidden());

        activity.findViewById(R.id.tv_shen_fen).performClick();
        // Each identity entry starts its own screen directly, with no dialog in between.
        assertEquals(ShenFenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_update).performClick();
        assertEquals(UpdateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
