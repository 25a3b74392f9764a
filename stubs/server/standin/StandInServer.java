// Stand-in for the app's remote servers, for tests and runs only (not part of the app): a loopback HTTP
// server answering the tracking endpoints of lib_track's AdService and the app's own API (http/ApiService),
// keeping its users and their plots in memory. A WeChat code signs in once (a plain sign-in stand-in).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {
    /** What appReport/open answers as content; the fields of lib_track's SwitchBean. */
    public static class Switch {
        public volatile String value = "0";
        public volatile String splashStatus = "0";
        public volatile String reportStatus = "0";
        public volatile String reportIdStatus = "";
    }

    /** A request as received. */
    public static class Request {
        public final String method, path, body;
        public final Map<String, String> query;
        private final Headers headers;

        Request(String method, String path, Map<String, String> query, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** Header value, name matched case-insensitively; null if absent. */
        public String header(String name) {
            return headers.getFirst(name);
        }

        public JsonElement json() {
            return JsonParser.parseString(body);
        }
    }

    public interface Route {
        /** The answer, sent as JSON with status 200. */
        Object answer(Request request) throws Exception;
    }

    public final Switch trackSwitch = new Switch();
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final List<JsonObject> adReports = new CopyOnWriteArrayList<>();
    /** Signed-in users by their token. */
    private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    /** Saved plots by user id, newest first. */
    private final Map<String, List<JsonObject>> plots = new ConcurrentHashMap<>();
    private final AtomicInteger plotIds = new AtomicInteger();

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        route("POST", "/api/dataplatform/appReport/open", r -> reply(100, "success", trackSwitch));
        route("POST", "/api/dataplatform/appReport/ad", r -> {
            JsonElement body = r.json();
            if (body == null || !body.isJsonObject()) {
                return reply(400, "body is not a JSON object", null);
            }
            adReports.add(body.getAsJsonObject());
            return reply(100, "success", null);
        });
        route("POST", "/api/cm/wx/login", this::wxLogin);
        route("GET", "/api/cm/user/getInfo", r -> {
            Map<String, String> user = user(r);
            return user == null ? reply(2, "登录已失效", null) : reply(0, "success", user);
        });
        route("POST", "/api/cm/plot/saveRecord", this::saveRecord);
        route("GET", "/api/cm/plot/obtainRecord", r -> {
            List<JsonObject> mine = plots(user(r));
            return mine == null ? reply(2, "登录已失效", null) : reply(0, "success", mine);
        });
        route("DELETE", "/api/cm/plot/delRecord", r -> {
            List<JsonObject> mine = plots(user(r));
            if (mine == null) {
                return reply(2, "登录已失效", null);
            }
            return mine.removeIf(p -> p.get("id").getAsString().equals(r.query.get("plotId")))
                    ? reply(0, "success", null) : reply(1, "地块不存在", null);
        });
    }

    private Object wxLogin(Request r) {
        JsonElement code = r.json().getAsJsonObject().get("code");
        if (code == null || code.getAsString().isEmpty() || !usedCodes.add(code.getAsString())) {
            return reply(1, "微信授权码无效", null);
        }
        String id = String.valueOf(usedCodes.size());
        Map<String, String> user = new LinkedHashMap<>();
        user.put("userId", id);
        user.put("uuid", UUID.randomUUID().toString());
        user.put("nikeName", "微信用户" + id);
        user.put("iconPath", "");
        String token = UUID.randomUUID().toString();
        users.put(token, user);
        return reply(0, "success", Map.of("userId", id, "authorization", token));
    }

    /** Stores the body's plot fields (title, area, perimeter, coordinates, type, wide) with id, userId and createTime. */
    private Object saveRecord(Request r) {
        Map<String, String> user = user(r);
        JsonElement body = r.json();
        if (user == null) {
            return reply(2, "登录已失效", null);
        } else if (body == null || !body.isJsonObject()) {
            return reply(1, "地块数据无效", null);
        }
        JsonObject plot = body.getAsJsonObject().deepCopy();
        plot.addProperty("id", plotIds.incrementAndGet());
        plot.addProperty("userId", Integer.parseInt(user.get("userId")));
        plot.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        plots(user).add(0, plot);
        return reply(0, "success", null);
    }

    /** The user's plots, newest first; null without a user. */
    private List<JsonObject> plots(Map<String, String> user) {
        return user == null ? null : plots.computeIfAbsent(user.get("userId"), k -> new CopyOnWriteArrayList<>());
    }

    /** The user behind the request's token, or null. */
    private Map<String, String> user(Request r) {
        String token = r.header("Authorization");
        return token == null ? null : users.get(token);
    }

    /** The usual answer shape: code, message, content. */
    public static Map<String, Object> reply(int code, String message, Object content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("content", content);
        return m;
    }

    public final void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    public void setSwitch(String value, String splashStatus, String reportStatus, String reportIdStatus) {
        trackSwitch.value = value;
        trackSwitch.splashStatus = splashStatus;
        trackSwitch.reportStatus = reportStatus;
        trackSwitch.reportIdStatus = reportIdStatus;
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Every request received, oldest first. */
    public List<Request> getRequests() {
        return new ArrayList<>(requests);
    }

    /** The requests received on one path, oldest first (their headers through header(name)). */
    public List<Request> getRequests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.equals(path)) {
                found.add(r);
            }
        }
        return found;
    }

    public List<Request> getOpenRequests() {
        return getRequests("/api/dataplatform/appReport/open");
    }

    /** Bodies of the appReport/ad calls: adId, adSource, adType, ecpm. */
    public List<JsonObject> getAdReports() {
        return new ArrayList<>(adReports);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            Request request = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(), query,
                    ex.getRequestHeaders(), buf.toString(StandardCharsets.UTF_8));
            requests.add(request);
            Route route = routes.get(request.method + " " + request.path);
            int status = 200;
            Object answer;
            try {
                answer = route != null ? route.answer(request) : null;
                if (route == null) {
                    status = 404;
                    answer = reply(404, "no route " + request.method + " " + request.path, null);
                }
            } catch (Exception e) {
                status = 500;
                answer = reply(500, String.valueOf(e), null);
            }
            byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
