/*
 * Interface that joins ContentSourceParent and ContentSourceMixin and declares nothing of its own.
 */
package unnamed;

public interface ContentSource extends ContentSourceParent, ContentSourceMixin {
}
