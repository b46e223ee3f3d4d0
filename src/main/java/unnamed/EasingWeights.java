/*
 * Builds a fixed map from nine CoroutineLauncher keys to float weights, with each pair made by
 * CategoryRule and gathered by mapOf. Six keys weigh 1.0, the fourth weighs 0.01, and the eighth
 * and ninth weigh 0.4.
 */
package unnamed;

import java.util.Map;

public abstract class EasingWeights {
    public static final Map WEIGHTS = MapUtilsKt.mapOf(new CategoryRule(CoroutineLauncher.firstWeightKey, Float.valueOf(1.0f)), new CategoryRule(CoroutineLauncher.secondWeightKey, Float.valueOf(1.0f)), new CategoryRule(CoroutineLauncher.thirdWeightKey, Float.valueOf(1.0f)), new CategoryRule(CoroutineLauncher.fourthWeightKey, Float.valueOf(0.01f)), new CategoryRule(CoroutineLauncher.fifthWeightKey, Float.valueOf(1.0f)), new CategoryRule(CoroutineLauncher.sixthWeightKey, Float.valueOf(1.0f)), new CategoryRule(CoroutineLauncher.seventhWeightKey, Float.valueOf(1.0f)), new CategoryRule(CoroutineLauncher.eighthWeightKey, Float.valueOf(0.4f)), new CategoryRule(CoroutineLauncher.ninthWeightKey, Float.valueOf(0.4f)));
}
