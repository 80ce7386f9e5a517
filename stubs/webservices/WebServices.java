package webservices;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's web services, which can't be reached from here: one small HTTP server,
 * fed from data.json beside it, that answers by the file name at the end of the request path and
 * never by host. Point the app's calls at it with http.proxyHost/http.proxyPort.
 * <ul>
 * <li>apple_inc_local_ads_services.php (POST packagename): the promoted apps other than that one</li>
 * <li>apple_downloads_user.php (POST packagename): counts the calls per package, answers the count</li>
 * <li>category_list.php?app=: the active categories of that app</li>
 * <li>video_list.php?keyword=: the videos whose title holds the keyword, in any case</li>
 * <li>icons/*.png: the promoted apps' icons</li>
 * </ul>
 */
public class WebServices {
    private static HttpServer server;
    private static JsonObject data;
    private static final Map<String, Integer> downloads = new HashMap<>();

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        data = new Gson().fromJson(new InputStreamReader(
                WebServices.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", WebServices::handle);
        server.start();
    }

    /** How many returning-user pings this package has sent. */
    public static synchronized int downloads(String packageName) {
        return downloads.getOrDefault(packageName, 0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        params.putAll(form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        byte[] body;
        String type = "application/json";
        switch (name) {
            case "apple_inc_local_ads_services.php":
                body = ads(params.get("packagename")).toString().getBytes(StandardCharsets.UTF_8);
                break;
            case "apple_downloads_user.php":
                body = String.valueOf(countDownload(params.get("packagename"))).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
                break;
            case "category_list.php":
                body = categories(params.get("app")).toString().getBytes(StandardCharsets.UTF_8);
                break;
            case "video_list.php":
                body = videos(params.get("keyword")).toString().getBytes(StandardCharsets.UTF_8);
                break;
            default:
                InputStream icon = name.endsWith(".png") ? WebServices.class.getResourceAsStream("icons/" + name) : null;
                if (icon == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                body = readAll(icon);
                type = "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static synchronized int countDownload(String packageName) {
        int count = downloads(packageName) + 1;
        downloads.put(packageName, count);
        return count;
    }

    private static JsonObject ads(String packageName) {
        JsonArray apps = new JsonArray();
        for (JsonElement app : data.getAsJsonArray("apps")) {
            if (!app.getAsJsonObject().get("package_name").getAsString().equals(packageName)) {
                apps.add(app);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", apps.size() > 0 ? 1 : 0);
        answer.add("data", apps);
        return answer;
    }

    private static JsonObject categories(String app) {
        JsonArray found = new JsonArray();
        for (JsonElement category : data.getAsJsonArray("categories")) {
            JsonObject fields = category.getAsJsonObject();
            if (fields.get("app_id").getAsString().equals(app) && "1".equals(fields.get("status").getAsString())) {
                found.add(category);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", found.size() > 0 ? "1" : "0");
        answer.addProperty("message", found.size() > 0 ? "ok" : "No categories found");
        answer.add("category", found);
        return answer;
    }

    private static JsonObject videos(String keyword) {
        JsonArray found = new JsonArray();
        String wanted = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        for (JsonElement video : data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT).contains(wanted)) {
                found.add(video);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("item", found);
        if (found.size() == 0) {
            answer.addProperty("msg", "No videos found");
        }
        return answer;
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
