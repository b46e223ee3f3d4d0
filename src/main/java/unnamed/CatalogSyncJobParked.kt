package unnamed

// CatalogSyncJob's other two members (R8 moved them into that object), parked out of the build:
// ConnectionScope.connectionManager, ChannelDataTask and FeatureHolder exist nowhere in the tree.
object CatalogSyncJobParked {
  suspend fun runSync(
    sessionScope: ConnectionScope,
    forceRefresh: Boolean,
    genres: Array<String>,
  ) {
    val runner = sessionScope.connectionManager.runner
    runner.runTask(false, ChannelDataTask(sessionScope, forceRefresh, genres, null))
  }

  suspend fun setFeature(
    sessionProvider: FeatureHolder,
    flag: TuningMode,
    enabled: Boolean,
  ) {
    val session = sessionProvider.gate.scope
    session.update(flag.key, enabled)
  }
}
