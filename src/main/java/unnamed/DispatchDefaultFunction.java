package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class DispatchDefaultFunction implements dr1 {

    public final er1 function;
    public final long value;
    public final Modifier modifier;
    public final StateViewModel target;
    public final int kind;

    public DispatchDefaultFunction(er1 function, long value, Modifier modifier, StateViewModel target, int i, int i2) {
        this.kind = i2;
        this.function = function;
        this.value = value;
        this.modifier = modifier;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        StateViewModel stateViewModel = this.target;
        er1 function = this.function;
        switch (i) {
            case 0: {
                dr1 content = (dr1) function;
                SeriesMovieState state = (SeriesMovieState) stateViewModel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AppUtils2.SeriesMovieToggle(content, this.value, modifier, state, composer, flags);
                return unit;
            }
            case 1: {
                Function1 callback = (Function1) function;
                MovieListState state = (MovieListState) stateViewModel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                MovieListComposables.MovieListToggle(callback, this.value, modifier, state, composer, flags);
                return unit;
            }
            default: {
                Function1 callback = (Function1) function;
                ToggleState state = (ToggleState) stateViewModel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SerializationUtil.Toggle(callback, this.value, modifier, state, composer, flags);
                return unit;
            }
        }
    }
}
