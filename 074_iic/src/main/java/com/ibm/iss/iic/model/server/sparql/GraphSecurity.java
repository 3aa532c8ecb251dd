package com.ibm.iss.iic.model.server.sparql;

import java.util.ArrayList;
import java.util.List;

/**
 * The POJO class used to contain the security information
 * for a certain namespace.
 *
 */
public class GraphSecurity {

	public static final String COPYRIGHT = 
    	"\n\n" +
        "Licensed Materials - Property of IBM\n\n" +

        "IBM Integrated Information Core PID 5724-Y59\n\n" +

        "(C) Copyright IBM Corp. " +
        "2011" +
        ", All Rights Reserved\n\n" +

        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";
	private String graph = null;
	/**
	 * The getters return these lists themselves, so roles are added through getReadRoleList() and
	 * getWriteRoleList(); no setter exists. The query constructor compares the read roles against
	 * the caller's security groups.
	 */
	private List<String> readRoleList = new ArrayList<String>();
	private List<String> writeRoleList = new ArrayList<String>();
	
	/**
	 * Constructor
	 * 
	 * @param namespace
	 */
	public GraphSecurity(String namespace){
		this.graph = namespace;
	}

	/**
	 * Getter
	 * 
	 * @return
	 */
	public String getNamespace() {		
		// The namespace and the graph are one field, set by the constructor or by setGraph.
		return graph;
	}

	/**
	 * Setter
	 * 
	 * @param namespace
	 */
	public void setGraph(String namespace) {
		this.graph = namespace;
	}

	/**
	 * Getter
	 * 
	 * @return readRoleList
	 */
	public List<String> getReadRoleList() {
		return readRoleList;
	}

	/**
	 * Getter
	 * 
	 * @return writeRoleList
	 */
	public List<String> getWriteRoleList() {
		return writeRoleList;
	}
}
