/* Stand-in for the app's config/policy server: answers form POSTs to <prefix>/api/queryConfigByKey (field key)
   and <prefix>/api/getPolicy (field umengid) from the JSON files in stubs/server/data (or -DconfigServer.data). */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Answers form bodies posted to /m/api/queryConfigByKey (field key) or /m/api/getPolicy (field
 * umengid), on a loopback port, with the file config- or policy- plus that value plus .json from
 * the configServer.data directory. A missing, non-matching or fileless value gets a code 0 JSON
 * reply, and every reply has status 200.
 */
public class ConfigServer {
    private final HttpServer http;

    private ConfigServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on a loopback port, 0 for any free one. */
    public static ConfigServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/m/api/queryConfigByKey", ex -> answer(ex, "key", "config-"));
        http.createContext("/m/api/getPolicy", ex -> answer(ex, "umengid", "policy-"));
        http.start();
        return new ConfigServer(http);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/m/";
    }

    public void stop() {
        http.stop(0);
    }

    private static void answer(HttpExchange ex, String field, String prefix) throws IOException {
        String key = null;
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(field)) {
                key = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        Path file = Paths.get(System.getProperty("configServer.data", "stubs/server/data"), prefix + key + ".json");
        byte[] body = key != null && key.matches("[\\w-]+(\\.[\\w-]+)*") && Files.isRegularFile(file)
                ? Files.readAllBytes(file)
                : "{\"code\":0,\"msg\":\"未找到该配置\"}".getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }
}
