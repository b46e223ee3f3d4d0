package unnamed

/** An import that writes films and series with their category links (EntityCategoryBatcher): the DAO they go to. */
interface ImportPlaylistUseCase {
    val vodRepository: DatabaseHolder
}
