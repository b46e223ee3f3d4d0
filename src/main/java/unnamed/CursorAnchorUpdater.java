/*
 * Builds a CursorAnchorInfo for the input method and passes it to the InputMethodManager of the
 * host view. The info comes from the current edit state, offset mapping, text layout and two
 * bounds rectangles. The caller must set editState, offsetMapping, textLayout, visibleBounds and
 * decorationBounds before updateCursorAnchors runs, since each one gets a getClass null check
 * there. The four show flags choose which parts go into the info. The builder, the float array and
 * the Matrix are allocated once and reused on every call, and pendingUpdate is cleared only after
 * an update has been sent.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorUpdater {

    public final TextInputChannelImpl session;

    public final SyncSettings host;

    public final Object lock;

    public Function1 block;

    public TextEditState editState;

    public OffsetMapping offsetMapping;

    public EditorState textLayout;

    public ActionItem visibleBounds;

    public ActionItem decorationBounds;

    public boolean showInsertionMarker;

    public boolean showComposingText;

    public boolean showTextBounds;

    public boolean showMatrixInfo;

    public boolean monitorUpdates;

    public boolean pendingUpdate;

    public final CursorAnchorInfo.Builder infoBuilder;

    public final float[] matrixValues;

    public final Matrix matrix;

    public CursorAnchorUpdater(TextInputChannelImpl session, SyncSettings host) {
        this.session = session;
        this.host = host;
        this.lock = new Object();
        this.block = Callback.DEFAULT;
        this.infoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = MatrixUtils2.createValues();
        this.matrix = new Matrix();
    }

    public final void updateCursorAnchors() {
        SyncSettings syncSettings = this.host;
        InputMethodManager inputMethodManager = (InputMethodManager) ((InputMethodProvider) syncSettings.inputMethodProvider).getValue();
        View view = (View) syncSettings.view;
        // When the input method is not active for the view, nothing is built and pendingUpdate
        // keeps its value.
        if (!inputMethodManager.isActive(view)) {
            return;
        }
        float[] values = this.matrixValues;
        // The same array is filled by block through a MatrixUtils2 wrapper, then passed to
        // session.applyMatrixValues, and only then copied into matrix. The input method therefore
        // receives the values as both of them left them.
        this.block.invoke(new MatrixUtils2(values));
        this.session.applyMatrixValues(values);
        Matrix matrix = this.matrix;
        ComposeHelpers.setMatrix3x3Values(matrix, values);
        TextEditState textEditState = this.editState;
        textEditState.getClass();
        long selection = textEditState.selection;
        OffsetMapping offsetMapping = this.offsetMapping;
        offsetMapping.getClass();
        EditorState editorState = this.textLayout;
        editorState.getClass();
        ActionItem actionItem = this.visibleBounds;
        actionItem.getClass();
        ActionItem actionItem2 = this.decorationBounds;
        actionItem2.getClass();
        boolean insertionMarker = this.showInsertionMarker;
        boolean composingText = this.showComposingText;
        boolean textBounds = this.showTextBounds;
        boolean matrixInfo = this.showMatrixInfo;
        CursorAnchorInfo.Builder builder = this.infoBuilder;
        // Needed because the builder is shared across calls. Without the reset, character bounds
        // and composing text from the previous update would carry over.
        builder.reset();
        builder.setMatrix(matrix);
        TextRange composition = textEditState.composition;
        // selection is a packed long, and its start and end are taken out separately.
        int selectionStart = TextRange.getStart(selection);
        builder.setSelectionRange(selectionStart, TextRange.getEnd(selection));
        TextDirection textDirection = TextDirection.Rtl;
        if (insertionMarker && selectionStart >= 0) {
            int paragraphEnd = offsetMapping.mapOffset(selectionStart);
            ActionItem boundingBox = editorState.getBoundingBox(paragraphEnd);
            float clamp = CursorUtil.clamp(boundingBox.left, 0.0f, (int) (editorState.size >> 32));
            boolean containsPoint = SentinelHolder.containsPoint(actionItem, clamp, boundingBox.top);
            boolean containsPoint2 = SentinelHolder.containsPoint(actionItem, clamp, boundingBox.bottom);
            boolean isRtl = editorState.getParagraphDirection(paragraphEnd) == textDirection;
            // 1: visible region, 2: invisible region, 4: right-to-left
            int flags = (containsPoint || containsPoint2) ? 1 : 0;
            // Example: top inside the visible bounds and bottom outside gives 1 | 2 = 3. Both
            // inside gives 1, and neither gives 2.
            if (!containsPoint || !containsPoint2) {
                flags |= 2;
            }
            int markerFlags = isRtl ? flags | 4 : flags;
            // The bottom of the box is passed both as the baseline and as the line bottom.
            builder.setInsertionMarkerLocation(clamp, boundingBox.top, boundingBox.bottom, boundingBox.bottom, markerFlags);
        }
        if (composingText) {
            int composingTextStart = composition != null ? TextRange.getStart(composition.packedRange) : -1;
            int end = composition != null ? TextRange.getEnd(composition.packedRange) : -1;
            // With no composition both ends are -1, and an empty composition has start equal to
            // end. Both cases skip the composing text.
            if (composingTextStart >= 0 && composingTextStart < end) {
                builder.setComposingText(composingTextStart, textEditState.text.content.subSequence(composingTextStart, end));
                int paragraphStart = offsetMapping.mapOffset(composingTextStart);
                int paragraphEnd2 = offsetMapping.mapOffset(end);
                // Holds four floats per character of the mapped range. Example: a mapped range
                // from 2 to 5 gives 12 floats, and the character mapped to offset 3 starts at
                // index (3 - 2) * 4 = 4.
                float[] bounds = new float[(paragraphEnd2 - paragraphStart) * 4];
                editorState.layout.fillBounds(Normalizer.rangeOf(paragraphStart, paragraphEnd2), bounds);
                while (composingTextStart < end) {
                    int mapOffset = offsetMapping.mapOffset(composingTextStart);
                    int index = (mapOffset - paragraphStart) * 4;
                    float left = bounds[index];
                    float top = bounds[index + 1];
                    float right = bounds[index + 2];
                    float bottom = bounds[index + 3];
                    // The visible bit is 1 only when the character's rectangle overlaps the
                    // visible bounds on both axes. The four comparisons are combined with a
                    // bitwise AND.
                    int flags = (actionItem.left < right ? 1 : 0) & (left < actionItem.right ? 1 : 0) & (actionItem.top < bottom ? 1 : 0) & (top < actionItem.bottom ? 1 : 0);
                    if (!SentinelHolder.containsPoint(actionItem, left, top) || !SentinelHolder.containsPoint(actionItem, right, bottom)) {
                        flags |= 2;
                    }
                    if (editorState.getParagraphDirection(mapOffset) == textDirection) {
                        flags |= 4;
                    }
                    builder.addCharacterBounds(composingTextStart, left, top, right, bottom, flags);
                    composingTextStart++;
                }
            }
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Decoration bounds require API 33 and visible line info requires API 34, and each is also
        // gated by its own flag.
        if (sdkInt >= 33 && textBounds) {
            Api33Helper.setDecorationBounds(builder, actionItem2);
        }
        if (sdkInt >= 34 && matrixInfo) {
            Api34Helper.setVisibleLines(builder, editorState, actionItem);
        }
        CursorAnchorInfo build = builder.build();
        ((InputMethodManager) ((InputMethodProvider) syncSettings.inputMethodProvider).getValue()).updateCursorAnchorInfo(view, build);
        // Cleared only on this path, after the info has been handed to the input method.
        this.pendingUpdate = false;
    }
}
