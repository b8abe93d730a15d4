package com.belratra.apps.UI.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A one-line text that shows the lines of its list in turn, every three seconds, and starts over
 * after the last.
 */
public class ScrollTextView extends TextView {
    private ArrayList<String> list = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!list.isEmpty()) {
                setText(list.get(index++ % list.size()));
            }
            removeCallbacks(this);
            postDelayed(this, 3000);
        }
    };

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public void startScroll() {
        index = 0;
        next.run();
    }
}
