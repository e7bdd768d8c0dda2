/*
 * Declares lookups from Kotlin reflection names to Java structures: a class by ClassId, a package
 * by FqName, and the class names a package holds.
 */
package app.mapping;

import java.util.Set;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;

public interface ClassResolver {

    JavaClass resolveClass(ClassId classId);

    JavaPackage resolvePackage(FqName fqName);

    Set<String> getClassNames(FqName packageFqName);
}
