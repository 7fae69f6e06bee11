// Stand-in, on loopback, for the two servers that the app talks to and that can't be had here:
// the ads config document ({"versionCode": N}, N the setting "standin.versionCode", 1 when unset)
// and the translation service, which here translates word by word with the app's own dictionary.
package standin;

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
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Pattern ROW = Pattern.compile("VALUES \\('([^']*)', '[^']*', '([^']*)'");

    private StandInServer() {
    }

    /** Starts on a free loopback port; its ads document is at /ads, translation at /translate?q=. */
    public static HttpServer start(Path dictionarySql) throws IOException {
        Map<String, String> words = new HashMap<>();
        Matcher row = ROW.matcher(Files.readString(dictionarySql));
        while (row.find()) {
            words.put(row.group(1), row.group(2));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ads", exchange ->
                answer(exchange, "{\"versionCode\":" + Integer.getInteger("standin.versionCode", 1) + "}"));
        server.createContext("/translate", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String text = URLDecoder.decode(query.substring(query.indexOf("q=") + 2), StandardCharsets.UTF_8);
            StringBuilder translation = new StringBuilder();
            // Unlike the real translation service, which translates text as a whole, this splits
            // at word boundaries and maps each piece on its own, lowercased: "good friend" becomes
            // good's dictionary value, the space, then friend's value; pieces not in the
            // dictionary stay as they are.
            for (String token : text.split("\\b")) {
                translation.append(words.getOrDefault(token.toLowerCase(), token));
            }
            answer(exchange, "[[[\"" + json(translation.toString()) + "\",\"" + json(text) + "\"]],null,\"en\"]");
        });
        server.start();
        return server;
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
