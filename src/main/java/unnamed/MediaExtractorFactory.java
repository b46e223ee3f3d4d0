/*
 * Implements several unrelated factory interfaces in one class, with type picking the extractor
 * set. It also holds static helpers for window insets, character streams and throwing exceptions.
 * Extractor creation, texture allocation, font source creation and rectangle fitting each come
 * down to one call.
 */
package unnamed;

import android.database.SQLException;
import android.net.Uri;
import android.view.WindowInsets;

import androidx.media3.common.util.GlUtil;
import androidx.media3.database.DatabaseIOException;
import androidx.media3.effect.TexturePool;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.io.IOException;
import java.util.Map;

public final class MediaExtractorFactory implements Decorator, TexturePool.TextureAllocator, ExtractorsFactory,
        SourceInfoProvider, ExtractorProvider {
    public final int type;

    public MediaExtractorFactory(int type) {
        this.type = type;
    }

    @Override
    public FontSource createInstance(AnnotatedString annotatedString) {
        FontDefaults.Companion.getClass();
        // Every font source gets FontDefaultsCompanion.DEFAULT as its mapping, whatever the text.
        FontMapping mapping = FontDefaultsCompanion.DEFAULT;
        return new FontSource(annotatedString, mapping);
    }

    @Override
    public boolean fitsWithin(ActionItem current, ActionItem target) {
        // Only current's centre is passed to target.contains, so current's size plays no part in
        // the result.
        return target.contains(current.center());
    }

    @Override
    public Extractor[] createExtractors() {
        // Type 3 returns TsExtractor.a(), and any other type returns WavExtractor.a(). The Uri
        // overload below picks the same way and ignores its arguments.
        switch (type) {
            case 3:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    @Override
    public int createTexture(int width, int height, boolean useHighPrecisionColorComponents) throws GlUtil.GlException {
        return GlUtil.createTexture(width, height, useHighPrecisionColorComponents);
    }

    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies_2(int codecs) {
        // These setters read type but change nothing and return this same factory. Chained calls
        // keep working, and the extractor choice still depends only on type.
        int type = this.type;
        return this;
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean textTrackTranscodingEnabled) {
        int type = this.type;
        return this;
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory_2(SubtitleParser.Factory factory) {
        int type = this.type;
        return this;
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        switch (type) {
            case 3:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    public static WindowInsets consumedWindowInsets() {
        return WindowInsets.CONSUMED;
    }

    public static IntStream chars(CharSequence sequence) {
        // Wraps the platform IntStream from chars() in the j$.util.stream.IntStream type;
        // codePoints below does the same.
        return IntStream$VivifiedWrapper.convert(sequence.chars());
    }

    public static IntStream codePoints(CharSequence sequence) {
        return IntStream$VivifiedWrapper.convert(sequence.codePoints());
    }

    public static void unsupported() {
        throw new IllegalStateException();
    }

    public static void unknownFieldFailure(int index) {
        // Message combines the index with the text "An unknown field for index ".
        throw new UnknownFieldException(LayoutUtils.concatIntString(index, "An unknown field for index "));
    }

    public static void wrapDatabaseException(SQLException e) throws DatabaseIOException {
        throw new DatabaseIOException(e);
    }

    public static void throwIOException(Object errorMessage, String description) {
        // The IOException is created and at once caught, then rethrown through sneakyThrow, so
        // callers get it without declaring IOException. Its message is description followed by
        // errorMessage.
        try {
            StringBuilder sbDescription = new StringBuilder(description);
            sbDescription.append(errorMessage);
            String detailedMessage = sbDescription.toString();
            throw new IOException(detailedMessage);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalState(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method that declares none. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
