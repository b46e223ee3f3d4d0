/*
 * Margin layout params that also carry per-child list state: decoration insets, a dirty flag, a
 * removed flag and the bound view holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean insetsDirty;
    public boolean itemRemoved;
    public final Rect decorInsets;
    public androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;

    public RecyclerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Each constructor gives the instance its own Rect and starts with insetsDirty true and
        // itemRemoved false; viewHolder stays null.
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.itemRemoved = false;
    }

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.itemRemoved = false;
    }

    public RecyclerLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.itemRemoved = false;
    }

    public RecyclerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.itemRemoved = false;
    }

    public RecyclerLayoutParams(RecyclerLayoutParams recyclerLayoutParams) {
        // The cast selects the ViewGroup.LayoutParams super constructor, and the decoration state
        // starts fresh rather than being copied from the source.
        super((ViewGroup.LayoutParams) recyclerLayoutParams);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.itemRemoved = false;
    }
}
