// Stand-in for the shop's HTTP server, which can't be had here: it answers TempAction's requests
// from shop.json beside it, on this machine. The tests start it.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {

    /** Each request's path and form, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final JsonObject data;
    private final HttpServer server;

    public ShopServer() throws IOException {
        data = new JsonParser().parse(Files.readString(Paths.get("stubs/server/shopserver/shop.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app/", this::handle);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(5);
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                form.put(field[0], URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        requests.add(path + " " + form);
        byte[] body = answer(path, form.getOrDefault("sueid", ""), form.getOrDefault("province", ""))
                .toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject answer(String path, String sueid, String province) {
        JsonObject reply = new JsonObject();
        if (path.contains("Count") && sueid.isEmpty()) {
            reply.addProperty("msg", "缺少参数 sueid");
        } else if (!sueid.isEmpty() && !data.getAsJsonArray("users").contains(new JsonPrimitive(sueid))) {
            reply.addProperty("msg", "用户不存在");
        } else {
            reply.add("result", result(path, sueid, province));
        }
        reply.addProperty("flag", reply.has("msg") ? 0 : 1);
        return reply;
    }

    private JsonElement result(String path, String sueid, String province) {
        JsonObject result = new JsonObject();
        if (path.equals("public/banner/findBanner.htm")) {
            return data.get("banners");
        } else if (path.equals("public/goods/getList.htm")) {
            // Goods with no province are sold everywhere; no province asked for lists all.
            JsonArray goods = new JsonArray();
            for (JsonElement item : data.getAsJsonArray("goods")) {
                String sold = item.getAsJsonObject().get("province").getAsString();
                if (sold.isEmpty() || province.isEmpty() || sold.equals(province)) {
                    goods.add(item);
                }
            }
            result.add("categories", data.get("categories"));
            result.add("categoryGoodsList", goods);
        } else {
            // The user's unread messages, or all the user's orders (orders carry no read mark).
            int total = 0;
            for (JsonElement item : data.getAsJsonArray(path.contains("Message") ? "messages" : "orders")) {
                JsonObject entry = item.getAsJsonObject();
                if (entry.get("sueid").getAsString().equals(sueid) && !(entry.has("read") && entry.get("read").getAsBoolean())) {
                    total++;
                }
            }
            result.addProperty("total", String.valueOf(total));
        }
        return result;
    }
}
