/*
 * Holds the captured arguments for a composable call. When invoked with a composer and change
 * flags, it draws content chosen by variant: variants 0 and 1 both render a QR code image from a
 * string, and any other variant renders a next-up card. Every branch returns the unit value.
 */
package unnamed;

public final class ContentLambda implements SuspendFunction2 {
    public final int variant;
    public final Object content;
    public final ViewModifier modifier;
    public final float size;

    /**
     * Fixes variant at 2, so invoke takes the default branch and treats content as a NextUpItem.
     * The trailing int argument is not stored.
     */
    public ContentLambda(NextUpItem nextUpItem, float f, ViewModifier viewModifier, int i) {
        this.variant = 2;
        this.content = nextUpItem;
        this.size = f;
        this.modifier = viewModifier;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        ViewModifier modifier = this.modifier;
        float f = this.size;
        Object obj3 = this.content;
        switch (i) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // Passes updateChangedFlags(1) rather than the incoming int, which is only unboxed
                // as a null check.
                AppHelpersKt.QrCodeImage((String) obj3, modifier, f, composer, AnimationRunner.updateChangedFlags(1));
                return unit;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                AppHelpersKt.QrCodeImage((String) obj3, modifier, f, composer2, AnimationRunner.updateChangedFlags(1));
                return unit;
            default:
                UiComposer composer3 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // The argument order differs from the QR branches, with size passed before
                // modifier.
                PlayerScreenKt.NextUpCard((NextUpItem) obj3, f, modifier, composer3, AnimationRunner.updateChangedFlags(1));
                return unit;
        }
    }

    /**
     * Stores the caller's variant, which is i2. invoke casts content to String only for variants 0
     * and 1. The int i is not stored.
     */
    public ContentLambda(String str, ViewModifier viewModifier, float f, int i, int i2) {
        this.variant = i2;
        this.content = str;
        this.modifier = viewModifier;
        this.size = f;
    }
}
