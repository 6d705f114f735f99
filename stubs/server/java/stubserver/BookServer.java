// Stand-in for the app's book server and outside services: one HTTP/HTTPS proxy endpoint on 127.0.0.1, set as the JVM proxy.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Every host the app calls, its book server and outside services alike, reaches this one listener
 * through the JVM proxy settings. No request goes on to a real network service.
 */
public final class BookServer {
    private static final String PW = "bookserver";
    private static final String[] PROPS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort",
            "http.nonProxyHosts", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};
    private static SSLSocketFactory tls;
    private static File store;
    private final ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final Set<String> clear = ConcurrentHashMap.newKeySet();
    private final Ledger ledger = new Ledger();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BookServer() throws Exception {
        loadKeys();
        Thread t = new Thread(this::accept, "book-server");
        t.setDaemon(true);
        t.start();
    }

    /**
     * The key pair build/prepare.sh makes for the https hosts. The tests' JVM trusts it from its start (the pom's
     * surefire settings): the app builds its HTTP clients when its process starts, before a test starts this server.
     */
    private static synchronized void loadKeys() throws Exception {
        if (tls != null) return;
        store = new File(System.getProperty("javax.net.ssl.trustStore", "target/stubserver/stub.jks"));
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, PW.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PW.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        // Makes the JDK's TLS classes initialise now: under Robolectric, Conscrypt put first later breaks their setup.
        ctx.createSSLEngine();
        tls = ctx.getSocketFactory();
    }

    /** Starts the server and points the JVM's proxy and trust store settings at it. */
    public static BookServer start() throws Exception {
        BookServer s = new BookServer();
        String port = String.valueOf(s.getPort());
        String[] values = {"127.0.0.1", port, "127.0.0.1", port, "", store.getPath(), PW, "JKS"};
        for (int i = 0; i < PROPS.length; i++) System.setProperty(PROPS[i], values[i]);
        return s;
    }

    public static void clearSettings() {
        for (String p : PROPS) System.clearProperty(p);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A test's own call: the account is VIP for the given number of days from today. */
    public void grantVip(String account, int days) {
        synchronized (ledger) {
            ledger.vip.put(account, LocalDate.now().plusDays(days));
        }
    }

    /** The parameters the statistics, ad switch, feedback and pay calls stored for a path, e.g. "API/GetAPPCount.aspx". */
    public List<Map<String, String>> stored(String path) {
        synchronized (ledger) {
            return new ArrayList<>(ledger.stored.getOrDefault(path, new ArrayList<>()));
        }
    }

    /** Whether a request for this path, e.g. "UserLogin/Login.aspx", came in without TLS. */
    public boolean cameInClear(String path) {
        return clear.contains(path);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                open.add(s);
                Thread t = new Thread(() -> serve(s), "book-server-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Socket s) {
        try (Socket c = s) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            for (String line; (line = line(in)) != null; ) {
                if (line.isEmpty()) continue;
                String[] rl = line.split(" ");
                Map<String, String> h = new HashMap<>();
                for (String l; (l = line(in)) != null && !l.isEmpty(); ) {
                    int i = l.indexOf(':');
                    h.put(l.substring(0, i).trim().toLowerCase(Locale.ROOT), l.substring(i + 1).trim());
                }
                if ("CONNECT".equals(rl[0])) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    // A CONNECT is not tunnelled to the named host. TLS ends here with this
                    // server's own key, and the decrypted requests are served on the same thread.
                    SSLSocket t = (SSLSocket) tls.createSocket(c, "127.0.0.1", c.getPort(), true);
                    t.setUseClientMode(false);
                    open.add(t);
                    serve(t);
                    return;
                }
                byte[] body = new byte[Integer.parseInt(h.getOrDefault("content-length", "0"))];
                new DataInputStream(in).readFully(body);
                respond(out, rl[0], rl[1], new String(body, StandardCharsets.UTF_8), c instanceof SSLSocket);
                if ("close".equalsIgnoreCase(h.get("connection"))) return;
            }
        } catch (IOException ignored) {
        } finally {
            open.remove(s);
        }
    }

    private void respond(OutputStream out, String method, String target, String body, boolean secure) throws IOException {
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        if (path.startsWith("http")) {
            int i = path.indexOf('/', path.indexOf("//") + 2);
            path = i < 0 ? "" : path.substring(i);
        }
        path = path.replaceFirst("^/+", "");
        if (!secure) clear.add(path);
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        // Any path ending in .png gets a generated icon instead of stored image data.
        if (path.endsWith(".png")) {
            bytes = png(path);
            type = "image/png";
        } else {
            Object o;
            try {
                synchronized (ledger) {
                    o = ledger.handle(new Ledger.Req(path, q < 0 ? "" : target.substring(q + 1), body));
                }
                // A path the ledger does not handle answers 404 with a JSON error body and is
                // reported on stderr.
                if (o == null) {
                    code = 404;
                    System.err.println("BookServer: no endpoint for " + method + " " + target);
                    o = Ledger.err("未知接口 " + path);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                o = Ledger.err("服务器错误 " + e);
            }
            bytes = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
        }
        out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + bytes.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    /** Placeholder icon: one solid disc whose colour follows the file name. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        // The hue comes from the low 8 bits of the path's hash, so a file name always gets the
        // same colour; 576 is 24 squared, giving a disc of radius 24 in the 48-pixel square.
        int rgb = java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.55f, 0.9f);
        for (int x = 0; x < 48; x++)
            for (int y = 0; y < 48; y++)
                if ((x - 24) * (x - 24) + (y - 24) * (y - 24) < 576) img.setRGB(x, y, rgb);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return sb.length() == 0 ? null : sb.toString();
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }
}
