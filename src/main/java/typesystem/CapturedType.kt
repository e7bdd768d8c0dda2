/*
 * Implements a TypeConstructor around one TypeProjection that is never denotable and has no
 * parameters or declaration descriptor. Its built-ins come from the projected type, and its
 * supertypes may be supplied after construction.
 */
package typesystem

import builtins.KotlinBuiltIns
import descriptors.DeclarationDescriptor
import descriptors.TypeParameterDescriptor
import types.TypeConstructor
import types.TypeProjection
import types.UnwrappedType
import typeutil.builtIns

class CapturedType(
        private val projection: TypeProjection,
        private var supertypes: List<UnwrappedType>? = null
) : TypeConstructor {
    /**
     * Until setSupertypes runs, or when null was passed in, this reports an empty list rather than
     * null.
     */
    override fun getSupertypes(): List<UnwrappedType> = supertypes ?: emptyList()

    fun setSupertypes(supertypes: List<UnwrappedType>) {
        this.supertypes = supertypes
    }

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    override fun getDeclarationDescriptor(): DeclarationDescriptor? = null
    override fun getBuiltIns(): KotlinBuiltIns = projection.type.builtIns

    override fun isDenotable(): Boolean = false

    override fun toString() = "CapturedType($projection)"
}
