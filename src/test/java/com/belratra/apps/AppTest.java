package com.belratra.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

/**
 * Runs the app under Robolectric against the shop's stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** What crashed a thread of the app's, such as OkHttp's, during the test. */
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    private static HttpServer replacement;

    @Before
    public void startServer() throws Exception {
        crashes.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        ShopServer.start();
    }

    @After
    public void noThreadCrashed() {
        stopReplacement();
        assertEquals(Collections.emptyList(), crashes);
    }

    private static void stopReplacement() {
        if (replacement != null) {
            replacement.stop(0);
            replacement = null;
        }
    }

    /**
     * Puts a server in the shop's place until the test ends. It answers every request with code,
     * once gate is open, and an empty list where the home tab (data.list) or the mall tab (data)
     * reads one; it gives the paths that it has answered.
     */
    public static List<String> replaceShop(int code, CountDownLatch gate) throws IOException {
        ShopServer.stop();
        stopReplacement();
        List<String> answered = new CopyOnWriteArrayList<>();
        replacement = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        replacement.setExecutor(Executors.newCachedThreadPool());
        replacement.createContext("/", exchange -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            String path = exchange.getRequestURI().toString();
            byte[] body = (path.startsWith("/wap/") ? "{\"data\":{\"list\":[]}}" : "{\"data\":[]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            answered.add(path);
        });
        replacement.start();
        return answered;
    }

    /**
     * Runs the main looper, its clock going with the real one, until done holds: OkHttp and Glide
     * answer from their own threads.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until count requests under prefix have their answers, and for the app to take them. */
    public static void waitForAnswers(List<String> answered, String prefix, int count) throws InterruptedException {
        waitFor(() -> answered.stream().filter(path -> path.startsWith(prefix)).count() == count);
        Thread.sleep(500);
    }

    /** The words a view shows, "|" between two views' words. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> words = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) {
                words.add(child);
            }
        }
        return String.join("|", words);
    }

    /** Each row of a list as its adapter binds it, shown or not. */
    @SuppressWarnings("unchecked")
    public static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }
}
