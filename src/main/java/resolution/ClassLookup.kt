/*
 * Finds class descriptors by class id, lists the classes in a package, and tests whether a package
 * holds a named classifier.
 */
package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassLookup {
    fun findClass(classId: ClassId): ClassDescriptor?

    fun getClassesByPackage(fqName: FqName): Collection<ClassDescriptor>

    fun hasClassifierInPackage(fqName: FqName, name: Name): Boolean
}
