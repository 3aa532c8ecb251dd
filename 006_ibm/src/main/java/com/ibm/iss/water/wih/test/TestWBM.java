/*
 * Manual HTTP test driver for a REST events and KPI service. One test fills a CAP 1.2 alert XML
 * template by replacing its &-prefixed placeholders and posts it through sendEvent; the other
 * builds KPI value paths from a model id, model version and KPI id and fetches each with a GET.
 * sendEvent is the shared transport: it picks GET or POST from whether an event body is given, and
 * returns the response body only for HTTP 200. The main method runs only the send-event test.
 */
package com.ibm.iss.water.wih.test;

import com.ibm.json.java.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

public class TestWBM 
{
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"<PID of containing product>\n\n" +
		"(C) Copyright IBM Corp. <YEAR1>, <YEAR2> All Rights Reserved\n\n"+
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";
	
	public static void main(String[] args) 
	{
		testSendEvent_Dry_Weather_Sewer_Overflows_Context();
	}

	/**
	 * events and descriptions are parallel arrays matched by index; the test uses index 0 of both.
	 */
	public static final String[] events = {
		"dry_weather_sewer_overflow_end", 
		"dry_weather_sewer_overflow_prevented", 
		"typical_sewer_overflow", 
		"wastewater_plant_underutilized"
	};
	
	public static final String[] descriptions = {
		"Dry Weather Sewer Overflows KPIs", 
		"Dry Weather Sewer Overflows Prevented KPIs", 
		"Wet Weather Collection System Maximization KPIs", 
		"Wet Weather Waste Water Plant Maximization KPIs" 
	};
	
	public static void testSendEvent_Dry_Weather_Sewer_Overflows_Context()
	{
	    // Each placeholder appears once in the template, so one replaceFirst per placeholder is
	    // enough; no placeholder name is a prefix of another, for example &SENT does not match
	    // &SEVERITY.
	    String event = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
	            "<cap:alert xmlns:cap=\"urn:oasis:names:tc:emergency:cap:1.2\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:oasis:names:tc:emergency:cap:1.2 CAP-v1.2-os.xsd \">" +
	            "<cap:identifier>&IDENTIFIER</cap:identifier>" +
	            "<cap:sender>water-sensor</cap:sender>" +
	            "<cap:sent>&SENT</cap:sent>" +
	            "<cap:status>Actual</cap:status>" +
	            "<cap:msgType>Alert</cap:msgType>" +
	            "<cap:scope>Public</cap:scope>" +
	            "<cap:code>KPI</cap:code>" +
	            "<cap:info>" +
	            "<cap:category>Infra</cap:category>" +
	            "<cap:event>&EVENT</cap:event>" +
	            "<cap:urgency>Unknown</cap:urgency>" +
	            "<cap:severity>&SEVERITY</cap:severity>" +
	            "<cap:certainty>Observed</cap:certainty>" +
	            "<cap:eventCode><cap:valueName>OwningOrg</cap:valueName><cap:value>Water Service</cap:value></cap:eventCode>" +
	            "<cap:onset>&ONSET</cap:onset>" +
	            "<cap:senderName>Water Sensor</cap:senderName>" +
	            "<cap:description>&DESCRIPTION</cap:description>" +
	            "<cap:parameter><cap:valueName>CSO id</cap:valueName><cap:value>test_CSO_id</cap:value></cap:parameter>" +
	            "<cap:parameter><cap:valueName>Reading time</cap:valueName><cap:value>&TIME</cap:value></cap:parameter>" +
	            "<cap:parameter><cap:valueName>Reading value</cap:valueName><cap:value>&VALUE</cap:value></cap:parameter>" +
	            "</cap:info>" +
	            "</cap:alert>";
	    
	    // Identifier
	    String identifier = UUID.randomUUID().toString();
	    
	    // Onset: YYYY-MM-DDThh:mm:ss[-+]hh:mm (-08:00 for PST)
	    String onset = "2012-04-23T15:00:00-00:00";
	    // Time
	    String time = "2012-04-23T15:00:00-00:00";
	    String value = "100.00";
	    String severity = "Moderate";
	    
	    // replaceFirst treats its first argument as a regular expression and its second as a
	    // replacement string, so a "$" or backslash in a filled-in value would be read as a group
	    // reference or escape rather than taken literally.
	    event = event.replaceFirst("&IDENTIFIER", identifier);
	    event = event.replaceFirst("&ONSET", onset);
	    // The sent element reuses the onset value rather than taking the current time, so every
	    // run sends the same timestamps and differs only in the random identifier.
	    event = event.replaceFirst("&SENT", onset);
	    event = event.replaceFirst("&SEVERITY", severity);
	    event = event.replaceFirst("&EVENT", events[0]);
	    event = event.replaceFirst("&DESCRIPTION", descriptions[0]);
	    event = event.replaceFirst("&TIME", time);
	    event = event.replaceFirst("&VALUE", value);
	    
	    // The returned body is not used here; sendEvent already prints it for POST requests.
	    sendEvent("/rest/bpm/events", event);
	}
	
