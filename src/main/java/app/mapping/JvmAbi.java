package app.mapping;

import ub.j0_2;

public final class JvmAbi {

    public static final qc.b_2 JVM_FIELD = new qc.b_2("kotlin.jvm.JvmField");
    public static final qc.a_2 REFLECTION_FACTORY_IMPL = qc.a_2.l(new qc.b_2("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"));

    /**
     * A name like "isEmpty" comes back unchanged. Any other name, "island" included, gets "get"
     * before ld.a_2.a of it.
     */
    public static String getterName(String propertyName) {
        if (isIsGetterName(propertyName)) return propertyName;
        return "get" + ld.a_2.a(propertyName);
    }

    /**
     * For a j0_2, the field from o0() is checked first. A null field or no match falls through to
     * the descriptor's own annotations.
     */
    public static boolean isAnnotatedWithJvmField(ub.b_2 descriptor) {
        if (descriptor instanceof j0_2) {
            vb.a_2 field = ((j0_2) descriptor).o0();

            if (field != null && field.getAnnotations().Y0(JVM_FIELD)) {
                return true;
            }
        }

        return descriptor.getAnnotations().Y0(JVM_FIELD);
    }

    public static boolean isGetterOfProperty(ub.m_2 descriptor) {
        return tc.d_2.x(descriptor) && tc.d_2.w(descriptor.b_6()) && !isSpecialFunction((ub.e_2) descriptor);
    }

    /**
     * This is looser than isIsGetterName: "island" and a bare "get" both pass here.
     */
    public static boolean isGetterName(String name) {
        return name.startsWith("get") || name.startsWith("is");
    }

    public static boolean isSetterName(String name) {
        return name.startsWith("set");
    }

    public static boolean isSpecialFunction(ub.e_2 descriptor) {
        return rb.d_2.b.b(descriptor);
    }

    /**
     * Fake overrides are rejected before any getter or field check.
     */
    public static boolean isVisibleJvmMember(j0_2 prop) {
        if (prop.g() == ub.b_2.a_2.FAKE_OVERRIDE) {
            return false;
        }

        if (isGetterOfProperty(prop.b_6())) {
            return true;
        }

        return tc.d_2.x(prop.b_6()) && isAnnotatedWithJvmField(prop);
    }

    public static String setterName(String name) {
        // "isEmpty" becomes "setEmpty" by dropping "is". Other names go through ld.a_2.a.
        String fieldName = isIsGetterName(name) ? name.substring(2) : ld.a_2.a(name);
        return "set" + fieldName;
    }

    /**
     * A bare "is" and the empty string are not is-getters. For example, "isEmpty" and "is_ok"
     * pass, while "island" fails.
     */
    public static boolean isIsGetterName(String name) {
        if (!name.startsWith("is")) {
            return false;
        } else if (name.length() == 2) {
            return false;
        } else {
            // "is" counts as a prefix only when the next character is not a lowercase letter
            char thirdChar = name.charAt(2);
            return 'a' > thirdChar || thirdChar > 'z';
        }
    }
}
