/*
 * Provides a stateless remote EJB for KPI instance execution. Each of its three execute overloads
 * logs at FINE and then hands the call to one static DefaultKpiInstanceExecutionService shared by
 * every bean instance. The first constructor call builds that delegate from a duplexing resolver
 * over the current and historic data acquisition server resolvers and the runtime metadata service
 * obtained from its factory. The execute overloads allow four of the five declared roles;
 * iicKPIDesigner is declared but not listed.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.ejb;

import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.DefaultKpiInstanceExecutionService;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.api.KpiInstanceExecutionService;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.current.DataAcquisitionServerCurrentKpiInputValueResolver;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.duplex.DuplexingKpiInputValueResolver;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.historic.DataAcquisitionServerHistoricKpiInputValueResolver;
import com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb.KpiRuntimeMetadataServiceEjbFactory;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.annotation.Resources;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;

/**
 * Declares a shareable topic connection factory and topic under the jms/ names, with container
 * authentication, for lookup in this component's environment.
 */
@Resources( {
@Resource(type = TopicConnectionFactory.class, name = "jms/executionEventTopicConnectionFactory", shareable = true, authenticationType = Resource.AuthenticationType.CONTAINER),
        @Resource(type = Topic.class, name = "jms/executionEventTopic", shareable = true, authenticationType = Resource.AuthenticationType.CONTAINER)
})
@Stateless
@DeclareRoles( { "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser" })
public class KpiInstanceExecutionServiceEjb implements KpiInstanceExecutionServiceRemote {

    /** Defines the copyright notice. */
    public static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of Example Corp\n\n"
            + "Example Corp Integrated Information Core PID 5724-Y59IB\n\n"
            + "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "Example Corp.\n\n"; //$NON-NLS-1$

    /** Message logger. */
    private static final Logger logger = Logger.getLogger(KpiInstanceExecutionServiceEjb.class.getCanonicalName(), KpiInstanceExecutionServicesEJBLogging.RESOURCE_BUNDLE);

    // Static, so one delegate is created and then reused by every pooled instance of the bean.
    private static KpiInstanceExecutionService service;

    /**
     * Constructs a new {@link KpiInstanceExecutionServiceEjb} object.
     */
    public KpiInstanceExecutionServiceEjb() {
        // Once the delegate exists, later bean constructions reuse it and create nothing.
        if (service != null) {
            return;
        }

        // The resolvers are passed in order: current values first, then historic values, then the
        // metadata service.
        service = new DefaultKpiInstanceExecutionService(new DuplexingKpiInputValueResolver(
                new DataAcquisitionServerCurrentKpiInputValueResolver(),
                new DataAcquisitionServerHistoricKpiInputValueResolver(),
                KpiRuntimeMetadataServiceEjbFactory.getService()
        ));
    }

    /**
     * 
     * @see com.ibm.frameworks.industrial.kpi.instance.execution.service.api.KpiInstanceExecutionService#execute(java.lang.String, boolean, java.util.Map)
     */
    @Override
    @RolesAllowed( { "iicsystemAdmin", "iicstudioAdmin", "iicKPIDeployer", "iicKPIUser" })
    public KpiInstanceExecutionResult execute(String instanceUri, boolean publish, Map<String, String> publishParameters) {
        // The publish parameters are not included in the log entry, only the URI and the publish
        // flag.
        logger.log(Level.FINE, KpiInstanceExecutionServicesEJBLogging.FINE_EXECUTING_INSTANCE, new Object[] { instanceUri, publish });
        // The delegate's result and any exception it throws are passed back to the caller
        // unchanged.
        return service.execute(instanceUri, publish, publishParameters);
    }

    /**
     * 
     * 
     * @see com.ibm.frameworks.industrial.kpi.instance.execution.service.api.KpiInstanceExecutionService#execute(java.lang.String, boolean)
     */
    @RolesAllowed( { "iicsystemAdmin", "iicstudioAdmin", "iicKPIDeployer", "iicKPIUser" })
    public KpiInstanceExecutionResult execute(String instanceUri, boolean publish) {
        // Same as the three-argument form, but with no publish parameters.
        logger.log(Level.FINE, KpiInstanceExecutionServicesEJBLogging.FINE_EXECUTING_INSTANCE, new Object[] { instanceUri, publish });
        return service.execute(instanceUri, publish);
    }

    /**
     * 
     * 
     * @see com.ibm.frameworks.industrial.kpi.instance.execution.service.api.KpiInstanceExecutionService#execute(java.lang.String)
     */
    @RolesAllowed( { "iicsystemAdmin", "iicstudioAdmin", "iicKPIDeployer", "iicKPIUser" })
    public KpiInstanceExecutionResult execute(String instanceUri) {
        // Logs only the URI; the publish choice is left to the delegate's one-argument execute.
        logger.log(Level.FINE, KpiInstanceExecutionServicesEJBLogging.FINE_EXECUTING_INSTANCE_URI, instanceUri);
        return service.execute(instanceUri);
    }

}
