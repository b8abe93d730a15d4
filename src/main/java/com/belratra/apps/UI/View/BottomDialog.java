/*
 * Builds a bottom sheet from the dialog_bottom layout and shows it through SelectDialog, which
 * pins it to the bottom edge at full width. builder must run before any setter or show, since it
 * creates both the view and the dialog they use. Each setter fills one of the three fixed labels
 * and returns this for chaining.
 */
package com.belratra.apps.UI.View;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belratra.apps.R;

/**
 * A list of up to three choices across the bottom of the screen. A choice runs its listener, if it
 * has one, and closes the dialog.
 */
public class BottomDialog {
    private final Context context;
    private SelectDialog dialog;
    private View view;

    public BottomDialog(Context context) {
        this.context = context;
    }

    public BottomDialog builder() {
        view = View.inflate(context, R.layout.dialog_bottom, null);
        dialog = new SelectDialog(context, view);
        return this;
    }

    public BottomDialog setOneButton(String text, View.OnClickListener listener) {
        return setButton(R.id.tv_one, text, listener);
    }

    public BottomDialog setTwoButton(String text, View.OnClickListener listener) {
        return setButton(R.id.tv_two, text, listener);
    }

    public BottomDialog setThreeButton(String text, View.OnClickListener listener) {
        return setButton(R.id.tv_three, text, listener);
    }

    /**
     * Setting the same button again replaces both its text and its click handler.
     */
    private BottomDialog setButton(int id, String text, final View.OnClickListener listener) {
        TextView button = view.findViewById(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the choice then only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
