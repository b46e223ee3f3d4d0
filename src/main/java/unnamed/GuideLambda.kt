package unnamed

import tv.solvirio.core.data.work.ProgrammeReminderWorker

/**
 * The guide's remind action, which GuideContentLambda hands to programmeGuide as onRemind (kind 1):
 * a reminder of the programme when it starts (ProgrammeReminderWorker); a programme that has
 * started gets none.
 */
class GuideLambda(@JvmField val viewModel: ScheduleViewModel, @JvmField val kind: Int) : (Programme) -> Unit {
    override fun invoke(programme: Programme) {
        ProgrammeReminderWorker.schedule(viewModel.scheduler.contextHolder.context, programme)
    }
}
