/*
 * Serves adapter DA and HDA reads and writes against OPC UA nodes through WrapperClient objects.
 * Each request appends the configured DA or HDA suffix to the measurement id and fetches the
 * node's attribute array, which is cached per node id. It then makes the wrapper call by
 * reflection through invokeWrapperOperation. On listed reconnect status codes, that method retries
 * the current endpoint URL once and then tries the other '|'-separated URLs in ring order. Wrapper
 * results become AdapterReadResult objects whose quality is collapsed to 192 or 0. Any not-good
 * status becomes a fault carrying the message CDIAO100E. Failover position, record limit and
 * attribute cache are kept per instance, and an endpoint_url property must be set before any read,
 * write or connection test.
 */
package com.ibm.iss.iic.das.adapter.opc.endpoint;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.common.AdapterReadResult;
import com.ibm.iss.iic.das.adapter.common.AdapterTimestampFormat;
import com.ibm.iss.iic.das.adapter.common.IReadResult;
import com.ibm.iss.iic.das.adapter.common.WriteDataDto;
import com.ibm.iss.iic.das.adapter.ejb.AbstractAdapterEndpoint;
import com.ibm.iss.iic.das.adapter.test.ITestResult;
import com.ibm.iss.iic.das.adapter.test.TestResultFactory;
import com.ibm.iss.iic.das.adapter.util.HDAResultCollector;
import com.ibm.iss.iic.das.dto.GenericServiceFault;
import com.ibm.iss.iic.das.props.AdapterPropertyItem;
import com.ibm.iss.iic.opcua.model.application.WrapperClient;
import com.ibm.iss.iic.opcua.model.application.utils.MessageEncoder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.builtintypes.Variant;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.Attributes;
import org.seltevex.ua.core.HistoryData;
import org.seltevex.ua.core.HistoryReadDetails;
import org.seltevex.ua.core.HistoryReadResult;
import org.seltevex.ua.core.HistoryReadValueId;
import org.seltevex.ua.core.HistoryUpdateDetails;
import org.seltevex.ua.core.HistoryUpdateMode;
import org.seltevex.ua.core.HistoryUpdateResult;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.ReadProcessedDetails;
import org.seltevex.ua.core.ReadRawModifiedDetails;
import org.seltevex.ua.core.TimestampsToReturn;
import org.seltevex.ua.core.UpdateDataDetails;
import org.seltevex.ua.core.WriteValue;

/**
 * Instances come only from createInstance or clone, because the constructor is private; all
 * configuration arrives afterwards through setEndpointProperty.
 */
public class OPCAdapterEndpoint extends AbstractAdapterEndpoint {

    private static final String CLASS_NAME = OPCAdapterEndpoint.class.getName();

    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    /**
     * Raw endpoint_url property value, which may list several URLs joined by '|'.
     */
    private String endpoint_url;
    /**
     * Failover ring built from endpoint_url; it stays null until that property is set, and
     * getCurrentEndpointURL indexes it directly.
     */
    private String[] endpoint_url_list;
    /**
     * Index into endpoint_url_list of the URL the next wrapper call starts with;
     * getNextEndpointURL advances it with wrap-around, and it goes back to 0 only when every
     * failover URL has failed.
     */
    private int currentEndpoint;
    
    /**
     * The two prefixes never change node ids; they only fill the second parameter of the CDIAO100E
     * error message.
     */
    private String da_prefix;
    private String hda_prefix;
    /**
     * The suffixes are appended to measurement ids by getOPCNodeId and getHDANodeId; a null suffix
     * leaves the id unchanged.
     */
    private String da_suffix;
    private String hda_suffix;
    /**
     * Write credentials are stored only when non-empty, and a separate write property map is built
     * only when both are present.
     */
    private String write_username;
    private String write_password;
    /**
     * Passed to the container on every client request; default 1, also used when the property is
     * not a valid integer.
     */
    private int max_sessions = 1;
    
    /**
     * Node id to attribute array, filled by getDataType after a DA read; created lazily by
     * cacheDataType and never cleared by this class.
     */
    private Map<String, DataValue[]> dataTypeNodeIdCache;
    /**
     * Holds every non-null property pair as received, and its endpoint_url entry is overwritten
     * with the URL of each client request.
     */
    private Map<String, String> opcProperties;
    /**
     * Null until the first write; from then on it is either a snapshot copy of opcProperties plus
     * username and password, or the very same map object as opcProperties.
     */
    private Map<String, String> opcProperties4Write; // Separate properties when write username/password are provided
    /**
     * Wrapper clients are obtained from, reset in, and returned to this container.
     */
    private WrapperClientContainer wrapperClientContainer;
    /**
     * Negative means "not yet determined"; the first raw historical read sets it to the configured
     * maximum, or to the server-reported limit when that is positive.
     */
    private int opc_server_max_hda_records = -1;
    
    /**
     * Starts with an empty property map and failover index 0; the URL list stays null until
     * endpoint_url is set.
     */
    private OPCAdapterEndpoint(String serverId, String adapterId) {
        super(serverId, adapterId);

        // Property object
        opcProperties = new Hashtable<String, String>();
        
        // reset fail over start point
        resetFailOverStartPoint();
        
        // Each new endpoint owns a separate container, so clients are not shared across endpoints
        // created here.
        wrapperClientContainer = new WrapperClientContainer();

    }

    /**
     * Public factory wrapping the private constructor, with FINE entry and exit tracing.
     */
    public static OPCAdapterEndpoint createInstance(String serverId, String adapterId) {

        final String methodName = "OPCAdapterEndpoint";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine(getFormatMessage(methodName + ", serverId: " + serverId + ", adapterId: " + adapterId));
        }

