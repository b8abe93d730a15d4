/*
 * Stand-in for the shop's servers (buyerapi.shop.example, api.goods.example, catalog.example and the
 * picture hosts), which can't be had here: a small HTTP server on 127.0.0.1:80 that computes every
 * answer the app asks for from the goods catalogue in stubs/server/catalogue.json. stubs/hosts points
 * the app's host names at it (-Djdk.net.hosts.file).
 */
package shop;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ShopServer {
    private static final String PICTURES = "http://oss.service.example/";
    private static HttpServer server;
    private static JsonObject catalogue;

    /** Starts the server once; a second call while it runs does nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", ShopServer::answer);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        // the app writes "//" in some paths, which a URI reads as the start of a host name
        String path = exchange.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        switch (path) {
            case "/wap/home/getPictures/APP":
                JsonArray slides = new JsonArray();
                for (JsonElement banner : catalogue.getAsJsonArray("banners")) {
                    slides.add(object("picUrl", PICTURES + banner.getAsString()));
                }
                body.add("data", object("list", slides));
                break;
            case "/wap/home/getGuessYouLikeList":
                body.add("data", object("list", rows(page(goods(), query), "id")));
                break;
            case "/wap/goods/goods/getGoodsList":
                List<JsonObject> found = goods().stream()
                        .filter(g -> g.get("category").getAsString().equals(query.get("categoryId")))
                        .filter(g -> g.get("name").getAsString().contains(query.getOrDefault("keyword", "")))
                        .collect(Collectors.toList());
                sort(found, query.getOrDefault("sort", ""));
                body.add("data", object("list", rows(page(found, query), "goodsId")));
                break;
            case "/wap/goods/goods/getGoodsDetail":
                body.add("data", object("list", rows(goods().stream()
                        .filter(g -> g.get("id").getAsString().equals(query.get("goodsId"))).collect(Collectors.toList()), "goodsId")));
                break;
            case "/api/common/banner":
                JsonArray images = new JsonArray();
                for (JsonElement banner : catalogue.getAsJsonArray("banners")) {
                    images.add(object("image", banner.getAsString()));
                }
                body.add("data", images);
                break;
            case "/api/mall/goods":
                JsonArray mall = new JsonArray();
                for (JsonObject g : goods()) {
                    JsonObject item = object("name", g.get("name").getAsString());
                    item.addProperty("thumbnailimage", g.get("picture").getAsString());
                    item.add("price", g.get("price"));
                    item.add("quantity_sold", g.get("sold"));
                    item.add("crossed_price", g.get("crossed"));
                    mall.add(item);
                }
                body.add("data", mall);
                break;
            default:
                send(exchange, "image/png", picture(path));
                return;
        }
        send(exchange, "application/json;charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static List<JsonObject> goods() {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement g : catalogue.getAsJsonArray("goods")) {
            goods.add(g.getAsJsonObject());
        }
        return goods;
    }

    /** buynum_desc: most sold first; newGoods_asc: newest first; price_asc, price_desc; else catalogue order. */
    private static void sort(List<JsonObject> goods, String sort) {
        Comparator<JsonObject> sold = Comparator.comparingInt(g -> g.get("sold").getAsInt());
        Comparator<JsonObject> listed = Comparator.comparing(g -> g.get("listed").getAsString());
        Comparator<JsonObject> price = Comparator.comparingInt(g -> g.get("price").getAsInt());
        switch (sort) {
            case "buynum_desc":
                goods.sort(sold.reversed());
                break;
            case "newGoods_asc":
                goods.sort(listed.reversed());
                break;
            case "price_asc":
                goods.sort(price);
                break;
            case "price_desc":
                goods.sort(price.reversed());
                break;
        }
    }

    /** Page pageNum (from 1) of pageSize goods. */
    private static List<JsonObject> page(List<JsonObject> goods, Map<String, String> query) {
        int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        int from = Math.min(goods.size(), (Integer.parseInt(query.getOrDefault("pageNum", "1")) - 1) * size);
        return goods.subList(from, Math.min(goods.size(), from + size));
    }

    /** Goods rows as the app's lists read them, the goods' id under idName. */
    private static JsonArray rows(List<JsonObject> goods, String idName) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject row = object("original", PICTURES + g.get("picture").getAsString());
            row.add(idName, g.get("id"));
            row.add("goodsName", g.get("name"));
            row.add("buyCount", g.get("sold"));
            row.addProperty("money", g.get("price").getAsString());
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject object(String name, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof JsonElement) {
            object.add(name, (JsonElement) value);
        } else {
            object.addProperty(name, value.toString());
        }
        return object;
    }

    /** A 64 by 64 picture in one colour, which follows from its path. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = path.hashCode() | 0x404040;
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
