/*
 * Joins and normalizes file paths held as byte sequences, treating both '/' and '\' as separators
 * and recognizing roots of the forms '/x', '\x', '\\server\share' and drive prefixes such as
 * 'C:\'. resolve checks whether the child is already rooted, picks a separator, concatenates the
 * two paths and hands the bytes to normalize. normalize rebuilds the root, splits the rest into
 * segments and rejoins them. The separator constants are shared, so helpers compare against them
 * by equality and also write them as output.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathUtil {

    public static final ByteSeq SLASH = ByteSeqCompanion.encodeUtf8("/");
    public static final ByteSeq BACKSLASH = ByteSeqCompanion.encodeUtf8("\\");
    public static final ByteSeq ANY_SEPARATOR = ByteSeqCompanion.encodeUtf8("/\\");
    public static final ByteSeq DOT = ByteSeqCompanion.encodeUtf8(".");
    public static final ByteSeq DOT_DOT = ByteSeqCompanion.encodeUtf8("..");

    /**
     * Returns the child unchanged when it has a root. Otherwise the separator is the first one
     * found in the parent, then in the child, then the one for PathRef.CURRENT. An empty parent
     * adds no separator. Example with normalize set: 'a/b' plus '../c' becomes 'a/b/../c', then
     * 'a/c'.
     */
    public static final PathRef resolve(PathRef pathRef, PathRef pathRef2, boolean normalize) {
        if (PathUtil.rootLength(pathRef2) != -1 || pathRef2.getRoot() != null) {
            return pathRef2;
        }
        ByteSeq findSeparator = PathUtil.findSeparator(pathRef);
        if (findSeparator == null) {
            findSeparator = PathUtil.findSeparator(pathRef2);
            if (findSeparator == null) {
                findSeparator = PathUtil.separatorFromString(PathRef.CURRENT);
            }
        }
        Buffer2 buffer2 = new Buffer2();
        buffer2.write(pathRef.bytes);
        if (buffer2.size > 0) {
            buffer2.write(findSeparator);
        }
        buffer2.write(pathRef2.bytes);
        return PathUtil.normalize(buffer2, normalize);
    }

    /**
     * A slash wins whenever one occurs, so 'a\b/c' reports SLASH; null means the path has no
     * separator at all.
     */
    public static final ByteSeq findSeparator(PathRef pathRef) {
        if (ByteSeq.indexOfBytes(pathRef.bytes, SLASH) != -1) {
            return SLASH;
        }
        if (ByteSeq.indexOfBytes(pathRef.bytes, BACKSLASH) != -1) {
            return BACKSLASH;
        }
        return null;
    }

    /**
     * Returns the length of the root prefix, or -1 for a relative or empty path: '/x' gives 1,
     * '\x' gives 1, 'C:\x' gives 3, and 'C:/x' gives -1 because the drive form needs a backslash.
     */
    public static final int rootLength(PathRef pathRef) {
        ByteSeq bytes = pathRef.bytes;
        if (bytes.size() == 0) {
            return -1;
        }
        if (bytes.getByte(0) == '/') {
            return 1;
        }
        if (bytes.getByte(0) == '\\') {
            if (bytes.size() > 2 && bytes.getByte(1) == '\\') {
                // UNC path: the root runs up to the next backslash
                int index = bytes.indexOf(2, BACKSLASH.asByteArray());
                // For '\\srv' there is no further backslash, so all 5 bytes are root; for
                // '\\srv\x' the root ends at index 5.
                if (index == -1) {
                    return bytes.size();
                }
                return index;
            }
            return 1;
        }
        if (bytes.size() > 2 && bytes.getByte(1) == ':' && bytes.getByte(2) == '\\') {
            char b = (char) bytes.getByte(0);
            if (('a' <= b && b <= 'z') || ('A' <= b && b <= 'Z')) {
                return 3;
            }
        }
        return -1;
    }

    /**
     * Consumes the source buffer. Leading separators are counted, and the first one fixes the
     * style. Two or more starting with a backslash keep a two-backslash UNC prefix; any other run
     * collapses to one separator, so '///a' becomes '/a'.
     */
    public static final PathRef normalize(Buffer2 source, boolean normalize) {
        Buffer2 sink = new Buffer2();
        ByteSeq separator = null;
        int leadingSeparators = 0;
        while (source.consumePrefix(SLASH) || source.consumePrefix(BACKSLASH)) {
            byte readByte = source.readByte();
            if (separator == null) {
                separator = PathUtil.separatorFromByte(readByte);
            }
            leadingSeparators++;
        }

        boolean uncPath = leadingSeparators >= 2 && UiHelpers.equalsNullable(separator, BACKSLASH);
        if (uncPath) {
            sink.write(separator);
            sink.write(separator);
        } else if (leadingSeparators > 0) {
            sink.write(separator);
        } else {
            long index = source.indexOfAny(ANY_SEPARATOR);
            if (separator == null) {
                if (index == -1L) {
                    separator = PathUtil.separatorFromString(PathRef.CURRENT);
                } else {
                    separator = PathUtil.separatorFromByte(source.getByte(index));
                }
            }
            // A backslash-style path that starts with a letter and ':' keeps its drive prefix:
            // 'C:\x' copies the three bytes 'C:\', while 'C:x' copies only 'C:'.
            if (UiHelpers.equalsNullable(separator, BACKSLASH) && source.size >= 2L && source.getByte(1L) == ':') {
                char b = (char) source.getByte(0L);
                if (('a' <= b && b <= 'z') || ('A' <= b && b <= 'Z')) {
                    // Keep the drive letter prefix
                    if (index == 2L) {
                        sink.writeFrom(3L, source);
                    } else {
                        sink.writeFrom(2L, source);
                    }
                }
            }
        }

        // start records that a root or drive prefix was written, which stops '..' from climbing
        // above it: '/../a' gives '/a'.
        boolean start = sink.size > 0L;
        ArrayList<ByteSeq> parts = new ArrayList<>();
        while (!source.exhausted()) {
            long index2 = source.indexOfAny(ANY_SEPARATOR);
            ByteSeq slice;
            if (index2 == -1L) {
                slice = source.readByteString(source.size);
            } else {
                slice = source.readByteString(index2);
                source.readByte();
            }
            if (UiHelpers.equalsNullable(slice, DOT_DOT)) {
                if (start && parts.isEmpty()) {
                    continue;
                }
                // With normalize, '..' removes the previous segment when the path is rooted or
                // when that segment is not itself '..'; a relative '../a' keeps its '..'. In a UNC
                // path the first segment after '\\' is never removed. Without normalize, '..' is
                // kept literally.
                if (normalize && (start || (!parts.isEmpty() && !UiHelpers.equalsNullable(CollectionUtils.last(parts), DOT_DOT)))) {
                    if (uncPath && parts.size() == 1) {
                        continue;
                    }
                    ListUtils.removeLast(parts);
                    continue;
                }
                parts.add(slice);
                continue;
            }
            // '.' and empty segments are dropped, so 'a//./b' becomes 'a/b'.
            if (!UiHelpers.equalsNullable(slice, DOT) && !UiHelpers.equalsNullable(slice, ByteSeq.EMPTY)) {
                parts.add(slice);
            }
        }

        int size = parts.size();
        for (int index3 = 0; index3 < size; index3++) {
            if (index3 > 0) {
                sink.write(separator);
            }
            sink.write(parts.get(index3));
        }
        // A path that reduces to nothing, such as 'a/..' with normalize, is returned as '.'.
        if (sink.size == 0L) {
            sink.write(DOT);
        }
        return new PathRef(sink.readByteString(sink.size));
    }

    public static final ByteSeq separatorFromByte(byte value) {
        if (value == '/') {
            return SLASH;
        }
        if (value == '\\') {
            return BACKSLASH;
        }
        // Any byte other than the two separators is reported through Errors.fail, with the byte in
        // the message.
        Errors.fail(Messages.appendByte(value, "not a directory separator: "));
        return null;
    }

    public static final ByteSeq separatorFromString(String value) {
        if (UiHelpers.equalsNullable(value, "/")) {
            return SLASH;
        }
        if (UiHelpers.equalsNullable(value, "\\")) {
            return BACKSLASH;
        }
        Errors.fail(TextUtil.concat("not a directory separator: ", value));
        return null;
    }
}
