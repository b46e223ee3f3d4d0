/*
 * A resumption frame for ContentRepository.getSeriesWithStitches, holding the resumed result, a
 * label and a SeriesEntity that must survive a suspension.
 */
package unnamed;

import tv.solvirio.core.database.entity.SeriesEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesLoadContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public SeriesEntity series;
    public final ContentRepository repository;

    public SeriesLoadContinuation2(ContentRepository contentRepository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.repository = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit is set, then the repository is re-entered with a null first
        // argument and this frame, which links the call to its earlier state.
        return this.repository.getSeriesWithStitches(null, this);
    }
}
