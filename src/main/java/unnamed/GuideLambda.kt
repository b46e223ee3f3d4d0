package unnamed

import tv.solvirio.core.data.work.ProgrammeReminderWorker

/**
 * The guide's remind action, which GuideContentLambda hands to programmeGuide as onRemind (kind 1):
 * a reminder of the programme when it starts (ProgrammeReminderWorker), told on the status line; a programme
 * that has started gets none.
 */
class GuideLambda(@JvmField val viewModel: ScheduleViewModel, @JvmField val kind: Int) : (Programme) -> Unit {
    override fun invoke(programme: Programme) {
        if (ProgrammeReminderWorker.schedule(viewModel.scheduler.contextHolder.context, programme)) {
            viewModel.refreshing.value = "Reminder set: " + programme.title
        }
    }
}
