// Stands in for the web translation page (/m) and the transliteration service (/transliterate) the app calls.
package server;

import com.ibm.icu.text.Transliterator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves on 127.0.0.1: GET /m?sl=&tl=&q= translates q word by word (Korean and Indonesian, from
 * glossary.txt, unknown words kept); POST /transliterate gives the Latin reading of each "Text"
 * (401 without the key header).
 * Run alone from the project root: java -cp target/classes:icu4j.jar server.TranslationServer [port]
 */
public final class TranslationServer {
    private static final Pattern TEXT = Pattern.compile("\"Text\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private final Map<String, String> glossary = new HashMap<>();
    private final HttpServer server;

    public TranslationServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/server/glossary.txt"))) {
            String[] pair = line.split("\t");
            glossary.put("ko:id:" + pair[0], pair[1]);
            glossary.put("id:ko:" + pair[1], pair[0]);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/m", this::page);
        server.createContext("/transliterate", this::transliterate);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void page(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        StringBuilder text = new StringBuilder();
        for (String word : query.get("q").trim().split("\\s+")) {
            String key = query.get("sl") + ":" + query.get("tl") + ":" + word.toLowerCase();
            text.append(text.length() == 0 ? "" : " ").append(glossary.getOrDefault(key, word));
        }
        send(exchange, 200, "text/html", "<html><body><div class=\"result-container\">" + text + "</div></body></html>");
    }

    private void transliterate(HttpExchange exchange) throws IOException {
        // Only the header's presence is checked, so any key value passes, whereas the Translator
        // service also answers 401 to an invalid key.
        if (exchange.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key") == null) {
            send(exchange, 401, "application/json", "{\"error\":{\"code\":401000}}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // The request's language and toScript parameters are ignored, so every text is read as
        // Any-Latin and tagged Latn, whatever script the Translator service would be asked for.
        Transliterator latin = Transliterator.getInstance("Any-Latin");
        StringBuilder json = new StringBuilder("[");
        Matcher matcher = TEXT.matcher(body);
        while (matcher.find()) {
            String text = latin.transliterate(matcher.group(1).replaceAll("\\\\(.)", "$1"));
            json.append(json.length() == 1 ? "" : ",").append("{\"text\":\"")
                    .append(text.replace("\\", "\\\\").replace("\"", "\\\"")).append("\",\"script\":\"Latn\"}");
        }
        send(exchange, 200, "application/json", json.append("]").toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new TranslationServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }
}
