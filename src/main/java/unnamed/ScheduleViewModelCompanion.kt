package unnamed

/** ScheduleViewModel's companion (no members are called on it). */
class ScheduleViewModelCompanion
