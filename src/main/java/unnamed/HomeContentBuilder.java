package unnamed;

import java.util.List;

import kotlinx.datetime.TimeZone$Companion;

/**
 * One class serves two lambdas, chosen by variant. 0 builds HomeContent from a HomeScope and a
 * NowPlaying. Any other value picks one of two GenerationalViewportHints for a LoadType.
 */
public final class HomeContentBuilder extends SuspendLambda implements Function3 {
    public final int variant;
    public Object L$0;
    public Object L$1;
    public final Object this$0;

    public HomeContentBuilder(int i, Continuation continuation, Object obj) {
        super(3, continuation);
        this.variant = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // Each invoke makes a fresh instance, so L$0 and L$1 are never shared between
                // calls.
                HomeContentBuilder homeContentBuilder = new HomeContentBuilder(0, (Continuation) obj3, (FlowViewModel) this.this$0);
                homeContentBuilder.L$0 = (HomeScope) obj;
                homeContentBuilder.L$1 = (NowPlaying) obj2;
                return homeContentBuilder.invokeSuspend(Unit.INSTANCE);
            default:
                HomeContentBuilder homeContentBuilder2 = new HomeContentBuilder(1, (Continuation) obj3, (LoadType) this.this$0);
                homeContentBuilder2.L$0 = (GenerationalViewportHint) obj;
                homeContentBuilder2.L$1 = (GenerationalViewportHint) obj2;
                return homeContentBuilder2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        boolean z = false;
        Object obj2 = this.this$0;
        switch (i) {
            case 0:
                HomeScope homeScope = (HomeScope) this.L$0;
                NowPlaying nowPlaying = (NowPlaying) this.L$1;
                CoreKt.throwOnFailure(obj);
                NowPlayingCard nowPlayingCard;
                if (nowPlaying != null) {
                    String str = nowPlaying.displayName;
                    String str2 = nowPlaying.category;
                    // A missing displayName falls back to name.
                    if (str == null) {
                        str = nowPlaying.name;
                    }
                    Integer year = nowPlaying.year;
                    Number rating = nowPlaying.rating;
                    String genre = nowPlaying.genre;
                    // Builds the meta line from category, year, rating and genre. Genre is dropped
                    // when it equals category, nulls are filtered, and duplicates are removed by
                    // the set. Example: category "Movie", rating 7.46 and genre "Movie" give
                    // "Movie  ·  ★ 7.5".
                    String joinToString$default = ListOps.joinToString(ListOps.toList(ListOps.toMutableSet(ArrayOps.filterNotNull(new String[]{str2, year != null ? String.valueOf(year.intValue()) : null, rating != null ? StringFormat.format("\u2605 %.1f", Float.valueOf(rating.floatValue())) : null, !Equality.areEqual(genre, str2) ? genre : null}))), "  \u00b7  ", null, null, null, 62);
                    String str3;
                    if (nowPlaying.isLive) {
                        str3 = "Watch live";
                    } else {
                        Float f = nowPlaying.progress;
                        // Null progress counts as 0 and shows "Play". Only progress strictly above
                        // 0 shows "Resume".
                        str3 = (f != null ? f.floatValue() : 0.0f) > 0.0f ? "Resume" : "Play";
                    }
                    nowPlayingCard = new NowPlayingCard(nowPlaying, str, nowPlaying.description, nowPlaying.imageUrl, joinToString$default, str3);
                } else {
                    // Without a now-playing item, the card already in the scope is kept.
                    nowPlayingCard = homeScope.nowPlayingCard;
                }
                List list = homeScope.rows;
                TimePointCompanion companion = TimePoint.Companion;
                long now = CursorUtil.nowMillis();
                TimePoint timePoint = companion.fromEpochMilliseconds(now);
                int i2 = UtilsKt.toLocalDateTime(timePoint, TimeZone$Companion.a()).value.getHour();
                // Local hours 5–11 give morning, 12–17 afternoon and 18–22 evening. Hour 23 and
                // hours 0–4 give "Still up".
                String str4 = (5 > i2 || i2 >= 12) ? (12 > i2 || i2 >= 18) ? (18 > i2 || i2 >= 23) ? "Still up" : "Good evening" : "Good afternoon" : "Good morning";
                boolean z3 = homeScope.refreshing;
                return new HomeContent(false, nowPlayingCard, list, str4, z3);
            default:
                CoreKt.throwOnFailure(obj);
                GenerationalViewportHint generationalViewportHint = (GenerationalViewportHint) this.L$0;
                GenerationalViewportHint generationalViewportHint2 = (GenerationalViewportHint) this.L$1;
                LoadType loadType = (LoadType) obj2;
                // A newer generation always wins and an older one never does. On equal
                // generations, shouldPrioritizeOver decides.
                if (generationalViewportHint2.generationId > generationalViewportHint.generationId) {
                    z = true;
                } else if (generationalViewportHint2.generationId >= generationalViewportHint.generationId) {
                    z = ViewportHints.shouldPrioritizeOver(generationalViewportHint2.hint, generationalViewportHint.hint, loadType);
                }
                return z ? generationalViewportHint2 : generationalViewportHint;
        }
    }
}
