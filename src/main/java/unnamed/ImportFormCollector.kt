/*
 * Collects three different streams for an ImportViewModel, chosen by kind. Kind 0 writes pairing
 * groups into the state, kind 1 turns remote events into view model actions, and kind 2 rebuilds
 * the remote form's fields from the import state. All handled cases return Unit without
 * suspending, and any other kind returns Unit and does nothing.
 */
package unnamed

import kotlin.coroutines.Continuation
import tv.solvirio.core.remote.RemoteField

class ImportFormCollector(
    val owner: ImportViewModel,
    val kind: Int,
) : FlowCollector2 {

    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        val kind = this.kind
        val unit = Unit
        val owner = this.owner
        when (kind) {
            0 -> {
                val groups = value as PairingState
                // Compare-and-set retry loop: the state is re-read and copied until no other
                // writer changed it in between, so a concurrent update to another field is not
                // lost.
                val state = owner.state
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, (current as ImportState).copy(groups = groups))) {
                        break
                    }
                }
                return unit
            }
            1 -> {
                val event = value as RemoteEvent
                val state = owner.state
                // A QueryEvent forwards its name and value to the form as a LinkAction.
                if (event is QueryEvent) {
                    val key = event.name
                    val linkValue = event.value
                    owner.updateForm(LinkAction(key, linkValue, 1))
                } else if (CoreUtils.areEqual(event, ConfirmEvent)) {
                    val current = state.value as ImportState
                    if (current.step == ImportStep.IMPORTING) {
                        val status = current.status
                        val progress = if (status is SyncFilterState) status else null
                        // Confirm during an import whose progress count is above zero starts
                        // watching (startWatching) instead of starting again.
                        if (progress != null && progress.count > 0) {
                            owner.startWatching()
                            return unit
                        }
                    }
                    // Otherwise Confirm depends on the last test result: a successful result saves
                    // and imports, while no result or a failed one runs the connection test.
                    val result = (state.value as ImportState).result
                    if (result != null && result.success) {
                        owner.saveAndImport()
                    } else {
                        owner.testConnection()
                    }
                } else if (CoreUtils.areEqual(event, BackEvent)) {
                    owner.back()
                }
                return unit
            }
            2 -> {
                val importState = value as ImportState
                val step = importState.step
                // Only the DETAILS and TESTING steps show this form; other steps leave it
                // untouched.
                if (step == ImportStep.DETAILS || step == ImportStep.TESTING) {
                    val mode = importState.mode
                    val result = importState.result
                    val form = importState.form
                    val name = form.name
                    val url = form.url
                    // The field set follows the mode's ordinal: 0 is a playlist with an optional
                    // guide URL, 1 a server with username and password, and 2 a portal with a MAC
                    // address; each set ends with an optional name.
                    val fields = when (mode.ordinal) {
                        0 -> ListUtils.listOf(
                            arrayOf(
                                RemoteField("url", "Playlist URL", url, "A link ending in .m3u or .m3u8. Compressed .gz playlists work too.", type = "url"),
                                RemoteField("epgUrl", "TV guide URL (optional)", form.epgUrl, type = "url"),
                                RemoteField("name", "Name (optional)", name),
                            ),
                        )
                        1 -> ListUtils.listOf(
                            arrayOf(
                                RemoteField("url", "Server address", url, "Paste the whole link; a username and password inside it are picked up.", type = "url"),
                                RemoteField("username", "Username", form.username),
                                RemoteField("password", "Password", form.password, type = "password"),
                                RemoteField("name", "Name (optional)", name),
                            ),
                        )
                        2 -> ListUtils.listOf(
                            arrayOf(
                                RemoteField("url", "Portal address", url, "The portal URL from your provider. Both /c/ and /stalker_portal/ work.", type = "url"),
                                RemoteField("mac", "MAC address", form.mac, "The MAC registered with your provider, including the colons."),
                                RemoteField("name", "Name (optional)", name),
                            ),
                        )
                        else -> {
                            WhenErrors.noBranch()
                            return null
                        }
                    }
                    // The key joins the mode name and the result's success flag, giving
                    // "<name>|true" after a passing test and "<name>|null" with no result. The
                    // form is pushed only when this key changes, so edits to field values alone
                    // don't resend it.
                    val key = mode.name + "|" + (if (result != null) result.success else null)
                    if (key != owner.lastKey) {
                        owner.lastKey = key
                        // The title comes from the mode, and the message and primary button switch
                        // between testing and importing on the same success flag.
                        owner.form.updateForm(
                            mode.label(),
                            if (result != null && result.success) "Connected — press Import to continue" else "Fill these in, then press Test connection",
                            fields,
                            if (result != null && result.success) "Import everything" else "Test connection",
                            "Back",
                        )
                    }
                }
                return unit
            }
            // The SyncRun case (handleProgress) stands in ImportFormCollectorParked.kt (out of the build).
            else -> return unit
        }
    }
}
