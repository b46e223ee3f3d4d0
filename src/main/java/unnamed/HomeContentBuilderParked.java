package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * HomeContentBuilder's other variant (out of the build): the newer of two paging viewport hints by
 * generation, for a LoadType. LoadType and ViewportHints are paging internals declared nowhere; the
 * paging library keeps its own copy.
 */
final class HomeContentBuilderParked {
    public Object L$0;
    public Object L$1;
    public Object this$0;

    public Object invoke(Object obj, Object obj2, Object obj3) {
        switch (0) {
            default:
                HomeContentBuilder homeContentBuilder2 = new HomeContentBuilder(1, (Continuation) obj3, (LoadType) this.this$0);
                homeContentBuilder2.L$0 = (GenerationalViewportHint) obj;
                homeContentBuilder2.L$1 = (GenerationalViewportHint) obj2;
                return homeContentBuilder2.invokeSuspend(Unit.INSTANCE);
        }
    }

    public Object invokeSuspend(Object obj) {
        boolean z = false;
        Object obj2 = this.this$0;
        switch (1) {
            default:
                ResultKt.throwOnFailure(obj);
                GenerationalViewportHint generationalViewportHint = (GenerationalViewportHint) this.L$0;
                GenerationalViewportHint generationalViewportHint2 = (GenerationalViewportHint) this.L$1;
                LoadType loadType = (LoadType) obj2;
                // A newer generation always wins and an older one never does. On equal
                // generations, shouldPrioritizeOver decides.
                if (generationalViewportHint2.generationId > generationalViewportHint.generationId) {
                    z = true;
                } else if (generationalViewportHint2.generationId >= generationalViewportHint.generationId) {
                    z = ViewportHints.shouldPrioritizeOver(generationalViewportHint2.hint, generationalViewportHint.hint, loadType);
                }
                return z ? generationalViewportHint2 : generationalViewportHint;
        }
    }
}
