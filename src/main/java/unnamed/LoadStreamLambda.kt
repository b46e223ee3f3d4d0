/*
 * Builds movie detail parameters, marking loading while the movie is still null and attaching
 * resume progress looked up by movie id and title.
 */
package unnamed

class LoadStreamLambda(
    private val viewModel: MovieDetailViewModel,
    private val movieId: Long,
    private val title: String
) {

    suspend operator fun invoke(
        movie: Movie?,
        isFavorite: Boolean
    ): Store2MovieDetailParams {

        val isMovieNull = movie == null

        val progress = viewModel.progressRepository.getProgress(movieId, title)

        return Store2MovieDetailParams(
            isLoading = isMovieNull,
            movie = movie,
            resumeProgress = progress,
            isFavorite = isFavorite
        )
    }
}
