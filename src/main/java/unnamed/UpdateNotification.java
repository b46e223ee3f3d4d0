package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The banner above the content (UpdateStateBuilder's update banners, drawn by SolviRioApp with
 * NotificationBar). The id names the banner for hiding it; equality and hash cover all seven fields.
 */
public final class UpdateNotification {
    public final String id;
    public final String title;
    public final String message;
    public final String actionLabel;
    public final BannerAction action;
    public final Float progress;
    public final BannerTone tone;

    /**
     * Each set bit of defaults puts the default in place of that argument: 8 no action label,
     * 16 no action, 32 no progress, 64 the Info tone (this constructor has no tone argument, so the
     * tone is always Info).
     */
    public UpdateNotification(String id, String title, String message, String actionLabel, BannerAction action, Float progress, int defaults) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.actionLabel = (defaults & 8) != 0 ? null : actionLabel;
        this.action = (defaults & 16) != 0 ? null : action;
        this.progress = (defaults & 32) != 0 ? null : progress;
        this.tone = BannerTone.Info;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateNotification)) {
            return false;
        }
        UpdateNotification other = (UpdateNotification) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.actionLabel, other.actionLabel) && this.action == other.action && Intrinsics.areEqual(this.progress, other.progress) && this.tone == other.tone;
    }

    @Override
    public final int hashCode() {
        int result = (this.id.hashCode() * 31) + this.title.hashCode();
        result = (result * 31) + (this.message == null ? 0 : this.message.hashCode());
        result = (result * 31) + (this.actionLabel == null ? 0 : this.actionLabel.hashCode());
        result = (result * 31) + (this.action == null ? 0 : this.action.hashCode());
        result = (result * 31) + (this.progress == null ? 0 : this.progress.hashCode());
        return (result * 31) + this.tone.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateNotification(id=" + this.id + ", title=" + this.title + ", message=" + this.message + ", actionLabel=" + this.actionLabel + ", action=" + this.action + ", progress=" + this.progress + ", tone=" + this.tone + ")";
    }
}
