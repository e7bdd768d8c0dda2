package app.reflect

import java.lang.reflect.Type
import kotlin.reflect.KType
import ob.v_2

/**
 * Returns the Java type that corresponds to this type.
 */
public val KType.javaType: Type
    get() = (this as v_2).f()
