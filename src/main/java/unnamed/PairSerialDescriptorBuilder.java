/*
 * Fills in a two-element serial descriptor whose element names depend on mode: 0 gives key and
 * value, any other mode gives first and second, each typed by the descriptor of the matching
 * serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class PairSerialDescriptorBuilder implements Function1 {
    public final int mode;
    public final KSerializer firstSerializer;
    public final KSerializer secondSerializer;

    public PairSerialDescriptorBuilder(KSerializer firstSerializer, KSerializer secondSerializer, int mode) {
        this.mode = mode;
        this.firstSerializer = firstSerializer;
        this.secondSerializer = secondSerializer;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        KSerializer second = this.secondSerializer;
        KSerializer first = this.firstSerializer;
        // The argument must be a ClassSerialDescriptorBuilder, or the cast throws
        // ClassCastException; both branches return Unit.
        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) argument;
        switch (this.mode) {
            case 0:
                builder.getClass();
                // Elements are added in order, so the first serializer gets index 0 and the second
                // index 1; neither has annotations and neither is optional.
                builder.element("key", first.getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("value", second.getDescriptor(), CollectionsKt.emptyList(), false);
                return unit;
            default:
                builder.getClass();
                builder.element("first", first.getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("second", second.getDescriptor(), CollectionsKt.emptyList(), false);
                return unit;
        }
    }
}
