/*
 * Moves a group in the writer's group table so that it sits before the current group, carrying its
 * slots and anchors with it. execute reads the offset as context int 0 and steps that many
 * siblings forward from the current group by adding each group's size. The group it lands on is
 * moved. The move makes room at the current position and copies the group's five-int entries and
 * its slots there. It then rewrites the copied entries' data anchors, shifts Location anchors that
 * lay in the moved range, fixes parent anchors and removes the old slot copy.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupMover extends SlotOperation {
   /**
    * Shared instance taking one int argument, the offset, and no object arguments.
    */
   public static final GroupMover DEFAULT = new GroupMover(1, 0, 2);

   @Override
   public final void execute(SelectionContext context, Applier applier, GroupTableWriter writer, RememberTracker tracker, OperationContext operationContext) {
      int insertAt;
      int offset = context.getInt(0);
      // A move is only allowed while the writer has no pending inserts.
      if (writer.insertCount != 0) {
         ComposeTheme.reportError("Cannot move a group while inserting");
      }
      if (offset < 0) {
         ComposeTheme.reportError("Parameter offset is out of bounds");
      }
      // With offset 0 the group to move is the current group itself, so the table is left
      // unchanged.
      if (offset != 0) {
         int current = writer.currentGroup;
         int parent = writer.parent;
         int currentEnd = writer.currentGroupEnd;
         int group = current;
         while (true) {
            int[] groups = writer.groups;
            if (offset > 0) {
               // Each group has five ints, and the one at index 3 is its size. Adding it skips to
               // the next sibling, so current 10 with size 4 and offset 1 lands on 14. Landing
               // past currentGroupEnd means the offset runs beyond the siblings.
               group += groups[(writer.address(group) * 5) + 3];
               if (group > currentEnd) {
                  ComposeTheme.reportError("Parameter offset is out of bounds");
               }
               offset--;
            } else {
               int groupSize = groups[(writer.address(group) * 5) + 3];
               // Slot indexes are read before room is made, so destSlot is where the current
               // group's data starts and where the moved slots will go.
               int destSlot = writer.dataIndex(writer.groups, writer.address(writer.currentGroup));
               int sourceSlot = writer.dataIndex(writer.groups, writer.address(group));
               int groupEnd = group + groupSize;
               int sourceSlotEnd = writer.dataIndex(groups, writer.address(groupEnd));
               int slotCount = sourceSlotEnd - sourceSlot;
               // Making room for groupSize entries at the current position pushes the source group
               // forward by groupSize, which is why its entries are then read from groupEnd
               // instead of group.
               writer.moveSlotGap(slotCount, Math.max(writer.currentGroup - 1, 0));
               writer.moveGroupGap(groupSize);
               int[] movedGroups = writer.groups;
               int sourceAddress = writer.address(groupEnd) * 5;
               ArrayUtils.copyInto(writer.address(current) * 5, sourceAddress, (groupSize * 5) + sourceAddress, movedGroups, movedGroups);
               if (slotCount > 0) {
                  Object[] slots = writer.slots;
                  int from = writer.slotAddress(sourceSlot + slotCount);
                  // Source slot indexes likewise shift by slotCount after the slot room is opened,
                  // so the copy reads from sourceSlot + slotCount.
                  System.arraycopy(slots, from, slots, destSlot, writer.slotAddress(sourceSlotEnd + slotCount) - from);
               }
               int movedSlot = sourceSlot + slotCount;
               int slotDelta = movedSlot - destSlot;
               int gapStart = writer.slotGapStart;
               int gapLength = writer.slotGapLength;
               int length = writer.slots.length;
               int gapOwner = writer.slotGapOwner;
               int movedEnd = current + groupSize;
               // The copied entries still hold data anchors for their old slots. Each is moved
               // back by slotDelta and re-encoded against the current slot gap.
               for (int index = current; index < movedEnd; index++) {
                  int address = writer.address(index);
                  movedGroups[(address * 5) + 4] = GroupTableWriter.toAnchor(GroupTableWriter.toAnchor(writer.dataIndex(movedGroups, address) - slotDelta, gapOwner < address ? 0 : gapStart, gapLength, length), writer.slotGapStart, writer.slotGapLength, writer.slots.length);
               }
               int anchorEnd = groupEnd + groupSize;
               int capacity = writer.capacity();
               ArrayList movedAnchors = new ArrayList();
               // Location anchors from groupEnd up to groupEnd + groupSize belong to the moved
               // group. They are pulled out in list order and then shifted by current - groupEnd,
               // so groupEnd 18 with current 10 moves each by -8.
               int searchIndex = SlotTableUtils.binarySearch(writer.anchors, groupEnd, capacity);
               if (searchIndex >= 0) {
                   while (searchIndex < writer.anchors.size()) {
                       Location anchor = (Location) writer.anchors.get(searchIndex);
                       int anchorPosition = writer.anchorIndex(anchor);
                       if (anchorPosition < groupEnd || anchorPosition >= anchorEnd) {
                           break;
                       }
                       movedAnchors.add(anchor);
                       writer.anchors.remove(searchIndex);
                   }
               }
               int shift = current - groupEnd;
               int count = movedAnchors.size();
               for (int n = 0; n < count; n++) {
                   Location moved = (Location) movedAnchors.get(n);
                   int newPosition = writer.anchorIndex(moved) + shift;
                   // Positions at or past the group gap are stored as negative distances from
                   // capacity. Each anchor is reinserted at the index the binary search gives,
                   // keeping the list ordered by position.
                   if (newPosition >= writer.groupGapStart) {
                       moved.position = -(capacity - newPosition);
                       insertAt = SlotTableUtils.binarySearch(writer.anchors, newPosition, capacity);
                   } else {
                       moved.position = newPosition;
                       insertAt = SlotTableUtils.binarySearch(writer.anchors, newPosition, capacity);
                   }
                   writer.anchors.add(insertAt, moved);
               }
               // The vacated range must hold no anchors after the shift; removeAnchors reporting a
               // removal is treated as an error.
               if (writer.removeAnchors(groupEnd, groupSize)) {
                   ComposeTheme.reportError("Unexpectedly removed anchors");
               }
               writer.fixParentAnchors(parent, writer.currentGroupEnd, current);
               if (slotCount > 0) {
                   // Drops the old copy of the moved slots, which now starts at sourceSlot +
                   // slotCount.
                   writer.removeSlots(sourceSlot + slotCount, slotCount, groupEnd - 1);
                   return;
               }
               return;
            }
         }
      }
   }

   public GroupMover(int intArgs, int objectArgs, int kind) {
      super(intArgs, objectArgs, kind);
   }
}
