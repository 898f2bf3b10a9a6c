// Stand-in for the app's backend and its payment services, run on this machine: an HTTPS server on 127.0.0.1 (an
// ephemeral port) plus an HTTP CONNECT proxy that tunnels every CONNECT to it, so the app's hard-coded https:// hosts
// reach it through -Dhttps.proxyHost/-Dhttps.proxyPort with no URL edits. It routes on the path: the backend API
// (.../ws/v6/api/<name>, answered by Backend), the CMS pages (.../page/<slug>), chapter media (/media/<file>), the
// card gateway of io.dorteno.sdk (checkout/, tokenization/, tokens) and the web checkout pages: a billing stand-in
// that declines every payment and never takes money.
package com.welnoza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIn implements AutoCloseable {

    private final HttpsServer server;
    private final ServerSocket proxy;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Backend backend;

    private StandIn(Backend backend) throws Exception {
        this.backend = backend;
        String store = System.getProperty("standin.keystore");
        if (store == null) throw new IllegalStateException("Set -Dstandin.keystore to the PKCS12 key store (see keytool in the README).");
        char[] pass = System.getProperty("standin.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        // The default provider lookup: naming one (e.g. SunJSSE) breaks TLS for the whole JVM under Conscrypt.
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        proxy = new ServerSocket(Integer.getInteger("standin.proxyPort", 18443), 50, InetAddress.getLoopbackAddress());
        pool.execute(this::acceptTunnels);
    }

    /** Loads the catalogue (system property standin.data, default stubs/standin/catalogue.json) and starts both ports. */
    public static StandIn start() throws Exception {
        File data = new File(System.getProperty("standin.data", "stubs/standin/catalogue.json"));
        return new StandIn(new Backend(Backend.parse(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8))));
    }

    public int httpsPort() {
        return server.getAddress().getPort();
    }

    public int proxyPort() {
        return proxy.getLocalPort();
    }

    @Override
    public void close() {
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StandIn s = start();
        System.out.println("stand-in: https://127.0.0.1:" + s.httpsPort() + ", CONNECT proxy 127.0.0.1:" + s.proxyPort());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP CONNECT proxy

    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String head = readHead(in);
            if (!head.startsWith("CONNECT ")) {
                c.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            // Unlike a general CONNECT proxy, which opens a connection to the host and port named
            // in the request line, this one ignores that target and always tunnels to the local
            // HTTPS server. Every host the client asks for is therefore answered by this server
            // with its own key store certificate.
            try (Socket up = new Socket(InetAddress.getLoopbackAddress(), httpsPort())) {
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                c.getOutputStream().flush();
                pool.execute(() -> pipe(up, c));
                pipe(c, up);
            }
        } catch (IOException ignored) {
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int ch, end = 0;
        while (end < 4 && (ch = in.read()) != -1) {
            b.write(ch);
            end = (ch == '\r' || ch == '\n') ? end + 1 : 0;
        }
        return b.toString(StandardCharsets.US_ASCII);
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        } finally {
            try {
                to.shutdownOutput();
            } catch (IOException ignored) {
            }
        }
    }

    // ---------------------------------------------------------------- HTTPS routes

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            byte[] body = x.getRequestBody().readAllBytes();
            if (path.contains("/page/")) {
                String html = backend.cmsPage(path.substring(path.lastIndexOf('/') + 1));
                send(x, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "<p>Page not found.</p>" : html).getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/ws/v6/api/") || path.endsWith("/dortenoChangeORderStatus")) {
                Map<String, String> p = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                readForm(x, body, p, files);
                String token = x.getRequestHeaders().getFirst("Authorization");
                JsonArray env = new JsonArray();
                env.add(backend.handle(path.substring(path.lastIndexOf('/') + 1), new Backend.Req(p, files, token)));
                JsonObject out = new JsonObject();
                out.add("response", env);
                send(x, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/")) {
                media(x, path.substring(7));
            } else if (host.endsWith("gateway.example") || host.endsWith("checkout.example")) {
                gateway(x, path, body);
            } else if (path.contains("checkoutMobile") || path.endsWith("/buy_bundle_mobile_favry")) {
                Map<String, String> p = new HashMap<>();
                readForm(x, body, p, new HashMap<>());
                backend.declined(p.getOrDefault("merchantRefNumber", ""), p.getOrDefault("final_amount", ""));
                send(x, 200, "text/html; charset=utf-8", declinedPage(p).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/payment/") || path.startsWith("/event/myevent")) {
                String msg = path.startsWith("/payment/fail") ? "The payment was not completed." : "There is no completed payment to show.";
                send(x, 200, "text/html; charset=utf-8", html("Payment", msg).getBytes(StandardCharsets.UTF_8));
            } else {
                send(x, 404, "text/plain; charset=utf-8", ("No such page: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = x.getRequestMethod().equals("HEAD");
        x.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        try (OutputStream o = x.getResponseBody()) {
            if (!head) o.write(body);
        }
    }

    /** Form fields from the query and an url-encoded or multipart body; multipart file parts go to files. */
    private static void readForm(HttpExchange x, byte[] body, Map<String, String> p, Map<String, byte[]> files) {
        String q = x.getRequestURI().getRawQuery();
        if (q != null) decode(q, p);
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            multipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), p, files);
        } else if (body.length > 0) {
            decode(new String(body, StandardCharsets.UTF_8), p);
        }
    }

    private static void decode(String form, Map<String, String> p) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, byte[] boundary, Map<String, String> p, Map<String, byte[]> files) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;                  // skip the boundary and its CRLF
            int next = indexOf(body, boundary, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) files.put(name, data);
            else p.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Media files, with single byte ranges for players and resumed downloads. */
    private void media(HttpExchange x, String name) throws IOException {
        byte[] data;
        synchronized (backend) {
            data = backend.uploads.get(name);
        }
        String type = data != null ? "image/jpeg" : Media.type(name);
        if (data == null) data = Media.bytes(name);
        String range = x.getRequestHeaders().getFirst("Range");
        x.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.matches("bytes=\\d*-\\d*")) {
            String[] r = range.substring(6).split("-", -1);
            int from = r[0].isEmpty() ? Math.max(0, data.length - Integer.parseInt(r[1])) : Integer.parseInt(r[0]);
            int to = r[0].isEmpty() || r[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(r[1]));
            if (from >= data.length) {
                x.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(x, 416, type, new byte[0]);
                return;
            }
            x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            send(x, 206, type, java.util.Arrays.copyOfRange(data, from, to + 1));
            return;
        }
        send(x, 200, type, data);
    }

    // ---------------------------------------------------------------- billing: the card gateway and web checkout

    /** The card gateway's JSON API: card data is tokenised, but every charge is declined. */
    private void gateway(HttpExchange x, String path, byte[] body) throws IOException {
        JsonObject req = body.length == 0 ? new JsonObject() : Backend.parse(new String(body, StandardCharsets.UTF_8));
        JsonObject msgs = new JsonObject();
        JsonObject out = new JsonObject();
        if (path.endsWith("/tokenization/")) {
            String number = Backend.s(req, "card_number").replaceAll("\\D", "");
            boolean ok = number.length() >= 12;
            msgs.addProperty("en", ok ? "The card details were saved for this payment." : "The card number is not valid.");
            msgs.addProperty("ar", msgs.get("en").getAsString());
            JsonObject tokens = Backend.obj("cardToken", UUID.randomUUID().toString(), "ccvToken", UUID.randomUUID().toString(),
                    "maskedCard", ok ? "XXXX-XXXX-XXXX-" + number.substring(number.length() - 4) : "",
                    "cardHolderName", Backend.s(req, "card_holder_name"), "expiry_month", Backend.s(req, "expiry_month"),
                    "expiry_year", Backend.s(req, "expiry_year"));
            JsonObject b = Backend.obj("status", ok ? "SUCCESS" : "FAILURE");
            b.add("messages", msgs);
            if (ok) b.add("response", tokens);
            out.addProperty("status", ok ? "SUCCESS" : "FAILURE");
            out.add("messages", msgs);
            out.add("body", b);
        } else if (path.endsWith("/checkout/")) {
            String order = Backend.s(req, "orderId"), amount = Backend.s(req, "amount");
            backend.declined(order, amount);
            msgs.addProperty("en", "The card was declined. No payment was taken.");
            msgs.addProperty("ar", msgs.get("en").getAsString());
            JsonObject card = Backend.obj("result", "DECLINED", "currency", Backend.s(req, "currency"));
            try {
                card.addProperty("amount", (int) Math.round(Double.parseDouble(amount)));
            } catch (NumberFormatException e) {
                card.addProperty("amount", 0);
            }
            JsonObject resp = Backend.obj("status", "FAILURE", "orderId", order, "merchantOrderId", order,
                    "merchantId", Backend.s(req, "merchantId"), "transactionId", "");
            resp.add("card", card);
            resp.add("messages", msgs);
            out.addProperty("status", "FAILURE");
            out.add("messages", msgs);
            out.add("error", Backend.obj("cause", "DECLINED", "explanation", "The card issuer declined the payment."));
            out.add("response", resp);
        } else if (path.endsWith("/tokens")) {
            msgs.addProperty("en", "No saved cards.");
            msgs.addProperty("ar", msgs.get("en").getAsString());
            JsonObject resp = new JsonObject();
            resp.add("tokens", new JsonArray());
            out.addProperty("status", "SUCCESS");
            out.add("messages", msgs);
            out.add("response", resp);
        } else {
            send(x, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(x, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The web checkout page: it shows that the payment was declined and leads to the app's "fail" address. */
    private static String declinedPage(Map<String, String> p) {
        String amount = p.getOrDefault("final_amount", "");
        String ref = p.getOrDefault("merchantRefNumber", "");
        return html("Payment declined", "Your payment" + (amount.isEmpty() ? "" : " of " + esc(p.getOrDefault("currency", "EGP")) + " " + esc(amount))
                + (ref.isEmpty() ? "" : " for order " + esc(ref)) + " was declined. No money was taken.")
                .replace("</body>", "<p><a href=\"https://payments-host.example/payment/fail\">Back to the app</a></p></body>")
                .replace("<head>", "<head><meta http-equiv=\"refresh\" content=\"5;url=https://payments-host.example/payment/fail\">");
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body style=\"font-family:sans-serif;padding:24px\"><h2>" + esc(title) + "</h2><p>"
                + text + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
