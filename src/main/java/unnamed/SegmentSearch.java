/*
 * Binary-searches a newline-separated byte buffer for the line equal to the given segments joined
 * by dots, starting at segment firstSegment. Lines must be in unsigned-byte order for the search
 * to hold. Each step takes the midpoint, widens it to the enclosing line, compares that line byte
 * by byte against the dotted segments, then moves low or high past the line. It returns the
 * matching line decoded as UTF-8, or null when the range empties.
 */
package unnamed;

import okio.ByteString;

public final class SegmentSearch
{
    public static String indexOfSegments(ByteString logFile, ByteString[] searchSegments, int
        firstSegment)
    {
        int low = 0;
        int high = logFile.size();
        while (low < high)
        {
            int searchIndex = (low + high) / 2;
            // Walk back to the newline that precedes the middle index.
            int lineStartIndex = searchIndex;
            // lineStartIndex reaches -1 when no newline precedes the midpoint, and the increment
            // below turns that into 0 for the first line.
            while (lineStartIndex > -1 && logFile.getByte(lineStartIndex) != '\n')
            {
                lineStartIndex--;
            }
            lineStartIndex++;
            // The end scan starts one byte after the start and relies on every line, including the
            // last, ending in a newline.
            int lineEndIndex = lineStartIndex + 1;
            while (logFile.getByte(lineEndIndex) != '\n')
            {
                lineEndIndex++;
            }
            int lineSize = lineEndIndex - lineStartIndex;
            int difference;
            int logIndex = lineStartIndex;
            int currentSearchSegment = firstSegment;
            int currentSearchSegmentIndex = 0;
            int segmentByte;
            boolean needsDot = false;
            while (true)
            {
                if (needsDot)
                {
                    segmentByte = '.';
                    needsDot = false;
                }
                else
                {
                    // Bytes are compared unsigned. Segment byte 0xC3 against log byte 'a' gives
                    // 195 - 97 = 98, which is positive.
                    segmentByte = searchSegments[currentSearchSegment].getByte
                        (currentSearchSegmentIndex) & 0xFF;
                }
                difference = segmentByte - (logFile.getByte(logIndex) & 0xFF);
                if (difference != 0)
                {
                    break;
                }
                logIndex++;
                currentSearchSegmentIndex++;

                // Reaching the line end stops with difference 0 even if segment bytes remain, and
                // the length comparison below settles the direction.
                if (logIndex == lineEndIndex)
                {
                    break;
                }
                if (searchSegments[currentSearchSegment].size() !=
                    currentSearchSegmentIndex)
                {
                    continue;
                }
                if (currentSearchSegment == searchSegments.length - 1)
                {
                    break;
                }
                currentSearchSegment++;
                // Index -1 plus the increment after the dot comparison lands on index 0 of the
                // next segment.
                currentSearchSegmentIndex = -1;
                needsDot = true;
            }
            if (difference < 0)
            {
                // Search before this line.
                high = lineStartIndex - 1;
                continue;
            }
            if (difference > 0)
            {
                // Search after this line.
                low = lineEndIndex + 1;
                continue;
            }
            // difference == 0
            // Compare the remaining lengths of the segments and the line.
            int remainingSearchSegmentSize = searchSegments
                [currentSearchSegment].size() - currentSearchSegmentIndex;
            // For segments "a","b" against line "a.b", every byte matches and both remainders are
            // 0, so the line is returned. For segments "a" against "a.b", the segment remainder is
            // 0 and the line remainder is 2, so the search moves before the line.
            int remainingLineSize = lineSize - (logIndex - lineStartIndex);
            for (int i = currentSearchSegment + 1,
                n = searchSegments.length; i < n; i++)
            {
                remainingSearchSegmentSize += searchSegments[i].size();
            }
            if (remainingSearchSegmentSize < remainingLineSize)
            {
                // Search before this line.
                high = lineStartIndex - 1;
                continue;
            }
            else if (remainingSearchSegmentSize > remainingLineSize)
            {
                // Search after this line.
                low = lineEndIndex + 1;
                continue;
            }
            // Verified.
            return logFile.substring(lineStartIndex, lineStartIndex + lineSize)
                .string(kotlin.text.Charsets.UTF_8);
        }
        return null;
    }
}
