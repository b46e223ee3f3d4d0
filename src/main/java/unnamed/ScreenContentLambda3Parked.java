/*
 * Runs one composable body chosen by caseIndex, reading three untyped captures (config, primary,
 * secondary) whose types depend on the case. invokeParked casts them and its scope, composer and
 * changed-flag arguments, then asks the composer whether the group must run and otherwise skips
 * it. Cases 0 and 3 emit a layout node by hand: measure policy, folded key hash, node creation or
 * reuse, then the policy, locals, key and modifier slots before the text children and endGroup.
 * Case 1 and the default branch instead cache a lambda in the composer's remembered slot, rebuilt
 * only when its inputs change.
 */
package unnamed;

// The cases of ScreenContentLambda3.java whose types exist nowhere in the tree, with the constructor of case 3; out
// of the build (README). 0 and 1: Dimensions/AppColors layouts over FrameFactory, DensityHolder, SlotKeys and
// MovieListViewModel2's favourite state; 3: the channel-number entry's box ("Channel number", "Not in this list")
// over the same layout-node internals and AppColors; default: the "All channels" filter chip (Callback,
// CoroutineState, ContentScope, SharedKt.filterChip). Nothing built constructs these cases.

public abstract class ScreenContentLambda3Parked {
   /**
    * Selects the branch of invokeParked. The constructor sets 3; because the field is public,
    * other values are assigned directly.
    */
   public int caseIndex;
   public Object config;
   public Object primary;
   public Object secondary;

   /**
    * Stores each argument in the field of the same name, matching case 3's casts: config as
    * Dimensions, primary as NumberState, secondary as AppColors.
    */
   public ScreenContentLambda3Parked(Dimensions config, AppColors secondary, NumberState primary) {
      this.caseIndex = 3;
      this.config = config;
      this.secondary = secondary;
      this.primary = primary;
   }

