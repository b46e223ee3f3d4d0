/*
 * Node contract that exposes its timeline as a Variant through one getter.
 */
package unnamed;

public interface TimelineSource extends BaseNode {
    Variant getTimeline();
}
