package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.datetime.TimeZone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ComposerKt;
/**
 * Draws a 12-hour clock as a dot matrix built from GLYPHS, where list index equals digit.
 */
public abstract class ClockDigits {
    // 5x7 bitmaps of the digits 0-9, one string per row
    public static final List GLYPHS = kotlin.collections.CollectionsKt.listOf(new List[]{kotlin.collections.CollectionsKt.listOf(new String[]{"01110", "10001", "10011", "10101", "11001", "10001", "01110"}), kotlin.collections.CollectionsKt.listOf(new String[]{"00100", "01100", "00100", "00100", "00100", "00100", "01110"}), kotlin.collections.CollectionsKt.listOf(new String[]{"01110", "10001", "00001", "00010", "00100", "01000", "11111"}), kotlin.collections.CollectionsKt.listOf(new String[]{"11111", "00010", "00100", "00010", "00001", "10001", "01110"}), kotlin.collections.CollectionsKt.listOf(new String[]{"00010", "00110", "01010", "10010", "11111", "00010", "00010"}), kotlin.collections.CollectionsKt.listOf(new String[]{"11111", "10000", "11110", "00001", "00001", "10001", "01110"}), kotlin.collections.CollectionsKt.listOf(new String[]{"00110", "01000", "10000", "11110", "10001", "10001", "01110"}), kotlin.collections.CollectionsKt.listOf(new String[]{"11111", "00001", "00010", "00100", "01000", "01000", "01000"}), kotlin.collections.CollectionsKt.listOf(new String[]{"01110", "10001", "10001", "01110", "10001", "10001", "01110"}), kotlin.collections.CollectionsKt.listOf(new String[]{"01110", "10001", "10001", "01111", "00001", "00010", "01100"})});

