/*
 * Adds lazy-list items to the LazyListScope it is given, one per element of a section's list, and
 * always returns Unit. The opcode set by the constructor picks the section type: a
 * ContentSection's channels or a DocSection's items. Each row uses two ItemKeyFn objects built
 * over the same list for its key and content type. Its content is a ComposableLambdaImpl whose
 * body is a ChannelRowLambda holding the list, the section and the stored callbacks.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import java.util.ArrayList;
import java.util.List;

public final class BatchInsertAction implements Function1 {
    /**
     * Set only by the constructors, to 0 by the first and 1 by the second; invoke's default branch
     * is the path for 1.
     */
    public final int opcode;
    public final Object first;
    public final ItemBuilder second;
    public final Function2 third;
    /**
     * fourth and sixth change type with the opcode: a Function4 and a FlowViewModel under 0, a
     * SearchScreenViewModel and a State under 1. invoke casts them to match that pairing.
     */
    public final Object fourth;
    public final Function2 fifth;
    public final Object sixth;

    /** Opcode 0: a home row's tiles. */
    public BatchInsertAction(ContentSection channelGroup, ItemBuilder itemBuilder, Function2 suspendFunction2, Function4 composableContent, Function2 suspendFunction22, FlowViewModel flowViewModel) {
        this.opcode = 0;
        this.first = channelGroup;
        this.second = itemBuilder;
        this.third = suspendFunction2;
        this.fourth = composableContent;
        this.fifth = suspendFunction22;
        this.sixth = flowViewModel;
    }

    /**
     * Unlike the first constructor, the view model goes into fourth, while third and fifth still
     * hold the two Function2 callbacks.
     */
    public BatchInsertAction(DocSection searchSection, ItemBuilder itemBuilder, SearchScreenViewModel callback3, Function2 suspendFunction2, Function2 suspendFunction22, State favoriteStateFlow) {
        this.opcode = 1;
        this.first = searchSection;
        this.second = itemBuilder;
        this.fourth = callback3;
        this.third = suspendFunction2;
        this.fifth = suspendFunction22;
        this.sixth = favoriteStateFlow;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.opcode;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.sixth;
        Object obj3 = this.fourth;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                LazyListScope composeScope = (LazyListScope) obj;
                ContentSection channelGroup = (ContentSection) obj4;
                ArrayList list = channelGroup.channels;
                Function4 composableContent = (Function4) obj3;
                FlowViewModel flowViewModel = (FlowViewModel) obj2;
                // The call is items(count, key, contentType, itemContent). The count is
                // list.size(), so an empty channels list adds no rows.
                composeScope.items(list.size(), new ItemKeyFn(13, list), new ItemKeyFn(14, list), (Function4) new ComposableLambdaImpl(802480018, true, new ChannelRowLambda(list, channelGroup, this.second, this.third, composableContent, this.fifth, flowViewModel, 0)));
                break;
            default:
                LazyListScope composeScope2 = (LazyListScope) obj;
                DocSection searchSection = (DocSection) obj4;
                List list2 = searchSection.items;
                SearchScreenViewModel callback3 = (SearchScreenViewModel) obj3;
                State favoriteStateFlow = (State) obj2;
                
                // Same shape as opcode 0, but with different ItemKeyFn modes and a
                // ChannelRowLambda constructor that takes the view model and the State and has no
                // trailing int.
                composeScope2.items(list2.size(), new ItemKeyFn(23, list2), new ItemKeyFn(24, list2), (Function4) new ComposableLambdaImpl(802480018, true, new ChannelRowLambda(list2, searchSection, this.second, callback3, this.third, this.fifth, favoriteStateFlow)));
                break;
        }
        return unit;
    }
}
