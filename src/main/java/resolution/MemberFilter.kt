/*
 * Decides for each class and function descriptor pair whether the function passes. One
 * implementation drops functions that carry the platform-dependent annotation, and the other
 * passes every function.
 */
package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface MemberFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    // Rejects functions annotated with kotlin.internal.PlatformDependent.
    object PlatformDependentExcludingFilter : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean {
            // Negates hasAnnotation on the function's annotations; the class argument is not consulted.
            return !functionDescriptor.annotations
                    .hasAnnotation(PlatformDependentAnnotations.platformDependentFqName)
        }
    }

    /**
     * Always returns true, for callers that need a filter but want nothing excluded.
     */
    object AcceptAllFilter : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor) = true
    }
}
