/*
 * One class fills several unrelated callback roles at once: an extractors factory, a text
 * selection resolver, a value mapper, an item equivalence check, a listener event, a frame writer
 * support check and a shader error listener. Only resolveSelection holds real logic, switching on
 * the variant field to build a selection range from the request and its context. The other methods
 * either delegate in a single call or return the factory itself. awaitFence is a static bridge
 * that converts a j$ Duration to the platform duration SyncFence.await takes.
 */
package unnamed;

// MediaCallbackAdapter's (an R8 helper class) interface side and awaitFence: they wait on classes the tree lacks
// (Mapper, SelectionResolver, Decorator, SelectionRange, SelectionRequest, ActionItem, RangeEnd, EditorState, j$ Duration...).
// Out of the build (README). Move them back to MediaCallbackAdapter.java once they compile there.

import android.hardware.SyncFence;
import android.media.metrics.LogSessionId;
import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.video.FrameWriter;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.effect.GlShaderProgram;
import androidx.media3.effect.SeparableConvolutionShaderProgram;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.PsExtractor;

import j$.time.Duration;
import j$.time.TimeConversions;

import java.util.Map;
import java.util.NoSuchElementException;

final class MediaCallbackAdapterParked implements ExtractorsFactory, Mapper, SelectionResolver, GlShaderProgram.ErrorListener, ListenerSet.Event, FrameWriter.Info, Decorator {
    /**
     * Waits on the fence for at most the given duration and returns await's result, which is true
     * when the fence signalled in time.
     */
    public static boolean awaitFence(SyncFence syncFence, Duration duration) {
        return syncFence.await(TimeConversions.convert(duration));
    }

