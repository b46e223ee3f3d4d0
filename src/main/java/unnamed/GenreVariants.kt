package unnamed

object GenreVariants {
    /**
     * The genres of one title, read from its genre tag (or from its title when it has none) by
     * GenreClassifier; one row per genre. Country and language do not change the genres.
     */
    @JvmStatic
    fun buildVariantKeys(
        id: String,
        title: String,
        kind: ItemType,
        country: String?,
        language: String?,
        tag: String?,
    ): List<GenreVariant> {
        val text = tag?.takeIf { it.isNotBlank() } ?: title
        return GenreClassifier.classifyGenres(TextNormalizer.toSearchKey(text)).map { genre ->
            GenreVariant(id, kind.name, (genre as GenreSelector).name)
        }
    }
}
