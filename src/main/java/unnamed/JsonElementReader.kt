/*
 * Reads one element by peeking the next token without consuming it. Tokens 0 and 1 read a literal
 * with false or true, 6 recurses through the scope, 8 reads a sequence, and any other token fails.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

class JsonElementReader(
    private val owner: LazyJsonOwner,
) : suspend (RecursionScope, Unit) -> JsonElement {

    override suspend fun invoke(scope: RecursionScope, unit: Unit): JsonElement {
        val receiver = owner.tokens
        return when (receiver.peekToken().toInt()) {
            0 -> owner.readLiteral(false)
            1 -> owner.readLiteral(true)
            6 -> owner.readRecursive(scope)
            8 -> owner.readSequence()
            else -> receiver.fail("Can't begin reading element, unexpected token")
        }
    }
}
