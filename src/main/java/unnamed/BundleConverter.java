/*
 * Maps one input object to one output by the conversion that kind selects, so one class serves as
 * many single-argument functions. Most kinds convert media3 values to or from a Bundle. Others
 * build collectors or exceptions, or derive lists and flags. apply casts its argument to the type
 * the chosen kind expects, so any other argument type throws ClassCastException. Kinds 24 and 25
 * do their work inline: one quotes a string, the other builds a collection result from any
 * Collection.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.session.MediaSessionManager;
import androidx.media3.session.MediaSessionService;

import j$.util.Objects;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class BundleConverter implements zq1 {
    /**
     * Fixed at construction and read on every apply call. Any value outside 0 to 28, negatives
     * included, falls to Format.fromBundle.
     */
    public final int kind;

    public BundleConverter(int i2) {
        this.kind = i2;
    }

    /**
     * Each call runs exactly one branch and keeps no state between calls, so one instance can be
     * reused for any number of inputs.
     */
    @Override
    public final Object apply(Object object) {
        return switch (this.kind) {
            case 0 -> BundledExtractorsAdapter.a((Extractor)object);
            case 1 -> ((Cue)object).toSerializableBundle();
            case 2 -> CueGroup.a((Cue)object);
            case 3 -> Cue.fromBundle((Bundle)object);
            case 4 -> ((Cue)object).toBinderBasedBundle();
            case 5 -> DefaultGainProvider.Builder.b((Pair)object);
            case 6 -> ((TrackGroupArray)object).toBundle();
            case 7 -> ((DefaultTrackSelector.SelectionOverride)object).toBundle();
            case 8 -> TrackGroupArray.fromBundle((Bundle)object);
            case 9 -> DefaultTrackSelector.SelectionOverride.fromBundle((Bundle)object);
            case 10 -> new DefaultAnalyticsCollector((Clock)object);
            case 11 -> ((Iterable)object).iterator();
            case 12 -> ((Label)object).toBundle();
            case 13 -> Label.fromBundle((Bundle)object);
            case 14 -> Format.a((Label)object);
            // Kinds 15 and 16 yield a Boolean telling whether the list holds the Class object
            // itself, not whether it holds an instance of that class.
            case 15 -> ((List)object).contains(String.class);
            case 16 -> ((List)object).contains(Throwable.class);
            // Wraps the parameter-type array in a fixed-size list backed by that array, so the
            // list cannot grow or shrink.
            case 17 -> Arrays.asList(((Constructor)object).getParameterTypes());
            case 18 -> ((StreamKey)object).toBundle();
            case 19 -> ((MediaItem.SubtitleConfiguration)object).toBundle();
            case 20 -> StreamKey.fromBundle((Bundle)object);
            case 21 -> MediaItem.SubtitleConfiguration.fromBundle((Bundle)object);
            case 22 -> MediaSessionManager.a((List)object);
            case 23 -> MediaSessionService.g((Void)object);
            case 24 -> {
                String input = (String)object;
                t70 invisible = rw2.g;
                // Starts true so an empty string passes the scan unchanged; the isEmpty test below
                // still forces quotes for the empty string.
                boolean allMatch = true;
                // Walks from the last character to the first and stops at the first one for which
                // invisible.b returns false.
                for (int i = input.length() - 1; i >= 0; --i) {
                    if (!invisible.b(input.charAt(i))) {
                        allMatch = false;
                        break;
                    }
                }
                // Quote and escape unless every character matches and the value is non-empty
                if (!allMatch || input.isEmpty()) {
                    int length = input.length();
                    // Reserves 16 chars beyond the input for the two quotes and a few escapes; the
                    // builder grows past that when more are needed.
                    StringBuilder sb = new StringBuilder(length + 16);
                    sb.append('\"');
                    for (int i2 = 0; i2 < input.length(); ++i2) {
                        char c = input.charAt(i2);
                        // Only carriage return, backslash and double quote get a leading
                        // backslash; every other character, newline included, is copied as is.
                        // When quoting applies, the text a"b comes out as "a\"b" with the outer
                        // quotes added.
                        if (c == '\r' || c == '\\' || c == '\"') {
                            sb.append('\\');
                        }
                        sb.append(c);
                    }
                    input = sb.append('\"').toString();
                }
                yield input;
            }
            case 25 -> {
                // Accepts any Collection. An input that is already an i42 is returned unchanged,
                // with no copy made.
                Iterable iterable = (Collection)object;
                int n = i42.k;
                i42 result;
                if (iterable instanceof i42) {
                    result = (i42) iterable;
                } else {
                    boolean isMultiset = iterable instanceof i42;
                    // When the input is not an i42, the count state is sized for 11 entries.
                    int initialCapacity = isMultiset ? ((h42) ((e94) (i42) iterable).i()).size() : 11;
                    g42 builder = new g42();
                    // builder.b stays false while entries are added and is set true only just
                    // before the result is built below.
                    builder.b = false;
                    bb3 mutableState = new bb3();
                    mutableState.d(initialCapacity);
                    builder.a = mutableState;
                    if (isMultiset) {
                        i42 multiset = (i42) iterable;
                        bb3 sourceCounts;
                        if (multiset instanceof e94) {
                            sourceCounts = ((e94) multiset).l;
                        } else {
                            sourceCounts = null;
                        }
                        // index runs from 0 up to sourceCounts.c - 1, and -1 ends the loop. When c
                        // is 0, index starts at -1, so the loop never runs.
                        if (sourceCounts != null) {
                            mutableState.a(Math.max(mutableState.c, sourceCounts.c));
                            int index = 0;
                            if (sourceCounts.c == 0) {
                                index = -1;
                            }
                            while (index >= 0) {
                                kw1.m(index, sourceCounts.c);
                                Object element = sourceCounts.a[index];
                                kw1.m(index, sourceCounts.c);
                                builder.c(sourceCounts.b[index], element);
                                index++;
                                if (index < sourceCounts.c) {
                                    continue;
                                }
                                index = -1;
                            }
                        } else {
                            // Capacity is first raised to at least the entry-set size, then each
                            // entry is added with its count.
                            Set entrySet = multiset.j();
                            bb3 mutableState2 = builder.a;
                            mutableState2.a(Math.max(mutableState2.c, entrySet.size()));
                            for (ab3 entry : (Iterable<ab3>) multiset.j()) {
                                Object key = entry.a;
                                builder.c(entry.a(), key);
                            }
                        }
                    } else {
                        // Each element of a plain collection is added one at a time through
                        // builder.a.
                        for (Object element : iterable) {
                            builder.a(element);
                        }
                    }
                    Objects.requireNonNull(builder.a);
                    // An empty non-i42 input yields the shared e94.o rather than a new e94 object.
                    if (builder.a.c == 0) {
                        result = e94.o;
                    } else {
                        builder.b = true;
                        result = new e94(builder.a);
                    }
                }
                yield result;
            }
            case 26 -> Mp4Extractor.a((Track)object);
            case 27 -> new StringIndexOutOfBoundsException((String)object);
            case 28 -> new IndexOutOfBoundsException((String)object);
            // Also catches every kind value without its own branch.
            default -> Format.fromBundle((Bundle)object);
        };
    }
}
