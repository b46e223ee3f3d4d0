package unnamed

/**
 * What ProviderService asks of the sync scheduler when a source is switched back on: queue a sync
 * of that source. ClockSource (the graph's networkMonitor binding) is the implementation.
 */
interface ReminderScheduler {
    fun schedule(id: Long, force: Boolean)
}
