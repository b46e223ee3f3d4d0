/*
 * Looks up a source by id and, for Xtream sources only, logs in with its stored credentials to
 * compare the account's active connections with its limit. A missing source, unparsable
 * credentials, failed login, or absent user info yields null.
 */
package unnamed

import tv.solvirio.core.network.xtream.XtreamCredentials

class ConnectionLimitCheck(
    private val sourceProvider: ProviderService,
    private val sourceId: Long,
) {
    // Returns the account's connection limit once the active connections have reached it, else null.
    suspend operator fun invoke(): Int? {
        val entity = sourceProvider.context.getSource(sourceId) ?: return null
        val source = entity.toModel()
        if (source.type != SourceType.XTREAM) return null
        val creds = XtreamCredentials.parse(
            source.url,
            source.username.orEmpty(),
            source.password.orEmpty(),
        ) ?: return null

        val auth = (sourceProvider.xtreamClient.authenticate(creds, source.userAgent) as? ImportSuccess)?.value
            ?: return null

        val userInfo = auth.userInfo ?: return null
        // A limit of zero or less counts as none. With max 2, active 2 returns 2 and active 1
        // returns null.
        val max = userInfo.maxConnections?.takeIf { it > 0 } ?: return null
        val active = userInfo.activeConnections ?: return null
        return if (active >= max) max else null
    }
}
