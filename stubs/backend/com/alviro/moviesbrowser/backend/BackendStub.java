/*
 * Stand-in for the app's own backend (which cannot be had), used by the tests and the start command.
 * A small HTTP server on the JDK's com.sun.net.httpserver that does the real work in memory: SMS
 * codes (written to System.out instead of an SMS gateway), phone login with tokens, user changes,
 * image upload, app switches and the recommended applications with their covers and APKs.
 * Data files live in stubs/backend (or the folder named by the system property backend.dir).
 */
package com.alviro.moviesbrowser.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in: {@link #start} it on a port, point the app at {@link #baseUrl()}, {@link #stop()} it.
 */
public final class BackendStub {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String ISSUER = "moviesbrowser-backend-stub";
    private static final String TOKEN_HEADER = Base64.getUrlEncoder().withoutPadding()
            .encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
    private static final Pattern DOWNLOAD = Pattern.compile("recommended-applications/([^/]+)/download");
    private static final Pattern FILE = Pattern.compile("(files|covers|apks)/([A-Za-z0-9_-][A-Za-z0-9._-]*)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d{0,18})-(\\d{0,18})");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final File switchesFile;
    private final File uploadDir;
    private final SecureRandom random = new SecureRandom();
    /** phone -> {requestId, code} still waiting for a login. */
    private final Map<String, String[]> pendingCodes = new ConcurrentHashMap<>();
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> downloads = new ConcurrentHashMap<>();

    /** A signed-in user; one per phone. */
    private static final class User {
        final String userId;
        String nickName;
        String avatar = "";

        User(String phone) {
            userId = "u" + phone;
            nickName = "用户" + phone.substring(phone.length() - 4);
        }

        synchronized Map<String, String> json(boolean withIssuer) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("userId", userId);
            m.put("nickName", nickName);
            m.put("avatar", avatar);
            if (withIssuer) {
                m.put("iss", ISSUER);
            }
            return m;
        }
    }

    /** One entry of recommended-apps.json. */
    private static final class App {
        String id;
        String name;
        String coverUrl;
        String downloadUrl;
    }

    private BackendStub(int port, File switchesFile) throws IOException {
        this.dataDir = dataDir();
        this.switchesFile = switchesFile;
        this.uploadDir = Files.createTempDirectory("backend-uploads").toFile();
        this.server = HttpServer.create(new InetSocketAddress(port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on {@code port} (0 = any free port), reading switches from {@code switchesFile}. */
    public static BackendStub start(int port, File switchesFile) {
        try {
            return new BackendStub(port, switchesFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data folder: system property backend.dir, else stubs/backend under the working directory. */
    static File dataDir() {
        return new File(System.getProperty("backend.dir", "stubs/backend"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /** Stops the server and removes the uploaded files. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        File[] files = uploadDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        uploadDir.delete();
    }

    /** The last code the SMS stand-in "sent" to {@code phone}, or null. */
    public String lastSmsCode(String phone) {
        return sentCodes.get(phone);
    }

    /** How often the recommended application {@code id} was downloaded. */
    public int downloads(String id) {
        AtomicInteger n = downloads.get(id);
        return n == null ? 0 : n.get();
    }

    /** Runs the server by hand: port from the first argument, else 8360. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        BackendStub stub = start(port, new File(dataDir(), "app-switches.properties"));
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Backend stand-in at " + stub.baseUrl() + " (data " + dataDir().getAbsolutePath() + ")");
    }

    private void handle(HttpExchange ex) {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        System.out.println(method + " " + ex.getRequestURI());
        try {
            boolean get = "GET".equals(method) || "HEAD".equals(method);
            boolean post = "POST".equals(method);
            boolean put = "PUT".equals(method);
            Matcher m;
            if (post && path.equals("phone-login/acquire-sms")) {
                acquireSms(ex);
            } else if (post && path.equals("phone-login")) {
                phoneLogin(ex);
            } else if (put && (path.equals("users/nick-name") || path.equals("users/avatar"))) {
                updateUser(ex, path.equals("users/nick-name"));
            } else if (post && path.equals("logout")) {
                logout(ex);
            } else if (post && path.equals("image-utils/upload")) {
                upload(ex);
            } else if (get && path.equals("app-switches")) {
                appSwitches(ex);
            } else if (get && path.equals("recommended-applications")) {
                recommendedApps(ex);
            } else if (post && (m = DOWNLOAD.matcher(path)).matches()) {
                countDownload(ex, m.group(1));
            } else if (get && (m = FILE.matcher(path)).matches()) {
                File dir = m.group(1).equals("files") ? uploadDir : new File(dataDir, m.group(1));
                serveFile(ex, new File(dir, m.group(2)));
            } else {
                sendJson(ex, 404, message("Not found"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                sendJson(ex, 500, message("服务器错误"));
            } catch (Exception ignored) {
                // headers were already sent
            }
        } finally {
            ex.close();
        }
    }

    private void acquireSms(HttpExchange ex) throws IOException {
        String phone = string(body(ex), "phone");
        if (phone == null || !phone.matches("\\d{11}")) {
            sendJson(ex, 400, message("手机号格式错误"));
            return;
        }
        String requestId = UUID.randomUUID().toString();
        String code = String.format("%04d", random.nextInt(10000));
        pendingCodes.put(phone, new String[] {requestId, code});
        sentCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("message", "验证码已发送");
        reply.put("requestId", requestId);
        reply.put("remainingMsec", 60000);
        sendJson(ex, 200, reply);
    }

    private void phoneLogin(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        String phone = string(body, "phone");
        String[] issued = phone == null ? null : pendingCodes.get(phone);
        if (issued == null || !issued[0].equals(string(body, "requestId"))
                || !issued[1].equals(string(body, "smsCode"))
                || !pendingCodes.remove(phone, issued)) {
            sendJson(ex, 400, message("验证码错误"));
            return;
        }
        User user = users.computeIfAbsent(phone, User::new);
        ex.getResponseHeaders().set("X-Token", issueToken(user));
        sendJson(ex, 200, user.json(false));
    }

    private void updateUser(HttpExchange ex, boolean nickName) throws IOException {
        User user = signedIn(ex);
        if (user == null) {
            return;
        }
        String value = string(body(ex), nickName ? "nickName" : "avatar");
        if (value == null || (nickName && value.trim().isEmpty())) {
            sendJson(ex, 400, message(nickName ? "昵称不能为空" : "头像不能为空"));
            return;
        }
        synchronized (user) {
            if (nickName) {
                user.nickName = value.trim();
            } else {
                user.avatar = value;
            }
        }
        ex.getResponseHeaders().set("X-Token", issueToken(user));
        sendJson(ex, 200, message("修改成功"));
    }

    private void logout(HttpExchange ex) throws IOException {
        if (signedIn(ex) != null) {
            tokens.remove(token(ex));
            sendJson(ex, 200, message("已退出登录"));
        }
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = BOUNDARY.matcher(type == null ? "" : type);
        if (type == null || !type.toLowerCase().startsWith("multipart/form-data") || !b.find()) {
            sendJson(ex, 400, message("请上传文件"));
            return;
        }
        String delimiter = "--" + (b.group(1) != null ? b.group(1) : b.group(2));
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        List<Map<String, String>> reply = new ArrayList<>();
        int pos = body.indexOf(delimiter);
        while (pos >= 0 && !body.startsWith("--", pos + delimiter.length())) {
            int start = pos + delimiter.length();
            int next = body.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = body.substring(start, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher f = FILENAME.matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
            if (f.find()) {
                String name = UUID.randomUUID() + extension(f.group(1));
                byte[] content = part.substring(headerEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                Files.write(new File(uploadDir, name).toPath(), content);
                reply.add(Collections.singletonMap("url", baseUrl() + "files/" + name));
            }
            pos = next + 2;
        }
        if (reply.isEmpty()) {
            sendJson(ex, 400, message("请上传文件"));
        } else {
            sendJson(ex, 200, reply);
        }
    }

    private void appSwitches(HttpExchange ex) throws IOException {
        Properties switches = new Properties();
        try (Reader r = new InputStreamReader(new FileInputStream(switchesFile), StandardCharsets.UTF_8)) {
            switches.load(r);
        } catch (IOException e) {
            System.out.println("No switches file " + switchesFile + ": all switches off");
        }
        Map<String, Integer> reply = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals("switchTags")) {
                String tag = URLDecoder.decode(kv[1], "UTF-8");
                int value = 0;
                try {
                    value = Integer.parseInt(switches.getProperty(tag, "0").trim());
                } catch (NumberFormatException ignored) {
                    // not a number: off
                }
                reply.put(tag, value);
            }
        }
        sendJson(ex, 200, reply);
    }

    private void recommendedApps(HttpExchange ex) throws IOException {
        List<App> apps = loadApps();
        for (App app : apps) {
            app.coverUrl = absolute(app.coverUrl);
            app.downloadUrl = absolute(app.downloadUrl);
        }
        sendJson(ex, 200, apps);
    }

    private void countDownload(HttpExchange ex, String id) throws IOException {
        for (App app : loadApps()) {
            if (id.equals(app.id)) {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("id", id);
                reply.put("downloads", downloads.computeIfAbsent(id, k -> new AtomicInteger()).incrementAndGet());
                sendJson(ex, 200, reply);
                return;
            }
        }
        sendJson(ex, 404, message("应用不存在"));
    }

    /** Serves a file with Content-Length, Accept-Ranges and single byte ranges (206); HEAD sends headers only. */
    private void serveFile(HttpExchange ex, File file) throws IOException {
        if (!file.isFile()) {
            sendJson(ex, 404, message("Not found"));
            return;
        }
        long length = file.length();
        long from = 0;
        long to = length - 1;
        int status = 200;
        Headers headers = ex.getResponseHeaders();
        headers.set("Content-Type", contentType(file.getName()));
        headers.set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = RANGE.matcher(range == null ? "" : range.trim());
        if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Long.parseLong(m.group(2)));
                }
            }
            if (from >= length || from > to) {
                headers.set("Content-Range", "bytes */" + length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            headers.set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        long count = to - from + 1;
        if ("HEAD".equals(ex.getRequestMethod())) {
            headers.set("Content-Length", Long.toString(count));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, count == 0 ? -1 : count);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(from);
            byte[] buf = new byte[8192];
            while (count > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, count));
                if (n < 0) {
                    break;
                }
                out.write(buf, 0, n);
                count -= n;
            }
        }
    }

    /** The signed-in user of the request's bearer token; otherwise replies 401 and returns null. */
    private User signedIn(HttpExchange ex) throws IOException {
        String token = token(ex);
        User user = token == null ? null : tokens.get(token);
        if (user == null) {
            sendJson(ex, 401, message("请先登录"));
        }
        return user;
    }

    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "bearer ", 0, 7)) {
            return null;
        }
        return auth.substring(7).trim();
    }

    /** A token header.payload.signature whose payload is the user as URL-safe Base64 JSON. */
    private String issueToken(User user) {
        String payload = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(GSON.toJson(user.json(true)).getBytes(StandardCharsets.UTF_8));
        byte[] signature = new byte[32];
        random.nextBytes(signature);
        String token = TOKEN_HEADER + "." + payload + "."
                + Base64.getUrlEncoder().withoutPadding().encodeToString(signature);
        tokens.put(token, user);
        return token;
    }

    private List<App> loadApps() throws IOException {
        File file = new File(dataDir, "recommended-apps.json");
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            List<App> apps = GSON.fromJson(r, new TypeToken<List<App>>() { }.getType());
            return apps == null ? new ArrayList<App>() : apps;
        }
    }

    private String absolute(String url) {
        return url == null || url.contains("://") ? url : baseUrl() + url.replaceFirst("^/+", "");
    }

    private static String extension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
        return ext.matches("[a-z0-9]{1,8}") ? "." + ext : "";
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".webp")) {
            return "image/webp";
        } else if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private static Map<String, String> message(String text) {
        return Collections.singletonMap("message", text);
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try {
            JsonObject o = GSON.fromJson(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8),
                    JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", Integer.toString(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
