/*
 * Draws the current time as a 12-hour digital clock built from 5x7 digit bitmaps, as a Compose
 * function. The epoch time is turned into local time, and the rows of characters for HH:MM are
 * built once and cached in composer slots. Both are rebuilt only when epochMillis changes. The
 * rows are drawn on a canvas 25 by 7 units in size, inside a box with a three-stop gradient
 * background. Sizes and colors come from the theme when defaults apply, and a restart block keeps
 * the values used for recomposition.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.datetime.TimeZone$Companion;

public abstract class ClockDigits {
    // 5x7 bitmaps of the digits 0-9, one string per row
    public static final List GLYPHS = kd4.L(new List[]{kd4.L(new String[]{"01110", "10001", "10011", "10101", "11001", "10001", "01110"}), kd4.L(new String[]{"00100", "01100", "00100", "00100", "00100", "00100", "01110"}), kd4.L(new String[]{"01110", "10001", "00001", "00010", "00100", "01000", "11111"}), kd4.L(new String[]{"11111", "00010", "00100", "00010", "00001", "10001", "01110"}), kd4.L(new String[]{"00010", "00110", "01010", "10010", "11111", "00010", "00010"}), kd4.L(new String[]{"11111", "10000", "11110", "00001", "00001", "10001", "01110"}), kd4.L(new String[]{"00110", "01000", "10000", "11110", "10001", "10001", "01110"}), kd4.L(new String[]{"11111", "00001", "00010", "00100", "01000", "01000", "01000"}), kd4.L(new String[]{"01110", "10001", "10001", "01110", "10001", "10001", "01110"}), kd4.L(new String[]{"01110", "10001", "10001", "01111", "00001", "00010", "01100"})});

    public static final void ClockDisplay(long epochMillis, tx2 modifier, float unitDp, long activeColor, long dimColor, sh0 composer, int changed, int defaultsMask) {
        bs1 composerImpl = (bs1) composer;
        composerImpl.e0(1814122349);
        // Each parameter gets a three-bit group in the dirty mask, starting at bit 1. epochMillis
        // writes 4 into its group when f reports a change, and 2 otherwise.
        int dirty = changed | (composerImpl.f(epochMillis) ? 4 : 2);
        int modifierDefaulted = defaultsMask & 2;
        int dirtyModifier;
        tx2 currentModifier;
        if (modifierDefaulted != 0) {
            dirtyModifier = dirty | 0x30;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirtyModifier = dirty | (composerImpl.g(modifier) ? 32 : 16);
        }
        // 0x2480 sets the low bit of the groups for unitDp, activeColor and dimColor, so those
        // three always look the same in the skip test below.
        int dirtyAll = dirtyModifier | 0x2480;
        float usedUnit;
        long usedActive;
        long usedDim;
        // Example: changed has bit 0 clear, epochMillis is unchanged (2) and modifier is unchanged
        // (16). Then dirtyAll & 0x2493 is 0x2492, which is 9362, so the second argument is false
        // and the else branch skips the body. In every other case the argument is true.
        if (composerImpl.U(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            composerImpl.Z();
            int dirtyDefaults;
            // When changed bit 0 is set and D is false, the values passed in are kept as they are.
            // Otherwise the theme supplies unitDp and both colors, and the default modifier is
            // used if its defaults bit is set.
            if ((changed & 1) != 0 && !composerImpl.D()) {
                composerImpl.X();
                // Clearing bits 7 to 15 drops the groups for the three theme-backed parameters,
                // leaving the epoch and modifier groups for the checks that follow.
                dirtyDefaults = dirtyAll & ~0xff80;
            } else {
                if (modifierDefaulted != 0) {
                    currentModifier = tx2.Companion;
                }
                pd3 ignoredDefaults = xh0.a;
                unitDp = ((Dimensions) composerImpl.k(ResponsiveTheme.smallStyle)).clockUnit;
                v71 colorsLocal = ResponsiveTheme.largeStyle;
                activeColor = ((ColorScheme) composerImpl.k(colorsLocal)).clockActive;
                dimColor = ((ColorScheme) composerImpl.k(colorsLocal)).clockDim;
                dirtyDefaults = dirtyAll & ~0xff80;
            }
            composerImpl.r();
            pd3 ignoredRead = xh0.a;
            int epochChanged = dirtyDefaults & 0xe;
            int timeInvalid = epochChanged == 4 ? 1 : 0;
            Object cachedTime = composerImpl.R();
            sm empty = qh0.b;
            time: {
                // The cached local time is reused unless epochMillis was marked changed or the
                // slot still holds the empty marker.
                if (timeInvalid == 0) {
                    sh0.Companion.getClass();
                    if (cachedTime != empty) {
                        break time;
                    }
                }
                p72.Companion.getClass();
                p72 instant = o72.a(epochMillis);
                vd5.Companion.getClass();
                // The epoch is converted to local time using the time zone from TimeZone's
                // companion.
                cachedTime = uv1.W(instant, TimeZone$Companion.a());
                composerImpl.m0(cachedTime);
            }
            tp2 localTime = (tp2) cachedTime;
            int rowsInvalid = epochChanged == 4 ? 1 : 0;
            Object cachedRows = composerImpl.R();
            rows: {
                // The row strings follow the same cache rule as the time, so both are refreshed
                // together when epochMillis changes.
                if (rowsInvalid == 0) {
                    sh0.Companion.getClass();
                    if (cachedRows != empty) {
                        break rows;
                    }
                }
                int hour = localTime.h.getHour();
                int minute = localTime.h.getMinute();
                int displayHour = 12;
                // Converts to 12-hour form: hours 0 and 12 both give 12, and 13 gives 1. For 00:07
                // the digits are 1, 2, 0 and 7.
                int hour12 = hour % 12;
                Integer nonZeroHour = hour12;
                if (hour12 == 0) {
                    nonZeroHour = null;
                }
                if (nonZeroHour != null) {
                    displayHour = nonZeroHour;
                }
                int hourTens = displayHour / 10;
                int hourOnes = displayHour % 10;
                // Minutes are always below 60, so the extra % 10 leaves the tens digit unchanged.
                int minuteTens = minute / 10 % 10;
                int minuteOnes = minute % 10;
                h82 rowRange = lv1.k0(0, 7);
                ArrayList rowList = new ArrayList<>(ha0.m0(rowRange, 10));
                Iterator iterator = rowRange.iterator();
                while (((i82) iterator).j) {
                    int row = ((z72) iterator).nextInt();
                    List glyphs = ClockDigits.GLYPHS;
                    String hourTensText;
                    // A single-digit hour shows six spaces in place of a glyph and its spacer, so
                    // every row keeps the same width. Example: 9:45 starts each row with blanks.
                    if (hourTens == 0) {
                        hourTensText = "      ";
                    } else {
                        hourTensText = ((List) glyphs.get(hourTens)).get(row) + "0";
                    }
                    Object hourOnesRow = ((List) glyphs.get(hourOnes)).get(row);
                    // the colon column is lit ('2') on rows 2 and 4, blank ('0') elsewhere
                    int separator = row != 2 && row != 4 ? 48 : 50;
                    Object minuteTensRow = ((List) glyphs.get(minuteTens)).get(row);
                    Object minuteOnesRow = ((List) glyphs.get(minuteOnes)).get(row);
                    // Each row is laid out as 6 + 5 + 1 + 1 + 1 + 5 + 1 + 5 = 25 characters: hour
                    // tens with spacer, hour ones, spacer, colon column, spacer, minute tens,
                    // spacer and minute ones. This matches the canvas width of 25 units.
                    rowList.add(new StringBuilder(hourTensText).append(hourOnesRow).append("0").append((char) separator).append("0").append(minuteTensRow)
                            .append("0").append(minuteOnesRow).toString());
                }
                composerImpl.m0(rowList);
                cachedRows = rowList;
            }
            List rowStrings = (List) cachedRows;
            long gridColor = oa0.b(activeColor, 0.12F);
            bu brushCompanion = cu.Companion;
            // Three gradient stops at 0, 0.65 and 1.0 use colors derived from oa0.b at factors 0.5
            // and 0.22, and oa0.f. They are then split into parallel color and position lists for
            // z24.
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
            tx2 backgroundModifier = nz.E(o06.I(currentModifier, new z24(colors, positions, Float.POSITIVE_INFINITY)), 2.0F * unitDp);
            l7.Companion.getClass();
            zv2 boxPolicy = ms.c(k7.b, false);
            pd3 ignoredNode = xh0.a;
            long compoundKey = composerImpl.T;
            // Folds the 64-bit compound key into an int by XORing its two halves. For example, a
            // key of 0x100000002 gives 3.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            dn3 localMap = composerImpl.m();
            tx2 materialized = fv0.L(composerImpl, backgroundModifier);
            jh0.Companion.getClass();
            si0 factory = ih0.b;
            composerImpl.g0();
            // On one branch of S the box node is created from factory; on the other it is reused
            // through p0. Either way, the policy, local map, key hash and modifier are then
            // written to the node.
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.p0();
            }
            lv1.d0(composerImpl, ih0.e, boxPolicy);
            lv1.d0(composerImpl, ih0.d, localMap);
            Integer keyHashBoxed = keyHash;
            lv1.d0(composerImpl, ih0.f, keyHashBoxed);
            lv1.a0(composerImpl, ih0.g);
            lv1.d0(composerImpl, ih0.c, materialized);
            tx2 canvasModifier = ns4.i(tx2.Companion, 25.0F * unitDp, 7.0F * unitDp);
            // The | operator is used instead of || so that every comparison call runs. The draw
            // block is rebuilt if the unit size, the rows or any of the three colors changed.
            boolean invalid = composerImpl.d(unitDp) | composerImpl.i(rowStrings) | composerImpl.f(activeColor) | composerImpl.f(dimColor) | composerImpl.f(gridColor);
            Object drawBlock = composerImpl.R();
            draw: {
                if (!invalid) {
                    sh0.Companion.getClass();
                    if (drawBlock != empty) {
                        usedDim = dimColor;
                        usedUnit = unitDp;
                        usedActive = activeColor;
                        break draw;
                    }
                }
                // The used values are assigned inside the argument list so that they match what
                // the new drawer captured.
                drawBlock = new ClockDigitsDrawer(usedUnit = unitDp, rowStrings, usedActive = activeColor, usedDim = dimColor, gridColor);
                composerImpl.m0(drawBlock);
            }
            ea.a(canvasModifier, (qq1) drawBlock, composerImpl, 0);
            composerImpl.q(true);
        } else {
            // The body is skipped, and the values passed in are recorded as used for the restart
            // block.
            composerImpl.X();
            usedUnit = unitDp;
            usedActive = activeColor;
            usedDim = dimColor;
        }
        e54 scope = composerImpl.u();
        // When u returns a scope, its d field gets a block that reruns ClockDisplay with the same
        // epoch and modifier, the resolved size and colors, and the original masks.
        if (scope != null) {
            scope.d = new ClockDisplayRestarter(epochMillis, currentModifier, usedUnit, usedActive, usedDim, changed, defaultsMask);
        }
    }
}
