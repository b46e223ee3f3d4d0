/*
 * Draws a language-picker screen and its tiles by calling the Compose runtime's Composer directly,
 * and adds a few small array, hex-digit and file helpers. The opt-in is needed because that
 * Composer API is marked internal. languagesScreen gets a LanguagesViewModel, collects its
 * uiState, and shows a header row of buttons bound to the model's clear and selectAll. Below the
 * header it shows a loading indicator, an empty state or a lazy grid. languageTile draws one
 * option, styled by its focus and selection. Both functions open a restart group, may skip their
 * body when their inputs are unchanged, and register a lambda so the runtime can run them again.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcelable
import android.view.DragEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.versionedparcelable.ParcelImpl
import java.io.File
import java.util.Locale
import kotlin.reflect.KFunction
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ButtonVariant as ButtonStyle
import unnamed.ColorScheme as Palette
import unnamed.ColorValue as ColorOps
import unnamed.Dimensions as Dimens
import unnamed.Shapes as RoundedShapes
import unnamed.Typography as TypeScale

/**
 * Subclasses supply only onFailure. Everything else sits in the companion as JVM static members,
 * so it can be used without an instance.
 */
abstract class AppUtils2 {

    /**
     * Subclasses decide what to do with the throwable they are handed.
     */
    abstract fun onFailure(cause: Throwable)


    companion object {
        // Zero-length arrays cannot change, so one shared instance of each can stand in for any
        // empty result. JvmField exposes each one as a plain static field.
        @JvmField
        val EMPTY_INT_ARRAY = IntArray(0)

        @JvmField
        val EMPTY_LONG_ARRAY = LongArray(0)

        @JvmField
        val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

        // Draws one option as a full-width, fixed-height column holding a title line and a caption
        // line. It scales up by 4% and fills with the accent colour while focused. When selected
        // but not focused it is outlined instead.
        @JvmStatic
        fun languageTile(option: LanguageOption, onClick: () -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1339147681)
            // Each parameter gets two flag bits: 2 or 4 for option and 16 or 32 for onClick,
            // depending on whether the instance changed. These are ORed with the caller's flags.
            val dirty = (if (composer.changedInstance(option)) 4 else 2) or changed or (if (composer.changedInstance(onClick)) 32 else 16)
            // Example: both arguments unchanged and changed = 0 gives dirty = 18, and 18 and 0x13
            // is 18. shouldExecute then gets false and may skip the body. Any change to either
            // argument flips a masked bit and forces the body to run.
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val dimens = composer.consume(ThemeLocals.DIMENS) as Dimens
                val palette = composer.consume(ThemeLocals.COLORS) as Palette
                val interaction = FocusSupport.rememberInteraction(composer)
                val focused = UiSupport.collectIsFocused(interaction, composer)
                val shape = RoundedShapes.rounded(dimens.cornerRadius)
                val companion = Modifier.Companion
                val scaled = PaddingSupport.clip(
                    FocusSupport.scaleOnFocus(
                        Sizing.height(Sizing.fillMaxWidth(companion, 1.0f), dimens.tileHeight),
                        focused.value as Boolean, shape, 1.04f, null, composer, 24
                    ),
                    shape
                )
                // Focused wins over selected. A focused tile gets solid accent, a selected one
                // gets accent at 16% alpha, and any other gets surface at 40% alpha.
                val background = Backgrounds.background(
                    if (focused.value as Boolean) palette.accent
                    else if (option.selected) ColorOps.withAlpha(palette.accent, 0.16f)
                    else ColorOps.withAlpha(palette.surface, 0.4f),
                    scaled
                )
                val border: Modifier
                // The outline is only needed when the solid focus fill is absent. A focused tile
                // therefore gets no border even if selected.
                if (option.selected && !(focused.value as Boolean)) {
                    border = MiscSupport.border(companion, 2.0f, palette.accent, shape)
                } else {
                    border = companion
                }
                // Clickable is applied to the background-plus-border chain with the shared
                // interaction source. This is what lets the focus state read above react to this
                // tile.
                val tileModifier = PaddingSupport.padding(
                    MiscSupport.clickable(background.then(border), interaction, false, onClick, 28),
                    dimens.smallGap, dimens.itemGap
                )
                val spacing = SpacedArrangement(2.0f, SpacingAlignLambda())
                val columnPolicy = ColumnPolicies.columnPolicy(spacing, Alignments.START, composer, 6)
                val keyHash = composer.compositeKeyHashCode
                // compositeKeyHashCode is a Long. XORing its high half into its low half folds all
                // 64 bits into the Int that SET_KEY_HASH takes. For example, 0x1_00000002 gives 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalMap
                val materialized = UiSupport.materializeModifier(composer, tileModifier)
                val factory = NodeSetters.CONSTRUCTOR
                // A node is created only while the composer is inserting new content. On
                // recomposition the existing node is reused and only the values passed to update
                // are applied.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdaters.update(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
                NodeUpdaters.update(composer, NodeSetters.SET_LOCAL_MAP, localMap)
                NodeUpdaters.update(composer, NodeSetters.SET_KEY_HASH, hash)
                NodeUpdaters.applyHash(composer, NodeSetters.APPLY_HASH)
                NodeUpdaters.update(composer, NodeSetters.SET_MODIFIER, materialized)
                val name = option.name
                val typeLocal = ThemeLocals.TYPE
                val titleStyle = (composer.consume(typeLocal) as TypeScale).itemTitle
                val titleColor = if (focused.value as Boolean) palette.onAccent else if (option.selected) palette.accentText else palette.textPrimary
                val focusedNow = focused.value as Boolean
                ViewSupport.text(name, Sizing.fillMaxWidth(companion, 1.0f), titleStyle, titleColor, 1, 0, focusedNow, null, composer, 24624, 160)
                // A positive count is shown as a number. For example, 3 gives "3 titles", while 0
                // or a negative count gives "Nothing yet".
                val titles = option.count.takeIf { it > 0 }
                ViewSupport.text(
                    if (titles != null) "$titles titles" else "Nothing yet", null, (composer.consume(typeLocal) as TypeScale).itemCaption,
                    if (focused.value as Boolean) ColorOps.withAlpha(palette.onAccent, 0.75f) else palette.textSecondary, 1, 0, false, null, composer, 24576,
                    226
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing read during this call can invalidate it.
            // Otherwise the lambda registered here re-invokes the tile with the same option,
            // onClick and caller flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DispatchLambdas(changed, 13, option, onClick))
            }
        }

