/*
 * Callback interface for an attached session: attach with edit state, parameters, an update
 * callback and a handler; render, replace and error events; and start, stop, release and destroy
 * notifications.
 */
package unnamed;

public interface PlayerListener {
    void onAttach(TextEditState textEditState, AttachParams attachParams, UpdateCallback updateCallback, qq1 handler);

    void onDestroy();

    void onError(ActionItem actionItem);

    void onRelease();

    void onRender(TextEditState textEditState, OffsetMapping offsetMapping, EditorState editorState, ExceptionHandler exceptionHandler, ActionItem actionItem, ActionItem actionItem2);

    void onReplace(TextEditState textEditState, TextEditState textEditState2);

    void onStart();

    void onStop();
}
