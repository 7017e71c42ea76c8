/*
 * Runs one HTTP server on the loopback address and records each request before answering it. It
 * picks a service by the longest registered "host/path" prefix that matches the lower-cased,
 * URL-decoded host plus path; a "*" prefix is tested against the path alone. The chosen service
 * gets a Call whose route is the decoded path minus that prefix, and its Reply is written back
 * with its content type and extra headers. When no prefix matches or the service returns null, the
 * answer is 404; a thrown exception becomes a 500 carrying the exception text. start builds the
 * server, registers the routes and starts it in one step, so the routes are fixed before any
 * request arrives, and stop halts the server and its daemon thread pool. The static
 * payment-approval flag is shared by every instance in the JVM.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for every server the app calls (booking and reservations, students, passenger
 * information, feedback, the ride-service API, the API gateway and the card-payment gateway): one
 * plain HTTP server on loopback. The app reaches it through the system property appmall.server
 * (see com.obmevia.library.model.web.HostRedirect), which keeps each request's original host, so
 * requests are dispatched on host and path prefix to one Service per server.
 */
public final class StandInServer {

    /** One server's calls. Returns null for a path that is not one of them (answered 404). */
    public interface Service {
        Reply handle(Call call) throws Exception;
    }

    /** A request as received; route is the path after the service's registered prefix. */
    public record Call(String host, String method, String path, String route, String query, Map<String, String> headers, String body) {

        public JsonObject json() {
            JsonElement element = body.isBlank() ? null : JsonParser.parseString(body);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        public Map<String, String> form() {
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return form;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** The route without leading, trailing or doubled slashes, lower-cased, for case-insensitive matching. */
        public String is() {
            String r = route.replaceAll("/+", "/").replaceAll("^/|/$", "");
            return r.toLowerCase(Locale.ROOT);
        }
    }

    public record Reply(int status, String contentType, String body, Map<String, String> headers) {
        public Reply(int status, String contentType, String body) {
            this(status, contentType, body, Map.of());
        }

        /** The same reply with one more response header. */
        public Reply header(String name, String value) {
            Map<String, String> all = new LinkedHashMap<>(headers);
            all.put(name, value);
            return new Reply(status, contentType, body, all);
        }

        public static Reply json(Object value) {
            return json(200, value);
        }

        public static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", value instanceof String s ? s : GSON.toJson(value));
        }

        public static Reply xml(String xml) {
            return new Reply(200, "text/xml; charset=utf-8", xml);
        }

        public static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text);
        }
    }

    /** One request received, for tests. */
    public record Received(String host, String method, String path, String body) {
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static volatile boolean approvePayments = false;

    /** Card payments are declined unless a test turns this on. */
    public static void approvePayments(boolean approve) {
        approvePayments = approve;
    }

    static boolean paymentsApproved() {
        return approvePayments;
    }

    private final Map<String, Service> routes = new LinkedHashMap<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    });

    private StandInServer(int port) throws IOException {
        BookingService booking = new BookingService();
        register(booking, "booking.transit.example/Booking.Client/", "reservations.example/Client/",
                "reservations.busco.example/Busco.MKSM.Client/");
        register(new StudentsService(), "reservations.transit.example/Transit.Students.Client/",
                "reservations.example/Transit.Students.Client/", "reservations.busco.example/Busco.Students.Client/");
        register(new InformationService(), "info.transit.example/MslWebApi/api/passengerinfo/",
                "mslworld.busco.example/MslWebApi/api/passengerinfo/", "*/mslwebapi/api/passengerinfo/");
        register(new FeedbackService(), "api.transit.example/prod/salesforce/complain/",
                "apigw.transit.example/salesforce/complain/", "feedback.transit.example/feedback/feedBackApi/Api/");
        PaymentGatewayService payments = new PaymentGatewayService();
        register(new RideService(payments), "api.transit.example/");
        register(payments, "kupot1.creditguard.co.il/");
        register(new GatewayService(booking, payments), "apigw.example/");

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Adds a service under one or more "host/path-prefix" keys ("*" for any host). */
    private void register(Service service, String... prefixes) {
        for (String prefix : prefixes)
            routes.put(prefix.toLowerCase(Locale.ROOT), service);
    }

    /** Starts a server on the given port of 127.0.0.1 (0 picks a free one). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the appmall.server property. */
    public String address() {
        return "127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Every request received so far, in order. */
    public List<Received> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> type) {
        for (Service service : routes.values())
            if (type.isInstance(service))
                return (T) service;
        throw new IllegalArgumentException(type.getName());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null)
            host = uri.getHost();
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        String path = uri.getRawPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(new Received(host, method, path, body));
        try {
            reply = dispatch(exchange, host, method, path, body);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, e.toString());
        }
        if (reply == null) {
            System.err.println("stand-in: no answer for " + method + " " + host + path);
            reply = Reply.text(404, "Not found: " + host + path);
        }
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        reply.headers().forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange, String host, String method, String path, String body) throws Exception {
        String decoded = URLDecoder.decode(path, StandardCharsets.UTF_8);
        String key = (host + decoded).toLowerCase(Locale.ROOT);
        String best = null;
        String matched = null;
        for (String prefix : routes.keySet()) {
            String candidate = prefix.startsWith("*") ? ("*" + decoded).toLowerCase(Locale.ROOT) : key;
            if (candidate.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
                matched = candidate;
            }
        }
        if (best == null)
            return null;
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(Locale.ROOT), values.get(0)));
        String route = decoded.substring(best.length() - (matched.length() - decoded.length()));
        return routes.get(best).handle(new Call(host, method, decoded, route, exchange.getRequestURI().getRawQuery(), headers, body));
    }

    /** Start command: [port] [file to write the port to]. Runs until killed. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1)
            Files.writeString(Path.of(args[1]), Integer.toString(server.port()));
        System.out.println("appmall.server=" + server.address());
        Thread.currentThread().join();
    }
}
