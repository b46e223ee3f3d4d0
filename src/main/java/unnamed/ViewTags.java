/*
 * Holds a shared SelectionObserver created at class load. It also reads a ViewTag stored on a view
 * under R.id.view_tag_alternate_ui.
 */
package unnamed;

import android.view.View;

public abstract class ViewTags {
    public static final SelectionObserver tagStore;

    static {
        long[] defaultGroup = GroupMetadata.DEFAULT;
        tagStore = new SelectionObserver();
    }

    public static final ViewTag getViewTag(View view) {
        Object tag = view.getTag(R.id.view_tag_alternate_ui);
        // Returns null when the tag is absent or holds any other type.
        if (tag instanceof ViewTag) {
            return (ViewTag) tag;
        }
        return null;
    }
}
