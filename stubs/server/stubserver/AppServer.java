/*
 * Stand-in for the app's server (which cannot be had): a small in-memory replacement, HTTP side.
 * The app's fixed hosts reach it through the JVM's HTTP proxy setting; see ../shared/API.md.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server: /wap/&lt;Controller&gt;/&lt;action&gt; calls, POST /admin/review, and the files it serves.
 * SMS codes and captcha texts are printed on {@code out} as "SMS &lt;phone&gt; &lt;code&gt;" and "CAPTCHA &lt;text&gt;".
 */
public class AppServer {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final PrintStream out;
    private final Api api;
    private HttpServer server;

    public AppServer(PrintStream out) {
        this.out = out;
        this.api = new Api(out);
    }

    /** Binds 127.0.0.1 (port 0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new AppServer(System.out).start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("[stub] server on 127.0.0.1:" + port);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            Api.Req r = new Api.Req();
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
            parse(ex, r);
            String log = "[stub] " + ex.getRequestMethod() + " " + r.base + path;
            if (path.equals("/wap/Helpcenter/regitst")) {
                send(ex, 200, "text/html; charset=utf-8", api.page("agreement"));
            } else if (path.startsWith("/wap/") || path.equals("/admin/review")) {
                JsonObject o = path.startsWith("/wap/") ? api.call(path.substring(5), r) : api.review(r);
                log += " -> " + o.get("code");
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            } else {
                Object[] f = api.file(path);
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, (String) f[0], (byte[]) f[1]);
                }
            }
            out.println(log);
        } catch (RuntimeException e) {
            out.println("[stub] error " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Query, urlencoded form fields and multipart parts (files go to r.file). */
    private static void parse(HttpExchange ex, Api.Req r) throws IOException {
        form(r.p, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = ct.indexOf("boundary=");
        if (b < 0) {
            form(r.p, new String(body, StandardCharsets.UTF_8));
            return;
        }
        String boundary = ct.substring(b + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 keeps every byte as one char
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            String name = h < 0 ? null : attr(part.substring(0, h), "name");
            if (name == null) {
                continue;
            }
            String v = part.substring(h + 4);
            byte[] bytes = (v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v).getBytes(StandardCharsets.ISO_8859_1);
            String file = attr(part.substring(0, h), "filename");
            if (file != null) {
                r.file = bytes;
                r.fileName = file;
            } else {
                r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String a) {
        Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
    }
}
