/*
 * A suspend function object whose id selects one routine on a SearchViewModel: applying
 * preferences to the playback controller, collecting query-derived results, loading content and
 * syncing queue progress, resuming playback or resolving selection progress, or waiting on
 * playback events before refreshing. Every routine returns Unit.
 */
package unnamed

class PlayerSyncAction(private val id:Int,
                            private val thisRef:SearchViewModel)
    : suspend (Any?) -> Any? {

        override suspend fun invoke(p1: Any?): Any?{

            when(id){
                0 -> {

                    // Only the first value of preferences.data is read, so later preference
                    // changes are not applied by this call.
                    val updateAvailability:UpdateAvailability
                    = awaitFirst(thisRef.preferences.data)
                    (thisRef.playback as PlaybackController).applySettings(
                                            updateAvailability.mode,
                                            updateAvailability.enabled,
                                            updateAvailability.visible
                                        )
                    return Unit


                }

                1 -> {

                    ObservableMap(ContextFactory(thisRef.query, thisRef, 13))
                        .collect(StateCollector(2, thisRef.results))

                    return Unit

                }

                2-> {

                    thisRef.loadContent()
                    thisRef.syncProgress((thisRef.playback as PlaybackController).queue.items.value)
                    return Unit

                }

                3 -> {

                    val uiState=(thisRef.uiState.value as PlayerUiState).selection

                    if (uiState.isActive()){

                        // While the selection is active, progress is resolved for the UI items
                        // followed by the selection's items.
                        val resList= (thisRef.uiState.value as PlayerUiState).items.plus(
                            (thisRef.uiState.value as PlayerUiState).selection.items
                        )

                        thisRef.resolveProgress(resList)

                    }else{

                        // Otherwise a LinkRequest is played again, any other item resumes the
                        // player, and a null current item does nothing.
                        thisRef.currentItem?.let {
                            if(it is LinkRequest){

                                thisRef.playItem(it,false)

                            } else{

                                (thisRef.playback as PlaybackController).controller().player?.play()
                            }
                        }
                    }

                    return Unit

                }

                else->{

                    awaitFirstMatching((thisRef.playback as PlaybackController).events, SuspendBlock(2, null, 3))
                    // The first matching event was awaited and discarded; this later match decides
                    // whether refresh runs, and a handled event skips it.
                    val event = awaitFirstMatching((thisRef.playback as PlaybackController).events, PlaybackCheck(6, null, thisRef))
                    if ((event as PlaybackEvent).handled) {
                        return Unit
                    }
                    thisRef.refresh()
                    return Unit

                }
            }
        }
}
