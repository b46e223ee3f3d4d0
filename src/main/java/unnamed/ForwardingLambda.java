/*
 * Routes a callback into ScheduleViewModel by kind. Kind 0 takes a query string, clears loading
 * and runs search. Any other kind takes a ChannelStatus, clears selectedDate and errorState, then
 * hands it to onAction. Both branches return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingLambda implements Function1 {
  public final int kind;
  public final ScheduleViewModel viewModel;
  
  public ForwardingLambda(ScheduleViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }
  
  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;

    switch (kind) {
    case 0:
       String queryContext = (String) obj;

          this.viewModel.loading.setValue(null);
          this.viewModel.search(queryContext);
          return unit;

    default:
       ChannelStatus status = (ChannelStatus) obj;
          this.viewModel.selectedDate.setValue(null);
          this.viewModel.errorState.setValue(null);
          this.viewModel.onAction(status);
          break;
    }
    
    return unit;
  }
}
