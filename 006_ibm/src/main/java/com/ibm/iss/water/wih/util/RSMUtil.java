/*
 * Pulls current sensor readings from a remote RSM web service and copies them onto Asset beans
 * built elsewhere. The service endpoint is read once from the WIH global configuration through
 * DBUtil and kept in the static END_POINT, which callers may also assign beforehand.
 * querySensorMeasurementValue sends one current-data request per asset, naming each of its
 * measurement values by rdfID. It then indexes the reply by instance URI and writes the value and
 * parsed timestamp back onto the matching MeasurementValue objects. main is a standalone driver
 * that sends one fixed request and prints the reply.
 */
package com.ibm.iss.water.wih.util;

import com.ibm.gs.xml.obj.InstanceIDTypeValues;
import com.ibm.gs.xml.obj.XmlCurrentDataRequest;
import com.ibm.gs.xml.obj.XmlCurrentDataRequests;
import com.ibm.gs.xml.obj.XmlCurrentDataResponse;
import com.ibm.gs.xml.obj.XmlCurrentDataResponses;
import com.ibm.gs.xml.obj.XmlOPCDataValue;
import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataRequest;
import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataResponse;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.iss.water.wih.beans.Measurement;
import com.ibm.iss.water.wih.beans.MeasurementValue;
import com.ibm.rsmws.rsmwebservice.RSMWebServiceSOAPProxy;
import com.ibm.rsmws.rsmwebservice.RetrieveFaultMsg;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.naming.NamingException;

public class RSMUtil {
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n\n5725-D71\n\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\n"
            + "IBM Corp.\n\n";
    private static final ISSLogger logger = WIHLogger.singleton();
    private static final Class<RSMUtil> thisClass = RSMUtil.class;
    
    /**
     * Property name sent with every request item, so the service is asked for this property of
     * each measurement-value instance.
     */
    private static final String DefaultModelMeasurementClassName = "cim:RSM_MeasurementValue.value";
    
    /**
     * Cached endpoint URL. Null means it has not been loaded yet, so getEndPointURL queries the
     * database on its next call; assigning it first skips that lookup.
     */
    protected static String END_POINT = null;
    
    /**
     * Returns the cached endpoint, loading it on first use. A missing ENDPOINT_RSM_SERVICE entry
     * is logged and raised as an unchecked RuntimeException, and END_POINT stays null, so the next
     * call queries the table again.
     */
    private static String getEndPointURL() throws SQLException,
        NamingException {
        final String methodName = "getEndPointURL";
        if (END_POINT == null) {
            END_POINT = DBUtil.queryWIHProperty("ENDPOINT_RSM_SERVICE");
		if (END_POINT == null) {
                logger.error(thisClass, methodName,
			"ENDPOINT_RSM_SERVICE not set in table WIH.WIH_GLOBAL_CONFIG");
			throw new RuntimeException(
			        "ENDPOINT_RSM_SERVICE not set in table WIH.WIH_GLOBAL_CONFIG");
            }
           
		}

        return END_POINT;
	}
    
