/*
 * Computes a long from two longs and a layout direction; Companion re-exports Compose's Alignment
 * companion.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface TimeCalculator {
	androidx.compose.ui.Alignment.Companion Companion = androidx.compose.ui.Alignment.Companion;
	long compute(long first, long second, LayoutDirection direction);
}
