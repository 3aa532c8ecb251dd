// Stand-in for the outside JSON library's com.ibm.json.JsonToJava: fills beans, arrays and collections of a given class from JSONObject/JSONArray values (bean properties through java.beans).
package com.ibm.json;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class JsonToJava {

    private JsonToJava() {
    }

    /**
     * Builds an instance of clazz from a parsed JSON value. Object entries are set through the
     * bean's writable properties of the same name (entries without one are ignored); a property of
     * a Map type receives the JSONObject itself. Failures surface as IllegalArgumentException.
     */
    public static Object deserialize(Object json, Class<?> clazz) {
        return convert(json, clazz);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object convert(Object json, Type type) {
        Class<?> c = rawClass(type);
        if (json == null) {
            if (!c.isPrimitive()) {
                return null;
            }
            return c == boolean.class ? Boolean.FALSE : c == char.class ? Character.valueOf('\0') : number(Long.valueOf(0), wrapper(c));
        }
        if (c.isPrimitive()) {
            c = wrapper(c);
        }
        if (c.isInstance(json) && !(json instanceof Collection && (c.isArray() || type instanceof ParameterizedType))) {
            return json;
        }
        if (c == String.class || c == Object.class) {
            return json instanceof Collection || json instanceof Map ? json : String.valueOf(json);
        }
        if (c == Character.class) {
            String s = String.valueOf(json);
            return s.isEmpty() ? null : Character.valueOf(s.charAt(0));
        }
        if (c == Boolean.class) {
            return Boolean.valueOf(String.valueOf(json));
        }
        if (Number.class.isAssignableFrom(c)) {
            return number(json, c);
        }
        if (c.isEnum()) {
            return Enum.valueOf((Class<Enum>) c, String.valueOf(json));
        }
        if (Date.class.isAssignableFrom(c) || Calendar.class.isAssignableFrom(c)) {
            long millis = ((Number) number(json, Long.class)).longValue();
            if (Date.class.isAssignableFrom(c)) {
                return new Date(millis);
            }
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(millis);
            return cal;
        }
        if (c.isArray()) {
            Collection<?> items = (Collection<?>) json;
            Type component = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType()
                    : c.getComponentType();
            Object array = Array.newInstance(c.getComponentType(), items.size());
            int i = 0;
            for (Object item : items) {
                Array.set(array, i++, convert(item, component));
            }
            return array;
        }
        if (Collection.class.isAssignableFrom(c)) {
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0]
                    : Object.class;
            Collection result = Set.class.isAssignableFrom(c) ? new HashSet() : new ArrayList();
            if (!c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                result = (Collection) instantiate(c);
            }
            for (Object item : (Collection<?>) json) {
                result.add(convert(item, element));
            }
            return result;
        }
        if (!(json instanceof Map)) {
            throw new IllegalArgumentException("Cannot map " + json.getClass().getName() + " to " + c.getName());
        }
        return bean((Map<?, ?>) json, c);
    }

    private static Object bean(Map<?, ?> json, Class<?> c) {
        Object bean = instantiate(c);
        PropertyDescriptor[] pds;
        try {
            pds = Introspector.getBeanInfo(c, Object.class).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e);
        }
        for (PropertyDescriptor pd : pds) {
            Method setter = pd.getWriteMethod();
            if (setter == null || !json.containsKey(pd.getName())) {
                continue;
            }
            Object value = convert(json.get(pd.getName()), setter.getGenericParameterTypes()[0]);
            try {
                setter.setAccessible(true);
                setter.invoke(bean, value);
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot set " + c.getName() + "." + pd.getName(), e);
            }
        }
        return bean;
    }

    private static Object instantiate(Class<?> c) {
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + c.getName(), e);
        }
    }

    private static Object number(Object json, Class<?> c) {
        BigDecimal d = json instanceof Number ? new BigDecimal(json.toString()) : new BigDecimal(String.valueOf(json).trim());
        if (c == Integer.class) {
            return Integer.valueOf(d.intValue());
        }
        if (c == Long.class) {
            return Long.valueOf(d.longValue());
        }
        if (c == Short.class) {
            return Short.valueOf(d.shortValue());
        }
        if (c == Byte.class) {
            return Byte.valueOf(d.byteValue());
        }
        if (c == Float.class) {
            return Float.valueOf(d.floatValue());
        }
        if (c == BigInteger.class) {
            return d.toBigInteger();
        }
        if (c == BigDecimal.class) {
            return d;
        }
        return Double.valueOf(d.doubleValue());
    }

    private static Class<?> wrapper(Class<?> c) {
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        return Object.class;
    }
}
