/*
 * Opens the two detail screens straight from intents and checks what they show. start points the
 * given intent at the screen's class and runs the activity through setup. GoodsDetailActivity is
 * tried once with name, money and picture list in the extras and once with only an id, when its
 * name, price and picture come from the goods server. DetailsActivity must show its title and pass
 * its url to the WebView.
 */
package com.belratra.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belratra.apps.UI.Main.Home.DetailsActivity;
import com.belratra.apps.UI.Main.Home.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

public class DetailScreensTest extends AppTest {
    /**
     * setClass replaces any component already on the intent, so callers pass only extras.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void goodsDetailFromExtras() throws Exception {
        ArrayList<String> pic = new ArrayList<>(Collections.singletonList("http://catalog.example//goods/16.png"));
        // money is an int extra, and the screen shows it after a ￥ sign, so 1280 becomes ￥1280.
        GoodsDetailActivity activity = start(GoodsDetailActivity.class, new Intent().putExtra("name", "意式羊毛西装").putExtra("money", 1280).putExtra("pic", pic));
        assertEquals("意式羊毛西装", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥1280", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.vp_pic);
        // The pager holds one page for each picture, here one, and its image loads on another
        // thread, so the looper runs until a drawable is set.
        waitFor(() -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goodsDetailFromAnIdAsksTheGoodsServer() throws Exception {
        // With only an id the name stays empty until the reply arrives, so the test waits for any
        // text before it checks the name.
        GoodsDetailActivity activity = start(GoodsDetailActivity.class, new Intent().putExtra("id", 17));
        TextView name = activity.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("碎花镂空连衣裙", name.getText().toString());
        assertEquals("￥239", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.vp_pic);
        waitFor(() -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void detailsShowsTheTitleAndLoadsTheUrl() {
        DetailsActivity activity = start(DetailsActivity.class, new Intent().putExtra("url", "http://www.service.example/h5/h5-assurance/assurance.html").putExtra("title", "服务保障"));
        assertEquals("服务保障", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView page = activity.findViewById(R.id.wv_content);
        // Robolectric's WebView shadow records the last url passed to loadUrl without fetching it.
        assertEquals("http://www.service.example/h5/h5-assurance/assurance.html", shadowOf(page).getLastLoadedUrl());
    }
}
