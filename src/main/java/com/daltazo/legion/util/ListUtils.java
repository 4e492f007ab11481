/*
 * Turns a list of beans into a list of maps by reflection. Each public no-argument getter, or
 * boolean is-method, becomes an entry under its property name, holding whatever the method returns
 * at the moment of the call.
 */
package com.daltazo.legion.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * List helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * One map per bean, keyed by property name as its public getters give it: getName() and
     * isExpert() become "name" and "expert" (getClass excepted). Null beans are skipped, a null
     * list gives an empty one. Suits SimpleAdapter's from keys.
     */
    public static <T> List<HashMap<String, Object>> beanListToListMap(List<T> beans) {
        List<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>();
        if (beans == null) {
            return result;
        }
        for (T bean : beans) {
            if (bean != null) {
                result.add(beanToMap(bean));
            }
        }
        return result;
    }

    private static HashMap<String, Object> beanToMap(Object bean) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // getMethods includes inherited public methods, so a subclass bean also carries its
        // parent's properties.
        for (Method method : bean.getClass().getMethods()) {
            String property = propertyName(method);
            if (property == null) {
                continue;
            }
            try {
                map.put(property, method.invoke(bean));
            } catch (Exception e) {
                // A getter that throws is logged and its property is left out, while the bean's
                // other entries are still added.
                Ln.e(e);
            }
        }
        return map;
    }

    private static String propertyName(Method method) {
        // Static, void, parameterized and Object-declared methods are rejected first, which is
        // what keeps getClass from becoming a "class" key.
        if (method.getParameterTypes().length != 0 || Modifier.isStatic(method.getModifiers())
                || method.getReturnType() == void.class || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        String rest;
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        // Only the first letter is lower-cased, e.g. getURL gives "uRL" and getId gives "id".
        return rest.substring(0, 1).toLowerCase(Locale.US) + rest.substring(1);
    }
}
