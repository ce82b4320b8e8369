// Stand-in for the shop's HTTP server, which can't be had here: it answers TempAction's requests
// from shop.json beside it, on this machine. The tests start it.
package shopserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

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

    private static String field(String form, String name) {
        Matcher matcher = Pattern.compile("(^|&)" + name + "=([^&]*)").matcher(form);
        return matcher.find() ? URLDecoder.decode(matcher.group(2), StandardCharsets.UTF_8) : "";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String form = new String(exchange.getRequestBody().readAllBytes());
        String sueid = field(form, "sueid"), province = field(form, "province");
        JsonObject user = data.getAsJsonObject("users").getAsJsonObject(sueid);
        JsonObject reply = new JsonObject(), result = new JsonObject();
        reply.add("result", result);
        if (path.contains("Count") && sueid.isEmpty()) {
            reply.addProperty("msg", "缺少参数 sueid");
        } else if (!sueid.isEmpty() && user == null) {
            reply.addProperty("msg", "用户不存在");
        } else if (path.contains("Banner")) {
            reply.add("result", data.get("banners"));
        } else if (path.contains("Message")) {
            int unread = 0;
            for (JsonElement read : user.getAsJsonArray("messages")) {
                unread += read.getAsBoolean() ? 0 : 1;
            }
            result.addProperty("total", String.valueOf(unread));
        } else if (path.contains("Order")) {
            result.addProperty("total", String.valueOf(user.getAsJsonArray("orders").size()));
        } else {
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
        }
        reply.addProperty("flag", reply.has("msg") ? 0 : 1);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
