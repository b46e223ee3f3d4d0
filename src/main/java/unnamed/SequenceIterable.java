/*
 * Returns an iterator chosen by switchIndex: 0 gives a DelimitedRangeIterator over this object and
 * 1 gives a TransformingIterator over it. Any other index copies all items of a LinkedItems
 * sequence into a list, sorts it with the comparator in sortWith and iterates that list. The
 * two-argument constructor always selects index 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SequenceIterable implements ItemSequence {
   public final int switchIndex;
   public final Object sequence;
   public final Object sortWith;

   public SequenceIterable(CharSequence sequence, SuspendFunction2 sortWith) {
      this.switchIndex = 0;
      this.sequence = sequence;
      this.sortWith = sortWith;
   }

   @Override
   public final Iterator iterator() {
      switch (switchIndex) {
         case 0:
            return new DelimitedRangeIterator(this);
         case 1:
            return new TransformingIterator(this);
         default: {
            LinkedItems items = (LinkedItems) this.sequence;
            // A new sorted list is built on each call.
            ArrayList list = new ArrayList<>();
            LinkedItemsIterator itemsIterator = new LinkedItemsIterator(items);
            while (itemsIterator.hasNext()) {
               list.add(itemsIterator.next());
            }
            CollectionUtils.sortWith(list, (ItemComparator) sortWith);
            return list.iterator();
         }
      }
   }

   public SequenceIterable(Object sequence, Object sortWith, int switchIndex) {
      this.switchIndex = switchIndex;
      this.sequence = sequence;
      this.sortWith = sortWith;
   }
}
