/*
 * Stores the arguments of one of two composable calls and replays that call when invoked as a
 * two-argument lambda with a composer and an int. The constructor used fixes the mode. The one
 * taking a ContentBlock and an OptionSet sets mode 1, and the one taking an OptionList and
 * SuspendFunction content sets mode 0. invoke branches on mode and casts content and options back
 * to that constructor's types. It then passes the stored fields, the composer and the adjusted
 * flags to PanelContent.render in mode 0 or CharUtils.show otherwise.
 */
package unnamed;

public final class ComposableWrapper extends ArityLambda implements Function2 {
   public final int mode;
   public final ViewScope scope;
   public final Modifier modifier;
   /**
    * Typed Object because it holds a SuspendFunction in mode 0 and a ContentBlock in mode 1;
    * invoke casts it back by mode.
    */
   public final Object content;
   public final Object options;
   public final ComposableLambda3 handler;
   public final SuspendFunction state;
   public final int flags;

   public ComposableWrapper(ViewScope scope, SuspendFunction state, Modifier modifier, ContentBlock content, OptionSet options, ComposableLambda3 handler, int flags) {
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
            UiComposer composer = (UiComposer) obj;
            ((Number) obj2).intValue();
            OptionList optionList = (OptionList) options;
            SuspendFunction contentLambda = (SuspendFunction) content;
            // The lowest bit is set before adjustment, so stored flags 4 become 5 and stored flags
            // 5 stay 5, and the result is the call's last argument.
            int updatedFlags = AnimationRunner.adjustFlags(flags | 1);
            PanelContent.render(this.scope, this.modifier, this.state, optionList, contentLambda, this.handler, composer, updatedFlags);
            return unit;
         default:
            UiComposer composer2 = (UiComposer) obj;
            ((Number) obj2).intValue();
            ContentBlock contentBlock = (ContentBlock) content;
            OptionSet optionSet = (OptionSet) options;
            int updatedFlags2 = AnimationRunner.adjustFlags(flags | 1);
            CharUtils.show(this.scope, this.state, this.modifier, contentBlock, optionSet, this.handler, composer2, updatedFlags2);
            return unit;
      }
   }

   public ComposableWrapper(ViewScope scope, Modifier modifier, SuspendFunction state, OptionList options, SuspendFunction content, ComposableLambda3 handler, int flags) {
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
