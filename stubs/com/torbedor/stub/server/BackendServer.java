// Stand-in for the app's HTTP server (the company's server cannot be had here): a small working server
// on loopback that answers the calls this module makes from the records in backend-data.json.
// Alone: mvn -q compile exec:java -Dexec.mainClass=com.torbedor.stub.server.BackendServer [-Dtorbedor.port=PORT]
package com.torbedor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class BackendServer {
    private final JsonObject data;

    private BackendServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                BackendServer.class.getResourceAsStream("backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Starts the server on 127.0.0.1 at that port (0: any free port). */
    public static HttpServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.route(server, "/trade/billing/asset_amount", q -> backend.data.get("asset"));
        backend.route(server, "/usercenter/short_story/privilege/info", q -> backend.data.get("vip"));
        backend.route(server, "/trade/record/pay_list", q -> backend.byCursor("doubi", q, q.get("month")));
        backend.route(server, "/trade/record/voucher_pay_list", q -> backend.byCursor("douquan", q, null));
        backend.route(server, "/bookstore/short_story/read/union_record", q -> backend.byCursor("read_records", q, null));
        backend.route(server, "/trade/record/buy_vip_list", q -> backend.byPage("vip_orders", q, false));
        backend.route(server, "/trade/record/consume_list", q -> backend.byPage("consume", q, true));
        backend.route(server, "/bookstore/short_story/bookshelf/update", backend::shelfUpdate);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.getInteger("torbedor.port", 8765));
        System.out.println("backend stand-in on http://localhost:" + server.getAddress().getPort());
    }

    /** Answers {code:0, body} for a request that has a user; code 1 and no body for one without. */
    private void route(HttpServer server, String path, Function<Map<String, String>, JsonElement> body) {
        server.createContext(path, exchange -> {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            query.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JsonObject answer = new JsonObject();
            if (query.get("usr") == null || query.get("usr").isEmpty()) {
                answer.addProperty("code", 1);
                answer.addProperty("msg", "usr is missing");
            } else {
                answer.addProperty("code", 0);
                answer.addProperty("msg", "");
                answer.add("body", body.apply(query));
            }
            reply(exchange, answer.toString());
        });
    }

    /** Rows after last_id (all for 0) of the month and before, at most size; last_id -1 when none are left. */
    private JsonObject byCursor(String table, Map<String, String> q, String month) {
        JsonArray rows = data.getAsJsonArray(table);
        long lastId = Long.parseLong(q.getOrDefault("last_id", "0"));
        int size = Integer.parseInt(q.getOrDefault("size", "10"));
        JsonArray list = new JsonArray();
        boolean left = false;
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            long id = row.get("id").getAsLong();
            boolean inMonth = month == null || row.get("month").getAsString().compareTo(month) <= 0;
            if ((lastId == 0 || id > lastId) && inMonth && lastId != -1) {
                if (list.size() == size) {
                    left = true;
                    break;
                }
                list.add(row);
            }
        }
        JsonObject body = new JsonObject();
        JsonObject last = list.size() > 0 ? list.get(list.size() - 1).getAsJsonObject() : null;
        body.addProperty("last_id", left && last != null ? last.get("id").getAsLong() : -1);
        body.addProperty("month", last != null && last.has("month") ? last.get("month").getAsString() : month);
        body.add("list", list);
        return body;
    }

    /** Page page (from 1) of size rows, with the page count. */
    private JsonObject byPage(String table, Map<String, String> q, boolean textPageInfo) {
        JsonArray rows = data.getAsJsonArray(table);
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int size = Integer.parseInt(q.getOrDefault("size", "10"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) {
            list.add(rows.get(i));
        }
        int total = (rows.size() + size - 1) / size;
        JsonObject info = new JsonObject();
        String[] names = textPageInfo ? new String[]{"current_page", "page_size"} : new String[]{"page", "size"};
        int[] values = {page, size, total};
        for (int i = 0; i < 3; i++) {
            String name = i < 2 ? names[i] : "total_page";
            if (textPageInfo) {
                info.addProperty(name, String.valueOf(values[i]));
            } else {
                info.addProperty(name, values[i]);
            }
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        body.add("page_info", info);
        return body;
    }

    /** An entry for each requested id that the server knows. */
    private JsonObject shelfUpdate(Map<String, String> q) {
        JsonObject known = data.getAsJsonObject("collections");
        JsonObject body = new JsonObject();
        for (String id : q.getOrDefault("ids", "").split(",")) {
            if (known.has(id)) {
                body.add(id, known.get(id));
            }
        }
        return body;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
