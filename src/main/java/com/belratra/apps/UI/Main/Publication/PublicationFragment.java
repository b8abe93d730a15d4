/*
 * Builds a storefront page with an image carousel, a scrolling line of two fixed strings, a
 * three-column grid of picked goods and a two-column grid of recommended goods. initView finds the
 * views, starts the text scroll and sets up the carousel and both adapters in initAdapter. It then
 * starts three independent background requests. Each reply is parsed with Gson and checked, then
 * moved to the UI thread by posting to a view before the shared lists and adapters change. Tapping
 * a goods cell in either grid opens the goods detail screen with the name, the price and a
 * one-item picture list rather than an id.
 */
package com.belratra.apps.UI.Main.Publication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belratra.apps.Adapter.HomeTopAdapter;
import com.belratra.apps.Adapter.TuiJianAdapter;
import com.belratra.apps.NetWork.respond.BannerPubData;
import com.belratra.apps.NetWork.respond.ItemData;
import com.belratra.apps.NetWork.respond.TuiJianData;
import com.belratra.apps.R;
import com.belratra.apps.UI.Basic.BasicFragment;
import com.belratra.apps.UI.Main.Home.GoodsDetailActivity;
import com.belratra.apps.UI.View.ScrollTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PublicationFragment extends BasicFragment {

    private Banner banner;
    private RecyclerView rv_item;
    private ScrollTextView tv_marquee;
    private ArrayList<String> textData=new ArrayList<>();
    private TuiJianAdapter downAdapter;
    private ArrayList<TuiJianData.DataBean>downData=new ArrayList<>();
    private ArrayList<ItemData.DataBean> itemData=new ArrayList<>();
    private HomeTopAdapter topAdapter;
    private ImageView iv_home_down;
    private RecyclerView rv_down_item;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_publication, null);
        banner = view.findViewById(R.id.banners);
        rv_item = view.findViewById(R.id.rv_item);
        iv_home_down = view.findViewById(R.id.iv_home_down);
        rv_down_item = view.findViewById(R.id.rv_down_item);
        tv_marquee = view.findViewById(R.id.tv_marquee);
        // textData is a field, so it is emptied before these two lines each time initView runs.
        textData.clear();
        textData.add("最强年货开始疯抢了？");
        textData.add("爱她就送给美丽动人的她");
        tv_marquee.setList(textData);
        tv_marquee.startScroll();
        // initAdapter must run before the three requests start: their reply handlers call
        // topAdapter and downAdapter, and the banner gets its image loader there.
        initAdapter();
        getHomeBannerData();
        getHomeItemData();
        getHomeData();
        return view;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void reShow() {

    }
    /**
     * Fetches the carousel entries and turns each relative image path into a full URL by prefixing
     * the catalog host, so an image path "a.jpg" becomes the host followed by "a.jpg". A failed
     * request ends in a toast and leaves the carousel unchanged.
     */
    private void getHomeBannerData() {

        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder request = new Request.Builder();
        request.get();
        request.url("http://catalog.example//api/common/banner");
        okHttpClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Type type = new TypeToken<BannerPubData>() {
                }.getType();
                // An error status or a reply without data is shown as a failed request.
                BannerPubData bannerData = response.isSuccessful() ? new Gson().fromJson(json, type) : null;
                if (bannerData == null || bannerData.getData() == null) {
                    onFailure(call, new IOException(response.toString()));
                    return;
                }
                // bannerList is built on the background thread and is handed to the banner only
                // inside the posted runnable.
                ArrayList<String> bannerList = new ArrayList<>();
                for (BannerPubData.DataBean data : bannerData.getData()) {
                    bannerList.add("http://catalog.example//"+data.getImage());
                }
                // Posted through the banner: a banner no longer on screen takes no update.
                banner.post(new Runnable() {
                    @Override
                    public void run() {
                        banner.setImages(bannerList);
                        banner.start();
                    }
                });

            }
        });
    }
    /**
     * Connects the banner library to Glide: the banner passes each entry of bannerList as path,
     * and Glide loads that URL into the slide's image view.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
    /**
     * Sets up the carousel and both grids before any data arrives. The grids get their lists
     * later, through setDatas, from the request handlers.
     */
    private void initAdapter(){
        banner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        banner.setBannerStyle(1);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置预加载界面个数
        banner.setOffscreenPageLimit(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        rv_down_item.setLayoutManager(new GridLayoutManager(getActivity(),2));
        downAdapter = new TuiJianAdapter(getActivity(), new TuiJianAdapter.OnItemClickListener() {
            @Override
            public void onClick(int p, View view) {
                // p indexes downData, the list handed to downAdapter. The detail screen gets the
                // name, the price as "money" and a one-item "pic" list holding the full thumbnail
                // URL.
                ArrayList<String> data = new ArrayList<>();
                data.add("http://catalog.example//"+downData.get(p).getThumbnailimage());
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("name",downData.get(p).getName())
                        .putExtra("money",downData.get(p).getPrice())
                        .putExtra("pic",data));
            }
        });
        rv_down_item.setAdapter(downAdapter);
        rv_item.setLayoutManager(new GridLayoutManager(getActivity(),3));
        topAdapter = new HomeTopAdapter(getActivity(), new HomeTopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int p, View view) {
                // Works like the lower grid's click, but p indexes itemData, the filtered list
                // shown by topAdapter.
                ArrayList<String> data = new ArrayList<>();
                data.add("http://catalog.example//"+itemData.get(p).getThumbnailimage());
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("name",itemData.get(p).getName())
                        .putExtra("money",itemData.get(p).getPrice())
                        .putStringArrayListExtra("pic",data));
            }
        });
        rv_item.setAdapter(topAdapter);
    }
    /**
     * Loads the goods list and keeps, in reply order, only the goods whose name contains one of
     * three fixed substrings; a reply in which no name matches leaves the top grid empty. It uses
     * the same endpoint as getHomeData, which parses the same reply as TuiJianData without
     * filtering.
     */
    private void getHomeItemData(){
            OkHttpClient okHttpClient = new OkHttpClient();
            Request.Builder request = new Request.Builder();
            request.get();
            request.url("http://catalog.example//api/mall/goods");
        okHttpClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Type type = new TypeToken<ItemData>() {}.getType();
                ItemData shopData = response.isSuccessful() ? new Gson().fromJson(json, type) : null;
                if (shopData == null || shopData.getData() == null) {
                    onFailure(call, new IOException(response.toString()));
                    return;
                }
                // The filtered list is built off the UI thread in a local list, so itemData is
                // touched only inside the posted runnable.
                ArrayList<ItemData.DataBean> data=new ArrayList<>();
                for (ItemData.DataBean dataBean : shopData.getData()) {
                   // A name matching more than one substring is still added once, because the
                   // three checks are joined with ||.
                   if (dataBean.getName().contains("西装")||dataBean.getName().contains("\u788e\u82b1\u9542")||dataBean.getName().contains("方领")){
                       data.add(dataBean);
                   }
                }
                rv_item.post(new Runnable() {
                    @Override
                    public void run() {
                        // itemData is shared with the adapter, so it is replaced on the UI thread,
                        // and a second call adds no duplicates.
                        itemData.clear();
                        itemData.addAll(data);
                        topAdapter.setDatas(itemData);
                    }
                });
            }
        });
    }
    /**
     * Loads the recommended goods for the two-column grid and replaces downData with the whole
     * reply, unfiltered. On failure a toast is shown and downData keeps its earlier contents.
     */
    private void getHomeData(){
            OkHttpClient okHttpClient = new OkHttpClient();
            Request.Builder request = new Request.Builder();
            request.get();
            request.url("http://catalog.example//api/mall/goods");
        okHttpClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Type type = new TypeToken<TuiJianData>() {
                }.getType();
                // As in the other two requests, a non-success status skips parsing and is reported
                // through onFailure with the response's description.
                TuiJianData tuiJianData = response.isSuccessful() ? new Gson().fromJson(json, type) : null;
                if (tuiJianData == null || tuiJianData.getData() == null) {
                    onFailure(call, new IOException(response.toString()));
                    return;
                }
                rv_down_item.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaced on the UI thread like itemData.
                        downData.clear();
                        downData.addAll(tuiJianData.getData());
                        downAdapter.setDatas(downData);
                    }
                });
            }
        });
    }
}
