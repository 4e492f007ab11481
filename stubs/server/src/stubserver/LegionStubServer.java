/*
 * A stand-in for the app's servers (the legion server, the market-data server and the portrait
 * upload server named in LegionModule and the http gateways). It is no part of the app: it answers
 * the calls of the Retrofit interfaces under com/daltazo/legion/http/apis with plain JSON, keeps its
 * state in memory and computes everything it returns from that state and from the data files it
 * ships in stubs/server/resources/stubserver/.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the stand-in on one port. The app keeps its base paths: /legion/... (legion server),
 * /marketdata/... (market data), /upload/... (portraits); /html/... and /legion/html/... serve the
 * pages under resources/stubserver/html; /stub/... are the stand-in's own helpers (the text
 * messages it would have sent, the market clock).
 *
 * <p>Start it in a test with {@code new LegionStubServer().start(0)} (returns the port), or as its
 * own process: {@code java -cp <classes>:<gson.jar>:stubs/server/resources stubserver.LegionStubServer
 * [port] [--clock HH:mm]}.
 */
public class LegionStubServer {

    public static final String LEGION = "/legion";
    public static final String MARKETDATA = "/marketdata";
    public static final String UPLOAD = "/upload";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Router router = new Router();
    private final AccountRoutes accounts;
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean verbose = Boolean.getBoolean("stubserver.verbose");

    public LegionStubServer() {
        accounts = new AccountRoutes();
        WalletRoutes wallet = new WalletRoutes(accounts);
        UploadRoutes uploads = new UploadRoutes();
        MarketRoutes market = new MarketRoutes();
        SimulatorRoutes simulator = new SimulatorRoutes(accounts, market);
        accounts.addRegistrationListener(wallet);

        accounts.register(router, LEGION);
        wallet.register(router, LEGION);
        uploads.register(router, UPLOAD);
        market.register(router, MARKETDATA);
        simulator.register(router, LEGION);
        new ContestRoutes(accounts, market, simulator).register(router, LEGION);
        new FavouriteRoutes(accounts, market).register(router, LEGION);
        new TradeRoutes(accounts, market).register(router, LEGION);
        SocialRoutes social = new SocialRoutes(accounts, new ForumRoutes(accounts, market).register(router, LEGION));
        social.register(router, LEGION);
        new ExpertRoutes(accounts, wallet, market, simulator, social).register(router, LEGION);
        router.get("/html/**", this::page);
        router.get(LEGION + "/html/**", this::page);
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "legion-stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    private Object page(Request request) {
        String rest = request.pathParam("**");
        byte[] data = rest == null ? null : DataFiles.read("html/" + rest);
        if (data == null) {
            throw ApiException.notFound("页面不存在: " + request.path());
        }
        String lower = rest.toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".css") ? "text/css; charset=UTF-8"
                : lower.endsWith(".js") ? "application/javascript; charset=UTF-8"
                : lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : "text/html; charset=UTF-8";
        return new Router.Raw(200, type, data);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        String contentType;
        byte[] out;
        Request request = null;
        try {
            byte[] body = Request.readAll(exchange.getRequestBody());
            request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), body);
            request.setBaseUrl("http://" + hostOf(exchange));
            if (request.path().startsWith(LEGION + "/")) {
                accounts.checkClientVersion(request);
            }
            Object result = router.resolve(request).handle(request);
            if (result instanceof Router.Raw) {
                Router.Raw raw = (Router.Raw) result;
                status = raw.status;
                contentType = raw.contentType;
                out = raw.data;
            } else {
                status = 200;
                contentType = "application/json; charset=UTF-8";
                out = gson.toJson(result == null ? new LinkedHashMap<String, Object>() : result)
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiException e) {
            status = e.getStatus();
            contentType = "application/json; charset=UTF-8";
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", e.getCode());
            error.put("text", e.getText());
            out = gson.toJson(error).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            contentType = "application/json; charset=UTF-8";
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", "SERVER_ERROR");
            error.put("text", "服务器内部错误: " + e);
            out = gson.toJson(error).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : (out.length == 0 ? -1 : out.length));
        if (!head && out.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    private static String hostOf(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return host;
    }

    /** Runs the stand-in as its own process: [port] (default 8090, 0 = any free port) [--clock HH:mm]. */
    public static void main(String[] args) throws Exception {
        int port = 8090;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--clock") && i + 1 < args.length) {
                System.setProperty("stubserver.clock", args[++i]);
            } else if (args[i].equals("--quiet")) {
                System.setProperty("stubserver.verbose", "false");
            } else {
                port = Integer.parseInt(args[i]);
            }
        }
        if (System.getProperty("stubserver.verbose") == null) {
            System.setProperty("stubserver.verbose", "true");
        }
        final LegionStubServer stub = new LegionStubServer();
        int bound = stub.start(port);
        System.out.println("Legion stub server on http://127.0.0.1:" + bound
                + "  (set -Dlegion.server=http://127.0.0.1:" + bound + " for the app)");
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        Thread.currentThread().join();
    }
}
