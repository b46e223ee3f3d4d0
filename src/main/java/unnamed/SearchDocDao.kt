package unnamed

import tv.solvirio.core.database.entity.SearchDocEntity

/** The search DAO (SolviRioDatabase.searchDao): the FTS4 table search_docs. */
interface SearchDocDao {
    suspend fun insertAll(docs: List<SearchDocEntity>)

    suspend fun deleteByKind(kind: String)

    suspend fun deleteByType(type: String) = deleteByKind(type)

    suspend fun search(match: String, limit: Int): List<SearchDocEntity>
}
