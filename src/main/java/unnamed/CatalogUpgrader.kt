/*
 * Brings a stored catalog up to version 11 by running, in a fixed order, each migration step newer
 * than the stored version, then saves 11 under the upgrade key and logs how long it took. A
 * separate method decides whether to run an update check, using a process-wide flag and the last
 * check time.
 */
package unnamed

class CatalogUpgrader {
    suspend fun upgrade(upgrader: CatalogUpgrader2): Boolean {
        val level = LogLevel.INFO
        val current = FlowHelpers.firstValue(upgrader.settings.preferences).catalogVersion
        // Returns false and does nothing when the catalog is already at 11 or above; true means
        // the steps ran.
        if (current >= 11) return false

        val start = CursorUtil.now()
        LayoutUtils.logError(
            "[upgrade] ",
            "catalog upgrade $current -> 11",
            level,
            null
        )

        // Each step runs only for catalogs older than the version it introduced
        if (current < 1) {
            upgrader.backfillCountries()
            upgrader.storage.runRebuild()
        }
        if (current < 2) {
            // A version-0 catalog already rebuilt in the first step, so only version-1 catalogs
            // rebuild here.
            if (current >= 1) { upgrader.storage.runRebuild() }
            FlowBuilders.runIn(
                upgrader.classifier.dispatcher,
                ClassifyBlock(upgrader.classifier, true, null)
            )
        }
        // These rebuilds hit exactly one version each: a catalog at 2 rebuilds on this line and
        // one at 3 on the next.
        if (current < 3 && current >= 2) { upgrader.storage.runRebuild() }
        if (current < 4 && current >= 3) { upgrader.storage.runRebuild() }
        if (current < 5) { upgrader.flagJunkChannels() }
        if (current < 6) { upgrader.backfillLanguages() }
        if (current < 7) { upgrader.storage.runRebuild() }
        if (current < 8) { upgrader.assignStitchKeys() }
        if (current < 9) { upgrader.storage.runRebuild() }
        if (current < 10) { upgrader.backfillGenres() }
        if (current < 11) { upgrader.assignNetworks() }

        // The version is saved only after every step returns, so if a step throws, the next call
        // starts again from the old version and repeats finished steps.
        upgrader.settings.writeTimestamp(AppUi.catalogUpgradeVersionKey, 11)
        LayoutUtils.logError(
            "[upgrade] ",
            "catalog upgrade finished in ${CursorUtil.now() - start}ms",
            level,
            null
        )
        return true
    }

    suspend fun checkForUpdateSuspend(
        viewModel: VersionCheckViewModel,
        now: Long
    ) {
        val store = viewModel.repository
        if (!FlowHelpers.firstValue(store.preferences).autoCheckUpdates) return
        // Until a check succeeds in this process, the one-hour limit is ignored.
        val force = !VersionCheckViewModel.updateChecked
        val last = store.readLastCheck()
        // Skip when the last check happened less than an hour ago
        if (!force && (1L <= last && last <= now) && now - last < 3600000L) return
        // This is set before the check runs, so it changes even when the check fails.
        viewModel.lastCheckTime = now
        val updates = viewModel.updateState.store
        val result = FlowBuilders.runIn(updates.dispatcher, SuspendBlock(22, null, updates))
        // A failed check leaves the flag unset, so the next call forces another check.
        if (result !is UpdateFailedState) VersionCheckViewModel.updateChecked = true
    }
}
