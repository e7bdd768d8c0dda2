/*
 * Holds the fully qualified annotation name that the platform-dependent filter in MemberFilter
 * checks for.
 */
package resolution

import kotlin.reflect.jvm.internal.impl.name.FqName

object PlatformDependentAnnotations {

    private val PLATFORM_DEPENDENT_FQ_NAME = FqName("kotlin.internal.PlatformDependent")

    val platformDependentFqName: FqName
        get() = PLATFORM_DEPENDENT_FQ_NAME

}
