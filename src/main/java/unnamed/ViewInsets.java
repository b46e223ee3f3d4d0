package unnamed;

import android.view.View;

/**
 * Helper functions for window insets of views.
 */
public abstract class ViewInsets {

	/**
	 * Asks the framework to dispatch the window insets to the given view again.
	 */
	public static void applyInsets(View view) {
		view.requestApplyInsets();
	}

}
