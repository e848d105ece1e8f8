/*
 * Answers paths under /car/ on the loopback address with a JSON object holding code 20 and that
 * path's data, read from stub_data.json at construction. Info returns the in-memory record, and
 * save copies each top-level field of the posted object into it, replacing any field of the same
 * name. Options gives the brands, one brand's series or one series' models, chosen by type and
 * code; a code that matches nothing gives an empty list, and an unknown path gets a 404.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's API server: a small HTTP server on this machine that answers
 * MineService's calls from stub_data.json beside it. The car record is kept in memory, and a save
 * merges the submitted fields into it.
 */
public class StubApiServer {

    private final JsonObject data;
    private final JsonObject record;
    private final HttpServer server;

    public StubApiServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(StubApiServer.class.getResourceAsStream("stub_data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        record = data.getAsJsonObject("record");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/car/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonElement answer = answer(exchange);
                JsonObject result = new JsonObject();
                result.addProperty("code", 20);
                result.add("data", answer);
                byte[] bytes = result.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }

    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public JsonObject record() {
        return record;
    }

    public void stop() {
        server.stop(0);
    }

    private JsonElement answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
        }
        switch (exchange.getRequestURI().getPath()) {
            case "/car/info":
                return record;
            case "/car/provinces":
                return list(data.getAsJsonArray("provinces"));
            case "/car/plateTypes":
                return list(data.getAsJsonArray("plateTypes"));
            case "/car/brandModels":
                return list(data.getAsJsonArray("brandModels"));
            case "/car/options":
                return options(query.get("type"), query.get("code"));
            case "/car/save":
                try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> field : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                        record.add(field.getKey(), field.getValue());
                    }
                }
                return JsonNull.INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Type "10": the brands; "20": the series of the brand with that brand code; "30": the models
     * of the series with that series code.
     */
    private JsonElement options(String type, String code) {
        JsonArray brands = data.getAsJsonArray("brands");
        if ("10".equals(type)) {
            return list(brands);
        }
        if ("20".equals(type)) {
            return list(children(brands, "brandCode", code, "series"));
        }
        JsonArray series = new JsonArray();
        for (JsonElement brand : brands) {
            series.addAll(brand.getAsJsonObject().getAsJsonArray("series"));
        }
        return "30".equals(type) ? list(children(series, "seriesCode", code, "models")) : null;
    }

    private static JsonArray children(JsonArray parents, String codeName, String code, String childrenName) {
        for (JsonElement parent : parents) {
            JsonObject object = parent.getAsJsonObject();
            if (object.get(codeName).getAsString().equals(code)) {
                return object.getAsJsonArray(childrenName);
            }
        }
        return new JsonArray();
    }

    private static JsonObject list(JsonArray items) {
        JsonObject listData = new JsonObject();
        listData.add("list", items);
        return listData;
    }
}
