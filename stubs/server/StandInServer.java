/*
 * Server stand-in: one small server on this machine in place of the servers the app talks to, which
 * can't be had here. It stands in for
 *  - the white-label host ("https://" + CF_DISTRIBUTION_DOMAIN: config.json, language.json, images),
 *  - DATAPAX_HOST (the movie catalogue: cities, movies, coming soon, sessions, seat layouts),
 *  - MANAGER_HOST (seat availability and blocks, orders, payments, offers, cards, VPAs, wallet, food
 *    and drinks, Amazon Pay sign/verify, pre-orders),
 *  - MOVIEPASS_HOST (sign-in: OAuth codes and tokens, user info),
 *  - LOGGING_HOST (order history, account statement, assisted orders, coupons, notify),
 *  - Amazon Pay's pay page and metrics (the Amazon Pay SDK's PWAINConfig settings point at /amazonpay),
 *  - and the hosts written into the code: geo.example (the city by IP address), apps.moviebuff.com
 *    (search), movies.ratings.example and moviebuff.herokuapp.com (movie details, reviews, ratings),
 *    api.example (the device's IP address for the Simpl fingerprint),
 *  - Firebase Installations (an installation and its auth token) and Remote Config's fetch (the entries of
 *    remote_config.json; a POST of JSON entries to http://localhost:8090/remoteconfig changes them).
 * Payments are never taken: every payment stays unpaid. Plain HTTP on localhost:8090 serves the
 * config hosts under the path prefixes /datapax, /manager, /moviepass and /logging, and Amazon Pay
 * under /amazonpay; HTTPS with the stand-in's own self-signed certificate (stubs/server/certs.sh)
 * serves the hosts written into the code on port 443 (a run maps their names to this machine with
 * stubs/server/hosts) and the white-label host on localhost:8443. Its data are the JSON files in stubs/server/data; what the app
 * changes (blocks, orders, tokens, ...) lives in memory while the server runs.
 *
 * Start alone: mvn -B -q compile exec:exec@server (see README.md), or
 * java -cp target/classes:GSON_JAR server.StandInServer [--data DIR] [--whitelabel DIR] [--keystore FILE]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    public static final int HTTP_PORT = 8090;
    public static final int HTTPS_PORT = 443;
    public static final int WHITELABEL_PORT = 8443;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Catalogue catalogue;
    private final Manager manager;
    private final Accounts accounts;
    private final JsonObject remoteConfig;
    private final List<HttpServer> servers = new ArrayList<>();

    public StandInServer(File data, File whitelabel) throws IOException {
        catalogue = new Catalogue(data, whitelabel);
        accounts = new Accounts(catalogue, read(new File(data, "users.json")));
        manager = new Manager(catalogue, accounts);
        remoteConfig = read(new File(data, "remote_config.json"));
    }

    public static void main(String[] args) throws Exception {
        start(args);
        System.out.println("Server stand-in: http://localhost:" + HTTP_PORT + ", https on " + HTTPS_PORT
                + " and localhost:" + WHITELABEL_PORT);
    }

    /**
     * Starts a server from the options --data DIR (its JSON files), --whitelabel DIR (the app's white-label
     * assets, for language.json) and --keystore FILE (made by certs.sh); paths are relative to the project.
     */
    public static StandInServer start(String... args) throws Exception {
        Map<String, String> options = new LinkedHashMap<>();
        options.put("--data", "stubs/server/data");
        options.put("--whitelabel", "src/main/assets/whitelabel");
        options.put("--keystore", "target/server/server.p12");
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        StandInServer server = new StandInServer(new File(options.get("--data")), new File(options.get("--whitelabel")));
        server.start(new File(options.get("--keystore")));
        return server;
    }

    /** Binds the three ports; fails if any is taken. */
    public void start(File keystore) throws Exception {
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        ssl.init(kmf.getKeyManagers(), null, null);
        try {
            servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 50));
            for (int port : new int[] {HTTPS_PORT, WHITELABEL_PORT}) {
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                servers.add(https);
            }
        } catch (IOException e) {
            stop();
            throw e;
        }
        for (HttpServer server : servers) {
            server.createContext("/", this::handle);
            server.start();
        }
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
    }

    /** The config JSON the white-label host serves; a run puts it in the app's "config" setting. */
    public String config() {
        return catalogue.config();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                answer = route(request);
            }
        } catch (Answer failure) {
            answer = failure;
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Answer.error(500, String.valueOf(e));
        }
        byte[] body = answer.body;
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        if (answer.location != null) {
            exchange.getResponseHeaders().set("Location", answer.location);
        }
        exchange.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Answer route(Request r) {
        if (r.port == HTTP_PORT) {
            String prefix = r.path.isEmpty() ? "" : r.path.get(0);
            switch (prefix) {
                case "datapax":
                    return catalogue.datapax(r.shift());
                case "manager":
                    return manager.answer(r.shift());
                case "moviepass":
                    return accounts.moviepass(r.shift());
                case "logging":
                    return manager.logging(r.shift());
                case "amazonpay":
                    return manager.amazon(r.shift());
                case "remoteconfig":
                    r.json.getAsJsonObject().entrySet().forEach(e -> remoteConfig.add(e.getKey(), e.getValue()));
                    return Answer.json(remoteConfig);
                default:
                    // Retrofit drops the base URL's path for a service path that starts with "/";
                    // only the manager's service has such paths (/payments, /reset, /users/vpas, ...)
                    return manager.answer(r);
            }
        }
        switch (r.host) {
            case "geo.example":
                return catalogue.geo(r);
            case "apps.moviebuff.com":
                return catalogue.search(r);
            case "movies.ratings.example":
                return catalogue.ratings(r);
            case "moviebuff.herokuapp.com":
                return catalogue.rate(r);
            case "api.example":
                return Answer.json(object("ip", r.client));
            case "firebaseinstallations.googleapis.com":
                String fid = r.json.getAsJsonObject().get("fid").getAsString();
                return Answer.json(object("name", String.join("/", r.path.subList(1, r.path.size())) + "/" + fid,
                        "fid", fid, "refreshToken", "refresh-" + fid,
                        "authToken", object("token", "token-" + fid, "expiresIn", "604800s")));
            case "firebaseremoteconfig.googleapis.com":
                return Answer.json(object("state", "UPDATE", "entries", remoteConfig));
            default:
                return catalogue.whitelabel(r);
        }
    }

    static JsonObject read(File file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static JsonObject object(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /** One request: its host, port, path segments and parameters (query and form merged). */
    static final class Request {
        final String method;
        final String host;
        final int port;
        final String client;
        final List<String> path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final JsonElement json;
        final String authorization;
        final String base;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            port = exchange.getLocalAddress().getPort();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader == null ? "localhost" : hostHeader.replaceFirst(":\\d+$", "");
            client = exchange.getRemoteAddress().getAddress().getHostAddress();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            base = (port == HTTP_PORT ? "http://" : "https://") + (hostHeader == null ? "localhost:" + port : hostHeader);
            String rawPath = exchange.getRequestURI().getRawPath();
            path = new ArrayList<>();
            for (String segment : rawPath.split("/")) {
                if (!segment.isEmpty()) {
                    path.add(decode(segment));
                }
            }
            parse(exchange.getRequestURI().getRawQuery());
            InputStream in = exchange.getRequestBody();
            byte[] body = readAll("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding")) ? new GZIPInputStream(in) : in);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.contains("json") && !text.trim().isEmpty()) {
                json = new JsonParser().parse(text);
            } else {
                json = null;
                parse(text);
            }
        }

        private Request(Request r, List<String> path, String base) {
            method = r.method;
            host = r.host;
            port = r.port;
            client = r.client;
            authorization = r.authorization;
            json = r.json;
            params.putAll(r.params);
            this.path = path;
            this.base = base;
        }

        /** The same request with its first path segment (the host's prefix) moved into its base. */
        Request shift() {
            return new Request(this, path.subList(1, path.size()), base + "/" + path.get(0));
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (name.endsWith("[]")) {
                    name = name.substring(0, name.length() - 2);
                }
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        /** The first value of a parameter, or null when it is absent or empty. */
        String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() || values.get(0).isEmpty() ? null : values.get(0);
        }

        List<String> list(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        /** True when the method matches and the path matches the pattern, "*" standing for one segment. */
        boolean is(String method, String pattern) {
            List<String> parts = Arrays.asList(pattern.split("/"));
            if (!this.method.equals(method) || parts.size() != path.size()) {
                return false;
            }
            for (int i = 0; i < parts.size(); i++) {
                if (!parts.get(i).equals("*") && !parts.get(i).equals(path.get(i))) {
                    return false;
                }
            }
            return true;
        }

        String at(int index) {
            return path.get(index);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** What a route answers; thrown for errors. */
    static final class Answer extends RuntimeException {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        private Answer(int status, String type, byte[] body, String location) {
            super(null, null, false, false);
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }

        static Answer json(Object value) {
            String text = value instanceof JsonElement || !(value instanceof String) ? GSON.toJson(value) : (String) value;
            return new Answer(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), null);
        }

        static Answer text(String type, String text) {
            return new Answer(200, type, text.getBytes(StandardCharsets.UTF_8), null);
        }

        static Answer bytes(String type, byte[] body) {
            return new Answer(200, type, body, null);
        }

        static Answer redirect(String location) {
            return new Answer(302, "text/plain", new byte[0], location);
        }

        static Answer error(int status, String message) {
            return new Answer(status, "application/json; charset=utf-8",
                    GSON.toJson(object("error", message)).getBytes(StandardCharsets.UTF_8), null);
        }

        static Answer notFound(Request r) {
            return error(404, "no such endpoint: " + r.method + " /" + String.join("/", r.path));
        }
    }
}
