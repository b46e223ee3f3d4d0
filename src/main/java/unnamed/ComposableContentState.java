/*
 * Renders one row of a lazy list, with switchId choosing the kind: 0 draws a network entry and any
 * other value draws a category entry, each taken from items at the given index. invoke receives
 * the item scope, the index, a composer and change flags. It works out which inputs changed, then
 * either emits the row through iv1.i or calls X on the composer. settings supplies the current
 * selection for the selected state, and onAction is captured into each row's action.
 */
package unnamed;

import java.util.List;

public final class ComposableContentState implements ComposableContent {
    /**
     * Any value other than 0 takes the category branch, so items must hold elements of the
     * matching type or the cast after list.get throws.
     */
    public final int switchId;
    public final List items;
    public final ChannelGroup settings;
    public final SuspendFunction onAction;

    public ComposableContentState(List items, ChannelGroup settings, SuspendFunction onAction, int switchId) {
        this.switchId = switchId;
        this.items = items;
        this.settings = settings;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        int i = this.switchId;
        mj5 unit = mj5.a;
        sm cachedLambda = qh0.b;
        ChannelGroup channelGroup = this.settings;
        List list = this.items;
        int i2 = 2;
        final SuspendFunction suspendFunction = this.onAction;
        switch (i) {
            case 0: {
                sh2 AnimatedVisibility = (sh2) object;
                int index = ((Number) object2).intValue();
                sh0 composer = (sh0) object3;
                int flags = ((Number) object4).intValue();
                // When both the 2 and 4 bits are clear, the result of g on the scope sets 4, or
                // else 2.
                if ((flags & 6) == 0) {
                    flags |= ((bs1) composer).g(AnimatedVisibility) ? 4 : i2;
                }
                // The 16 and 32 bits do the same for index, set from the result of e.
                if ((flags & 48) == 0) {
                    flags |= ((bs1) composer).e(index) ? 32 : 16;
                }
                // 146 is 128+16+2, so notSkippable is false only when bit 128 is set, bit 1 is
                // clear and both inputs carry the 2 and 16 values, as in flags 146 itself.
                boolean notSkippable = (flags & 147) != 146;
                bs1 composerImpl = (bs1) composer;
                if (composerImpl.U(flags & 1, notSkippable)) {
                    pd3 opaqueKey = xh0.a;
                    NetworkSource networkSource = (NetworkSource) list.get(index);
                    composerImpl.d0(-1831311236);
                    String id = networkSource.network.id;
                    // The prefixed key is what gets matched against settings.selectedKey; a
                    // network with id 7 gets the key __network__:7.
                    String string = "__network__:".concat(id);
                    String name = networkSource.network.name;
                    boolean needsListener = o92.m(channelGroup.selectedKey, string);
                    // Uses | rather than || so both g calls run on every pass.
                    boolean suspendable = composerImpl.g(suspendFunction) | composerImpl.g(string);
                    Object value = composerImpl.R();
                    // A new NetworkRequestAction is made when either check is true or R returns
                    // qh0.b, and it is then passed to m0; otherwise the value R returned is
                    // reused.
                    if (suspendable || value == cachedLambda) {
                        value = new NetworkRequestAction(suspendFunction, string, 0);
                        composerImpl.m0(value);
                    }
                    iv1.i(name, needsListener, (Action) value, null, null, null, composerImpl, 0, 56);
                    composerImpl.q(false);
                    // The break reaches the same return of unit after the switch.
                    break;
                } else {
                    composerImpl.X();
                }
                return unit;
            }

            default: {
                sh2 AnimatedVisibility = (sh2) object;
                int index = ((Number) object2).intValue();
                sh0 composer = (sh0) object3;
                int flags = ((Number) object4).intValue();
                if ((flags & 6) == 0) {
                    flags |= ((bs1) composer).g(AnimatedVisibility) ? 4 : i2;
                }
                if ((flags & 48) == 0) {
                    flags |= ((bs1) composer).e(index) ? 32 : 16;
                }
                boolean notSkippable = (flags & 147) != 146;
                bs1 composerImpl = (bs1) composer;
                if (composerImpl.U(flags & 1, notSkippable)) {
                    pd3 opaqueKey = xh0.a;
                    CategoryConfig categoryConfig = (CategoryConfig) list.get(index);
                    composerImpl.d0(-2020683113);
                    String string3 = categoryConfig.category.title;
                    // Selection compares categories by reference, not with equals.
                    boolean bl4 = channelGroup.selectedCategory == categoryConfig.category;
                    Object value6 = composerImpl.R();
                    // NoOpAction is fetched only when R returns qh0.b; otherwise the earlier value
                    // is reused. It goes in as the third argument of iv1.i.
                    if (value6 == cachedLambda) {
                        value6 = NoOpAction.INSTANCE;
                        composerImpl.m0(value6);
                    }
                    Action action4 = (Action) value6;
                    boolean value7 = composerImpl.g(suspendFunction) | composerImpl.i(categoryConfig);
                    Object value8 = composerImpl.R();
                    // The sixth argument is an ActionInvoker bound to this category. It is rebuilt
                    // when the onAction or category check reports a change.
                    if (value7 || value8 == cachedLambda) {
                        value8 = new ActionInvoker(suspendFunction, categoryConfig, 0);
                        composerImpl.m0(value8);
                    }
                    iv1.i(string3, bl4, action4, null, null, (Action) value8, composerImpl, 384, 24);
                    composerImpl.q(false);
                } else {
                    composerImpl.X();
                }
            }
        }
        return unit;
    }
}
