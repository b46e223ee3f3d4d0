/*
 * Single function-reference object, INSTANCE, whose invoke builds a PermitSegment from a numeric
 * id and the previous segment; it records arity 2, owner PermitSegments and the createSegment name
 * and JVM signature.
 */
package unnamed;

public final class SegmentCreator extends FunctionRef implements BiInvocable {
    public static final SegmentCreator INSTANCE = new SegmentCreator(2, PermitSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The id arrives boxed and is read through Number, so any Number subtype works; the
        // trailing constructor argument is always 0.
        long longValue = ((Number) obj).longValue();
        PermitSegment prev = (PermitSegment) obj2;
        int i = PermitSegments.segmentConstant;
        return new PermitSegment(longValue, prev, 0);
    }
}
