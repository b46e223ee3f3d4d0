package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

/**
 * Reads the companion's web console page (the resource /console.html) for WebManifest.cache: case
 * 16 of the R8-merged ProviderFactory, split into its own class so that the companion server does
 * not need the classes of that class's other cases.
 */
public final class ConsolePageLoader implements Function0 {
    @Override
    public final Object invoke() {
        Object obj = null;
        // A missing resource only logs a warning and yields null.
        InputStream resourceAsStream = WebManifest.class.getResourceAsStream("/console.html");
        if (resourceAsStream != null) {
            Charset charset = CharsetConstants.defaultCharset;
            InputStreamReader inputStreamReader = new InputStreamReader(resourceAsStream, charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            try {
                try {
                    StringWriter stringWriter = new StringWriter();
                    char[] buffer = new char[8192];
                    while (true) {
                        int read = bufferedReader.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        stringWriter.write(buffer, 0, read);
                    }
                    String content = stringWriter.toString();
                    content.getClass();
                    obj = content;
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(bufferedReader, th);
                    }
                }
                bufferedReader.close();
            } catch (java.io.IOException e) {
                // Kotlin's readText, which this was, lets the IOException through.
                throw new java.io.UncheckedIOException(e);
            }
        } else {
            android.util.Log.w("WebManifest", "/console.html is missing from the build");
        }
        return obj;
    }
}
