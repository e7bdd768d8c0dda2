package resolution

import ub.ClassDescriptor
import ub.n0_2

interface MemberFilter {
    /**
     * Returning false drops the function.
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: n0_2): Boolean

    // Rejects functions annotated with kotlin.internal.PlatformDependent.
    object PlatformDependentExcludingFilter : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: n0_2): Boolean {
            // Negates Y0 on the function's annotations; the class argument is not consulted.
            return !functionDescriptor.annotations
                    .Y0(PlatformDependentAnnotations.platformDependentFqName)
        }
    }

    /**
     * Accepts every function, so nothing is excluded.
     */
    object AcceptAllFilter : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: n0_2) = true
    }
}
