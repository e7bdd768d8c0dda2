/*
 * A Kotlin metadata BinaryVersion with a check against base 1.0.6. It also has a reader that
 * parses a count-prefixed list of ints from a stream.
 */
package version

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

class Version(vararg numbers: Int) : BinaryVersion(*numbers) {
    val isAtLeastBase: Boolean
        get() = isCompatibleTo(BASE)

    companion object {
        val BASE = Version(1, 0, 6)
        val EMPTY = Version()

        /**
         * Читает количество компонентов версии, а затем сами компоненты.
         */
        @Throws(IOException::class)
        fun read(stream: InputStream): Version {
            // The wrapper is not closed, so the caller's stream stays open.
            val dataStream = DataInputStream(stream)
            // A count of zero or less gives an empty range and therefore an empty Version.
            val numbersCount = dataStream.readInt()
            // Each component is a four-byte big-endian int. For example, count 3 followed by 1, 0,
            // 6 gives a version equal to BASE. A short stream throws EOFException.
            val numbers = (1..numbersCount).map { _ -> dataStream.readInt() }.toIntArray()
            return Version(*numbers)
        }
    }
}
