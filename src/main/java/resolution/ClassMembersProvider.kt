package resolution

import fd.v_2
import qc.Name
import ub.ClassDescriptor
import ub.n0_2

/**
 * Supplies additional members for a class; [EmptyMembersProvider] supplies none.
 */
interface ClassMembersProvider {

    /**
     * Each lookup is made per class descriptor.
     */
    fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<ub.d_2>

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<v_2>


    /**
     * Unlike the other lookups, this one is also keyed by name.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<n0_2>

    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>


    /**
     * Stateless; every lookup returns an empty list regardless of the name or class passed.
     */
    object EmptyMembersProvider : ClassMembersProvider {
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor) =
                emptyList<n0_2>()

        override fun getConstructors(classDescriptor: ClassDescriptor) = emptyList<v_2>()

        override fun getNestedClasses(classDescriptor: ClassDescriptor) = emptyList<ub.d_2>()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor) = emptyList<Name>()
    }
}
