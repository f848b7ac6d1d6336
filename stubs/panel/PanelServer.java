// Stand-in for the panel's login server, not built into the app. It answers
// GET /player_api.php?username=U&password=P with auth 1 for the accounts given as user:pass, and
// auth 0 for any other pair, and reports its own protocol, host and port.
// Run: java stubs/panel/PanelServer.java PORT user:pass ...
package panel;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PanelServer {

    public static HttpServer start(int port, String... accounts) throws IOException {
        List<String> known = Arrays.asList(accounts);
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/player_api.php", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            boolean auth = known.contains(query.get("username") + ":" + query.get("password"));
            InetSocketAddress local = exchange.getLocalAddress();
            String body = "{\"user_info\":{\"auth\":" + (auth ? 1 : 0) + ",\"status\":\"" + (auth ? "Active" : "Disabled")
                    + "\"},\"server_info\":{\"url\":\"" + local.getAddress().getHostAddress() + "\",\"port\":\""
                    + local.getPort() + "\",\"server_protocol\":\"http\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
        System.out.println("Panel login stand-in on port " + args[0]);
    }
}
