// Stand-in for the app's API server, written for tests and local runs; answers come from a JSON data file.
package com.dorneza.shoppingguide.stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubApiServer {
    private static final Pattern ROUND = Pattern.compile("(\\d{4}-\\d{2}-\\d{2}) (\\d{2}):00");
    private final Path file = Path.of(System.getProperty("stub.data", "stubs/api-data.json"));
    private final Map<String, String> tokens = new HashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private HttpServer server;
    private JsonObject data;

    private StubApiServer() {
    }

    public static StubApiServer start(int port) {
        StubApiServer s = new StubApiServer();
        s.reset();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.server.createContext("/", s::handle);
        s.server.setExecutor(s.executor);
        s.server.start();
        return s;
    }

    public static void main(String[] args) {
        StubApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stub API server listening on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized void reset() {
        try {
            data = JsonParser.parseString(Files.readString(file, UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
    }

    public synchronized JsonObject data() {
        return data;
    }

    private void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        int status = 0;
        String msg = "";
        JsonElement d = null;
        byte[] out;
        synchronized (this) {
            try {
                Map<String, String> p = form(ex.getRequestURI().getRawQuery());
                p.putAll(form(route.startsWith("POST") ? body : null));
                d = route(route, p);
            } catch (Refused e) {
                status = e.status;
                msg = e.getMessage();
            } catch (RuntimeException e) {
                status = 500;
                msg = "server error: " + e;
            }
            out = obj("status", new JsonPrimitive(status), "msg", msg, "data", d).toString().getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(String route, Map<String, String> p) {
        return switch (route) {
            case "GET home/tabs" -> data.get("tabs");
            case "GET home/hint" -> obj("hint", data.get("hint"));
            case "GET home/float" -> data.get("float");
            case "GET goods" -> goods(p);
            case "GET nine/config" -> data.get("nine");
            case "GET personal/config" -> data.get("personal");
            case "GET ddq/rounds" -> {
                JsonArray a = new JsonArray();
                for (JsonElement h : data.getAsJsonArray("round_hours")) {
                    String hh = String.format("%02d:00", h.getAsInt());
                    a.add(obj("round", LocalDate.now() + " " + hh, "round_show", hh));
                }
                yield a;
            }
            case "POST login" -> {
                JsonObject u = find("users", "name", p.get("name"));
                if (u == null || !u.get("password").getAsString().equals(p.get("password"))) throw new Refused(401, "wrong name or password");
                String token = UUID.randomUUID().toString();
                tokens.put(token, p.get("name"));
                yield obj("token", token, "name", u.get("name"));
            }
            case "GET user" -> {
                JsonObject u = session(p);
                BigDecimal saving = BigDecimal.ZERO;
                for (JsonElement id : u.getAsJsonArray("used")) {
                    JsonObject g = find("goods", "id", id.getAsString());
                    if (g != null) saving = saving.add(g.get("coupon").getAsBigDecimal());
                }
                yield obj("name", u.get("name"), "saving", new JsonPrimitive(saving));
            }
            case "GET favorites" -> {
                JsonArray a = new JsonArray();
                for (JsonElement id : session(p).getAsJsonArray("favorites")) {
                    JsonObject g = find("goods", "id", id.getAsString());
                    if (g == null) continue;
                    JsonObject v = view(g);
                    v.addProperty("invalid", LocalDateTime.parse(g.get("end_time").getAsString().replace(' ', 'T')).isBefore(LocalDateTime.now()));
                    a.add(v);
                }
                yield a;
            }
            case "POST favorites/delete" -> {
                JsonObject u = session(p);
                if (p.getOrDefault("ids", "").isBlank()) throw new Refused(400, "empty ids");
                List<String> ids = Arrays.asList(p.get("ids").trim().split("\\s*,\\s*"));
                JsonArray left = new JsonArray();
                for (JsonElement id : u.getAsJsonArray("favorites")) if (!ids.contains(id.getAsString())) left.add(id);
                u.add("favorites", left);
                yield new JsonPrimitive(left.size());
            }
            default -> throw new Refused(404, "not found: " + route);
        };
    }

    private JsonArray goods(Map<String, String> p) {
        Predicate<JsonObject> f;
        if (p.containsKey("cid")) f = g -> is(g, "cid", p.get("cid"));
        else if (p.containsKey("nine")) f = g -> is(g, "nine", p.get("nine"));
        else if (p.containsKey("round")) {
            Matcher m = ROUND.matcher(p.get("round"));
            if (!m.matches()) throw new Refused(400, "bad round");
            String hour = String.valueOf(Integer.parseInt(m.group(2)));
            boolean today = m.group(1).equals(LocalDate.now().toString());
            f = g -> today && is(g, "round_hour", hour);
        } else if (p.containsKey("q")) {
            String w = p.get("q").trim().toLowerCase(Locale.ROOT);
            if (w.isEmpty()) throw new Refused(400, "empty search word");
            f = g -> g.get("title").getAsString().toLowerCase(Locale.ROOT).contains(w);
        } else throw new Refused(400, "missing filter");
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("goods")) if (f.test(e.getAsJsonObject())) a.add(view(e.getAsJsonObject()));
        return a;
    }

    private static boolean is(JsonObject o, String key, String value) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsString().equals(value);
    }

    private static JsonObject view(JsonObject g) {
        JsonObject v = new JsonObject();
        for (String k : List.of("id", "title", "pic", "price", "coupon", "sales", "end_time")) if (g.has(k)) v.add(k, g.get(k));
        return v;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) if (value != null && is(e.getAsJsonObject(), key, value)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject session(Map<String, String> p) {
        JsonObject u = find("users", "name", tokens.get(p.get("token")));
        if (u == null) throw new Refused(401, "not logged in");
        return u;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof String t ? new JsonPrimitive(t) : (JsonElement) kv[i + 1]);
        return o;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }
}
