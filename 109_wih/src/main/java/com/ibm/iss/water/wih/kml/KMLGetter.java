/*
 * A servlet that rebuilds a KML map of the pipe network when it is called with renew=1. It parses
 * template.xml from the class resources and uses its first Placemark as a pattern. For each
 * pipeline that has both end assets it appends a clone of that pattern whose coordinates are the
 * two asset locations. It writes the document to pipenetwork.kml in the web application root and
 * reports that path in the response. GET is handled exactly like POST; any other renew value
 * produces an empty response.
 */
package com.ibm.iss.water.wih.kml;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.water.wih.beans.PipeLine;
import com.ibm.iss.water.wih.util.DBUtil;
import com.ibm.iss.water.wih.util.WIHLogger;
import com.ibm.iss.water.wih.util.WIHUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Suppresses the deprecation warnings raised by the XMLSerializer used to write the file.
 */
@SuppressWarnings("deprecation")
public class KMLGetter extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Fixed file name, so each regeneration overwrites the previous file in the application root.
	 */
	private static final String kmlfilename ="pipenetwork.kml";
	private static final ISSLogger logger = WIHLogger.singleton(); 
	
	/**
	 * Expects "longitude,latitude". For example, "-73.9,40.7" passes and "200,10" fails the
	 * longitude range check. A non-numeric part makes parseFloat throw NumberFormatException,
	 * which doPost's catch turns into a 500 if the response is not yet committed.
	 */
	public boolean verifyPoint(String point){
		final String methodname = "KMLGetter:verifyPoint";
		String[] s = point.split(",");
		// Rejects input without exactly one comma, which is why a point with an altitude part also
		// fails.
		if(s.length!=2){
			logger.warning(this, methodname, "Invalid point " + point);
			return false;
		}
		float longitude = Float.parseFloat(s[0]);
		float latitude = Float.parseFloat(s[1]);
		if(longitude>180.0f||longitude<-180.0f){
			logger.warning(this, methodname, "Invalid point " + point);
			return false;
		}else if(latitude>90.0f||latitude<-90.0f){
			logger.warning(this, methodname, "Invalid point " + point);
			return false;
		}
		return true;
	}
	

    /**
     * {@inheritDoc}
     * @see HttpServlet#doGet(HttpServletRequest, HttpServletResponse)
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        doPost(request, response);
    }

    /**
     * {@inheritDoc}
     * @see HttpServlet#doPost(HttpServletRequest, HttpServletResponse)
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        final String methodname = "KMLGetter:doPost";
        
        try {
            logger.traceEntry(this, methodname);
            String renew = request.getParameter("renew");
            Element temE = null;
            if("1".equals(renew)){
            	//generate update
            	logger.info(this, methodname, "generating KML");
    			// A relative resource name, so template.xml is looked up next to this class's
    			// package.
    			InputStream input = this.getClass().getResourceAsStream("template.xml");
    			if (input == null){
    				logger.error(this, methodname, "Can not find template.xml file in context.");
    				response.getOutputStream().print("Can not find template.xml file in context.");
    				response.getOutputStream().flush();
    			}else{
    				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    				DocumentBuilder db = dbf.newDocumentBuilder();
    				Document doc;
    				try {
    					doc = db.parse(input);
    				} finally {
    					// The stream is closed whether or not parsing succeeds.
    					input.close();
    				}
    				NodeList nl = doc.getElementsByTagName("Placemark");
    				Element pel = null;
    				Element kel = null;
    				// The first Placemark is deep-cloned as the pattern and then removed, so the
    				// sample does not appear in the output. Its parent, kel, is where the
    				// generated placemarks go.
    				if(nl.getLength()>0){
    					pel = (Element)nl.item(0);
    					kel = (Element)pel.getParentNode();
    					temE = (Element)pel.cloneNode(true);
    					pel.getParentNode().removeChild(pel);
    				}
    				String rdfPrefix = DBUtil.getRDFPrefix();
    				List<PipeLine> pipeLineList = WIHUtil.queryAllPipeLine(rdfPrefix);
    				Iterator<PipeLine> pli = pipeLineList.iterator();
    				while (pli.hasNext()){
    					PipeLine pipeLine = pli.next();
    					// Each pipeline gets its own deep copy, so setting coordinates never
    					// changes the pattern or other placemarks.
    					Element el = (Element)temE.cloneNode(true);
    					NodeList coeList = el.getElementsByTagName("coordinates");
    					if(coeList.getLength()>0){
    						Element coEl = (Element)coeList.item(0);
    						// Pipelines missing a start or end asset are skipped and produce no
    						// placemark.
    						if(pipeLine.getStartAsset()!=null&&pipeLine.getEndAsset()!=null){
	    						// An invalid point only adds a warning to the response body ahead
	    						// of the final message; the line is still written.
	    						if(!verifyPoint(pipeLine.getStartAsset().getAssetIntLocation().toString()))
	    							response.getOutputStream().print("Warning: Invalid point "+pipeLine.getStartAsset().getAssetIntLocation().toString());
	    						if(!verifyPoint(pipeLine.getEndAsset().getAssetIntLocation().toString()))
	    							response.getOutputStream().print("Warning: Invalid point "+pipeLine.getEndAsset().getAssetIntLocation().toString());
    							// KML coordinates are whitespace-separated tuples, for example
    							// "10.5,45.2 10.6,45.3" for a start at 10.5,45.2 and an end at
    							// 10.6,45.3.
    							String line = pipeLine.getStartAsset().getAssetIntLocation().toString()+" "+pipeLine.getEndAsset().getAssetIntLocation().toString();
    							coEl.setTextContent(line);
    							kel.appendChild(el);
    						}
    					}
    				}
    				XMLSerializer serializer = new XMLSerializer();
    				String realpath = this.getServletContext().getRealPath("/");
    				FileWriter writer = new FileWriter(realpath+File.separator+kmlfilename);
    				try {
    					serializer.setOutputCharStream(writer);
    					serializer.serialize(doc);
    				} finally {
    					writer.close();
    				}
    				logger.info(this, methodname, "New pipenetwork KML file generated as "+realpath+File.separator+kmlfilename);
    				response.getOutputStream().print("New pipenetwork KML file generated as "+realpath+File.separator+kmlfilename);
    				response.getOutputStream().flush();
    			}
            }

        }catch(Exception ex){
            logger.error(this, methodname, ex.getMessage());
            logger.exception(this, methodname, ex);
            // sendError is only allowed before the response is committed, and earlier prints may
            // already have committed it.
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            logger.traceExit(this, methodname);
        }
    }
}
