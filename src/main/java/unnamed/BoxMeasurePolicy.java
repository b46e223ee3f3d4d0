/*
 * Measures and sizes a box-style container whose children overlap. An empty list yields the
 * minimum size from the constraints. A single child is measured directly. Several children are
 * measured in up to two passes. In the first pass the box grows to fit every ordinary child. In
 * the second pass, any child marked to match the parent size is measured against that final size.
 * Intrinsic sizes are delegated to LayoutUtils, and equality depends on both constructor values.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy {
    public final BiasAlignment alignment;
    /**
     * When false, children get constraints derived from the incoming ones instead of the incoming
     * constraints unchanged, so they may end up smaller than the box's minimum.
     */
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(BiasAlignment biasAlignment, boolean propagateMinConstraints) {
        this.alignment = biasAlignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        // The four intrinsic methods forward this policy, the scope, the children and the given
        // size to the matching LayoutUtils helper.
        return LayoutUtils.multiIntrinsicWidthMax(this, intrinsicMeasureScope, list, i);
    }

    @Override // unnamed.MeasurePolicy
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        boolean isEmpty = list.isEmpty();
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        if (isEmpty) {
            // With no children the box takes exactly the minimum width and height and places
            // nothing.
            return measureScope.layout(Constraints.getMinWidth(j), Constraints.getMinHeight(j), emptyMap, new ValueMapper(17));
        }
        long childConstraints;
        if (this.propagateMinConstraints) {
            childConstraints = j;
        } else {
            // masks part of the packed constraints when the minimums are not propagated
            childConstraints = j & ~0x1fffffffcL;
        }
        int size = list.size();
        BoxChildDataNode boxChildDataNode = null;
        boolean matchesByDefault = false;
        // Single-child fast path, which avoids allocating the array and counters used for several
        // children.
        if (size == 1) {
            Measurable measurable = (Measurable) list.get(0);
            Object data = measurable.getParentData();
            if (data instanceof BoxChildDataNode) {
                boxChildDataNode = (BoxChildDataNode) data;
            }
            Placeable placeable;
            int height;
            int width;
            // A child without BoxChildDataNode parent data counts as not matching the parent,
            // because matchesByDefault is false. Such a child is measured normally.
            if (boxChildDataNode != null ? !boxChildDataNode.matchParentSize : !matchesByDefault) {
                placeable = measurable.getSeekResult(childConstraints);
                // The box is at least its minimum size and otherwise the child's size. For
                // example, min 0x0 with a 120x40 child gives 120x40; min 200x0 gives 200x40.
                width = Math.max(Constraints.getMinWidth(j), placeable.width);
                height = Math.max(Constraints.getMinHeight(j), placeable.height);
            } else {
                // A match-parent-size child only has the minimum size to fill, so it is measured
                // with fixed constraints of exactly that size.
                width = Constraints.getMinWidth(j);
                height = Constraints.getMinHeight(j);
                ConstraintsCompanion constraintsCompanion = Constraints.Companion;
                int minWidth = Constraints.getMinWidth(j);
                int minHeight = Constraints.getMinHeight(j);
                constraintsCompanion.getClass();
                placeable = measurable.getSeekResult(ConstraintsCompanion.fixed(minWidth, minHeight));
            }
            return measureScope.layout(width, height, emptyMap, new SingleChildPlacement(placeable, measurable, measureScope, width, height, this));
        }
        Placeable[] placeableArr = new Placeable[list.size()];
        // The counters start at the minimum size and become the box size after the loop. They are
        // passed to MultiChildPlacement so placement uses the final values.
        Counter counter2 = new Counter();
        counter2.value = Constraints.getMinWidth(j);
        Counter counter3 = new Counter();
        counter3.value = Constraints.getMinHeight(j);
        int size2 = list.size();
        int hasMatchParent = 0;
        for (int i3 = 0; i3 < size2; i3++) {
            Measurable measurable3 = (Measurable) list.get(i3);
            Object data2 = measurable3.getParentData();
            BoxChildDataNode boxChildDataNode2;
            if (data2 instanceof BoxChildDataNode) {
                boxChildDataNode2 = (BoxChildDataNode) data2;
            } else {
                boxChildDataNode2 = null;
            }
            if (boxChildDataNode2 != null ? !boxChildDataNode2.matchParentSize : true) {
                Placeable placeableMeasure2 = measurable3.getSeekResult(childConstraints);
                placeableArr[i3] = placeableMeasure2;
                // The box takes the largest width and the largest height separately. For example,
                // children of 100x50 and 80x120 with min 0x0 give a 100x120 box.
                counter2.value = Math.max(counter2.value, placeableMeasure2.width);
                counter3.value = Math.max(counter3.value, placeableMeasure2.height);
            } else {
                // Match-parent children are skipped in this pass, so they neither enlarge the box
                // nor get a placeable yet. Their array slots are filled in the second pass.
                hasMatchParent = 1;
            }
        }
        if (hasMatchParent != 0) {
            int maxWidth = counter2.value;
            // Both width bounds are the box width. If the box width is Integer.MAX_VALUE, the
            // lower bound drops to 0 so the child is not forced to infinite size. The height
            // bounds follow the same rule.
            int minWidth = maxWidth != Integer.MAX_VALUE ? maxWidth : 0;
            int maxHeight = counter3.value;
            long jPacked = ConstraintsHelper.packed(minWidth, maxWidth, maxHeight != Integer.MAX_VALUE ? maxHeight : 0, maxHeight);
            int size3 = list.size();
            for (int i7 = 0; i7 < size3; i7++) {
                Measurable measurable4 = (Measurable) list.get(i7);
                Object data3 = measurable4.getParentData();
                BoxChildDataNode boxChildDataNode3;
                if (data3 instanceof BoxChildDataNode) {
                    boxChildDataNode3 = (BoxChildDataNode) data3;
                } else {
                    boxChildDataNode3 = null;
                }
                // Only the children skipped in the first pass are measured here, so every slot in
                // placeableArr is filled exactly once.
                if (boxChildDataNode3 != null ? boxChildDataNode3.matchParentSize : false) {
                    placeableArr[i7] = measurable4.getSeekResult(jPacked);
                }
            }
        }
        return measureScope.layout(counter2.value, counter3.value, emptyMap, new MultiChildPlacement(placeableArr, list, measureScope, counter2, counter3, this, 0));
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        return LayoutUtils.multiIntrinsicWidthMin(this, intrinsicMeasureScope, list, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) obj;
        return this.alignment.equals(boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints;
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        return LayoutUtils.multiIntrinsicHeightMax(this, intrinsicMeasureScope, list, i);
    }

    @Override
    public final int hashCode() {
        // Combines the alignment's hash with the standard Boolean hash values 1231 and 1237, so it
        // stays consistent with equals over the same two fields.
        return (this.alignment.hashCode() * 31) + (this.propagateMinConstraints ? 1231 : 1237);
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        return LayoutUtils.multiIntrinsicHeightMin(this, intrinsicMeasureScope, list, i);
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }
}
