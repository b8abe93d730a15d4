/*
 * Collects a name, a phone number and a choice between two options picked on a snapping list in a
 * dialog, then confirms submission in another dialog. onClick handles the back button, the submit
 * button and the choice row. initScroll builds a new dialog each time it is called, with a
 * vertical list whose finished scrolls set textState. Confirming writes textState into the target
 * TextView, or the first option if no scroll has finished.
 */
package com.belratra.apps.UI.Main.Home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.Adapter.SelectAdapter;
import com.belratra.apps.R;
import com.belratra.apps.UI.Basic.BasicActivity;
import com.belratra.apps.UI.View.CenterLayoutManager;
import com.belratra.apps.UI.View.MyDialog;
import com.belratra.apps.UI.View.SelectDialog;

import java.util.ArrayList;

public class ShenFenActivity extends BasicActivity {
    private TextView tv_name;
    private TextView tv_title;
    private SelectDialog selectDialog;
    private RecyclerView rv_state;
    /**
     * Option picked by the last finished scroll in the open dialog; an empty value means none yet.
     */
    private String textState;
    private EditText ed_phone;
    private EditText ed_name;

    /**
     * Creates a new dialog, adapter, snap helper and scroll listener on every call. data needs at
     * least one entry, because confirming without scrolling reads data.get(0).
     */
    public void initScroll(final ArrayList<String> data, final TextView textView) {
        textState = "";
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_addr, null);
        rv_state = dialogView.findViewById(R.id.rv_state);
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, opening the dialog and pressing confirm without moving the list
                // sets the first option.
                textView.setText(!TextUtils.isEmpty(textState) ? textState : data.get(0));
                selectDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });
        selectDialog = new SelectDialog(this, dialogView);
        final SelectAdapter selectAdapter = new SelectAdapter(this, data);

        LinearLayoutManager layoutManager = new CenterLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        final LinearSnapHelper snapHelper = new LinearSnapHelper();
        // The snap helper throws if the list already has a fling listener, so any existing one is
        // cleared before attaching.
        rv_state.setOnFlingListener(null);
        //让recyclerview联动
        snapHelper.attachToRecyclerView(rv_state);
        //设置滚动监听
        rv_state.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set only when the list has actually moved, so reaching the idle state without
            // movement does not change the pick.
            boolean mScrolled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //这个地方得到的view基本是中间的那个
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    mScrolled = false;
                    // The snap helper's chosen view is the one it centers, so that view is taken
                    // as the pick.
                    View view = snapHelper.findSnapView(rv_state.getLayoutManager());
                    if (view == null) {
                        return;
                    }
                    RecyclerView.LayoutManager manager = rv_state.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                        //第一个可见的view的位置
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        //最后一个可见的view的位置
                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        //遍历判断取出的view是哪一个
                        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                            if (view.equals(linearLayoutManager.findViewByPosition(i))) {
                                textState = data.get(i - 1);
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0 || dy != 0) {
                    mScrolled = true;
                }
            }
        });


        rv_state.setLayoutManager(layoutManager);
        rv_state.setAdapter(selectAdapter);
        selectDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_down:
                String name = ed_name.getText().toString();
                String phone = ed_phone.getText().toString();
                // The choice row counts as empty while it still shows its placeholder text, so the
                // check compares that text.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || tv_name.getText().toString().equals("请选择")) {
                    showToast("请将资料填写完整");
                } else {
                    new MyDialog(ShenFenActivity.this).builder()
                            .setIcon(getDrawable(R.mipmap.ic_app_adt))
                            .setTitle("已提交，请稍后")
                            .setPositiveButton(getResourcesString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();

                                }
                            })
                            .show();
                }
                break;
            case R.id.ll_name:
                // A new two-option list is built on each tap. Its order sets the default, since
                // confirming without scrolling takes the first entry.
                ArrayList<String> data = new ArrayList<>();
                data.add("经销商");
                data.add("供货商");
                initScroll(data, tv_name);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_fen);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_down).setOnClickListener(this);
        findViewById(R.id.ll_name).setOnClickListener(this);
        setBarHeight();
        setBlackTextStatusBar(false);
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        ed_name = findViewById(R.id.ed_name);
        ed_phone = findViewById(R.id.ed_phone);
        tv_title.setText("身份认证");
    }
}
