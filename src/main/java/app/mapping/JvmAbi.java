/*
 * Name and visibility rules for Kotlin properties seen from the JVM, working on descriptors and
 * names from Kotlin's reflection internals. getterName and setterName derive accessor names with
 * the help of isIsGetterName, which treats "is" as a prefix only before a non-lowercase character.
 * The descriptor checks build on each other. isVisibleJvmMember rejects fake overrides and accepts
 * properties whose owner passes isGetterOfProperty. Any other property passes only if it sits in a
 * companion object and isAnnotatedWithJvmField finds @JvmField on it.
 */
package app.mapping;

import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping;
import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMappingUtilsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt;

public final class JvmAbi {

    /**
     * The annotation name isAnnotatedWithJvmField looks for on both the backing field and the
     * descriptor.
     */
    public static final FqName JVM_FIELD = new FqName("kotlin.jvm.JvmField");
    public static final ClassId REFLECTION_FACTORY_IMPL = ClassId.topLevel(new FqName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"));

    /**
     * A name like "isEmpty" comes back unchanged. Any other name, "island" included, gets "get"
     * before CapitalizeDecapitalizeKt.capitalizeAsciiOnly of it.
     */
    public static String getterName(String propertyName) {
        if (isIsGetterName(propertyName)) return propertyName;
        return "get" + CapitalizeDecapitalizeKt.capitalizeAsciiOnly(propertyName);
    }

    /**
     * For a PropertyDescriptor, the field from getBackingField() is checked first. A null field or no match falls through to
     * the descriptor's own annotations.
     */
    public static boolean isAnnotatedWithJvmField(CallableMemberDescriptor descriptor) {
        if (descriptor instanceof PropertyDescriptor) {
            FieldDescriptor field = ((PropertyDescriptor) descriptor).getBackingField();

            if (field != null && field.getAnnotations().hasAnnotation(JVM_FIELD)) {
                return true;
            }
        }

        return descriptor.getAnnotations().hasAnnotation(JVM_FIELD);
    }

    /**
     * True for a companion object declared in a class or enum class that CompanionObjectMapping
     * does not treat as intrinsic. The cast runs only once the && chain has passed the companion
     * and owner checks.
     */
    public static boolean isGetterOfProperty(DeclarationDescriptor descriptor) {
        return DescriptorUtils.isCompanionObject(descriptor) && DescriptorUtils.isClassOrEnumClass(descriptor.getContainingDeclaration()) && !isSpecialFunction((ClassDescriptor) descriptor);
    }

    /**
     * A prefix-only test, looser than isIsGetterName: "island" and "getaway" both return true.
     */
    public static boolean isGetterName(String name) {
        return name.startsWith("get") || name.startsWith("is");
    }

    public static boolean isSetterName(String name) {
        return name.startsWith("set");
    }

    public static boolean isSpecialFunction(ClassDescriptor descriptor) {
        return CompanionObjectMappingUtilsKt.isMappedIntrinsicCompanionObject(CompanionObjectMapping.INSTANCE, descriptor);
    }

    public static boolean isVisibleJvmMember(PropertyDescriptor prop) {
        // Fake overrides are rejected before any owner check.
        if (prop.getKind() == CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
            return false;
        }

        if (isGetterOfProperty(prop.getContainingDeclaration())) {
            return true;
        }

        // Reached for owners that are not companions and for companions that failed
        // isGetterOfProperty; only the second group can return true, and only with @JvmField.
        return DescriptorUtils.isCompanionObject(prop.getContainingDeclaration()) && isAnnotatedWithJvmField(prop);
    }

    public static String setterName(String name) {
        // "isEmpty" becomes "setEmpty" by dropping "is". Other names go through CapitalizeDecapitalizeKt.capitalizeAsciiOnly.
        String fieldName = isIsGetterName(name) ? name.substring(2) : CapitalizeDecapitalizeKt.capitalizeAsciiOnly(name);
        return "set" + fieldName;
    }

    public static boolean isIsGetterName(String name) {
        if (!name.startsWith("is")) {
            return false;
        } else if (name.length() == 2) {
            return false;
        } else {
            // "is" counts as a prefix only when the next character is not a lowercase letter
            char thirdChar = name.charAt(2);
            // "isEmpty" gives 'E', outside 'a' to 'z', so true; "is2D" gives '2', also true;
            // "island" gives 'l', so false.
            return 'a' > thirdChar || thirdChar > 'z';
        }
    }
}
