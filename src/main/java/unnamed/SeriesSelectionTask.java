/*
 * Either opens an episode of a series or delegates to SolviRioAppKt.resetSelection, picked by
 * state. The constructor used sets state: the ContentFunction5 one gives 0, the CoroutineState one
 * gives 1, and any nonzero state takes the delegating branch. The same Object slots hold episode
 * inputs in one case and state holders in the other, so each branch casts them back.
 */
package unnamed;

import tv.solvirio.player.navigation.SolviRioAppKt;

public final class SeriesSelectionTask implements Action {
   public final int state;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final FavoriteStateFlow detailsState;

   public SeriesSelectionTask(CoroutineState first, CoroutineState second, FavoriteStateFlow detailsState, FavoriteStateFlow third, FavoriteStateFlow fourth) {
      this.state = 1;
      this.first = first;
      this.second = second;
      this.detailsState = detailsState;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke() {
      int state = this.state;
      Object fourth = this.fourth;
      Object third = this.third;
      FavoriteStateFlow detailsState = this.detailsState;
      Object second = this.second;
      Object first = this.first;
      switch (state) {
         case 0: {
            ContentFunction5 onOpen = (ContentFunction5) first;
            Episode episode = (Episode) second;
            String seriesId = (String) third;
            WatchProgress progress = (WatchProgress) fourth;
            String id = episode.id;
            long position;
            // Only a resumable progress supplies a start position; a null or non-resumable one
            // starts the episode at 0.
            if (progress != null) {
               if (!progress.isResumable()) {
                  progress = null;
               }
               if (progress != null) {
                  position = progress.position;
               } else {
                  position = 0L;
               }
            } else {
               position = 0L;
            }
            Long boxedPosition = position;
            // The title joins the series title and the episode label with a middle dot, so a
            // series titled Show with the label E2 gives "Show · E2".
            String title = InlineHelpers.concat(((ContentDetails) detailsState.getValue()).getTitle(), " \u00b7 ", episode.getLabel());
            // Opened as SERIES with the series id, unlike the movie paths that pass null.
            onOpen.open(id, ContentType.SERIES, seriesId, boxedPosition, title);
            return UnitValue.INSTANCE;
         }
         default:
            return SolviRioAppKt.resetSelection((CoroutineState) first, (CoroutineState) second, detailsState, (FavoriteStateFlow) third, (FavoriteStateFlow) fourth);
      }
   }

   public SeriesSelectionTask(ContentFunction5 first, Episode second, String third, WatchProgress fourth, FavoriteStateFlow detailsState) {
      this.state = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.detailsState = detailsState;
   }
}