        // Full-screen list of languages: a title, a row of three buttons, a hint sentence, and
        // then a loading, empty or grid area. The system back action and the Back buttons all call
        // onBack.
        @JvmStatic
        fun languagesScreen(onBack: () -> Any?, modifier: Modifier, viewModel: LanguagesViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(594616854)
            // 0xb0 presets bits for modifier and viewModel, so only onBack's bits (2 unchanged, 4
            // changed) and the caller's flags decide skipping. Example: unchanged onBack gives
            // 0xb2, and 0xb2 and 0x93 is 146, so skipping is allowed.
            val dirty = changed or (if (composer.changedInstance(onBack)) 4 else 2) or 0xb0
            val usedViewModel: LanguagesViewModel
            val usedModifier: Modifier
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                composer.startDefaults()
                val dirtyDefaults: Int
                val resolvedViewModel: LanguagesViewModel
                // Bit 0 of changed together with valid defaults means the caller's modifier and
                // view model are kept as passed. Otherwise the modifier becomes Modifier.Companion
                // and the view model is looked up from the current ViewModelStoreOwner and
                // factory.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // Clearing bits 7 to 9 drops the viewModel's flag slot. Later flag arithmetic
                    // then carries only the onBack bits.
                    dirtyDefaults = dirty and 0x380.inv()
                    usedModifier = modifier
                    resolvedViewModel = viewModel
                } else {
                    usedModifier = Modifier.Companion
                    val owner = ViewModelLocals.currentOwner(composer)
                    val factory = composer.consume(ViewModelLocals.LOCAL_FACTORY) as ViewModelProvider.Factory
                    // Owners that provide default creation extras pass them to the factory. Any
                    // other owner gets CreationExtras.Empty.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    resolvedViewModel = TextHelpers.viewModel(LanguagesViewModel::class, owner, factory, extras, composer) as LanguagesViewModel
                    dirtyDefaults = dirty and 0x380.inv()
                }
                composer.endDefaults()
                val uiState = SharedUiHelpers.collectAsState(resolvedViewModel.uiState, composer, 0)
                val dimens = composer.consume(ThemeLocals.DIMENS) as Dimens
                val palette = composer.consume(ThemeLocals.COLORS) as Palette
                // Shifting left by 3 moves onBack's bits 1 to 3 into bits 4 to 6, which is the
                // second-parameter slot of backHandler. Example: unchanged onBack has 2, 2 shl 3
                // is 16, and 16 and 0x70 is 16.
                val backDirty = (dirtyDefaults shl 3) and 0x70
                BackHandlers.backHandler(false, onBack, composer, backDirty, 1)
                val fill = Sizing.FILL_MAX_SIZE
                val screenModifier = usedModifier.then(fill)
                val topPadding = dimens.topPadding
                val itemGap = dimens.itemGap
                val gutter = dimens.gutter
                val padded = PaddingSupport.paddingSides(screenModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val smallGap = dimens.smallGap
                val columnSpacing = SpacedArrangement(smallGap, SpacingAlignLambda())
                val columnPolicy = ColumnPolicies.columnPolicy(columnSpacing, Alignments.START, composer, 0)
                val columnKeyHash = composer.compositeKeyHashCode
                val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = UiSupport.materializeModifier(composer, padded)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdaters.update(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdaters.update(composer, setLocalMap, columnLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdaters.update(composer, setKeyHash, columnHash)
                val applyHash = NodeSetters.APPLY_HASH
                NodeUpdaters.applyHash(composer, applyHash)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdaters.update(composer, setModifier, columnMaterialized)
                val companion = Modifier.Companion
                StateSupport.sectionTitle("Languages", PaddingSupport.paddingDefaults(companion, gutter, 0.0f, 2), null, null, composer, 6, 12)
                val rowModifier = PaddingSupport.paddingDefaults(companion, gutter, 0.0f, 2)
                val rowPolicy = RowPolicies.rowPolicy(SpacedArrangement(itemGap, SpacingAlignLambda()), Alignments.TOP, composer, 0)
                val rowKeyHash = composer.compositeKeyHashCode
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = UiSupport.materializeModifier(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdaters.update(composer, setMeasurePolicy, rowPolicy)
                NodeUpdaters.update(composer, setLocalMap, rowLocals)
                ComposeInternals.setCompositeKeyHash(rowHash, composer, setKeyHash, composer, applyHash)
                NodeUpdaters.update(composer, setModifier, rowMaterialized)
                val ghost = ButtonStyle.Ghost
                UiHelpers.actionButton("Back", onBack, null, ghost, null, false, composer, backDirty or 0xc06, 52)
                // With no language selected, "Show all" is the primary button, because that is the
                // state it produces. Otherwise it is drawn as ghost like the others.
                val showAllStyle = if ((uiState.value as LanguagesUiState).selectedCount == 0) ButtonStyle.Primary else ghost
                val clearChanged = composer.changedInstance(resolvedViewModel)
                // rememberedValue returns Composer.Empty on first composition. The function
                // reference is then stored and rebuilt only when the view model instance changes,
                // so the button sees the same lambda across recompositions.
                var clearSlot = composer.rememberedValue()
                val emptySlot = Composer.Empty
                if (clearChanged || clearSlot === emptySlot) {
                    clearSlot = resolvedViewModel::clear
                    composer.updateRememberedValue(clearSlot)
                }
                UiHelpers.actionButton("Show all", (clearSlot as KFunction<*>) as () -> Any?, null, showAllStyle, null, false, composer, 6, 52)
                val selectAllChanged = composer.changedInstance(resolvedViewModel)
                var selectAllSlot = composer.rememberedValue()
                if (selectAllChanged || selectAllSlot === emptySlot) {
                    selectAllSlot = resolvedViewModel::selectAll
                    composer.updateRememberedValue(selectAllSlot)
                }
                UiHelpers.actionButton(
                    "Select every language", (selectAllSlot as KFunction<*>) as () -> Any?, null, ghost, null, false,
                    composer, 3078, 52
                )
                composer.endNode()
                // The hint explains the current mode. With zero selected every language is listed,
                // and with some selected only the outlined ones are used.
                val hint = if ((uiState.value as LanguagesUiState).selectedCount == 0)
                    "Nothing is selected, so every language is shown. Press OK on a language to keep it \u2014 the ones you keep are outlined."
                else
                    "Outlined languages are shown in Movies and TV Series. Live channels are filtered by country, not language."
                val bodyStyle = (composer.consume(ThemeLocals.TYPE) as TypeScale).body
                val textColor = palette.textPrimary
                ViewSupport.text(
                    hint, Sizing.width(PaddingSupport.paddingDefaults(companion, gutter, 0.0f, 2), dimens.textWidth),
                    bodyStyle, textColor, 2, 0, false, null, composer, 24576, 224
                )
                // Each branch sits in its own replace group with a distinct key. Switching between
                // loading, empty and grid then replaces that part of the slot table instead of
                // trying to match one branch's content against another's.
                if ((uiState.value as LanguagesUiState).loading) {
                    composer.startReplaceGroup(-1435093014)
                    UiSupport.loadingIndicator(null, 0, false, composer, 384, 3)
                    composer.endReplaceGroup()
                } else if ((uiState.value as LanguagesUiState).languages.isEmpty()) {
                    composer.startReplaceGroup(-1435090400)
                    UiSupport.emptyState(
                        "No languages yet",
                        "Add a playlist and let it finish importing, and the languages its films and series are in will be listed here.",
                        null, "Back", onBack, composer, ((dirtyDefaults shl 15) and 0x70000) or 0x6006, 12
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1537781401)
                    val cells = GridCellsSize(dimens.tileWidth)
                    companion.then(fill)
                    val gridModifier = FocusSupport.focusRestoring(
                        fill, !(uiState.value as LanguagesUiState).languages.isEmpty(), false, composer, 6, 2
                    )
                    val sectionGap = dimens.sectionGap
                    val bottom = dimens.bottomPadding
                    val contentPadding = PaddingSpec(gutter, sectionGap, gutter, bottom)
                    val verticalSpacing = SpacedArrangement(itemGap, SpacingAlignLambda())
                    val horizontalSpacing = SpacedArrangement(itemGap, SpacingAlignLambda())
                    // The grid content lambda captures both the state and the view model. It is
                    // rebuilt when either changes and otherwise reused from the slot table.
                    val contentChanged = composer.changed(uiState) or composer.changedInstance(resolvedViewModel)
                    var contentSlot = composer.rememberedValue()
                    if (contentChanged || contentSlot === emptySlot) {
                        contentSlot = BoundLambdas(uiState, resolvedViewModel, 21)
                        composer.updateRememberedValue(contentSlot)
                    }
                    LazyGridSupport.grid(
                        cells, gridModifier, null, contentPadding, horizontalSpacing, verticalSpacing, null, false, null,
                        contentSlot as (Any?) -> Any?, composer, 0, 916
                    )
                    composer.endReplaceGroup()
                }
                composer.endNode()
                usedViewModel = resolvedViewModel
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
                usedViewModel = viewModel
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Recomposition re-invokes the screen with the modifier and view model actually
                // used. When the body was skipped, those are the ones passed in.
                scope.updateScope(ScreenRestartLambdas(onBack, usedModifier, usedViewModel, changed, 8))
            }
        }

        // The array length is a power of two, so the mask wraps the index
        @JvmStatic
        fun setAtMasked(array: Array<Any?>, index: Long, value: Any?) {
            // toInt keeps the low 32 bits of the index, and the mask keeps the result within
            // bounds, even for negative values. Example: size 8 and index 10 give 10 and 7 = 2.
            // With a size that is not a power of two, some slots can never be reached.
            array[index.toInt() and (array.size - 1)] = value
        }

        // Returns the index, or the inverted insertion point when absent
        @JvmStatic
        fun searchInts(size: Int, key: Int, array: IntArray): Int {
            // Only the first size elements are searched, and they must be sorted ascending. If
            // size is 0 the loop never runs and the result is -1. With duplicates, any one
            // matching index may be returned.
            var high = size - 1
            var low = 0
            while (low <= high) {
                // Shifting the sum right without sign keeps mid correct even if low + high
                // overflows Int.
                val mid = (low + high) ushr 1
                val value = array[mid]
                if (value < key) {
                    low = mid + 1
                    continue
                }
                if (value <= key) {
                    return mid
                }
                high = mid - 1
            }
            // Example: for [1, 3, 5] and key 4, mid 1 moves low to 2, then mid 2 moves high to 1.
            // The result is 2.inv() = -3, and the caller gets the insertion point back as -(-3) -
            // 1 = 2.
            return low.inv()
        }

        @JvmStatic
        fun searchLongs(array: LongArray, size: Int, key: Long): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val value = array[mid]
                if (value < key) {
                    low = mid + 1
                    continue
                }
                if (value <= key) {
                    return mid
                }
                high = mid - 1
            }
            return low.inv()
        }

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // ':' is the character right after '9', and 'g' and 'G' follow 'f' and 'F', so each
            // range test is exclusive of the next character. 48 is the code of '0', and 87 and 55
            // are the codes of 'a' and 'A' minus 10. Example: 'b' is 98 - 87 = 11.
            if ('0' <= c && c < ':') {
                return c.code - 48
            }
            if ('a' <= c && c < 'g') {
                return c.code - 87
            }
            // Any character outside 0-9, a-f and A-F ends here with an IllegalArgumentException.
            if ('A' > c || c >= 'G') {
                throw IllegalArgumentException("Unexpected hex digit: $c")
            }
            return c.code - 55
        }

        // Deletes the files below a directory; the directory itself stays
        @JvmStatic
        fun deleteTree(file: File): Boolean {
            if (file.isDirectory) {
                // listFiles returns null when the directory cannot be read, and that is reported
                // as failure. An empty directory returns true.
                val files = file.listFiles() ?: return false
                var allDeleted = true
                for (child in files) {
                    // Recursion is called before the && so that every child is tried even after an
                    // earlier failure. Because a directory is never deleted here, subdirectories
                    // at every depth are kept, and only regular files are removed.
                    allDeleted = deleteTree(child) && allDeleted
                }
                return allDeleted
            }
            return file.delete()
        }

    }
}
