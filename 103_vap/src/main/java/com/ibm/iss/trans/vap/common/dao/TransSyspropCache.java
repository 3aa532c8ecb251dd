package com.ibm.iss.trans.vap.common.dao;

import com.ibm.iss.icoc.model.jpa.SyspropPK;
import com.ibm.iss.icoc.model.jpa.cache.SyspropCache;

/**
 * The system properties of the vehicle-arrival services, read through the shared SyspropCache by
 * realm, subject and name.
 */
public class TransSyspropCache {

    private static TransSyspropCache singleton;

    protected TransSyspropCache() {
    }

    public static synchronized TransSyspropCache singleton() {
        if (singleton == null) {
            singleton = new TransSyspropCache();
        }
        return singleton;
    }

    /**
     * The value of the property read as the type of defaultValue, or defaultValue when there is no
     * such property or its value does not read as that type.
     */
    public Object getAsType(String realm, String subject, String name, Object defaultValue) {
        return SyspropCache.singleton().getAsType(new SyspropPK(realm, subject, name), defaultValue);
    }
}
