/*
 * A stand-in for the app's content server: it answers every call of net/RetrofitInterface from its
 * own data file (stubs/server/content.json), keeps the posted feedbacks in memory and serves a
 * placeholder PNG for every image path. Run it alone with `ContentServer [port] [data file]`, or
 * start and stop it from a test with start(port) / stop().
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class ContentServer {
    /** The data file, relative to the project directory. */
    public static final Path DEFAULT_DATA = Paths.get("stubs/server/content.json");

    /** One posted feedback, as the app sends it. */
    public record Feedback(String userName, String email, String introduce) {
    }

    private final JsonObject content;
    private final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();
    private final byte[] png = placeholderPng();
    private final int version;
    private HttpServer server;

    public ContentServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            content = new Gson().fromJson(reader, JsonObject.class);
        }
        version = content.get("version").getAsInt();
    }

    /** Starts a server on loopback with the default data file. */
    public static ContentServer start(int port) throws IOException {
        return new ContentServer(DEFAULT_DATA).listen(port);
    }

    public ContentServer listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public List<Feedback> feedbacks() {
        return Collections.unmodifiableList(feedbacks);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean get = exchange.getRequestMethod().equals("GET");
        JsonObject answer = new JsonObject();
        // Feedbacks are kept only in this object's memory and are lost when it is dropped; a
        // request without a non-empty Introduce is answered with code 400 and is not recorded.
        if (path.equals("/Common/CreateFeedbacks") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String introduce = query.getOrDefault("Introduce", "");
            if (introduce.isEmpty()) {
                answer.addProperty("code", 400);
            } else {
                feedbacks.add(new Feedback(query.get("UserName"), query.get("Email"), introduce));
                answer.addProperty("code", 200);
            }
        } else if (get && path.equals("/Common/GetLatestVersion")) {
            answer.addProperty("data", version);
        } else if (get && path.equals("/Common/GetAllLanguage")) {
            answer.add("data", content.get("languages"));
        } else if (get && path.equals("/Common/GetResources")) {
            answer.add("data", content.get("resources"));
        } else if (get && path.equals("/Category/GetAllCategory")) {
            answer.add("data", content.get("categories"));
            answer.addProperty("latestVersion", version);
        } else if (get && path.equals("/Products/SynchronousProduct")) {
            answer.add("data", part("product", "productStep", "productStructure"));
        } else if (get && path.equals("/Products/SynchronousSingleProduct")) {
            answer.add("data", part("continents", "singleProduct", "productProperty"));
        } else if (get && (path.endsWith(".png") || path.endsWith(".jpg"))) {
            send(exchange, 200, "image/png", png);
            return;
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject part(String... keys) {
        JsonObject data = new JsonObject();
        for (String key : keys) {
            data.add(key, content.get(key));
        }
        return data;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64x64 coffee-brown square. */
    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, 0x8B5A2B);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8082;
        Path data = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        new ContentServer(data).listen(port);
        System.out.println("Content server on http://127.0.0.1:" + port + "/ serving " + data);
    }
}
