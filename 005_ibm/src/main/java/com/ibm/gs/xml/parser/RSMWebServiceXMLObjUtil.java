/*
 * Converts between the web service's XML binding objects and the internal DTOs, in both
 * directions: the serialize methods turn DTO responses into Xml* objects for replies, and the
 * deserialize methods turn incoming Xml* requests into DTOs. Every conversion method is static and
 * builds a fresh target object, copying fields one by one and walking nested arrays or lists with
 * index loops. In read requests, the first doubled backslash in an instance ID is collapsed to one
 * before the ID becomes an instance URI. The only shared state is a logger used for FINE-guarded
 * entry and exit tracing, and a main method feeds sample historical data through serialization.
 */
package com.ibm.gs.xml.parser;

import com.ibm.gs.util.dto.CurrentDataRequest;
import com.ibm.gs.util.dto.CurrentDataResponse;
import com.ibm.gs.util.dto.GenericServiceFaultType;
import com.ibm.gs.util.dto.HistoricalData;
import com.ibm.gs.util.dto.HistoricalDataRequest;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.gs.util.dto.RetrieveHistorical;
import com.ibm.gs.util.dto.RetrieveHistoricalResponse;
import com.ibm.gs.util.dto.TimeRange;
import com.ibm.gs.util.dto.WriteCurrentData;
import com.ibm.gs.util.dto.WriteDataRequest;
import com.ibm.gs.util.dto.WriteHistoricalData;
import com.ibm.gs.util.dto.WriteHistoricalRequest;
import com.ibm.gs.xml.obj.ArrayOfXmlWriteDataRequest;
import com.ibm.gs.xml.obj.ArrayOfXmlWriteHistoricalRequest;
import com.ibm.gs.xml.obj.XmlAggregateIDs;
import com.ibm.gs.xml.obj.XmlCurrentDataRequest;
import com.ibm.gs.xml.obj.XmlCurrentDataRequests;
import com.ibm.gs.xml.obj.XmlCurrentDataResponse;
import com.ibm.gs.xml.obj.XmlCurrentDataResponses;
import com.ibm.gs.xml.obj.XmlDetail;
import com.ibm.gs.xml.obj.XmlDetails;
import com.ibm.gs.xml.obj.XmlHistoricalByRangeRequest;
import com.ibm.gs.xml.obj.XmlHistoricalData;
import com.ibm.gs.xml.obj.XmlHistoricalRequest;
import com.ibm.gs.xml.obj.XmlInstance;
import com.ibm.gs.xml.obj.XmlInstances;
import com.ibm.gs.xml.obj.XmlMultipleHistoricalData;
import com.ibm.gs.xml.obj.XmlMultipleInstances;
import com.ibm.gs.xml.obj.XmlOPCDataValue;
import com.ibm.gs.xml.obj.XmlOPCDataValues;
import com.ibm.gs.xml.obj.XmlQueryResponse;
import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataRequest;
import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataResponse;
import com.ibm.gs.xml.obj.XmlRetrieveHistoricalByRangeRequest;
import com.ibm.gs.xml.obj.XmlRetrieveHistoricalRequest;
import com.ibm.gs.xml.obj.XmlRetrieveHistoricalResponse;
import com.ibm.gs.xml.obj.XmlTimeRange;
import com.ibm.gs.xml.obj.XmlTimeStartEnd;
import com.ibm.gs.xml.obj.XmlWriteCurrentData;
import com.ibm.gs.xml.obj.XmlWriteDataRequest;
import com.ibm.gs.xml.obj.XmlWriteHistoricalData;
import com.ibm.gs.xml.obj.XmlWriteHistoricalRequest;
import com.ibm.iss.iic.das.dto.AggregateHValue;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.rsmws.rsmwebservice.RSMWebServiceSOAPImpl;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <b>Description:</b>
 * <p>
 * This class declares the methods used to marshal DTOs to/from the XML
 * objects of the Remote System Management web service.
 */
public class RSMWebServiceXMLObjUtil {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n"
        + "IBM Integrated Information Core PID 5724-Y59IB\n\n"
        + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with\n"
        + "IBM Corp.\n\n";
    
    /**
     * Canonical name of this class. It names the logger and is passed as the source class to every
     * entering and exiting trace call.
     */
    private static final String CLASS_NAME = RSMWebServiceXMLObjUtil.class.getCanonicalName();
    
