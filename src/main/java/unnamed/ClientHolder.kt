package unnamed

import kotlinx.serialization.json.Json

/** The HTTP client and the JSON settings a fetcher needs. */
class ClientHolder(
    val client: HttpClient,
    val json: Json,
)
