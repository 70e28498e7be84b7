// Stand-in for the names API that the app calls (not served anywhere here): a small working server
// on the JDK's own HTTP server, bound to 127.0.0.1, answering the POST form requests getName,
// likeUnlike and likeList under /admin/api/. Names come from the made-up names.csv beside it;
// likes are kept in memory per uniqueId. Not part of the app's build.
// Run from the project root: java stubs/names-api/NamesApi.java <port>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class NamesApi {
    static final int PAGE_SIZE = 20;
    /** By id, in the file's order. */
    static final Map<String, Name> NAMES = new LinkedHashMap<>();
    /** Liked name ids by uniqueId, in the order liked. */
    static final Map<String, Set<String>> LIKES = new HashMap<>();

    record Name(long id, String name, String meaning, String gender, String zodiac) {}

    public static void main(String[] args) throws IOException {
        List<String> lines = Files.readAllLines(Path.of("stubs/names-api/names.csv"));
        for (String line : lines.subList(1, lines.size())) {
            String[] f = line.split(",");
            NAMES.put(f[0], new Name(Long.parseLong(f[0]), f[1], f[2], f[3], f[4]));
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/admin/api/", NamesApi::handle);
        server.start();
        System.out.println("names API on http://127.0.0.1:" + args[0] + "/admin/api/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        String endpoint = exchange.getRequestURI().getPath().substring("/admin/api/".length());
        String uniqueId = form.getOrDefault("uniqueId", "");
        if (uniqueId.isEmpty()) {
            send(exchange, 400, error("uniqueId is required"));
            return;
        }
        switch (endpoint) {
            case "getName" -> send(exchange, 200, getName(form, uniqueId));
            case "likeList" -> {
                String data = LIKES.getOrDefault(uniqueId, Set.of()).stream().map(NAMES::get)
                        .map(n -> json(n, "\"likeStatus\":1,\"uniqueId\":" + quote(uniqueId)))
                        .collect(Collectors.joining(","));
                send(exchange, 200, "{\"status\":1,\"message\":\"Liked names\",\"data\":[" + data + "]}");
            }
            case "likeUnlike" -> {
                String nameId = form.getOrDefault("nameId", "");
                if (!NAMES.containsKey(nameId)) {
                    send(exchange, 400, error("no name with nameId " + nameId));
                    return;
                }
                // The server handles one request at a time, so plain collections do.
                Set<String> likes = LIKES.computeIfAbsent(uniqueId, k -> new LinkedHashSet<>());
                boolean like = "1".equals(form.get("likstatus"));
                if (like) {
                    likes.add(nameId);
                } else {
                    likes.remove(nameId);
                }
                send(exchange, 200, "{\"status\":1,\"message\":" + quote(like ? "Name liked" : "Name unliked") + "}");
            }
            default -> send(exchange, 404, error("no endpoint " + endpoint));
        }
    }

    /**
     * One page of 20 names; page "0" and "1" are the first. A letter tab sends the letter in search
     * with searchBy empty; SearchActivity sends searchBy "1" (name starts with), "2" (meaning
     * contains) or "3" (name contains).
     */
    static String getName(Map<String, String> form, String uniqueId) {
        String gender = form.getOrDefault("gender", "");
        String zodiac = form.getOrDefault("zodiacId", "");
        String search = form.getOrDefault("search", "").toLowerCase();
        String searchBy = form.getOrDefault("searchBy", "");
        String page = form.getOrDefault("page", "");
        int first = (Math.max(1, page.isEmpty() ? 1 : Integer.parseInt(page)) - 1) * PAGE_SIZE;
        Set<String> likes = LIKES.getOrDefault(uniqueId, Set.of());
        String data = NAMES.values().stream()
                .filter(n -> !(gender.equals("1") || gender.equals("2")) || n.gender().equals(gender))
                .filter(n -> zodiac.isEmpty() || n.zodiac().equals(zodiac))
                .filter(n -> switch (searchBy) {
                    case "2" -> n.meaning().toLowerCase().contains(search);
                    case "3" -> n.name().toLowerCase().contains(search);
                    default -> n.name().toLowerCase().startsWith(search);
                })
                .skip(first)
                .limit(PAGE_SIZE)
                .map(n -> json(n, "\"like_count\":" + (likes.contains(String.valueOf(n.id())) ? 1 : 0)))
                .collect(Collectors.joining(","));
        return "{\"status\":1,\"message\":\"Names\",\"data\":{\"data\":[" + data + "]}}";
    }

    static String json(Name n, String more) {
        return "{\"id\":" + n.id() + ",\"name\":" + quote(n.name()) + ",\"meaning\":" + quote(n.meaning())
                + ",\"gender\":" + quote(n.gender()) + "," + more + "}";
    }

    static String error(String message) {
        return "{\"status\":0,\"message\":" + quote(message) + "}";
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
