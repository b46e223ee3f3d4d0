/*
 * Drives item animations for a RecyclerView by passing start and end positions to its
 * FadeItemAnimator. A move is animated when the left or top edge differs between the two
 * ItemPosition snapshots. Otherwise the holder is queued as a pending addition in animateChange or
 * a pending removal in animateMove. Both animation paths mark the holder unrecyclable before
 * starting. Child removal tells the adapter first.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorHelper {
        public final RecyclerView recyclerView;

        public ItemAnimatorHelper(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /**
         * If no child sits at offset, the adapter and animation steps are skipped, but
         * removeViewAt is still called with that offset.
         */
        public void removeChildAt(int offset) {
            RecyclerView recyclerView = this.recyclerView;
            View child = recyclerView.getChildAt(offset);
            if (child != null) {
                RecyclerView.ViewHolder vh = RecyclerView.getChildViewHolderInt(child);
                RecyclerView.Adapter childDetachedFromWindow = recyclerView.mAdapter;
                // The adapter hears of the detach only when both an adapter and a holder exist,
                // and before the view leaves the parent.
                if (childDetachedFromWindow != null && vh != null) {
                    childDetachedFromWindow.onViewDetachedFromWindow(vh);
                }
                child.clearAnimation();
            }
            recyclerView.removeViewAt(offset);
        }

        public void animateChange(RecyclerView.ViewHolder viewHolder, ItemPosition preInfo, ItemPosition postInfo) {
            viewHolder.setIsRecyclable(false);
            RecyclerView recyclerView = this.recyclerView;
            FadeItemAnimator animator = (FadeItemAnimator) recyclerView.S;
            boolean started;
            move: {
                // A null preInfo skips the move check and goes to the fade path; postInfo is read
                // only when preInfo is non-null. For example, pre (0, 100) and post (0, 220)
                // differ in top, so the item moves.
                if (preInfo != null) {
                    animator.getClass();
                    int fromLeft = preInfo.left;
                    int toLeft = postInfo.left;
                    if (fromLeft != toLeft || preInfo.top != postInfo.top) {
                        started = animator.animateMove(viewHolder, fromLeft, preInfo.top, toLeft, postInfo.top);
                        break move;
                    }
                }
                // No movement: fade the item in instead
                animator.resetAnimation(viewHolder);
                viewHolder.itemView.setAlpha(0.0f);
                animator.pendingAdditions.add(viewHolder);
                started = true;
            }
            if (started) {
                recyclerView.Q();
            }
        }

        public void animateMove(RecyclerView.ViewHolder viewHolder, ItemPosition preInfo, ItemPosition postInfo) {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.j.l(viewHolder);
            recyclerView.e(viewHolder);
            viewHolder.setIsRecyclable(false);
            FadeItemAnimator animator = (FadeItemAnimator) recyclerView.S;
            animator.getClass();
            int fromLeft = preInfo.left;
            int fromTop = preInfo.top;
            View view = viewHolder.itemView;
            // A null postInfo falls back to the view's current left and top, so the item's present
            // place becomes the target.
            int toLeft = postInfo == null ? view.getLeft() : postInfo.left;
            int toTop = postInfo == null ? view.getTop() : postInfo.top;
            boolean started;
            // A removed holder, or one whose position is unchanged, is queued for removal instead
            // of moved.
            if (!viewHolder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
                // The view is laid out at its target with its width and height kept, so the move
                // animates from the old edges to where it already sits.
                view.layout(toLeft, toTop, view.getWidth() + toLeft, view.getHeight() + toTop);
                started = animator.animateMove(viewHolder, fromLeft, fromTop, toLeft, toTop);
            } else {
                animator.resetAnimation(viewHolder);
                animator.pendingRemovals.add(viewHolder);
                started = true;
            }
            if (started) {
                recyclerView.Q();
            }
        }
    }
