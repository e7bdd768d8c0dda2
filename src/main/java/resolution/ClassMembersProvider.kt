/*
 * Declares per-class queries for nested classes, nested class names, constructors and functions of
 * a given name. Each query returns a collection rather than null, so callers can combine the
 * results directly.
 */
package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Supplies additional members for a class; [EmptyMembersProvider] supplies none.
 */
interface ClassMembersProvider {

    fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<ClassDescriptor>

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>


    /**
     * Takes the function name before the class descriptor, unlike the other three queries.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>

    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>


    /**
     * A stateless singleton whose four answers are empty lists, whatever the arguments.
     */
    object EmptyMembersProvider : ClassMembersProvider {
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor) =
                emptyList<SimpleFunctionDescriptor>()

        override fun getConstructors(classDescriptor: ClassDescriptor) = emptyList<ClassConstructorDescriptor>()

        override fun getNestedClasses(classDescriptor: ClassDescriptor) = emptyList<ClassDescriptor>()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor) = emptyList<Name>()
    }
}
