package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import ob.v_2
import ob.x_2
import ub.e_2
import ub.f_2

/**
 * Return the class of this type.
 */
val KType.jvmErasure: KClass<*>
    get() =
        (this.classifier ?: throw x_2("Cannot calculate JVM erasure for type: $this")).erasureOf()

/**
 * Return the class that is used to represent values of this classifier at runtime.
 * For a type parameter this is the erasure of its first upper bound that is a class,
 * otherwise of its first upper bound, otherwise [Any].
 */
fun KClassifier.erasureOf(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter ->
        (upperBounds.firstOrNull {
            // A bound qualifies only if its classifier is an e_2 of kind neither INTERFACE nor
            // ANNOTATION_CLASS. Otherwise the first bound is used, and Any only when there are no
            // bounds.
            val classifier = (it as v_2).j().H0().n()
            classifier is e_2 && classifier.g() != f_2.INTERFACE && classifier.g() != f_2.ANNOTATION_CLASS
        } ?: upperBounds.firstOrNull())?.jvmErasure ?: Any::class
    else -> throw x_2("Cannot calculate JVM erasure for type: $this")
}
