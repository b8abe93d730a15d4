/*
 * Shows one category's goods as a paged list that can be sorted by tabs, pulled to refresh and
 * extended by load-more, and opens a goods detail screen on tap. The category id and title come
 * from the starting intent. Each load goes through getInfo, which sends the page number held in
 * index and the sort key held in selectName, appends the reply to data and hands data to the
 * adapter. Tab taps, refresh and load-more share index, selectName, data and isPriceAsc, and each
 * path that goes back to page 1 clears data first. initAdapeter must run before the first getInfo,
 * because the reply handler uses the adapter.
 */
package com.belratra.apps.UI.Main.Publication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belratra.apps.Adapter.XiangMuAdapter;
import com.belratra.apps.NetWork.respond.ShangPingData;
import com.belratra.apps.R;
import com.belratra.apps.UI.Basic.BasicActivity;
import com.belratra.apps.UI.Main.Home.GoodsDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ChangJiaInfoActivity extends BasicActivity {
    /**
     * Category id read from the intent extra "id". It is -1 when the extra is missing, and that
     * value is then sent as categoryId unchanged.
     */
    private int id;
    private TextView tv_title;
    private RecyclerView rv_content;
    private SmartRefreshLayout srf_content;
    private XiangMuAdapter adapter;
    private ArrayList<ShangPingData.DataBean.ListBean> data = new ArrayList<>();

    /**
     * Sent as pageNum. It starts at 1 and grows by 1 on each load-more, for example 1, 2, 3.
     */
    private int index = 1;

    private TextView tv_zonghe;
    private TextView tv_xiaoliang;
    private TextView tv_jiage;
    private ImageView iv_jiage;
    private TextView tv_shangp;
    private LinearLayout ll_item;
    /**
     * Sort key of the active tab, reused by refresh and load-more so that later pages keep the
     * same order. It is empty for the first tab and on the first load.
     */
    private String selectName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_jia_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_jiage).setOnClickListener(this);
        tv_zonghe = this.findViewById(R.id.tv_zonghe);
        tv_xiaoliang = this.findViewById(R.id.tv_xiaoliang);
        tv_jiage = this.findViewById(R.id.tv_jiage);
        iv_jiage = this.findViewById(R.id.iv_jiage);
        tv_shangp = this.findViewById(R.id.tv_shangp);
        ll_item = this.findViewById(R.id.ll_item);

        tv_zonghe.setOnClickListener(this);
        tv_xiaoliang.setOnClickListener(this);
        tv_shangp.setOnClickListener(this);


        setBarHeight();
        setBlackTextStatusBar(false);
        id = getIntent().getIntExtra("id", -1);
        String title = getIntent().getStringExtra("title");
        tv_title = findViewById(R.id.tv_title);
        rv_content = findViewById(R.id.rv_content);
        srf_content = findViewById(R.id.srf_content);
        tv_title.setText(title);
        initAdapeter();
        getInfo(index, "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each of these three tabs resets the list and page through initSizeView, highlights
            // itself, stores its key in selectName so refresh and load-more reuse it, and fetches
            // page 1 with that key.
            case R.id.tv_zonghe:
                initSizeView();
                tv_zonghe.setTextColor(getResources().getColor(R.color.colorAccent));
                selectName = "";
                // Sort tabs start again at page 1; initSizeView has reset index.
                getInfo(index, "");
                break;
            case R.id.tv_xiaoliang:
                initSizeView();
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.colorAccent));
                selectName = "buynum_desc";
                getInfo(index, "buynum_desc");
                break;
            case R.id.tv_shangp:
                initSizeView();
                tv_shangp.setTextColor(getResources().getColor(R.color.colorAccent));
                selectName = "newGoods_asc";
                getInfo(index, "newGoods_asc");
                break;
            case R.id.ll_jiage:
                // The price tab does its own reset instead of calling initSizeView, so isPriceAsc
                // keeps its value and repeated taps alternate price_asc, price_desc, price_asc,
                // with the arrow following.
                data.clear();
                tv_zonghe.setTextColor(getResources().getColor(R.color.black));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.black));
                tv_shangp.setTextColor(getResources().getColor(R.color.black));
                tv_jiage.setTextColor(getResources().getColor(R.color.colorAccent));
                // Because initSizeView resets isPriceAsc to false, the first price tap after another
                // tab always sorts ascending.
                isPriceAsc = !isPriceAsc;
                Glide.with(this).load(isPriceAsc ? getResources().getDrawable(R.drawable.ic_arrow_up) : getResources().getDrawable(R.drawable.ic_arrow_down_coloa)).into(iv_jiage);
                String str = "";
                if (isPriceAsc) {
                    //升序
                    str = "price_asc";
                } else {
                    //降序
                    str = "price_desc";
                }
                selectName = str;
                // index is reset here directly, since initSizeView was not called on this path.
                index = 1;
                getInfo(index, str);
                break;
        }
    }

    /**
     * Direction of the price sort. It is false until the price tab is first tapped, and
     * initSizeView sets it back to false.
     */
    private boolean isPriceAsc;

    /**
     * Fetches one page of ten goods for the category and appends it to data, so page 2 appears
     * after page 1 rather than in place of it. For example, index 2 with sort "buynum_desc" asks
     * for pageNum=2&pageSize=10&categoryId=<id>&sort=buynum_desc. The parameter index shadows the
     * field, so the field is not changed here. Loading is shown before the call and dismissed on
     * success or on failure.
     */
    private void getInfo(int index, String sort) {
        showLoading();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder request = new Request.Builder();
        request.get();
        request.url("http://api.goods.example/wap/goods/goods/getGoodsList?pageNum=" + index + "&pageSize=10&categoryId=" + id + "&keyword=&sort=" + sort);
        okHttpClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
                dismissLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The callback runs on an OkHttp background thread, and the body is read once into
                // a string before parsing.
                String json = response.body().string();
                Type type = new TypeToken<ShangPingData>() {
                }.getType();
                // An error status or a reply without data is shown as a failed request.
                ShangPingData shangPingData = response.isSuccessful() ? new Gson().fromJson(json, type) : null;
                if (shangPingData == null || shangPingData.getData() == null) {
                    onFailure(call, new IOException(response.toString()));
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // data is shared with the adapter, so it changes on the UI thread only.
                        data.addAll(shangPingData.getData().getList());
                        // ll_item is visible only while the list is still empty after this page is
                        // added, for example when page 1 returns no goods.
                        ll_item.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.setDatas(data);
                        dismissLoading();
                    }
                });
            }
        });
    }

    private void initAdapeter() {
        srf_content.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        srf_content.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page.
                index = index + 1;
                getInfo(index, selectName);
                // finishLoadMore(1000) closes the footer after 1000 ms whether or not the request
                // has finished; finishRefresh below does the same for the header.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again at page 1, and load-more goes on from there.
                data.clear();
                index = 1;
                getInfo(index, selectName);
                refreshLayout.finishRefresh(1000);
            }
        });
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XiangMuAdapter(this, new XiangMuAdapter.OnItemClickListener() {
            @Override
            public void onClick(int p, View view) {
                // p is the tapped position in the adapter, which shows the same list as data, so
                // data.get(p) is that row's goods. Only its goods id is passed on, as "id".
                startActivity(new Intent(ChangJiaInfoActivity.this, GoodsDetailActivity.class).putExtra("id", data.get(p).getGoodsId()));
            }
        });
        rv_content.setAdapter(adapter);
    }

    /**
     * Clears the list, starts again at page 1, resets every tab to black, points the price arrow
     * down and resets the price direction.
     */
    private void initSizeView(){
        data.clear();
        index = 1;
        tv_zonghe.setTextColor(getResources().getColor(R.color.black));
        tv_xiaoliang.setTextColor(getResources().getColor(R.color.black));
        tv_jiage.setTextColor(getResources().getColor(R.color.black));
        Glide.with(this).load(getResources().getDrawable(R.drawable.ic_arrow_down)).into(iv_jiage);
        tv_shangp.setTextColor(getResources().getColor(R.color.black));
        isPriceAsc = false;
    }
}
