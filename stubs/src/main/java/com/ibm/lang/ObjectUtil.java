// Stand-in for the outside com.ibm.lang.ObjectUtil: equals/hashCode over the @HashCode fields a class declares (java.lang.reflect).
package com.ibm.lang;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectUtil {

    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<Class<?>, Field[]>();

    private ObjectUtil() {
    }

    /** True when other is a clazz and every @HashCode field declared in clazz is equal in both. */
    public static boolean isEqual(Class<?> clazz, Object self, Object other) {
        if (self == other) {
            return true;
        }
        if (self == null || other == null || !clazz.isInstance(self) || !clazz.isInstance(other)) {
            return false;
        }
        for (Field f : fields(clazz)) {
            if (!Arrays.deepEquals(new Object[] { get(f, self) }, new Object[] { get(f, other) })) {
                return false;
            }
        }
        return true;
    }

    /** Hash of the @HashCode fields declared in clazz. */
    public static int hashCode(Class<?> clazz, Object self) {
        List<Object> values = new ArrayList<Object>();
        for (Field f : fields(clazz)) {
            values.add(get(f, self));
        }
        return Arrays.deepHashCode(values.toArray());
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field[] fields(Class<?> clazz) {
        Field[] result = FIELDS.get(clazz);
        if (result == null) {
            List<Field> list = new ArrayList<Field>();
            for (Field f : clazz.getDeclaredFields()) {
                if (f.isAnnotationPresent(HashCode.class)) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            result = list.toArray(new Field[list.size()]);
            FIELDS.put(clazz, result);
        }
        return result;
    }
}
