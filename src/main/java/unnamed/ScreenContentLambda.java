/*
 * Captures every argument of a screenContent composable call so that Compose can run it again.
 * invoke() takes the Composer as its first argument, forwards all stored texts, actions, tag,
 * progress, flags and masks to AppUtils.screenContent, and returns Unit. The second invoke
 * argument is not read.
 */
package unnamed;

public final class ScreenContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Action onClick;
    public final Tag tag;
    public final String caption;
    public final Float progress;
    public final boolean selected;
    public final boolean enabled;
    public final boolean compact;
    public final String badge;
    public final Action onLongClick;
    public final Action onFocused;
    /**
     * There are two change masks because the twelve parameters need more bits than one int holds.
     * defaultBits marks which parameters were left at their defaults.
     */
    public final int changedBits;
    public final int changedBits1;
    public final int defaultBits;

    public ScreenContentLambda(String title, String subtitle, Action onClick, Tag tag, String caption, Float progress, boolean selected, boolean enabled, boolean compact, String badge, Action onLongClick, Action onFocused, int changedBits, int changedBits1, int defaultBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.tag = tag;
        this.caption = caption;
        this.progress = progress;
        this.selected = selected;
        this.enabled = enabled;
        this.compact = compact;
        this.badge = badge;
        this.onLongClick = onLongClick;
        this.onFocused = onFocused;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is OR-ed into the first mask before updateChangedFlags normalises it. The second
        // mask is normalised without adding that bit.
        int changed = UtilsKt.updateChangedFlags(this.changedBits | 1);
        int changed1 = UtilsKt.updateChangedFlags(this.changedBits1);
        AppUtils.screenContent(this.title, this.subtitle, this.onClick, this.tag, this.caption, this.progress, this.selected, this.enabled, this.compact, this.badge, this.onLongClick, this.onFocused, composer, changed, changed1, this.defaultBits);
        return Unit.INSTANCE;
    }
}
