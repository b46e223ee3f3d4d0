package unnamed;

/**
 * What the screens need of the update manager: its status (store.state, which the home state
 * combines) and whether Android lets the app install the downloaded package (installPermission).
 */
public final class PermissionChecker {
    public final AppUi store;
    public final InstallPermission installPermission;

    public PermissionChecker(AppUi store) {
        this.store = store;
        this.installPermission = new InstallPermission(store);
    }
}
