// Stand-in for the app's backend (an LLM's chat answers, which cannot be had here):
// `java stubs/ChatServer.java PORT` answers each question POSTed to /chat with a reply computed from it.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ChatServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/chat", exchange -> {
            String question = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String reply = "「" + question + "」倒过来读是「" + new StringBuilder(question).reverse() + "」。";
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("ChatServer on port " + args[0]);
    }
}
