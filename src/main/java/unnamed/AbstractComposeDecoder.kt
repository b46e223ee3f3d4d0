/*
 * Provides a base kotlinx.serialization decoder in which every primitive read, plain or per
 * element, goes through readUntypedValue and casts the result to the requested type. One instance
 * acts as both Decoder and CompositeDecoder, and beginStructure and decodeInline return it, so
 * nested values share one read position and must arrive in the order the deserializer asks for
 * them. Since decodeSequentially is false, subclasses must also supply element indices. A
 * companion helper builds a Compose border modifier.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import android.graphics.Bitmap
import android.text.TextPaint
import android.view.KeyEvent
import androidx.work.impl.WorkDatabase
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

@OptIn(ExperimentalSerializationApi::class)
abstract class AbstractComposeDecoder : Decoder, CompositeDecoder {
    /**
     * A value of another type, such as a boxed Int where a Boolean is asked for, makes the cast
     * throw ClassCastException rather than SerializationException.
     */
    override fun decodeBoolean(): Boolean = readUntypedValue() as Boolean

    /**
     * Returning -1 marks the size as unknown, so collection deserializers read elements through
     * decodeElementIndex until it reports the end.
     */
    override fun decodeCollectionSize(descriptor: SerialDescriptor): Int = -1

    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeByte(): Byte = readUntypedValue() as Byte

    /**
     * The per-element reads ignore descriptor and index and take the next untyped value, whichever
     * element is named.
     */
    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

    override fun decodeShort(): Short = readUntypedValue() as Short

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    override fun decodeFloat(): Float = readUntypedValue() as Float

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    override fun decodeDouble(): Double = readUntypedValue() as Double

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    /**
     * Returning this keeps no per-structure state, and endStructure does nothing, so any position
     * tracking belongs to the subclass.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T = deserializer.deserialize(this)

    override fun decodeChar(): Char = readUntypedValue() as Char

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    /**
     * The untyped value must be a boxed Int holding the entry's index in the enum descriptor.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = readUntypedValue() as Int

    override fun decodeInt(): Int = readUntypedValue() as Int

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    override fun decodeLong(): Long = readUntypedValue() as Long

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun decodeString(): String = readUntypedValue() as String

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    /**
     * Subclasses that do not override this fail on their first primitive read, and the message
     * names the runtime class.
     */
    open fun readUntypedValue(): Any {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    override fun decodeNotNullMark(): Boolean = true

    override fun decodeNull(): Nothing? = null

    override fun decodeSequentially(): Boolean = false

    /**
     * previousValue is dropped, so a repeated element replaces the earlier result instead of
     * merging into it.
     */
    override fun <T> decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T {
        return decodeSerializableValue(deserializer)
    }

    override fun <T : Any> decodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, previousValue: T?): T? {
        // Returns null only for a non-nullable deserializer whose not-null mark is false; with the
        // default mark of true, the value is always decoded.
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            return decodeNull()
        }
        return decodeSerializableValue(deserializer)
    }

    abstract fun findNextIndex(currentIndex: Int): Int

    abstract fun findPreviousIndex(currentIndex: Int): Int


    /**
     * Holds a Modifier helper unrelated to decoding; JvmStatic lets Java call it as a static
     * method on the class.
     */
    companion object {
        /** A [width] dp outline of [color] (0xAARRGGBB as a Compose colour value) along [shape] (ContentDialogs' card). */
        @JvmStatic
        fun applyShadow(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
            modifier.border(width.dp, Color(color.toULong()), shape)
    }
}
