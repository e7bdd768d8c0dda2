package app.reflect

import lb.d_2
import ob.h0_2
import pc.g_2

/**
 * Builds a reflected function from the Kotlin metadata of this function object's class,
 * or returns null when the class carries no such metadata.
 */
fun <R> ua.d_2<out R>.readMetadata(): d_2<R>? {
    val annotation = this.javaClass.getAnnotation(Metadata::class.java) ?: return null
    // With empty data1 there is nothing to parse, so null is returned.
    val strings = annotation.data1.takeIf(Array<String>::isNotEmpty) ?: return null
    val (nameResolver, proto) = pc.j_2.j(strings, annotation.data2)
    val container = h0_2.d(
        this.javaClass, proto, nameResolver, nc.h_2(proto.h0()),
        g_2(annotation.metadataVersion, (annotation.extraInt and 8) != 0), bd.u_2::n
    ) ?: return null
    @Suppress("UNCHECKED_CAST")
    return ob.j_2(ob.a_2.d, container) as d_2<R>
}
