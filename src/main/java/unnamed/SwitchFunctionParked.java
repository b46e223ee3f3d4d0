/*
 * A single Object-to-Object function whose caseId chooses one of many small conversions. They
 * include offset pairs from a text range, constant results, a SwipeAnchorState from a two-element
 * list, frame-time updates on a resume host, ids read from a statement, chains of reader steps and
 * float conversions. Reader cases nest by building new SwitchFunction instances with other case
 * ids. The argument must have the type its case casts to, or the call fails with
 * ClassCastException.
 */
package unnamed;

// The cases of SwitchFunction.java whose types exist nowhere in the tree (R8-named library classes qq1, m95, qz0,
// mj5, jf3, qh, m51 and kotlinx-datetime/animation internals: TextEditState, SqliteStatement, ResumeHost, ByteReader,
// Token, FloatEquality, FloatOffset…); out of the build (README). Nothing in the first commit constructs them.

import java.util.List;

public abstract class SwitchFunctionParked {
    /**
     * Selects the branch invokeParked runs; a value with no case of its own falls to the default
     * branch.
     */
    public int caseId;

    public final Object invokeParked(Object arg) {
        switch (this.caseId) {
            // Cases 0 to 2 return null when the argument has no such offset. Otherwise the
            // distance to the range end goes on one side of the pair and zero on the other.
            // Example: end 10 and next offset 14 give (0, 4), while in case 1 end 10 and previous
            // offset 7 give (3, 0).
            case 0: {
                m95 it = (m95) arg;
                Number offset = it.nextOffset();
                // the low 32 bits of the packed range hold its end
                return offset != null ? new qz0(0, offset.intValue() - (int) (it.packedRange & 4294967295L)) : null;
            }
            case 1: {
                m95 it = (m95) arg;
                Number offset = it.previousOffset();
                return offset != null ? new qz0((int) (it.packedRange & 4294967295L) - offset.intValue(), 0) : null;
            }
            case 2: {
                m95 it = (m95) arg;
                Number offset = it.nextBoundaryOffset();
                return offset != null ? new qz0(0, offset.intValue() - (int) (it.packedRange & 4294967295L)) : null;
            }
            case 3: {
                int it = (int) ((Long) arg).longValue();
                return mj5.INSTANCE;
            }
            case 4: {
                int it = (int) ((Long) arg).longValue();
                return mj5.INSTANCE;
            }
            // The list holds the anchor as a Float at index 0 and a Boolean at index 1, where true
            // selects jf3.Vertical and false jf3.Horizontal.
            case 5: {
                List it = (List) arg;
                SwipeAnchorState.Companion.getClass();
                Object obj = it.get(1);
                return new SwipeAnchorState((((Boolean) obj).booleanValue() ? jf3.Vertical : jf3.Horizontal), ((Float) it.get(0)).floatValue());
            }
            case 6: {
                TextEditState it = (TextEditState) arg;
                return mj5.INSTANCE;
            }
            case 7: {
                SqliteStatement it = (SqliteStatement) arg;
                return Boolean.valueOf(it.isDone());
            }
            // Case 8 notifies the callback, then compares frameTime before and after it, and only
            // a change moves the pending update. If the deadline lies past the new time the host
            // restarts. Otherwise progress takes the new time and, with no target, result is
            // recomputed from the curve's value at 0 scaled by frameTime. With no pending update,
            // a nonzero time completes the host.
            case 8: {
                ResumeHost it = (ResumeHost) arg;
                long frameTime = it.frameTime;
                ActionCallbackHolder actionCallbackHolder = it.callback;
                if (actionCallbackHolder != null) {
                    actionCallbackHolder.onEvent(it, FileErrorFactory.ERROR_KIND, it.payload);
                }
                long frameTime2 = it.frameTime;
                if (frameTime != frameTime2) {
                    PendingUpdate pendingUpdate = it.pending;
                    if (pendingUpdate != null) {
                        if (pendingUpdate.deadline > frameTime2) {
                            it.restart();
                        } else {
                            pendingUpdate.progress = frameTime2;
                            if (pendingUpdate.target == null) {
                                pendingUpdate.result = DurationMapper.roundToLong((1.0d - pendingUpdate.curve.valueAt(0)) * it.frameTime);
                            }
                        }
                    } else if (frameTime2 != 0) {
                        it.complete();
                    }
                }
                return mj5.INSTANCE;
            }
            // Case 9 adds column 0 of each step as an int for as long as isDone returns true, then
            // passes the set to fallbackWhenEmpty.
            case 9: {
                SqliteStatement it = (SqliteStatement) arg;
                LinkedStringSet linkedStringSet = new LinkedStringSet();
                while (it.isDone()) {
                    linkedStringSet.add((int) it.getLong(0));
                }
                return AppUtilsKt.fallbackWhenEmpty(linkedStringSet);
            }
            // Cases 14 to 22 are reader steps that call one another. Cases 17 and 19 read segments
            // separated by Z with cases 20 and 21, case 20 reads segments with case 14, case 21
            // with case 22, and case 22 with case 15.
            case 14: {
                ByteReader it = (ByteReader) arg;

                MovieFetcher.readUntil(it, ':');

                LayoutUtils.sendZeroConstraintsC(it);

                return mj5.INSTANCE;
            }
            case 15: {
                ByteReader it = (ByteReader) arg;
                LayoutUtils.sendZeroConstraintsC(it);
                return mj5.INSTANCE;
            }
            case 16: {
                ByteReader it = (ByteReader) arg;
                FlowHelper.expect(it, "z");
                return mj5.INSTANCE;
            }
            case 17: {
                ByteReader it = (ByteReader) arg;
                MovieFetcher.forEachSegment(it, "Z", new SwitchFunction(20));
                return mj5.INSTANCE;
            }
            case 18: {
                ByteReader it = (ByteReader) arg;
                FlowHelper.expect(it, "z");
                return mj5.INSTANCE;
            }
            case 19: {
                ByteReader it = (ByteReader) arg;
                MovieFetcher.forEachSegment(it, "Z", new SwitchFunction(21));
                return mj5.INSTANCE;
            }
            case 20: {
                ByteReader it = (ByteReader) arg;

                LayoutUtils.sendZeroConstraintsA(it);
                MovieFetcher.readUntil(it, ':');
                LayoutUtils.sendZeroConstraintsB(it);
                MovieFetcher.forEachSegment(it, "", new SwitchFunction(14));
                return mj5.INSTANCE;

            }
            case 21: {
                ByteReader it = (ByteReader) arg;
                LayoutUtils.sendZeroConstraintsA(it);
                MovieFetcher.forEachSegment(it, "", new SwitchFunction(22));
                return mj5.INSTANCE;
            }
            case 22: {
                ByteReader it = (ByteReader) arg;
                LayoutUtils.sendZeroConstraintsB(it);
                MovieFetcher.forEachSegment(it, "", new SwitchFunction(15));
                return mj5.INSTANCE;
            }
            case 23: {
                Token it = (Token) arg;
                return mj5.INSTANCE;
            }
            // Cases 24 to 28 convert by value between Float, Integer, qh and FloatEquality.
            case 24: {
                float it = ((Float) arg).floatValue();
                return new qh(it);
            }
            case 25: {
                // An Integer is widened to float here, so values above 2^24 can lose precision.
                float it = ((Integer) arg).intValue();
                return new qh(it);
            }
            case 26: {
                float it = ((qh) arg).value;
                // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                return Integer.valueOf((int) it);
            }
            case 27: {
                float value = ((FloatEquality) arg).value;
                return new qh(value);
            }
            case 28: {
                float it = ((qh) arg).value;
                return new FloatEquality(it);
            }
            // Any other caseId, including 10 to 13, treats the argument as m51 and splits
            // packedValue: the high 32 bits are the width's float bits and the low 32 bits the
            // height's. Example: 0x3F80000040000000 gives width 1.0 and height 2.0.
            default: {
                m51 previous = (m51) arg;
                float width = Float.intBitsToFloat((int) (previous.packedValue >> 32));
                float height = Float.intBitsToFloat((int) (previous.packedValue & 4294967295L));
                return new FloatOffset(width, height);
            }

        }
    }
}
