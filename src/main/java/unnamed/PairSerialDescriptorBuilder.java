package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Describes a two-element structure whose first element always uses firstSerializer. Mode 0 names
 * the elements "key" and "value", the map-entry form. Every other mode names them "first" and
 * "second", the pair form.
 */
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
        DescriptorBuilder builder = (DescriptorBuilder) argument;
        switch (this.mode) {
            case 0:
                builder.getClass();
                DescriptorBuilder.element(builder, "key", first.getDescriptor(), 12);
                DescriptorBuilder.element(builder, "value", second.getDescriptor(), 12);
                // The unit value is the lambda's result. The builder is changed in place.
                return unit;
            default:
                builder.getClass();
                DescriptorBuilder.element(builder, "first", first.getDescriptor(), 12);
                DescriptorBuilder.element(builder, "second", second.getDescriptor(), 12);
                return unit;
        }
    }
}
