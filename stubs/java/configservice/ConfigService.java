// Stand-in for the configuration service: serves a folder of JSON files over HTTP, reading them at
// each request. {folder}/{protocolType}.json maps category names to arrays of instances, and
// {folder}/websocket.json holds the websocket channels. Start: ConfigService <port> <folder>.
package configservice;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public class ConfigService {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String INTEGRATION_PATH = "/rest/nbifrmconfig/v1/config/integration/";
    private static final String CATEGORY_PARAM = "category-name=";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Config service stand-in on http://localhost:" + server.getAddress().getPort()
                + ", serving " + args[1]);
    }

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(INTEGRATION_PATH, exchange -> answerIntegration(exchange, folder));
        server.createContext("/rest/nbcomm/v1/websocket/channel", exchange -> {
            Path file = folder.resolve("websocket.json");
            boolean found = Files.exists(file);
            reply(exchange, found ? 200 : 404, found ? Files.readString(file) : "");
        });
        server.start();
        return server;
    }

    /**
     * Answers the instances of the category named in the query, or of every category when none is named.
     * A protocol type with no file gets a non-zero retCode.
     */
    private static void answerIntegration(HttpExchange exchange, Path folder) throws IOException {
        Path file = folder.resolve(exchange.getRequestURI().getPath().substring(INTEGRATION_PATH.length()) + ".json");
        if (!Files.exists(file)) {
            reply(exchange, 200, "{\"retCode\":1}");
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        String category = query == null || !query.startsWith(CATEGORY_PARAM) ? null
                : query.substring(CATEGORY_PARAM.length());
        ObjectNode answer = MAPPER.createObjectNode().put("retCode", 0);
        ArrayNode data = answer.putArray("data");
        for (Map.Entry<String, JsonNode> entry : MAPPER.readTree(file.toFile()).properties()) {
            if (category == null || category.equals(entry.getKey())) {
                data.addAll((ArrayNode) entry.getValue());
            }
        }
        reply(exchange, 200, answer.toString());
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
