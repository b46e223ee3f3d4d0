/*
 * Animates a packed color value in Compose, remembering the converter between color and animation
 * vector in the composition slot so it is rebuilt only when needed.
 */
package unnamed;

public abstract class ColorComposables {
    static {
        AnimationSpecs.spring(0.0f, null, 7);
    }

    public static final AnimatedValue animateColorAsState(long j, AnimSpec animSpec, String str, Composer composer, int i) {
        OpaqueKey converterKey = ComposeTheme.converterKey;
        ColorSpaceRef colorSpace = AppConstants.colorSpaceOf(j);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changed = composerImpl.changed(colorSpace);
        Object remembered = composerImpl.rememberedValue();
        // The converter is rebuilt when the composer sees a new color space, or on first
        // composition while the slot is still empty.
        if (changed || remembered == ComposerConstants.EMPTY) {
            ColorSpaceRef converterSpace = AppConstants.colorSpaceOf(j);
            Callback callback = Callback.COLOR_CONVERTER;
            LayerBlock layerBlock = new LayerBlock(8, converterSpace);
            remembered = new ValueConverter(callback, layerBlock);
            composerImpl.updateRememberedValue(remembered);
        }
        // The caller's flag bits are shifted left three places and masked by 896, then 24576 is
        // OR'd in; for i = 16 that is 128 | 24576.
        return StateAnimations.animateValueAsState(new AppConstants(j), (ValueConverter) remembered, animSpec, null, str, composerImpl, ((i << 3) & 896) | 24576, 8);
    }
}
