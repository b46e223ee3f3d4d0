/*
 * Immutable pair of non-null route and label strings, with equality, hash and text built from
 * both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenInfo {
    public final String label;
    public final String route;

    public ScreenInfo(String route, String label) {
        // A null route or label throws NullPointerException here, which lets hashCode call
        // hashCode on both without null checks.
        route.getClass();
        label.getClass();
        this.route = route;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScreenInfo)) {
            return false;
        } else {
            ScreenInfo that = (ScreenInfo) other;
            if (!Intrinsics.areEqual(this.route, that.route)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, that.label)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int routeHash = this.route.hashCode();
        // Example: route hash 10 and label hash 3 give 10 * 31 + 3 = 313.
        return routeHash * 31 + this.label.hashCode();
    }

    @Override
    public final String toString() {
        // Text reads ScreenInfo(route=…, label=…).
        return DatabaseOpsKt.concatFive("ScreenInfo(route=", this.route, ", label=", this.label, ")");
    }
}
