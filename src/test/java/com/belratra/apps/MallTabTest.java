/*
 * Checks the mall tab, reached by tapping tv_mall on MainActivity, against the shop server. The
 * first test waits for three banner pages, four rows in the name-filtered grid and 28 in the
 * all-goods list. It then checks their text and the extras that a tapped row hands to
 * GoodsDetailActivity. The second test detaches and reattaches the tab to build a new view, which
 * must list each goods once and not add to the old rows. It then checks that replies held back
 * until the screen is destroyed crash no thread.
 */
package com.belratra.apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratra.apps.UI.Main.Home.GoodsDetailActivity;
import com.belratra.apps.UI.Main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MallTabTest extends AppTest {
    @Test
    public void showsTheBannerTheNameGridAndAllGoodsAndOpensATappedOne() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_mall).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        View mall = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        // banners wraps a ViewPager as its first child.
        ViewPager banner = (ViewPager) ((ViewGroup) mall.findViewById(R.id.banners)).getChildAt(0);
        RecyclerView named = mall.findViewById(R.id.rv_item);
        RecyclerView all = mall.findViewById(R.id.rv_down_item);
        // The three lists load separately, and all three counts must hold at once before the test
        // goes on.
        waitFor(() -> banner.getChildCount() == 3 && named.getChildCount() == 4 && all.getChildCount() == 28);
        waitFor(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);

        // only names with 西装, 碎花镂 or 方领
        assertEquals(Arrays.asList("意式羊毛西装|1280", "碎花镂空连衣裙|239", "方领泡泡袖衬衫|159", "西装干洗熨烫|29"), rows(named));
        // This row shows ￥35, while the money extra handed on below for the same goods is 28.
        assertEquals("招牌牛肉面|320人付款|￥35 ", texts(all.getChildAt(0)));

        all.getChildAt(0).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The tab hands over the name, price and picture list and no id, so GoodsDetailActivity
        // takes its extras path, the one that goodsDetailFromExtras in DetailScreensTest covers.
        assertEquals("招牌牛肉面", goods.getStringExtra("name"));
        assertEquals(28, goods.getIntExtra("money", 0));
        assertEquals(Collections.singletonList("http://catalog.example//goods/1.png"), goods.getStringArrayListExtra("pic"));

        named.getChildAt(1).performClick();
        goods = shadowOf(activity).getNextStartedActivity();
        assertEquals("碎花镂空连衣裙", goods.getStringExtra("name"));
        assertEquals(239, goods.getIntExtra("money", 0));
    }

    @Test
    public void aNewViewOfTheTabListsEachGoodsOnceAndRepliesAfterTheScreenIsGoneAreDropped() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.tv_mall).performClick();
        FragmentManager tabs = screen.get().getSupportFragmentManager();
        waitFor(() -> tabs.getFragments().size() == 2);
        Fragment mall = tabs.getFragments().get(1);
        // Detaching and then attaching, each with commitNow, destroys and rebuilds the tab's view
        // at once while the fragment itself stays.
        tabs.beginTransaction().detach(mall).commitNow();
        tabs.beginTransaction().attach(mall).commitNow();
        RecyclerView named = mall.requireView().findViewById(R.id.rv_item);
        RecyclerView all = mall.requireView().findViewById(R.id.rv_down_item);
        waitFor(() -> named.getAdapter().getItemCount() > 0 && all.getAdapter().getItemCount() > 0);
        // These exact counts, the same as on the first view, show that the new view's lists were
        // not appended to the old rows.
        assertEquals(4, named.getAdapter().getItemCount());
        assertEquals(28, all.getAdapter().getItemCount());

        CountDownLatch gate = new CountDownLatch(1);
        // From here every reply waits at the gate, so the rebuilt view's requests are answered
        // only after the screen is destroyed.
        List<String> answered = replaceShop(200, gate);
        tabs.beginTransaction().detach(mall).commitNow();
        tabs.beginTransaction().attach(mall).commitNow();
        screen.pause().stop().destroy();
        gate.countDown();
        // Three requests under //api/ must be answered, plus half a second to settle, before
        // AppTest checks that no thread crashed.
        waitForAnswers(answered, "//api/", 3);
    }
}
