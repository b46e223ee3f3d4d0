/*
 * Immutable snapshot of the main screen's state: loading and source flags, update availability, an
 * optional profile, the update status, an optional update notification, an events flag and an
 * adult-content visibility flag. Equality, hashing and the text form cover all eight fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MainState {
    public final boolean isLoading;
    public final boolean hasSources;
    public final UpdateAvailability preferences;
    public final Profile profile;
    public final UpdateStatusValue updateState;
    public final UpdateNotification banner;
    public final boolean hasEvents;
    public final boolean adultVisible;

    /**
     * Only preferences and updateStatus are null-checked, through getClass(), which throws
     * NullPointerException. The profile argument, named downloadProgress here, and
     * updateNotification may be null.
     */
    public MainState(boolean isLoading, boolean hasSources, UpdateAvailability preferences, Profile downloadProgress, UpdateStatusValue updateStatus, UpdateNotification updateNotification, boolean hasEvents, boolean adultVisible) {
        preferences.getClass();
        updateStatus.getClass();
        this.isLoading = isLoading;
        this.hasSources = hasSources;
        this.preferences = preferences;
        this.profile = downloadProgress;
        this.updateState = updateStatus;
        this.banner = updateNotification;
        this.hasEvents = hasEvents;
        this.adultVisible = adultVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainState)) {
            return false;
        }
        MainState mainState = (MainState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so this works for the nullable profile
        // and banner fields too.
        return this.isLoading == mainState.isLoading && this.hasSources == mainState.hasSources && Intrinsics.areEqual(this.preferences, mainState.preferences) && Intrinsics.areEqual(this.profile, mainState.profile) && Intrinsics.areEqual(this.updateState, mainState.updateState) && Intrinsics.areEqual(this.banner, mainState.banner) && this.hasEvents == mainState.hasEvents && this.adultVisible == mainState.adultVisible;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 or 1237, and each step multiplies the running total by 31 before
        // adding the next field.
        int iHashCode = (this.preferences.hashCode() + ((((this.isLoading ? 1231 : 1237) * 31) + (this.hasSources ? 1231 : 1237)) * 31)) * 31;
        Profile downloadProgress = this.profile;
        // A null profile or banner contributes 0, which matches equals treating two nulls as
        // equal.
        int iHashCode2 = (this.updateState.hashCode() + ((iHashCode + (downloadProgress == null ? 0 : downloadProgress.hashCode())) * 31)) * 31;
        UpdateNotification updateNotification = this.banner;
        return ((((iHashCode2 + (updateNotification != null ? updateNotification.hashCode() : 0)) * 31) + (this.hasEvents ? 1231 : 1237)) * 31) + (this.adultVisible ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "MainState(isLoading=" + this.isLoading + ", hasSources=" + this.hasSources + ", preferences=" + this.preferences + ", profile=" + this.profile + ", updateState=" + this.updateState + ", banner=" + this.banner + ", hasEvents=" + this.hasEvents + ", adultVisible=" + this.adultVisible + ")";
    }
}
