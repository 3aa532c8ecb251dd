/*
 * Reads and writes measurement values through two web-service connectors. The real-time HSDA proxy
 * serves syncRead and synchronousWriteData, and the historical TSDA proxy serves the
 * historicalRead overloads and historicalWriteData. Connection settings are held in instance
 * fields that setEndpointProperty or the endpoint setters fill, and read and write operations ask
 * ConnectorFactory for a new proxy on each call from the fields' current values, so the settings
 * must be in place before the first call. Each operation builds the connector's input object from
 * its arguments, calls the proxy, and then turns the response into AdapterReadResult objects or
 * per-item success flags. When no proxy is returned, reads give a result with return code 3 and
 * writes report false.
 */
package com.ibm.iss.iic.das.adapter.ws.endpoint;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.common.AdapterReadResult;
import com.ibm.iss.iic.das.adapter.common.IReadResult;
import com.ibm.iss.iic.das.adapter.common.WriteDataDto;
import com.ibm.iss.iic.das.adapter.ejb.AbstractAdapterEndpoint;
import com.ibm.iss.iic.das.props.AdapterPropertyItem;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import mirotec.HSDAReadIn;
import mirotec.HSDAReadOut;
import mirotec.HSDAWriteIn;
import mirotec.ItemIdList;
import mirotec.ReadItemValues;
import mirotec.ReadOutItem;
import mirotec.ReadTSDAIn;
import mirotec.ReadTSDAOut;
import mirotec.ReadTSDAProcIn;
import mirotec.SimpleTypeValue;
import mirotec.TSDAWriteIn;
import mirotec.iifmahsdaadapter.binding3.IIFMAHSDAAdapter;
import mirotec.iifmatsdaadapter.binding4.IIFMATSDAAdapter;

/**
 * An adapter endpoint that reads and writes real-time and historical data
 * through the DA and HDA connector Web services.
 * <p>
 * This very simple implementation parses all read results into a generic
 * AdapterReadResult.
 * 
 */
public class WSAdapterEndpoint extends AbstractAdapterEndpoint {

    /**
     * Defers to the superclass clone with no change of behavior; the override only restates the
     * protected signature.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /** Class name used for logging. */
    private static final String CLASS_NAME = WSAdapterEndpoint.class
        .getName();

    /**
     * All entering, exiting and message logging below is wrapped in an isLoggable(FINE) check, so
     * the MessageHelper lookups and parameter arrays are only built when fine logging is on.
     */
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    /**
     * Address passed to createHSDAConnectorProxy for syncRead and synchronousWriteData; it is set
     * from the daconnector_endpoint_url property or setDAConnectorServiceEndpoint.
     */
    private String daconnectorServiceEndpoint;
    
    /**
     * Address passed to createConnectorProxy for every historical read and write; it is set from
     * the hdaconnector_endpoint_url property or setHDAConnectorServiceEndpoint.
     */
    private String hdaconnectorServiceEndpoint;
    /**
     * This username and pass below go to every proxy, for reads and writes alike, and are set from
     * the username and password properties.
     */
    private String username;
    private String pass;
    
    /**
     * These are passed only when a proxy is created for writing, in addition to username and pass,
     * and are set from the write_username and write_password properties.
     */
    private String writeUsername;
    private String writePassword;


    /**
     * Creates an instance of WSAdapterEndpoint.
     * <p>
     * Constructor.
     * 
     * @param theServerId
     *            Server associated with this adapter.
     * @param theAdapterId
     *            Adapter identifier.
     */
    public WSAdapterEndpoint(String theServerId, String theAdapterId) {
        // No connection settings are set here; they stay null until setEndpointProperty or the
        // setters fill them.
        super(theServerId, theAdapterId);
    }


