/*
 * Receives scheduled KPI execution messages over JMS and runs the KPI instance named in each one
 * through the injected execution service with publishing turned on. Every string message property
 * is passed on as a publish parameter, and a default scope of "Scheduled" is added when none is
 * given. Before each run the listener checks the shared ScheduledKpiExecutionListenerStatus. A
 * failure whose cause chain contains an RsmConfigurationException marks that status unavailable,
 * and while it stays unavailable later messages are only logged with the time and cause of that
 * failure. Other execution failures are logged and dropped, and no exception leaves onMessage.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.schedule.listener;

import com.ibm.frameworks.industrial.kpi.date.KpiDateFormatter;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.ejb.KpiInstanceExecutionServiceRemote;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.ejb.KpiInstanceExecutionServicesEJBLogging;
import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.RsmConfigurationException;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RunAs;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * The selector delivers only messages whose TaskCategory property equals the KPI category.
 * NOT_SUPPORTED runs onMessage without a container transaction. Running as iicsystemAdmin lets the
 * call to execute pass its RolesAllowed check.
 */
@MessageDriven(activationConfig = { @ActivationConfigProperty(propertyName = "messageSelector", propertyValue = "TaskCategory = 'com_ibm_frameworks_industrial_kpi'") })
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@DeclareRoles( { "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser" })
@RunAs("iicsystemAdmin")
public class ScheduledKpiExecutionListenerMdb implements MessageListener {

    /** Defines the copyright notice. */
    public static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of Example Corp\n\n"
            + "Example Corp Integrated Information Core PID 5724-Y59IB\n\n"
            + "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "Example Corp.\n\n"; //$NON-NLS-1$

    /** Message logger. */
    private static final Logger logger = Logger.getLogger(ScheduledKpiExecutionListenerMdb.class.getCanonicalName(), KpiInstanceExecutionServicesEJBLogging.RESOURCE_BUNDLE);

    // Injected by the container; only the three-argument execute overload is called from here.
    @EJB
    KpiInstanceExecutionServiceRemote executionService;

    /**
     * Constructs a new {@link ScheduledKpiExecutionListenerMdb} object.
     */
    public ScheduledKpiExecutionListenerMdb() {
    }

    @Override
    public void onMessage(Message message) {

        // A null message is logged and then ignored, because no instance URI can be read from it.
        if (message == null) {
            error(KpiInstanceExecutionServicesEJBLogging.SEVERE_NULL_MESSAGE);
            return;
        }

        // If reading the property throws, instanceUri stays null and also goes through the blank
        // check below, so both errors are logged.
        String instanceUri = null;
        try {
            instanceUri = message.getStringProperty("com_ibm_frameworks_industrial_kpi_instance_uri");
        } catch (JMSException e) {
            error(KpiInstanceExecutionServicesEJBLogging.SEVERE_INCOMING_JMS_EXCEPTION, e);
        }
        // A null or empty URI means there is nothing to execute.
        if (isBlank(instanceUri)) {
            error(KpiInstanceExecutionServicesEJBLogging.SEVERE_NO_INSTANCE_URI_SPECIFIED);
        } else {
            // Logs the URI together with the current time in the yyyyMMddHH:mm:ss.S pattern.
            logger.log(Level.FINE, KpiInstanceExecutionServicesEJBLogging.FINE_EXECUTING_INSTANCE_ON_SCEHDULE, new Object[] { instanceUri, new KpiDateFormatter("yyyyMMddHH:mm:ss.S").getCurrentDate() });
            // While the shared status is unavailable, the execution service is not called at all.
            if (ScheduledKpiExecutionListenerStatus.isOK()) {
                try {
                    // The second argument true asks the service to publish the result.
                    executionService.execute(instanceUri, true, getPublishParameters(message));
                } catch (Exception e) {
                    // The cause chain is searched because the service may wrap the
                    // RsmConfigurationException in other exceptions.
                    if (hasRsmConnectionCause(e)) {
                        handleRsmConnectionFailure(e);
                    } else {
                        logger.log(Level.SEVERE, KpiInstanceExecutionServicesEJBLogging.SEVERE_ERROR_EXECUTING_INSTANCE_ON_SCHEDULE, instanceUri);
                        logger.log(Level.SEVERE, KpiInstanceExecutionServicesEJBLogging.SEVERE_ERROR_EXECUTING_ON_SCHEDULE, e);
                    }
                }
            } else {
                // The message is not retried or kept, only logged with the earlier failure
                // details.
                handleDisconnected();
            }
        }
    }