    /**
     * Variants 16, 17 and 18 build a range without looking at any earlier range. Every other
     * variant updates request.range by moving one of its ends.
     */
    @Override // unnamed.SelectionResolver
    public final SelectionRange resolveSelection(SelectionRequest request) {
        int i = this.variant;
        SelectionDirection selectionDirection = SelectionDirection.CROSSED;
        switch (i) {
            // The anchor and cursor offsets become the start and end. The range counts as crossed
            // only when the request's direction is CROSSED.
            case 16: {
                SelectionContext selectionContext = request.context;
                return new SelectionRange(selectionContext.endAt(selectionContext.anchor), selectionContext.endAt(selectionContext.cursor), request.direction() == selectionDirection);
            }
            // Variants 17 and 18 differ only in the arrangement they pass to the default range.
            case 17:
                return SelectionUtils.defaultRange(request, ArrangementKind.DEFAULT);
            case 18:
                return SelectionUtils.defaultRange(request, ArrangementKind.EXTENDED);
            // With no earlier range there is nothing to extend, so the default arrangement is
            // used, as in variant 17.
            default: {
                SelectionRange selectionRange = request.range;
                SelectionContext selectionContext = request.context;
                if (selectionRange == null) {
                    selectionRange = SelectionUtils.defaultRange(request, ArrangementKind.DEFAULT);
                } else {
                    RangeEnd previousEnd = selectionRange.end;
                    RangeEnd rangeEnd = selectionRange.start;
                    RangeEnd resolvedEnd;
                    RangeEnd rangeEnd2;
                    // A reversed request moves the start and keeps the old end. Otherwise it moves
                    // the end and keeps the old start. previousEnd is left holding whichever old
                    // end moved, for the equality check below.
                    if (request.reversed) {
                        resolvedEnd = SelectionUtils.resolveEnd(request, selectionContext, rangeEnd);
                        rangeEnd2 = previousEnd;
                        previousEnd = rangeEnd;
                        rangeEnd = resolvedEnd;
                    } else {
                        resolvedEnd = SelectionUtils.resolveEnd(request, selectionContext, previousEnd);
                        rangeEnd2 = resolvedEnd;
                    }
                    // If the moving end resolves to where it already was, selectionRange stays the
                    // request's own range, unchanged.
                    if (!UiHelpers.equalsNullable(resolvedEnd, previousEnd)) {
                        // The range is crossed when the direction is CROSSED, or when it is
                        // COLLAPSED and the start offset is past the end offset. For example,
                        // start 9 and end 4 under COLLAPSED gives crossed true.
                        boolean crossed = request.direction() == selectionDirection
                                || request.direction() == SelectionDirection.COLLAPSED && rangeEnd.offset > rangeEnd2.offset;
                        selectionRange = new SelectionRange(rangeEnd, rangeEnd2, crossed);
                        // Only a collapsed range or one covering the whole text is snapped to a boundary
                        adjust: {
                            // With both ends sharing an id, snapping goes on only when their
                            // offsets match. With different ids, a crossed range needs its start
                            // at 0 and its end at the text length; an uncrossed one needs its end
                            // at 0 and its start at the text length.
                            if (rangeEnd.id == rangeEnd2.id) {
                                if (rangeEnd.offset != rangeEnd2.offset) {
                                    break adjust;
                                }
                            } else {
                                if ((crossed ? rangeEnd : rangeEnd2).offset != 0) {
                                    break adjust;
                                }
                                RangeEnd lastEnd = crossed ? rangeEnd2 : rangeEnd;
                                if (((EditorState) selectionContext.editorState).document.buffer.text.length() != lastEnd.offset) {
                                    break adjust;
                                }
                            }
                            SelectionRange previousRange = request.range;
                            String str = ((EditorState) selectionContext.editorState).document.buffer.text;
                            // Snapping needs an earlier range and non-empty text; otherwise the
                            // unsnapped range is returned.
                            if (previousRange != null && str.length() != 0) {
                                boolean reversed = request.reversed;
                                String str2 = ((EditorState) selectionContext.editorState).document.buffer.text;
                                int anchor = selectionContext.anchor;
                                int length = str2.length();
                                // At the text's start the moving end is moved to the next boundary
                                // after 0. The crossed flag becomes true if the start moves and
                                // false if the end moves.
                                if (anchor == 0) {
                                    int nextBoundary = SerializationUtil.nextBoundary(0, str2);
                                    if (reversed) {
                                        selectionRange = SelectionRange.copy(selectionRange, SelectionUtils.offsetRange(rangeEnd, selectionContext, nextBoundary), null, true, 2);
                                    } else {
                                        selectionRange = SelectionRange.copy(selectionRange, null, SelectionUtils.offsetRange(rangeEnd2, selectionContext, nextBoundary), false, 1);
                                    }
                                } else if (anchor == length) {
                                    int prevBoundary = SerializationUtil.prevBoundary(length, str2);
                                    if (reversed) {
                                        selectionRange = SelectionRange.copy(selectionRange, SelectionUtils.offsetRange(rangeEnd, selectionContext, prevBoundary), null, false, 2);
                                    } else {
                                        selectionRange = SelectionRange.copy(selectionRange, null, SelectionUtils.offsetRange(rangeEnd2, selectionContext, prevBoundary), true, 1);
                                    }
                                } else {
                                    boolean wasCrossed = previousRange.crossed;
                                    int boundary;
                                    // Inside the text the search direction depends on both flags.
                                    // Reversed with an uncrossed earlier range searches backwards;
                                    // reversed with a crossed one searches forwards. The earlier
                                    // crossed flag is kept.
                                    if (reversed ^ wasCrossed) {
                                        boundary = SerializationUtil.prevBoundary(anchor, str2);
                                    } else {
                                        boundary = SerializationUtil.nextBoundary(anchor, str2);
                                    }
                                    if (reversed) {
                                        selectionRange = SelectionRange.copy(selectionRange, SelectionUtils.offsetRange(rangeEnd, selectionContext, boundary), null, wasCrossed, 2);
                                    } else {
                                        selectionRange = SelectionRange.copy(selectionRange, null, SelectionUtils.offsetRange(rangeEnd2, selectionContext, boundary), wasCrossed, 1);
                                    }
                                }
                            }
                        }
                    }
                }
                return selectionRange;
            }
        }
    }

    @Override // unnamed.Mapper
    public final double mapValue(double d) {
        return d;
    }

    @Override // unnamed.Decorator
    public final boolean isEquivalent(ActionItem actionItem, ActionItem actionItem2) {
        return actionItem.matches(actionItem2);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return PsExtractor.a();
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies_2(int i) {
        return this;
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return this;
    }

    /**
     * Applied to each registered listener: it casts the object to Player.Listener and reports the
     * first rendered frame.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override // androidx.media3.common.video.FrameWriter.Info
    public final boolean isSupported(Format format, long j) {
        // Passes the time value before the format, the reverse of this method's own parameter
        // order.
        return SurfaceHolderFrameWriter.o(j, format);
    }

    @Override // androidx.media3.effect.GlShaderProgram.ErrorListener
    public final void onError(VideoFrameProcessingException videoFrameProcessingException) {
        // Forwards the processing error unchanged.
        SeparableConvolutionShaderProgram.b(videoFrameProcessingException);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory setSubtitleParserFactory_2(SubtitleParser.Factory factory) {
        return this;
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return PsExtractor.a();
    }
}
