/*
 * Finds user-perceived character boundaries in a fixed text with the JDK character BreakIterator,
 * set up once on the text's String form and asked for the boundary after or before an offset.
 */
package unnamed;

import java.text.BreakIterator;

public final class CharacterSegmenter extends SegmentFinder {

    public final BreakIterator breakIterator;

    public CharacterSegmenter(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(charSequence.toString());
        this.breakIterator = characterInstance;
    }

    @Override
    public final int findNextIndex(int i) {
        return this.breakIterator.following(i);
    }

    @Override
    public final int findPreviousIndex(int i) {
        return this.breakIterator.preceding(i);
    }
}
