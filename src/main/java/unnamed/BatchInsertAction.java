package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazy-list content with two layouts chosen by opcode. Opcode 0 lists a ChannelGroup's channels,
 * and opcode 1 lists a SearchSection's items.
 */
public final class BatchInsertAction implements SuspendFunction {
    public final int opcode;
    public final Object first;
    public final ItemBuilder second;
    public final SuspendFunction2 third;
    public final Object fourth;
    public final SuspendFunction2 fifth;
    public final Object sixth;

    public BatchInsertAction(ChannelGroup channelGroup, ItemBuilder itemBuilder, SuspendFunction2 suspendFunction2, ComposableContent composableContent, SuspendFunction2 suspendFunction22, FlowViewModel flowViewModel) {
        this.opcode = 0;
        this.first = channelGroup;
        this.second = itemBuilder;
        this.third = suspendFunction2;
        this.fourth = composableContent;
        this.fifth = suspendFunction22;
        this.sixth = flowViewModel;
    }

    /**
     * Fields here do not follow parameter order. callback3 goes into fourth and suspendFunction2
     * into third, which invoke() relies on.
     */
    public BatchInsertAction(SearchSection searchSection, ItemBuilder itemBuilder, Callback3 callback3, SuspendFunction2 suspendFunction2, SuspendFunction2 suspendFunction22, FavoriteStateFlow favoriteStateFlow) {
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
        // Shared fields are read before the switch. Their casts are only valid for the layout the
        // constructor recorded in opcode.
        Object obj2 = this.sixth;
        Object obj3 = this.fourth;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                ChannelGroup channelGroup = (ChannelGroup) obj4;
                ArrayList list = channelGroup.channels;
                ComposableContent composableContent = (ComposableContent) obj3;
                FlowViewModel flowViewModel = (FlowViewModel) obj2;
                // Registers one item per list entry, with two ItemKeyFn selectors over the same
                // list. The count is read from the list each time invoke runs.
                composeScope.items(list.size(), new ItemKeyFn(13, list), new ItemKeyFn(14, list), new ComposableLambda3(802480018, new ChannelRowLambda(list, channelGroup, this.second, this.third, composableContent, this.fifth, flowViewModel, 0), true));
                break;
            default:
                ComposeScope composeScope2 = (ComposeScope) obj;
                SearchSection searchSection = (SearchSection) obj4;
                List list2 = searchSection.items;
                Callback3 callback3 = (Callback3) obj3;
                FavoriteStateFlow favoriteStateFlow = (FavoriteStateFlow) obj2;
                
                // This branch builds the same row lambda type as opcode 0, but passes its
                // arguments in a different order.
                composeScope2.items(list2.size(), new ItemKeyFn(23, list2), new ItemKeyFn(24, list2), new ComposableLambda3(802480018, new ChannelRowLambda(list2, searchSection, this.second, callback3, this.third, this.fifth, favoriteStateFlow), true));
                break;
        }
        return unit;
    }
}
