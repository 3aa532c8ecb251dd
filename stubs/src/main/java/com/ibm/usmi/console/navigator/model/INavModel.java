// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): a model that the console's navigator registry keeps and asks for collections of nodes.
package com.ibm.usmi.console.navigator.model;

import java.util.List;

public interface INavModel {

    INavIdentifier getIdentifier();

    List<INavIdentifier> getCollectionIdentifiers(String datasourceId);

    /** The collection of the given id, built for the given parameters ("name=value" each). */
    INavCollection getCollection(String datasourceId, String collectionId, String[] parms) throws NavException;

    void destroy();
}
