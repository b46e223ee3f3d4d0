/*
 * Works as a three-argument suspend lambda that combines a HomeScope with the current ContentItem
 * into a HomeContent. invoke() creates a new instance holding the two arguments and runs
 * invokeSuspend on it right away. That builds the featured card from the item, or keeps the
 * scope's existing card when the item is null. It reuses the scope's rows and refresh flag and
 * picks a greeting from the local hour. Only variant 0 is handled; for any other variant, both
 * methods return null.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

public final class HomeContentBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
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
                // The third argument is the continuation. The new instance keeps the scope in L$0
                // and the item in L$1 for invokeSuspend.
                HomeContentBuilder homeContentBuilder = new HomeContentBuilder(0, (Continuation) obj3, (FlowViewModel) this.this$0);
                homeContentBuilder.L$0 = (HomeScope) obj;
                homeContentBuilder.L$1 = (ContentItem) obj2;
                return homeContentBuilder.invokeSuspend(Unit.INSTANCE);
            // The other variant (viewport hints by generation) stands in HomeContentBuilderParked.java.
            default:
                return null;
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
                ContentItem nowPlaying = (ContentItem) this.L$1;
                ResultKt.throwOnFailure(obj);
                HomeFeaturedItem nowPlayingCard;
                if (nowPlaying != null) {
                    String str = nowPlaying.title;
                    String str2 = nowPlaying.badge;
                    if (str == null) {
                        str = nowPlaying.title;
                    }
                    Integer year = nowPlaying.year;
                    Number rating = nowPlaying.rating;
                    String genre = nowPlaying.badge;
                    // Builds the meta line from the badge, the year and the rating (shown with a
                    // star and one decimal). Nulls are dropped and duplicates are removed in
                    // first-seen order before joining with a spaced middle dot. Example: badge
                    // "HD", year 2020, rating 7.46 gives "HD  ·  2020  ·  ★ 7.5".
                    String joinToString$default = ListOps.joinToString(ListOps.toList(ListOps.toMutableSet(ArrayOps.filterNotNull(new String[]{str2, year != null ? String.valueOf(year.intValue()) : null, rating != null ? StringFormat.format("\u2605 %.1f", Float.valueOf(rating.floatValue())) : null, !Equality.areEqual(genre, str2) ? genre : null}))), "  \u00b7  ", null, null, null, 62);
                    String str3;
                    // A live item always gets "Watch live". Otherwise a progress above zero gives
                    // "Resume", and a null or zero progress gives "Play".
                    if (nowPlaying.isLive()) {
                        str3 = "Watch live";
                    } else {
                        Float f = nowPlaying.progress;
                        str3 = (f != null ? f.floatValue() : 0.0f) > 0.0f ? "Resume" : "Play";
                    }
                    // The artwork is the backdrop when present and falls back to the poster when
                    // the backdrop is null.
                    nowPlayingCard = new HomeFeaturedItem(nowPlaying, nowPlaying.backdropUrl != null ? nowPlaying.backdropUrl : nowPlaying.posterUrl, nowPlaying.logoUrl, nowPlaying.plot, joinToString$default, str3);
                } else {
                    nowPlayingCard = homeScope.nowPlayingCard;
                }
                List list = homeScope.rows;
                Instant.Companion companion = Instant.Companion;
                long now = CursorUtil.nowMillis();
                Instant timePoint = companion.fromEpochMilliseconds(now);
                int i2 = TimeZoneKt.toLocalDateTime(timePoint, TimeZone.Companion.currentSystemDefault()).getHour();
                // Greetings by local hour: 5 to 11 is morning, 12 to 17 afternoon, 18 to 22
                // evening, and 23 through 4 "Still up". Example: hour 17 fails the morning test,
                // then 12 <= 17 < 18 holds, giving "Good afternoon".
                String str4 = (5 > i2 || i2 >= 12) ? (12 > i2 || i2 >= 18) ? (18 > i2 || i2 >= 23) ? "Still up" : "Good evening" : "Good afternoon" : "Good morning";
                boolean z3 = homeScope.refreshing;
                return new HomeContent(false, nowPlayingCard, list, str4, z3);
            // The other variant stands in HomeContentBuilderParked.java.
            default:
                return null;
        }
    }
}
