// Stand-in for the app's server (JDK only): answers POST /verify_app_integrity, whose form field
// "data" is the base64 of the app's JSON request, by judging app_version and app_hash against the
// released versions in releases.properties, read again on every request.
// Run: java stubs/server/IntegrityServer.java [port] [releases file]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IntegrityServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path releases = Path.of(args.length > 1 ? args[1] : "stubs/server/releases.properties");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/verify_app_integrity", exchange -> handle(exchange, releases));
        server.start();
        System.out.println("Integrity server stand-in on http://localhost:" + port + "/ with " + releases);
    }

    private static void handle(HttpExchange exchange, Path releasesFile) throws IOException {
        int code = 200;
        String response;
        try {
            String json = new String(Base64.getDecoder().decode(formField(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "data")),
                    StandardCharsets.UTF_8);
            Properties releases = new Properties();
            try (Reader reader = Files.newBufferedReader(releasesFile)) {
                releases.load(reader);
            }
            String version = jsonField(json, "app_version");
            response = judge(releases, version, jsonField(json, "app_hash"));
            System.out.println("app_version " + version + " -> " + response);
        } catch (RuntimeException e) {
            code = 400;
            response = "{\"error\":\"bad request\"}";
        }
        byte[] body = response.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String judge(Properties releases, String version, String hash) {
        String expected = releases.getProperty("hash." + version);
        if (expected == null) {
            return answer(false, false, "invalid", "Unknown app version " + version + ".");
        }
        if (!expected.trim().equals(hash)) {
            return answer(false, false, "tampered", "This app has been modified. Please install the official version.");
        }
        if (Integer.parseInt(version) < Integer.parseInt(releases.getProperty("min_supported", "0").trim())) {
            return answer(true, true, "update_required", "This version is no longer supported. Please update to continue.");
        }
        if (Arrays.asList(releases.getProperty("deprecated", "").split("\\s*,\\s*")).contains(version)) {
            return answer(true, false, "deprecated", "This version will soon stop working. Please update.");
        }
        return answer(true, false, "valid", "App verified.");
    }

    private static String answer(boolean valid, boolean updateRequired, String status, String message) {
        return "{\"item_integrity_list\":[{\"valid\":" + valid + ",\"update_required\":" + updateRequired
                + ",\"status\":\"" + status + "\",\"message\":\"" + message + "\"}]}";
    }

    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }

    private static String jsonField(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }
}
