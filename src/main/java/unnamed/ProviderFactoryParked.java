/*
 * Returns a value chosen by the kind field. invokeParked reads kind once, handles 28 in an outer
 * switch and every other value in an inner one, and returns null for any kind without a case. Case
 * 15 always throws, and case 22 returns null when its serial name is blank.
 */
package unnamed;

// The kinds of ProviderFactory.java whose types exist nowhere in the tree; out of the build (README).
// 0: RandomHolder/RandomSource (a random int from 65536); 4: ColorKt, SolidBrush (a Compose brush); 8: Timer2; 15: ComposeTheme, ChainBuilder (a Compose local's default); 20 to 22: kotlinx-datetime's
// DateTimeUnit serializers (KClassRef, ReflectionHelper, SealedSerializer…; their one caller, DaysSerializer, is a
// library copy); 28: ResultKt.wrap, declared nowhere. Nothing built constructs these kinds.

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class ProviderFactoryParked {
    /**
     * Public and mutable; it has to be set before invokeParked, which reads it once per call.
     */
    public int kind;

    public final Object invokeParked() {
        int i = this.kind;
        switch (i) {
            case 28:
                return ResultKt.wrap(null);
            default:
                switch (i) {
                                case 0:
                                    RandomSource randomSource = RandomHolder.instance;
                                    // nextInt(2147418112) gives 0 to 2147418111; adding 65536
                                    // shifts that to 65536 through 2147483647, so the result is
                                    // never below 65536 and never overflows int.
                                    return Integer.valueOf(RandomHolder.instance.get().nextInt(2147418112) + 65536);
                                case 4:
                                    long color = ColorKt.Color(1308617531);
                                    return new SolidBrush(color);
                                case 8:
                                    return new Timer2(Long.MIN_VALUE);
                                case 15:
                                    // fail is called first, and the throw after it makes sure this
                                    // case never returns a value even if fail returns normally.
                                    ComposeTheme.fail("Unexpected call to default provider");
                                    throw new ChainBuilder();
                                case 20:
                                    KClassRef dateBasedClass = ReflectionHelper.getKClass(DateBasedUnit.class);
                                    // The subclass array and the serializer array are paired by
                                    // position, so DayBasedUnit goes with DaysSerializer and
                                    // MonthBasedUnit with MonthBasedSerializer; reordering one
                                    // array means reordering the other.
                                    ChannelSource2[] dateBasedSubclasses = {ReflectionHelper.getKClass(DayBasedUnit.class), ReflectionHelper.getKClass(MonthBasedUnit.class)};
                                    KSerializer[] dateBasedSerializers = {DaysSerializer.INSTANCE, MonthBasedSerializer.INSTANCE};
                                    return new SealedSerializer("kotlinx.datetime.DateTimeUnit.DateBased", dateBasedClass, dateBasedSubclasses, dateBasedSerializers);
                                case 21:
                                    KClassRef unitClass = ReflectionHelper.getKClass(DateTimeUnitBase.class);
                                    // Same pairing as case 20, with TimeBasedUnit and
                                    // TimeBasedSerializer added in third place.
                                    ChannelSource2[] unitSubclasses = {ReflectionHelper.getKClass(DayBasedUnit.class), ReflectionHelper.getKClass(MonthBasedUnit.class), ReflectionHelper.getKClass(TimeBasedUnit.class)};
                                    KSerializer[] unitSerializers = {DaysSerializer.INSTANCE, MonthBasedSerializer.INSTANCE, TimeBasedSerializer.INSTANCE};
                                    return new SealedSerializer("kotlinx.datetime.DateTimeUnit", unitClass, unitSubclasses, unitSerializers);
                                case 22:
                                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                                    // The serial name is checked for blankness first; this literal
                                    // is not blank, so the descriptor is built, and only a blank
                                    // name would reach the error log and the null return.
                                    if (!StringUtilsKt.isBlank("kotlinx.datetime.DayBased")) {
                                        ClassDescriptorBuilder classDescriptorBuilder = new ClassDescriptorBuilder("kotlinx.datetime.DayBased");
                                        IntSerializer intSerializer = IntSerializer.INSTANCE;
                                        classDescriptorBuilder.element("days", IntSerializer.descriptor, false);
                                        StructureKind structureKind = StructureKind.CLASS;
                                        // The element count comes from the builder's names, one
                                        // here after adding days, so the descriptor's size matches
                                        // what was declared.
                                        int size = classDescriptorBuilder.elementNames.size();
                                        return new PluginGeneratedSerialDescriptor("kotlinx.datetime.DayBased", structureKind, size, ArrayUtils.asList(typeParameters), classDescriptorBuilder);
                                    }
                                    Logger2.error("Blank serial names are prohibited");
                                    return null;
                }
        }
        return null;
    }
}
