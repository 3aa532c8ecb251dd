package com.ibm.iss.iic.das.adapter.db.dynamic.write.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.db.dynamic.sql.AbstractDynamicSQLBase;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;
import com.ibm.iss.iic.das.props.AdapterPropertyItem;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractDynamicWriteSQLBase extends AbstractDynamicSQLBase {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

    /**
     * Class name for logging
     */
    private static final String CLASS_NAME = AbstractDynamicWriteSQLBase.class.getName();

    /**
     * Logger. Use the CLASS_NAME for logging.
     */
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    public AbstractDynamicWriteSQLBase(String originalSQL, IAdapterEndpoint adapterEndpoint) throws ServiceFault {
        super(originalSQL, adapterEndpoint);
    }

    /**
     * Check if this is the variable from a property whose name is a measurement.
     * 
     * @param v_name variable name
     * @return true if a measurement property has this value
     */
    @Override
    protected boolean isMeasurementVariable(String v_name) {

        String methodName = "isMeasurementVariable";
        if (logger.isLoggable(Level.FINE)) {

            logger.entering(CLASS_NAME, methodName);

            logger.fine(getFormatMessage("v_name: " + v_name));
        }

        boolean result = false;
        for (AdapterPropertyItem property : getAdapterProperties().values()) {
            if (!"Measurement".equalsIgnoreCase(property.getCategory())) {
                continue;
            }
            String propertyValue = property.getValue();
            if (propertyValue.equalsIgnoreCase(v_name)) {
                result = true;
                break;
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("valid: " + result));
            logger.exiting(CLASS_NAME, methodName);
        }

        return result;
    }

    /**
     * Get a formatted message
     * @param msg message details
     * @return formatted messages containing message details
     */
    private static String getFormatMessage(String msg) {
        String formatInfo = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD,
                "CDIAB150I", new String[] { msg });
        return formatInfo;
    }

}
