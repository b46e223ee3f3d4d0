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
) {
    companion object {
        /** [copy] as the release's Java calls it: a set bit of [mask] keeps that field of [state] (bit 0 = step … bit 7 = groups). */
        @JvmStatic
        fun copy(state: ImportState, step: ImportStep?, mode: SourceType?, form: ImportForm?, result: ConnectionTestResult?, status: Any?, busy: Boolean, message: String?, groups: Any?, mask: Int): ImportState =
            ImportState(
                if (mask and 1 != 0) state.step else step!!,
                if (mask and 2 != 0) state.mode else mode!!,
                if (mask and 4 != 0) state.form else form!!,
                if (mask and 8 != 0) state.result else result,
                if (mask and 16 != 0) state.status else status,
                if (mask and 32 != 0) state.busy else busy,
                if (mask and 64 != 0) state.message else message,
                if (mask and 128 != 0) state.groups else groups,
            )
    }
}
