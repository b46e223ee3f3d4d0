package unnamed;

/**
 * The state of a playlist sync as the settings, import and sync screens read it (SettingsUiState,
 * SyncRun). SyncFilterState is the kind that describes a sync in progress; a screen shows no sync
 * line for any other kind.
 */
public interface SyncFilter {
}
