/*
 * Acts as the continuation frame for PageFetcher.fetchChannelPages. Besides result and label, it
 * holds block, profileConfig, profileProvider and stage as fields that the fetch can fill in
 * across suspensions. On resumption it stores the result, ORs the top bit into label and calls
 * fetchChannelPages again with two nulls and this frame.
 */
package unnamed;

import tv.solvirio.core.network.stalker.StalkerProfileConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ProfileConfigContinuation extends ContinuationImpl {
    public final PageFetcher owner;

    public Object result;
    public int label;
    public Function2 block;
    public StalkerProfileConfig profileConfig;
    public FailureResult profileProvider;
    public int stage;

    @Override
    public final Object invokeSuspend(Object result) {
        final ProfileConfigContinuation continuation = this;
        continuation.result = result;
        continuation.label |= 0x80000000;
        return owner.fetchChannelPages(null, null, continuation);
    }

    public ProfileConfigContinuation(PageFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
