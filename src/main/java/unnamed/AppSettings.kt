package unnamed

/** The settings snapshot under the name FlowMapper and the settings store use. */
typealias AppSettings = UpdateAvailability
