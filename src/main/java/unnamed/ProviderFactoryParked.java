package unnamed;

// The kinds of ProviderFactory.java whose types exist nowhere in the tree, with the constructor only kind 23 uses;
// out of the build (README). 0: RandomHolder/RandomSource (a random int from 65536); 4: ColorKt, SolidBrush (a Compose
// brush); 8: Timer2; 15: ComposeTheme, ChainBuilder (a Compose local's default); 20 to 22: kotlinx-datetime's
// DateTimeUnit serializers (KClassRef, ReflectionHelper, SealedSerializer…; their one caller, DaysSerializer, is a
// library copy); 23: the decoder budget, through CodecInfoQuery (out) and Failure2; 28: ResultKt.wrap, declared
// nowhere. Nothing built constructs these kinds.

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class ProviderFactoryParked {
    public int kind;

    /**
     * The query argument is not kept; this constructor always selects kind 23.
     */
    public ProviderFactoryParked(CodecInfoQuery query) {
        this.kind = 23;
    }

    public final Object invokeParked() {
        int i = this.kind;
        switch (i) {
            case 23:
                Object reported;
                try {
                    // Any failure here, including a null codec array rejected by getClass, ends up
                    // as a Failure2 and so counts as nothing reported.
                    MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
                    codecInfos.getClass();
                    Integer avcLimit = CodecInfoQuery.findHighestMatch(codecInfos, "video/avc");
                    reported = avcLimit;
                    Integer hevcLimit = CodecInfoQuery.findHighestMatch(codecInfos, "video/hevc");
                    // With no AVC match nothing is reported; with both matches the smaller one
                    // wins, e.g. avc 8, hevc 3 gives 3; with only AVC, its value is used.
                    if (avcLimit == null) {
                        reported = null;
                    } else if (hevcLimit != null) {
                        reported = Integer.valueOf(Math.min(avcLimit.intValue(), hevcLimit.intValue()));
                    }
                } catch (Throwable th) {
                    reported = new Failure2(th);
                }
                Integer num = (Integer) (reported instanceof Failure2 ? null : reported);
                // The budget stays within 1..4, and 2 is used when nothing was reported: avc 8
                // with no HEVC gives 4, and nothing gives 2.
                int intValue = CursorUtil.clamp(num != null ? num.intValue() : 2, 1, 4);
                AppLogger.log(LogLevel.INFO, "[player] " + ("decoder budget: " + intValue + " concurrent video (reported " + (num == null ? "nothing" : num) + ")"), null);
                return Integer.valueOf(intValue);
            case 28:
                return ResultKt.wrap(null);
            default:
                switch (i) {
                                case 0:
                                    RandomSource randomSource = RandomHolder.instance;
                                    // Result lies in [65536, 2147483647], since 2147418112 + 65536 =
                                    // 2147483648 and nextInt excludes its bound.
                                    return Integer.valueOf(RandomHolder.instance.get().nextInt(2147418112) + 65536);
                                case 4:
                                    long color = ColorKt.Color(1308617531);
                                    return new SolidBrush(color);
                                case 8:
                                    return new Timer2(Long.MIN_VALUE);
                                case 15:
                                    // This provider must never be reached; calling it always throws.
                                    ComposeTheme.fail("Unexpected call to default provider");
                                    throw new ChainBuilder();
                                case 20:
                                    KClassRef dateBasedClass = ReflectionHelper.getKClass(DateBasedUnit.class);
                                    // Subclass and serializer arrays are matched by position; keep both in
                                    // the same order.
                                    ChannelSource2[] dateBasedSubclasses = {ReflectionHelper.getKClass(DayBasedUnit.class), ReflectionHelper.getKClass(MonthBasedUnit.class)};
                                    KSerializer[] dateBasedSerializers = {DaysSerializer.INSTANCE, MonthBasedSerializer.INSTANCE};
                                    return new SealedSerializer("kotlinx.datetime.DateTimeUnit.DateBased", dateBasedClass, dateBasedSubclasses, dateBasedSerializers);
                                case 21:
                                    KClassRef unitClass = ReflectionHelper.getKClass(DateTimeUnitBase.class);
                                    ChannelSource2[] unitSubclasses = {ReflectionHelper.getKClass(DayBasedUnit.class), ReflectionHelper.getKClass(MonthBasedUnit.class), ReflectionHelper.getKClass(TimeBasedUnit.class)};
                                    KSerializer[] unitSerializers = {DaysSerializer.INSTANCE, MonthBasedSerializer.INSTANCE, TimeBasedSerializer.INSTANCE};
                                    return new SealedSerializer("kotlinx.datetime.DateTimeUnit", unitClass, unitSubclasses, unitSerializers);
                                case 22:
                                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                                    if (!StringUtilsKt.isBlank("kotlinx.datetime.DayBased")) {
                                        ClassDescriptorBuilder classDescriptorBuilder = new ClassDescriptorBuilder("kotlinx.datetime.DayBased");
                                        IntSerializer intSerializer = IntSerializer.INSTANCE;
                                        // One element, so size below is 1.
                                        classDescriptorBuilder.element("days", IntSerializer.descriptor, false);
                                        StructureKind structureKind = StructureKind.CLASS;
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
