/*
 * Intersects two or more types. A dynamic input is returned at once, and any error input yields a
 * new error type. Otherwise flexible inputs are reduced to their delegates, and when at least one
 * was flexible, a flexible type is rebuilt from two intersections. For [A, B] with both simple,
 * the result is just TypeIntersector's intersection of A and B.
 */
@file:JvmName("IntersectionTypes")

package typesystem

import types.ErrorUtils
import types.FlexibleType
import types.KotlinTypeFactory
import types.SimpleType
import types.UnwrappedType
import types.isDynamic
import types.isError

/**
 * An empty list throws IllegalStateException, while a single element is returned unchanged, even
 * if it is an error or dynamic type.
 */
fun intersect(types: List<UnwrappedType>): UnwrappedType = when (types.size) {
    0 -> error("Expected some types")
    1 -> types.single()
    else -> {
        var hasFlexibleTypes = false
        var hasErrorTypes = false
        val stableTypes = types.map {
            hasErrorTypes = hasErrorTypes || it.isError()
            when (it) {
                is SimpleType -> it
                is FlexibleType -> {
                    // Because map is inline, this returns from intersect itself, so a dynamic
                    // input wins even over an error type met earlier in the list.
                    if (it.isDynamic()) return it
                    hasFlexibleTypes = true
                    it.delegate
                }
            }
        }

        if (hasErrorTypes) {
            return ErrorUtils.createErrorType("Intersection of error types: $types")
        }

        val intersectedType = TypeIntersector.intersect(stableTypes)
        if (!hasFlexibleTypes) {
            return intersectedType
        }

        // The lower bound intersects the delegates; the upper intersects the upper bounds of the
        // inputs.
        val lower = intersectedType
        val upper = TypeIntersector.intersect(types.map {
            when (it) {
                is SimpleType -> it
                is FlexibleType -> it.upperBound
            }
        })
        return KotlinTypeFactory.flexibleType(lower, upper)
    }
}
