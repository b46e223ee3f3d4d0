/*
 * Renders one row for the item at the index it is given. invoke receives the scope, the index, the
 * composer and the caller's flags, and works out from change checks whether to run or skip. When
 * it runs, it emits a ListRow with the item's title, its selection state, an optional badge label
 * and a remembered click action.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ComposableItemRow implements ComposablePart {
    public final List items;
    public final ChannelGroup channelGroup;
    public final SuspendFunction onItemClick;
    public final boolean showBadges;

    public ComposableItemRow(List list, ChannelGroup channelGroup, SuspendFunction suspendFunction, boolean showBadges) {
        this.items = list;
        this.channelGroup = channelGroup;
        this.onItemClick = suspendFunction;
        this.showBadges = showBadges;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Scope scope = (Scope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int flags;
        // When the caller's flags have no bit of 6 set, the scope is checked here and recorded as
        // 4 if it changed, otherwise 2; mask 48 does the same for the index with 32 or 16.
        if ((intValue2 & 6) == 0) {
            flags = (((ComposerImpl) composer).changed(scope) ? 4 : 2) | intValue2;
        } else {
            flags = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            flags |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        // flags & 147 can equal 146 only when bit 128 is set, and only intValue2 supplies that
        // bit. Example: intValue2 = 0, an unchanged scope and a changed index give flags = 2 | 32
        // = 34, and 34 & 147 = 2, so notSkippable is true.
        boolean notSkippable = (flags & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, notSkippable)) {
            OpaqueKey opaqueKey = ComposeTheme.key;
            ChannelItem channelItem = (ChannelItem) this.items.get(intValue);
            composerImpl.startReplaceGroup(-2026290619);
            String title = channelItem.title;
            String subtitle = channelItem.subtitle;
            // The badge label is derived from the subtitle only when showBadges is on, and the
            // subtitle itself is never passed to the row.
            String catalogBadge = null;
            if (subtitle != null) {
                if (!this.showBadges) {
                    subtitle = null;
                }
                if (subtitle != null) {
                    Set knownBadges = BadgeLabels.entries;
                    catalogBadge = BadgeLabels.labelFor(subtitle);
                }
            }
            boolean equalsNullable = Intrinsics.areEqual(this.channelGroup.selectedId, channelItem.id);
            SuspendFunction suspendFunction = this.onItemClick;
            // The click action is rebuilt only when onItemClick or the item instance changed, or
            // when nothing is remembered yet (the EMPTY sentinel); otherwise the stored ItemClick
            // is reused.
            boolean changed = composerImpl.changed(suspendFunction) | composerImpl.changedInstance(channelItem);
            Object objRememberedValue = composerImpl.getCurrentValue();
            if (changed || objRememberedValue == ComposerSentinels.EMPTY) {
                objRememberedValue = new ItemClick(suspendFunction, channelItem, 0);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            ListRow2.ListRow(title, equalsNullable, (Action) objRememberedValue, null, catalogBadge, null, composerImpl, 0, 40);
            composerImpl.endReplaceableGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