    /**
     * Each row string is 25 columns wide and there are 7 rows. That matches the 25 x 7 unitDp
     * canvas below.
     */
    public static final void ClockDisplay(long epochMillis, Modifier modifier, float unitDp, long activeColor, long dimColor, Composer composer, int changed, int defaultsMask) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1814122349);
        // Each parameter has a 3-bit dirty slot. epochMillis uses bits 1-3, with 4 meaning changed
        // and 2 meaning unchanged.
        int dirty = changed | (composerImpl.changed(epochMillis) ? 4 : 2);
        int modifierDefaulted = defaultsMask & 2;
        int dirtyModifier;
        Modifier currentModifier;
        if (modifierDefaulted != 0) {
            // A defaulted modifier gets slot value 0x30, which is read as unchanged.
            dirtyModifier = dirty | 0x30;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirtyModifier = dirty | (composerImpl.changed(modifier) ? 32 : 16);
        }
        // 0x80, 0x400 and 0x2000 set the low bit of the unitDp, activeColor and dimColor slots
        // without comparing these values.
        int dirtyAll = dirtyModifier | 0x2480;
        float usedUnit;
        long usedActive;
        long usedDim;
        // 0x2493 picks each slot's low bit plus bit 0. The body is skipped only when the result
        // equals 9362 (0x2492), meaning every slot is unchanged.
        if (composerImpl.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            composerImpl.startDefaults();
            int dirtyDefaults;
            // When bit 0 of changed is set and D() is false, the passed unitDp and colors are
            // kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // ~0xff80 clears bits 7-15, dropping the slots of the three theme-backed
                // parameters.
                dirtyDefaults = dirtyAll & ~0xff80;
            } else {
                if (modifierDefaulted != 0) {
                    currentModifier = Modifier.Companion;
                }
                Object ignoredDefaults = ComposerKt.getInvocation();
                // On this branch, theme values replace any unitDp and colors the caller passed.
                unitDp = ((Dimensions) composerImpl.consume(ResponsiveTheme.smallStyle)).clockUnit;
                v71 colorsLocal = ResponsiveTheme.largeStyle;
                activeColor = ((ColorScheme) composerImpl.consume(colorsLocal)).clockActive;
                dimColor = ((ColorScheme) composerImpl.consume(colorsLocal)).clockDim;
                dirtyDefaults = dirtyAll & ~0xff80;
            }
            composerImpl.endDefaults();
            Object ignoredRead = ComposerKt.getInvocation();
            // Slot value 4 means epochMillis changed, which forces the cached time and rows to be
            // rebuilt.
            int epochChanged = dirtyDefaults & 0xe;
            int timeInvalid = epochChanged == 4 ? 1 : 0;
            Object cachedTime = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            time: {
                if (timeInvalid == 0) {
                    Composer.Companion.getClass();
                    if (cachedTime != empty) {
                        break time;
                    }
                }
                p72.Companion.getClass();
                p72 instant = o72.a(epochMillis);
                vd5.Companion.getClass();
                cachedTime = kotlinx.datetime.TimeZoneKt.toLocalDateTime(instant, TimeZone.Companion.currentSystemDefault());
                composerImpl.updateRememberedValue(cachedTime);
            }
            tp2 localTime = (tp2) cachedTime;
            int rowsInvalid = epochChanged == 4 ? 1 : 0;
            Object cachedRows = composerImpl.rememberedValue();
            rows: {
                if (rowsInvalid == 0) {
                    Composer.Companion.getClass();
                    if (cachedRows != empty) {
                        break rows;
                    }
                }
                // Hours 0 and 12 both show as 12, and 13 shows as 1. So 00:05 gives 12:05 and
                // 13:45 gives 1:45.
                int hour = localTime.h.getHour();
                int minute = localTime.h.getMinute();
                int displayHour = 12;
                int hour12 = hour % 12;
                Integer nonZeroHour = hour12;
                if (hour12 == 0) {
                    nonZeroHour = null;
                }
                if (nonZeroHour != null) {
                    displayHour = nonZeroHour;
                }
                // hourTens is only 0 or 1, and minuteTens is 0-5.
                int hourTens = displayHour / 10;
                int hourOnes = displayHour % 10;
                int minuteTens = minute / 10 % 10;
                int minuteOnes = minute % 10;
                h82 rowRange = kotlin.ranges.RangesKt.until(0, 7);
                ArrayList rowList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(rowRange, 10));
                Iterator iterator = rowRange.iterator();
                while (((i82) iterator).j) {
                    int row = ((z72) iterator).nextInt();
                    List glyphs = ClockDigits.GLYPHS;
                    String hourTensText;
                    if (hourTens == 0) {
                        // Six blanks stand in for a glyph plus its gap column, so a one-digit hour
                        // keeps the row at 25 characters.
                        hourTensText = "      ";
                    } else {
                        hourTensText = ((List) glyphs.get(hourTens)).get(row) + "0";
                    }
                    Object hourOnesRow = ((List) glyphs.get(hourOnes)).get(row);
                    // the colon column is lit ('2') on rows 2 and 4, blank ('0') elsewhere
                    int separator = row != 2 && row != 4 ? 48 : 50;
                    Object minuteTensRow = ((List) glyphs.get(minuteTens)).get(row);
                    Object minuteOnesRow = ((List) glyphs.get(minuteOnes)).get(row);
                    // Layout is tens+gap(6), ones(5), '0', separator, '0', tens(5), '0', ones(5),
                    // for 25 columns in total.
                    rowList.add(new StringBuilder(hourTensText).append(hourOnesRow).append("0").append((char) separator).append("0").append(minuteTensRow)
                            .append("0").append(minuteOnesRow).toString());
                }
                composerImpl.updateRememberedValue(rowList);
                cachedRows = rowList;
            }
            List rowStrings = (List) cachedRows;
            long gridColor = oa0.b(activeColor, 0.12F);
            bu brushCompanion = cu.Companion;
            Float startStop = 0.0F;
            oa0.Companion.getClass();
            long baseColor = oa0.b;
            long startValue = oa0.b(baseColor, 0.5F);
            oa0 startColor = new oa0(startValue);
            zi3 start = new zi3(startStop, startColor);
            Float middleStop = 0.65F;
            long middleValue = oa0.b(baseColor, 0.22F);
            oa0 middleColor = new oa0(middleValue);
            zi3 middle = new zi3(middleStop, middleColor);
            Float endStop = 1.0F;
            long endValue = oa0.f;
            oa0 endColor = new oa0(endValue);
            zi3[] stops = {start, middle, new zi3(endStop, endColor)};
            rb3.Companion.getClass();
            dd5.Companion.getClass();
            brushCompanion.getClass();
            ArrayList colors = new ArrayList<>(3);
            for (int index = 0; index < 3; index++) {
                oa0 color = (oa0) stops[index].i;
                long colorValue = color.a;
                colors.add(color);
            }
            ArrayList positions = new ArrayList<>(3);
            for (int index = 0; index < 3; index++) {
                positions.add(Float.valueOf(((Number) stops[index].h).floatValue()));
            }
            Modifier backgroundModifier = nz.E(o06.I(currentModifier, new z24(colors, positions, Float.POSITIVE_INFINITY)), 2.0F * unitDp);
            l7.Companion.getClass();
            zv2 boxPolicy = ms.c(k7.b, false);
            Object ignoredNode = ComposerKt.getInvocation();
            long compoundKey = composerImpl.getCompositeKeyHashCode();
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            dn3 localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, backgroundModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdaters.update(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            NodeUpdaters.update(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashBoxed = keyHash;
            NodeUpdaters.update(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashBoxed);
            NodeUpdaters.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdaters.update(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            Modifier canvasModifier = ns4.i(Modifier.Companion, 25.0F * unitDp, 7.0F * unitDp);
            // The draw block is rebuilt when unitDp, the rows or any of the three colors change.
            // Otherwise the cached block is reused.
            boolean invalid = composerImpl.changed(unitDp) | composerImpl.changedInstance(rowStrings) | composerImpl.changed(activeColor) | composerImpl.changed(dimColor) | composerImpl.changed(gridColor);
            Object drawBlock = composerImpl.rememberedValue();
            draw: {
                if (!invalid) {
                    Composer.Companion.getClass();
                    if (drawBlock != empty) {
                        usedDim = dimColor;
                        usedUnit = unitDp;
                        usedActive = activeColor;
                        break draw;
                    }
                }
                // The values drawn with are recorded so the restart scope replays exactly them.
                drawBlock = new ClockDigitsDrawer(usedUnit = unitDp, rowStrings, usedActive = activeColor, usedDim = dimColor, gridColor);
                composerImpl.updateRememberedValue(drawBlock);
            }
            ea.a(canvasModifier, (Function1) drawBlock, composerImpl, 0);
            composerImpl.endNode();
        } else {
            // When skipped, the incoming unitDp and colors are handed to the restart scope
            // unchanged.
            composerImpl.skipToGroupEnd();
            usedUnit = unitDp;
            usedActive = activeColor;
            usedDim = dimColor;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The raw changed and defaultsMask go back into the restart, not the computed dirty
            // bits.
            scope.updateScope(new ClockDisplayRestarter(epochMillis, currentModifier, usedUnit, usedActive, usedDim, changed, defaultsMask));
        }
    }
}
