package unnamed;

import java.util.List;
import java.util.Map;

public final class ChannelRowLambda implements ComposableContent {
    public final int tag;
    public final List items;
    public final Object data;
    public final ItemBuilder itemBuilder;
    public final Object handler;
    public final SuspendFunction2 firstAction;
    public final SuspendFunction2 secondAction;
    public final Object owner;

    @Override // unnamed.ComposableContent
    public final Object invoke(Object rawScope, Object rawIndex, Object rawComposer, Object rawChanged) {
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0: {
                ComposeScope scope = (ComposeScope) rawScope;
                int index = ((Number) rawIndex).intValue();
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                FlowViewModel viewModel = (FlowViewModel) this.owner;
                ComposableContent handler = (ComposableContent) this.handler;
                ContentSection section = (ContentSection) this.data;
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 147) != 146)) {
                    ComposerKt composerKt = ComposeTheme.current;
                    ContentItem item = (ContentItem) this.items.get(index);
                    composerImpl.startGroup(1351525948);
                    String text = section.id;
                    String id = item.id;
                    String key = new StringBuilder(text).append("").append(id).toString();
                    SectionUi sectionUi = section.ui;
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier modifier = ComposeHelpers.conditionalModifier(companion, this.itemBuilder, key);
                    boolean invalid = ((ComposerImpl) composer).changedInstance(item) | ((ComposerImpl) composer).changed(this.firstAction) | ((ComposerImpl) composer).changed(handler) | ((ComposerImpl) composer).changed(this.secondAction);
                    Object remembered = ((ComposerImpl) composer).rememberedValue();
                    CachedLambda cachedLambda = ComposeSentinels.EMPTY;
                    if (invalid || remembered == cachedLambda) {
                        remembered = new DispatchRunnable(item, this.firstAction, handler, this.secondAction);
                        ((ComposerImpl) composer).updateRememberedValue(remembered);
                    }
                    Action action = (Action) remembered;
                    boolean invalid2 = ((ComposerImpl) composer).changed(this.itemBuilder) | ((ComposerImpl) composer).changed(key) | ((ComposerImpl) composer).changedInstance(viewModel) | ((ComposerImpl) composer).changedInstance(item);
                    Object remembered2 = ((ComposerImpl) composer).rememberedValue();
                    if (invalid2 || remembered2 == cachedLambda) {
                        remembered2 = new DispatchRunnable(this.itemBuilder, key, viewModel, item);
                        ((ComposerImpl) composer).updateRememberedValue(remembered2);
                    }
                    ComposeUtilsKt.renderItemByKind(item, sectionUi, action, (Action) remembered2, modifier, composer, 0);
                    composerImpl.endGroup(false);
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                FlowViewModel viewModel2 = (FlowViewModel) this.owner;
                ComposeScope scope2 = (ComposeScope) rawScope;
                int index2 = ((Number) rawIndex).intValue();
                Composer composer2 = (Composer) rawComposer;
                int changed2 = ((Number) rawChanged).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= ((ComposerImpl) composer2).changed(scope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= ((ComposerImpl) composer2).changedInt(index2) ? 32 : 16;
                }
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                if (composerImpl3.shouldExecute(changed2 & 1, (changed2 & 147) != 146)) {
                    ComposerKt composerKt2 = ComposeTheme.current;
                    ContentSection item2 = (ContentSection) this.items.get(index2);
                    composerImpl3.startGroup(-1803282939);
                    String title = item2.title;
                    String label = item2.label;
                    Map map = (Map) this.data;
                    String sectionId = item2.id;
                    // one state object per section, created on first use
                    Object state = map.get(sectionId);
                    if (state == null) {
                        state = new Delayer(0, 0);
                        map.put(sectionId, state);
                    }
                    Delayer delayer = (Delayer) state;
                    boolean invalid3 = ((ComposerImpl) composer2).changedInstance(item2) | ((ComposerImpl) composer2).changed(this.itemBuilder) | ((ComposerImpl) composer2).changed(this.firstAction) | ((ComposerImpl) composer2).changed((ComposableContent) this.handler) | ((ComposerImpl) composer2).changed(this.secondAction) | ((ComposerImpl) composer2).changedInstance(viewModel2);
                    Object remembered3 = ((ComposerImpl) composer2).rememberedValue();
                    if (invalid3 || remembered3 == ComposeSentinels.EMPTY) {
                        remembered3 = new BatchInsertAction(item2, this.itemBuilder, this.firstAction, (ComposableContent) this.handler, this.secondAction, viewModel2);
                        ((ComposerImpl) composer2).updateRememberedValue(remembered3);
                    }
                    SectionRowKt.sectionRow(title, null, label, delayer, null, (SuspendFunction) remembered3, composerImpl3, 0, 18);
                    composerImpl3.endGroup(false);
                } else {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeScope scope3 = (ComposeScope) rawScope;
                int index3 = ((Number) rawIndex).intValue();
                Composer composer3 = (Composer) rawComposer;
                int changed3 = ((Number) rawChanged).intValue();
                Callback3 callback3 = (Callback3) this.handler;
                if ((changed3 & 6) == 0) {
                    changed3 |= ((ComposerImpl) composer3).changed(scope3) ? 4 : 2;
                }
                if ((changed3 & 48) == 0) {
                    changed3 |= ((ComposerImpl) composer3).changedInt(index3) ? 32 : 16;
                }
                ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                if (composerImpl5.shouldExecute(changed3 & 1, (changed3 & 147) != 146)) {
                    ComposerKt composerKt3 = ComposeTheme.current;
                    SearchHit item3 = (SearchHit) this.items.get(index3);
                    composerImpl5.startGroup(-1795380704);
                    String name = ((SearchSection) this.data).kind.name();
                    String id2 = item3.id;
                    String key2 = new StringBuilder(name).append("").append(id2).toString();
                    boolean contains = ((SearchState) ((StateHolder) this.owner).getValue()).selectedIds.contains(item3.id);
                    Modifier.Companion companion2 = Modifier.Companion;
                    Modifier modifier2 = ComposeHelpers.conditionalModifier(companion2, this.itemBuilder, key2);
                    ItemType itemType = null;
                    Action action2 = null;
                    switch (item3.type.ordinal()) {
                        case 0:
                            itemType = ItemType.LIVE;
                            break;
                        case 1:
                            itemType = ItemType.MOVIE;
                            break;
                        case 2:
                            itemType = ItemType.SERIES;
                            break;
                        case 3:
                        case 4:
                        case 5:
                            break;
                        default:
                            Utf8.throwDefault();
                            return null;
                    }
                    if (itemType != null) {
                        composerImpl5.startGroup(-1794893788);
                        boolean invalid4 = ((ComposerImpl) composer3).changedInstance(callback3) | ((ComposerImpl) composer3).changedInstance(item3) | ((ComposerImpl) composer3).changedInt(itemType.ordinal());
                        Object remembered4 = ((ComposerImpl) composer3).rememberedValue();
                        CachedLambda cachedLambda3 = ComposeSentinels.EMPTY;
                        if (invalid4 || remembered4 == cachedLambda3) {
                            remembered4 = new TypedItemAction(callback3, item3, itemType, 1);
                            ((ComposerImpl) composer3).updateRememberedValue(remembered4);
                        }
                        action2 = (Action) remembered4;
                        composerImpl5.endGroup(false);
                    } else {
                        composerImpl5.startGroup(-1794893789);
                        composerImpl5.endGroup(false);
                    }
                    boolean invalid5 = ((ComposerImpl) composer3).changedInstance(callback3) | ((ComposerImpl) composer3).changedInstance(item3) | ((ComposerImpl) composer3).changed(this.firstAction) | ((ComposerImpl) composer3).changed(this.secondAction);
                    Object remembered5 = ((ComposerImpl) composer3).rememberedValue();
                    CachedLambda cachedLambda4 = ComposeSentinels.EMPTY;
                    if (invalid5 || remembered5 == cachedLambda4) {
                        remembered5 = new DispatchRunnable(callback3, item3, this.firstAction, this.secondAction);
                        ((ComposerImpl) composer3).updateRememberedValue(remembered5);
                    }
                    Action action3 = (Action) remembered5;
                    boolean invalid6 = ((ComposerImpl) composer3).changed(this.itemBuilder) | ((ComposerImpl) composer3).changed(key2);
                    Object remembered6 = ((ComposerImpl) composer3).rememberedValue();
                    if (invalid6 || remembered6 == cachedLambda4) {
                        remembered6 = new KeyedAction(this.itemBuilder, key2, 14);
                        ((ComposerImpl) composer3).updateRememberedValue(remembered6);
                    }
                    Action action4 = (Action) remembered6;
                    CoroutineUtils.searchHitRow(item3, contains, action2, action3, modifier2, action4, composerImpl5, 0);
                    composerImpl5.endGroup(false);
                } else {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer3;
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public ChannelRowLambda(List items, Object data, ItemBuilder itemBuilder, SuspendFunction2 firstAction, ComposableContent handler, SuspendFunction2 secondAction, FlowViewModel owner, int tag) {
        this.tag = tag;
        this.items = items;
        this.data = data;
        this.itemBuilder = itemBuilder;
        this.firstAction = firstAction;
        this.handler = handler;
        this.secondAction = secondAction;
        this.owner = owner;
    }

    public ChannelRowLambda(List items, SearchSection data, ItemBuilder itemBuilder, Callback3 handler, SuspendFunction2 firstAction, SuspendFunction2 secondAction, StateHolder owner) {
        this.tag = 2;
        this.items = items;
        this.data = data;
        this.itemBuilder = itemBuilder;
        this.handler = handler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.owner = owner;
    }
}
