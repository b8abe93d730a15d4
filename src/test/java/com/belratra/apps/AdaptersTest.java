/*
 * Robolectric tests of the app's list adapters. Each test feeds an adapter rows parsed with Gson
 * from small JSON strings, then lays the list out on a real activity through show. It then checks
 * the texts the rows display and the values that tap listeners report. The shared taps list
 * collects whatever each listener receives, so a test can assert both which taps happened and in
 * what order.
 */
package com.belratra.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.Adapter.ChangJiaAdapter;
import com.belratra.apps.Adapter.FenLieAdapter;
import com.belratra.apps.Adapter.FengGeAdapter;
import com.belratra.apps.Adapter.FengGeData;
import com.belratra.apps.Adapter.HuWaiAdapter;
import com.belratra.apps.Adapter.KongJianAdapter;
import com.belratra.apps.Adapter.News2Adapter;
import com.belratra.apps.Adapter.News3Adapter;
import com.belratra.apps.Adapter.News4Adapter;
import com.belratra.apps.Adapter.News5Adapter;
import com.belratra.apps.Adapter.NewsAdapter;
import com.belratra.apps.Adapter.NewsInfoAdapter;
import com.belratra.apps.Adapter.ShoppingAdapter;
import com.belratra.apps.NetWork.respond.FenLeiData;
import com.belratra.apps.NetWork.respond.FlowData;
import com.belratra.apps.NetWork.respond.KongJianData;
import com.belratra.apps.NetWork.respond.PaiXuData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AdaptersTest extends AppTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity; show
     * replaces its content each time it is called.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each listener appends what it receives here, in tap order.
     */
    private final List<Object> taps = new ArrayList<>();

    /** A list showing the adapter's rows on the screen. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The list is measured and laid out by hand at 480 by 10000 pixels, so its rows are bound
        // and attached as children without waiting for a frame; the tall height fits the few rows
        // each test uses.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        return list;
    }

    private static <T> T json(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    @Test
    public void brandsShowALetterHeaderOnTheFirstRowOfEachRunAndIndexTheirFirstLetters() {
        ChangJiaAdapter adapter = new ChangJiaAdapter(activity, (p, v) -> taps.add(p));
        // Before any data is set, a letter lookup gives -1.
        assertEquals(-1, adapter.getLetterPosition("A"));
        adapter.setDatas(json("[{title:'安踏',pinYin:'A'},{title:'阿迪',pinYin:'A'},{title:'百丽',pinYin:'B'}]", new TypeToken<ArrayList<PaiXuData>>() {}.getType()));
        RecyclerView list = show(adapter);
        // Only the first row of each pinYin run shows its letter header: 安踏 starts run A, 阿迪
        // continues it, and 百丽 starts B.
        assertEquals(Arrays.asList("A|安踏", "阿迪", "B|百丽"), visibleTexts(list));
        assertEquals(0, adapter.getLetterPosition("A"));
        // The lookup returns the first row of a letter's run: B starts at index 2, and C, which is
        // absent, gives -1.
        assertEquals(2, adapter.getLetterPosition("B"));
        assertEquals(-1, adapter.getLetterPosition("C"));
        // Tapping the third row's content area reports position 2.
        list.getChildAt(2).findViewById(R.id.ll_content).performClick();
        assertEquals(Arrays.asList(2), taps);
    }

    private static List<String> visibleTexts(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View header = list.getChildAt(i).findViewById(R.id.tv_index);
            String name = texts(list.getChildAt(i).findViewById(R.id.tv_name));
            // A row with a visible header reads as the header, a bar, then the name; a row with a
            // hidden header reads as the name alone.
            rows.add(header.getVisibility() == View.VISIBLE ? texts(header) + "|" + name : name);
        }
        return rows;
    }

    @Test
    public void imageGridsShowTheirPicturesAndReportATappedCard() throws Exception {
        FengGeData styles = json("{result:{commodityStyleInfo:[{'class':'casual',slipImage:'http://img.example/style.png'}]}}", FengGeData.class);
        assertEquals("casual", styles.getResult().getCommodityStyleInfo().get(0).getClassX());
        FengGeAdapter fengGe = new FengGeAdapter(activity, (p, v) -> taps.add("style " + p));
        fengGe.setDatas(styles.getResult().getCommodityStyleInfo());
        FenLieAdapter fenLie = new FenLieAdapter(activity, (p, v) -> taps.add("class " + p));
        fenLie.setDatas(json("[{image:'http://img.example/a.png'},{image:'http://img.example/b.png'}]",
                new TypeToken<ArrayList<FenLeiData.ResultBean.CommodityClassInfoBean>>() {}.getType()));
        KongJianAdapter kongJian = new KongJianAdapter(activity, (p, v) -> taps.add("space " + p));
        kongJian.setDatas(json("[{slipImage:'http://img.example/c.png'}]",
                new TypeToken<ArrayList<KongJianData.ResultBean.CategoryInfoBean>>() {}.getType()));

        for (RecyclerView.Adapter<?> adapter : Arrays.asList(fengGe, fenLie, kongJian)) {
            RecyclerView list = show(adapter);
            // Pictures load asynchronously, so the test waits until the last row's image has a
            // drawable before tapping it.
            waitFor(() -> ((ImageView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_pic)).getDrawable() != null);
            list.getChildAt(list.getChildCount() - 1).performClick();
        }
        // Each grid reports the tapped card's position under its own prefix: tapping the last of
        // one style, two classes and one space gives 0, 1 and 0.
        assertEquals(Arrays.asList("style 0", "class 1", "space 0"), taps);
    }

    @Test
    public void newsRowsShowRankChoiceAndPower() {
        NewsAdapter adapter = new NewsAdapter(activity, (p, v) -> taps.add(p));
        adapter.setDatas(json("[{name:'M416',index:'1',number:'90'},{name:'AWM',index:'2',number:'99'}]",
                new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType()));
        RecyclerView list = show(adapter);
        // Each row shows its index, name and number fields; the first row ends in 选择 and the
        // second in 详情.
        assertEquals(Arrays.asList("1|M416|威力：90|选择", "2|AWM|威力：99|详情"), rows(list));
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), taps);
    }

    @Test
    public void rankedRowsShowTheirRankAndReportBothTapTargets() {
        List<View> tapped = new ArrayList<>();
        News2Adapter adapter = new News2Adapter(activity, (p, v) -> {
            taps.add(p);
            tapped.add(v);
        });
        adapter.setData(json("[{name:'甲'},{name:'乙'}]", new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType()));
        RecyclerView list = show(adapter);
        View second = list.getChildAt(1);
        // The rank comes from the row's position: the second row starts with 2 although its JSON
        // carries no index.
        assertTrue(texts(second).startsWith("2|乙|"));
        second.findViewById(R.id.tv_pk).performClick();
        second.performClick();
        // The tv_pk button and the whole row both report the same position; only the view passed
        // tells them apart, as the assertSame checks show.
        assertEquals(Arrays.asList(1, 1), taps);
        assertSame(second.findViewById(R.id.tv_pk), tapped.get(0));
        assertSame(second, tapped.get(1));
    }

    @Test
    public void labelGroupsShowTheirLabelsAndReportATappedLabel() {
        ShoppingAdapter adapter = new ShoppingAdapter(activity, (id, name) -> taps.add(id + " " + name));
        ArrayList<FlowData.DataBean> groups = json("[{sname:'上装',child:[{id:'1',sname:'衬衫'},{id:'2',sname:'卫衣'}]},{sname:'下装',child:[{id:'3',sname:'长裤'}]}]",
                new TypeToken<ArrayList<FlowData.DataBean>>() {}.getType());
        adapter.setDatas(groups);
        RecyclerView list = show(adapter);
        // Each group row shows its name followed by its labels in order.
        assertEquals("上装|衬衫|卫衣", texts(list.getChildAt(0)));
        assertEquals("下装|长裤", texts(list.getChildAt(1)));
        RecyclerView labels = list.getChildAt(0).findViewById(R.id.rv_item);
        labels.getChildAt(1).performClick();
        // A label tap reports the child's id and name, not a position.
        assertEquals(Arrays.asList("2 卫衣"), taps);
    }

    @Test
    public void fixedRowAdaptersShowTheirLayouts() {
        // Adapters built with a null listener still bind their fixed layouts; each check only
        // looks for a view that the layout holds.
        assertNotNull(show(new HuWaiAdapter(activity, null)).getChildAt(0).findViewById(R.id.cl_tiyu));
        assertNotNull(show(new News3Adapter()).getChildAt(0).findViewById(R.id.tv_name_1));
        assertNotNull(show(new News4Adapter(activity, null)).getChildAt(0).findViewById(R.id.iv_pic));
        // With no data given, News5Adapter lays out nine rows.
        assertEquals(9, show(new News5Adapter()).getChildCount());
        assertNotNull(show(new NewsInfoAdapter(activity, null)).getChildAt(0).findViewById(R.id.tv_info));
    }
}
