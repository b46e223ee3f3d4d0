/*
 * Turns connectivity callbacks into ConnectivityState values pushed to the owning NetworkTracker.
 * Blocked-status changes are applied only for the active network. Capability changes rebuild the
 * whole state from the connectivity manager, keeping the tracker's blocked flag. Losing a network
 * publishes an all-false state. Each callback first calls getClass on its arguments, so a null
 * argument throws NullPointerException.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
        public final NetworkTracker owner;

        public NetworkStateCallback(NetworkTracker m) {
            super();
            owner = m;
        }

        @Override
        public final void onBlockedStatusChanged(Network network, boolean blocked) {
            network.getClass();
            // Events for a network that is not the active one are ignored.
            if (network.equals(owner.connectivityManager.getActiveNetwork())) {
                WorkLogger logger = WorkLogger.get();
                String tag = NetworkTrackers.TAG;
                logger.getClass();
                NetworkTracker tracker = owner;
                Object current = tracker.currentState;
                // Uses the tracker's last published state if there is one, otherwise reads a fresh
                // one, as the base for the copy.
                ConnectivityState state = (ConnectivityState) (current == null ? tracker.readState() : current);
                // The check and update of blocked happen under the tracker's lock, so an unchanged
                // value returns before anything is published; setState itself runs outside the
                // lock.
                synchronized (tracker.lock) {
                    if (tracker.blocked == blocked) {
                        return;
                    }
                    tracker.blocked = blocked;
                }
                owner.setState(new ConnectivityState(state.connected, state.validated, state.metered, state.notRoaming, blocked));
            }
        }

        @Override
        public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            network.getClass();
            networkCapabilities.getClass();
            WorkLogger logger = WorkLogger.get();
            String tag = NetworkTrackers.TAG;
            networkCapabilities.toString();
            logger.getClass();
            NetworkTracker m = owner;
            // The blocked flag is kept from the tracker because the capabilities do not carry it.
            m.setState(NetworkTrackers.stateOf(m.connectivityManager, m.blocked));
        }

        @Override
        public final void onLost(Network network) {
            network.getClass();
            WorkLogger logger = WorkLogger.get();
            String tag = NetworkTrackers.TAG;
            logger.getClass();
            // Every field is false whichever network was lost, including blocked.
            ConnectivityState state = new ConnectivityState(false, false, false, false, false);
            owner.setState(state);
        }
    }
