package unnamed

import androidx.compose.runtime.Composable

/**
 * The two settings pages the app shell (SolviRioApp) takes from its caller instead of calling them
 * itself: the companion page and the update page. MainActivity's root passes ArrangementKind.KIND_5.
 */
interface SettingsScreens {
    @Composable
    fun CompanionSettingsScreen(onBack: () -> Unit)

    @Composable
    fun UpdateSettingsScreen(onBack: () -> Unit)
}
