/*
 * Finds the largest value derived from an array of MediaCodecInfo entries for a MIME type by
 * chaining lazy filtered and mapped sequences and scanning them for a maximum; an instance also
 * holds a result holder built around a provider that refers back to it.
 */
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecInfoQuery {
    private static final CodecInfoQueryCompanion Companion = new CodecInfoQueryCompanion();
    public final ValueMapper2 resultHolder;

    public CodecInfoQuery() {
        ProviderFactory providerFactory = new ProviderFactory(this);
        this.resultHolder = new ValueMapper2(providerFactory);
    }

    public static Integer findHighestMatch(MediaCodecInfo[] infos, String mimeType) {
        // An empty array takes the shared empty sequence, so the iterator has nothing and the
        // method returns null.
        ItemSequence source = infos.length == 0 ? EmptyItemSequence.INSTANCE : new ArrayItemSequence(0, infos);
        ItemFunction itemFilter = new ItemFunction(8);
        FilteredSequence filtered = new FilteredSequence(source, true, itemFilter);
        CodecFilter typeFilter = new CodecFilter(mimeType, 2);
        FilteredSequence mapped = SequenceOps.mapNotNull(new FilteredSequence(filtered, true, typeFilter), new CodecFilter(infos, mimeType));
        FilteredIterator iterator = new FilteredIterator(mapped);
        if (!iterator.hasNext()) {
            return null;
        }
        Comparable comparable = (Comparable) iterator.next();
        while (iterator.hasNext()) {
            Comparable candidate = (Comparable) iterator.next();
            // Only a strictly greater candidate replaces the current best, so the first of equal
            // maxima is kept.
            if (comparable.compareTo(candidate) < 0) {
                comparable = candidate;
            }
        }
        return (Integer) comparable;
    }
}
