/*
 * Connects OPC UA server requests to a remote dispatcher bean: it turns UA reads, writes, history
 * reads, history updates and subscription calls into dispatcher requests, and turns the replies
 * back into UA values and status codes. One DASClient keeps the connection settings from its
 * constructor and a remote interface, rtAccess, that is created lazily. Each public method except
 * the constructor resolves rtAccess through createEJBInterface on first use and then reuses it.
 * Item attributes are shared through the cache manager: synchronousReadData stores them, and
 * getHistoricalData, historyUpdate and write read them to convert or format values. Remote
 * failures become DASServerException, ServiceResultException or a bad status code, depending on
 * the method.
 */
package com.ibm.iss.iic.opcua.das;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalData;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.dto.CurrentDataRequest;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataRequest;
import com.ibm.iss.iic.das.dto.TimeRange;
import com.ibm.iss.iic.das.dto.WriteCurentData;
import com.ibm.iss.iic.das.dto.WriteHistoricalData;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;
import com.ibm.iss.iic.opcua.exceptions.DASServerException;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.utils.MessageEncoder;
import com.ibm.iss.iic.opcua.utils.DASUtil;
import com.ibm.iss.iic.opcua.utils.DataUtil;
import com.ibm.iss.iic.opcua.utils.ResourceLocator;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.iss.iic.opcua.utils.vo.ItemAttributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBAccessException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.builtintypes.Variant;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.DeleteAtTimeDetails;
import org.seltevex.ua.core.DeleteRawModifiedDetails;
import org.seltevex.ua.core.HistoryData;
import org.seltevex.ua.core.HistoryReadDetails;
import org.seltevex.ua.core.HistoryReadResult;
import org.seltevex.ua.core.HistoryUpdateDetails;
import org.seltevex.ua.core.HistoryUpdateMode;
import org.seltevex.ua.core.HistoryUpdateResult;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.ReadAtTimeDetails;
import org.seltevex.ua.core.ReadProcessedDetails;
import org.seltevex.ua.core.ReadRawModifiedDetails;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.UpdateDataDetails;
import org.seltevex.ua.core.WriteValue;
import org.seltevex.ua.encoding.EncodingException;

public class DASClient {

	public static final String COPYRIGHT = "\n\n"
		+ "Licensed Materials - Property of Example Vendor\n\n" + "Example Vendor Integrated Information Core PID 5724-Y59IB\n\n"
		+ "(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract with\n" + "Example Vendor Corp.\n\n";

	private static final String CLASSNAME = DASClient.class.getName();

	private static Logger logger = OPCUALogger.getLogger(CLASSNAME);

	/**
	 * A ServiceFault carrying this error code is turned into Bad_UserAccessDenied by historyUpdate
	 * and write. Faults with any other code take the generic error path in those methods.
	 */
	private static final String DAS_ERRORCODE_Bad_UserAccessDenied = "CDIDS6001E";
	/**
	 * heartbeat rethrows a ServiceFault with this error code as a DASServerException whose message
	 * is the same code, so callers can compare against this constant. Every other heartbeat fault
	 * is only logged.
	 */
	public static final String CDIDS3002E = "CDIDS3002E";

	/**
	 * Null until the first call that needs the dispatcher. If createEJBInterface returns null, the
	 * field stays null and the next call tries the lookup again; once set, it is kept for the life
	 * of this client.
	 */
	private DispatcherRemote rtAccess = null;

	private String username = null;
	private String password = null;
	/**
	 * When null or empty, createEJBInterface uses the fixed component-environment reference and
	 * ignores ejbJNDI. Otherwise this URL drives a remote naming lookup.
	 */
	private String privoderURL = null;

	/**
	 * Looked up only in the remote naming context built from privoderURL.
	 */
	private String ejbJNDI = null;

	/**
	 * Passed unchanged to the dispatcher's createSession; no other method here sends it.
	 */
	private String selector = null;

