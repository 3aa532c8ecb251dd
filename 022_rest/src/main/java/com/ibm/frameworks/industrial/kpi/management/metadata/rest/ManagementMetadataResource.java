/*
 * Serves the KPI status at /metadata/status and picks a method by the media type the client
 * accepts. The vendor XML type returns the service's KpiStatus object for KpiStatusMarshaller to
 * write. application/json returns a KpiStatusJson copy for Jackson. Both methods fetch the status
 * from the EJB factory's service on every request. Any EJBException from the service reaches
 * EjbExceptionMapper.
 */
package com.ibm.frameworks.industrial.kpi.management.metadata.rest;

import com.ibm.frameworks.industrial.kpi.management.metadata.service.ejb.KpiManagementMetadataServiceEjbFactory;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiStatus;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiStatusJson;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

/**
 * KPI Management Metadata service, producing XML and JSON content
 */
@Path("/metadata")
public class ManagementMetadataResource {

	public static final String COPYRIGHT = "\n\n"
        + "Licensed Materials - Property of IBM\n\n" 
        + "IBM Integrated Information Core PID 5724-Y59IB\n\n" 
        + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
        + "US Government Users Restricted Rights - Use, duplication or\n" 
        + "disclosure restricted by GSA ADP Schedule Contract with\n" 
        + "IBM Corp.\n\n";
    
    /**
     * Obtain the KPI Status in XML format 
     */
    @GET
    @Path("/status")
    @Produces("application/vnd.ibm.iss.KpiMetadata-v1+xml")
    public KpiStatus status() {
        // The object is returned as is, because KpiStatusMarshaller's isWriteable accepts this
        // media type and produces the XML.
        KpiStatus status = KpiManagementMetadataServiceEjbFactory.getService().getStatus();
        return status;
    }

    /**
     * Obtain the KPI Status in JSON format
     */
    @GET
    @Path("/status")
    @Produces("application/json")
    public KpiStatusJson statusInJson() {
        KpiStatus status = KpiManagementMetadataServiceEjbFactory.getService().getStatus();
        // The copy in KpiStatusJson form is what the Jackson provider set up in RestServiceConfig
        // serializes.
        return KpiStatusJson.copyFrom(status);
    }
}
