package com.belratra.apps.UI.Basic;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.belratra.apps.R;

/**
 * Base of the app's screens: toasts from any thread, a status bar drawn over the screen's own
 * title bar, and one loading dialog.
 */
public abstract class BasicActivity extends FragmentActivity implements View.OnClickListener {
    private Dialog loading;

    /**
     * Network callbacks call this from OkHttp's threads, so the toast is posted to the UI thread.
     */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BasicActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lays the screen out under a transparent status bar and makes the screen's title bar taller by
     * the bar's height, so the title sits right below the bar on the title bar's own colour.
     */
    public void setBarHeight() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        View titleBar = (View) findViewById(R.id.tv_title).getParent();
        titleBar.getLayoutParams().height += height;
        titleBar.setPadding(0, height, 0, 0);
    }

    /**
     * Dark status-bar icons for a light bar when black is true, light icons otherwise.
     */
    public void setBlackTextStatusBar(boolean black) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }

    public void showLoading() {
        if (loading == null) {
            loading = new Dialog(this);
            loading.setContentView(new ProgressBar(this));
        }
        loading.show();
    }

    /**
     * Safe from OkHttp's threads too: Dialog.dismiss posts itself to the UI thread.
     */
    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
