package unnamed;

// Opcode 0 of BatchInsertAction (an R8-merged class), a channel group's rows on Home, with its constructor: it
// waits on classes the tree lacks (ChannelGroup.channels, ComposableContent, ComposableLambda3, ChannelRowLambda case 0).
// Out of the build (README). Move it back to BatchInsertAction.java once it compiles there.

import java.util.ArrayList;

final class BatchInsertActionParked {
    public final Object invoke(Object obj) {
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
        }
    }

    public BatchInsertActionParked(ChannelGroup channelGroup, ItemBuilder itemBuilder, SuspendFunction2 suspendFunction2, ComposableContent composableContent, SuspendFunction2 suspendFunction22, FlowViewModel flowViewModel) {
        this.opcode = 0;
        this.first = channelGroup;
        this.second = itemBuilder;
        this.third = suspendFunction2;
        this.fourth = composableContent;
        this.fifth = suspendFunction22;
        this.sixth = flowViewModel;
    }

}
