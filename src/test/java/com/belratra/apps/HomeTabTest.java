/*
 * Checks the home tab of MainActivity against the shop server. Before each test, open builds the
 * activity, finds the goods grid and the ViewPager that is the banner's first child, and waits
 * until the grid shows twenty rows and the banner three pages. The tests check row text and loaded
 * images, that the marquee cycles, and that the shortcut, a goods row and a banner page each start
 * their screen with the expected extras. The last test checks that a 503 reply shows as a toast
 * and that replies reaching a destroyed screen crash no thread, which AppTest's after-step
 * asserts.
 */
package com.belratra.apps;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratra.apps.UI.Main.Home.DetailsActivity;
import com.belratra.apps.UI.Main.Home.GoodsDetailActivity;
import com.belratra.apps.UI.Main.MainActivity;
import com.belratra.apps.UI.Main.Publication.ChangJiaInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class HomeTabTest extends AppTest {
    private MainActivity activity;
    private RecyclerView goods;
    private ViewPager banner;

    @Before
    public void open() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        goods = activity.findViewById(R.id.rv_down_item);
        // The banner view wraps a ViewPager as its first child, and its pages are read from that
        // pager.
        banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> goods.getChildCount() == 20 && banner.getChildCount() == 3);
    }

    @Test
    public void showsTheBannerTheGuessYouLikeGridAndTheMarquee() throws Exception {
        assertEquals("招牌牛肉面|320人付款|￥28 ", texts(goods.getChildAt(0)));
        assertEquals("蚕丝被|60人付款|￥699 ", texts(goods.getChildAt(19)));
        // Images load on other threads, so the test waits until both the first banner page and the
        // first grid row hold a drawable.
        waitFor(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null
                && ((ImageView) goods.getChildAt(0).findViewById(R.id.iv_pic)).getDrawable() != null);

        // the marquee shows its four lines in turn, then starts over
        TextView marquee = activity.findViewById(R.id.tv_marquee);
        List<String> shown = new ArrayList<>();
        // There are five reads three seconds apart. Four distinct values, with the fifth read
        // equal to the first, mean reads one to four all differ and the cycle is four lines long.
        for (int i = 0; i < 5; i++) {
            shown.add(marquee.getText().toString());
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertEquals(4, new HashSet<>(shown).size());
        assertEquals(shown.get(0), shown.get(4));
    }

    @Test
    public void shortcutProductAndBannerOpenTheirScreens() {
        // ll_1 must open ChangJiaInfoActivity for id 593, the same title and id that
        // ChangJiaInfoActivityTest uses.
        activity.findViewById(R.id.ll_1).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangJiaInfoActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("餐饮", category.getStringExtra("title"));
        assertEquals(593, category.getIntExtra("id", 0));

        // The third grid row carries goods id 3.
        goods.getChildAt(2).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(3, product.getIntExtra("id", 0));

        banner.getChildAt(0).performClick();
        Intent assurance = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), assurance.getComponent().getClassName());
        assertEquals("http://www.service.example/h5/h5-assurance/assurance.html", assurance.getStringExtra("url"));
        assertEquals("服务保障", assurance.getStringExtra("title"));
    }

    @Test
    public void anErrorReplyIsShownAndRepliesAfterTheScreenIsGoneAreDropped() throws Exception {
        // Every request gets 503 at once, and the test waits for a second toast whose text must
        // name the code.
        replaceShop(503, new CountDownLatch(0));
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("code=503"));

        // This runs once with a good reply and once with an error reply, so that both paths are
        // checked against a destroyed screen.
        for (int code : new int[]{200, 503}) {
            CountDownLatch gate = new CountDownLatch(1);
            // The closed gate holds every reply until the screen has been paused, stopped and
            // destroyed.
            List<String> answered = replaceShop(code, gate);
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            gate.countDown();
            // This waits for two answered requests under /wap/ plus half a second for the app to
            // handle them. A crash on any thread then fails the test in AppTest's after-step.
            waitForAnswers(answered, "/wap/", 2);
        }
    }
}
