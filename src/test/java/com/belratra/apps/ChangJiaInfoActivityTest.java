/*
 * Drives the category goods screen, opened with a title and an id, against the shop server that
 * AppTest starts before each test. open builds the activity through setup and keeps its list and
 * its refresh layout. showing then runs the main looper until the adapter holds the expected
 * number of rows and the refresh layout is no longer opening, and binds every row to text. The
 * tests cover a first page of ten, load-more adding two rows, the sort taps and refresh going back
 * to ten rows, the empty view for id 612, and the toasts for a refused connection and a 503 reply.
 */
package com.belratra.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.UI.Main.Home.GoodsDetailActivity;
import com.belratra.apps.UI.Main.Publication.ChangJiaInfoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import shop.ShopServer;

public class ChangJiaInfoActivityTest extends AppTest {
    private ChangJiaInfoActivity activity;
    private RecyclerView list;
    private SmartRefreshLayout refresh;

    /**
     * Each call builds a new activity and replaces all three fields, so a second open in one test
     * reads the new screen.
     */
    private void open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangJiaInfoActivity.class).putExtra("title", "餐饮").putExtra("id", id);
        activity = Robolectric.buildActivity(ChangJiaInfoActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_content);
        refresh = activity.findViewById(R.id.srf_content);
    }

    /**
     * The count alone is not enough: in priceSortsUpThenDown the list holds ten rows before and
     * after each tap, so the wait also needs the layout to leave its opening state before the rows
     * are read.
     */
    private List<String> showing(int count) throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() == count && !refresh.getState().isOpening);
        return rows(list);
    }

    @Test
    public void showsTheCategoryAndOpensATappedGoods() throws Exception {
        open(593);
        assertEquals("餐饮", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Each row's words are joined with "|" (name, paid count, price), and the expected price
        // text ends in a space as the row binds it.
        assertEquals("招牌牛肉面|320人付款|￥28 ", showing(10).get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_item).getVisibility());

        // The second row shown is expected to open GoodsDetailActivity with goods id 2.
        list.getChildAt(1).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(2, goods.getIntExtra("id", 0));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndASortTabOrARefreshStartsAgainAtPageOne() throws Exception {
        open(593);
        showing(10);
        // The expected count of 12 means that the next page adds two rows after the first ten.
        refresh.autoLoadMore();
        assertEquals("豆浆油条早餐|880人付款|￥9 ", showing(12).get(11));

        // Tapping tv_xiaoliang reloads from page one, so the count falls back to ten and the goods
        // that was row 11 now leads.
        activity.findViewById(R.id.tv_xiaoliang).performClick();
        assertEquals("豆浆油条早餐|880人付款|￥9 ", showing(10).get(0));
        refresh.autoLoadMore();
        assertEquals("酸菜鱼套餐|95人付款|￥68 ", showing(12).get(11));

        // A refresh keeps the chosen sort: the same goods still leads, and load-more reaches
        // twelve rows again.
        refresh.autoRefresh();
        assertEquals("豆浆油条早餐|880人付款|￥9 ", showing(10).get(0));
        refresh.autoLoadMore();
        showing(12);
    }

    @Test
    public void priceSortsUpThenDown() throws Exception {
        open(593);
        showing(10);
        // ll_jiage switches direction on each tap: the first tap puts the ￥9 goods first, the
        // second the ￥88 one.
        activity.findViewById(R.id.ll_jiage).performClick();
        assertEquals("豆浆油条早餐|880人付款|￥9 ", showing(10).get(0));
        activity.findViewById(R.id.ll_jiage).performClick();
        assertEquals("麻辣香锅双人餐|150人付款|￥88 ", showing(10).get(0));
    }

    @Test
    public void aCategoryWithNoGoodsShowsTheEmptyView() throws Exception {
        open(612);
        // Id 612 gives no goods, so the wait is on ll_item turning visible, not on a row count.
        waitFor(() -> activity.findViewById(R.id.ll_item).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRequestOrAnErrorReplyShowsItsErrorAndEndsTheLoading() throws Exception {
        // With the server stopped the request fails, and the toast must name ConnectException once
        // the loading dialog has closed.
        ShopServer.stop();
        open(593);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));

        // A latch already at zero lets the replacement answer at once with 503, and the test's
        // second toast must carry that code.
        replaceShop(503, new CountDownLatch(0));
        open(593);
        waitFor(() -> ShadowToast.shownToastCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("code=503"));
    }
}
