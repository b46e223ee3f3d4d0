package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SelectionUtils {

    private SelectionUtils() {
    }

    /**
     * Decodes "a=1&b=two+words" into an ordered map. A name without '=' gets "", and a repeated name
     * keeps its last value.
     */
    public static Map<String, String> parseQuery(String query) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(decode(name), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * Writes one server-sent event named event whose data is text, one "data:" line per line, and
     * flushes it to the client.
     */
    public static void writeEntry(OutputStream output, String event, String text) {
        StringBuilder entry = new StringBuilder();
        entry.append("event: ").append(event).append('\n');
        for (String line : text.split("\n", -1)) {
            entry.append("data: ").append(line).append('\n');
        }
        entry.append('\n');
        try {
            output.write(entry.toString().getBytes(StandardCharsets.UTF_8));
            output.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
