/*
 * Compose item content for a lazy list of channels. For the row at the given index it reads the
 * ChannelStatus from items and derives the shown number, relative time, flag and favorite state.
 * It then renders a ChannelButton with click handlers that are remembered across recompositions.
 * The row body is skipped when Compose reports that neither the scope nor the index changed.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ChannelRowContent implements Function4 {
    public final List items;
    public final long nowMillis;
    public final Set favoriteIds;
    public final Function2 onClick;
    public final Function1 onLongClick;
    public final boolean showNumber;

    public ChannelRowContent(List items, long nowMillis, Set favoriteIds, Function2 onClick, Function1 onLongClick, boolean showNumber) {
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
        LazyItemScope scope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // Bits 6 cover the scope parameter; when the caller has not settled them, the composer is
        // asked, giving 4 for changed and 2 for unchanged.
        if ((changedFlags & 6) == 0) {
            dirty = (((Composer) composer).changed(scope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Bits 48 do the same for the index, with 32 meaning changed and 16 unchanged.
        if ((changedFlags & 48) == 0) {
            dirty |= ((Composer) composer).changed(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. The result is 146 only when scope and index are
        // both unchanged, bit 128 is set in the incoming flags and bit 1 is clear; for example
        // 2|16|128 gives 146, which lets shouldExecute skip the row.
        boolean parametersChanged = (dirty & 147) != 146;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(parametersChanged, dirty & 1)) {
            Object opaqueKey = ComposerKt.getInvocation();
            ChannelStatus channel = (ChannelStatus) this.items.get(index);
            composerImpl.startReplaceGroup(562784828);
            String title = channel.title;
            String subtitle = channel.subtitle;
            Integer number = channel.number;
            // A channel number is passed on only when showNumber is set; otherwise the button gets
            // null.
            Integer shownNumber = number != null && this.showNumber ? number : null;
            Long timestamp = channel.timestamp;
            String formatRelativeTime = timestamp != null ? CursorUtil.formatRelativeTime(2, timestamp.longValue(), this.nowMillis) : null;
            String countryCode = channel.countryCode;
            String flagEmoji = countryCode != null ? CountryCodeUtils.toFlagEmoji(countryCode) : null;
            // Favorite state is the channel id's membership in favoriteIds, looked up again on
            // each composition.
            boolean contains = this.favoriteIds.contains(channel.id);
            boolean active = channel.isActive();
            boolean changed = composerImpl.changed(this.onClick) | composerImpl.changedInstance(channel);
            Object nextSlot = composerImpl.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            Object cachedLambda = Composer.Companion.getEmpty();
            // The click action is rebuilt when onClick or the channel instance changed, or when
            // the slot is still empty; otherwise the remembered instance is reused, so the button
            // sees a stable callback.
            if (changed || nextSlot == cachedLambda) {
                nextSlot = new NetworkRequestAction(this.onClick, channel, 2);
                composerImpl.updateRememberedValue(nextSlot);
            }
            boolean changed2 = composerImpl.changed(this.onLongClick) | composerImpl.changedInstance(channel);
            Object nextSlot2 = composerImpl.rememberedValue();
            // The long-click action follows the same rule; both remembered slots are read in this
            // fixed order, which must stay the same between compositions.
            if (changed2 || nextSlot2 == cachedLambda) {
                nextSlot2 = new NetworkRequestAction(this.onLongClick, channel, 3);
                composerImpl.updateRememberedValue(nextSlot2);
            }
            Function0 action = (Function0) nextSlot2;
            ButtonComposables.ChannelButton(title, subtitle, (Function0) nextSlot, null, null, shownNumber, formatRelativeTime, null, null, null, flagEmoji, contains, active, false, 0, null, false, action, null, composerImpl, 0, 0, 385944);
            // Closes the group opened before the row was read, so the group's start and end stay
            // balanced.
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
