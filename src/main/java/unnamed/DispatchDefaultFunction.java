/*
 * Two-argument function object whose kind chooses which toggle function it forwards to. It casts
 * its stored function and state to the types that function needs, and returns the shared mj5.a
 * value.
 */
package unnamed;

public final class DispatchDefaultFunction implements dr1 {

    public final er1 function;
    public final long value;
    public final tx2 modifier;
    public final StateViewModel target;
    public final int kind;

    public DispatchDefaultFunction(er1 function, long value, tx2 modifier, StateViewModel target, int i, int i2) {
        // Only i2 is kept, as the kind. The int i parameter is not stored.
        this.kind = i2;
        this.function = function;
        this.value = value;
        this.modifier = modifier;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        mj5 unit = mj5.a;
        StateViewModel stateViewModel = this.target;
        er1 function = this.function;
        switch (i) {
            // Kind 0 goes to SeriesMovieToggle with a dr1 content and a SeriesMovieState. Kind 1
            // goes to MovieListToggle with a MovieListState. Any other kind goes to Toggle with a
            // ToggleState.
            case 0: {
                dr1 content = (dr1) function;
                SeriesMovieState state = (SeriesMovieState) stateViewModel;
                sh0 composer = (sh0) obj;
                ((Integer) obj2).getClass();
                int flags = uv1.Y(1);
                AppUtils2.SeriesMovieToggle(content, this.value, modifier, state, composer, flags);
                return unit;
            }
            case 1: {
                qq1 callback = (qq1) function;
                MovieListState state = (MovieListState) stateViewModel;
                sh0 composer = (sh0) obj;
                ((Integer) obj2).getClass();
                int flags = uv1.Y(1);
                MovieListComposables.MovieListToggle(callback, this.value, modifier, state, composer, flags);
                return unit;
            }
            default: {
                qq1 callback = (qq1) function;
                ToggleState state = (ToggleState) stateViewModel;
                sh0 composer = (sh0) obj;
                ((Integer) obj2).getClass();
                int flags = uv1.Y(1);
                SerializationUtil.Toggle(callback, this.value, modifier, state, composer, flags);
                return unit;
            }
        }
    }
}
