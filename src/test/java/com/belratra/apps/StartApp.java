/*
 * Builds MainActivity and waits until the goods grid has a row. It then prints the text of every
 * shown TextView in the window and draws the whole window into target/main.png. Native graphics
 * mode makes the draw produce real pixels.
 */
package com.belratra.apps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.UI.Main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): MainActivity in Robolectric against the shop's stand-in server; prints
 * the words on the screen and draws it to target/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.rv_down_item);
        // Only the first row is awaited, so images and later rows may still be loading when the
        // window is drawn.
        waitFor(() -> goods.getChildCount() > 0);
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's size, so the picture covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void print(View view) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden text is
        // left out, but the walk still goes through every child.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
