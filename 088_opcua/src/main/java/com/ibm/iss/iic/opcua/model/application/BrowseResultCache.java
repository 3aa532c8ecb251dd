/*
 * Holds one browse result in encoded byte form and hands it out in fixed-size pages. The
 * constructor encodes the BrowseResult once. Each getCurrentResult call decodes a fresh copy and
 * slices out the page for the given step, adding a continuation point of the form key|nextStep
 * while more references remain. key names this cache entry inside that continuation point, and
 * stepWidth is the page size.
 */
package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.MessageUtil;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.core.BrowseResult;
import org.seltevex.ua.core.ReferenceDescription;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.encoding.DecodingException;
import org.seltevex.ua.encoding.EncodingException;

/**
 * Cache for browse results.
 */
public class BrowseResultCache implements Serializable {

	private static final long serialVersionUID = 4940885904440613867L;
	public static final String COPYRIGHT  = "\n\n" +
	"Licensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";

	private static final String ENTER = "\r\n";
	private final static String CLASS_NAME = BrowseResultCache.class.getName();
	private static Logger logger;

	static {
		logger = OPCUALogger.getLogger(CLASS_NAME);
	}

	private long key;
	private int stepWidth;
	/**
	 * Stays null when no browse result was given or encoding threw; getCurrentResult then returns
	 * an empty reference array with no status code set.
	 */
	private byte[] result = null;

	public BrowseResultCache(long key, int stepWidth, BrowseResult browseResult) {
		this.key = key;
		this.stepWidth = stepWidth;
		if (browseResult != null) {
			try {
				result  = MessageUtil.encode(browseResult);
			} catch (EncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Gets the current result based on the input step.
	 * Returns a BrowseResult containing the references.
	 */
	public synchronized BrowseResult getCurrentResult(int step) {
		final String METHOD_NAME = "getCurrentResult";//$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		BrowseResult browseResult = null;
		if (result != null) {
			try {
				// Decoding on every call gives each caller its own copy, so paging never changes
				// the stored bytes.
				browseResult = (BrowseResult) MessageUtil.decode(result);
			} catch (DecodingException e) {
				e.printStackTrace();
			}
		}

		BrowseResult cResult = new BrowseResult();
		ReferenceDescription[] desc = new ReferenceDescription[0];

		if (browseResult != null) {
			// Take 25 references and stepWidth 10. Step 0 and step 1 pass this test (25 > 10, 25 >
			// 20) and return references 0-9 and 10-19 with continuation points key|1 and key|2.
			// Step 2 fails it but passes the next test (25 > 20) and returns the last 5 with no
			// continuation point. Step 3 fails both and gets Bad_ContinuationPointInvalid. With
			// exactly 20 references, step 1 returns the final 10 with no continuation point,
			// because the test is strictly greater.
			if (browseResult.getReferences().length > (1 + step)*stepWidth) {
				desc = new ReferenceDescription[stepWidth];
				System.arraycopy(browseResult.getReferences(), step*stepWidth, desc, 0, desc.length);
				String continuationPoint = key + "|" + (step+1);
				if (logger.isLoggable(Level.FINER)){
					logger.finer(METHOD_NAME + "str=" + continuationPoint);//$NON-NLS-1$
				}
				// The continuation point is the string's bytes in the platform default charset.
				cResult.setContinuationPoint(continuationPoint.getBytes());
				cResult.setReferences(desc);
				cResult.setStatusCode(StatusCode.GOOD);

			} else if (browseResult.getReferences().length > step * stepWidth) {
				desc = new ReferenceDescription[browseResult.getReferences().length - step * stepWidth];
				System.arraycopy(browseResult.getReferences(), step*stepWidth, desc, 0, desc.length);
				cResult.setStatusCode(StatusCode.GOOD);
			} else {
				cResult.setStatusCode(new StatusCode(StatusCodes.Bad_ContinuationPointInvalid));
			}
		}
		// Runs on every path, so callers always get a non-null array, empty when no page applies.
		cResult.setReferences(desc);

		if (logger.isLoggable(Level.FINEST)){
			logger.finest(METHOD_NAME + cResult);//$NON-NLS-1$
		}
		if (logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME+this.toString());
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return cResult;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		BrowseResult browseResult = null;
		if (result != null) {
			try {
				browseResult = (BrowseResult) MessageUtil.decode(result);
			} catch (DecodingException e) {
				e.printStackTrace();
			}
		}

		StringBuffer sb = new StringBuffer();
		sb.append(CLASS_NAME+"=");
		sb.append(ENTER);
		sb.append("key="+key);
		sb.append(ENTER);
		sb.append("stepWidth="+stepWidth);
		sb.append(ENTER);
		if (browseResult != null) {
			sb.append("result.getReferences().length="+browseResult.getReferences().length);
			sb.append(ENTER);
		}
		return sb.toString();
	}

}
