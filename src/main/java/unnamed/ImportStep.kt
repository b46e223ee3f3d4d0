package unnamed

/**
 * Where the Setup wizard stands: choosing the source kind, filling its form, testing the
 * connection, importing, and done. Callers also name it ImportStatus (ImportScreenContent) and
 * LoadType (ImportFormCollector); it is one class.
 */
enum class ImportStep {
    SELECT,
    DETAILS,
    TESTING,
    IMPORTING,
    DONE,
}
