package unnamed;

// Cases 0 and 1 of ChannelRowLambda (an R8-merged class), Home's section rows and their items, with their
// constructor: they wait on a section model the tree lacks (ContentSection, SectionUi, Delayer, SectionRowKt.sectionRow,
// ComposeUtilsKt.renderItemByKind, DispatchRunnable tags 0/1, BatchInsertAction opcode 0). Out of the build (README);
// HomeScreen.kt draws the rows. Move them back to ChannelRowLambda.java once they compile there.

import java.util.List;
import java.util.Map;

final class ChannelRowLambdaParked {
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
        }
    }

    public ChannelRowLambdaParked(List items, Object data, ItemBuilder itemBuilder, SuspendFunction2 firstAction, ComposableContent handler, SuspendFunction2 secondAction, FlowViewModel owner, int tag) {
        this.tag = tag;
        this.items = items;
        this.data = data;
        this.itemBuilder = itemBuilder;
        this.firstAction = firstAction;
        this.handler = handler;
        this.secondAction = secondAction;
        this.owner = owner;
    }

}
