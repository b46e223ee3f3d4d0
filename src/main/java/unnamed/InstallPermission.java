package unnamed;

/**
 * The "install unknown apps" permission an update needs (from API 26 on), read when asked.
 */
public final class InstallPermission {
    public final AppUi updates;

    public InstallPermission(AppUi updates) {
        this.updates = updates;
    }

    public final boolean isGranted() {
        return this.updates.canInstall();
    }
}
