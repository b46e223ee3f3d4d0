/*
 * Acts as one lazy factory for many unrelated values, chosen by the type code given at
 * construction: invoke switches on it and returns a default, a serializer, a built format or
 * descriptor, a service list, or throws when a required provider is absent. Codes 0, 22 and 25
 * yield null, while 2, 4 and 26 always throw. Some cases reuse other codes, such as 17 building a
 * LazyFactory around type 11.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.serialization.descriptors.SerialDescriptor;

import tv.solvirio.core.remote.RemoteForm;
import tv.solvirio.player.navigation.Movies;
import tv.solvirio.player.navigation.ParentalControls;
import tv.solvirio.player.navigation.PlaybackSettings;
import tv.solvirio.player.navigation.PlaylistSettings;
import tv.solvirio.player.navigation.Recordings;
import tv.solvirio.player.navigation.Search;
import tv.solvirio.player.navigation.Series;

public final class FactoryAction implements Action {
    /**
     * Fixed per instance; any code outside 0 to 28 falls to the default branch, which yields an
     * empty decoder list.
     */
    public final int type;

    public FactoryAction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        // Loop counter used only by case 17.
        int i = 0;
        switch (this.type) {
            case 0:
                return null;
            case 1:
                Config variantLocal = VariantLocals.localVariant;
                return Variant.DEFAULT;
            case 2:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 3:
                TimeFormat.Companion.getClass();
                // Builds an hour, colon, minute format with zero padding on both fields, then adds
                // alternative parsing branches from two indexed lambdas before freezing the
                // builder into a TimeFormat.
                TimeFormatBuilder builder = new TimeFormatBuilder(new AppendableStructure(0));
                PaddingMode padding = PaddingMode.ZERO;
                builder.appendStructure(new BasicStructure(new HourDirective(padding)));
                AnimationSpecs.appendChar(builder, ':');
                builder.appendStructure(new BasicStructure(new MinuteDirective(padding)));
                AnimationSpecs.alternativeParsing(builder, new BuilderAction[]{new IndexedLambda(17)}, new IndexedLambda(18));
                return new TimeFormat(FlowHelper.build(builder));
            case 4:
                throw new IllegalStateException("No MetroViewModelFactory registered");
            case 5:
                // Builds a class descriptor with no type parameters and one int element named
                // months; the element count is taken from the builder's names, so it is 1 here.
                SerialDescriptor[] descriptors = new SerialDescriptor[0];
                if (!StringUtils.isBlank("kotlinx.datetime.MonthBased")) {
                    DescriptorBuilder descriptorBuilder = new DescriptorBuilder("kotlinx.datetime.MonthBased");
                    IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
                    descriptorBuilder.element("months", IntValueSerializer.DESCRIPTOR, false);
                    result = new ClassDescriptor("kotlinx.datetime.MonthBased", StructureKinds.CLASS, descriptorBuilder.elementNames.size(), ArrayUtils.toList(descriptors), descriptorBuilder);
                } else {
                    Checks.illegalArgument("Blank serial names are prohibited");
                }
                return result;
            case 6:
                return Movies.createSerializer();
            case 7:
                return new EmptyState();
            case 8:
                // Produces a view-model factory whose single initializer, lambda 24, is registered
                // for ScreenViewModel.
                InitializerFactoryBuilder factoryBuilder = new InitializerFactoryBuilder(1);
                IndexedLambda initializer = new IndexedLambda(24);
                factoryBuilder.addInitializer(ClassRefs.kotlinClass(ScreenViewModel.class), initializer);
                return factoryBuilder.build();
            case 9:
                return NoOpListener.INSTANCE;
            case 10:
                return EmptyRegistry.INSTANCE;
            case 11:
                HttpNetworkClient networkClient = new HttpNetworkClient(new HttpClient());
                return new NetworkFetcherFactory(networkClient);
            case 12:
                return new StateStore();
            case 13:
                return ParentalControls.createSerializer();
            case 14:
                ScopeConfig scopeConfig = ScopeDefaults.DEFAULT_CONFIG;
                return ScopeValues.EMPTY;
            case 15:
                return PlaybackSettings.createSerializer();
            case 16:
                return PlaylistSettings.createSerializer();
            case 17:
                // Sorts the registered fetcher targets and emits one FactoryEntry per target, each
                // pairing a lazily created network fetcher factory (type 11) with the ImageRequest
                // class; the target itself only gets a null check.
                List sortedTargets = ListOps.sortedWith((List) ComponentServices.fetcherTargets.getValue(), new SortComparator(29));
                ArrayList arrayList = new ArrayList();
                int size = sortedTargets.size();
                while (i < size) {
                    ((FetcherServiceTarget) sortedTargets.get(i)).getClass();
                    LazyFactory factory = new LazyFactory(new FactoryAction(11));
                    KClassRef kClass = ClassRefs.kotlinClass(ImageRequest.class);
                    arrayList.add(new FactoryEntry(factory, kClass));
                    i++;
                }
                return arrayList;
            case 18:
                // An empty decoder target list yields an empty ArrayList; a non-empty one hands
                // off to ServiceErrors.fail after a null check on the first target.
                List sortedDecoders = ListOps.sortedWith((List) ComponentServices.decoderTargets.getValue(), new KindComparator(0));
                ArrayList arrayList2 = new ArrayList();
                if (sortedDecoders.size() <= 0) {
                    result = arrayList2;
                } else {
                    sortedDecoders.get(0).getClass();
                    ServiceErrors.fail();
                }
                return result;
            case 19:
                return Recordings.createSerializer();
            case 20:
                return RemoteForm.createSerializer();
            case 21:
                return new MapStore(new LinkedHashMap());
            case 22:
                return null;
            case 23:
                return new AnimationTarget(0);
            case 24:
                return Search.createSerializer();
            case 25:
                return null;
            case 26:
                throw new SerializationError("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
            case 27:
                return Series.createSerializer();
            case 28: {
                Iterator iterator;
                // Any failure while building the iterator is rethrown as ServiceConfigurationError
                // with the original as cause; the result is an unmodifiable copy holding one
                // FetcherServiceTarget.
                try {
                    iterator = Arrays.asList(new FetcherServiceTarget[]{new FetcherServiceTarget()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return ComposeUtilsKt.unmodifiableListCopy(SequenceOps.toList(SequenceOps.asSequence(iterator)));
            }
            default: {
                Iterator iterator;
                // Same shape as case 28 but over an empty DecoderServiceTarget array, so the list
                // returned is empty.
                try {
                    iterator = Arrays.asList(new DecoderServiceTarget[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return ComposeUtilsKt.unmodifiableListCopy(SequenceOps.toList(SequenceOps.asSequence(iterator)));
            }
        }
    }
}
