/*
 * Composable content lambda whose body is picked by caseIndex; the branch shown draws an undo bar
 * for an item just removed from favorites. invoke receives the layout scope, the Composer and the
 * changed flags, reads FavoriteUiState from a State, and when removedItem is set calls undoBar
 * with the item's title and two callbacks bound to the FavoriteViewModel and remembered in the
 * composition.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;

public final class ScreenContentLambda3 implements Function3 {
   public final int caseIndex;
   public final Object config;
   public final Object primary;
   public final Object secondary;

   /**
    * Fixes caseIndex to 2, whose branch casts primary to FavoriteViewModel, config to Dimensions
    * and secondary to a State of FavoriteUiState; its argument order differs from the general
    * constructor.
    */
   public ScreenContentLambda3(FavoriteViewModel primary, Dimensions config, State secondary) {
      this.caseIndex = 2;
      this.primary = primary;
      this.config = config;
      this.secondary = secondary;
   }

   /**
    * Each field must hold the type the chosen case casts it to, or invoke throws
    * ClassCastException.
    */
   public ScreenContentLambda3(Object config, Object primary, Object secondary, int caseIndex) {
      this.caseIndex = caseIndex;
      this.config = config;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final Object invoke(Object scope, Object composerRef, Object changedFlags) {
      int caseIndex = this.caseIndex;
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      boolean fallback = false;
      Object secondary = this.secondary;
      Object primary = this.primary;
      Object config = this.config;
      switch (caseIndex) {
         // Cases 0, 1 and 3 and the default case stand in ScreenContentLambda3Parked.java (out of the build).
         case 2:
            {
               FavoriteViewModel vm = (FavoriteViewModel) primary;
               Dimensions dimensions = (Dimensions) config;
               State screenState = (State) secondary;
               ColumnScope layoutScope = (ColumnScope) scope;
               Composer composerArg = (Composer) composerRef;
               int changed = (Integer) changedFlags;
               layoutScope.getClass();
               // shouldRun is false only when bits 0x11 of the flags equal 0x10; shouldExecute
               // weighs it with bit 0, and a skipped call jumps to the end of its group.
               boolean shouldRun = (changed & 0x11) != 16 ? true : fallback;
               int changedBit = changed & 1;
               Composer composer = (Composer) composerArg;
               if (composer.shouldExecute(shouldRun, changedBit)) {
                  Object themeMarker = ComposerKt.getInvocation();
                  // Reading the State inside the body means a change in it recomposes this
                  // content, showing or hiding the bar.
                  LiveItem removed = ((FavoriteUiState) screenState.getValue()).removedItem;
                  if (removed != null) {
                     String title = removed.title;
                     boolean undoChanged = composer.changedInstance(vm);
                     Object rememberedUndo = composer.rememberedValue();
                     // A new undo reference is built only when vm differs from the remembered
                     // instance or nothing is stored yet; otherwise the stored one is reused, so
                     // the callback stays the same across recompositions.
                     rememberUndo: {
                        if (!undoChanged) {
                           Composer.Companion.getClass();
                           if (rememberedUndo != empty) {
                              break rememberUndo;
                           }
                        }
                        ToggleFavoriteReference undoReference = new ToggleFavoriteReference(0, vm, FavoriteViewModel.class, "undoRemove", "undoRemove()V", 0, 13);
                        composer.updateRememberedValue(undoReference);
                        rememberedUndo = undoReference;
                     }
                     Function0 undo = (Function0) (FunctionReference) rememberedUndo;
                     boolean dismissChanged = composer.changedInstance(vm);
                     Object rememberedDismiss = composer.rememberedValue();
                     // Same remembering for the dismiss callback, kept in the next remembered
                     // slot.
                     rememberDismiss: {
                        if (!dismissChanged) {
                           Composer.Companion.getClass();
                           if (rememberedDismiss != empty) {
                              break rememberDismiss;
                           }
                        }
                        ToggleFavoriteReference dismissReference = new ToggleFavoriteReference(0, vm, FavoriteViewModel.class, "dismissUndo", "dismissUndo()V", 0, 14);
                        composer.updateRememberedValue(dismissReference);
                        rememberedDismiss = dismissReference;
                     }
                     // The bar's modifier applies dimensions.screenPadding through
                     // AnimationSpecs.paddingWithDefaults.
                     ComposeUtilsKt.undoBar(title, undo, (Function0) (FunctionReference) rememberedDismiss, AnimationSpecs.paddingWithDefaults(Modifier.Companion, dimensions.screenPadding, 0.0F, 2), composer, 0);
                  }
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         // Any other caseIndex composes nothing and returns Unit.
         default:
            return unit;
      }
   }
}