    /**
     * Reads raw history for one measurement between the two dates, and count is applied afterwards
     * while the response is converted by createConnectorHDAOutput.
     */
    public List<IReadResult> historicalRead(String adapterAssetName,
        String measurementId, Date startTimestamp, Date endTimestamp,
        long count, boolean boundValues) throws Exception {

        final String methodName = "historicalRead";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        //Get proxy from ConnectorFactory
        IIFMATSDAAdapter connector = 
        	ConnectorFactory.getConnectorFactory().createConnectorProxy(this.hdaconnectorServiceEndpoint, this.username, this.pass);
        List<IReadResult> readResultList = null;

        if (connector != null) {
        	ReadTSDAOut readTSDAOutObj = 
        		connector.readHistorical(
        				createConnectorHDAInput( adapterAssetName, measurementId, 
        						 startTimestamp,  endTimestamp,  count));
        	// Any exception from readHistorical or the conversion goes straight to the caller,
        	// because nothing is caught here and the method declares throws Exception.
        	readResultList = createConnectorHDAOutput(adapterAssetName, measurementId,  count,readTSDAOutObj.getItemList());
        }else{
        	if (logger.isLoggable(Level.FINE)) {
                logger.fine(MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW101E", null));
            }
        	// Without a proxy the caller still gets a list of one result, labelled with the asset
        	// name, holding no values and carrying return code 3, rather than an empty list.
        	readResultList = new ArrayList<IReadResult>();
            AdapterReadResult result = new AdapterReadResult(getServerId(),
                    getAdapterId(), adapterAssetName);
            readResultList.add(result);
            result.setReturnCode(3);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME,
                    methodName);
        }
        return readResultList;
    }

