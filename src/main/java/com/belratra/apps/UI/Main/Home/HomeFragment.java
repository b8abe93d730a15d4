/*
 * Builds the home screen: an image banner, a scrolling text marquee, eight category tiles and a
 * two-column grid of list items, each of which opens another activity when tapped. initView finds
 * the views, loads fixed images, fills the marquee, sets up the banner and grid in initAdapter,
 * then starts two OkHttp requests. Each request parses its JSON with Gson on OkHttp's background
 * thread and posts the result to the banner or grid. initAdapter must therefore run before the
 * requests. downData is shared between the grid's data load and its click listener, which reads
 * item ids from it by position.
 */
package com.belratra.apps.UI.Main.Home;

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
import com.belratra.apps.Adapter.HomeDownAdapter;
import com.belratra.apps.NetWork.respond.BannerData;
import com.belratra.apps.NetWork.respond.HomeData;
import com.belratra.apps.R;
import com.belratra.apps.UI.Basic.BasicFragment;
import com.belratra.apps.UI.Main.Publication.ChangJiaInfoActivity;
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

public class HomeFragment extends BasicFragment {

    private Banner banner;
    private RecyclerView rv_down_item;
    private ScrollTextView tv_marquee;
    /**
     * Marquee lines, cleared and refilled on each initView so a recreated view does not show them
     * twice.
     */
    private ArrayList<String> textData = new ArrayList<>();
    private HomeDownAdapter downAdapter;

    /**
     * Items currently shown in the grid, in adapter order; only the main-thread Runnable in
     * getHomeData replaces them.
     */
    private ArrayList<HomeData.DataBean.ListBean> downData = new ArrayList<>();
    /**
     * Icons of the eight category tiles, each loaded from a fixed image address in initView; the
     * tiles around them take the clicks, not these images.
     */
    private ImageView iv_pic_1;
    private ImageView iv_pic_2;
    private ImageView iv_pic_3;
    private ImageView iv_pic_4;
    private ImageView iv_pic_5;
    private ImageView iv_pic_6;
    private ImageView iv_pic_7;
    private ImageView iv_pic_8;
    private ImageView iv_home_down;

