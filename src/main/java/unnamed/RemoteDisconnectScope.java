package unnamed;

public final class RemoteDisconnectScope extends StateViewModel {
   public final ServerRef serverRef;
   public final StateFlowWrapper pairingStateFlow;

   public RemoteDisconnectScope(ServerHandle server, ServerRef serverRef) {
      this.serverRef = serverRef;
      this.pairingStateFlow = FlowUtils.stateIn(((tv.solvirio.core.remote.PairingServer) server).pairingStateFlow, ViewModels.scopeOf(this), new StateConfig(false, null, null, null, 63));
   }

   @Override
   public final void onCleared() {
      ServerRef ref = this.serverRef;
      if (!ref.stopped) {
         ((tv.solvirio.core.remote.PairingServer) ref.server).stop();
      }
   }
}
