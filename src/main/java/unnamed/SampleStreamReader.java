/*
 * Declares five reader operations. Four map an owner, a mapper and an index to an int, and
 * openChunk gives a MeasureResult for a scope, mapper and offset.
 */
package unnamed;

public interface SampleStreamReader extends ReaderElement {
    int readData(DensityOwner ow, IndexMapper mapper, int i);

    MeasureResult openChunk(MeasureScope scope, IndexMapper mapper, long offset);

    int readFormat(DensityOwner ow, IndexMapper mapper, int i);

    int readBuffer(DensityOwner ow, IndexMapper mapper, int i);

    int skipData(DensityOwner ow, IndexMapper mapper, int i);
}
