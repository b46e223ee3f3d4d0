/*
 * Helpers over a buffer of linked byte segments. rangeEquals compares bytes across segment
 * boundaries, and readUtf8Line consumes one line given the index of its newline. select walks an
 * int-array trie of options against the buffered bytes to find which option they start with. Two
 * constant tables are built once, in the static initializer.
 */
package unnamed;

public abstract class BufferUtil {
    public static final long[] DECIMAL_LIMITS;
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(TextCharsets.DEFAULT);
        HEX_DIGITS = bytes;
        // Entry i is the largest number with i decimal digits, for example index 3 holds 999.
        // Index 0 holds -1, and the last entry is Long.MAX_VALUE.
        DECIMAL_LIMITS = new long[]{-1, 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, 9999999999L, 99999999999L, 999999999999L, 9999999999999L, 99999999999999L, 999999999999999L, 9999999999999999L, 99999999999999999L, 999999999999999999L, Long.MAX_VALUE};
    }

    /**
     * Compares bytes[bytesOffset, bytesLimit) with the chain starting at pos in segment, following
     * next when a segment's limit is reached. The caller must ensure the chain holds at least
     * bytesLimit - bytesOffset bytes from pos.
     */
    public static final boolean rangeEquals(ByteSegment segment, int pos, byte[] bytes, int bytesOffset, int bytesLimit) {
        int limit = segment.limit;
        byte[] data = segment.data;
        while (bytesOffset < bytesLimit) {
            // The next segment is read from its own pos, not from zero.
            if (pos == limit) {
                segment = segment.next;
                byte[] nextData = segment.data;
                pos = segment.pos;
                limit = segment.limit;
                data = nextData;
            }
            if (data[pos] != bytes[bytesOffset]) {
                return false;
            }
            pos++;
            bytesOffset++;
        }
        return true;
    }

    /**
     * newline is the buffer index of the newline byte. For "ab\r\n" newline is 3 and index 2 is a
     * carriage return, so "ab" is read and two bytes are skipped. For "ab\n" the line is read and
     * one byte is skipped. With newline 0 the result is an empty string.
     */
    public static final String readUtf8Line(long newline, Buffer2 buffer) {
        // A carriage return (13) before the line end is dropped as well
        if (newline > 0) {
            long lastIndex = newline - 1;
            if (buffer.getByte(lastIndex) == 13) {
                String line = buffer.readString(lastIndex, TextCharsets.DEFAULT);
                buffer.skip(2L);
                return line;
            }
        }
        String line = buffer.readString(newline, TextCharsets.DEFAULT);
        buffer.skip(1L);
        return line;
    }

    /**
     * Returns the matched option index, -1 when nothing matches, or -2 when selectTruncated is set
     * and the bytes end before the match is settled. Each trie node starts with a size and a
     * prefix index, where -1 means no option ends there. A next value of 0 or more is a result,
     * and a negative one is minus the trie position of the next node.
     */
    public static final int select(Buffer2 buffer, SelectOptions options, boolean selectTruncated) {
        ByteSegment head = buffer.head;
        if (head != null) {
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            int[] trie = options.trie;
            ByteSegment segment = head;
            int prefixIndex = -1;
            int triePos = 0;
            navigate: while (true) {
                int prefixSlot = triePos + 1;
                int scanOrSelectSize = trie[triePos];
                triePos += 2;
                int possiblePrefixIndex = trie[prefixSlot];
                // Keeps the longest option that is a prefix of the bytes seen so far, returned if
                // a later byte fails to match.
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                // A null segment means the buffer ran out, which leads to the truncated exit
                // below.
                if (segment == null) {
                    break;
                }
                int nextPos;
                int next;
                if (scanOrSelectSize < 0) {
                    // A negative size means a run of bytes that must all match
                    int scanLimit = scanOrSelectSize * -1 + triePos;
                    while (true) {
                        nextPos = pos + 1;
                        int b = data[pos] & 255;
                        int nextTriePos = triePos + 1;
                        if (b != trie[triePos]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = nextTriePos == scanLimit;
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            // Segments form a ring, so arriving back at head means every buffered
                            // byte has been read. An unfinished run ends as truncated. A finished
                            // run sets segment to null so the next node only records its prefix.
                            if (segment == head) {
                                if (!scanComplete) {
                                    break navigate;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            next = trie[nextTriePos];
                            break;
                        }
                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    // A positive size means one of several possible bytes
                    nextPos = pos + 1;
                    int b = data[pos] & 255;
                    // A select node lists scanOrSelectSize candidate bytes followed by the same
                    // number of next values. A match at triePos therefore maps to trie[triePos +
                    // scanOrSelectSize].
                    int selectLimit = triePos + scanOrSelectSize;
                    while (true) {
                        if (triePos == selectLimit) {
                            return prefixIndex;
                        }
                        if (b == trie[triePos]) {
                            next = trie[triePos + scanOrSelectSize];
                            if (nextPos == limit) {
                                segment = segment.next;
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        triePos++;
                    }
                }
                if (next >= 0) {
                    return next;
                }
                triePos = -next;
                pos = nextPos;
            }
            // Reached only when the bytes end before a leaf. With selectTruncated the caller gets
            // -2 instead of the shorter prefix match.
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        // An empty buffer gives -2 or -1 without reading the trie.
        return selectTruncated ? -2 : -1;
    }
}
