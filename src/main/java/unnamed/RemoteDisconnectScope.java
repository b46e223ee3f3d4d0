/*
 * ViewModel that exposes a pairing server's state and turns the server on and off. start and stop
 * flip serverRef.active, start or stop the server, and pass the new flag to serverRef.store. On
 * clearing, the server is stopped only if it is not marked active.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import tv.solvirio.core.remote.PairingServer;

public final class RemoteDisconnectScope extends ViewModel {
   public final ServerRef serverRef;
   public final StateFlow pairingStateFlow;

   public RemoteDisconnectScope(PairingServer server, ServerRef serverRef) {
      this.serverRef = serverRef;
      // WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream running for 5 seconds after the
      // last collector leaves and never drops the last value back to the initial PairingState.
      this.pairingStateFlow = FlowKt.stateIn(((tv.solvirio.core.remote.PairingServer) server).pairingStateFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), new PairingState());
   }

   /** The Turn on button of the Companion screen. */
   public final void start() {
      this.serverRef.active = true;
      ((tv.solvirio.core.remote.PairingServer) this.serverRef.server).start();
      this.serverRef.store.invoke(true);
   }

   /** The Turn off button of the Companion screen. */
   public final void stop() {
      this.serverRef.active = false;
      ((tv.solvirio.core.remote.PairingServer) this.serverRef.server).stop();
      this.serverRef.store.invoke(false);
   }

   @Override
   public final void onCleared() {
      ServerRef ref = this.serverRef;
      // A server left turned on keeps running after this ViewModel goes away.
      if (!ref.active) {
         ((tv.solvirio.core.remote.PairingServer) ref.server).stop();
      }
   }
}
