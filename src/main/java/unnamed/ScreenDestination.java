/*
 * Navigation destination that takes its route name from a Destination and may carry arguments. It
 * reports no parent.
 */
package unnamed;

public final class ScreenDestination extends BaseDestination {
    public final Destination destination;
    public final String routeName;
    public final Object arguments;

    public ScreenDestination(Destination destination, NavArguments navArguments, int i) {
        // The route name is copied from the destination once, and getClass() rejects a null name
        // with NullPointerException.
        String routeName = destination.routeName;
        routeName.getClass();
        // When bit 4 of i is set, arguments is null whatever navArguments holds. For example, i =
        // 4 drops the arguments and i = 0 keeps them.
        NavArguments arguments = (i & 4) != 0 ? null : navArguments;
        this.destination = destination;
        this.routeName = routeName;
        this.arguments = arguments;
    }

    @Override // unnamed.BaseDestination
    public final Destination getDestination() {
        return this.destination;
    }

    @Override // unnamed.BaseDestination
    public final Object getArguments() {
        return this.arguments;
    }

    @Override // unnamed.BaseDestination
    public final String getRouteName() {
        return this.routeName;
    }

    @Override // unnamed.BaseDestination
    public final ScreenParent getParent() {
        // Always null, so this destination never reports a parent.
        return null;
    }
}
