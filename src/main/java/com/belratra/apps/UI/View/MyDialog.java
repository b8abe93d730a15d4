/*
 * Wraps a title-less Dialog around the dialog_my layout. builder creates the dialog and view and
 * must come first, since every setter looks up its widget in that view. The icon and the message
 * become visible only when set, and the colour arguments are colour resource ids resolved through
 * the context. Each setter returns this, so calls chain ahead of show.
 */
package com.belratra.apps.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belratra.apps.R;

/**
 * A message dialog with an optional icon and message and one button; its setters chain.
 */
public class MyDialog {
    private final Context context;
    private Dialog dialog;
    private View view;

    public MyDialog(Context context) {
        this.context = context;
    }

    public MyDialog builder() {
        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView; Android rejects window
        // feature requests after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, R.layout.dialog_my, null);
        dialog.setContentView(view);
        return this;
    }

    public MyDialog setIcon(Drawable icon) {
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        iv_icon.setImageDrawable(icon);
        iv_icon.setVisibility(View.VISIBLE);
        return this;
    }

    public MyDialog setTitle(String title) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    public MyDialog setMsg(String msg, int color) {
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);
        tv_msg.setTextColor(context.getResources().getColor(color));
        tv_msg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The button runs the listener, then closes the dialog.
     */
    public MyDialog setPositiveButton(String text, int color, final View.OnClickListener listener) {
        TextView tv_positive = view.findViewById(R.id.tv_positive);
        tv_positive.setText(text);
        tv_positive.setTextColor(context.getResources().getColor(color));
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so a button set here needs a listener.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
