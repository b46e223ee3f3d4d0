package unnamed

import tv.solvirio.core.remote.RemoteField

class ImportFormCollector(
    val owner: ImportViewModel,
    val kind: Int,
) : FlowCollector2 {

    /**
     * A SyncRun is applied to the state only while importing and only for the active run id. Any
     * other run is ignored.
     */
    fun handleProgress(run: SyncRun, continuation: CoroutineContinuation): Any? {
        val owner = this.owner
        val state = owner.state
        val frame: ProgressContinuation
        // A set sign bit marks this call's own frame being resumed, so the bit is cleared and the
        // frame reused. Otherwise a new frame wraps the caller.
        if (continuation is ProgressContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ProgressContinuation(this, continuation)
        }
        val result = frame.result
        var status: RunStatus?
        if (frame.label != 0) {
            if (frame.label != 1) {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            status = frame.finished
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)
            if ((state.value as ImportState).step != LoadType.IMPORTING || !CoreUtils.areEqual(run.id, owner.activeRunId)) {
                return UnitValue.INSTANCE
            }
            status = run.status
            if (status !is RunFinished) {
                // A failed run returns to DETAILS with the failure message and clears busy.
                if (status is RunFailed) {
                    // Each compareAndSet loop rereads state and copies from that value, so fields
                    // changed concurrently are kept. It retries until no other update slipped in
                    // between.
                    while (true) {
                        val current = state.value
                        val failed = status as RunFailed
                        val message = failed.message
                        if (state.compareAndSet(
                                current,
                                (current as ImportState).copy(step = LoadType.DETAILS, status = failed, busy = false, message = message),
                            )
                        ) {
                            break
                        }
                    }
                    return UnitValue.INSTANCE
                }
                // Any other status is recorded without changing the step.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, (current as ImportState).copy(status = status))) {
                        break
                    }
                }
                return UnitValue.INSTANCE
            }
            frame.finished = status as RunFinished
            frame.label = 1
            // The import is completed before the state reaches DONE. If completeImport fails, the
            // failure is rethrown on resume and DONE is never set.
            val outcome = owner.completeImport(frame)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        while (true) {
            val current = state.value
            val finished = status as RunFinished
            if (state.compareAndSet(
                    current,
                    (current as ImportState).copy(step = LoadType.DONE, status = finished, busy = false),
                )
            ) {
                break
            }
        }
        return UnitValue.INSTANCE
    }

    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        val owner = this.owner
        // kind selects what the collected flow carries: 0 is groups, 1 is form events, 2 is import
        // state and anything else is a SyncRun.
        when (kind) {
            0 -> {
                val groups = value as GroupedChannel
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
                val event = value as FormEvent
                val state = owner.state
                if (event is SyncFilter) {
                    val key = event.key
                    val linkValue = event.value
                    owner.onLinkFound(LinkAction(key, linkValue, 1))
                } else if (CoreUtils.areEqual(event, ConfirmEvent.INSTANCE)) {
                    val current = state.value as ImportState
                    if (current.step == LoadType.IMPORTING) {
                        val status = current.status
                        val progress = if (status is RunProgress) status else null
                        // Confirm during an import whose progress count is above zero launches
                        // ImportStepBlock instead of starting again.
                        if (progress != null && progress.count > 0) {
                            Launcher.launch(ViewModelScopes.of(owner), null, null, ImportStepBlock(owner, null, 4), 3)
                            return unit
                        }
                    }
                    val result = (state.value as ImportState).result
                    // Otherwise confirm imports after a successful test, and tests the connection
                    // in every other case.
                    if (result != null && result.success) {
                        owner.startImport()
                    } else {
                        owner.testConnection()
                    }
                } else if (CoreUtils.areEqual(event, BackEvent.INSTANCE)) {
                    owner.cancel()
                }
                return unit
            }
            2 -> {
                val importState = value as ImportState
                val step = importState.step
                if (step == LoadType.DETAILS || step == LoadType.TESTING) {
                    val mode = importState.mode
                    val result = importState.result
                    val form = importState.form
                    val name = form.name
                    val url = form.url
                    // Field sets follow the mode's ordinal, and an unknown ordinal fails.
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
                    // The form is shown again only when the mode or the test outcome changes. With
                    // no result the key ends in |null and after a successful test in |true, so
                    // other state changes within the same step do not reshow it.
                    val key = mode.name + "|" + (if (result != null) result.success else null)
                    if (key != owner.lastKey) {
                        owner.lastKey = key
                        owner.form.show(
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
            else -> return handleProgress(value as SyncRun, continuation)
        }
    }
}