    /* logger handler */
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    /**
     * Copies the handle, the more-to-come flag and the instance details of a query response into
     * an XmlQueryResponse. queryResponses must be non-null because it is read without a check.
     * When getInstances() is null the result has no instances element at all, while an empty array
     * yields an empty XmlInstances. The same null-versus-empty distinction applies to each
     * instance's details. Each PropValue becomes one XmlDetail, in array order, with its URI, type
     * and value copied unchanged.
     */
    public static XmlQueryResponse serializeQueryResponse(QueryResponse queryResponses) throws IOException, 
                                                                                                ClassNotFoundException {
        String methodName = "serializeQueryResponse";
        
        // The FINE check skips the entry trace when fine-grained logging is off. The same guard
        // surrounds every entering and exiting call in this class.
        if(logger.isLoggable(Level.FINE))
        {
            logger.entering(CLASS_NAME, methodName);
        }
        
        XmlQueryResponse tmpQueryResponseParser = new XmlQueryResponse();
        
        // The long handle is narrowed to int by keeping its low 32 bits. A handle of 2147483648
        // therefore arrives in the XML as -2147483648, while values up to 2147483647 pass
        // unchanged.
        tmpQueryResponseParser.setHandle(new Long(queryResponses.getHandle()).intValue());
        tmpQueryResponseParser.setMoreToCome(queryResponses.isMoreToCome());
        
        // Start of Instance and Detail XML elements
        InstanceDetail[] instanceDetails = queryResponses.getInstances();
        
        if (instanceDetails != null) {
            XmlInstances xmlInstances = new XmlInstances();
            // The list is taken from the container, filled in place and never set back. The code
            // therefore depends on getInstance() handing out the container's own list.
            List<XmlInstance> instance = xmlInstances.getInstance();
            
            for (int j = 0; j < instanceDetails.length; j++) {
                // One XmlInstance is added per InstanceDetail even when that instance has no
                // details, so the output instance count always matches the input array length.
                XmlInstance tmpXmlInstance = new XmlInstance();
                
                PropValue[] tmpPropValues = instanceDetails[j].getDetails();
                if (tmpPropValues != null) {
                    XmlDetails details = new XmlDetails();
                    List<XmlDetail> tmpXmlDetails = details.getDetail();
                    
                    for (int i = 0; i < tmpPropValues.length; i++) {
                        XmlDetail tmpXmlDetail = new XmlDetail();
                        tmpXmlDetail.setPropertyURI(tmpPropValues[i].getPropertyURI());
                        tmpXmlDetail.setType(tmpPropValues[i].getType());
                        tmpXmlDetail.setValue(tmpPropValues[i].getValue());
                        
                        tmpXmlDetails.add(tmpXmlDetail);
                    }
                    
                    // Details are attached only when getDetails() was non-null. A null details
                    // array leaves the instance without a details element.
                    tmpXmlInstance.setDetails(details);
                }
                
                instance.add(tmpXmlInstance);
            }
            
            tmpQueryResponseParser.setInstances(xmlInstances);
        }
        // End of Instance and Detail XML elements

        tmpQueryResponseParser.setMoreToCome(queryResponses.isMoreToCome());
        
        if(logger.isLoggable(Level.FINE))
        {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return tmpQueryResponseParser;
    }

    /**
     * Turns an XML retrieve-current-data request into a RetrieveCurrentData DTO. Both request and
     * its getCurrentDataRequests() container must be non-null, since each is dereferenced
     * directly. Each XML entry maps to one CurrentDataRequest at the same index: its instance ID
     * is normalised, its property is copied when present and its subscribe value is always copied.
     * Session timeout and subscription handle are boxed to Long whether or not any entries were
     * present.
     */
    public static RetrieveCurrentData deserializeRetrieveCurrentData(XmlRetrieveCurrentDataRequest request) throws IOException, 
                                                                                                                   ClassNotFoundException {
        String methodName = "deserializeRetrieveCurrentData";
        
        if(logger.isLoggable(Level.FINE))
        {
            logger.entering(CLASS_NAME, methodName);
        }
        // The result starts empty, and fields are filled only for the elements present in the
        // request.
        RetrieveCurrentData retrieve = new RetrieveCurrentData();

        XmlCurrentDataRequests currentDataRequests = request.getCurrentDataRequests();
        List<XmlCurrentDataRequest> currentDataRequest_list = currentDataRequests.getCurrentDataRequest();
        
        if (currentDataRequest_list != null) {
            // The DTO array is sized from the list before the loop. An empty list therefore yields
            // a zero-length array, which is still set on the result.
            CurrentDataRequest[] tmpCurrentDataRequests = new CurrentDataRequest[currentDataRequest_list.size()];
            
            for (int i = 0; currentDataRequest_list != null && i < currentDataRequest_list.size(); i++) {
                CurrentDataRequest tmpCurrentDataRequest = new CurrentDataRequest();
                XmlCurrentDataRequest currentDataRequest = currentDataRequest_list.get(i);
                
                if (currentDataRequest.getInstanceID() != null) {
                    String instanceID = currentDataRequest.getInstanceID();
                    // The Java literal here is two backslash characters, and only the first such
                    // pair is replaced. For an ID "Srv", two backslashes, "Tag", index is 3, and
                    // the result is "Srv" plus one backslash plus substring(5), which is "Tag".
                    // With no pair, indexOf returns -1 and the ID is kept as is.
                    int index = instanceID.indexOf("\\\\"); //check if input contains server name.
                    
                    if (index >= 0){
                        // index + 2 skips both characters of the pair. The single backslash put in
                        // their place keeps one separator between the two halves.
                        instanceID = instanceID.substring(0, index) + "\\" + instanceID.substring(index + 2);
                    }
                    tmpCurrentDataRequest.setInstanceURI(instanceID);
                }
                
                // Property is set only when present, so a missing property leaves the DTO's own
                // default rather than writing null explicitly.
                if (currentDataRequest.getProperty() != null) {
                    tmpCurrentDataRequest.setProperty(currentDataRequest.getProperty());
                }
                tmpCurrentDataRequest.setSubscribe(currentDataRequest.getSubscribe());
                tmpCurrentDataRequests[i] = tmpCurrentDataRequest;
            }
            retrieve.setCurrentDataRequests(tmpCurrentDataRequests);
        }
        
        // Both values are boxed to Long from whatever the XML getters return. This runs even when
        // the request list was absent.
        retrieve.setSessionTimeout(new Long(request.getSessionTimeout()));
        retrieve.setSubscriptionHandle(new Long(request.getSubscriptionHandle()));
        if(logger.isLoggable(Level.FINE))
        {
            logger.exiting(CLASS_NAME, methodName);
        }
        return retrieve;
    }

    /**
     * Builds the XML reply for a current-data read from a RetrieveCurrentDataResponse. Each
     * CurrentDataResponse becomes one XmlCurrentDataResponse in array order. Its instance URI and
     * property are copied when non-null, and its OPC values are converted one per element. A null
     * response array omits the responses element entirely, while an empty array produces an empty
     * container. Finally, the subscription handle is narrowed from long to int, keeping only its
     * low 32 bits.
     */
    public static XmlRetrieveCurrentDataResponse serializeRetrieveCurrentDataResponse(RetrieveCurrentDataResponse retrieveResponses) throws IOException, 
                                                                                                                                         ClassNotFoundException {
        String methodName = "serializeRetrieveCurrentDataResponse";
        
        if(logger.isLoggable(Level.FINE))
        {
            logger.entering(CLASS_NAME, methodName);
        }
        
        XmlRetrieveCurrentDataResponse tmpXmlRetrieveCurrentDataResponse = new XmlRetrieveCurrentDataResponse();
        
        CurrentDataResponse[] currentDataResponses = retrieveResponses.getCurrentDataResponses();
        
        // Start of CurrentDataResponse list XML elements
        if (currentDataResponses != null) {
            XmlCurrentDataResponses xmlCurrentDataResponses = new XmlCurrentDataResponses();
            List<XmlCurrentDataResponse> currentDataResponsesXML = xmlCurrentDataResponses.getCurrentDataResponse();
            
            // The length > 0 test is already implied by i < length, so the loop is a plain walk
            // over every element. A zero-length array skips it.
            for (int i = 0; i < currentDataResponses.length && currentDataResponses.length > 0; i++) {
                XmlCurrentDataResponse tmpXmlCurrentDataResponse = new XmlCurrentDataResponse();
                // The element is added to the list before its fields are filled. Because the list
                // holds the same object, the later setter calls still show in the output.
                currentDataResponsesXML.add(tmpXmlCurrentDataResponse);
                
                if (currentDataResponses[i].getInstanceURI() != null) {
                    tmpXmlCurrentDataResponse.setInstanceURI(currentDataResponses[i].getInstanceURI());
                }
                
                if (currentDataResponses[i].getProperty() != null) {
                    tmpXmlCurrentDataResponse.setProperty(currentDataResponses[i].getProperty());
                }
                
                // The cast expects getCurrentValue() to return an OPCDataValue array. A null or
                // empty array leaves this response's value list empty.
                OPCDataValue[] currentValues = (OPCDataValue[]) currentDataResponses[i].getCurrentValue();
                // Start of OPCDataValue list XML elements
                if (currentValues != null && currentValues.length > 0) {
                    List<XmlOPCDataValue> currentXmlValueList = tmpXmlCurrentDataResponse.getCurrentValue();
                    
                    for (int j = 0; j < currentValues.length; j++) {
                        XmlOPCDataValue tmpXmlOPCDataValue = new XmlOPCDataValue();
                        
                        // Quality is narrowed to int by keeping its low 32 bits. A value of 192,
                        // for example, passes through unchanged.
                        tmpXmlOPCDataValue.setOpcQuality(new Long(currentValues[j].getOpcQuality()).intValue());
                        
                        // A null timestamp or null value leaves that XML field unset. Type, by
                        // contrast, is copied with no check.
                        if (currentValues[j].getOpcTimestamp() != null) {
                            tmpXmlOPCDataValue.setOpcTimestamp(currentValues[j].getOpcTimestamp());
                        }
                        
                        if (currentValues[j].getValue() != null) {
                            tmpXmlOPCDataValue.setOpcvalue(currentValues[j].getValue());
                        }
                        
                        tmpXmlOPCDataValue.setType(currentValues[j].getType());
                        
                        currentXmlValueList.add(tmpXmlOPCDataValue);
                    }
                }
                // End of OPCDataValue list XML elements
            }
            
            tmpXmlRetrieveCurrentDataResponse.setCurrentDataResponses(xmlCurrentDataResponses);
        }
        // End of CurrentDataResponse list XML elements

        tmpXmlRetrieveCurrentDataResponse.setSubscriptionHandle(new Long(retrieveResponses.getSubscriptionHandle()).intValue());
        
        if(logger.isLoggable(Level.FINE))
        {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return tmpXmlRetrieveCurrentDataResponse;
    }

    /**
     * Turns a retrieve-historical request into a RetrieveHistorical DTO. The instance ID gets the
     * same first-double-backslash collapse as current-data requests, the property is copied when
     * present, and a multiple-instances element becomes a String array in list order. When a
     * historical request element is present, its bound flag, record count, sample interval,
     * aggregate IDs and start/end time range are copied into a HistoricalDataRequest. Otherwise no
     * historical request is set on the DTO.
     */
    public static RetrieveHistorical deserializeRetrieveHistorical(XmlRetrieveHistoricalRequest request) throws IOException, 
                                                                                                                ClassNotFoundException {
        String methodName = "deserializeRetrieveHistorical";
        
        if(logger.isLoggable(Level.FINE))
        {
            logger.entering(CLASS_NAME, methodName);
        }
        
        RetrieveHistorical retrieve = new RetrieveHistorical();
        
        if (request.getInstanceID() != null) {
            String instanceID = request.getInstanceID();
            // Same normalisation as in deserializeRetrieveCurrentData: only the first pair of
            // backslashes becomes one, so "A", two backslashes, "B" becomes "A", one backslash,
            // "B". IDs without a pair are left untouched.
            int index = instanceID.indexOf("\\\\"); //check if input contains server name.
            
            if (index >= 0){
                instanceID = instanceID.substring(0, index) + "\\" + instanceID.substring(index + 2);
            }
            retrieve.setInstanceURI(instanceID);
        }
        
        if (request.getProperty() != null) {
            retrieve.setProperty(request.getProperty());
        }
        
        XmlMultipleInstances multipleInstancesXMLs = request.getMultipleInstances();
        
        if (multipleInstancesXMLs != null) {
            List<String> tmpMultipleInstancesURIStrings = multipleInstancesXMLs.getInstanceURI();
            // The list is copied element by element into an array of the same size. An empty
            // instance list gives a zero-length array rather than leaving the field unset.
            String[] multipleInstancesURI = new String[tmpMultipleInstancesURIStrings.size()];
            for (int i = 0; i < tmpMultipleInstancesURIStrings.size(); i++) {
                multipleInstancesURI[i] = tmpMultipleInstancesURIStrings.get(i);
            }
            retrieve.setMultipleInstancesURI(multipleInstancesURI);
        }
        
        XmlHistoricalRequest tmpXmlHistoricalRequest = request.getHistoricalRequest();
        
        if (tmpXmlHistoricalRequest != null) {
            HistoricalDataRequest historicalRequest = new HistoricalDataRequest();
            
            historicalRequest.setBoundValues(tmpXmlHistoricalRequest.isBoundValues());
            historicalRequest.setNoOfRecords(tmpXmlHistoricalRequest.getNoOfRecords());
            historicalRequest.setSampleInterval(tmpXmlHistoricalRequest.getSampleInterval());
            
            XmlAggregateIDs aggregateXLIDList = tmpXmlHistoricalRequest.getAggregateIDs();
            
            if (aggregateXLIDList != null) {
                // Each Integer aggregate ID is widened to Long without loss, so 7 becomes 7L. The
                // list order is kept.
                List<Integer> aggregateID = aggregateXLIDList.getAggregateID();
                Long[] aggregateIDs = new Long[aggregateID.size()];
                
                for (int i = 0; i < aggregateIDs.length; i++) {
                    aggregateIDs[i] = new Long(aggregateID.get(i).intValue());
                }
                
                historicalRequest.setAggregateIDs(aggregateIDs);
            }
            
            XmlTimeStartEnd tmpXmlTimeRange = tmpXmlHistoricalRequest.getTimeRange();
            
            // Start of time range XML element
            if (tmpXmlTimeRange != null) {
                // Only the end and start timestamps come from the XML, and each is set only when
                // non-null.
                TimeRange tmpTimeRange = new TimeRange();
                
                if (tmpXmlTimeRange.getEndTime() != null) {
                    tmpTimeRange.setEndTime(tmpXmlTimeRange.getEndTime());
                }
                
                if (tmpXmlTimeRange.getStartTime() != null) {
                    tmpTimeRange.setStartTime(tmpXmlTimeRange.getStartTime());
                }
                
                // Initialize the fields not used for a start/end time range.
                tmpTimeRange.setStart(0L);
                // rangeType is fixed at 1 here, whereas deserializeRetrieveHistoricalByRange sets
                // 0. The two request kinds therefore yield TimeRange objects that differ in this
                // field, and start, end and range stay zero.
                tmpTimeRange.setEnd(0L);
                tmpTimeRange.setRange(0L);
                tmpTimeRange.setRangeType(1);
                tmpTimeRange.setRangeUnitType(0);
                
                historicalRequest.setTimeRange(tmpTimeRange);
            }
            // end of time range XML element
            retrieve.setHistoricalRequest(historicalRequest);
        }
        
        if(logger.isLoggable(Level.FINE))
        {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return retrieve;
    }

    /**
     * Builds the XML reply for a historical read from either or both of two sources in the DTO.
     * One is a flat array of AggregateHValue entries; the other is a list of HistoricalData
     * entries, each carrying its own instance URI, property and aggregate values. The
     * response-level instance URI and property are copied without null checks. An aggregate entry
     * is emitted only when it has at least one OPC value. Entries with a null or empty value array
     * are dropped together with their aggregate ID and more-follows flag, so the output can be
     * shorter than the input.
     */
    public static XmlRetrieveHistoricalResponse serializeRetrieveHistoricalResponse(RetrieveHistoricalResponse retrieveResponses) throws IOException, 
                                                                                                                                         ClassNotFoundException {
        String methodName = "serializeRetrieveHistoricalResponse";
        
        if(logger.isLoggable(Level.FINE))
        {
            logger.entering(CLASS_NAME, methodName);
        }
        
        // The response-level fields are copied even when null, unlike the per-entry fields below,
        // which are checked first.
        XmlRetrieveHistoricalResponse tmpXmlRetrieveHistoricalResponse = new XmlRetrieveHistoricalResponse();
        tmpXmlRetrieveHistoricalResponse.setInstanceURI(retrieveResponses.getInstanceURI());
        tmpXmlRetrieveHistoricalResponse.setProperty(retrieveResponses.getProperty());
        
        // The flat aggregate array is optional. When it is null or empty this section is skipped
        // and the historical data list stays empty.
        AggregateHValue[] historicalDatas = retrieveResponses.getHistoricalData();
        if (historicalDatas != null && historicalDatas.length > 0) {
            List<XmlHistoricalData> historicalData = tmpXmlRetrieveHistoricalResponse.getHistoricalData();
            for (int i = 0; i < historicalDatas.length; i++) {
                XmlHistoricalData tmpHistoricalData = new XmlHistoricalData();
                // The aggregate ID is narrowed from long to int, so 101 passes unchanged while
                // larger values keep only their low 32 bits.
                tmpHistoricalData.setAggregateIDs(new Long(historicalDatas[i].getAggregateIDs()).intValue());
                tmpHistoricalData.setMoreFollows(historicalDatas[i].isMoreFollows());
                
                OPCDataValue[] tmpOPCDataValues = (OPCDataValue[]) historicalDatas[i].getValues();
                if (tmpOPCDataValues != null && tmpOPCDataValues.length > 0) {
                    XmlOPCDataValues tmpXmlOPCDataValues = new XmlOPCDataValues();
                    List<XmlOPCDataValue> tmpXmlOPCDataList = tmpXmlOPCDataValues.getValue();
                    for (int j = 0; j < historicalDatas[i].getValues().length; j++) {
                        XmlOPCDataValue tmpXOPCDataValue = new XmlOPCDataValue();
                        
                        // Each value is converted by the same rules as in
                        // serializeRetrieveCurrentDataResponse: quality is narrowed to int,
                        // timestamp and value are set only when non-null, and type is always
                        // copied.
                        tmpXOPCDataValue.setOpcQuality(new Long(tmpOPCDataValues[j].getOpcQuality()).intValue());
                        
                        if (tmpOPCDataValues[j].getOpcTimestamp() != null) {
                            tmpXOPCDataValue.setOpcTimestamp(tmpOPCDataValues[j].getOpcTimestamp());
                        }
                        
                        if (tmpOPCDataValues[j].getValue() != null) {
                            tmpXOPCDataValue.setOpcvalue(tmpOPCDataValues[j].getValue());
                        }
                        
                        tmpXOPCDataValue.setType(tmpOPCDataValues[j].getType());
                        
                        tmpXmlOPCDataList.add(tmpXOPCDataValue);
                    }
                    
                    // Only entries that carry values are added to the list.
                    historicalData.add(tmpHistoricalData);
                    // The values container is attached after the entry was already added. Because
                    // the list holds the same object, the values still appear in the output.
                    tmpHistoricalData.setValues(tmpXmlOPCDataValues);
                }
            }
        }
        
        // This section is independent of the flat array above. A response can fill both, and each
        // is written to its own list in the XML.
        HistoricalData[] tmpHistoricalDatas = retrieveResponses.getHistoricalDataList();
        if (tmpHistoricalDatas != null && tmpHistoricalDatas.length > 0) {
            List<XmlMultipleHistoricalData> multipleHistoricalData = tmpXmlRetrieveHistoricalResponse.getMultipleHistoricalData();
            
            // Start of MultipleHistoricalData list XML element
            for (int i = 0; i < tmpHistoricalDatas.length; i++) {
                // One multiple-historical element is added for every HistoricalData, even when its
                // aggregate array is null or empty. Instance URI and property therefore still
                // appear for such entries, unlike aggregates without values.
                XmlMultipleHistoricalData multipleHistoricalData_i = new XmlMultipleHistoricalData();
                multipleHistoricalData.add(multipleHistoricalData_i);
                
                if (tmpHistoricalDatas[i].getInstanceURI() != null) {
                    multipleHistoricalData_i.setInstanceURI(tmpHistoricalDatas[i].getInstanceURI());
                }
                
                if (tmpHistoricalDatas[i].getProperty() != null) {
                    multipleHistoricalData_i.setProperty(tmpHistoricalDatas[i].getProperty());
                }
                
                // Each instance's aggregates follow the same filter as the flat section: an
                // aggregate whose OPC value array is null or empty never reaches the XML.
                AggregateHValue[] tempAggregateHValues = (AggregateHValue[]) tmpHistoricalDatas[i].getHData();
                
                // Start of AggregateHValue list in XML element
                if (tempAggregateHValues != null && tempAggregateHValues.length > 0) {
                    List<XmlHistoricalData> historicalDataxmls = multipleHistoricalData_i.getHistoricalData();
                    for (int t = 0; t < tempAggregateHValues.length; t++) {
                        XmlHistoricalData tmpHistoricalData = new XmlHistoricalData();
                        tmpHistoricalData.setAggregateIDs(new Long(tempAggregateHValues[t].getAggregateIDs()).intValue());
                        tmpHistoricalData.setMoreFollows(tempAggregateHValues[t].isMoreFollows());
                        
                        OPCDataValue[] tmpOPCDataValues = (OPCDataValue[]) tempAggregateHValues[t].getValues();
                        
                        // Start of OPCDataValue list in XML element
                        if (tmpOPCDataValues != null && tmpOPCDataValues.length > 0) {
                            XmlOPCDataValues tmpXmlOPCDataValues = new XmlOPCDataValues();
                            List<XmlOPCDataValue> tmpXmlOPCDataList = tmpXmlOPCDataValues.getValue();
                            for (int j = 0; j < tempAggregateHValues[t].getValues().length; j++) {
                                XmlOPCDataValue tmpXOPCDataValue = new XmlOPCDataValue();
                                
                                tmpXOPCDataValue.setOpcQuality(new Long(tmpOPCDataValues[j].getOpcQuality()).intValue());
                                
                                if (tmpOPCDataValues[j].getOpcTimestamp() != null) {
                                    tmpXOPCDataValue.setOpcTimestamp(tmpOPCDataValues[j].getOpcTimestamp());
                                }
                                
                                if (tmpOPCDataValues[j].getValue() != null) {
                                    tmpXOPCDataValue.setOpcvalue(tmpOPCDataValues[j].getValue());
                                }
                                
                                tmpXOPCDataValue.setType(tmpOPCDataValues[j].getType());
                                
                                tmpXmlOPCDataList.add(tmpXOPCDataValue);
                            }
                            
                            // The aggregate is added only after its values are converted and only
                            // inside the non-empty branch. Each XML historical data child under an
                            // instance therefore has at least one value.
                            historicalDataxmls.add(tmpHistoricalData);
                            tmpHistoricalData.setValues(tmpXmlOPCDataValues);
                        }
                        // End of OPCDataValue list in XML element
                    }
                }
                // End of AggregateHValue list in XML element
            }
            // End of MultipleHistoricalData list XML element
        }

        if(logger.isLoggable(Level.FINE))
        {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return tmpXmlRetrieveHistoricalResponse;
    }

    /**
     * Turns a retrieve-historical-by-range request into the same RetrieveHistorical DTO that
     * deserializeRetrieveHistorical produces. Instance ID, property, multiple instances, and the
     * historical request's bound flag, record count, sample interval and aggregate IDs are handled
     * exactly as there. The difference is the time range: it carries a range amount and a range
     * unit type instead of start and end timestamps, and the TimeRange is marked with rangeType 0.
     */
    public static RetrieveHistorical deserializeRetrieveHistoricalByRange(XmlRetrieveHistoricalByRangeRequest request) throws IOException, 
                                                                                                                              ClassNotFoundException {
        String methodName = "deserializeRetrieveHistoricalByRange";
        if(logger.isLoggable(Level.FINE))
        {
            logger.entering(CLASS_NAME, methodName);
        }
        RetrieveHistorical retrieve = new RetrieveHistorical();
        
        if (request.getInstanceID() != null) {
            String instanceID = request.getInstanceID();
            int index = instanceID.indexOf("\\\\"); //check if input contains server name.
            
            if (index >= 0){
                instanceID = instanceID.substring(0, index) + "\\" + instanceID.substring(index + 2);
            }
            retrieve.setInstanceURI(instanceID);
        }
        
        if (request.getProperty() != null) {
            retrieve.setProperty(request.getProperty());
        }
        
        XmlMultipleInstances multipleInstancesXMLs = request.getMultipleInstances();
        
        // Start of Multiple Instances list XML element
        if (multipleInstancesXMLs != null) {
            List<String> tmpMultipleInstancesURIStrings = multipleInstancesXMLs.getInstanceURI();
            String[] multipleInstancesURI = new String[tmpMultipleInstancesURIStrings.size()];
            for (int i = 0; i < tmpMultipleInstancesURIStrings.size(); i++) {
                multipleInstancesURI[i] = tmpMultipleInstancesURIStrings.get(i);
            }
            retrieve.setMultipleInstancesURI(multipleInstancesURI);
        }
        // End of Multiple Instances list XML element
        
        XmlHistoricalByRangeRequest tmpXmlHistoricalByRangeRequest = request.getHistoricalRequestByRange();
        
        if (tmpXmlHistoricalByRangeRequest != null) {
            HistoricalDataRequest historicalRequest = new HistoricalDataRequest();
            historicalRequest.setBoundValues(tmpXmlHistoricalByRangeRequest.isBoundValues());
            historicalRequest.setNoOfRecords(tmpXmlHistoricalByRangeRequest.getNoOfRecords());
            historicalRequest.setSampleInterval(tmpXmlHistoricalByRangeRequest.getSampleInterval());
            
            XmlAggregateIDs aggregateXLIDList = tmpXmlHistoricalByRangeRequest.getAggregateIDs();
            if (aggregateXLIDList != null) {
                List<Integer> aggregateID = aggregateXLIDList.getAggregateID();
                Long[] aggregateIDs = new Long[aggregateID.size()];
                
                for (int i = 0; i < aggregateIDs.length; i++) {
                    aggregateIDs[i] = new Long(aggregateID.get(i).intValue());
                }
                historicalRequest.setAggregateIDs(aggregateIDs);
            }
            
            // A historical-by-range request must carry a time range element, because range and
            // unit type are read from it below without a null check.
            XmlTimeRange tmpXmlTimeRange = tmpXmlHistoricalByRangeRequest.getTimeRange();
            
            // Start of time range XML element
            TimeRange tmpTimeRange = new TimeRange();
            
            // Only range and range unit type come from the XML in this path. Start and end are
            // zeroed, and no start or end timestamps are set.
            tmpTimeRange.setRange(tmpXmlTimeRange.getRange());
            
            tmpTimeRange.setRangeUnitType(tmpXmlTimeRange.getRangeUnitType());
            
            // Initialize the remaining fields
            tmpTimeRange.setEnd(0L);
            // rangeType 0 sets this TimeRange apart from the start/end form built by
            // deserializeRetrieveHistorical, which uses 1.
            tmpTimeRange.setRangeType(0);
            tmpTimeRange.setStart(0L);
            
            historicalRequest.setTimeRange(tmpTimeRange);
            // end of time range XML element
            
            retrieve.setHistoricalRequest(historicalRequest);
        }
        
        if(logger.isLoggable(Level.FINE))
        {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return retrieve;
    }
    
    
    /**
     * This method is used to deserialize XmlWriteCurrentData element into WriteCurrentData
     */
    public static WriteCurrentData deserializeXmlWriteCurrentData(XmlWriteCurrentData request) throws IOException,
    																								ClassNotFoundException {
        // Maps each XmlWriteDataRequest to a WriteDataRequest at the same index, copying the
        // instance ID (as instance URI), property, type and value. A null request is logged at
        // SEVERE and an empty WriteCurrentData is returned. A missing container, a null list or an
        // empty list also returns the object with no write requests set, so the caller always gets
        // a non-null result.
        String methodName = "deserializeXmlWriteCurrentData";
        
        if(logger.isLoggable(Level.FINE))
        {
            logger.entering(CLASS_NAME, methodName);
        }
        
        // The result is created up front, so even a null request yields a non-null object.
        WriteCurrentData write = new WriteCurrentData();
        if(request != null)
        {
        	ArrayOfXmlWriteDataRequest xmlWriteDataRequest_A = request.getWriteDataRequests();
        	if(xmlWriteDataRequest_A != null)
        	{
        		 List<XmlWriteDataRequest> xmlWriteHistoricalRequest_List = xmlWriteDataRequest_A.getXmlWriteDataRequest();
                 // An empty list is treated like a missing one: no array is set, instead of a
                 // zero-length array.
                 if(xmlWriteHistoricalRequest_List != null && xmlWriteHistoricalRequest_List.size() > 0)
                 {
                 	int size = xmlWriteHistoricalRequest_List.size();
                 	WriteDataRequest[] writeDataRequests_A = new WriteDataRequest[size];
                 	
                 	for(int i = 0; i < size; i++)
                 	{
                 		
                 		XmlWriteDataRequest xmlWriteDataRequest = xmlWriteHistoricalRequest_List.get(i);
                 		WriteDataRequest writeDataRequests = new WriteDataRequest();
                 		
                 		// The instance ID is copied verbatim; unlike the read requests, doubled
                 		// backslashes are not collapsed here.
                 		writeDataRequests.setInstanceURI(xmlWriteDataRequest.getInstanceID());
                 		writeDataRequests.setProperty(xmlWriteDataRequest.getProperty());
                 		writeDataRequests.setType(xmlWriteDataRequest.getType());
                 		writeDataRequests.setValue(xmlWriteDataRequest.getValue());
                 		
                 		writeDataRequests_A[i] = writeDataRequests;
                 	}
                 	
                 	write.setWriteDataRequests(writeDataRequests_A);
                 } // if ends
        	} //if ends
        } // if ends
         else
        {
        	// Only this write method logs a null request. deserializeXmlWriteHistoricalData
        	// returns an empty object silently in the same case.
        	logger.severe("XmlWriteCurrentData is null");
        }
        if(logger.isLoggable(Level.FINE))
        {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return write;
    }
    
    
    /**
     * This method is used to deserialize XmlWriteHistoricalData element into WriteHistoricalData
     */
    public static WriteHistoricalData deserializeXmlWriteHistoricalData(XmlWriteHistoricalData request) throws IOException,
    																										   ClassNotFoundException {
        // Same shape as deserializeXmlWriteCurrentData, except that each entry also carries OPC
        // quality and timestamp. A null request, container or list, or an empty list, returns a
        // WriteHistoricalData with no requests set, and nothing is logged for a null request.
        String methodName = "deserializeXmlWriteHistoricalData";
        
        if(logger.isLoggable(Level.FINE))
        {
            logger.entering(CLASS_NAME, methodName);
        }
        
        WriteHistoricalData write = new WriteHistoricalData();
        
        if(request != null)
        {
        	ArrayOfXmlWriteHistoricalRequest xmlWriteHistoricalRequest_A = request.getWriteHistoricalRequests();
        	if(xmlWriteHistoricalRequest_A != null)
        	{
        		List<XmlWriteHistoricalRequest> xmlWriteHistoricalRequest_list = xmlWriteHistoricalRequest_A.getXmlWriteHistoricalRequest();
        		if(xmlWriteHistoricalRequest_list != null && xmlWriteHistoricalRequest_list.size() > 0)
        		{
        			int size = xmlWriteHistoricalRequest_list.size();
        			// The array is sized exactly to the list, so index i holds the conversion of
        			// list entry i.
        			WriteHistoricalRequest[] writeHistoricalRequest_A = new WriteHistoricalRequest[size];
        			
        			for(int i = 0; i < size; i++)
        			{
        				XmlWriteHistoricalRequest xmlWriteHistoricalRequest = xmlWriteHistoricalRequest_list.get(i);
        				WriteHistoricalRequest writeHistoricalRequest = new WriteHistoricalRequest();
        				
        				// All six fields are copied directly with no null checks. Like the
        				// current-data writes, the instance ID keeps any doubled backslashes.
        				writeHistoricalRequest.setInstanceURI(xmlWriteHistoricalRequest.getInstanceID());
        				writeHistoricalRequest.setOpcQuality(xmlWriteHistoricalRequest.getOpcQuality());
        				writeHistoricalRequest.setOpcTimestamp(xmlWriteHistoricalRequest.getOpcTimestamp());
        				writeHistoricalRequest.setProperty(xmlWriteHistoricalRequest.getProperty());
        				writeHistoricalRequest.setType(xmlWriteHistoricalRequest.getType());
        				writeHistoricalRequest.setValue(xmlWriteHistoricalRequest.getValue());
        				
        				writeHistoricalRequest_A[i] = writeHistoricalRequest;
        			}
        			
        			write.setWriteHistoricalRequests(writeHistoricalRequest_A);
        		}//if ends
        	}//if ends
           }//if ends
        
        if(logger.isLoggable(Level.FINE))
        {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return write;
    }
    
    
    /** 
     * main method
     * @param args
     */
    public static void main(String[] args)
    {
    	// Exercises the historical serializer by hand. It builds three sample responses: one with
    	// a flat aggregate array, and two with per-instance lists and a fault, one of them marked
    	// unsuccessful. These are merged through aggregateRetrieveHistoricalResponse, and the
    	// merged result is serialized and printed.
    	RetrieveHistoricalResponse[] retrieveResponses_A = new RetrieveHistoricalResponse[3];
    	
    	RetrieveHistoricalResponse retrieveResponses1 = new RetrieveHistoricalResponse();
    	retrieveResponses1.setInstanceURI("URI statoil");
    	retrieveResponses1.setProperty("Property statoil");
    	retrieveResponses1.setSuccess(true);
    	retrieveResponses1.setHistoricalData(getAggregateHValue());
    	
    	RetrieveHistoricalResponse retrieveResponses2 = new RetrieveHistoricalResponse();
    	retrieveResponses2.setSuccess(true);
    	retrieveResponses2.setHistoricalDataList(getHistoricalData());
    	// The second and third responses share this one fault object.
    	GenericServiceFaultType genericServiceFault = new GenericServiceFaultType();
    	genericServiceFault.setErrorCode("100");
    	genericServiceFault.setMessage("error message");
    	genericServiceFault.setLocalizedMessage("localizedMessage");
    	retrieveResponses2.setGenericServiceFault(genericServiceFault);
    	
    	RetrieveHistoricalResponse retrieveResponses3 = new RetrieveHistoricalResponse();
    	retrieveResponses3.setSuccess(false);
    	retrieveResponses3.setGenericServiceFault(genericServiceFault);
    	retrieveResponses3.setHistoricalDataList(getHistoricalData());
    	
    	retrieveResponses_A[0] = retrieveResponses1;
    	retrieveResponses_A[1] = retrieveResponses2;
    	retrieveResponses_A[2] = retrieveResponses3;
    	
    	// Serialization runs on the merged response, so the printed output reflects whatever the
    	// merge produced rather than any single input response.
    	RetrieveHistoricalResponse retrieveResponses = new RSMWebServiceSOAPImpl().aggregateRetrieveHistoricalResponse(retrieveResponses_A);
    	
    	try {
			XmlRetrieveHistoricalResponse res = RSMWebServiceXMLObjUtil.serializeRetrieveHistoricalResponse(retrieveResponses);
			// Prints the XML object through its toString().
			System.out.println(res);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
    }
    
    
    
    /**
     * Builds two sample aggregate entries that share aggregate ID 101 and differ only in
     * moreFollows. Each holds one OPC value, so both pass the serializer's non-empty-values
     * filter.
     */
    private static AggregateHValue[] getAggregateHValue()
    {
    	AggregateHValue[] hData1 = new  AggregateHValue[2];
    	
    	AggregateHValue aV1 = new AggregateHValue();
    	
    	aV1.setAggregateIDs(101L);
    	aV1.setMoreFollows(true);
    	
    	OPCDataValue[] values = new OPCDataValue[1];
    	
    	OPCDataValue value1 = new OPCDataValue();
    	
    	value1.setOpcQuality(11122112L);
    	value1.setOpcTimestamp("23003wwdwd44");
    	value1.setValue("100wwd00");
    	value1.setType(3);
    	
    	values[0] = value1;
    	
    	aV1.setValues(values);
    	
    	
    	hData1[0] = aV1;
    	
    	
    	
    	AggregateHValue aV2 = new AggregateHValue();
    	
    	aV2.setAggregateIDs(101L);
    	aV2.setMoreFollows(false);
    	
    	
    	OPCDataValue[] values1 = new OPCDataValue[1];
    	
    	OPCDataValue value2 = new OPCDataValue();
    	
    	value2.setOpcQuality(11122112L);
    	value2.setOpcTimestamp("23003wwdwd44");
    	value2.setValue("100wwd00");
    	value2.setType(3);
    	
    	values1[0] = value2;
    	
    	aV2.setValues(values1);
    	
    	hData1[1] = aV2;
    	
    	return hData1;
    }
    
    /**
     * Builds two sample per-instance entries, Property1/URI1 and Property2/URI2, each with a
     * single aggregate holding one OPC value. Each entry therefore serializes as one
     * multiple-historical element with one historical data child.
     */
    private static HistoricalData[] getHistoricalData()
    {
    	HistoricalData[] historicalDataList = new HistoricalData[2];
    	
    	HistoricalData historicalData1 = new HistoricalData();
    	historicalData1.setProperty("Property1");
    	historicalData1.setInstanceURI("URI1");
    	
    	AggregateHValue[] values = new AggregateHValue[1];
    	
    	AggregateHValue aV1 = new AggregateHValue();
    	
    	aV1.setAggregateIDs(101L);
    	aV1.setMoreFollows(true);
    	
    	OPCDataValue[] values1 = new OPCDataValue[1];
    	
    	OPCDataValue value1 = new OPCDataValue();
    	
    	value1.setOpcQuality(1212L);
    	value1.setOpcTimestamp("2300344");
    	value1.setValue("10000");
    	value1.setType(3);
    	
    	values1[0] = value1;
    	
    	aV1.setValues(values1);
    	
    	values[0] = aV1;
    	
    	historicalData1.setHData(values);
    	
    	
    	HistoricalData historicalData2 = new HistoricalData();
    	historicalData2.setProperty("Property2");
    	historicalData2.setInstanceURI("URI2");
    	
    	AggregateHValue[] hData2 = new AggregateHValue[1];
    	
    	AggregateHValue aV2 = new AggregateHValue();
    	
    	aV2.setAggregateIDs(101L);
    	aV2.setMoreFollows(true);
    	
    	OPCDataValue[] values2 = new OPCDataValue[1];
    	
    	OPCDataValue value2 = new OPCDataValue();
    	
    	value2.setOpcQuality(1212L);
    	value2.setOpcTimestamp("2300344");
    	value2.setValue("10000");
    	value2.setType(3);
    	
    	values2[0] = value2;
    	
    	aV2.setValues(values2);
    	
    	hData2[0] = aV2;
    	
    	historicalData2.setHData(hData2);
    	
    	historicalDataList[0] = historicalData1;
    	historicalDataList[1] = historicalData2;
    	
    	return historicalDataList;
    }

}
