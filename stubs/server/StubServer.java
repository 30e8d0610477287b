// Stands in for the app's server, the backend that net.HttpApiService talks to: users with hashed
// passwords, verification codes (written to this program's console instead of being sent), tokens,
// the config and its pages, products (from stubs/server/data.json), orders (stored unpaid) and PDF
// conversion. Everything is kept in memory. Settings: -Dstub.port (default 8790, 0 for a free one)
// and -Dstub.data (default stubs/server/data.json).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class StubServer {

    private static final int PBKDF2_ITERATIONS = 20000;

    private final HttpServer http;
    private final PrintStream console;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();

    /** User name to {salt, hash}. */
    private final Map<String, byte[][]> users = new HashMap<>();
    /** User name to the verification code last given for it. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Token to user name. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final AtomicInteger orderCount = new AtomicInteger();
    /** Converted files: id to {name, content}. */
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.getInteger("stub.port", 8790),
                new File(System.getProperty("stub.data", "stubs/server/data.json")), System.out);
        server.start();
        System.out.println("server stand-in at http://127.0.0.1:" + server.getPort() + "/");
    }

    /**
     * A server on the loopback address at port (0 for a free one), serving the config, pages and
     * products of dataFile, and writing verification codes and orders to console.
     */
    public StubServer(int port, File dataFile, PrintStream console) throws IOException {
        this.console = console;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        json("/user/verification", this::verification);
        json("/user/register", this::register);
        json("/user/login", this::login);
        json("/config/find", this::config);
        json("/product/list", this::products);
        json("/order/create", this::createOrder);
        http.createContext("/file/convert", this::convert);
        http.createContext("/file/download", this::download);
        http.createContext("/page/", this::page);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    // ---- calls answering JSON: {"code": 200 on success, "msg": ..., "data": ...}

    private interface JsonCall {
        JsonObject answer(JsonObject body, HttpExchange exchange) throws IOException;
    }

    private void json(String path, JsonCall call) {
        http.createContext(path, exchange -> {
            try {
                String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                JsonElement body = text.isEmpty() ? null : JsonParser.parseString(text);
                JsonObject answer = call.answer(body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), exchange);
                send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                send(exchange, HttpURLConnection.HTTP_BAD_REQUEST, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private JsonObject verification(JsonObject body, HttpExchange exchange) {
        String username = string(body, "username");
        if (username.isEmpty()) {
            return fail(400, "请输入用户名");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(username, code);
        console.println("verification code for " + username + ": " + code);
        return ok("验证码已发送", new JsonObject());
    }

    private synchronized JsonObject register(JsonObject body, HttpExchange exchange) {
        String username = string(body, "username");
        String password = string(body, "password");
        if (username.isEmpty() || password.isEmpty()) {
            return fail(400, "用户名和密码不能为空");
        }
        if (users.containsKey(username)) {
            return fail(400, "用户名已被注册");
        }
        if ("1".equals(string(body, "isVerification"))) {
            String code = codes.get(username);
            if (code == null || !code.equals(string(body, "verifyCode"))) {
                return fail(400, "验证码错误");
            }
            codes.remove(username);
        }
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        users.put(username, new byte[][]{salt, hash(password, salt)});
        console.println("registered " + username);
        return ok("注册成功", new JsonObject());
    }

    private JsonObject login(JsonObject body, HttpExchange exchange) {
        String username = string(body, "username");
        byte[][] user;
        synchronized (this) {
            user = users.get(username);
        }
        if (user == null || !MessageDigest.isEqual(user[1], hash(string(body, "password"), user[0]))) {
            return fail(400, "用户名或密码错误");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes);
        tokens.put(token, username);
        JsonObject userVo = new JsonObject();
        userVo.addProperty("username", username);
        userVo.addProperty("token", token);
        JsonObject res = new JsonObject();
        res.add("userVo", userVo);
        return ok("登录成功", res);
    }

    private JsonObject config(JsonObject body, HttpExchange exchange) {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/page/";
        JsonObject config = new JsonObject();
        config.add("kefu", data.get("kefu"));
        config.addProperty("agreementUrl", base + "agreement");
        config.addProperty("privacyUrl", base + "privacy");
        config.addProperty("helpUrl", base + "help");
        config.add("serviceChange", data.get("serviceChange"));
        return ok("ok", config);
    }

    private JsonObject products(JsonObject body, HttpExchange exchange) {
        JsonObject res = new JsonObject();
        res.add("list", data.get("products"));
        return ok("ok", res);
    }

    private JsonObject createOrder(JsonObject body, HttpExchange exchange) {
        String username = tokens.get(string(body, "token"));
        if (username == null) {
            return fail(401, "请先登录");
        }
        JsonObject product = null;
        for (JsonElement element : data.getAsJsonArray("products")) {
            if (string(element.getAsJsonObject(), "id").equals(string(body, "productId"))) {
                product = element.getAsJsonObject();
            }
        }
        if (product == null) {
            return fail(400, "商品不存在");
        }
        // The price is the product table's, whatever the app sent.
        String orderNo = System.currentTimeMillis() + String.format("%04d", orderCount.incrementAndGet());
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("username", username);
        order.addProperty("productId", string(product, "id"));
        order.addProperty("title", string(product, "productName"));
        order.add("price", product.get("price"));
        order.addProperty("payway", string(body, "payway"));
        order.addProperty("payEmail", string(body, "payEmail"));
        order.addProperty("state", "unpaid");
        orders.put(orderNo, order);
        console.println("order " + new Gson().toJson(order));
        JsonObject res = new JsonObject();
        res.addProperty("orderNo", orderNo);
        res.addProperty("orderInfo", "out_trade_no=" + orderNo + "&subject=" + string(product, "productName")
                + "&total_amount=" + product.get("price").getAsString());
        return ok("下单成功", res);
    }

    // ---- pages, conversion and download

    private void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/page/".length());
        JsonObject pages = data.getAsJsonObject("pages");
        if (!pages.has(name)) {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=utf-8", "no such page".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject page = pages.getAsJsonObject(name);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + string(page, "title")
                + "</title></head><body><h2>" + string(page, "title") + "</h2>" + string(page, "body") + "</body></html>";
        send(exchange, HttpURLConnection.HTTP_OK, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * POST /file/convert?type=txt|docx with a multipart part "file" holding a PDF: converts it and
     * answers {"tbFile": {"id", "name"}}.
     */
    private void convert(HttpExchange exchange) throws IOException {
        String type = query(exchange, "type");
        JsonObject answer;
        Object[] upload = filePart(exchange);
        if (upload == null) {
            answer = fail(400, "没有上传文件");
        } else if (!Converter.TYPES.contains(type)) {
            answer = fail(400, "不支持的格式：" + type);
        } else {
            byte[] converted;
            try {
                converted = Converter.convert((byte[]) upload[1], type);
            } catch (IOException e) {
                converted = null;
            }
            if (converted == null) {
                answer = fail(400, "文件不是可读的PDF");
            } else {
                String name = (String) upload[0];
                name = (name.toLowerCase().endsWith(".pdf") ? name.substring(0, name.length() - 4) : name) + "." + type;
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                String id = hex(bytes);
                files.put(id, new Object[]{name, converted});
                console.println("converted " + upload[0] + " to " + name);
                JsonObject tbFile = new JsonObject();
                tbFile.addProperty("id", id);
                tbFile.addProperty("name", name);
                JsonObject res = new JsonObject();
                res.add("tbFile", tbFile);
                answer = ok("转换成功", res);
            }
        }
        send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange exchange) throws IOException {
        Object[] file = files.get(query(exchange, "id"));
        if (file == null) {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, HttpURLConnection.HTTP_OK, "application/octet-stream", (byte[]) file[1]);
    }

    /**
     * The first part of a multipart/form-data body: {file name, content}, or null if there is none.
     */
    private static Object[] filePart(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] delimiter = ("--" + contentType.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        int headersEnd = start < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headersEnd < 0) {
            return null;
        }
        int end = indexOf(body, ("\r\n" + new String(delimiter, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
        if (end < 0) {
            return null;
        }
        String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
        String name = "file.pdf";
        int nameAt = headers.indexOf("filename=\"");
        if (nameAt >= 0) {
            int nameEnd = headers.indexOf('"', nameAt + "filename=\"".length());
            name = URLDecoder.decode(headers.substring(nameAt + "filename=\"".length(), nameEnd), "UTF-8");
        }
        byte[] content = new byte[end - headersEnd - 4];
        System.arraycopy(body, headersEnd + 4, content, 0, content.length);
        return new Object[]{name, content};
    }

    // ---- helpers

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, PBKDF2_ITERATIONS, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String query(HttpExchange exchange, String key) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(key)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
