/*
 * Immutable holder for a piece of text with start and end indices and an int tag; the
 * three-argument constructor sets the tag to -1.
 */
package unnamed;

public final class Segment2 {

    public final String text;
    public final int startIndex;
    public final int endIndex;
    public final int tag;

    public Segment2(String text, int startIndex, int endIndex) {
        this.text = text;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.tag = -1;
    }

    public Segment2(String text, int startIndex, int endIndex, int tag) {
        this.text = text;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.tag = tag;
    }
}
