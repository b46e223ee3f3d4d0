package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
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