    // Copies every property with a String name into the map, including TaskCategory and the
    // instance URI itself. A property whose value can't be read is skipped, and if the names can't
    // be read the map holds only the scope. For example, the properties TaskCategory and the
    // instance URI "x" give a three-entry map that adds scope=Scheduled.
    private Map<String, String> getPublishParameters(Message message) {
        Map<String, String> parameters = new HashMap<String, String>();
        Enumeration propertyNames = null;
        try {
            propertyNames = message.getPropertyNames();
        } catch (JMSException e) {
            // Do Nothing.
        }
        if (null != propertyNames) {
            while (propertyNames.hasMoreElements()) {
                Object key = propertyNames.nextElement();
                // The instanceof test alone already rejects null keys.
                if (null != key && key instanceof String) {
                    String name = (String) key;
                    try {
                        parameters.put(name, message.getStringProperty(name));
                    } catch (JMSException e) {
                        // Do Nothing.
                    }
                }
            }

        }
        // An empty scope value counts as unset and is overwritten with "Scheduled".
        if (!isScopeSet(parameters)) {
            parameters.put("com_ibm_frameworks_industrial_kpi_instance_execution_scope", "Scheduled");
        }
        return parameters;
    }

    // Returns false for a null map, a missing scope key, or a null or empty value.
    private boolean isScopeSet(Map<String, String> publishParameters) {
        if (null == publishParameters || !publishParameters.containsKey("com_ibm_frameworks_industrial_kpi_instance_execution_scope") || isBlank(publishParameters.get("com_ibm_frameworks_industrial_kpi_instance_execution_scope"))) {
            return false;
        }
        return true;
    }

    // A string made only of whitespace is not treated as blank.
    private boolean isBlank(String string) {
        return (null == string || string.isEmpty());
    }

    // Recurses through getCause until it finds an RsmConfigurationException or reaches the end of
    // the chain. For example, a RuntimeException wrapping an IllegalStateException that wraps an
    // RsmConfigurationException returns true on the third call.
    private boolean hasRsmConnectionCause(Throwable exception) {
        if (exception == null) {
            return false;
        }
        if ((exception instanceof RsmConfigurationException)) {
            return true;
        }
        if (exception.getCause() == null) {
            return false;
        }
        return hasRsmConnectionCause(exception.getCause());
    }

    // Because setUnavailable ignores calls while already unavailable, the recorded cause and time
    // stay those of the first failure.
    private void handleRsmConnectionFailure(Throwable cause) {
        ScheduledKpiExecutionListenerStatus.setUnavailable(cause.getMessage());
        error(KpiInstanceExecutionServicesEJBLogging.SEVERE_CONNECTING_TO_RSM_FAILED, cause);
    }

    // Converts the stored millisecond time to a Date and formats it with the same pattern used
    // when logging executions.
    private void handleDisconnected() {
        logger.log(Level.SEVERE, KpiInstanceExecutionServicesEJBLogging.SEVERE_PREVIOUS_CONNECTION_ERROR,
                new Object[] { new KpiDateFormatter("yyyyMMddHH:mm:ss.S").format(new Date(ScheduledKpiExecutionListenerStatus.getUnavailableTime().longValue())), ScheduledKpiExecutionListenerStatus.getUnavailableCause() });
    }

    /**
     * Handle the error by logging it together with its cause.
     * 
     * @param errorMessage
     *            the error message
     * @param e
     *            the cause of the error
     */
    private void error(String errorMessage, Throwable e) {
        // The message is logged once on its own and once with the throwable, so it appears twice.
        error(errorMessage);
        logger.log(Level.SEVERE, errorMessage, e);
    }

    /**
     * Handle the error by logging it.
     * 
     * @param errorMessage
     *            the error message
     */
    private void error(String errorMessage) {
        logger.severe(errorMessage);
    }

}
