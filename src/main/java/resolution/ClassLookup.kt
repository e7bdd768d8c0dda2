package resolution

import qc.FqName
import qc.Name
import ub.ClassDescriptor

interface ClassLookup {
    /**
     * Returns null when no class matches the given id.
     */
    fun findClass(classId: qc.a_2): ClassDescriptor?

    fun getClassesByPackage(fqName: FqName): Collection<ClassDescriptor>

    fun hasClassifierInPackage(fqName: FqName, name: Name): Boolean
}
