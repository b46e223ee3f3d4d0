/*
 * Abstract node with a long value and a next link; linking and copying are left to subclasses.
 */
package unnamed;

public abstract class LinkedNode {
   public LinkedNode next;
   public long value;

   public LinkedNode(long value) {
      this.value = value;
   }

   public abstract void setNext(LinkedNode node);

   public abstract LinkedNode copyWith(long value);
}
