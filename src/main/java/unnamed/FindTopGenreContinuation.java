/*
 * Acts as the continuation frame for HomeContentRepository.dominantGenre. On resumption it records
 * the result, ORs the top bit into label and calls dominantGenre again with null and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindTopGenreContinuation extends ContinuationImpl {
    public final HomeContentRepository owner;

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        final FindTopGenreContinuation continuation = this;
        continuation.result = result;
        continuation.label |= 0x80000000;
        return owner.dominantGenre(null, continuation);
    }

    public FindTopGenreContinuation(HomeContentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }
}
