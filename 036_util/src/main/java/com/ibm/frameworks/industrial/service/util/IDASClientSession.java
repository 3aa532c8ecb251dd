package com.ibm.frameworks.industrial.service.util;

import java.util.Set;

/**
 * The subscription ids are exposed as Long values.
 */
public interface IDASClientSession {

    /**
     * Use to retrieve the subscription Ids 
     * 
     * @return The set of subscription ids
     */
    public abstract Set<Long> getSubscriptionIds();

}
