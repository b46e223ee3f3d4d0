/*
 * Contract for getting the current LinkedNode, merging one with its neighbours, and removing one.
 */
package unnamed;

public interface ItemCallbacks {
    LinkedNode getCurrent();
    LinkedNode merge(LinkedNode prev, LinkedNode current, LinkedNode next);
    void remove(LinkedNode node);
}
