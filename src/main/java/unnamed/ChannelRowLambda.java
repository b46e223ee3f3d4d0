package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ChannelRowLambda implements Function4 {
    public final int tag;
    public final List items;
    public final Object data;
    public final ItemBuilder itemBuilder;
    public final Object handler;
    public final Function2 firstAction;
    public final Function2 secondAction;
    public final Object owner;

    @Override // kotlin.jvm.functions.Function4 (LazyListScope.items' item content)
    public final Object invoke(Object rawScope, Object rawIndex, Object rawComposer, Object rawChanged) {
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) rawScope;
                int index = ((Number) rawIndex).intValue();
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                FlowViewModel viewModel = (FlowViewModel) this.owner;
                Function4 handler = (Function4) this.handler;
                ContentSection section = (ContentSection) this.data;
                if ((changed & 6) == 0) {
                    changed |= ((Composer) composer).changed(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changed & 147) != 146, changed & 1)) {
                    Object composerKt = ComposerKt.getInvocation();
                    ContentItem item = (ContentItem) this.items.get(index);
                    composerImpl.startReplaceGroup(1351525948);
                    String text = section.id;
                    String id = item.id;
                    String key = new StringBuilder(text).append("").append(id).toString();
                    SectionUi sectionUi = section.ui;
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier modifier = ComposeHelpers.conditionalModifier(companion, this.itemBuilder, key);
                    boolean invalid = ((Composer) composer).changedInstance(item) | ((Composer) composer).changed(this.firstAction) | ((Composer) composer).changed(handler) | ((Composer) composer).changed(this.secondAction);
                    Object remembered = ((Composer) composer).rememberedValue();
                    Object cachedLambda = Composer.Companion.getEmpty();
                    if (invalid || remembered == cachedLambda) {
                        remembered = new DispatchRunnable(item, this.firstAction, handler, this.secondAction);
                        ((Composer) composer).updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    boolean invalid2 = ((Composer) composer).changed(this.itemBuilder) | ((Composer) composer).changed(key) | ((Composer) composer).changedInstance(viewModel) | ((Composer) composer).changedInstance(item);
                    Object remembered2 = ((Composer) composer).rememberedValue();
                    if (invalid2 || remembered2 == cachedLambda) {
                        remembered2 = new DispatchRunnable(this.itemBuilder, key, viewModel, item);
                        ((Composer) composer).updateRememberedValue(remembered2);
                    }
                    ComposeUtilsKt.renderItemByKind(item, sectionUi, action, (Function0) remembered2, modifier, composer, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    Composer composerImpl2 = (Composer) composer;
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                FlowViewModel viewModel2 = (FlowViewModel) this.owner;
                LazyItemScope scope2 = (LazyItemScope) rawScope;
                int index2 = ((Number) rawIndex).intValue();
                Composer composer2 = (Composer) rawComposer;
                int changed2 = ((Number) rawChanged).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= ((Composer) composer2).changed(scope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= ((Composer) composer2).changed(index2) ? 32 : 16;
                }
                Composer composerImpl3 = (Composer) composer2;
                if (composerImpl3.shouldExecute((changed2 & 147) != 146, changed2 & 1)) {
                    Object composerKt2 = ComposerKt.getInvocation();
                    ContentSection item2 = (ContentSection) this.items.get(index2);
                    composerImpl3.startReplaceGroup(-1803282939);
                    String title = item2.title;
                    String label = item2.label;
                    Map map = (Map) this.data;
                    String sectionId = item2.id;
                    // one state object per section, created on first use
                    Object state = map.get(sectionId);
                    if (state == null) {
                        state = new LazyListState(0, 0);
                        map.put(sectionId, state);
                    }
                    LazyListState delayer = (LazyListState) state;
                    boolean invalid3 = ((Composer) composer2).changedInstance(item2) | ((Composer) composer2).changed(this.itemBuilder) | ((Composer) composer2).changed(this.firstAction) | ((Composer) composer2).changed((Function4) this.handler) | ((Composer) composer2).changed(this.secondAction) | ((Composer) composer2).changedInstance(viewModel2);
                    Object remembered3 = ((Composer) composer2).rememberedValue();
                    if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new BatchInsertAction(item2, this.itemBuilder, this.firstAction, (Function4) this.handler, this.secondAction, viewModel2);
                        ((Composer) composer2).updateRememberedValue(remembered3);
                    }
                    SectionRowKt.sectionRow(title, null, label, delayer, null, (Function1) remembered3, composerImpl3, 0, 18);
                    composerImpl3.endReplaceGroup();
                } else {
                    Composer composerImpl4 = (Composer) composer2;
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyItemScope scope3 = (LazyItemScope) rawScope;
                int index3 = ((Number) rawIndex).intValue();
                Composer composer3 = (Composer) rawComposer;
                int changed3 = ((Number) rawChanged).intValue();
                SearchScreenViewModel callback3 = (SearchScreenViewModel) this.handler;
                if ((changed3 & 6) == 0) {
                    changed3 |= ((Composer) composer3).changed(scope3) ? 4 : 2;
                }
                if ((changed3 & 48) == 0) {
                    changed3 |= ((Composer) composer3).changed(index3) ? 32 : 16;
                }
                Composer composerImpl5 = (Composer) composer3;
                if (composerImpl5.shouldExecute((changed3 & 147) != 146, changed3 & 1)) {
                    Object composerKt3 = ComposerKt.getInvocation();
                    DocHit item3 = (DocHit) this.items.get(index3);
                    composerImpl5.startReplaceGroup(-1795380704);
                    String name = ((DocSection) this.data).kind.name();
                    String id2 = item3.id;
                    String key2 = new StringBuilder(name).append("").append(id2).toString();
                    boolean contains = ((SearchState) ((State) this.owner).getValue()).selectedIds.contains(item3.id);
                    Modifier.Companion companion2 = Modifier.Companion;
                    Modifier modifier2 = ComposeHelpers.conditionalModifier(companion2, this.itemBuilder, key2);
                    ItemType itemType = null;
                    Function0 action2 = null;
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
                        composerImpl5.startReplaceGroup(-1794893788);
                        boolean invalid4 = ((Composer) composer3).changedInstance(callback3) | ((Composer) composer3).changedInstance(item3) | ((Composer) composer3).changed(itemType.ordinal());
                        Object remembered4 = ((Composer) composer3).rememberedValue();
                        Object cachedLambda3 = Composer.Companion.getEmpty();
                        if (invalid4 || remembered4 == cachedLambda3) {
                            remembered4 = new TypedItemAction(callback3, item3, itemType, 1);
                            ((Composer) composer3).updateRememberedValue(remembered4);
                        }
                        action2 = (Function0) remembered4;
                        composerImpl5.endReplaceGroup();
                    } else {
                        composerImpl5.startReplaceGroup(-1794893789);
                        composerImpl5.endReplaceGroup();
                    }
                    boolean invalid5 = ((Composer) composer3).changedInstance(callback3) | ((Composer) composer3).changedInstance(item3) | ((Composer) composer3).changed(this.firstAction) | ((Composer) composer3).changed(this.secondAction);
                    Object remembered5 = ((Composer) composer3).rememberedValue();
                    Object cachedLambda4 = Composer.Companion.getEmpty();
                    if (invalid5 || remembered5 == cachedLambda4) {
                        remembered5 = new DispatchRunnable(callback3, item3, this.firstAction, this.secondAction);
                        ((Composer) composer3).updateRememberedValue(remembered5);
                    }
                    Function0 action3 = (Function0) remembered5;
                    boolean invalid6 = ((Composer) composer3).changed(this.itemBuilder) | ((Composer) composer3).changed(key2);
                    Object remembered6 = ((Composer) composer3).rememberedValue();
                    if (invalid6 || remembered6 == cachedLambda4) {
                        remembered6 = new KeyedAction(this.itemBuilder, key2, 14);
                        ((Composer) composer3).updateRememberedValue(remembered6);
                    }
                    Function0 action4 = (Function0) remembered6;
                    CoroutineUtils.searchHitRow(item3, contains, action2, action3, modifier2, action4, composerImpl5, 0);
                    composerImpl5.endReplaceGroup();
                } else {
                    Composer composerImpl7 = (Composer) composer3;
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /** Cases 0 (a home row's tiles) and 1 (the home rows). */
    public ChannelRowLambda(List items, Object data, ItemBuilder itemBuilder, Function2 firstAction, Function4 handler, Function2 secondAction, FlowViewModel owner, int tag) {
        this.tag = tag;
        this.items = items;
        this.data = data;
        this.itemBuilder = itemBuilder;
        this.firstAction = firstAction;
        this.handler = handler;
        this.secondAction = secondAction;
        this.owner = owner;
    }

    public ChannelRowLambda(List items, DocSection data, ItemBuilder itemBuilder, SearchScreenViewModel handler, Function2 firstAction, Function2 secondAction, State owner) {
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
