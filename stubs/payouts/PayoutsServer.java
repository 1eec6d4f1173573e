/*
 * Stand-in for the app's server, payouts.example. It serves /earnmoney/payment.php and
 * /earnmoney/moreapp.php as {"data": [...]}, the array being the JSON file named for it on the
 * command line (read again on every request, so it can be changed while the server runs), and
 * answers 404 to any other path and 500 when the file can't be read. Requests may come in proxy
 * form (GET http://payouts.example/earnmoney/payment.php): the app's URLs stay as they are, and
 * runs point the JVM's http.proxyHost/http.proxyPort here. It listens on 127.0.0.1 and prints
 * its port.
 *
 *   java stubs/payouts/PayoutsServer.java PORT PAYMENTS.json OFFERS.json    (PORT 0: any free port)
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public class PayoutsServer {
    public static void main(String[] args) throws IOException {
        Map<String, Path> files = Map.of("/earnmoney/payment.php", Path.of(args[1]),
                "/earnmoney/moreapp.php", Path.of(args[2]));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Path file = files.get(exchange.getRequestURI().getPath());
            int status = 404;
            String body = "not found";
            if (file != null) {
                try {
                    body = "{\"data\": " + Files.readString(file) + "}";
                    status = 200;
                } catch (IOException e) {
                    status = 500;
                    body = "error";
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }
}
