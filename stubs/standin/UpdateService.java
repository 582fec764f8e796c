// Stand-in for the update service: on 127.0.0.1, port args[0], it answers every request with args[1].
package standin;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class UpdateService {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, args[1].length());
            exchange.getResponseBody().write(args[1].getBytes());
            exchange.close();
        });
        server.start();
    }
}