    /**
     * Fetches the banner pictures asynchronously with a new client per call. A network failure, an
     * HTTP error code or a reply without a data object each end in a toast showing the error text.
     */
    private void getHomeBannerData() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("http://buyerapi.shop.example/wap/home/getPictures/APP")
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so it is consumed whether or not the
                // reply succeeded.
                String json = response.body().string();
                Type type = new TypeToken<BannerData>() {
                }.getType();//自定义的类
                // An error status or a reply without data is shown as a failed request.
                BannerData bannerData = response.isSuccessful() ? new Gson().fromJson(json, type) : null;
                if (bannerData == null || bannerData.getData() == null) {
                    onFailure(call, new IOException(response.toString()));
                    return;
                }
                // Only each entry's picture address is kept, in server order, and that is the
                // order in which the banner shows them.
                final ArrayList<String> imgData = new ArrayList<>();
                for (BannerData.DataBean.ListBean listBean : bannerData.getData().getList()) {
                    imgData.add(listBean.getPicUrl());
                }
                // Views may only be touched on the main thread, so the banner update is posted
                // there, through the banner: a banner no longer on screen takes no update.
                banner.post(new Runnable() {
                    @Override
                    public void run() {
                        banner.setImages(imgData);
                        banner.start();
                    }
                });
            }
        });
    }

    /**
     * 底部列表数据
     */
    private void getHomeData() {

        // Requests the first page of twenty items. The paging values are fixed in the address, so
        // no later page is loaded here.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("http://buyerapi.shop.example/wap/home/getGuessYouLikeList?pageNum=1&pageSize=20")
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Type type = new TypeToken<HomeData>() {
                }.getType();//自定义的类
                // Same rule as the banner: a non-successful reply, or one with no data object, is
                // passed to onFailure as an IOException.
                HomeData homeData = response.isSuccessful() ? new Gson().fromJson(json, type) : null;
                if (homeData == null || homeData.getData() == null) {
                    onFailure(call, new IOException(response.toString()));
                    return;
                }
                // The adapter drives a RecyclerView, so the new data is handed over on the main
                // thread, through the grid: a grid no longer on screen takes no update.
                rv_down_item.post(new Runnable() {
                    @Override
                    public void run() {
                        // downData now holds this page, which the click listener in initAdapter
                        // indexes by adapter position. The list and the adapter must therefore
                        // hold the same items in the same order.
                        downData.clear();
                        downData.addAll(homeData.getData().getList());
                        downAdapter.setDatas(downData);
                    }
                });
            }
        });
    }

    /**
     * Runs before the two requests in initView, because their callbacks use banner and
     * downAdapter, which must already be set up.
     */
    private void initAdapter() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.isAutoPlay(true);
        // Auto-play moves to the next picture every 3000 ms, that is, every three seconds.
        banner.setDelayTime(3000);
        banner.setOffscreenPageLimit(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every banner position goes to the fragment's onClick with the banner view, so
                // all pictures open the same page through the R.id.banner case.
                onClick(banner);
            }
        });

        //底部
        rv_down_item.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        downAdapter = new HomeDownAdapter(getActivity(), new HomeDownAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // position comes from the adapter and indexes downData directly. This works only
                // while getHomeData keeps the same list in both.
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("id", downData.get(position).getId()));
            }
        });
        rv_down_item.setAdapter(downAdapter);
    }

    /**
     * Lets the banner draw each image through Glide. path is whatever was passed to setImages,
     * here a picture address string.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        // All eight tiles send clicks to this fragment's onClick, which picks the target by view
        // id.
        rootView.findViewById(R.id.ll_1).setOnClickListener(this);
        rootView.findViewById(R.id.ll_2).setOnClickListener(this);
        rootView.findViewById(R.id.ll_3).setOnClickListener(this);
        rootView.findViewById(R.id.ll_4).setOnClickListener(this);
        rootView.findViewById(R.id.ll_5).setOnClickListener(this);
        rootView.findViewById(R.id.ll_6).setOnClickListener(this);
        rootView.findViewById(R.id.ll_7).setOnClickListener(this);
        rootView.findViewById(R.id.ll_8).setOnClickListener(this);
        banner = rootView.findViewById(R.id.banner);
        iv_home_down = rootView.findViewById(R.id.iv_home_down);
        rv_down_item = rootView.findViewById(R.id.rv_down_item);
        tv_marquee = rootView.findViewById(R.id.tv_marquee);
        iv_pic_1 = rootView.findViewById(R.id.iv_pic_1);
        iv_pic_2 = rootView.findViewById(R.id.iv_pic_2);
        iv_pic_3 = rootView.findViewById(R.id.iv_pic_3);
        iv_pic_4 = rootView.findViewById(R.id.iv_pic_4);
        iv_pic_5 = rootView.findViewById(R.id.iv_pic_5);
        iv_pic_6 = rootView.findViewById(R.id.iv_pic_6);
        iv_pic_7 = rootView.findViewById(R.id.iv_pic_7);
        iv_pic_8 = rootView.findViewById(R.id.iv_pic_8);
        Glide.with(this).load("https://cdn.images.example/Public/api/images/canyin.png").into(iv_pic_1);
        Glide.with(this).load("https://cdn.images.example/Public/api/images/meirong.png").into(iv_pic_2);
        Glide.with(this).load("https://cdn.images.example/Public/api/images/jiaoyu.png").into(iv_pic_3);
        Glide.with(this).load("https://cdn.images.example/Public/api/images/jiafang.png").into(iv_pic_4);
        Glide.with(this).load("https://cdn.images.example/Public/api/images/muying.png").into(iv_pic_5);
        Glide.with(this).load("https://cdn.images.example/Public/api/images/ganxi.png").into(iv_pic_6);
        Glide.with(this).load("https://cdn.images.example/Public/api/images/jiudian.png").into(iv_pic_7);
        Glide.with(this).load("https://cdn.images.example/Public/api/images/fuwu.png").into(iv_pic_8);
        Glide.with(this).load("http://oss.service.example/manager/e37bc50e-3f05-4953-976a-3eb0e888f71e.png").into(iv_home_down);

        textData.clear();
        textData.add("张小姐刚刚购买了示例干洗品牌商品");
        textData.add("王先生2小时前购买了示例快餐品牌商品");
        textData.add("李先生4小时前购买了示例饮品品牌商品");
        textData.add("陈小姐6小时前购买了示例外语培训品牌商品");
        tv_marquee.setList(textData);
        tv_marquee.startScroll();
        // Order matters: the banner and adapter are configured before the requests whose callbacks
        // post into them.
        initAdapter();
        getHomeBannerData();
        getHomeData();
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Each tile opens the same activity with a title and a fixed numeric id, and the banner
        // opens a detail page with an address and title. Any other view returns before
        // startActivity, so intent is always set when it is reached.
        Intent intent;
        switch (view.getId()) {
            case R.id.banner:
                intent = new Intent(getActivity(), DetailsActivity.class).putExtra("url", "http://www.service.example/h5/h5-assurance/assurance.html").putExtra("title", "服务保障");
                break;
            case R.id.ll_1:
                intent = new Intent(getActivity(), ChangJiaInfoActivity.class).putExtra("title", "餐饮").putExtra("id", 593);
                break;
            case R.id.ll_2:
                intent = new Intent(getActivity(), ChangJiaInfoActivity.class).putExtra("title", "美容").putExtra("id", 691);
                break;
            case R.id.ll_3:
                intent = new Intent(getActivity(), ChangJiaInfoActivity.class).putExtra("title", "进口").putExtra("id", 650);
                break;
            case R.id.ll_4:
                intent = new Intent(getActivity(), ChangJiaInfoActivity.class).putExtra("title", "家纺").putExtra("id", 819);
                break;
            case R.id.ll_5:
                intent = new Intent(getActivity(), ChangJiaInfoActivity.class).putExtra("title", "母婴").putExtra("id", 772);
                break;
            case R.id.ll_6:
                intent = new Intent(getActivity(), ChangJiaInfoActivity.class).putExtra("title", "干洗").putExtra("id", 752);
                break;
            case R.id.ll_7:
                intent = new Intent(getActivity(), ChangJiaInfoActivity.class).putExtra("title", "生鲜").putExtra("id", 786);
                break;
            case R.id.ll_8:
                intent = new Intent(getActivity(), ChangJiaInfoActivity.class).putExtra("title", "炒货").putExtra("id", 612);
                break;
            default:
                return;

        }
        startActivity(intent);

    }

    /**
     * Nothing is reloaded when the fragment is shown again; data is fetched only from initView.
     */
    @Override
    public void reShow() {

    }
}
