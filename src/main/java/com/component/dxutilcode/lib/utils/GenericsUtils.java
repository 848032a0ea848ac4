/*
 * Recovers the type argument that a subclass fixes on its generic superclass. This is how an
 * anonymous ResponseCallback subclass can reveal its body type at run time.
 */
package com.component.dxutilcode.lib.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the first type argument that a class gives its generic superclass.
 */
public final class GenericsUtils {

    private GenericsUtils() {
    }

    /** The type argument, or null when the superclass is not generic. */
    public static Type getGenericType(Class<?> clazz) {
        if (clazz == null) return null;
        Type superType = clazz.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) return null;
        Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
        return args.length == 0 ? null : args[0];
    }

    /** The type argument as a class (its raw class when it is itself generic), or Object. */
    public static Class getGenericClass(Class<?> clazz) {
        Type type = getGenericType(clazz);
        if (type instanceof Class) return (Class) type;
        // For ResponseCallback<List<String>> the argument is List<String>, so the raw class List
        // is returned.
        if (type instanceof ParameterizedType) return (Class) ((ParameterizedType) type).getRawType();
        // A type variable, a wildcard or null lands here; for example, a class Foo<T> extending
        // ResponseCallback<T> yields Object.
        return Object.class;
    }

    public static Class a(Class<?> clazz) {
        return getGenericClass(clazz);
    }
}