	/**
	 * Only stores the settings; no lookup or connection happens until a method needs rtAccess. The
	 * password is masked in trace output but kept as given.
	 */
	public DASClient(String username, String password, String privoderURL, String ejbJNDI, String selector) {
		String METHOD_NAME = "DASClient()";
		this.username = username;
		this.password = password;
		this.privoderURL = privoderURL;
		this.ejbJNDI = ejbJNDI;
		this.selector = selector;
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "this.username=" + this.username);
			logger.finer(METHOD_NAME + "this.password=" + "****");
		}
	}

	/**
	 * Maps each OPC UA aggregate function NodeId to the numeric aggregate ID the dispatcher
	 * expects, keeping positions. For example [Average, Maximum] becomes [3, 10], and
	 * [Interpolative, Total] becomes [1, 2]. A null array returns null and an empty array returns
	 * an empty array. The first unsupported function logs an info message and throws
	 * Bad_HistoryOperationUnsupported, so a partly filled array is never returned.
	 */
	private Long[] convertAggregateTypes(NodeId[] aggregateTypes) throws ServiceResultException {
		String METHOD_NAME = "convertAggregateTypes()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
		}
		Long[] result = null;
		if (aggregateTypes != null) {
			result = new Long[aggregateTypes.length];
			for (int i = 0; i < aggregateTypes.length; i++) {
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "aggregateTypes[" + i + "]=" + aggregateTypes[i]);
				}
				if (Identifiers.AggregateFunction_Total.equals(aggregateTypes[i])) {
					result[i] = 2L;
				} else if (Identifiers.AggregateFunction_Average.equals(aggregateTypes[i])) {
					result[i] = 3L;
				} else if (Identifiers.AggregateFunction_Count.equals(aggregateTypes[i])) {
					result[i] = 5L;
				} else if (Identifiers.AggregateFunction_Minimum.equals(aggregateTypes[i])) {
					result[i] = 8L;
				} else if (Identifiers.AggregateFunction_Maximum.equals(aggregateTypes[i])) {
					result[i] = 10L;
				} else if (Identifiers.AggregateFunction_Start.equals(aggregateTypes[i])) {
					result[i] = 11L;
				} else if (Identifiers.AggregateFunction_End.equals(aggregateTypes[i])) {
					result[i] = 12L;
				} else if (Identifiers.AggregateFunction_Interpolative.equals(aggregateTypes[i])) {
					result[i] = 1L;
				} else {
					// any other aggregate function is not supported
					logger.logp(Level.INFO, CLASSNAME, METHOD_NAME, "CDIAU0120I", new Object[] { aggregateTypes[i].toString() });
					throw new ServiceResultException(StatusCodes.Bad_HistoryOperationUnsupported);
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "result[" + i + "]=" + result[i]);
				}
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Resolves the dispatcher interface. Without a provider URL, it asks ResourceLocator for the
	 * component-environment reference. With one, it builds an initial context for that URL using
	 * the naming factory named below, looks up ejbJNDI, and narrows the result. Every exception is
	 * logged as severe and swallowed, so callers get null and must check for it.
	 */
	private DispatcherRemote createEJBInterface() {

		String METHOD_NAME = "createEJBInterface()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
		}
		DispatcherRemote rtAccessInterface = null;
		try {
			if (privoderURL == null || privoderURL.length() == 0) {
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "before lookup");
				}
				// The name is fixed on this path, so ejbJNDI has no effect when no provider URL is
				// configured.
				rtAccessInterface = (DispatcherRemote) ResourceLocator.singleton().getEJBRemoteInterface("java:comp/env/ejb/DASFederator", DispatcherRemote.class);
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "rtAccessInterface - " + rtAccessInterface.getClass().getName());
				}
			} else {
				String initialContextFactory = "com.ibm.websphere.naming.WsnInitialContextFactory";
				Hashtable<String, String> environment = null;
				String providerUrl = privoderURL;
				Context ctx;
				if (providerUrl == null || providerUrl.length() == 0) {
					ctx = new InitialContext();
				} else {
					// Both the factory class and the provider URL must be set for the lookup to go
					// to the remote naming service instead of the local default context.
					environment = new Hashtable<String, String>();
					environment.put(Context.INITIAL_CONTEXT_FACTORY, initialContextFactory);
					environment.put(Context.PROVIDER_URL, providerUrl);
					ctx = new InitialContext(environment);
				}
				final Object obj = ctx.lookup(ejbJNDI);
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "obj - " + obj.getClass().getName());
				}
				// Narrowing is the standard RMI-IIOP step for a remote stub returned by a naming
				// lookup; a plain cast may fail on such objects.
				rtAccessInterface = (DispatcherRemote) PortableRemoteObject.narrow(obj, DispatcherRemote.class);
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "maRemote - " + rtAccessInterface.getClass().getName());
				}
			}
		} catch (final NamingException e) {
			logger.severe(METHOD_NAME + e.getMessage());
		} catch (final Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return rtAccessInterface;

	}

	/**
	 * Opens a dispatcher session for a UA subscription with the given heartbeat interval, sending
	 * the configured selector. It does not throw when the interface cannot be resolved or the call
	 * fails: a null rtAccess, an access fault and a service fault all give false after logging.
	 */
	public boolean createSession(long uaSubscriptionId, long heartbeatInterval) throws DASServerException {
		String METHOD_NAME = "createSession()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "uaSubscriptionId=" + uaSubscriptionId);
			logger.finer(METHOD_NAME + "heartbeatInterval=" + heartbeatInterval);
		}
		boolean result = false;
		if (rtAccess == null) {
			rtAccess = createEJBInterface();
		}
		try {
			// The null check short-circuits, so no remote call is attempted without an interface.
			result = rtAccess != null && rtAccess.createSession(selector, uaSubscriptionId, heartbeatInterval);
		} catch (EJBAccessException e) {
			e.printStackTrace();
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0137W", new Object[] { METHOD_NAME, "DASFederator" });
		} catch (ServiceFault e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0133E", new Object[] { e.getMessage() });
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Serves a UA HistoryRead for one item, federationURI. The details are turned into a list of
	 * dispatcher requests, sent in one call, and every value from every response, historical entry
	 * and aggregate is converted and merged into one HistoryData. That HistoryData is
	 * binary-encoded into the result. Only raw/modified, processed and at-time details are
	 * accepted. Other types are logged and rejected with IllegalArgumentException before any
	 * remote lookup.
	 */
	public HistoryReadResult getHistoricalData(String federationURI, HistoryReadDetails historyReadDetails) throws DASServerException,
		ServiceResultException {

		String METHOD_NAME = "getHistoricalData";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
		}
		List<IRetrieveHistoricalDataRequest> reqs = new ArrayList<IRetrieveHistoricalDataRequest>();
		HistoryReadResult hrr = new HistoryReadResult();
		if (historyReadDetails instanceof ReadRawModifiedDetails) {
			ReadRawModifiedDetails details = (ReadRawModifiedDetails) historyReadDetails;
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "details=" + details);
			}
			// Modified-value reads get no special handling: a warning is logged and the request
			// goes on as a plain raw read.
			if (details.getIsReadModified()) {
				logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0119E");
			}
			RetrieveHistoricalDataRequest req = new RetrieveHistoricalDataRequest();
			// Raw reads use the fixed aggregate ID 101, the same one used for each at-time request
			// below.
			req.setAggregateIDs(new Long[] { 101L });
			req.setBoundValues(details.getReturnBounds());
			// The UA per-node value limit becomes the dispatcher record limit through intValue.
			req.setNoOfRecords(details.getNumValuesPerNode().intValue());
			// The window is carried by the start and end timestamps. The numeric start, end and
			// range fields are zeroed, and the range and unit types get the same fixed codes in
			// every request built in this method.
			TimeRange timeRange = new TimeRange();
			timeRange.setStart(0L);
			timeRange.setEnd(0L);
			timeRange.setRange(0L);
			timeRange.setRangeType(1);
			timeRange.setRangeUnitType(0);
			timeRange.setStartTime(DataUtil.convertGregorianCalendar(details.getStartTime().getUtcCalendar()));
			timeRange.setEndTime(DataUtil.convertGregorianCalendar(details.getEndTime().getUtcCalendar()));
			req.setTimeRange(timeRange);
			req.setMultipleInstancesURI(new String[] { federationURI });
			req.setProperties(null);
			reqs.add(req);
		} else if (historyReadDetails instanceof ReadProcessedDetails) {
			ReadProcessedDetails details = (ReadProcessedDetails) historyReadDetails;
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "details=" + details);
			}
			RetrieveHistoricalDataRequest req = new RetrieveHistoricalDataRequest();
			// Processed reads carry one ID per requested aggregate. An unsupported aggregate
			// throws ServiceResultException here, before the interface is resolved.
			req.setAggregateIDs(convertAggregateTypes(details.getAggregateType()));
			// longValue truncates the resample interval; for example 1500.9 becomes 1500.
			req.setSampleInterval(details.getResampleInterval().longValue());
			TimeRange timeRange = new TimeRange();
			timeRange.setStart(0L);
			timeRange.setEnd(0L);
			timeRange.setRange(0L);
			timeRange.setRangeType(1);
			timeRange.setRangeUnitType(0);
			timeRange.setStartTime(DataUtil.convertGregorianCalendar(details.getStartTime().getUtcCalendar()));
			timeRange.setEndTime(DataUtil.convertGregorianCalendar(details.getEndTime().getUtcCalendar()));
			req.setMultipleInstancesURI(new String[] { federationURI });
			req.setProperties(null);
			req.setTimeRange(timeRange);
			reqs.add(req);
		} else if (historyReadDetails instanceof ReadAtTimeDetails) {
			ReadAtTimeDetails details = (ReadAtTimeDetails) historyReadDetails;
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "details=" + details);
			}
			// Each requested time gets its own request whose start and end are the same instant,
			// with bound values on; three times give three requests. A null time array leaves the
			// list empty, and the empty list is still sent.
			if (details.getReqTimes() != null) {
				for (int i = 0; i < details.getReqTimes().length; i++) {
					RetrieveHistoricalDataRequest req = new RetrieveHistoricalDataRequest();
					req.setAggregateIDs(new Long[] { 101L });
					req.setBoundValues(true);
					TimeRange timeRange = new TimeRange();
					timeRange.setStart(0L);
					timeRange.setEnd(0L);
					timeRange.setRange(0L);
					timeRange.setRangeType(1);
					timeRange.setRangeUnitType(0);
					timeRange
						.setStartTime(DataUtil.convertGregorianCalendar(details.getReqTimes()[i].getUtcCalendar()));
					timeRange.setEndTime(DataUtil.convertGregorianCalendar(details.getReqTimes()[i].getUtcCalendar()));
					req.setMultipleInstancesURI(new String[] { federationURI });
					req.setProperties(null);
					req.setTimeRange(timeRange);
					reqs.add(req);
				}
			}
		} else {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0110E", new Object[] { historyReadDetails.getClass().getName() });
			throw new IllegalArgumentException("CDIAU0113E");
		}
		// The interface is resolved only after the requests are built, so bad input fails without
		// a lookup. If resolution fails, the read is reported as DASServerException.
		if (rtAccess == null) {
			rtAccess = createEJBInterface();
			if (rtAccess == null) {
				throw new DASServerException("CDIAU0114E");
			}
		}
		try {
			// Trace-only dump of each request. A request whose aggregate IDs or instance URIs are
			// null throws NullPointerException here; it is caught so tracing cannot abort the
			// read.
			if (logger.isLoggable(Level.FINER)) {
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "reqs.size()" + reqs.size());
				}
				try {
					if (logger.isLoggable(Level.FINER)) {
						for (IRetrieveHistoricalDataRequest ir : reqs) {
							logger.finer(METHOD_NAME + ir.getAggregateIDs().length);
							logger.finer(METHOD_NAME + ir.getAggregateIDs()[0]);
							logger.finer(METHOD_NAME + ir.getMultipleInstancesURI().length);
							logger.finer(METHOD_NAME + ir.getMultipleInstancesURI()[0]);
							logger.finer(METHOD_NAME + ir.getNoOfRecords());
							logger.finer(METHOD_NAME + ir.getSampleInterval());
							logger.finer(METHOD_NAME + ir.getTimeRange().getStartTime());
							logger.finer(METHOD_NAME + ir.getTimeRange().getEndTime());
						}
					}
				} catch (NullPointerException e) {
					// trace output only, missing request fields are ignored
				}
			}
			IRetrieveHistoricalDataResponse[] res = rtAccess.getHistoricalData(reqs);
			// Attributes cached for this item may be null. In this class, only synchronousReadData
			// fills the cache. The attributes are passed as they are to DASUtil.convertDataValue
			// for each value.
			IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
			ItemAttributes attrs = cacheManager.getItemAttributes(federationURI);
			if (logger.isLoggable(Level.FINER) && res != null) {
				logger.finer(METHOD_NAME + "res.getCurrentDataResponses().length=" + res.length);
			}
			HistoryData hd = new HistoryData();
			List<DataValue> dvList = new ArrayList<DataValue>();
			boolean isMoreData = false;
			// Null responses, historical entries, aggregate values and single values are skipped
			// at each level, so a partly empty reply still yields the values it does have.
			if (res != null) {
				for (IRetrieveHistoricalDataResponse rhdr : res) {
					if (rhdr != null) {
						for (IHistoricalData ihd : rhdr.getHistoricalData()) {
							if (ihd != null && ihd.getHData() != null) {
								for (IAggregateHValue iaghv : ihd.getHData()) {
									if (iaghv != null && iaghv.getValues() != null) {
										// One aggregate that reports more data is enough to mark
										// the whole result Good_MoreData; there is no
										// per-aggregate status.
										if (iaghv.isMoreFollows()) {
											isMoreData = true;
										}
										for (IOPCDataValue iodv : iaghv.getValues()) {
											if (iodv != null) {
												if (logger.isLoggable(Level.FINER)) {
													logger.finer(METHOD_NAME + "before dvList.size()"
														+ dvList.size());
												}
												DataValue dv = DASUtil.convertDataValue(iodv, attrs);
												dvList.add(dv);
												if (logger.isLoggable(Level.FINER)) {
													logger.finer(METHOD_NAME + "after dvList.size()"
														+ dvList.size());
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "isMoreData=" + isMoreData);
				logger.finer(METHOD_NAME + "dvList.size()" + dvList.size());
			}
			DataValue[] dvArray = dvList.toArray(new DataValue[0]);
			// Status follows the merged list. No values gives Good_NoData with an empty array,
			// even if an aggregate reported more data. Otherwise the result is Good_MoreData or
			// Good.
			if (dvArray.length > 0) {
				hd.setDataValues(dvArray);
				if (isMoreData) {
					hrr.setStatusCode(new StatusCode(StatusCodes.Good_MoreData));
				} else {
					hrr.setStatusCode(StatusCode.GOOD);
				}
			} else {
				hd.setDataValues(new DataValue[0]);
				hrr.setStatusCode(new StatusCode(StatusCodes.Good_NoData));
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "hrr.getStatusCode()=" + hrr.getStatusCode());
			}
			// The HistoryData is sent as a binary-encoded ExtensionObject. An encoding failure is
			// caught below and reported as DASServerException.
			hrr.setHistoryData(ExtensionObject.binaryEncode(hd));
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "dvArray.length=" + dvArray.length);
			}
		} catch (EJBAccessException e) {
			e.printStackTrace();
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0137W", new Object[] { METHOD_NAME, "DASFederator" });
			throw new DASServerException("CDIAU0137W");
		} catch (ServiceFault e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0133E", new Object[] { federationURI + " " + e.getMessage() });
			throw new DASServerException("CDIAU0114E");
		} catch (EncodingException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0133E", new Object[] { federationURI + " " + e.getMessage() });
			throw new DASServerException("CDIAU0001E");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return hrr;
	}

	/**
	 * Keeps the dispatcher subscription named by subscriptionHandle alive. Only a ServiceFault
	 * whose error code equals CDIDS3002E is propagated. Any other fault or exception, including a
	 * failure to reach the dispatcher, is logged as a warning and the method returns normally.
	 */
	public void heartbeat(long subscriptionHandle) throws DASServerException {
		String METHOD_NAME = "heartbeat()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionHandle=" + subscriptionHandle);
		}
		if (rtAccess == null) {
			rtAccess = createEJBInterface();
		}
		try {
			rtAccess.heartbeat(subscriptionHandle);
		} catch (ServiceFault f) {
			f.printStackTrace();
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0126W", new Object[] { f.getErrorCode() + " " + f.getMessage() });
			if (CDIDS3002E.equals(f.getErrorCode())) {
				throw new DASServerException(CDIDS3002E);
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0126W", new Object[] { e.getMessage() });
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
	}

	/**
	 * Serves a UA HistoryUpdate for one item. Both delete variants answer Bad_NotImplemented with
	 * a single operation result and send nothing to the dispatcher. UpdateDataDetails becomes one
	 * write request per DataValue, all sent in one synchronous insert/replace call. Other detail
	 * types are logged and rejected with IllegalArgumentException.
	 */
	public HistoryUpdateResult historyUpdate(String federationURI, HistoryUpdateDetails historyUpdateDetails)
		throws DASServerException, ServiceResultException {

		String METHOD_NAME = "historyUpdate()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "federationURI=" + federationURI);
		}
		List<IHistoricalWriteValueDto> reqList = new ArrayList<IHistoricalWriteValueDto>();
		HistoryUpdateResult result = new HistoryUpdateResult();
		if (historyUpdateDetails instanceof DeleteAtTimeDetails) {
			DeleteAtTimeDetails details = (DeleteAtTimeDetails) historyUpdateDetails;
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "details=" + details);
			}
			StatusCode[] operationResults = new StatusCode[1];
			operationResults[0] = new StatusCode(StatusCodes.Bad_NotImplemented);
			result.setOperationResults(operationResults);
			result.setStatusCode(new StatusCode(StatusCodes.Bad_NotImplemented));
		} else if (historyUpdateDetails instanceof DeleteRawModifiedDetails) {
			DeleteRawModifiedDetails details = (DeleteRawModifiedDetails) historyUpdateDetails;
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "details=" + details);
			}
			StatusCode[] operationResults = new StatusCode[1];
			operationResults[0] = new StatusCode(StatusCodes.Bad_NotImplemented);
			result.setOperationResults(operationResults);
			result.setStatusCode(new StatusCode(StatusCodes.Bad_NotImplemented));
		} else if (historyUpdateDetails instanceof UpdateDataDetails) {
			UpdateDataDetails details = (UpdateDataDetails) historyUpdateDetails;
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "details=" + details);
			}
			String insertType = null;
			// Insert maps to INSERT and Replace to REPLACE. Any other mode, including a null mode,
			// maps to INSERT_REPLACE. The mode travels as a request property on each value.
			if (HistoryUpdateMode.Insert.equals(details.getPerformInsertReplace())) {
				insertType = "INSERT";
			} else if (HistoryUpdateMode.Replace.equals(details.getPerformInsertReplace())) {
				insertType = "REPLACE";
			} else {
				insertType = "INSERT_REPLACE";
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "insertType=" + insertType);
			}
			DataValue[] dvs = details.getUpdateValue().getDataValues();
			// A null value array sends nothing: reqList stays empty, no remote call is made, and
			// this method sets no status code or operation results.
			if (dvs != null) {
				IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
				ItemAttributes attrs = cacheManager.getItemAttributes(federationURI);
				for (DataValue dv : dvs) {
					WriteHistoricalData req = new WriteHistoricalData();
					Map<String, String> propertiesMap = new HashMap<String, String>();
					propertiesMap.put("IICHISTORICAL_WRITE_MODE", insertType);
					req.setProperties(propertiesMap);
					req.setInstanceURI(federationURI);
					// Without cached attributes, the Java value's toString is sent. With them,
					// MessageEncoder formats the value by the item's data type and value rank. So
					// the same value can be sent differently depending on whether
					// synchronousReadData has cached this item.
					if (attrs == null) {
						req.setValue(dv.getValue().getValue().toString());
					} else {
						String strValue = MessageEncoder.toValueString(dv.getValue().getValue(),
							NodeId.decode(attrs.getDataTypeAttribute()), attrs.getValueRankAttribute());
						req.setValue(strValue);
					}
					// The source timestamp is optional; without it, no time is set on the request.
					// Quality is always derived from the value's UA status code.
					if (dv.getSourceTimestamp() != null) {
						req.setOpcTimeStamp(dv.getSourceTimestamp().getUtcCalendar());
						if (logger.isLoggable(Level.FINER)) {
							logger.finest(METHOD_NAME + "req.getOpcTimeStamp()=" + req.getOpcTimeStamp());
						}
					}
					req.setOpcQuality(MessageEncoder.convertUAQuality(dv.getStatusCode()));
					reqList.add(req);
				}
			}
		} else {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0110E",
				new Object[] { historyUpdateDetails.getClass().getName() });
			throw new IllegalArgumentException("CDIAU0113E");
		}
		if (rtAccess == null) {
			rtAccess = createEJBInterface();
		}
		try {
			// The interface is required only when there is something to write. Delete requests and
			// empty updates return their result even when the dispatcher cannot be reached.
			if (reqList.size() > 0) {
				if (rtAccess == null) {
					throw new DASServerException("CDIAU0114E");
				}
				List<IErrorHandleDto> resultDAS = rtAccess.callSyncInsertReplaceHistoricalData(reqList);
				// The overall status is Good whenever the call returns. Failures show only in the
				// per-value results, in reply order; for example, replies [ok, failed, ok] give
				// [Good, Bad, Good].
				result.setStatusCode(StatusCode.GOOD);
				StatusCode[] operationResults = new StatusCode[resultDAS.size()];
				for (int i = 0; i < resultDAS.size(); i++) {
					if (resultDAS.get(i).isSuccess()) {
						operationResults[i] = StatusCode.GOOD;
					} else {
						operationResults[i] = StatusCode.BAD;
					}
				}
				result.setOperationResults(operationResults);
			}
		} catch (EJBAccessException e) {
			e.printStackTrace();
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0137W", new Object[] { METHOD_NAME, "DASFederator" });
			throw new DASServerException("CDIAU0137W");

		} catch (ServiceFault e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0133E", new Object[] { federationURI + " " + e.getMessage() });
			// An access-denied fault becomes a UA service error with Bad_UserAccessDenied. Every
			// other fault becomes DASServerException.
			if (DAS_ERRORCODE_Bad_UserAccessDenied.equals(e.getErrorCode())) {
				throw new ServiceResultException(new StatusCode(StatusCodes.Bad_UserAccessDenied));
			} else {
				throw new DASServerException("CDIAU0114E");
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Ends the dispatcher session for subscriptionHandle. When isRemoveSubscriptionThread is set,
	 * it first calls unSubscribe with the same value as the subscription ID. If that call throws,
	 * the session is not removed. A missing interface, an access fault or a service fault raises
	 * DASServerException.
	 */
	public boolean removeSession(long subscriptionHandle, boolean isRemoveSubscriptionThread) throws DASServerException {
		String METHOD_NAME = "removeSession()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionHandle=" + subscriptionHandle);
			logger.finer(METHOD_NAME + "isRemoveSubscriptionThread=" + isRemoveSubscriptionThread);
		}
		boolean result = false;
		if (rtAccess == null) {
			rtAccess = createEJBInterface();
			if (rtAccess == null) {
				throw new DASServerException("CDIAU0114E");
			}
		}
		try {
			if (isRemoveSubscriptionThread) {
				unSubscribe(subscriptionHandle);
			}
			result = rtAccess.removeSession(subscriptionHandle);
		} catch (EJBAccessException e) {
			e.printStackTrace();
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0137W", new Object[] { METHOD_NAME, "DASFederator" });
			throw new DASServerException("CDIAU0137W");
		} catch (ServiceFault e) {
			e.printStackTrace();
			logger.severe(METHOD_NAME + e.getMessage());
			throw new DASServerException("CDIAU0114E");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Builds one current-data request per tag URI under subscriptionHandle. With isCreate, the
	 * dispatcher creates a subscription, and the ID it returns is the result; refreshInterval is
	 * used only on this path. Otherwise, subscription subscriptionId is modified with the flag
	 * true, the same call the tag form of unSubscribe makes with false. subscriptionId is returned
	 * when the dispatcher accepts, and DASServerException is thrown when it refuses.
	 */
	public long subscribe(long subscriptionHandle, long subscriptionId, List<String> tagIds, long refreshInterval, boolean isCreate)
		throws DASServerException {

		String METHOD_NAME = "subscribe()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionHandle=" + subscriptionHandle);
			logger.finer(METHOD_NAME + "subscriptionId=" + subscriptionId);
			logger.finer(METHOD_NAME + "tagIds=" + tagIds);
			logger.finer(METHOD_NAME + "refreshInterval=" + refreshInterval);
			logger.finer(METHOD_NAME + "isCreate=" + isCreate);
		}
		long result = 0;
		if (rtAccess == null) {
			rtAccess = createEJBInterface();
			if (rtAccess == null) {
				throw new DASServerException("CDIAU0114E");
			}
		}
		try {
			IRetrieveCurrentDataRequest req = new RetrieveCurrentData();
			req.setSubscriptionHandle(subscriptionHandle);
			// tagIds must not be null. An empty list sends a request with no tag entries.
			ICurrentDataRequest[] dataRequest = new CurrentDataRequest[tagIds.size()];
			for (int i = 0; i < tagIds.size(); i++) {
				dataRequest[i] = new CurrentDataRequest();
				dataRequest[i].setInstanceURI(tagIds.get(i));
			}
			req.setCurrentDataRequests(dataRequest);
			if (isCreate) {
				result = rtAccess.subscribe(subscriptionId, req, refreshInterval);
			} else {
				boolean b =rtAccess.modifySubscription(subscriptionId, true, req);
				if (logger.isLoggable(Level.FINER))
				{
				  logger.finer(METHOD_NAME + "b=" + b);
				}
				if(b)
				{
				  result = subscriptionId;
				}
				else
				{
				  logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0138E", new Object[] { METHOD_NAME, String.valueOf(subscriptionId)});
				  throw new DASServerException("CDIAU0138E");
				}
			}
		} catch (EJBAccessException e) {
			e.printStackTrace();
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0137W", new Object[] { tagIds, "DASFederator" });
			throw new DASServerException("CDIAU0137W");
		} catch (ServiceFault e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0133E", new Object[] { tagIds + " " + e.getMessage() });
			throw new DASServerException("CDIAU0114E");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Reads one tag's current value and returns the failures it handles as a DataValue with a null
	 * variant and a status code, not as exceptions. On success, it also builds the item attributes
	 * from the reply properties and caches them with the configured time to live;
	 * getHistoricalData, historyUpdate and write later read them from the cache. Only the first
	 * response and its first value are used.
	 */
	public DataValue synchronousReadData(String tagId) {
		String METHOD_NAME = "synchronousReadData()";
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "tagId=" + tagId);
			logger.entering(CLASSNAME, METHOD_NAME);
		}
		if (rtAccess == null) {
			rtAccess = createEJBInterface();
		}
		DataValue dv = new DataValue();
		IRetrieveCurrentDataRequest req = new RetrieveCurrentData();
		ICurrentDataRequest[] dataRequest = new CurrentDataRequest[1];
		dataRequest[0] = new CurrentDataRequest();
		dataRequest[0].setInstanceURI(tagId);
		req.setCurrentDataRequests(dataRequest);
		try {
			// With no interface, the method returns Bad_DataUnavailable at once without building
			// any attributes.
			if (rtAccess == null) {
				dv.setValue(Variant.NULL);
				dv.setStatusCode(new StatusCode(StatusCodes.Bad_DataUnavailable));
				return dv;
			}
			IRetrieveCurrentDataResponse res = rtAccess.synchronousReadData(req);
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "res.getCurrentDataResponses().length="
					+ res.getCurrentDataResponses().length);
				logger.finer(METHOD_NAME + "res.getCurrentDataResponses()[0].getCurrentValue().length="
					+ res.getCurrentDataResponses()[0].getCurrentValue().length);
			}
			IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
			ItemAttributes attrs = DASUtil.getItemAttributes(tagId, res.getCurrentDataResponses()[0].getProperties());
			cacheManager.setItemAttributes(tagId, attrs, UAProperties.getItemAttributesTimeToLive());
			dv = DASUtil.convertDataValue(res.getCurrentDataResponses()[0].getCurrentValue()[0], attrs);
		} catch (NullPointerException e) {
			dv.setValue(Variant.NULL);
			dv.setStatusCode(new StatusCode(StatusCodes.Good_NoData));
		} catch (EJBAccessException e) {
			e.printStackTrace();
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0137W", new Object[] { METHOD_NAME, "DASFederator" });
			dv.setValue(Variant.NULL);
			dv.setStatusCode(new StatusCode(StatusCodes.Bad_UserAccessDenied));

		} catch (ServiceFault e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0133E", new Object[] { tagId + " " + e.getMessage() });
			dv.setValue(Variant.NULL);
			dv.setStatusCode(new StatusCode(StatusCodes.Bad_DataUnavailable));
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return dv;
	}

	/**
	 * Removes a dispatcher subscription by ID and returns the dispatcher's boolean answer. A
	 * missing interface, an access fault or a service fault becomes DASServerException.
	 * removeSession calls this method before removing a session when asked.
	 */
	public boolean unSubscribe(long subscriptionId) throws DASServerException {
		String METHOD_NAME = "unSubscribe()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionId=" + subscriptionId);
		}
		boolean result = false;
		if (rtAccess == null) {
			rtAccess = createEJBInterface();
			if (rtAccess == null) {
				throw new DASServerException("CDIAU0114E");
			}
		}
		try {
			result = rtAccess.unSubscribe(subscriptionId);
		} catch (EJBAccessException e) {
			e.printStackTrace();
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0137W", new Object[] { METHOD_NAME, "DASFederator" });
			throw new DASServerException("CDIAU0137W");
		} catch (ServiceFault e) {
			e.printStackTrace();
			logger.severe(METHOD_NAME + e.getMessage());
			throw new DASServerException("CDIAU0114E");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Sends the same per-tag request shape as subscribe to modifySubscription for subscriptionId,
	 * with the flag false. The dispatcher's boolean is returned as it is, so a refusal comes back
	 * as false rather than an exception, unlike the modify path in subscribe.
	 */
	public boolean unSubscribe(long subscriptionHandle, long subscriptionId, List<String> tagIds) throws DASServerException {
		String METHOD_NAME = "unSubscribe()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionHandle=" + subscriptionHandle);
			logger.finer(METHOD_NAME + "subscriptionId=" + subscriptionId);
			logger.finer(METHOD_NAME + "tagIds=" + tagIds);
		}
		boolean result = false;
		if (rtAccess == null) {
			rtAccess = createEJBInterface();
			if (rtAccess == null) {
				throw new DASServerException("CDIAU0114E");
			}
		}
		try {
			IRetrieveCurrentDataRequest req = new RetrieveCurrentData();
			req.setSubscriptionHandle(subscriptionHandle);
			ICurrentDataRequest[] dataRequest = new CurrentDataRequest[tagIds.size()];
			for (int i = 0; i < tagIds.size(); i++) {
				dataRequest[i] = new CurrentDataRequest();
				dataRequest[i].setInstanceURI(tagIds.get(i));
			}
			req.setCurrentDataRequests(dataRequest);
			result = rtAccess.modifySubscription(subscriptionId, false, req);
		} catch (EJBAccessException e) {
			e.printStackTrace();
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0137W", new Object[] { METHOD_NAME, "DASFederator" });
			throw new DASServerException("CDIAU0137W");
		} catch (ServiceFault e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0133E", new Object[] { tagIds + " " + e.getMessage() });
			throw new DASServerException("CDIAU0114E");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Writes one value to instanceURI synchronously and reports the outcome as a status code. It
	 * formats the value with cached item attributes when present, as historyUpdate does. The
	 * result starts as Bad, and only a non-empty reply whose first entry succeeded turns it Good.
	 * So an unreachable dispatcher, a null reply or an empty reply leaves Bad. sessionHandle
	 * appears only in trace output; the dispatcher call gets -1.
	 */
	public StatusCode write(UnsignedInteger sessionHandle, String instanceURI, WriteValue writeValue) {
		String METHOD_NAME = "write";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "sessionHandle=" + sessionHandle);
			logger.finer(METHOD_NAME + "instanceURI=" + instanceURI);
			logger.finer(METHOD_NAME + "writeValue=" + writeValue);
		}
		StatusCode result = StatusCode.BAD;
		if (rtAccess == null) {
			rtAccess = createEJBInterface();
		}
		List<IWriteValueRequestDto> reqList = new ArrayList<IWriteValueRequestDto>();
		IWriteValueRequestDto req = new WriteCurentData();
		req.setInstanceURI(instanceURI);
		IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
		ItemAttributes attrs = cacheManager.getItemAttributes(instanceURI);
		if (attrs == null) {
			// writeValue.getValue() is a DataValue whose Variant holds the Java object; that
			// object's toString is sent when nothing is cached for the item.
			req.setValue(writeValue.getValue().getValue().getValue().toString());
		} else {
			String strValue = MessageEncoder.toValueString(writeValue.getValue().getValue().getValue(),
				NodeId.decode(attrs.getDataTypeAttribute()), attrs.getValueRankAttribute());
			req.setValue(strValue);
		}
		reqList.add(req);

		try {
			// A null interface skips the call and leaves the result Bad instead of throwing.
			List<IErrorHandleDto> responseList = rtAccess == null ? null : rtAccess.synchronousWriteData(-1L, reqList);
			if (logger.isLoggable(Level.FINER)) {
				if (responseList != null) {
					logger.finer(METHOD_NAME + "responseList.size()=" + responseList.size());
					for (IErrorHandleDto dto : responseList) {
						if (dto == null) {
							logger.finer(METHOD_NAME + "dto == null");
						} else {
							logger.finer(METHOD_NAME + "dto.isSuccess()=" + dto.isSuccess());
							logger.finer(METHOD_NAME + "dto.getErrCode()=" + dto.getErrCode());
							logger.finer(METHOD_NAME + "dto.getErrString()=" + dto.getErrString());
							logger.finer(METHOD_NAME + "dto.getInstanceURI()=" + dto.getInstanceURI());
						}
					}
				} else {
					logger.finer(METHOD_NAME + "responseList == null");
				}
			}
			if (responseList != null && responseList.size() > 0) {
				if (responseList.get(0).isSuccess()) {
					result = StatusCode.GOOD;
				}
			}
		} catch (EJBAccessException e) {
			e.printStackTrace();
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0137W", new Object[] { METHOD_NAME, "DASFederator" });
			result = new StatusCode(StatusCodes.Bad_UserAccessDenied);
		} catch (ServiceFault e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0133E", new Object[] { instanceURI + " " + e.getMessage() });
			// A fault with the access-denied code maps to Bad_UserAccessDenied. Any other service
			// fault maps to Bad_InternalError, and access faults map to Bad_UserAccessDenied
			// above.
			if (DAS_ERRORCODE_Bad_UserAccessDenied.equals(e.getErrorCode())) {
				result = new StatusCode(StatusCodes.Bad_UserAccessDenied);
			} else {
				result = new StatusCode(StatusCodes.Bad_InternalError);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}
}