	public static String sendEvent(String URI, String event)
	{
	    String jsonString = null;
	    
        try
        {
            // Determine GET or POST
            String requestType;
            // A null event means GET with no body; any non-null event, including an empty string,
            // is echoed and posted.
            if (event == null)
            {
                requestType = "GET";
            }
            else
            {
                System.out.println(event);
                requestType = "POST";
            }
            
            String monitorURL = "http://<hostname>:<port>" + URI;
            URL url=new URL(monitorURL);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            
            connection.setRequestMethod(requestType);
            connection.setAllowUserInteraction(false);
            connection.setDoOutput(true);
            // Only a read timeout of 8000 ms is set; connecting uses the connection's default
            // timeout.
            connection.setReadTimeout(8000);
            // The text/xml content type header is sent for GET requests as well.
            connection.setRequestProperty("Content-type", "text/xml");
            
            if (requestType.equals("POST"))
            {
                OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
                writer.write(event);
                writer.flush();
            }
            
            System.out.println("URL = " + monitorURL);
                      
            // getResponseCode completes the exchange, so the body written above is sent no later
            // than this call.
            int rspCode = connection.getResponseCode();
            
            // if return code is rc=200 then read response data
            if (rspCode == 200)
            {
                InputStream ist = connection.getInputStream();
                InputStreamReader isr = new InputStreamReader(ist);
                BufferedReader br = new BufferedReader(isr);
                try
                {

                String nextLine = br.readLine();

                // Starting from an empty string means a 200 with an empty body returns "" rather
                // than null; readLine drops line breaks, so the lines are joined with nothing
                // between them.
                jsonString = new String();
                
                // read HTTP response data
                while (nextLine != null)
                {
                    jsonString += nextLine;
                    nextLine = br.readLine();
                }
                }
                finally
                {
                    // Closing the BufferedReader also closes the wrapped reader and the
                    // connection's input stream.
                    br.close();
                }
                
                if (requestType.equals("POST"))
                {
                    System.out.println(jsonString);
                }
            }
            else
            {
                System.out.println("HTTP return code = " + rspCode);
            }
        }
        catch (Exception e)
        {
            System.out.println(">>>> Exception occurred: " + e.toString());
        } 
        
        return jsonString;
	}
	
	public static void testGetKPI()
	{
        try
        {
            ArrayList<Object> kpiList = new ArrayList<Object>();
            kpiList.add("Dry_weather_sewer_overflows");
            kpiList.add("Dry_weather_sewer_overflows_seven_day");
            kpiList.add("Dry_weather_sewer_overflows_this_month");
            kpiList.add("Dry_weather_sewer_overflow_volume_seven_day");
            kpiList.add("Dry_weather_sewer_overflow_volume_this_month");
            
            // The ids are stored as Object, so each one is cast back to String in the loop.
            Object [] kpis = kpiList.toArray();
            
            String modelVer = "20120422170140";
            String modelID = "Storm_Water_SSO_CSO_Management";
            
            for (int i = 0; i < kpis.length; i ++)
            {
                String kpiId = (String)kpis[i];
                
                // Filled in for the first KPI, the path becomes
                // /rest/bpm/monitor/models/Storm_Water_SSO_CSO_Management/versions/20120422170140/kpis/value/Dry_weather_sewer_overflows.
                String URI = "/rest/bpm/monitor/models/&MODEL_ID/versions/&MODEL_VERSION/kpis/value/&KPI_ID";
                URI = URI.replaceFirst("&MODEL_ID", modelID);
                URI = URI.replaceFirst("&MODEL_VERSION", modelVer);
                URI = URI.replaceFirst("&KPI_ID", kpiId);
                
                // Passing null as the event makes sendEvent issue a GET.
                String jsonString = sendEvent(URI, null);
                
                if (jsonString != null)
                {
                    // The try block wraps the whole loop, so a parse failure on one KPI response
                    // skips all the KPIs after it.
                    JSONObject d = JSONObject.parse(jsonString);
                    System.out.println(d.toString());
                }
            } 
        }
        catch (Exception e)
        {
            System.out.println(">>>> Exception occurred: " + e.toString());
        } 
	}

}
