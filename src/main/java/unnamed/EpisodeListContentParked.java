package unnamed;

// Case 1 of EpisodeListContent (an R8-merged class), the episode list of the selected season, with its constructor:
// it waits on classes the tree lacks (Delayer, ItemBuilder, ThemeColors, Season, EpisodeClickCallback,
// SharedFunctions, TextComponent, UiNodeCompanion...). Out of the build (README); DetailScreen.kt draws the episode
// list. Move it back to EpisodeListContent.java once it compiles there.

import java.util.Iterator;
import java.util.List;

/**
 * One class serves two contents, chosen by stateIndex: 0 builds the detail header, and 1 builds
 * the episode list for the selected season. The Object fields hold different types in each case,
 * so the casts in invoke must match the constructor that was used.
 */

final class EpisodeListContentParked {
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (i) {
            default:
                Delayer delayer = (Delayer) obj7;
                ItemBuilder itemBuilder = (ItemBuilder) obj8;
                ThemeColors themeColors = (ThemeColors) obj9;
                Scope scope2 = (Scope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope2.getClass();
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                if (composerImpl4.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    OpaqueKey opaqueKey2 = ComposeTheme.key;
                    StateHolder stateHolder2 = this.seriesState;
                    List episodesForSelectedSeason = ((DetailUiState) stateHolder2.getValue()).getEpisodesForSelectedSeason();
                    // A spinner shows only while loading with nothing to list. If some episodes
                    // already exist, they stay visible during a reload.
                    if (((DetailUiState) stateHolder2.getValue()).isLoadingEpisodes && episodesForSelectedSeason.isEmpty()) {
                        // Each branch uses its own replace-group key, so the spinner, empty and
                        // list branches keep separate slots.
                        composerImpl4.startReplaceGroup(-1110513423);
                        LayoutFunctions.showProgress(null, 0, false, composerImpl4, 384, 3);
                        composerImpl4.end(false);
                    } else if (episodesForSelectedSeason.isEmpty()) {
                        composerImpl4.startReplaceGroup(-1110510406);
                        EmptyModifier emptyModifier = Modifier.Companion;
                        Modifier modifier2 = AnimationSpecs.paddingTopBottom(emptyModifier, insetsHolder.contentPadding, 0.0f, 2);
                        Alignment.Companion.getClass();
                        MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(ArrangementMath.Top, AlignmentCompanion.Start, composerImpl4, 0);
                        long keyHash = composerImpl4.compositeKeyHashCode;
                        // Long.hashCode of the composite key
                        int currentCompositeKeyHash = (int) (keyHash ^ (keyHash >>> 32));
                        SessionState currentCompositionLocalScope = composerImpl4.currentCompositionLocalScope();
                        Modifier materialize = LayoutFunctions.materialize(composerImpl4, modifier2);
                        ComposeUiNode.Companion.getClass();
                        SessionDefaults sessionDefaults = UiNodeCompanion.Constructor;
                        composerImpl4.startNode();
                        // On first insertion a node is created; on recomposition the existing node
                        // is reused.
                        if (composerImpl4.inserting) {
                            composerImpl4.createNode(sessionDefaults);
                        } else {
                            composerImpl4.useNode();
                        }
                        AppUtils.set(composerImpl4, UiNodeCompanion.SetMeasurePolicy, measurePolicy);
                        AppUtils.set(composerImpl4, UiNodeCompanion.SetDensity, currentCompositionLocalScope);
                        AppUtils.set(composerImpl4, UiNodeCompanion.SetCompositeKeyHash, Integer.valueOf(currentCompositeKeyHash));
                        AppUtils.update(composerImpl4, UiNodeCompanion.Init);
                        AppUtils.set(composerImpl4, UiNodeCompanion.SetModifier, materialize);
                        TextComponent.showText("No episodes listed", null, ((Theme) composerImpl4.consume(ColorKey.LocalTheme)).title, 0L, 0, 0, false, null, composerImpl4, 6, 250);
                        TextComponent.showSpacer(composerImpl4, SizeModifiers.paddingVertical(emptyModifier, insetsHolder.spacingSmall));
                        TextComponent.showText("Your provider did not return episodes for this series.", null, ((Theme) composerImpl4.consume(ColorKey.LocalTheme)).bodySmall, themeColors.errorContent, 0, 0, false, null, composerImpl4, 6, 242);
                        // The first end closes the node from startNode and the second closes the
                        // replace group. They must close in this order.
                        composerImpl4.end(true);
                        composerImpl4.end(false);
                    } else {
                        composerImpl4.startReplaceGroup(-1110485160);
                        Iterator it = ((DetailUiState) stateHolder2.getValue()).seasons.iterator();
                        Season season;
                        // Finds the first season whose number equals selectedSeason. A null
                        // selectedSeason matches nothing, so the title falls back to "Episodes".
                        while (true) {
                            if (!it.hasNext()) {
                                season = null;
                                break;
                            }
                            Object next = it.next();
                            Season season2 = (Season) next;
                            int i2 = season2.seasonNumber;
                            Integer num = ((DetailUiState) stateHolder2.getValue()).selectedSeason;
                            if (num != null && i2 == num.intValue()) {
                                season = season2;
                                break;
                            }
                        }
                        String str2 = season != null ? season.title : null;
                        if (str2 == null) {
                            str2 = "Episodes";
                        }
                        // For example, 8 episodes gives "8 episodes".
                        String concatIntString = FlowHelper.concatIntString(episodesForSelectedSeason.size(), " episodes");
                        // The non-short-circuit | makes every changed call run on each
                        // composition, so the composer records all inputs every time.
                        boolean changed = composerImpl4.changedInstance(episodesForSelectedSeason) | composerImpl4.changed(stateHolder2) | composerImpl4.changed(itemBuilder);
                        ContentFunction5 contentFunction52 = this.onEpisodeClick;
                        boolean changed2 = changed | composerImpl4.changed(contentFunction52);
                        String str6 = this.providerName;
                        boolean changed3 = changed2 | composerImpl4.changed(str6);
                        Object rememberedValue2 = composerImpl4.rememberedValue();
                        // The click callback is rebuilt only when an input changed or nothing has
                        // been remembered yet. Otherwise the same instance is reused.
                        if (changed3 || rememberedValue2 == Composer.Companion.Empty) {
                            EpisodeClickCallback episodeClickCallback = new EpisodeClickCallback(episodesForSelectedSeason, itemBuilder, contentFunction52, str6, stateHolder2);
                            composerImpl4.updateRememberedValue(episodeClickCallback);
                            rememberedValue2 = episodeClickCallback;
                        }
                        SharedFunctions.showEpisodeList(str2, null, concatIntString, delayer, null, (Function1) rememberedValue2, composerImpl4, 0, 18);
                        composerImpl4.end(false);
                    }
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Constructor for case 1: seriesArgs is the Delayer, onRetry the ItemBuilder and
     * onEpisodeSelected the ThemeColors.
     */
    public EpisodeListContent(InsetsHolder insetsHolder, Delayer delayer, StateHolder stateHolder, ItemBuilder itemBuilder, ContentFunction5 contentFunction5, String str, ThemeColors themeColors) {
        this.stateIndex = 1;
        this.scope = insetsHolder;
        this.seriesArgs = delayer;
        this.seriesState = stateHolder;
        this.onRetry = itemBuilder;
        this.onEpisodeClick = contentFunction5;
        this.providerName = str;
        this.onEpisodeSelected = themeColors;
    }
}
