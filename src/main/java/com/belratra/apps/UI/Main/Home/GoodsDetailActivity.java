/*
 * onCreate picks where the goods comes from. When the starting intent has a name extra, show draws
 * the name, money and pic list at once. Otherwise getDetail fetches the goods by the id extra on
 * an OkHttp thread, parses it with Gson and posts the first row to the UI thread for show. A
 * failed request only toasts the error.
 */
package com.belratra.apps.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belratra.apps.Adapter.ImageScrollAdapter;
import com.belratra.apps.NetWork.respond.ShangPingData;
import com.belratra.apps.R;
import com.belratra.apps.UI.Basic.BasicActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A goods' pictures, name and price: from the extras name, money and pic, or, given only an id,
 * from the goods server's detail of that goods.
 */
public class GoodsDetailActivity extends BasicActivity {
    private TextView tv_name;
    private TextView tv_money;
    private ViewPager vp_pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        findViewById(R.id.iv_back).setOnClickListener(this);
        setBarHeight();
        setBlackTextStatusBar(false);
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        tv_name = findViewById(R.id.tv_name);
        tv_money = findViewById(R.id.tv_money);
        vp_pic = findViewById(R.id.vp_pic);
        // The name extra alone picks the extras path; money defaults to 0 when absent, so a name
        // without money shows ￥0.
        if (getIntent().hasExtra("name")) {
            show(getIntent().getStringExtra("name"), "" + getIntent().getIntExtra("money", 0), getIntent().getStringArrayListExtra("pic"));
        } else {
            // A missing id extra is sent as -1.
            getDetail(getIntent().getIntExtra("id", -1));
        }
    }

    private void show(String name, String money, ArrayList<String> pics) {
        tv_name.setText(name);
        tv_money.setText("￥" + money);
        vp_pic.setAdapter(new ImageScrollAdapter(this, pics));
    }

    private void getDetail(int id) {
        // The goods id goes into the query string, and each call builds a fresh client.
        Request request = new Request.Builder().get().url("http://api.goods.example/wap/goods/goods/getGoodsDetail?goodsId=" + id).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on OkHttp's thread, so parsing happens here and only the view update
                // is posted to the UI thread; the detail arrives as one row under data.list.
                final ShangPingData.DataBean.ListBean goods = new Gson().fromJson(response.body().string(), ShangPingData.class).getData().getList().get(0);
                final ArrayList<String> pics = new ArrayList<>();
                // The detail carries one picture, so the pager gets a one-item list.
                pics.add(goods.getOriginal());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(goods.getGoodsName(), goods.getMoney(), pics);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