    /**
     * This method creates a list of IReadResult objects based on
     * a HDA connector response.
     * 
     * @param poiName
     *            Name of the POI.
     * @param measurementId
     *            Measurement the values belong to.
     * @param numberOfRecords
     *            Maximum number of results, 0 for no limit.
     * @param rowList
     *            The items returned by the connector.
     * 
     * @return List of IReadResult objects, one per returned value.
     *
     */
    private List<IReadResult> createConnectorHDAOutput(String poiName, String measurementId,
        long numberOfRecords, List<ReadOutItem> rowList) {

        List<IReadResult> readResultList = new ArrayList<IReadResult>();

        AdapterReadResult readResult = null;
        // Flattens the response in order: every ReadItemValues of every ReadOutItem becomes its
        // own AdapterReadResult with exactly one value under measurementId.
        for (ReadOutItem currentItem : rowList) {
        	 List<ReadItemValues> readValueList = currentItem.getReadItemValues();
        	for (ReadItemValues value : readValueList) {
        		readResult =
        				new AdapterReadResult(getServerId(), getAdapterId(), poiName);
        		
        		// Parse the timestamp for this row ...
        		try {
        			// If the timestamp does not parse, the result is still added with its value
        			// but with no source timestamp set; the ParseException is only logged at FINE.
        			String timestamp = value.getTimestamp();
        			readResult.setSourceTimestamp(parseTimestamp(timestamp));
        		} catch (ParseException e) {
        			if (logger.isLoggable(Level.FINE)) {
        	            logger.fine(MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW102E", null));
        	        }
        		}
        		// The value must be a SimpleTypeValue wrapping a String; any other type makes a
        		// cast throw ClassCastException, which leaves this method uncaught.
        		readResult.addMeasurementValue(measurementId, (String) ((SimpleTypeValue) value.getValue()).getValue());
        		readResultList.add(readResult);
        		// Stop reading this item once the requested number of records is reached; 0 means no limit
        		if ((0 != numberOfRecords) && (readResultList.size() >= numberOfRecords)) {
        			// For example, with numberOfRecords 3 and one item holding five values,
        			// results are made for the first three values and the loop over that item
        			// ends; with 0 all five are kept.
        			break;
        		}
        	}
        }
        return readResultList;
    }
    
    /**
     * This method creates a list of IReadResult objects based on
     * a HDA connector response for reading processed data.
     * 
     * @param poiName
     *            Name of the POI.
     * @param measurementId
     *            Measurement the values belong to.
     * @param rowList
     *            The items returned by the connector.
     * 
     * @return List of IReadResult objects, one per returned value.
     *
     */
    private List<IReadResult> createConnectorHDAProcOutput(String poiName, String measurementId,
            List<ReadOutItem> rowList) {

        List<IReadResult> readResultList = new ArrayList<IReadResult>();

        AdapterReadResult readResult = null;
        // Same flattening as createConnectorHDAOutput but with no record limit, so every value in
        // the response becomes a result.
        for (ReadOutItem currentItem : rowList) {
             List<ReadItemValues> readValueList = currentItem.getReadItemValues();
            for (ReadItemValues value : readValueList) {
                readResult =
                        new AdapterReadResult(getServerId(), getAdapterId(), poiName);
                
                // Parse the timestamp for this row ...
                try {
                    // A failed parse leaves the source timestamp unset but keeps the value, as in
                    // the raw-read conversion.
                    String timestamp = value.getTimestamp();
                    readResult.setSourceTimestamp(parseTimestamp(timestamp));
                } catch (ParseException e) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW102E", null));
                    }
                }
                // Needs a SimpleTypeValue holding a String, as in createConnectorHDAOutput.
                readResult.addMeasurementValue(measurementId, (String) ((SimpleTypeValue) value.getValue()).getValue());
                readResultList.add(readResult);
            }
        }
        return readResultList;
    }
    
    /**
     * This method creates a ReadTSDAIn object based on
     * passed in parameters.
     * 
     * @param poiName
     *            Name of the POI.
     * @param measurementId
     *            measurementId.
     * @param startTimestamp
     * 			  startDate.
     * @param endTimestamp
     *            endDate.
     * @param count
     *            numberOfRecords.
     * 
     * @return ReadTSDAIn object.
     *
     */    
    private ReadTSDAIn createConnectorHDAInput(String poiName,
        String measurementId, Date startTimestamp, Date endTimestamp,
        long count) {
    	ReadTSDAIn tsdaReadInput = new ReadTSDAIn();
    	// Both dates are turned into strings by formatTimestamp before they are placed in the
    	// request.
    	tsdaReadInput.setStartDate(formatTimestamp(startTimestamp));
    	tsdaReadInput.setEndDate(formatTimestamp(endTimestamp));
    	ItemIdList idsList = new ItemIdList();
    	// The request names exactly one item, the measurement id, so each call reads one series.
    	idsList.getItemIds().add(measurementId);
    	tsdaReadInput.setItemIds(idsList);
        return tsdaReadInput;
    }
    
    /**
     * This method creates a ReadTSDAProcIn object based on
     * passed in parameters.
     * 
     * @param poiName
     *            Name of the POI.
     * @param measurementId
     *            measurementId.
     * @param startTimestamp
     *            startDate.
     * @param endTimestamp
     *            endDate.
     * @param aggregateId
     * 			  aggregateId.
     * @param sampleInterval
     *            sampleInterval.
     * 
     * @return ReadTSDAProcIn object.
     *
     */    
    private ReadTSDAProcIn createConnectorHDAProcInput(String poiName,
        String measurementId, Date startTimestamp, Date endTimestamp,
        long aggregateId, long sampleInterval) {
        // Built like createConnectorHDAInput, with the aggregate id and sample interval added and
        // passed through unchanged as longs.
        ReadTSDAProcIn tsdaReadInput = new ReadTSDAProcIn();
        tsdaReadInput.setStartDate(formatTimestamp(startTimestamp));
        tsdaReadInput.setEndDate(formatTimestamp(endTimestamp));
        ItemIdList idsList = new ItemIdList();
        idsList.getItemIds().add(measurementId);
        tsdaReadInput.setItemIds(idsList);
        tsdaReadInput.setAggrId(aggregateId);
        tsdaReadInput.setSampleInt(sampleInterval);
        return tsdaReadInput;
    }

    /**
     * Writes each DTO to the historical connector and picks insert, replace or insert-replace from
     * the DTO's own mode, compared without regard to case; the returned status is the AND of the
     * results for all DTOs.
     */
    public boolean historicalWriteData(WriteDataDto[] writeData) throws Exception {

        final String methodName = "historicalWriteData";
        
        if(logger.isLoggable(Level.FINE)){
            logger.entering(CLASS_NAME, methodName);
        }
        
        // Starts true, so an empty array with a proxy available reports success.
        boolean status = true;
        
        //Get proxy from ConnectorFactory
        IIFMATSDAAdapter connector = 
        	ConnectorFactory.getConnectorFactory().createConnectorProxy(
        			this.hdaconnectorServiceEndpoint, this.username, this.pass, this.writeUsername, this.writePassword);
        
        // The proxy above is built with both the read credentials and the write credentials.
        boolean thisStatus = false;
        String mode = "INSERT_REPLACE";
        
        if (connector != null) {
        	
        	for (WriteDataDto writeDataDto : writeData) {
        		// Each DTO's mode replaces the earlier value before it is used, so the initial
        		// value is never sent to the connector.
        		mode = writeDataDto.getMode();
        		if(logger.isLoggable(Level.FINE)){
        			String[] parms = new String[]{mode};
        			String formatError = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD,"CDIAW103I",parms);
        			logger.fine(formatError);
        		}
        		if(mode != null){
        			// A mode not in the three known names is not sent; it marks this DTO failed
        			// and makes the overall status false, and the loop goes on with the next DTO.
        			if (mode.equalsIgnoreCase("INSERT"))
        				thisStatus = connector.insert(createTSDAWriteInput(writeDataDto));
        			else if (mode.equalsIgnoreCase("REPLACE"))
        				thisStatus = connector.replace(createTSDAWriteInput(writeDataDto));
        			else if (mode.equalsIgnoreCase("INSERT_REPLACE"))
        				thisStatus = connector.insertReplace(createTSDAWriteInput(writeDataDto));
        			else
        				thisStatus = false;
        			writeDataDto.setSuccess(thisStatus);
        			// For example, three DTOs that succeed, fail and succeed leave status false,
        			// while the first and third are still marked successful.
        			status &= thisStatus;
        		}else{
        			if(logger.isLoggable(Level.FINE)){
        				logger.fine(MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW104E", null));
        			}
        			// A null mode makes the batch fail without calling the connector and leaves
        			// this DTO's success flag as it was.
        			status = false;
        		}
        	}
        }else{
        	if(logger.isLoggable(Level.FINE)){
	            logger.fine("Unable to get Connector instance. Cannot write.");
	        }
        	// With no proxy no DTO is touched and no success flags are set; only the returned
        	// false reports the failure.
        	status = false;
        }
        
        if(logger.isLoggable(Level.FINE)){
            logger.exiting(CLASS_NAME,
                methodName);
        }
        return status;
    }

    /**
     * This method creates a TSDAWriteIn object based on
     * passed in parameters.
     * 
     * @param writeData
     *            WriteDataDto object.
     * 
     * @return TSDAWriteIn object.
     *
     */    
    private TSDAWriteIn createTSDAWriteInput(WriteDataDto writeData) {
    	TSDAWriteIn writeInput = new TSDAWriteIn();
    	writeInput.setItemIds(writeData.getMeasurementId());
    	// Quality is always sent as GOOD; the DTO supplies only the item id, timestamp and value.
    	writeInput.setQuality("GOOD");
    	// The historical write carries the DTO's timestamp, formatted the same way as the dates in
    	// read requests.
    	writeInput.setTimestamp(formatTimestamp(writeData.getTimestamp()));
        SimpleTypeValue value = new SimpleTypeValue();
        value.setValue(writeData.getValue());
        writeInput.setValue(value);
        return writeInput;
	}

    /**
     * Reads the current value of one measurement and always returns an AdapterReadResult, which
     * the multi-id overload depends on when it casts.
     */
    public IReadResult syncRead(String adapterAssetName, String measurementId)
        throws Exception {

    	AdapterReadResult result = null;
        final String methodName = "syncRead";
        if(logger.isLoggable(Level.FINE)){
            logger.entering(CLASS_NAME, methodName);
        }
        
        // A null or empty id returns at once, before any proxy is created, with a result that
        // holds no value and return code 1.
        if((null == measurementId) || "".equalsIgnoreCase(measurementId)){
        	if(logger.isLoggable(Level.FINE)){
	            logger.fine(MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW105E", null));
	        }
        	result = new AdapterReadResult(getServerId(),
                    getAdapterId(), adapterAssetName);
            result.setReturnCode(1);
        }else{
	        
        	//Get proxy from ConnectorFactory
	        IIFMAHSDAAdapter connector = 
	        	ConnectorFactory.getConnectorFactory().createHSDAConnectorProxy(this.daconnectorServiceEndpoint, this.username, this.pass);
	
	        if (connector != null) {
	            // Only the measurement id reaches the connector; the asset name is used only to
	            // label the result.
	            HSDAReadOut  readOut = connector.read(createConnectorDAInput(adapterAssetName, measurementId));
	            result = createDAOutput(adapterAssetName, measurementId,readOut);
	        }else{
	        	if(logger.isLoggable(Level.FINE)){
	                logger.fine(MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW106E", null));
	            }
	        	result = new AdapterReadResult(getServerId(),
	                    getAdapterId(), adapterAssetName);
	        	// Return code 3 marks the missing proxy, while 1 is kept for a bad id or an empty
	        	// response.
	        	result.setReturnCode(3);
	        }
            
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME,
                    methodName);
        }
        
        return result;

    }

    public String getDAConnectorServiceEndpoint() {
    	return daconnectorServiceEndpoint;
    }

    /**
     * A new endpoint takes effect on the next operation, because the proxy is built again from
     * this field on every call.
     */
    public void setDAConnectorServiceEndpoint(String connectorServiceEndpoint) {
        this.daconnectorServiceEndpoint = connectorServiceEndpoint;
    }
    
    public String getHDAConnectorServiceEndpoint() {
        return hdaconnectorServiceEndpoint;
    }

    public void setHDAConnectorServiceEndpoint(String connectorServiceEndpoint) {
        this.hdaconnectorServiceEndpoint = connectorServiceEndpoint;
    }

    /**
     * This method creates an AdapterReadResult object based on
     * a connector response.
     * 
     * @param adapterAssetName
     *            Name of the asset.
     * @param measurementId
     *            Measurement that was read.
     * @param readOut
     *            The connector response, may be null.
     * 
     * @return AdapterReadResult
     *
     */
    private AdapterReadResult createDAOutput(String adapterAssetName,
    		String measurementId, HSDAReadOut readOut) {
    	// This result is built with the asset name, the same as the other builders.
    	AdapterReadResult result = new AdapterReadResult(getServerId(),
                getAdapterId(), adapterAssetName);
    	// A null response gives return code 1 and no value, the same code syncRead uses for a
    	// missing id.
    	if(readOut != null){
    		// Parse the timestamp for this row ...
            try {
                String timestamp = readOut.getTimestamp();
                // If parsing fails, the value is still recorded and only the source timestamp is
                // left unset.
                result.setSourceTimestamp(parseTimestamp(timestamp));
            } catch (ParseException e) {
            	if (logger.isLoggable(Level.FINE)) {
                    logger.fine(MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW107E", null));
                }
            }
            // The response value must be a SimpleTypeValue wrapping a String for both casts to
            // succeed.
            result.addMeasurementValue(measurementId, (String) ((SimpleTypeValue) readOut.getValue()).getValue());
    	}else{
    		if (logger.isLoggable(Level.FINE)) {
                logger.fine(MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW108E", null));
            }
    		result.setReturnCode(1);
    	}
    	return result;
	}

    /**
     * This method creates a HSDAReadIn object based on
     * passed in parameters.
     * 
     * @param adapterAssetName
     *            Name of the asset.
     * @param measurementId
     *            measurementId.
     * 
     * @return HSDAReadIn object.
     *
     */
	private HSDAReadIn createConnectorDAInput(String adapterAssetName,
			String measurementId) {
		HSDAReadIn hsdaReadInput = new HSDAReadIn();
		// Only the item id is set on the request.
		hsdaReadInput.setItemId(measurementId);
		return hsdaReadInput;
	}

    /**
     * Writes each DTO to the real-time connector with one write call per DTO; each DTO's success
     * flag comes from its own call, and the return value is the AND of them all.
     */
    public boolean synchronousWriteData(WriteDataDto[] writeDatas)
        throws Exception {
        final String methodName = "synchronousWriteData";
        // Starts true, so an empty array with a proxy available reports success.
        boolean status =true;
        
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME,
                    methodName);
        }
        
        //Get proxy from ConnectorFactory
        IIFMAHSDAAdapter connector = 
        	ConnectorFactory.getConnectorFactory().createHSDAConnectorProxy(
        			this.daconnectorServiceEndpoint, this.username, this.pass, this.writeUsername, this.writePassword);
        
        boolean thisStatus = false;
        HSDAWriteIn writeInput = null;
        if (connector != null) {
        	
        	for (WriteDataDto writeDataDto : writeDatas) {
        		if(logger.isLoggable(Level.FINE)){
        			logger.fine(MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW109I", null));
        		}
        		// The real-time input carries the measurement id, quality GOOD and the value, but
        		// not the DTO's timestamp.
        		writeInput = createHSDAWriteInput(writeDataDto);
        		
        		thisStatus = connector.write(writeInput);
        		writeDataDto.setSuccess(thisStatus);
        		// A failed write does not stop the loop; the later DTOs are still written and the
        		// overall status stays false.
        		status &= thisStatus;
        	}
        }else{
        	if(logger.isLoggable(Level.FINE)){
	            logger.fine(MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW110E", null));
	        }
        	// With no proxy no DTO is written or marked; only the false return reports it.
        	status = false;
        }
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME,
                    methodName);
            // The final status is logged after the exiting trace, and only at FINE.
            String[] parms = new String[] { String.valueOf(status) };
            String formatstring = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW111I", parms);
            logger.fine(formatstring);
        }
        return status;
    }

    /**
     * This method creates a HSDAWriteIn object based on
     * passed in parameters.
     * 
     * @param writeData
     *            WriteDataDto object.
     * 
     * @return HSDAWriteIn object, or null if writeData is null.
     *
     */    
	private HSDAWriteIn createHSDAWriteInput(WriteDataDto writeData) {
		HSDAWriteIn writeInput = null;
		
		if(writeData != null){
			writeInput = new HSDAWriteIn();
			writeInput.setItemId(writeData.getMeasurementId());
			// Quality is fixed at GOOD, as in the historical write input.
			writeInput.setQuality("GOOD");
			SimpleTypeValue value = new SimpleTypeValue();
			value.setValue(writeData.getValue());
			writeInput.setValue(value);
		}
		return writeInput;
	}

	public void setEndpointProperty(AdapterPropertyItem adapterProperty) {
        final String methodName = "setAdapterProperty";
        if(logger.isLoggable(Level.FINE)){
            logger.entering(CLASS_NAME, methodName);
        }

        String catagory = null;
        String name = null;
        String value = null;
        String type = null;

        // The property name decides which connection setting is updated.
        if (adapterProperty != null) {
            catagory = adapterProperty.getCategory();
            name = adapterProperty.getName();
            value = adapterProperty.getValue();
            type = adapterProperty.getType();
        }
        
        if(name != null && value != null ) {
        	// Names are matched without regard to case, so USERNAME and username set the same
        	// field; an unknown name or a null value changes nothing.
        	if("daconnector_endpoint_url".equalsIgnoreCase(name)){
        		daconnectorServiceEndpoint = value;
        	}else if("hdaconnector_endpoint_url".equalsIgnoreCase(name)){
        		hdaconnectorServiceEndpoint = value;
        	}else if("username".equalsIgnoreCase(name)){
        		this.username = value;
        	}else if("password".equalsIgnoreCase(name)){
        		this.pass = value;
        	}else if("write_username".equalsIgnoreCase(name)){
        		this.writeUsername = value;
        	}else if("write_password".equalsIgnoreCase(name)){
        		this.writePassword = value;
        	}
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME,
                    methodName);
            // Passwords are masked before logging
            String loggedValue = ("password".equalsIgnoreCase(name) || "write_password".equalsIgnoreCase(name))
                    ? "****" : value;
            // The masked text replaces the value only in this log line; the field keeps the plain
            // value.
            String[] parms = new String[]{ catagory,name,loggedValue,type};
            String formatstring = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW112I", parms);
            logger.fine(formatstring);
        }

    }
    
    /**
     * Creates an instance of an endpoint adapter.
     * 
     * @param serverId
     *            Server that this endpoint instance is associated with.
     * @param adapterId
     *            Adapter that is leveraging this instance.
     * 
     * @return WSAdapterEndpoint New endpoint instance for the given server
     *         and adapter.
     */
	public static WSAdapterEndpoint createInstance(String serverId,
            String adapterId) {

        final String methodName = "createInstance";
        
        if(logger.isLoggable(Level.FINE)){
            logger.entering(CLASS_NAME, methodName);
            String[] parms = new String[] { methodName,serverId,adapterId };
            String formatError = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD,"CDIAW113I",parms);
            logger.fine(formatError);
        }

        // A static factory that wraps the constructor with FINE tracing; the new endpoint has no
        // connection settings until they are set.
        WSAdapterEndpoint instance = new WSAdapterEndpoint(serverId, adapterId);

        if(logger.isLoggable(Level.FINE)){
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return instance;
    }

    /**
     * Reads each id through the single-id syncRead, so the results keep the order of
     * measurementIds, each id gets its own proxy and return code, and an empty array gives an
     * empty list.
     */
    public List<IReadResult> syncRead(String adapterAssetName, String[] measurementIds) throws Exception {
        String methodName = "syncRead(measurementIds)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }        
        AdapterReadResult result = null;
        List<IReadResult> resultList = new ArrayList<IReadResult>();
        for(String measurementId: measurementIds){
        	// The cast holds because every branch of the single-id syncRead builds an
        	// AdapterReadResult.
        	result = (AdapterReadResult)syncRead(adapterAssetName,measurementId);
        	resultList.add(result);
        }
        	
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return resultList;
    }

    public List<IReadResult> historicalRead(String adapterAssetName, String[] measurementIds, 
    		Date startTimestamp, Date endTimestamp, long count, boolean boundValues)
            throws Exception {
        String methodName = "historicalRead(measurementIds)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        List<IReadResult> resultList = new ArrayList<IReadResult>();
        // Concatenates the single-id raw reads into one flat list, so count limits each
        // measurement and not the total; for example, ids A and B with count 2, each answered by
        // one item, give up to two results for A followed by up to two for B.
        for(String measurementId : measurementIds){
        	List<IReadResult> resultsList = historicalRead(adapterAssetName,measurementId,startTimestamp,endTimestamp,count,true);
        	resultList.addAll(resultsList);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return resultList;
    }

     /**
      * Returns one list per measurement id at the same index, so resultsList[i] holds the
      * processed values for measurementIds[i], and one proxy serves every id in the call.
      */
     @SuppressWarnings("unchecked")
     public List<IReadResult>[] historicalRead(String adapterAssetName, String[] measurementIds, 
            Date startTimestamp, Date endTimestamp, long aggregateId, long sampleInterval)
     throws Exception {
     	String methodName = "historicalRead(processed data, multiple measurement id)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        //Get proxy from ConnectorFactory
        IIFMATSDAAdapter connector = ConnectorFactory.getConnectorFactory().createConnectorProxy(
                this.hdaconnectorServiceEndpoint, this.username, this.pass);
        // Java cannot create a generic array directly, so an ArrayList array is made by reflection
        // and cast, which is why the unchecked warning is suppressed.
        List<IReadResult> resultsList[] = (List<IReadResult>[]) Array.newInstance(ArrayList.class, measurementIds.length);
        List<IReadResult> readResultList = new ArrayList<IReadResult>();
        ReadTSDAOut readTSDAOutObj;
        for (int index = 0; index < measurementIds.length; ++index) {
        	String measurementId = measurementIds[index];
        	resultsList[index] = new ArrayList<IReadResult>();
        	if (connector != null) {
                readTSDAOutObj = connector.readHistorical(
                        createConnectorHDAProcInput( adapterAssetName, measurementId, 
                                 startTimestamp,  endTimestamp, aggregateId, sampleInterval));
            	// Processed responses are converted with no record limit.
            	readResultList = createConnectorHDAProcOutput(adapterAssetName, measurementId,readTSDAOutObj.getItemList());
            } else {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_WSSAD, "CDIAW101E", null));
                }
                readResultList = new ArrayList<IReadResult>();
                AdapterReadResult result = new AdapterReadResult(getServerId(), getAdapterId(), adapterAssetName);
                readResultList.add(result);
                // Without a proxy each index gets its own one-element list with return code 3, so
                // every slot in the returned array is filled.
                result.setReturnCode(3);
            }
        	resultsList[index] = readResultList;
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return resultsList;

     }
     
    /**
     * Report that the array-taking syncRead and historicalRead overloads above are available.
     */
    public boolean supportMultipleMeasurementId_SyncRead() {
        return true;
    }
    
    public boolean supportMultipleMeasurementId_HistRead() {
        return true;
    }

    /**
     * Returns the superclass answer unchanged.
     */
    @Override
    protected boolean supportHDAProcessedData() {
        return super.supportHDAProcessedData();
    }

}
