/*
 * Gives step workers XSLT transforms backed by a class-wide cache of compiled stylesheets.
 * runTransformation looks up a stylesheet by a logical name. On first use it compiles the
 * stylesheet from a classpath resource and stores it for later calls from any subclass instance,
 * then runs it with or without a dynamic context. getAsString uses the CleanUp stylesheet to turn
 * a DOM node into text.
 */
package com.ibm.iss.iic.model.management.workers;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.xml.xapi.XDynamicContext;
import com.ibm.xml.xapi.XFactory;
import com.ibm.xml.xapi.XSLTExecutable;
import com.ibm.xml.xapi.XStaticContext;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Node;

public abstract class BaseXSLTWorker
extends BaseWorker
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
    private static String CLASSNAME = BaseXSLTWorker.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME, ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);
    /**
     * The map is static and keyed by the logical name passed to runTransformation, so all
     * instances of all subclasses share one compiled stylesheet per name. Because it is a
     * concurrent map, workers on different threads can read and fill it.
     */
    private static final Map<String, XSLTExecutable> compiledStylesheets = new ConcurrentHashMap<String, XSLTExecutable>();

	public BaseXSLTWorker(WorkerContext workerContext, ProcessSteps processStep)
			throws Exception {
		super(workerContext, processStep);
	}

	public void runTransformation(String className, Source source, Result result) throws Exception {
		runTransformation(className, source, null, result);
	}
	
	public void runTransformation(String className, Source source, XDynamicContext dynamicContext, Result result) throws Exception {
		final String METHOD = "runTransformation";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, className);
		}
		
		XSLTExecutable xslt = compiledStylesheets.get(className);
		
		if (xslt == null) {
			XFactory xFactory = XFactory.newInstance();
			XStaticContext staticContext = xFactory.newStaticContext();
			staticContext.setUseCompiler(true);
			
			// stylesheet resource name is the class name with a lower-case first letter
			String xslName = className.substring(0, 1).toLowerCase() + className.substring(1) + ".xsl";
			// The relative name is resolved against the package of the runtime subclass, so the
			// .xsl file must sit beside that class.
			InputStream xslStream = this.getClass().getResourceAsStream(xslName);
			try {
				xslt = xFactory.prepareXSLT(new StreamSource(xslStream),
						staticContext);
			} finally {
				// The stream is closed whether or not compilation succeeds. A failed compile
				// throws before the put, so nothing is cached for that name.
				if (xslStream != null) {
					xslStream.close();
				}
			}
			
			compiledStylesheets.put(className, xslt);
		}

		// A null dynamicContext, as passed by the three-argument overload, selects the execute
		// call that takes no context.
		if (dynamicContext != null) {
			xslt.execute(source, dynamicContext, result);
		} else {
			xslt.execute(source, result);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		} 
	}
	
	public String getAsString(Node node) {
		final String METHOD = "getAsString";
		
		String results = "";
		try {
			DOMSource domSource = new DOMSource();
			domSource.setNode(node);
			StreamResult output = new StreamResult(new StringWriter());
			runTransformation("CleanUp", domSource, output);
			results = output.getWriter().toString();
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
		}
		return results;
	}
}
