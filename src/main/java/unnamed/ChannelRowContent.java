package unnamed;

import java.util.List;
import java.util.Set;

public final class ChannelRowContent implements ComposableContent {
    public final List items;
    public final long nowMillis;
    public final Set favoriteIds;
    public final SuspendFunction2 onClick;
    public final SuspendFunction onLongClick;
    public final boolean showNumber;

    public ChannelRowContent(List items, long nowMillis, Set favoriteIds, SuspendFunction2 onClick, SuspendFunction onLongClick, boolean showNumber) {
        this.items = items;
        this.nowMillis = nowMillis;
        this.favoriteIds = favoriteIds;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.showNumber = showNumber;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        ComposeScope2 scope = (ComposeScope2) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // The scope's bits are filled in only when the caller left them unset: 4 if it changed, 2
        // if not.
        if ((changedFlags & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(scope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Same for index: 32 if changed, 16 if not.
        if ((changedFlags & 48) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Under mask 147, dirty equals 146 only with bit 0 clear and bits 2, 16 and 128 set;
        // anything else forces the body to run.
        boolean parametersChanged = (dirty & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(dirty & 1, parametersChanged)) {
            OpaqueKey opaqueKey = ComposeTheme.groupKey;
            Channel2 channel = (Channel2) this.items.get(index);
            // Every startGroup here must be matched by the end call below on this path.
            composerImpl.startGroup(562784828);
            String title = channel.title;
            String subtitle = channel.subtitle;
            Integer number = channel.number;
            // The number is hidden whenever showNumber is false.
            Integer shownNumber = number != null && this.showNumber ? number : null;
            Long timestamp = channel.timestamp;
            String formatRelativeTime = timestamp != null ? CursorUtil.formatRelativeTime(2, timestamp.longValue(), this.nowMillis) : null;
            String countryCode = channel.countryCode;
            String flagEmoji = countryCode != null ? CountryCodeUtils.toFlagEmoji(countryCode) : null;
            boolean contains = this.favoriteIds.contains(channel.id);
            boolean active = channel.isActive();
            // Slots are read positionally, so these two reads must stay in this order on every
            // run. Each action is rebuilt only when its callback or the channel instance changed,
            // or the slot is empty; otherwise the stored instance is reused.
            boolean changed = composerImpl.changed(this.onClick) | composerImpl.changedInstance(channel);
            Object nextSlot = composerImpl.nextSlot();
            Composer.Companion companion = Composer.Companion;
            CachedLambda cachedLambda = ComposeSentinels.EMPTY;
            if (changed || nextSlot == cachedLambda) {
                nextSlot = new NetworkRequestAction(this.onClick, channel, 2);
                composerImpl.updateNextSlot(nextSlot);
            }
            boolean changed2 = composerImpl.changed(this.onLongClick) | composerImpl.changedInstance(channel);
            Object nextSlot2 = composerImpl.nextSlot();
            if (changed2 || nextSlot2 == cachedLambda) {
                nextSlot2 = new NetworkRequestAction(this.onLongClick, channel, 3);
                composerImpl.updateNextSlot(nextSlot2);
            }
            Action action = (Action) nextSlot2;
            ButtonComposables.ChannelButton(title, subtitle, (Action) nextSlot, null, null, shownNumber, formatRelativeTime, null, null, null, flagEmoji, contains, active, false, 0, null, false, action, null, composerImpl, 0, 0, 385944);
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
