package app.mapping;

import java.util.Set;

public interface ClassResolver {

    hc.g_2 resolveClass(qc.a_2 classId);

    hc.t_2 resolvePackage(qc.b_2 fqName);

    /**
     * Returned as a Set, so each name appears at most once.
     */
    Set<String> getClassNames(qc.b_2 packageFqName);
}
