package unnamed

import androidx.compose.ui.unit.dp

/**
 * Default values of the theme's composition locals in ResponsiveTheme, used when no theme is
 * provided: 15 colours, 16 typography, 17 dimensions, 18 reduced motion, 19 spine overlap.
 */
class ConfigSupplier(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        15 -> ColorPresets.first
        16 -> TypeScaling.base
        17 -> Dimensions.DEFAULT
        18 -> false
        19 -> 0.dp
        else -> throw IllegalArgumentException("Unknown theme default $kind")
    }
}
