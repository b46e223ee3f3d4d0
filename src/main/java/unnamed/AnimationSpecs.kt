package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.padding
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Shared modifier, animation-spec and state helpers for Java callers. Sizes are dp floats (the
 * Dp-taking Compose functions cannot be called from Java). Where a call passes a default mask, each
 * set bit leaves the matching parameter at its Compose default. An instance is one of the DAOs'
 * entity adapters, by [kind] (EpisodeDao, ProgrammeDao).
 */
class AnimationSpecs(@JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

        /** Pads [all] dp on every side (ContentDialogs' card). */
        @JvmStatic
        fun padAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

        /** Pads [horizontal] dp left and right and [vertical] dp top and bottom (ContentDialogs' "More below" hint). */
        @JvmStatic
        fun padSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = padding(modifier, horizontal, vertical)

        /** Pads [horizontal] dp left and right and [vertical] dp top and bottom. */
        @JvmStatic
        fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
            modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

        @JvmStatic
        fun paddingXY(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
            padding(modifier, horizontal, vertical)

        /** As [padding]; mask bit 1 drops [horizontal], bit 2 [vertical]. */
        @JvmStatic
        fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
            padding(modifier, if ((mask and 1) != 0) 0f else horizontal, if ((mask and 2) != 0) 0f else vertical)

        /** [paddingWithDefaults] under the name EpisodeListContent case 1 calls. */
        @JvmStatic
        fun paddingTopBottom(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
            paddingWithDefaults(modifier, horizontal, vertical, mask)

        /** A tween of [durationMillis] with no delay; mask bit 4 (or a null [easing]) uses FastOutSlowIn. */
        @JvmStatic
        fun <T> tween(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<T> =
            androidx.compose.animation.core.tween(durationMillis, 0, if ((mask and 4) != 0 || easing == null) FastOutSlowInEasing else easing)

        @JvmStatic
        fun <T> createSpecs(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<T> = tween(durationMillis, mask, easing)

        /** A medium-stiffness spring; mask bit 1 uses no bounce, bit 4 no visibility threshold. */
        @JvmStatic
        fun <T> spring(dampingRatio: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> = androidx.compose.animation.core.spring(
            if ((mask and 1) != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            Spring.StiffnessMedium,
            if ((mask and 4) != 0) null else visibilityThreshold,
        )

        /** A MutableStateFlow holding [value]: the view models' and PlayerPaneController's state holders. */
        @JvmStatic
        fun <T> stateOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)

        @JvmStatic
        fun <T> newState(value: T): MutableStateFlow<T> = MutableStateFlow(value)

        @JvmStatic
        fun <T> mutableStateOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)

        @JvmStatic
        fun <T> createState(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    }
}