   /**
    * The scope, composer and changed flags arrive as Object, and each case casts them to its own
    * types; a wrong type for the current caseIndex throws ClassCastException.
    */
   public final Object invokeParked(Object scope, Object composerRef, Object changedFlags) {
      int caseIndex = this.caseIndex;
      // These values are shared across cases: the alignment for the hand-built layout nodes, the
      // empty sentinel compared against remembered values, and the unit result every branch
      // returns.
      HorizontalAlignment alignment = LayoutDefaults.horizontalAlignment;
      EmptyMarker empty = ComposeSentinels.empty;
      UnitResult unit = UnitResult.INSTANCE;
      // Always false, so the ternaries in case 1 and the default branch reduce to the same test
      // that cases 0 and 3 use.
      boolean fallback = false;
      Object secondary = this.secondary;
      Object primary = this.primary;
      Object config = this.config;
      switch (caseIndex) {
         case 0:
            {
               Dimensions dimensions = (Dimensions) config;
               String synopsis = (String) primary;
               AppColors colors = (AppColors) secondary;
               ContentScope contentScope = (ContentScope) scope;
               UiComposer composerArg = (UiComposer) composerRef;
               int changed = (Integer) changedFlags;
               // getClass() dereferences the scope, so a null scope throws NullPointerException
               // here.
               contentScope.getClass();
               // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear:
               // changed 16 gives false, while 17 or 0 give true. shouldUpdate receives this with
               // the low bit, and its answer picks between emitting and skipGroup.
               boolean shouldRun = (changed & 0x11) != 16;
               int changedBit = changed & 1;
               UiComposerImpl composer = (UiComposerImpl) composerArg;
               if (composer.shouldUpdate(changedBit, shouldRun)) {
                  OpaqueKey themeMarker = ComposeTheme.marker;
                  UiModifier modifier = AnimationSpecs.paddingWithDefaults(UiModifier.Companion, dimensions.screenPadding, 0.0F, 2);
                  float spacing = dimensions.sectionSpacing;
                  // Children are spaced by dimensions.sectionSpacing.
                  DensityHolder arrangement = new DensityHolder(spacing, new ConcurrentUtils());
                  TimeCalculator.Companion.getClass();
                  FrameBinding measurePolicy = FrameFactory.create(arrangement, alignment, composer, 0);
                  long keyHash = composer.compositeKeyHash;
                  // Folds the 64-bit key hash into an int by xoring its high and low halves; for
                  // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                  int compositeKey = (int) (keyHash >>> 32 ^ keyHash);
                  SessionState locals = composer.currentLocals();
                  UiModifier materialized = CoroutineLauncher.materialize(composer, modifier);
                  SlotKeysFactory.Companion.getClass();
                  SessionDefaults nodeFactory = SlotKeys.nodeFactory;
                  composer.startCompositionNode();
                  // While inserting, a fresh node is built from nodeFactory; otherwise the
                  // existing node is reused and only its slots are refreshed below.
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.skipNode();
                  }

                  // The slots are filled after the node exists, in this order: measure policy,
                  // composition locals, the folded key, the update flag, then the materialized
                  // modifier.
                  CursorUtil.setSlot(composer, SlotKeys.policySlot, measurePolicy);
                  CursorUtil.setSlot(composer, SlotKeys.localsSlot, locals);
                  Integer boxedKey = compositeKey;
                  CursorUtil.setSlot(composer, SlotKeys.keyHashSlot, boxedKey);
                  CursorUtil.setFlag(composer, SlotKeys.updateSlot);
                  CursorUtil.setSlot(composer, SlotKeys.modifierSlot, materialized);
                  // The fixed "Synopsis" caption comes before the synopsis itself, which is set in
                  // the body style and colors.bodyText.
                  TextComponent.caption("Synopsis", null, 0L, composer, 6, 6);
                  TextComponent.styledText(synopsis, null, ((AppTypography) composer.consume(ResponsiveTheme.typography)).body, colors.bodyText, 0, 0, false, null, composer, 0, 242);
                  // Closes the node group opened by startCompositionNode.
                  composer.endGroup(true);
               } else {
                  composer.skipGroup();
               }

               return unit;
            }
         case 1:
            {
               Dimensions dimensions = (Dimensions) config;
               FavoriteStateFlow favorites = (FavoriteStateFlow) primary;
               MovieListViewModel2 vm = (MovieListViewModel2) secondary;
               ContentScope contentScope = (ContentScope) scope;
               UiComposer composerArg = (UiComposer) composerRef;
               int changed = (Integer) changedFlags;
               contentScope.getClass();
               boolean shouldRun = (changed & 0x11) != 16 ? true : fallback;
               int changedBit = changed & 1;
               UiComposerImpl composer = (UiComposerImpl) composerArg;
               if (composer.shouldUpdate(changedBit, shouldRun)) {
                  OpaqueKey themeMarker = ComposeTheme.marker;
                  SpecHolder contentPadding = AnimationSpecs.paddingValues(dimensions.screenPadding, 2);
                  float spacing = dimensions.sectionSpacing;
                  DensityHolder arrangement = new DensityHolder(spacing, new ConcurrentUtils());
                  // The non-short-circuit | makes both change checks run on every pass, even when
                  // the first one already reports a change.
                  boolean inputsChanged = composer.changed(favorites) | composer.changedInstance(vm);
                  Object content = composer.rememberedValue();
                  // Reuses the remembered content lambda unless an input changed or the slot still
                  // holds the empty sentinel; in that case a CapturedLambda over favorites and vm
                  // is built and stored.
                  rememberContent: {
                     if (!inputsChanged) {
                        UiComposer.Companion.getClass();
                        if (content != empty) {
                           break rememberContent;
                        }
                     }
                     content = new CapturedLambda(favorites, vm, 14);
                     composer.updateRemembered(content);
                  }
                  // The remembered lambda is passed as the lazy column's content, with
                  // screenPadding as padding and sectionSpacing between items.
                  SelectionUtils.lazyColumn(null, null, contentPadding, arrangement, null, null, false, null, (Callback) content, composer, 0, 491);
               } else {
                  composer.skipGroup();
               }

               return unit;
            }
         case 3:
            {
               Dimensions dimensions = (Dimensions) config;
               AppColors colors = (AppColors) secondary;
               NumberState channel = (NumberState) primary;
               LayoutScope layoutScope = (LayoutScope) scope;
               UiComposer composerArg = (UiComposer) composerRef;
               int changed = (Integer) changedFlags;
               layoutScope.getClass();
               boolean shouldRun = (changed & 0x11) != 16;
               int changedBit = changed & 1;
               UiComposerImpl composer = (UiComposerImpl) composerArg;
               if (composer.shouldUpdate(changedBit, shouldRun)) {
                  OpaqueKey themeMarker = ComposeTheme.marker;
                  // The modifier chain is built inside out: clip to rounded corners of
                  // cornerRadius, then the surface background, then the card paddings.
                  UiModifier clipped = AnimationSpecs.clip(UiModifier.Companion, SizeUtils.rounded(dimensions.cornerRadius));
                  long surface = colors.surface;
                  long accent = colors.accent;
                  UiModifier modifier = AnimationSpecs.padding(AppUi.background(surface, clipped), dimensions.cardPaddingHorizontal, dimensions.cardPaddingVertical);
                  float spacing = dimensions.itemSpacing;
                  // Children here are spaced by itemSpacing rather than sectionSpacing.
                  DensityHolder arrangement = new DensityHolder(spacing, new ConcurrentUtils());
                  TimeCalculator.Companion.getClass();
                  FrameBinding measurePolicy = FrameFactory.create(arrangement, alignment, composer, 0);
                  long keyHash = composer.compositeKeyHash;
                  // Same fold as in case 0; the xor operand order does not change the result.
                  int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                  SessionState locals = composer.currentLocals();
                  UiModifier materialized = CoroutineLauncher.materialize(composer, modifier);
                  SlotKeysFactory.Companion.getClass();
                  SessionDefaults nodeFactory = SlotKeys.nodeFactory;
                  composer.startCompositionNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.skipNode();
                  }

                  CursorUtil.setSlot(composer, SlotKeys.policySlot, measurePolicy);
                  CursorUtil.setSlot(composer, SlotKeys.localsSlot, locals);
                  Integer boxedKey = compositeKey;
                  CursorUtil.setSlot(composer, SlotKeys.keyHashSlot, boxedKey);
                  CursorUtil.setFlag(composer, SlotKeys.updateSlot);
                  CursorUtil.setSlot(composer, SlotKeys.modifierSlot, materialized);
                  Integer value = (Integer) channel.number.getValue();
                  String text;
                  // With a number set, its decimal form is shown (105 shows "105"); with null,
                  // channel.displayText() supplies the text.
                  if (value == null || (text = String.valueOf(value.intValue())) == null) {
                     text = channel.displayText();
                  }
                  // The headline text is accent-coloured when a number is set and onSurface
                  // otherwise.
                  TextComponent.styledText(text, null, ((AppTypography) composer.consume(ResponsiveTheme.typography)).headline, value != null ? accent : colors.onSurface, 1, 0, false, null, composer, 24576, 226);
                  // The caption follows the same test: "Not in this list" in muted colour when a
                  // number is set, and "Channel number" in accent when it is not.
                  TextComponent.caption(value != null ? "Not in this list" : "Channel number", null, value != null ? colors.muted : accent, composer, 0, 2);
                  composer.endGroup(true);
               } else {
                  composer.skipGroup();
               }

               return unit;
            }
         default:
            {
               ChannelFilter filter = (ChannelFilter) config;
               Callback onSelectGroup = (Callback) primary;
               CoroutineState autoScrollState = (CoroutineState) secondary;
               ContentScope contentScope = (ContentScope) scope;
               UiComposer composerArg = (UiComposer) composerRef;
               int changed = (Integer) changedFlags;
               contentScope.getClass();
               boolean shouldRun = (changed & 0x11) != 16 ? true : fallback;
               int changedBit = changed & 1;
               UiComposerImpl composer = (UiComposerImpl) composerArg;
               if (composer.shouldUpdate(changedBit, shouldRun)) {
                  OpaqueKey themeMarker = ComposeTheme.marker;
                  // The chip shows as selected only when selectedGroup equals "__all__".
                  boolean allSelected = UiHelpers.isEqual(filter.selectedGroup, "__all__");
                  boolean callbackChanged = composer.changed(onSelectGroup);
                  Object onClick = composer.rememberedValue();
                  // The click action is rebuilt only when onSelectGroup changed or nothing is
                  // remembered yet; otherwise recomposition keeps the same action instance.
                  rememberClick: {
                     if (!callbackChanged) {
                        UiComposer.Companion.getClass();
                        if (onClick != empty) {
                           break rememberClick;
                        }
                     }
                     onClick = new PlaylistFilterAction(onSelectGroup, 4);
                     composer.updateRemembered(onClick);
                  }
                  // The auto-scroll state is attached to the chip's modifier only when activeGroup
                  // is null; otherwise the plain modifier is used.
                  SharedKt.filterChip("All channels", allSelected, (Action) onClick, filter.activeGroup == null ? CoroutineLauncher.withState(UiModifier.Companion, autoScrollState) : UiModifier.Companion, null, null, composer, 6, 48);
               } else {
                  composer.skipGroup();
               }

               return unit;
            }
      }
   }
}
