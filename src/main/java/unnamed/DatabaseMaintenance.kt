package unnamed

import tv.solvirio.core.database.SolviRioDatabase

class DatabaseMaintenance(
    private val dependencies: AppDependencies,
    /** When true, VACUUM runs without checking how fragmented the file is. */
    private val vacuumOnly: Boolean,
) {
    suspend fun run(): CleanupReport {
        val dataSource = dependencies.dataSource
        // 172,800,000 ms is 48 hours, so the cutoff lies 48 hours after the current time.
        val cutoff = CursorUtil.now() + RETENTION_MILLIS
        // Unlike the health prune below, a failure here is not caught and ends run before any
        // checkpoint or VACUUM.
        val cleared = dependencies.settings.clearDescriptionsStartingAfter(cutoff)

        // A failed prune is logged and counted as zero rows.
        val prunedHealth = try {
            dependencies.session.pruneOrphanStreamHealth()
        } catch (e: Throwable) {
            AppLogger.log(LogLevel.WARN, "[maintenance] could not prune stream health", e)
            0
        }

        // Measured after both prunes but before checkpoint and VACUUM, so the report shows what
        // compaction changed.
        val sizeBefore = dataSource.getDatabaseFileSize()
        val raw = (dataSource.payload as SolviRioDatabase).openHelper.writableDatabase

        // TRUNCATE checkpoints the WAL and resets it. The PRAGMA returns a
        // nonzero first column instead of throwing when the database is busy.
        try {
            raw.query("PRAGMA wal_checkpoint(TRUNCATE)").use { cursor ->
                if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                    AppLogger.log(
                        LogLevel.INFO, "[maintenance] wal checkpoint skipped; database busy", null,
                    )
                }
            }
        } catch (e: Throwable) {
            // Checkpoint failures are logged and otherwise ignored.
            AppLogger.log(LogLevel.WARN, "[maintenance] wal checkpoint failed", e)
        }

        // VACUUM rewrites the file: it runs when asked for, or when the
        // free pages reach both 24 MiB and 15% of the file (see shouldVacuum).
        val worthIt = vacuumOnly || shouldVacuum { name ->
            DatabaseFiles.readPragmaLong(raw, name)
        }
        // The && short-circuits, so VACUUM is never attempted unless worthIt; a failed VACUUM
        // reports false.
        val vacuumed = worthIt && try {
            raw.execSQL("VACUUM")
            true
        } catch (e: Throwable) {
            AppLogger.log(LogLevel.WARN, "[maintenance] vacuum failed; database left as-is", e)
            false
        }

        // The after-size is read only here, once VACUUM has finished or failed.
        val report = CleanupReport(
            sizeBefore,
            cleared,
            prunedHealth,
            dataSource.getDatabaseFileSize(),
            vacuumed,
        )
        AppLogger.log(
            LogLevel.INFO,
            "[maintenance] cleared $cleared descriptions, pruned $prunedHealth health rows, " +
                "compacted=$vacuumed, ${report.bytesBefore / 1024}kB -> " +
                "${report.bytesAfter / 1024}kB",
            null,
        )
        return report
    }

    // Pragmas are read one after another; a missing value stops the check.
    private fun shouldVacuum(readPragma: (String) -> Long?): Boolean {
        val pageCount = readPragma("page_count") ?: return false
        val freelistCount = readPragma("freelist_count") ?: return false
        val pageSize = readPragma("page_size") ?: return false
        // 25,165,824 bytes is 24 MiB. Example: 4096-byte pages with 6144 of 40960 free gives 24
        // MiB and 15%, so it vacuums. The percentage truncates, and a zero pageCount returns false
        // before the division.
        return pageCount != 0L && pageSize * freelistCount >= 25_165_824L &&
            freelistCount * 100L / pageCount >= 15L
    }

    private companion object {
        private const val RETENTION_MILLIS = 172_800_000L
    }
}
