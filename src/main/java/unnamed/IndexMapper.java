/*
 * Contract for stepping between indices, finding range ends, seeking a target and exposing data.
 */
package unnamed;

public interface IndexMapper {
    int getNextIndex(int currentIndex);
    int getPreviousIndex(int currentIndex);
    int getStartIndex(int direction);
    int getEndIndex(int direction);
    SeekResult getSeekResult(long target);
    Object getIndexData();
}
