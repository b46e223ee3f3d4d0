package unnamed

/**
 * What the Setup wizard shows: its [step], the chosen source kind ([mode]), the [form], the outcome
 * of the last connection test ([result]), the running import's progress or outcome ([status]),
 * whether a test or an import is running ([busy]), the message to show ([message]) and, once
 * imported, the channel groups the source brought ([groups]).
 */
data class ImportState(
    @JvmField val step: ImportStep = ImportStep.SELECT,
    @JvmField val mode: SourceType = SourceType.M3U,
    @JvmField val form: ImportForm = ImportForm(),
    @JvmField val result: ConnectionTestResult? = null,
    @JvmField val status: Any? = null,
    @JvmField val busy: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val groups: Any? = null,
)
