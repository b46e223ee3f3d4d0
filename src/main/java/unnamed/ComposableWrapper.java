package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
/**
 * Restart lambda for two composables. The constructor used fixes mode: 0 renders PanelContent, and
 * 1 renders CharUtils.show.
 */
public final class ComposableWrapper extends ArityLambda implements Function2 {
   public final int mode;
   public final ViewScope scope;
   public final Modifier modifier;
   public final Object content;
   public final Object options;
   public final ComposableLambda handler;
   public final Function1 state;
   public final int flags;

   public ComposableWrapper(ViewScope scope, Function1 state, Modifier modifier, ContentBlock content, OptionSet options, ComposableLambda handler, int flags) {
      super(2);
      this.mode = 1;
      this.scope = scope;
      this.state = state;
      this.modifier = modifier;
      this.content = content;
      this.options = options;
      this.handler = handler;
      this.flags = flags;
   }

   @Override // unnamed.Function2
   public final Object invoke(Object obj, Object obj2) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      int flags = this.flags;
      Object options = this.options;
      Object content = this.content;
      switch (mode) {
         case 0:
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            OptionList optionList = (OptionList) options;
            Function1 contentLambda = (Function1) content;
            // Sets the low bit so the restarted call renders instead of skipping.
            int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            PanelContent.render(this.scope, this.modifier, this.state, optionList, contentLambda, this.handler, composer, updatedFlags);
            return unit;
         default:
            Composer composer2 = (Composer) obj;
            ((Number) obj2).intValue();
            ContentBlock contentBlock = (ContentBlock) content;
            OptionSet optionSet = (OptionSet) options;
            int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            CharUtils.show(this.scope, this.state, this.modifier, contentBlock, optionSet, this.handler, composer2, updatedFlags2);
            return unit;
      }
   }

   /**
    * Mode 0 stores options as an OptionList and content as a SuspendFunction, matching the casts
    * in invoke.
    */
   public ComposableWrapper(ViewScope scope, Modifier modifier, Function1 state, OptionList options, Function1 content, ComposableLambda handler, int flags) {
      super(2);
      this.mode = 0;
      this.scope = scope;
      this.modifier = modifier;
      this.state = state;
      this.options = options;
      this.content = content;
      this.handler = handler;
      this.flags = flags;
   }
}