    /**
     * Fills in readings on the given assets in place and returns the same list. One web-service
     * round trip is made per asset, so cost grows with the asset count. A RetrieveFaultMsg from
     * any call ends the loop, leaving earlier assets updated and later ones untouched.
     */
    public static List<Asset> querySensorMeasurementValue
        (List<Asset> assets) throws SQLException, NamingException, RetrieveFaultMsg {
	    final String methodName = "querySensorMeasurementValue";
        logger.traceEntry(thisClass, "querySensorMeasurementValue");
        // The proxy is built once and reused for every asset in the loop below.
        RSMWebServiceSOAPProxy proxy = new RSMWebServiceSOAPProxy(getEndPointURL());
        
        if (logger.isFinestTraceEnabled()) {
            logger.traceFinest(thisClass, "querySensorMeasurementValue", "Performing measurement valuer query");
        }
        logger.debug(thisClass, "querySensorMeasurementValue", "Staring query measurement value from db adapter");
        for (Asset asset : assets) {
            XmlRetrieveCurrentDataRequest retrieveCurrentDataRequest = new XmlRetrieveCurrentDataRequest();
            retrieveCurrentDataRequest.setSessionTimeout(2000);
            retrieveCurrentDataRequest.setCurrentDataRequests(new XmlCurrentDataRequests());
            XmlCurrentDataRequests currentDataRequests = retrieveCurrentDataRequest.getCurrentDataRequests();
            // Items are added to the list returned here and the request is then sent with no
            // further setter, so the request carries exactly what is added to this list.
            List<XmlCurrentDataRequest> measurementValues = currentDataRequests.getCurrentDataRequest();

            // An asset with no measurement list still sends a request, just one with no items.
            if (asset.getMeasurements() != null) {
                for (Measurement measurement : asset.getMeasurements()) {
                    for (MeasurementValue mv : measurement.getMeasValues()) {
                        XmlCurrentDataRequest valueRequest = new XmlCurrentDataRequest();
                        valueRequest.setInstanceIDType(InstanceIDTypeValues.INSTANCEURI);
                        valueRequest.setInstanceID(mv.getRdfID());
                        valueRequest.setProperty(DefaultModelMeasurementClassName);
                        measurementValues.add(valueRequest);
                    }
                }
            }
            // Example: an asset whose two measurements hold three values in all sends three items
            // in this single request.
            XmlRetrieveCurrentDataResponse response = proxy.retrieveCurrentData(retrieveCurrentDataRequest);
            XmlCurrentDataResponses responses = response.getCurrentDataResponses();
            // With no response block the asset keeps whatever values it already had and the loop
            // moves on to the next asset.
            if (responses == null) {
                continue;
            }
            List<XmlCurrentDataResponse> currentDataResponses = responses.getCurrentDataResponse();
            // Keyed by instance URI so answers can be matched back to MeasurementValue rdfIDs; the
            // lookup is an exact, case-sensitive string match.
            HashMap<String, XmlOPCDataValue> valueMap = new HashMap<String, XmlOPCDataValue>();

            for (XmlCurrentDataResponse currentDataResponse : currentDataResponses) {
                String instanceURI = currentDataResponse.getInstanceURI();
                List<XmlOPCDataValue> values = currentDataResponse.getCurrentValue();
                // When a response carries several values, each put replaces the previous one, so
                // only the last value in the list is kept for that URI. A URI repeated across
                // responses likewise keeps the later entry.
                for (XmlOPCDataValue value : values) {
                    valueMap.put(instanceURI, value);
                }
            }
            if (logger.isFinestTraceEnabled()) {
                logger.traceFinest(thisClass, "querySensorMeasurementValue", valueMap.size() + " Measurements with Values.");
            }
            if (asset.getMeasurements() != null) {
                for (Measurement measurement : asset.getMeasurements()) {
                    for (MeasurementValue mv : measurement.getMeasValues()) {
                        // Values the service did not answer for are left unchanged rather than
                        // cleared.
                        if (valueMap.containsKey(mv.getRdfID())) {
                            XmlOPCDataValue value = valueMap.get(mv.getRdfID());
                            mv.setMeasValue(value.getOpcvalue());
                            // An unparseable timestamp makes covertTimestamp return null, so the
                            // reading time becomes null while the value itself is still updated.
                            mv.setReadingTime(covertTimestamp(value.getOpcTimestamp()));
                        }
                    }
                }
            }

        }
        
        logger.debug(thisClass, "querySensorMeasurementValue", "Query measurement value from db adapter completed");
        logger.traceExit(thisClass, "querySensorMeasurementValue");
        return assets;
    }
    
	
    /**
     * Parses a service timestamp string into a Timestamp. When parsing fails it prints the stack
     * trace and returns null.
     */
    private static Timestamp covertTimestamp(String time) {
        // The escaped quotes are literal text in the pattern, so the input must itself be wrapped
        // in double quotes around the day, month, time, zone and year; otherwise parse throws
        // ParseException. Day and month names follow the default locale, and a fresh formatter per
        // call means no formatter instance is shared between callers.
        SimpleDateFormat dateFormat = new SimpleDateFormat("\"E MMM dd HH:mm:ss z yyyy\"");
        Timestamp ts = null;
        try {
            ts = new Timestamp(dateFormat.parse(time).getTime());


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * Manual driver: it resolves the endpoint, which reads the database unless END_POINT was
     * preset, and requests the current value of three fixed instance URIs in one call. It then
     * prints a tab-separated row of type, quality, value and timestamp for each returned value.
     */
    public static void main(String[] args) throws Exception {
        RSMWebServiceSOAPProxy proxy = new RSMWebServiceSOAPProxy(getEndPointURL());
        XmlRetrieveCurrentDataRequest retrieveCurrentDataRequest = new XmlRetrieveCurrentDataRequest();
        retrieveCurrentDataRequest.setSessionTimeout(2000);
        retrieveCurrentDataRequest.setCurrentDataRequests(new XmlCurrentDataRequests());
        XmlCurrentDataRequests currentDataRequests = retrieveCurrentDataRequest.getCurrentDataRequests();
        List<XmlCurrentDataRequest> measurementValues = currentDataRequests.getCurrentDataRequest();

        
        XmlCurrentDataRequest measurmentValue1 = new XmlCurrentDataRequest();
        measurmentValue1.setInstanceIDType(InstanceIDTypeValues.INSTANCEURI);
        measurmentValue1.setInstanceID
            ("http://cityName#CityName-AREA.CityName-UNIT.CSO060A-WE.CSO060A-M.CSO060A-Overflow_YTD-MV.CSO060A-Overflow_YTD");
        measurmentValue1.setProperty(DefaultModelMeasurementClassName);
        measurementValues.add(measurmentValue1);
        
        XmlCurrentDataRequest measurmentValue2 = new XmlCurrentDataRequest();
        measurmentValue2.setInstanceIDType(InstanceIDTypeValues.INSTANCEURI);
        measurmentValue2.setInstanceID
            ("http://cityName#CityName-AREA.CityName-UNIT.CSO040-WE.CSO040-M.CSO040_H-MV.CSO040_H");
        measurmentValue2.setProperty(DefaultModelMeasurementClassName);
        measurementValues.add(measurmentValue2);
        
        XmlCurrentDataRequest measurmentValue3 = new XmlCurrentDataRequest();
        measurmentValue3.setInstanceIDType(InstanceIDTypeValues.INSTANCEURI);
        measurmentValue3.setInstanceID
            ("http://cityName#CityName-AREA.CityName-UNIT.CSO027-WE.CSO027-M.CSO027_C.10.1_H-MV.CSO027_C.10.1_H");
        measurmentValue3.setProperty(DefaultModelMeasurementClassName);
        measurementValues.add(measurmentValue3);
        
        try {
            // The dates printed before and after the call bracket the round-trip time.
            System.out.println(new Date());
            XmlRetrieveCurrentDataResponse response = proxy.retrieveCurrentData(retrieveCurrentDataRequest);
            System.out.println(new Date());
            System.out.println("SubscriptionHandler=" + response.getSubscriptionHandle());

            List<XmlCurrentDataResponse> currentDataResponses = response.getCurrentDataResponses().getCurrentDataResponse();
            for (XmlCurrentDataResponse currentDataResponse : currentDataResponses) {
                System.out.println(currentDataResponse.getCurrentValue());
                System.out.println("----------------------------------------------");
                System.out.println("URI:    " + currentDataResponse.getInstanceURI());
                System.out.println("Prop:   " + currentDataResponse.getProperty());
                System.out.print("Values: ");
                System.out.println("Type\tQuality\tValue\tTimestamp");
                List<XmlOPCDataValue> values = currentDataResponse.getCurrentValue();
                for (XmlOPCDataValue value : values) {
                    System.out.print("\t");
                    System.out.print(value.getType());
                    System.out.print("\t");
                    System.out.print(value.getOpcQuality());
                    System.out.print("\t");
                    System.out.print(value.getOpcvalue());
                    System.out.print("\t");
                    System.out.print(value.getOpcTimestamp());
                    System.out.println();
                }
            }
        } catch (RetrieveFaultMsg e) {
            e.printStackTrace();
        }
    }
    
}