        OPCAdapterEndpoint instance = new OPCAdapterEndpoint(serverId, adapterId);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return instance;
    }
    
    /**
     * Returns super.clone with a freshly created container, so the copy obtains its own wrapper
     * clients. All other fields are whatever super.clone yields.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {

        final String methodName = "clone";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        // Create another endpoint as a clone use the same server and adapter id
        OPCAdapterEndpoint newInstance = (OPCAdapterEndpoint) super.clone();
        // Make sure the clone gets its own wrapper client container
        newInstance.wrapperClientContainer = new WrapperClientContainer();

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return newInstance;
    }
    
    /**
     * Stores every pair whose name and value are both non-null under the name as given, even names
     * not recognised below; recognised names are matched case-insensitively and also set a field.
     * A pair with a null name or value is ignored completely.
     */
    public void setEndpointProperty(AdapterPropertyItem propertyItem) {
        final String methodName = "setAdapterProperty";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        // Get property
        String name = propertyItem.getName();
        String value = propertyItem.getValue();

        if (name != null && value != null) {

            // Add property to the map
            opcProperties.put(name, value);

            // Each endpoint_url value rebuilds the failover ring; for example "urlA|urlB" gives
            // two entries, index 0 being urlA.
            if ("endpoint_url".equalsIgnoreCase(name)) {
                endpoint_url = value;
                createEndpointFailoverList(endpoint_url);
            } else if ("da_prefix".equalsIgnoreCase(name)) {
                da_prefix = value;
            } else if ("hda_prefix".equalsIgnoreCase(name)) {
                hda_prefix = value;
            } else if ("write_username".equalsIgnoreCase(name)) {
                // An empty username or password keeps the earlier value, or null, so blank
                // credentials cannot clear stored ones.
                if (value.length() > 0) {
                    write_username = value;
                }
            } else if ("write_password".equalsIgnoreCase(name)) {
                if (value.length() > 0) {
                    write_password = value;
                }
            } else if ("max_sessions".equalsIgnoreCase(name)) {
                // Non-numeric text such as "two" falls back to 1; zero or negative numbers are
                // accepted unchanged.
                try {
                    max_sessions = Integer.valueOf(value);
                } catch (NumberFormatException e) {
                    // Use the default
                    max_sessions = 1;
                }
            } else if ("da_suffix".equalsIgnoreCase(name)) {
                da_suffix = value;
            } else if ("hda_suffix".equalsIgnoreCase(name)) {
                hda_suffix = value;
            }

        }

    }
    
    private int getMaxSessions() {
        return max_sessions;
    }
    
    /**
     * Splits on a literal pipe (escaped because split takes a regular expression). A value without
     * a pipe gives a one-entry list, and trailing empty pieces are dropped by String.split, so
     * "a|b|" gives two entries.
     */
    private void createEndpointFailoverList(String endpoint_url) {
        final String methodName = "createEndpointFailoverList";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        // Create the endpoint fail over list
        endpoint_url_list = endpoint_url.split("\\|");
        if(logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Endpoint URL failovers total number: " + endpoint_url_list.length));
            for(int i = 0; i < endpoint_url_list.length; i++) {
                logger.fine(getFormatMessage("Endpoint URL failovers #" + i + ": " + endpoint_url_list[i]));
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
    }
    
    /**
     * Called from the constructor and after a failed failover round, so the next call starts again
     * at the first configured URL.
     */
    private void resetFailOverStartPoint() {
        final String methodName = "resetFailOverStartPoint";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        currentEndpoint = 0;

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

    }
    
    /**
     * Requires endpoint_url to have been set; it returns the URL that the last failover step, if
     * any, selected.
     */
    private String getCurrentEndpointURL() {
        return endpoint_url_list[currentEndpoint];
    }
    
    /**
     * Advances the shared index cyclically and returns the new URL. With three URLs and index 2 it
     * goes to index 0, so a later getCurrentEndpointURL returns that same URL.
     */
    private String getNextEndpointURL() {
        final String methodName = "getNextEndpointNum";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        currentEndpoint = currentEndpoint + 1;
        if(currentEndpoint >= endpoint_url_list.length) {
            currentEndpoint = 0;
        }
        String nextEndpointURL = endpoint_url_list[currentEndpoint];

        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Next endpoint number: " + currentEndpoint + ", url: " + nextEndpointURL));
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return nextEndpointURL;
    }

    /**
     * Used when a reconnect status is seen, before failover and before a connection test, so the
     * next request builds a fresh client.
     */
    private void resetWrapperClient() {
        getWrapperClientContainer().resetWrapperClients();
    }
    
    public WrapperClientContainer getWrapperClientContainer() {
        return wrapperClientContainer;
    }
    
    /**
     * Public because invokeWrapperOperation locates it with Class.getMethod, which finds public
     * methods only. It writes the requested URL into opcProperties first, so the container sees
     * the URL in use. When opcProperties4Write is the same map, that map changes too.
     */
    public WrapperClient getWrapperClient(String endpoint_url)
            throws ServiceFaultException, IOException, ServiceResultException, URISyntaxException {

        final String methodName = "getWrapperClient";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Endpoint URL: " + endpoint_url));
        }
        
        /* 
         * The endpoint_url may already exist in the properties, so overwrite any
         * previous value because the current value is required when the wrapper 
         * makes a connection.
         */
        opcProperties.put("endpoint_url", endpoint_url);
        
        // The container selects or creates the client from the URL, the property map and the
        // session limit.
        WrapperClient wrapperClient = getWrapperClientContainer().getWrapperClient(endpoint_url, opcProperties,
        		getMaxSessions());

        if (logger.isLoggable(Level.FINE)) {
        	logger.fine(getFormatMessage("Wrapper Client hashcode: " + wrapperClient.hashCode()));
        	logger.exiting(CLASS_NAME, methodName);
        }

        return wrapperClient;
    }

    /**
     * Public for the same reflective lookup as getWrapperClient. The first call decides how write
     * clients are configured. With both write credentials set, a copied map carrying username and
     * password is used from then on. Otherwise the write map is opcProperties itself, and that
     * first call is served by getWrapperClient. Every later call takes the final branch with the
     * write map.
     */
    public WrapperClient getWrapperClient4Write(String endpoint_url)
            throws ServiceFaultException, IOException, ServiceResultException, URISyntaxException {

        final String methodName = "getWrapperClient4Write";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        WrapperClient wrapperClient4Write = null;

        if (opcProperties4Write == null) {
            if (write_username != null && write_password != null) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(getFormatMessage(
                            "The write username/password has been specified, create a different properties map."));
                }
                opcProperties4Write = new Hashtable<String, String>();
                // The copy is a snapshot, so properties set after the first write do not reach the
                // write map apart from the endpoint_url entry written below.
                opcProperties4Write.putAll(opcProperties);
                opcProperties4Write.put("username", write_username);
                opcProperties4Write.put("password", write_password);
            } else {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(
                            getFormatMessage(
                                    "The write username/password are not specified, use the same wrapper client as DA."));
                }
                // Aliases the read map, so later write requests see the same properties as reads.
                opcProperties4Write = opcProperties;
                wrapperClient4Write = getWrapperClient(endpoint_url);
            }
        }

        // Null here on the first call with credentials and on every call after the first, so the
        // container is asked with the write map.
        if (wrapperClient4Write == null) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Endpoint URL: " + endpoint_url));
            }
            // Keeps the write map's endpoint_url current, mirroring what getWrapperClient does for
            // reads.
            opcProperties4Write.put("endpoint_url", endpoint_url);
            wrapperClient4Write = getWrapperClientContainer().getWrapperClient(endpoint_url, opcProperties4Write,
            		getMaxSessions());
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return wrapperClient4Write;
    }
    
    
    /**
     * Single-item DA read: the node id is the measurement id plus DA suffix. The wrapper's read
     * returns the node's attribute array, and extractResultFromDataValue turns it into one result.
     * Method lookups throw NoSuchMethodException if the named signatures do not exist.
     */
    @Override
    public IReadResult syncRead(String poiName, String measurementId) throws Exception {
        
        final String methodName = "syncRead";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        IReadResult result = null;
        String nodeId = getOPCNodeId(measurementId);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Sync read nodeId: " + nodeId));
        }

        // read(String) returns one DataValue per attribute, at position attribute id minus one,
        // which extractResultFromDataValue and createPropertiesMap rely on.
        Method syncReadMethod = WrapperClient.class.getMethod("read", String.class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("syncReadMethod = " + syncReadMethod));
        }

        Method wrapperClientMethod = OPCAdapterEndpoint.class.getMethod("getWrapperClient", String.class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("getWrapperClient method = " + wrapperClientMethod));
        }

        // Get data value
        DataValue[] values = (DataValue[]) invokeWrapperOperation(wrapperClientMethod, syncReadMethod, "DA read", da_prefix, nodeId);
        
        // Extract result from data values.
        result = extractResultFromDataValue("DA read", measurementId, poiName, values);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return result;
    }
    
    
    /**
     * Takes the Value slot of the attribute array for value, source timestamp and status. A
     * not-good status throws before a result is built. If the Value slot is null, the result
     * carries a null value and timestamp and the quality starts from 0. Attribute properties come
     * from the same array.
     */
    private IReadResult extractResultFromDataValue(String operation, String measurementId, String poiName, DataValue[] values) throws Exception {
        
        final String methodName = "extractResultFromDataValue";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        // Attribute ids start at 1, so slot id-1 holds attribute id; by the OPC UA numbering,
        // Value is attribute 13 and sits at slot 12.
        DataValue valueObj = values[Attributes.Value.intValue() - 1];
        String value = null;
        Date timestamp = null;
        long quality = 0;

        if (valueObj != null) {
            Variant dataValue = valueObj.getValue();
            if (dataValue != null) {
                // String.valueOf turns a Variant holding null into the text "null" here, whereas
                // the historical paths keep a real null.
                value = String.valueOf(dataValue.getValue());
            }

            DateTime time = valueObj.getSourceTimestamp();
            if (time != null) {
                timestamp = new Date(time.getTimeInMillis());
            }

            StatusCode status = valueObj.getStatusCode();
            
            // Runs before quality conversion, so uncertain as well as bad values end the read with
            // a GenericServiceFault instead of a result.
            checkStatusCode(operation, da_prefix, status);
            
            // MessageEncoder gives a numeric quality that convertUAQuality below collapses to 192
            // or 0.
            quality = MessageEncoder.convertUAQuality(status);

            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("OPC item: " + measurementId + ", value: " + value + ", DateTime: "
                        + time + ", local timestamp: " + AdapterTimestampFormat.formatLocalTimestamp(timestamp)
                        + ", quality: " + quality));
                logger.fine(getFormatMessage("Status description: " + status.getDescription()));
            }
        }

        // Each result carries this endpoint's server and adapter ids plus the caller's
        // point-of-interest name.
        AdapterReadResult result = new AdapterReadResult(getServerId(), getAdapterId(), poiName);
        result.setSourceTimestamp(timestamp);
        result.addMeasurementValue(measurementId, value);
        // Convert quality to OPC domain specific
        result.setQuality(convertUAQuality(quality));

        // Create parameters map.
        result.setProperties(measurementId, createPropertiesMap(values));

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return result;
    }
    
    
    /**
     * Builds the per-measurement property map from the DataType, ValueRank and ArrayDimensions
     * slots of an attribute array. It expects each of those slots to hold a DataValue. Keys are
     * set only for non-null values, which also matters because Hashtable rejects nulls.
     * ArrayDimensions is added only when all three attributes are present.
     */
    private Map createPropertiesMap(DataValue[] values) {

        final String methodName = "createPropertiesMap";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        Map properties = new Hashtable();

        // Get Data Type
        Object dataType = null;
        // DataType is expected to be a NodeId; the cast further down assumes it.
        Variant dataTypeObj = values[Attributes.DataType.intValue() - 1].getValue();
        if (dataTypeObj != null) {
            dataType = dataTypeObj.getValue();
        }

        // Get ValueRank
        Object valueRank = null;
        Variant valueRankObj = values[Attributes.ValueRank.intValue() - 1].getValue();
        if (valueRankObj != null) {
            valueRank = valueRankObj.getValue();
        }

        // Get Array Dimensions
        Object arrayDimensions = null;
        Variant arrayDimensionsObj = values[Attributes.ArrayDimensions.intValue() - 1].getValue();
        if (arrayDimensionsObj != null) {
            arrayDimensions = arrayDimensionsObj.getValue();
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Data type: " + dataType + ", valueRank: " + valueRank
                    + ", arrayDimensions: " + arrayDimensions));
        }

        if (dataType != null) {
            properties.put("AttributeId_DataType", dataType.toString());
        }

        if (valueRank != null) {
            properties.put("AttributeId_ValueRank", valueRank.toString());
        }

        // The ArrayDimensions text is produced by MessageEncoder from the raw dimensions, the data
        // type node and the rank, so all three are needed.
        if (dataType != null && valueRank != null && arrayDimensions != null) {
            NodeId dataTypeNodeId = (NodeId) dataType;
            // Parses the rank from its text; a scalar rank such as -1 round-trips through "-1".
            int valueRankInt = Integer.valueOf(valueRank.toString()).intValue();
            String arrayDimensions_str = MessageEncoder
                    .toValueString(arrayDimensions, dataTypeNodeId, valueRankInt);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("ArrayDimensions String: " + arrayDimensions_str));
            }
            properties.put("AttributeId_ArrayDimensions", arrayDimensions_str);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return properties;
    }
    
    
    /**
     * Returns silently for a good status. For any other status it logs and throws a
     * GenericServiceFault whose three message fields all carry CDIAO100E, filled with operation,
     * prefix, status name plus hex code, and status description.
     */
    private void checkStatusCode(String operation, String prefix, StatusCode status) throws GenericServiceFault {

        final String methodName = "checkStatusCode";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        if (status.isNotGood()) {
            String[] parms = new String[4];
            parms[0] = operation;
            parms[1] = prefix;
            // For example, a bad status with a blank name gives "BAD" followed by its code in the
            // form " (0x...)".
            parms[2] = getStatusNameStr(status) + getStatusCodeStr(status);
            parms[3] = status.getDescription();
            String errorMsg = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_OPCSAD, "CDIAO100E", parms);
            logger.severe(errorMsg);
            throw new GenericServiceFault(errorMsg, errorMsg, errorMsg);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        
    }

    /**
     * Lower-case hex without padding, for example a value of 255 yields " (0xff)"; a null value
     * yields an empty string.
     */
    private String getStatusCodeStr(StatusCode status) {
        String statusCode = "";
         
         UnsignedInteger statusValue = status.getValue(); 
         if(statusValue != null) {
             long value = statusValue.getValue();
             statusCode = " (0x" + Long.toHexString(value) + ")";
         }
         return statusCode;
    }

    /**
     * Blank or null names fall back to "BAD" or "UNCERTAIN"; a good status with no name keeps its
     * null or blank name.
     */
    private String getStatusNameStr(StatusCode status) {
        String statusName = status.getName(); 
         if(statusName == null || statusName.trim().length() == 0) {
             if(status.isBad()) {
                 statusName = "BAD";
             }
             else if(status.isUncertain()) {
                 statusName = "UNCERTAIN";
             }
         }
        return statusName;
    }

    
    /**
     * Every branch throws, so callers use this to end an operation. Reflective calls wrap wrapper
     * exceptions in InvocationTargetException, hence the unwrap to the cause.
     * ServiceFaultException reports name plus hex code, ServiceResultException reports the raw
     * status name only, and any other exception reports "Exception" with its localized message.
     */
    private void checkException(String operation, String prefix, Exception e) throws GenericServiceFault {

        final String methodName = "checkException";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        Exception targetE = e;
        if(targetE instanceof InvocationTargetException) {
            targetE = (Exception) targetE.getCause();
        }
        
        StatusCode statusCode = null;
        if(targetE instanceof ServiceFaultException) {
            statusCode = ((ServiceFaultException) targetE).getStatusCode();
            String[] parms = new String[4];
            parms[0] = operation;
            parms[1] = prefix;
            parms[2] = getStatusNameStr(statusCode) + getStatusCodeStr(statusCode);
            parms[3] = ((ServiceFaultException) targetE).getMessage();
            String errorMsg = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_OPCSAD, "CDIAO100E", parms);
            logger.severe(errorMsg);
            throw new GenericServiceFault(errorMsg, errorMsg, errorMsg);
        }
        else if(targetE instanceof ServiceResultException) {
            statusCode = ((ServiceResultException) targetE).getStatusCode();
            String[] parms = new String[4];
            parms[0] = operation;
            parms[1] = prefix;
            parms[2] = statusCode.getName();
            parms[3] = ((ServiceResultException) targetE).getMessage();
            String errorMsg = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_OPCSAD, "CDIAO100E", parms);
            logger.severe(errorMsg);
            throw new GenericServiceFault(errorMsg, errorMsg, errorMsg);
        }
        else {
            // all other exceptions
            String[] parms = new String[4];
            parms[0] = operation;
            parms[1] = prefix;
            parms[2] = "Exception";
            parms[3] = targetE.getLocalizedMessage();
            String errorMsg = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_OPCSAD, "CDIAO100E", parms);
            logger.severe(errorMsg);
            throw new GenericServiceFault(errorMsg, errorMsg, errorMsg);
        }
        
    }


    /* Historical Read of Raw Data */
    @Override
    public List<IReadResult> historicalRead(String poiName, String measurementId, Date startTime,
            Date endTime, long numberOfRecords, boolean boundValues) throws Exception {

        // Wraps the single id in an array and returns the flat result list of the multi-id raw
        // read.
        final String methodName = "historicalRead(single measurement id)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        List<IReadResult> result = historicalRead(poiName, new String[] {measurementId}, startTime, endTime,
                numberOfRecords, boundValues);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return result;
    }

    /**
     * Raw HDA read for several ids in one wrapper call. For each id it builds an HDA node id and
     * an empty HistoryReadValueId with no continuation point, and fetches cached attributes. The
     * first call also resolves the record limit. It then reads with ReadRawModifiedDetails and
     * flattens every returned value into one list, in id order, one result per value.
     */
    @Override
    public List<IReadResult> historicalRead(String poiName, String[] measurementIds, Date startTime,
            Date endTime, long numberOfRecords, boolean boundValues) throws Exception {

        final String methodName = "historicalRead(multiple measurementIds)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        Method wrapperClientMethod = OPCAdapterEndpoint.class.getMethod("getWrapperClient", String.class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("getWrapperClient method = " + wrapperClientMethod));
        }

        List<IReadResult>  results = new ArrayList<IReadResult>();
        
        String[] nodeIds = new String[measurementIds.length];
        HistoryReadValueId[] historyReadValueIds = new HistoryReadValueId[measurementIds.length];
        DataValue[][] datatypes = new DataValue[measurementIds.length][];
        for (int i=0; i< measurementIds.length; i++) {
            
            nodeIds[i] = getHDANodeId(measurementIds[i]);
            
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Historical read nodeId: " + nodeIds[i] + ", startTime: " + AdapterTimestampFormat.formatLocalTimestamp(startTime) + ", endTime: " + AdapterTimestampFormat.formatLocalTimestamp(endTime) + ", numberOfRecords: " + numberOfRecords + ", index: " + i));
            }

            historyReadValueIds[i] = new HistoryReadValueId();
            historyReadValueIds[i].setContinuationPoint(null);

            // On a cache miss this performs a DA read of the node first; a failure there aborts
            // the whole historical read.
            datatypes[i] = getDataType(nodeIds[i]);
            
            // Use the 1st Node ID to get max return values and cache the value
            Method getMaxReturnValuesMethod = WrapperClient.class.getMethod("getMaxReturnDataValues", String.class);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("getMaxReturnValuesMethod = " + getMaxReturnValuesMethod));
            }
            // Runs once per endpoint instance. The configured maximum is the fallback, overwritten
            // only by a positive server limit. For example, configured 1000 and server 500 gives
            // 500, while server 0 or an exception keeps 1000. Exceptions are swallowed here on
            // purpose so the read can continue.
            if(opc_server_max_hda_records < 0) {
                opc_server_max_hda_records = getHda_max_records();
                try {
                    // Use the 1st Node ID to get max return values
                    int limit = (Integer) invokeWrapperOperation(wrapperClientMethod, getMaxReturnValuesMethod, "HDA read", getHDAPrefix(), nodeIds[i]);
                    if(logger.isLoggable(Level.FINE)) {
                        logger.fine(getFormatMessage("Max return value size from OPC server: " + limit));
                    }
                    if(limit > 0) {
                        opc_server_max_hda_records = limit;
                    }
                    else {
                        if(logger.isLoggable(Level.FINE)) {
                            logger.fine(getFormatMessage("Wrapper client return 0 as the max return values."));
                        }
                    }
                } catch (Exception e) {
                    if(logger.isLoggable(Level.FINE)) {
                        logger.fine(getFormatMessage("Wrapper client throws expection when getting the max return values:"  + e));
                    }
                }
            }

        }

        ReadRawModifiedDetails readRaw = new ReadRawModifiedDetails();
        
        // Set the max numValuesPerNode - use numberOfRecords, if less than OPC server max records, otherwise use OPC server max records
        long actualNumberofRecords = convertNoOfRecords(numberOfRecords);
        if(logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Actual number of records to OPC server: " + actualNumberofRecords));
        }
        readRaw.setNumValuesPerNode(UnsignedInteger.valueOf(actualNumberofRecords));
        
        // Raw data, no modified values.
        readRaw.setIsReadModified(false);
        // Passes the caller's boundValues flag straight through as the return-bounds request.
        readRaw.setReturnBounds(boundValues);

        // Calendars carry the same instants as the given Dates; the DateTime values are built from
        // them for the request.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startTime);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endTime);

        DateTime startDateTime = new DateTime(startCalendar);
        DateTime endDateTime = new DateTime(endCalendar);
        
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("startDateTime: " + startDateTime + ", endDateTime: " + endDateTime));
        }

        readRaw.setStartTime(startDateTime);
        readRaw.setEndTime(endDateTime);

        // Both timestamps are requested, but only the source timestamp is copied into results
        // below.
        TimestampsToReturn timestampsToReturn = TimestampsToReturn.Both; // Return all timestamps   
        
        // The lookup must match the wrapper signature exactly; the call below passes false for its
        // boolean parameter.
        Method histReadMethod = WrapperClient.class.getMethod("historyReadStringValue", String[].class, HistoryReadValueId[].class, HistoryReadDetails.class, boolean.class, TimestampsToReturn.class, DataValue[][].class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("histReadMethod = " + histReadMethod));
        }
        // Read the raw history values from the HDA server
        HistoryReadResult[] rawResults = (HistoryReadResult[]) invokeWrapperOperation(wrapperClientMethod, histReadMethod, "HDA read", getHDAPrefix(), nodeIds, historyReadValueIds, readRaw, false, timestampsToReturn, datatypes);
        
        if (logger.isLoggable(Level.FINE)) {
            if (rawResults != null) {
                logger.fine(getFormatMessage("Number of historical raw results: " + rawResults.length));
            } else {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(getFormatMessage("Historical read results is null"));
                }
            }
        }

        // Pairs results with ids by position, so it expects the wrapper to return at most one
        // result per id, in request order; a null array gives an empty list.
        for(int i=0; rawResults != null && i< rawResults.length; i++){
        
            String measurementId = measurementIds[i];
            DataValue[] datatype = datatypes[i];
            HistoryReadResult rawResult = rawResults[i];
            
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("OPCAdapterEndpoint, historical read result: " + rawResult + "Index: " + i + ", measurementId: " + measurementId));
                if (rawResult != null && rawResult.getStatusCode() != null) {
                    logger.fine(getFormatMessage("OPCAdapterEndpoint, historical read result status: " + rawResult.getStatusCode().getName()));
                }
            } 

            // There is no exception when the read result is returned                    
            if (rawResult != null) {
    
                StatusCode statusCode = rawResult.getStatusCode();
                // A not-good status for any node throws and discards results already collected for
                // earlier nodes.
                checkStatusCode("HDA read", getHDAPrefix(), statusCode);
    
                if (rawResult.getHistoryData() != null) {
                    // The history payload is an encoded structure and must be decoded before its
                    // DataValues can be read.
                    HistoryData raw = rawResult.getHistoryData().decode();
                    DataValue[] values = raw.getDataValues();
    
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(getFormatMessage("history data: " + raw + ", total DataValue: "
                                + values.length));
                    }
    
                    // Null entries are skipped. For example, two ids returning three and two
                    // values give five results, the first three for the first id.
                    for (DataValue valueObj : values) {
                        if (valueObj != null) {
                            Object value = null;
                            Variant dataValue = valueObj.getValue();
                            if (dataValue != null) {
                                value = dataValue.getValue();
                            }
    
                            DateTime time = valueObj.getSourceTimestamp();
    
                            if (logger.isLoggable(Level.FINE)) {
                                logger.fine(getFormatMessage("historical data, DateTime: " + time));
                            }
    
                            StatusCode status = valueObj.getStatusCode();
                            long quality = MessageEncoder.convertUAQuality(status);
    
                            Date timestamp = null;
                            if (time != null) {
                                timestamp = new Date(time.getTimeInMillis());
                            }
    
                            if (logger.isLoggable(Level.FINE)) {
                                logger.fine(getFormatMessage(
                                        "OPC item: " + measurementId + ", value: " + value + ", timestamp: "
                                                + AdapterTimestampFormat.formatLocalTimestamp(timestamp)
                                                + ", status: " + status.getName() + ", quality: " + quality));
                                logger.fine(getFormatMessage("Status description: " + status.getDescription()));
                            }
    
                            AdapterReadResult result = new AdapterReadResult(getServerId(), getAdapterId(), poiName);
                            result.setSourceTimestamp(timestamp);
                            // A null Variant content stays null here instead of becoming the text
                            // "null".
                            result.addMeasurementValue(measurementId, value == null ? null : String.valueOf(value));
    
                            // Convert quality to OPC domain specific
                            result.setQuality(convertUAQuality(quality));
    
                            // The property map is rebuilt from the cached attribute array for
                            // every value of this id.
                            result.setProperties(measurementId, createPropertiesMap(datatype));
                            
                            results.add(result);
                        }
                    }
                }
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return results;
    }

    /**
     * Processed (aggregate) HDA read for several ids, returning one list per id at the same index.
     * Setup mirrors the raw read, plus a one-off check that the expected number of intervals fits
     * the server limit. The single aggregateId becomes an aggregate NodeId and sampleInterval the
     * resample interval.
     */
    @Override
    public List<IReadResult>[] historicalRead(String poiName, String[] measurementIds, Date startTime,
            Date endTime, long aggregateId, long sampleInterval) throws Exception {

        final String methodName = "historicalRead(processed data, multiple measurement ids)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        Method wrapperClientMethod = OPCAdapterEndpoint.class.getMethod("getWrapperClient", String.class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("getWrapperClient method = " + wrapperClientMethod));
        }

        // Unchecked generic array; slots stay null for ids with no result, including every slot
        // when the wrapper returns null.
        List<IReadResult>[]  results = new ArrayList[measurementIds.length];
        
        String[] nodeIds = new String[measurementIds.length];
        HistoryReadValueId[] historyReadValueIds = new HistoryReadValueId[measurementIds.length];
        DataValue[][] datatypes = new DataValue[measurementIds.length][];
        for (int i=0; i< measurementIds.length; i++) {
            
            nodeIds[i] = getHDANodeId(measurementIds[i]);
            
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Historical read nodeId: " + nodeIds[i] + ", startTime: " + AdapterTimestampFormat.formatLocalTimestamp(startTime) + ", endTime: " + AdapterTimestampFormat.formatLocalTimestamp(endTime) + ", aggregateId: " + aggregateId + ", sampleInterval: " + sampleInterval + ", index: " + i));
            }

            historyReadValueIds[i] = new HistoryReadValueId();
            historyReadValueIds[i].setContinuationPoint(null);

            datatypes[i] = getDataType(nodeIds[i]);
            
            // if HDA processed interval limit is not initialized, frame OPC query
            if(getHda_processed_data_interval_limit() == 0) {
                Method getMaxReturnValuesMethod = WrapperClient.class.getMethod("getMaxReturnDataValues", String.class);
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(getFormatMessage("getMaxReturnValuesMethod = " + getMaxReturnValuesMethod));
                }
                
                // 2000 is used when the server reports no positive limit or the query throws.
                int limitSize = 2000;
                try {
                    // Use the 1st Node ID to get max return values
                    int limit = (Integer) invokeWrapperOperation(wrapperClientMethod, getMaxReturnValuesMethod, "HDA read", getHDAPrefix(), nodeIds[i]);
                    if(logger.isLoggable(Level.FINE)) {
                        logger.fine(getFormatMessage("Max return value size from OPC server: " + limit));
                    }
                    if(limit > 0) {
                        limitSize = limit;
                    }
                    else {
                        if(logger.isLoggable(Level.FINE)) {
                            logger.fine(getFormatMessage("Wrapper client return 0 as the max return values."));
                        }
                    }
                } catch (Exception e) {
                    if(logger.isLoggable(Level.FINE)) {
                        logger.fine(getFormatMessage("Wrapper client throws expection when getting the max return values:"  + e));
                    }
                }
                
                // compare the sample interval with limit, if it exceeds limit, fail the request query;
                setHda_processed_data_interval_limit(limitSize);
                // The interval count comes from HDAResultCollector for the span and sample
                // interval. If it reports 3000 against a limit of 2000, the request fails before
                // any history read.
                int intervalSize = HDAResultCollector.calculateIntervals(startTime, endTime, sampleInterval);
                if(intervalSize > limitSize) {
                    if(logger.isLoggable(Level.FINE)) {
                        logger.fine(getFormatMessage("Sample interval " + intervalSize + " exceeds the limit: " + limitSize));
                    }
                    String errorCode = "CDIAD100E";
                    String error = "The sample interval is too small for the size of the time domain";
                    // Thrown directly as ServiceFault with code CDIAD100E, not routed through
                    // checkException.
                    ServiceFault e = new ServiceFault(errorCode, error, error);
                    throw e;
                }
            }
        }

        ReadProcessedDetails process = new ReadProcessedDetails();
        
        // Only one aggregate is sent; an id outside the mapping in convertAggregateTypes leaves a
        // null NodeId in the array.
        process.setAggregateType(convertAggregateTypes(new long[]{aggregateId}));
        // The caller's interval is passed unchanged as a double.
        process.setResampleInterval((double) sampleInterval);

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startTime);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endTime);

        DateTime startDateTime = new DateTime(startCalendar);
        DateTime endDateTime = new DateTime(endCalendar);
        
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("startDateTime: " + startDateTime + ", endDateTime: " + endDateTime));
        }

        process.setStartTime(startDateTime);
        process.setEndTime(endDateTime);

        TimestampsToReturn timestampsToReturn = TimestampsToReturn.Both; // Return all timestamps                

        Method histReadMethod = WrapperClient.class.getMethod("historyReadStringValue", String[].class, HistoryReadValueId[].class, HistoryReadDetails.class, boolean.class, TimestampsToReturn.class, DataValue[][].class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("histReadMethod = " + histReadMethod));
        }
        // Read the processed history values from the HDA server
        HistoryReadResult[] processedDataResults = (HistoryReadResult[]) invokeWrapperOperation(wrapperClientMethod, histReadMethod, "HDA read", getHDAPrefix(), nodeIds, historyReadValueIds, process, false, timestampsToReturn, datatypes);
        
        if (logger.isLoggable(Level.FINE)) {
            if (processedDataResults != null) {
                logger.fine(getFormatMessage(
                        "Number of historical processed data results: " + processedDataResults.length));
            } else {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(getFormatMessage("Historical read results is null"));
                }
            }
        }

        if (processedDataResults != null) {
            for (int i = 0; i < processedDataResults.length; i++) {
            
                String measurementId = measurementIds[i];
                // The list is created before the status check, but a not-good status still throws
                // and the whole array is lost.
                results[i] = new ArrayList<IReadResult>();
                
                DataValue[] datatype = datatypes[i];
                HistoryReadResult processedDataResult = processedDataResults[i];
                
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(getFormatMessage(
                            "OPCAdapterEndpoint, historical read processed data result: " + processedDataResult
                                    + "Index: " + i + ", measurementId: " + measurementId));
                    if (processedDataResult != null && processedDataResult.getStatusCode() != null) {
                        logger.fine(getFormatMessage(
                                "OPCAdapterEndpoint, historical read processed data result status: "
                                        + processedDataResult.getStatusCode().getName()));
                    }
                }
    
                // There is no exception when the read result is returned                    
                if (processedDataResult != null) {
    
                    StatusCode statusCode = processedDataResult.getStatusCode();
                    // As in the raw read, one bad node status fails the entire request.
                    checkStatusCode("HDA read", getHDAPrefix(), statusCode);
    
                    if (processedDataResult.getHistoryData() != null) {
                        HistoryData aggregateData = processedDataResult.getHistoryData().decode();
                        DataValue[] values = aggregateData.getDataValues();
    
                        if (logger.isLoggable(Level.FINE)) {
                            logger.fine(getFormatMessage("history processed data: " + aggregateData
                                    + ", total DataValue: " + values.length));
                        }
    
                        // Each non-null value becomes a separate result in this id's own list, in
                        // the order the server returned them.
                        for (DataValue valueObj : values) {
                            if (valueObj != null) {
                                Object value = null;
                                Variant dataValue = valueObj.getValue();
                                if (dataValue != null) {
                                    value = dataValue.getValue();
                                }
    
                                DateTime time = valueObj.getSourceTimestamp();
    
                                if (logger.isLoggable(Level.FINE)) {
                                    logger.fine(getFormatMessage("historical processed data, DateTime: " + time));
                                }
    
                                StatusCode status = valueObj.getStatusCode();
                                long quality = MessageEncoder.convertUAQuality(status);
    
                                Date timestamp = null;
                                if (time != null) {
                                    timestamp = new Date(time.getTimeInMillis());
                                }
    
                                if (logger.isLoggable(Level.FINE)) {
                                    logger.fine(getFormatMessage(
                                            "OPC item: " + measurementId + ", value: " + value + ", timestamp: "
                                                    + AdapterTimestampFormat.formatLocalTimestamp(timestamp)
                                                    + ", status: " + status.getName() + ", quality: " + quality));
                                    logger.fine(getFormatMessage("Status description: " + status.getDescription()));
                                }
    
                                AdapterReadResult result = new AdapterReadResult(getServerId(), getAdapterId(), poiName);
                                result.setSourceTimestamp(timestamp);
                                result.addMeasurementValue(measurementId, value == null ? null : String.valueOf(value));
    
                                // Convert quality to OPC domain specific
                                result.setQuality(convertUAQuality(quality));
    
                                result.setProperties(measurementId, createPropertiesMap(datatype));
                                
                                results[i].add(result);
                            }
                        }
                    }
                }
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return results;
    }
    
    /**
     * Maps each numeric aggregate id to an aggregate-function NodeId: 8 Minimum, 10 Maximum, 1
     * Interpolative, 3 Average, 2 Total, 5 Count. Any other id leaves null at that position. The
     * long is cast to int before the switch; for example {3} gives {AggregateFunction_Average}.
     */
    private NodeId[] convertAggregateTypes(long[] aggregateIds) {

        final String methodName = "convertAggregateTypes";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        NodeId[] nodeIds = new NodeId[aggregateIds.length];

        if (aggregateIds != null) {

            for (int i = 0; i < aggregateIds.length; i++) {

                switch ((int) aggregateIds[i]) {
                                    
                case 8:
                    nodeIds[i] = Identifiers.AggregateFunction_Minimum;
                    break;

                case 10:
                    nodeIds[i] = Identifiers.AggregateFunction_Maximum;
                    break;

                case 1:
                    nodeIds[i] = Identifiers.AggregateFunction_Interpolative;
                    break;

                case 3:
                    nodeIds[i] = Identifiers.AggregateFunction_Average;
                    break;

                case 2:
                    nodeIds[i] = Identifiers.AggregateFunction_Total;
                    break;

                case 5:
                    nodeIds[i] = Identifiers.AggregateFunction_Count;
                    break;
                }
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return nodeIds;
    }
    
    /**
     * Clamps the requested count to opc_server_max_hda_records, which historicalRead sets before
     * calling this. With a limit of 1000, a request of 1500 becomes 1000 and 800 stays 800.
     */
    private long convertNoOfRecords(long noOfRecords) {
        long actualNoOfRecords = noOfRecords;
        // set max records returned by OPC, for max record number > max number permitted by sever.
        if(noOfRecords > opc_server_max_hda_records) {
            actualNoOfRecords = opc_server_max_hda_records;
        }
        return actualNoOfRecords;
    }


    /**
     * Defaults returned to the base class: processed HDA and multi-id HDA are reported as disabled
     * by default, while the support methods below report both as supported.
     */
    @Override
    protected boolean getDefaultEnableHDAProcessData() {
        return false;
    }

    @Override
    protected boolean getDefaultEnableHDAMultipleMeasurementIds() {
        return false;
    }

    @Override
    protected boolean supportHDAProcessedData() {
        return true;
    }

    @Override
    public boolean supportMultipleMeasurementId_HistRead() {
        return true;
    }

    @Override
    public boolean supportMultipleMeasurementId_SyncRead() {
        return true;
    }
    
    /**
     * 0 is the value the processed historicalRead treats as "limit not yet determined".
     */
    @Override
    protected long getDefaultHDA_Processed_Interval_Limit() {
        return 0;
    }
    
    /**
     * Runs one wrapper call with recovery. The client is fetched through the given reflective
     * getter for the current URL, then wrapperMethod is invoked with args. A reconnect status
     * triggers one retry on the same URL. A second reconnect status starts failover to the other
     * URLs. Any other error is converted by checkException into a GenericServiceFault. On success
     * the client is handed back to the container and the raw return value is passed on.
     */
    private Object invokeWrapperOperation(Method getWrapperClientMethod, Method wrapperMethod, String op, String prefix, Object...args) 
            throws GenericServiceFault {

        final String methodName = "invokeWrapperOperation";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        Object result = null;


        WrapperClient wrapperClient = null;
        boolean sessionClosed = false;
        
        try {
            // Errors from fetching the client and from the wrapper call itself go through the same
            // catch, so a refused connection can also trigger a retry.
            wrapperClient = (WrapperClient) getWrapperClientMethod.invoke(OPCAdapterEndpoint.this, getCurrentEndpointURL());
                        
            // args is spread as the method's parameters, so a caller passing one array argument
            // must cast it to Object, as the multi-id syncRead does.
            result = wrapperMethod.invoke(wrapperClient, args);

        } catch (Exception e) {
            
            // True only for the listed reconnect codes; that check has already reset the
            // container's clients.
            sessionClosed = checkReconnectStatusCode(e);

            if(!sessionClosed) {
                // Only check exception when the session is not closed, otherwise retry.
                checkException(op, prefix, e);
            }
        }
        
        boolean tryFailOver = false;
        Exception wrapperException = null;
        
        // Retry once on the same URL after the clients were reset.
        if(sessionClosed) {
            // Retry
            if(logger.isLoggable(Level.INFO)) {
                logger.info(getFormatMessage("Current Wrapper client connection is broken or expires, about to recreate connection and try again"));
            }
            
            try {
                wrapperClient = (WrapperClient) getWrapperClientMethod.invoke(OPCAdapterEndpoint.this, getCurrentEndpointURL());
                
                result = wrapperMethod.invoke(wrapperClient, args);
                
            } catch (Exception e) {
                // Current wrapper client connection retry throws exception, tryFailOver in this case as well
                tryFailOver = checkReconnectStatusCode(e);
                // Kept for the fault report at the end when failover follows.
                wrapperException = e;
                if(!tryFailOver) {
                    checkException(op, prefix, e);
                }
            }
        }
                
        // Passed in wrapper method throws exception and needs to fail over
        if(tryFailOver) {
            
            // Reset current wrapper client
            resetWrapperClient();
            
            // With a single URL there is nothing to fail over to, so the retry's exception is
            // reported straight away.
            if(endpoint_url_list.length > 1) {
                
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(getFormatMessage("Current wrapper client connection fails with exception " + wrapperException + ", start failover process, total failover wrappers: " + endpoint_url_list.length ));
                }
        
                boolean isSuccess = false;
                // Starts at 1 because the current URL has already failed. With three URLs and
                // index 0, tries 1 uses index 1, tries 2 uses index 2, and the loop stops at 3.
                int tries = 1;
        
                // Go through the available wrapper list, until one gets the result or exhausted the wrapper list
                while ((tries < endpoint_url_list.length) && !isSuccess && tryFailOver) {
                    try {
                        // getNextEndpointURL moves the shared index, so the following log line and
                        // later calls see the new URL.
                        wrapperClient = (WrapperClient) getWrapperClientMethod.invoke(OPCAdapterEndpoint.this, getNextEndpointURL());
                        
                        if (logger.isLoggable(Level.FINE)) {
                            logger.fine(getFormatMessage("Try #" + tries + " failover wrapper with url " + getCurrentEndpointURL()));
                        }
                        
                        result = wrapperMethod.invoke(wrapperClient, args);
                        
                        isSuccess = true;
                        if(logger.isLoggable(Level.FINE)) {
                            logger.fine(getFormatMessage("success: " + isSuccess));
                        }

                    } catch(Exception e) {
                        if(logger.isLoggable(Level.FINE)) {
                            logger.fine(getFormatMessage("Trying failover wrapper " +  getCurrentEndpointURL() + " fails with exception " + e));
                        }
                        // Keep failing over only while the error calls for a reconnect
                        tryFailOver = checkReconnectStatusCode(e);
                    }
                    // Increase try counter
                    tries = tries + 1;
                }

                // On success the index stays on the URL that worked, so later calls start there.
                // On failure the reported exception is the one kept from the retry, not the last
                // failover error.
                if(!isSuccess) {
                    if(logger.isLoggable(Level.FINE)) {
                        logger.fine(getFormatMessage("All failover wrappers fail to connect, throw exception"));
                    }
                    // Reset fail over wrapper start point so that the next try goes back to the 1st wrapper
                    resetFailOverStartPoint();
                    // Throw the exception caught here
                    checkException(op, prefix, wrapperException);
                }
                            
            }
            else {
                if(logger.isLoggable(Level.FINE)) {
                    logger.fine(getFormatMessage("No failover wrapper configured, throw exception."));
                }
                // Throw the exception caught here
                checkException(op, prefix, wrapperException);
            }
            
            
        }
        
        // Finally return the wrapper client.
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Returning wrapper client" ));
        }
        // Only reached when no exception escaped, so the client that produced the result is handed
        // back to the container.
        getWrapperClientContainer().returnWrapperClient(wrapperClient);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return result;
        
    }
    
    
    /**
     * Reads multiple measurements with a single synchronous read request.
     */
    @Override
    public List<IReadResult> syncRead(String poiName, String[] measurementIds) throws Exception {

        final String methodName = "syncRead(multiple measurementIds)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        String[] nodeIds = new String[measurementIds.length];
        for (int i=0; i< measurementIds.length; i++) {
            nodeIds[i] = getOPCNodeId(measurementIds[i]); // nodeIds += suffix
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Sync read nodeId: " + nodeIds[i] + ", index: " + i));
            }
        }

        // readStringValue(String[]) is expected to return DataValue[][], one attribute array per
        // node id in request order.
        Method syncReadMethod = WrapperClient.class.getMethod("readStringValue", String[].class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("syncReadMethod = " + syncReadMethod));
        }

        // The node id array is passed to invokeWrapperOperation cast to Object so the varargs
        // treat it as one argument instead of spreading the strings.
        Method wrapperClientMethod = OPCAdapterEndpoint.class.getMethod("getWrapperClient", String.class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("getWrapperClient method = " + wrapperClientMethod));
        }

        // Get data values
        DataValue[][] values = (DataValue[][]) invokeWrapperOperation(wrapperClientMethod, syncReadMethod, "DA read", da_prefix, (Object)nodeIds);

        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Number of results from wrapper client: " + values.length));
        }

        List<IReadResult> resultList = new ArrayList<IReadResult>();
        // Loops over the request ids, so the wrapper must return at least as many rows as ids.
        for (int i = 0; i < measurementIds.length; i++) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Extracting result for measurementId: " + measurementIds[i]));
            }
            IReadResult result = extractResultFromDataValue("DA read", measurementIds[i], poiName, values[i]);
            resultList.add(result);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return resultList;
    }

    /**
     * Appends the configured DA suffix, if any, to the measurement id.
     * 
     * @param measurementId
     * @return the DA node id
     */
    private String getOPCNodeId(String measurementId) {
        final String method_name = "getOPCNodeId";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }

        // Only the suffix is applied; for example "M1" with DA suffix "_x" becomes "M1_x", and the
        // DA prefix is not part of the id.
        String result = measurementId;
        if(da_suffix != null) {
            result = result + da_suffix;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Attach DA suffix to nodeId:" + result + "."));
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }
        return result;
        
    }
    
    private String getHDANodeId(String measurementId) {
        final String method_name = "getHDANodeId";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }

        // Same rule with the HDA suffix; the cache keys on the result, so DA and HDA ids with
        // different suffixes get separate cache entries.
        String result = measurementId;
        if(hda_suffix != null) {
            result = result + hda_suffix;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Attach HDA suffix to nodeId:" + result + "."));
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }
        return result;
        
    }
    
    /**
     * Returns the configured HDA prefix, possibly null; callers use it only in error messages.
     */
    private String getHDAPrefix() {
        final String methodName = "getHDAPrefix";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        String prefix_str = hda_prefix;

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return prefix_str;
    }


    /**
     * Writes items one after another. writeHistoricalData returns true or throws, so the first
     * failure stops the loop with items before it already written. An empty array returns true.
     */
    @Override
    public boolean historicalWriteData(WriteDataDto[] writeDatas) throws Exception {

        final String methodName = "historicalWriteData(WriteDataDto[] writeDatas)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        boolean result = true;
        for (WriteDataDto writeData : writeDatas) {
            boolean singleResult = writeHistoricalData(writeData);
            result = result && singleResult;
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return result;
    }
    
    /**
     * Same pattern as the historical variant: true, or an exception from the first failing item.
     */
    @Override
    public boolean synchronousWriteData(WriteDataDto[] writeDatas) throws Exception {

        final String methodName = "synchronousWriteData(WriteDataDto[] writeDatas)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        boolean result = true;
        for (WriteDataDto writeData : writeDatas) {
            // Synchronous writes currently write one measurementID at a time
            boolean singleResult = writeData(writeData);
            result = result && singleResult;
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return result;
    }

    /**
     * Writes the value text as a string Variant to the node's Value attribute through a write
     * client, passing the node's cached attribute array along. A not-good write status throws;
     * otherwise the DTO is marked successful.
     */
    private boolean writeData(WriteDataDto writeData) throws Exception {

        final String methodName = "synchronousWriteData(WriteDataDto writeData)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        boolean result = false;

        String measurementId  = writeData.getMeasurementId();
        String value  = writeData.getValue();

        String nodeId = getOPCNodeId(measurementId);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Sync write nodeId: " + nodeId + ", value: "
                    + value));
        }

        DataValue dataValue = new DataValue();
        dataValue.setValue(new Variant (value));
        
        WriteValue writeValue = new WriteValue();
        writeValue.setValue(dataValue);
        writeValue.setAttributeId(Attributes.Value); // Write Value Attribute ID

        // This lookup reads through a read client via getWrapperClient, even though the write
        // itself uses getWrapperClient4Write.
        DataValue[] dataType = getDataType(nodeId);
        
        Method writeMethod = WrapperClient.class.getMethod("writeStringValue", String.class, WriteValue.class, DataValue[].class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("writeMethod = " + writeMethod));
        }

        Method wrapperClientMethod = OPCAdapterEndpoint.class.getMethod("getWrapperClient4Write", String.class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("getWrapperClient4Write method = " + wrapperClientMethod));
        }

        // invokeWrapperOperation receives three separate arguments here, matching
        // writeStringValue(String, WriteValue, DataValue[]).
        StatusCode sc = (StatusCode) invokeWrapperOperation(wrapperClientMethod, writeMethod,
                        "DA write", da_prefix, nodeId, writeValue, dataType);
        
        // Only check errors if result is not good
        checkStatusCode("DA write", da_prefix, sc);
        
        // When here, the write session has been completed, so the writeData has been updated
        writeData.setSuccess(true);
        
        result = true;

        if (logger.isLoggable(Level.FINE)) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Write result, poi: " + writeData.getPoi() + ", measurementId: "
                        + writeData.getMeasurementId() + ", result: " + writeData.isSuccess()));
                if (sc != null) {
                    logger.fine(getFormatMessage("Status description: " + sc.getDescription() + ", status code: "
                            + sc));
                }
            }
            logger.exiting(CLASS_NAME, methodName);
        }

        return result;
    }
    
    /**
     * Performs a one-value history update. The DTO timestamp becomes both server and source
     * timestamp, and the DTO quality becomes the value's status. The mode text chooses insert,
     * replace or insert-replace. Any other mode, including null, leaves that field unset.
     */
    private boolean writeHistoricalData(WriteDataDto writeData) throws Exception {

        final String methodName = "writeHistoricalData(WriteDataDto writeData)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        boolean result = false;

        String measurementId  = writeData.getMeasurementId();
        String value  = writeData.getValue();
        Calendar timestamp = writeData.getTimestamp();
        DateTime dateTime =  new DateTime(timestamp);
        long opcQuality = writeData.getOpcQuality();
        String mode = writeData.getMode();

        String nodeId = getHDANodeId(measurementId);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Historical write nodeId: " + nodeId + ", value: "
                    + value + ", timestamp: " + timestamp + ", opcQuality: " + opcQuality + ", mode: "+ mode));
        }

        DataValue dataValue = new DataValue();
        dataValue.setValue(new Variant (value));

        dataValue.setServerTimestamp(dateTime);
        dataValue.setSourceTimestamp(dateTime);
        // MessageEncoder converts the adapter-side quality into the status stored with the written
        // value.
        dataValue.setStatusCode(MessageEncoder.convertUAQuality(opcQuality));
        
        // Set History data as one data value
        HistoryData historyData = new HistoryData();
        DataValue[] updateValues = new DataValue[] {dataValue};
        historyData.setDataValues(updateValues);
        
        // Set update details
        UpdateDataDetails updateDataDetails = new UpdateDataDetails();
        // Mode matching ignores case, so "insert" and "INSERT" both select Insert.
        if("INSERT".equalsIgnoreCase(mode)) {
            updateDataDetails.setPerformInsertReplace(HistoryUpdateMode.Insert);
        }
        else if("REPLACE".equalsIgnoreCase(mode)) {
            updateDataDetails.setPerformInsertReplace(HistoryUpdateMode.Replace);
        }
        else if("INSERT_REPLACE".equalsIgnoreCase(mode)) {
            updateDataDetails.setPerformInsertReplace(HistoryUpdateMode.InsertReplace);
        }
        updateDataDetails.setUpdateValue(historyData);
                
        // Get node data type for OPC-UA Attributes
        DataValue[] dataType = getDataType(nodeId);
        
        Method histWriteMethod = WrapperClient.class.getMethod("historyUpdateStringValue", String.class, HistoryUpdateDetails.class, DataValue[].class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("histWriteMethod = " + histWriteMethod));
        }

        Method wrapperClientMethod = OPCAdapterEndpoint.class.getMethod("getWrapperClient4Write", String.class);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("getWrapperClient4Write method = " + wrapperClientMethod));
        }

        // historyUpdate
        HistoryUpdateResult updateResult = (HistoryUpdateResult) invokeWrapperOperation(wrapperClientMethod, histWriteMethod,
                        "HDA write", getHDAPrefix(), nodeId, updateDataDetails, dataType);

        StatusCode sc = null;
        // A null update result leaves sc null before the status check.
        if(updateResult != null) {
            sc = updateResult.getStatusCode();
        }
        
        // This check will throw exceptions if fail.
        checkStatusCode("HDA write", getHDAPrefix(), sc);
        
        // When here, the write session has been completed, so the writeData has been updated
        writeData.setSuccess(true);
        
        result = true;

        if (logger.isLoggable(Level.FINE)) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Historical update result, poi: " + writeData.getPoi()
                        + ", measurementId: " + writeData.getMeasurementId()
                        + ", result: " + writeData.isSuccess()));
                if (sc != null) {
                    logger.fine(getFormatMessage("Status description: " + sc.getDescription()
                            + ", status code: " + sc));
                }
            }
            logger.exiting(CLASS_NAME, methodName);
        }

        return result;
    }


    /**
     * For OPC adapter, the OPC qualities used in DA and HDA are only GOOD and BAD: a BAD UA status
     * maps to 0, everything else to 192.
     * 
     * @param uaQuality
     * @return the DA/HDA quality
     */
    private long convertUAQuality(long uaQuality) {

        // Equality is exact: only an input equal to StatusCode.BAD's own value gives 0, and every
        // other number, including 0, gives 192.
        long result = 192L;

        if (StatusCode.BAD.getValue().longValue() == uaQuality) {
            result = 0L;
        } else {
            // Good or UnCertain are both treated as GOOD
            result = 192L;
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("DA/HDA quality: " + result));
        }

        return result;
    }
    
    /**
     * Returns the node's full attribute array, from the cache when present. Otherwise a DA read of
     * the node is made through invokeWrapperOperation, with retry and failover, using the read
     * client. Non-null results are cached for later calls.
     */
    private DataValue[] getDataType(String nodeId) throws Exception {
        
        final String methodName = "getDataType";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        DataValue[] dataType = getDataTypeFromCache(nodeId);
        
        if (dataType == null) {
            // 可以进行动态重试的读操作方法。
            Method syncReadMethod = WrapperClient.class.getMethod("read", String.class);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("syncReadMethod = " + syncReadMethod));
            }
            // wrapper client创建的方法。
            Method wrapperClientMethod = OPCAdapterEndpoint.class.getMethod("getWrapperClient", String.class);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("getWrapperClient method = " + wrapperClientMethod));
            }
            
            // Read operation to get dataType information 
            dataType = (DataValue[]) invokeWrapperOperation(wrapperClientMethod, syncReadMethod, "DA read", da_prefix, nodeId);

            // A null read result is not cached, so the next call reads the node again.
            if (dataType != null) {
                cacheDataType(nodeId, dataType);
            }
        } else {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("DataType retrieved from cache."));
            }
        }
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return dataType;
    }
    
    /**
     * Decides whether an exception means the connection must be rebuilt. The status code of a
     * ServiceFaultException or ServiceResultException, after unwrapping a reflective wrapper, is
     * compared with OPCAdapterConstants.WRAPPERCLIENT_RECONNECT_STATUS_CODES. On a match it logs
     * CDIAO101I, resets all wrapper clients and returns true. Other exception types return false.
     */
    private boolean checkReconnectStatusCode(Exception e) {
        
        final String methodName = "checkReconnectStatusCode";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        Exception targetE = e;
        if(targetE instanceof InvocationTargetException) {
            targetE = (Exception)((InvocationTargetException) targetE).getTargetException();
        }
                
        if(logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Check reconnect exception: " + targetE));
        }

        boolean sessionClosed = false;
        StatusCode statusCode = null;
        
        if(targetE instanceof ServiceFaultException) {
            statusCode = ((ServiceFaultException) targetE).getStatusCode();
        }
        else if(targetE instanceof ServiceResultException) {
            statusCode = ((ServiceResultException) targetE).getStatusCode();
        }
        else {
            // not expected exception
            if(logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Unexpected exception: " + e));
            }
        }
        
        if(statusCode != null) {

            if(logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Check status code: " + statusCode.getValue()));
            }
            
            // If any of these codes is received, the connection is being broken.
            for (UnsignedInteger reconnect_status : OPCAdapterConstants.WRAPPERCLIENT_RECONNECT_STATUS_CODES) {
                if(logger.isLoggable(Level.FINE)) {
                    logger.fine(getFormatMessage("Check against statusCode: " + reconnect_status));
                }
                if(reconnect_status.equals(statusCode.getValue())) {

                    if (logger.isLoggable(Level.INFO)) {
                        String[] parms = new String[2];
                        parms[0] = statusCode.getName();
                        parms[1] = statusCode.getDescription();
                        String msg = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_OPCSAD, "CDIAO101I", parms);
                        logger.info(msg);
                    }

                    // The reset happens here as a side effect, so callers that retry already get
                    // fresh clients.
                    resetWrapperClient();
                    
                    sessionClosed = true;
                    break;
                }
            }

        }
       
        if(logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return sessionClosed;
    }
    
  
    /**
     * Returns null when nothing is cached for the node or the cache does not exist yet.
     */
    private DataValue[] getDataTypeFromCache(String nodeId) {
        
        final String methodName = "getDataTypeNodeIdFromCache";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        DataValue[] dataType = (DataValue[])null;
        
        if (dataTypeNodeIdCache != null) {
            dataType = dataTypeNodeIdCache.get(nodeId);
        } else {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("DataTypeCache not created yet."));
            }         
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return dataType;
    }
    
      
    
    /**
     * Creates the cache on first use; null keys or values are not stored, because Hashtable
     * rejects them.
     */
    private void cacheDataType(String nodeId, DataValue[] dataType) {
        final String methodName = "cacheDataTypeNodeId";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        if (dataTypeNodeIdCache == null) {
            dataTypeNodeIdCache = new Hashtable<String, DataValue[]>();
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("CacheDataType, nodeId: " + nodeId));
        }         

        if (nodeId != null && dataType != null) {
            dataTypeNodeIdCache.put(nodeId, dataType);
        } else {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Fail to cache the DataType NodeId, nodeId or dataType is null"));
            }        
        }
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
    }
    
    
    /**
     * Resets all clients, then asks for a client for the current URL only, without retry or
     * failover. Any exception becomes a failed test result carrying the exception message instead
     * of propagating.
     */
    @Override
    public ITestResult testConnection() {
        final String methodName = "testConnection";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
             
        ITestResult testResult = null;
        
        // Reset wrapper client before testing the connection
        resetWrapperClient();
        
        try {
            WrapperClient wrapperClient = getWrapperClient(getCurrentEndpointURL());
            if (wrapperClient != null) {
                testResult = TestResultFactory.createTestResult(true, "The OPC adapter can connect to the UA wrapper and OPC servers successfully.");
            } else {
                testResult = TestResultFactory.createTestResult(false, "Fail to create wrapper client.");
            }
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            testResult = TestResultFactory.createTestResult(false, e.getMessage());
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return testResult;
    }

    /**
     * Wraps every log text in the catalog message CDIAO103I, so log lines share that message's
     * format.
     */
    private static String getFormatMessage(String msg) {
        final String formatInfo = MessageHelper.getDefault().getErrorMessage(
                MessageHelper.ADAPTERS_OPCSAD, "CDIAO103I",
                new String[] { msg });
        return formatInfo;
        
    }
}
