// Stand-in for the outside JSON library's com.ibm.json.JavaToJson: turns beans, arrays, collections and maps into JSONObject/JSONArray (bean properties through java.beans).
package com.ibm.json;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

public final class JavaToJson {

    private JavaToJson() {
    }

    /**
     * A bean or map becomes a JSONObject (one entry per readable bean property), an array or
     * collection a JSONArray; strings, numbers, booleans and null stay as they are, enums and
     * characters become strings, dates and calendars their milliseconds.
     */
    @SuppressWarnings("unchecked")
    public static Object serialize(Object object)
            throws IntrospectionException, IllegalAccessException, InvocationTargetException {
        if (object == null || object instanceof String || object instanceof Number || object instanceof Boolean) {
            return object;
        }
        if (object instanceof Character || object instanceof Enum) {
            return object instanceof Enum ? ((Enum<?>) object).name() : object.toString();
        }
        if (object instanceof Date) {
            return Long.valueOf(((Date) object).getTime());
        }
        if (object instanceof Calendar) {
            return Long.valueOf(((Calendar) object).getTimeInMillis());
        }
        if (object.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0, n = Array.getLength(object); i < n; i++) {
                array.add(serialize(Array.get(object, i)));
            }
            return array;
        }
        if (object instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) object) {
                array.add(serialize(item));
            }
            return array;
        }
        JSONObject json = new JSONObject();
        if (object instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) object).entrySet()) {
                json.put(String.valueOf(e.getKey()), serialize(e.getValue()));
            }
            return json;
        }
        for (PropertyDescriptor pd : Introspector.getBeanInfo(object.getClass(), Object.class).getPropertyDescriptors()) {
            Method getter = pd.getReadMethod();
            if (getter != null && getter.getParameterTypes().length == 0) {
                getter.setAccessible(true);
                json.put(pd.getName(), serialize(getter.invoke(object)));
            }
        }
        return json;
    }
}
