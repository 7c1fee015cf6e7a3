package com.dalnorel.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.imageio.ImageIO;

/**
 * Stands in for the app's own server (the one com.dalnorel.network.DalnoRelService talks to),
 * which can't be had here. It is a small working server on 127.0.0.1: every endpoint the app
 * calls keeps or reads its state in memory ({@link Store}); reference data that the real server
 * holds comes from reference.json beside this class. It also stands in for the SMS gateway: the
 * one-time code made at login is written to its log as
 * {@code OTP for <country code> <mobile number> (user <id>): <code>} and kept for
 * {@link #lastOtp(String)}. Uploaded files and generated PDFs are served back by URL.
 * Billing never grants a plan: a new owner's plan is the trial, already expired.
 *
 * <p>Start: {@code new BackendServer(0).start()} (0 = a free port; {@link #getPort()}), or
 * {@code java com.dalnorel.backend.BackendServer 8080}. Point the app at
 * {@code -Ddalnorel.baseUrl=http://127.0.0.1:<port>/}.
 */
public class BackendServer {

    static final Logger LOG = Logger.getLogger("dalnorel.backend");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, String> OTPS = new ConcurrentHashMap<>();

    /** One request: its path parameters and its JSON body. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        String contentType = "";

        String p(String name) {
            return params.get(name);
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A file answer (an upload or a PDF or a measurement icon) instead of JSON. */
    static final class Bytes {
        final String contentType;
        final byte[] data;

        Bytes(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/", -1);
            this.handler = handler;
        }

        boolean match(String method, String[] segs, Req r) {
            if (!this.method.equals(method) || segs.length != parts.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String seg = URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                if (parts[i].startsWith("{")) found.put(parts[i].substring(1, parts[i].length() - 1), seg);
                else if (!parts[i].equals(seg)) return false;
            }
            r.params.putAll(found);
            return true;
        }
    }

    private final int requestedPort;
    private final List<Route> routes = new ArrayList<>();
    final Store store = new Store();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer(int port) {
        this.requestedPort = port;
        AccountApi.register(this);
        CatalogApi.register(this);
        OrderApi.register(this);
        ReportApi.register(this);
        get("files/{file_id}/{name}", r -> {
            Store.StoredFile f = store.files.get(r.p("file_id"));
            return f == null ? null : new Bytes(f.contentType, f.data);
        });
        get("images/measurements/{name}", r -> new Bytes("image/png", icon(r.p("name"))));
    }

    void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "dalnorel-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        store.base = "http://127.0.0.1:" + getPort() + "/";
        LOG.info("backend stand-in listening on " + store.base);
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return store.base;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    /** The last one-time code made for this mobile number (as the app sent it), or null. */
    public static String lastOtp(String mobileNumber) {
        return mobileNumber == null ? null : OTPS.get(mobileNumber.trim());
    }

    /** The SMS gateway's part: keep the code and write it to the log. */
    static void sendOtp(String countryCode, String mobile, String userId, String otp) {
        OTPS.put(mobile.trim(), otp);
        String line = "OTP for " + countryCode + " " + mobile + " (user " + userId + "): " + otp;
        System.out.println("[dalnorel-backend] " + line);
        LOG.info(line);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            Req r = new Req();
            r.raw = ex.getRequestBody().readAllBytes();
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (!r.contentType.startsWith("multipart/") && r.raw.length > 0) {
                String text = new String(r.raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) r.body = JsonParser.parseString(text).getAsJsonObject();
            }
            String[] segs = path.replaceFirst("^/+", "").split("/", -1);
            Route route = null;
            // The base URL may carry a path prefix (e.g. "/api/"): drop leading segments until a route fits.
            for (int drop = 0; route == null && drop <= 2 && drop < segs.length; drop++) {
                String[] tail = java.util.Arrays.copyOfRange(segs, drop, segs.length);
                for (Route candidate : routes) {
                    if (candidate.match(method, tail, r)) {
                        route = candidate;
                        break;
                    }
                }
            }
            Object answer;
            int code = 200;
            if (route == null) {
                code = 404;
                answer = Store.fail("No such endpoint: " + method + " " + path);
            } else {
                synchronized (store) {
                    answer = route.handler.handle(r);
                }
                if (answer == null) {
                    code = 404;
                    answer = Store.fail("Not found");
                }
            }
            LOG.fine(method + " " + path + " -> " + code);
            if (answer instanceof Bytes) send(ex, code, ((Bytes) answer).contentType, ((Bytes) answer).data);
            else send(ex, code, "application/json; charset=utf-8", GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LOG.log(Level.WARNING, "request failed: " + ex.getRequestURI(), e);
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(Store.fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    /** One part of a multipart body. */
    static final class Part {
        String name, fileName, contentType = "application/octet-stream";
        byte[] data;
    }

    /** Splits a multipart/form-data body into its parts. */
    static List<Part> multipart(Req r) {
        List<Part> parts = new ArrayList<>();
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = r.contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.raw;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            int dataEnd = next - 2; // the CRLF before the next delimiter
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain placeholder picture for a measurement icon: a solid square whose tint comes from its name. */
    private static byte[] icon(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(16, 16, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = new BackendServer(port).start();
        System.out.println("[dalnorel-backend] listening on " + s.getBaseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }
}
