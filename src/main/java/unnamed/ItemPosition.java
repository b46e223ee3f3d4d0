package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snapshot of an item view's left and top edges, taken by capture and compared by
 * ItemAnimatorHelper to decide whether an item moved.
 */
public final class ItemPosition {
            public int left;
            public int top;

            public void capture(RecyclerView.ViewHolder vh) {
                View view = vh.itemView;
                left = view.getLeft();
                top = view.getTop();
                view.getRight();
                view.getBottom();
            }
        }
