/*
 * Stand-in for the app's server (which cannot be had): a small in-memory replacement, HTTP side.
 * The app's fixed https hosts reach it through the JVM's proxy setting (CONNECT, then TLS with a
 * self-signed key made at start); plain HTTP on the same port serves direct calls. See ../shared/API.md.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jdk.net.ExtendedSocketOptions;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in server: /wap/&lt;Controller&gt;/&lt;action&gt; calls, POST /admin/review, and the files it serves.
 * SMS codes and captcha texts are printed on {@code out} as "SMS &lt;phone&gt; &lt;code&gt;" and "CAPTCHA &lt;text&gt;".
 */
public class AppServer {

    static {
        System.setProperty("java.awt.headless", "true");
        // answers go out at once: TLS writes many small records
        System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The app's hosts, each named in the key (OkHttp takes no wildcard for *.example). */
    private static final String HOSTS = "www.facefinder.example www.facereport.example www.app.example test.example"
            + " www.api.example www.news-app.example www.app-server.example www.report-app.example www.facerec.example";
    /** Password of the key store, which clients also use as their trust store (type PKCS12). */
    private static final String PASSWORD = "stubstub";
    private static File keyStore;

    private final PrintStream out;
    private final Api api;
    private Front server;

    public AppServer(PrintStream out) {
        this.out = out;
        this.api = new Api(out);
    }

    /** Binds 127.0.0.1 (port 0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        server = new Front(port, this::handle);
        return server.port;
    }

    public void stop() {
        if (server != null) {
            server.close();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new AppServer(System.out).start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("[stub] server on 127.0.0.1:" + port + ", trust store " + keyStore());
    }

    /** Points this JVM's http and https proxies at the server on this port, and trusts its key. */
    public static void proxyThisJvm(int port) throws IOException {
        System.setProperty("javax.net.ssl.trustStore", keyStore());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    /** The self-signed key of the app's hosts, made by keytool on first use into a temp PKCS12 file. */
    private static synchronized String keyStore() throws IOException {
        if (keyStore == null) {
            File f = File.createTempFile("stubserver", ".p12");
            f.delete();
            f.deleteOnExit();
            String san = "SAN=dns:" + String.join(",dns:", HOSTS.split(" ")) + ",dns:localhost,ip:127.0.0.1";
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keyalg", "RSA", "-alias", "stub", "-dname", "CN=stub server", "-validity", "30", "-ext", san,
                    "-storetype", "PKCS12", "-keystore", f.getPath(), "-storepass", PASSWORD).redirectErrorStream(true).start();
            String said = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (p.waitFor() != 0) {
                    throw new IOException("keytool: " + said);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            keyStore = f;
        }
        return keyStore.getPath();
    }

    /**
     * One port in front of two servers with the same handler: a CONNECT gets "200 Connection established"
     * and then TLS, any other request is plain HTTP.
     */
    public static class Front implements Closeable {
        public final int port;
        private final InetAddress local = InetAddress.getByName("127.0.0.1");
        private final HttpServer plain = HttpServer.create(new InetSocketAddress(local, 0), 0);
        private final HttpsServer tls = HttpsServer.create(new InetSocketAddress(local, 0), 0);
        private final ServerSocket socket;

        public Front(int port, HttpHandler handler) throws IOException {
            try (InputStream in = new FileInputStream(keyStore())) {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(in, PASSWORD.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, PASSWORD.toCharArray());
                // the first provider's TLS: under Robolectric that is Conscrypt, next to which the JDK's own fails
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            for (HttpServer s : new HttpServer[]{plain, tls}) {
                s.createContext("/", handler);
                s.start();
            }
            socket = new ServerSocket(port, 50, local);
            this.port = socket.getLocalPort();
            daemon(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket c = socket.accept();
                        daemon(() -> route(c));
                    } catch (IOException e) {
                        // closed
                    }
                }
            });
        }

        /** Reads the request head, then pipes the connection to the server it is for. */
        private void route(Socket c) {
            try (Socket in = c; Socket to = new Socket()) {
                InputStream is = in.getInputStream();
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                for (int last4 = 0; last4 != 0x0d0a0d0a; ) { // up to the blank line: "\r\n\r\n"
                    int b = is.read();
                    if (b < 0) {
                        return;
                    }
                    head.write(b);
                    last4 = last4 << 8 | b;
                }
                boolean connect = head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ");
                to.connect((connect ? tls : plain).getAddress());
                in.setTcpNoDelay(true);
                to.setTcpNoDelay(true);
                if (connect) {
                    in.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    to.getOutputStream().write(head.toByteArray());
                }
                daemon(() -> pipe(in, to));
                pipe(to, in);
            } catch (IOException e) {
                // the other side went away
            }
        }

        /** Copies to the end; acks each read at once, so the sender's next small write is not held back. */
        private static void pipe(Socket from, Socket to) {
            boolean quick = from.supportedOptions().contains(ExtendedSocketOptions.TCP_QUICKACK);
            try {
                byte[] buf = new byte[16384];
                for (int n; (n = from.getInputStream().read(buf)) > 0; ) {
                    if (quick) {
                        from.setOption(ExtendedSocketOptions.TCP_QUICKACK, true);
                    }
                    to.getOutputStream().write(buf, 0, n);
                }
                to.shutdownOutput();
            } catch (IOException e) {
                // closed
            }
        }

        private static void daemon(Runnable r) {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            t.start();
        }

        @Override
        public void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
            plain.stop(0);
            tls.stop(0);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            Api.Req r = new Api.Req();
            r.base = (ex instanceof HttpsExchange ? "https://" : "http://")
                    + (host != null ? host : "127.0.0.1:" + server.port);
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
