/*
 * Serves the attribute services Read, Write, HistoryRead and HistoryUpdate by resolving each
 * requested NodeId with NodeIdParser against a model access object. It then answers from the
 * model, from a DAS client built from the request header, or from an external server reached
 * through WrapperClientTable. On each call, UAProperties.isAggregation() picks the backend for
 * measurement values. Each service walks its request array in order into a parallel result array,
 * and checked failures become a ServiceResultException that turns into a fault response header.
 * Read shares a per-request map of attribute arrays so each node is built only once.
 */
package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.das.DASClient;
import com.ibm.iss.iic.opcua.das.DASClientFactory;
import com.ibm.iss.iic.opcua.exceptions.DASServerException;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.utils.MessageEncoder;
import com.ibm.iss.iic.opcua.modelserver.IUAModelAccess;
import com.ibm.iss.iic.opcua.modelserver.UAModelAccessException;
import com.ibm.iss.iic.opcua.modelserver.UAModelAccessFactory;
import com.ibm.iss.iic.opcua.utils.MessageUtil;
import com.ibm.iss.iic.opcua.utils.ModelUtil;
import com.ibm.iss.iic.opcua.utils.NodeIdParser;
import com.ibm.iss.iic.opcua.utils.SystemNodeMangement;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.iss.iic.opcua.utils.vo.ItemAttributes;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.QualifiedName;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.builtintypes.Variant;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.AccessLevel;
import org.seltevex.ua.core.Attributes;
import org.seltevex.ua.core.HistoryReadDetails;
import org.seltevex.ua.core.HistoryReadRequest;
import org.seltevex.ua.core.HistoryReadResponse;
import org.seltevex.ua.core.HistoryReadResult;
import org.seltevex.ua.core.HistoryReadValueId;
import org.seltevex.ua.core.HistoryUpdateDetails;
import org.seltevex.ua.core.HistoryUpdateRequest;
import org.seltevex.ua.core.HistoryUpdateResponse;
import org.seltevex.ua.core.HistoryUpdateResult;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.NodeClass;
import org.seltevex.ua.core.ReadRequest;
import org.seltevex.ua.core.ReadResponse;
import org.seltevex.ua.core.ReadValueId;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.WriteRequest;
import org.seltevex.ua.core.WriteResponse;
import org.seltevex.ua.core.WriteValue;

/**
 * Representation of a UA Attribute manager. Services such as Read, Write,
 * HistoryRead and HistoryUpdate are implemented.
 */
public class AttributeManagement {
    private final static String CLASS_NAME = AttributeManagement.class.getName();
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);
	/**
	 * Status compared in read() to spot unknown node ids, which are then reported per entry
	 * instead of failing the whole request.
	 */
	private static final StatusCode scUnknownId = new StatusCode(
			StatusCodes.Bad_NodeIdUnknown);
	/**
	 * Model access set once in the constructor and passed to every NodeIdParser and property
	 * lookup, so all services of one instance resolve nodes against the same model.
	 */
	private IUAModelAccess mvmAccess;

	/**
	 * Attribute management
	 * 
	 * @param username
	 */
	public AttributeManagement(String username) {
		// The user name only selects which model access instance UAModelAccessFactory returns; it
		// is not kept in a field after construction.
		final String METHOD_NAME = "AttributeManagement()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "username=" + username); //$NON-NLS-1$
		}
		//get the overall MVM
		mvmAccess = UAModelAccessFactory.getModelAcessMVMInstance(username);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

	/**
	 * @param req
	 * @return HistoryReadResponse
	 */
	public HistoryReadResponse historyRead(HistoryReadRequest req) {

		final String METHOD_NAME = "historyRead()";
		// check log level
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req); //$NON-NLS-1$
		}

		// The response is created up front so the outer catch can still attach a fault header to
		// it.
		HistoryReadResponse response = new HistoryReadResponse();

		// A null node list skips all work and returns null results with a good header.
		HistoryReadValueId[] valueIds = req.getNodesToRead();
		HistoryReadResult[] historyDataValues = (HistoryReadResult[]) null;

		try {

			// prepare for service
			if (valueIds != null) {
				// One DAS client per request, created from its header, serves every node of the
				// request; it is created even when aggregation is off and it goes unused.
				DASClient dasClient = DASClientFactory.createDASClient(req
						.getRequestHeader());
				// Results are indexed like the requested nodes, so entry i answers valueIds[i].
				historyDataValues = new HistoryReadResult[valueIds.length];

				// The history details apply to all nodes of the request, so they are decoded once
				// before the loop; a body that does not decode to HistoryReadDetails fails the
				// whole request with Bad_HistoryOperationInvalid.
				ExtensionObject extensionObject = req.getHistoryReadDetails();
				Object objDecode = extensionObject.decode();
				HistoryReadDetails historyReadDetails = null;
				if (objDecode instanceof HistoryReadDetails) {
					historyReadDetails = (HistoryReadDetails) objDecode;
				} else {
					logger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
							"CDIAU0132E");
					throw new ServiceResultException(
							StatusCodes.Bad_HistoryOperationInvalid,
							"CDIAU0132E");
				}
				// check each node
				for (int i = 0; i < valueIds.length; i++) {
					// Each NodeIdParser resolves its node against the shared model access so
					// measurement values can be told apart from other nodes.
					NodeIdParser nodeParser = new NodeIdParser(
							valueIds[i].getNodeId(), mvmAccess);
					// get historical data.
					try {
						// Only measurement values can have history; any other node gets its own
						// Bad_HistoryOperationUnsupported result and the loop goes on to the next
						// node.
						if (nodeParser.isMeasurmentValue()) {

							// With aggregation off, measurement values get no history here and
							// answer Bad_HistoryOperationUnsupported.
							if (UAProperties.isAggregation()) {
								// The DAS looks history up by the node's instance URI, not by its
								// NodeId.
								historyDataValues[i] = dasClient
										.getHistoricalData(
												nodeParser.getInstanceURI(),
												historyReadDetails);
							} else {
								historyDataValues[i] = new HistoryReadResult();
								historyDataValues[i]
										.setStatusCode(new StatusCode(
												StatusCodes.Bad_HistoryOperationUnsupported));
							}
						} else {
							historyDataValues[i] = new HistoryReadResult();
							historyDataValues[i]
									.setStatusCode(new StatusCode(
											StatusCodes.Bad_HistoryOperationUnsupported));
						}
					} catch (DASServerException e) {
						// A DAS failure on any node aborts the loop; the thrown status reaches the
						// outer catch, so results gathered for earlier nodes are not returned.
						e.printStackTrace();
						logger.severe(METHOD_NAME + e.getMessage());
						throw new ServiceResultException(
								StatusCodes.Bad_InternalError, "CDIAU0114E");
					}
				}
			}
			// set up the response.
			response.setResults(historyDataValues);
			// The response handle echoes the request's handle so the client can match the reply to
			// its request.
			response.setResponseHeader(MessageUtil.getResponseHeader(req
					.getRequestHeader().getRequestHandle()));

		} catch (ServiceResultException e) {
			// Any ServiceResultException, whether from decoding or from a node, ends here: the
			// header carries its status and the setResults call is skipped.
			e.printStackTrace();
			logger.severe(METHOD_NAME + e.getMessage());
			response.setResponseHeader(MessageUtil.getResponseHeader(req
					.getRequestHeader().getRequestHandle(), e));

		}

		// check log level
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + response); //$NON-NLS-1$
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return response;
	}

	/**
	 * @param req
	 * @return HistoryUpdateResponse
	 */
	public HistoryUpdateResponse historyUpdate(HistoryUpdateRequest req) {

		final String METHOD_NAME = "historyUpdate()";
		// check log level
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req); //$NON-NLS-1$
		}

		HistoryUpdateResponse res = new HistoryUpdateResponse();
		ExtensionObject[] updateDetails = req.getHistoryUpdateDetails();
		// Results are sized to the details array and stay null when no details are sent, which
		// then yields a good header with null results.
		HistoryUpdateResult[] results = updateDetails == null ? null
				: new HistoryUpdateResult[updateDetails.length];
		try {
			// prepare for service
			if (updateDetails != null) {
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "updateDetails.length=" //$NON-NLS-1$
							+ updateDetails.length);
				}
				// The DAS client is created once per request, while the wrapper client below is
				// fetched again for each non-aggregated entry.
				DASClient dasClient = DASClientFactory.createDASClient(req
						.getRequestHeader());
				WrapperClient client = null;
				NodeId nodeIdInUpdateDetail;
				NodeIdParser nodeParser;
				// Access each updateDetail
				for (int i = 0; i < updateDetails.length; i++) {

					try {

						// Each entry starts with a fresh result so the unsupported branch has an
						// object to stamp its status on.
						results[i] = new HistoryUpdateResult();
						ExtensionObject extensionObject = updateDetails[i];
						// Unlike historyRead, every update detail carries its own node, so each
						// one is decoded inside the loop; a body that is not HistoryUpdateDetails
						// aborts the request with Bad_HistoryOperationInvalid.
						Object objDecode = extensionObject.decode();
						HistoryUpdateDetails historyUpdateDetails = null;
						if (objDecode instanceof HistoryUpdateDetails) {
							historyUpdateDetails = (HistoryUpdateDetails) objDecode;
						} else {
							logger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
									"CDIAU0132E");
							throw new ServiceResultException(
									StatusCodes.Bad_HistoryOperationInvalid,
									"CDIAU0132E");
						}

						nodeIdInUpdateDetail = historyUpdateDetails.getNodeId();

						nodeParser = new NodeIdParser(nodeIdInUpdateDetail,
								mvmAccess);

						// For a node that is not a measurement value, the status is written into
						// results[i], but the throw right after leaves the loop, so the response
						// carries only the Bad_HistoryOperationUnsupported header and no results.
						if (!nodeParser.isMeasurmentValue()) {
							results[i]
									.setStatusCode(new StatusCode(
											StatusCodes.Bad_HistoryOperationUnsupported));
							logger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
									"CDIAU0131E", new Object[] { nodeParser
											.getInstanceURI()
											+ " "
											+ nodeParser.getPropertyURI() });
							throw new ServiceResultException(
									StatusCodes.Bad_HistoryOperationUnsupported,
									"CDIAU0131E");
						} else if (UAProperties.isAggregation()) {
							// With aggregation on, the DAS result replaces the fresh result object
							// outright.
							results[i] = dasClient
									.historyUpdate(nodeParser.getInstanceURI(),
											historyUpdateDetails);
						} else {
							// Without aggregation, the update goes to the external server named by
							// the node's federation logical id, and its certificate files and URL
							// are looked up by that same id.
							client = WrapperClientTable.getWrapperClient(
									nodeParser.getFederationLogicalId(),
									UAProperties
											.getExternalUACertDer(nodeParser
													.getFederationLogicalId()),
									UAProperties
											.getExternalUACertPfx(nodeParser
													.getFederationLogicalId()),
									UAProperties
											.getExternalUAURL(nodeParser
													.getFederationLogicalId()));
							// The session channel is opened and activated for this single call,
							// and the finally block disconnects it even when activation or the
							// update throws.
							client.createSessionChannel();
							try {
								client.activate();
								// The external server addresses the node by its federation
								// measurement value rather than by the local NodeId.
								results[i] = client
										.historyUpdate(
												nodeParser
														.getFederationMeasurementValue(),
												historyUpdateDetails);
							} finally {
								client.disconnnect();
							}
						}

					} catch (IOException e) {
						// I/O, URI and DAS failures all map to Bad_InternalError and abort the
						// rest of the request; DAS failures carry a different message key from the
						// other two.
						e.printStackTrace();
						logger.severe(METHOD_NAME + e.getMessage());
						throw new ServiceResultException(
								StatusCodes.Bad_InternalError, "CDIAU0001E");
					} catch (URISyntaxException e) {
						e.printStackTrace();
						logger.severe(METHOD_NAME + e.getMessage());
						throw new ServiceResultException(
								StatusCodes.Bad_InternalError, "CDIAU0001E");
					} catch (DASServerException e) {
						e.printStackTrace();
						logger.severe(METHOD_NAME + e.getMessage());
						throw new ServiceResultException(
								StatusCodes.Bad_InternalError, "CDIAU0114E");
					}

				}
			}
			// set up the response.
			res.setResults(results);

			res.setResponseHeader(MessageUtil.getResponseHeader(req
					.getRequestHeader().getRequestHandle()));
		} catch (ServiceResultException e) {
			e.printStackTrace();
			logger.severe(METHOD_NAME + e.getMessage());
			res.setResponseHeader(MessageUtil.getResponseHeader(req
					.getRequestHeader().getRequestHandle(), e));
		}

		// check log level
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + res); //$NON-NLS-1$
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return res;
	}

	/**
	 * @param req
	 * @return ReadResponse
	 */
	public ReadResponse read(ReadRequest req) {

		final String METHOD_NAME = "read()";
		// check log level
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req); //$NON-NLS-1$
		}

		ReadResponse res = new ReadResponse();
		ReadValueId[] valueIds = req.getNodesToRead();

		try {
			// prepare for service
			if (valueIds != null) {

				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "valueIds.length=" //$NON-NLS-1$
							+ valueIds.length);
				}

				// Access each node
				DataValue[] dataValues;
				// Entry i answers valueIds[i]; the array is attached only after every entry has
				// either succeeded or been turned into Bad_NodeIdUnknown.
				dataValues = new DataValue[valueIds.length];

				DASClient dasClient = DASClientFactory.createDASClient(req
						.getRequestHeader());


				// Per-request cache of built attribute arrays keyed by NodeId: when several
				// attributes of one node are read, for example its DisplayName and Value, only the
				// first of them resolves the node and queries the model or the DAS.
				Map<NodeId, DataValue[]> cache = new HashMap<NodeId, DataValue[]>();
				for (int i = 0; i < valueIds.length; i++) {

					try {
						dataValues[i] = readAttribute(valueIds[i].getNodeId(),
								valueIds[i].getAttributeId(), cache, dasClient);

						if (logger.isLoggable(Level.FINER)) {
							logger.finer(METHOD_NAME + "dataValues[" + i + "]=" //$NON-NLS-1$ //$NON-NLS-2$
									+ dataValues[i]);
						}

					} catch (ServiceResultException e) {
						// An unknown node id degrades to a per-entry Bad_NodeIdUnknown value so
						// the other entries are still read; any other service status is rethrown
						// and fails the whole request.
						if (scUnknownId.equals(e.getStatusCode())) {
							logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME,
									"CDIAU0100I",
									new Object[] { valueIds[i].getNodeId() });
							// skip error for unknown nodes
							dataValues[i] = new DataValue();
							dataValues[i].setStatusCode( StatusCodes.Bad_NodeIdUnknown);
						} else
							throw e;

					} catch (IOException e) {
						// Checked failures become Bad_InternalError and leave the loop, so no
						// results are attached and the outer catch sets the fault header.
						e.printStackTrace();
						logger.severe(METHOD_NAME + e.getMessage());
						throw new ServiceResultException(
								StatusCodes.Bad_InternalError, "CDIAU0001E");
					} catch (URISyntaxException e) {
						e.printStackTrace();
						logger.severe(METHOD_NAME + e.getMessage());
						throw new ServiceResultException(
								StatusCodes.Bad_InternalError, "CDIAU0001E");
					} catch (DASServerException e) {
						e.printStackTrace();
						logger.severe(METHOD_NAME + e.getMessage());
						throw new ServiceResultException(
								StatusCodes.Bad_InternalError, "CDIAU0114E");
					} catch (UAModelAccessException e) {
						// Model access failures are logged with their own message key and also end
						// the whole request.
						e.printStackTrace();
						logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
								"CDIAU0143E", new Object[] { e.getMessage() });
						throw new ServiceResultException(
								StatusCodes.Bad_InternalError, "CDIAU0143E");
					}
				}
				res.setResults(dataValues);
			}
			// set up the response.
			res.setResponseHeader(MessageUtil.getResponseHeader(req
					.getRequestHeader().getRequestHandle()));

		} catch (ServiceResultException e) {
			e.printStackTrace();
			logger.severe(METHOD_NAME + e.getMessage());
			res.setResponseHeader(MessageUtil.getResponseHeader(req
					.getRequestHeader().getRequestHandle(), e));
		}

		// check log level
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + res); //$NON-NLS-1$
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return res;
	}

    /**
     * @param nodeId
     * @param attributeId
     * @param cache
     * @param dasClient
     * @throws ServiceFaultException
     * @throws IOException 
     * @throws ServiceResultException
     * @throws URISyntaxException 
     * @throws DASServerException 
     * @throws UAModelAccessException 
     */
    public DataValue readAttribute(NodeId nodeId, UnsignedInteger attributeId,
            java.util.Map<NodeId, DataValue[]> cache, DASClient dasClient)
            throws ServiceFaultException, IOException, ServiceResultException,
            URISyntaxException, DASServerException, UAModelAccessException {

        // Builds every attribute of the node at once into an array indexed by attribute id minus
        // one and stores it in the cache, then returns the slot for the requested id, so later
        // reads of the same node within the request come from the cache.
        final String METHOD_NAME = "readAttribute()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
            logger.finer(METHOD_NAME + "nodeId=" + nodeId);
            logger.finer(METHOD_NAME + "attributeId=" + attributeId);
        }

        // check if it is in memory cache
        if (cache != null) {
            // A hit returns straight from the cached array, skipping NodeIdParser and all backend
            // calls.
            DataValue dataValues[] = cache.get(nodeId);
            if (dataValues != null) {
            	if ( logger.isLoggable(Level.FINER)) {
            		logger.finer(METHOD_NAME + "find cache in memory" );
            	}
                return attributeResult(dataValues, attributeId);
            }
        }
        // One slot for each standard attribute id from 1 through 22, each preset to
        // Bad_AttributeIdInvalid, so an attribute a node kind does not set, such as Executable on
        // a variable, answers invalid instead of null.
        DataValue[] readResult = new DataValue[22];
        for (int i = 0; i < readResult.length; i++) {
            readResult[i] = new DataValue();
            readResult[i].setStatusCode( StatusCodes.Bad_AttributeIdInvalid);
        }
        
        NodeIdParser node = null;

            // get whole tree
            node = new NodeIdParser(nodeId, mvmAccess);
            // System nodes and the model root are answered by SystemNodeMangement, whose array
            // replaces the preset one; only the NodeId slot is then overwritten with the requested
            // id, and later bounds checks use that array's length.
            if (node.isSystemNode() || node.isIICModelRootNode()) {
                readResult = SystemNodeMangement.read(nodeId);
                setReadResult(Attributes.NodeId, nodeId, readResult);
            } else {
                // Anything that is not a Variable falls through to the object node branch below.
                if (node.getNodeClass().equals(NodeClass.Variable)) {
                    if (node.isMeasurmentValue()) {
                        if (logger.isLoggable(Level.FINER)) {
                            logger.finer(METHOD_NAME + "Get "
                                    + UAProperties.getModelMeasurementValuePropety());
                        }

                    	// Value, DataType, ValueRank and ArrayDimensions are filled only with
                    	// aggregation on; otherwise those slots keep their preset
                    	// Bad_AttributeIdInvalid status.
                    	if (UAProperties.isAggregation()) {
	                        DataValue dataValuesFromDas = dasClient.synchronousReadData(node.getInstanceURI() );
	                        // The DAS value is stored as returned, keeping its own status and
	                        // timestamps, instead of going through setReadResult.
	                        readResult[Attributes.Value.intValue() - 1] = dataValuesFromDas;
	
	                        // The type description comes from the cache manager keyed by instance
	                        // URI; when nothing is cached, a default ItemAttributes is used
	                        // instead of failing.
	                        IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
	                        ItemAttributes attrs = cacheManager.getItemAttributes(node.getInstanceURI());
	                        if (attrs == null) {
	                            attrs = new ItemAttributes();
	                        }
	                        
	                        // The stored data type is a string decoded into a NodeId, which also
	                        // guides MessageEncoder when it turns the stored array dimensions into
	                        // a value.
	                        NodeId dataType = NodeId.decode( attrs.getDataTypeAttribute() );
	                        
	                        setReadResult(Attributes.DataType, dataType, readResult);
	                        setReadResult(Attributes.ValueRank, 
	                                Integer.valueOf( attrs.getValueRankAttribute()), readResult);
	                        setReadResult(Attributes.ArrayDimensions, 
	                                MessageEncoder.fromValueString( attrs.getArrayDimensionsAttribute(), dataType, attrs.getValueRankAttribute()), readResult);
                    	}
                    	 
                        // MinimumSamplingInterval -1 and Historizing true are fixed for every
                        // measurement value, whichever backend is in use.
                        setReadResult(Attributes.MinimumSamplingInterval,
                                new Double(-1), readResult);
                        setReadResult(Attributes.Historizing, Boolean.TRUE,
                                readResult);
                        // AccessLevel && UserAccessLevel
                        setReadResult(Attributes.AccessLevel, (AccessLevel
                                .getMask(new AccessLevel[] {
                                        AccessLevel.CurrentRead,
                                        AccessLevel.HistoryRead,
                                        AccessLevel.CurrentWrite,
                                        AccessLevel.HistoryWrite })),
                                readResult);
                        // UserAccessLevel repeats the same four-flag mask as AccessLevel, so no
                        // per-user restriction is applied here.
                        setReadResult(Attributes.UserAccessLevel,
                                (AccessLevel.getMask(new AccessLevel[] {
                                        AccessLevel.CurrentRead,
                                        AccessLevel.HistoryRead,
                                        AccessLevel.CurrentWrite,
                                        AccessLevel.HistoryWrite })),
                                readResult);
                    } else {
                        if (logger.isLoggable(Level.FINER)) {
                            logger.finer(METHOD_NAME
                                    + "Get model data");
                        }

                        // Other variables are model properties: only the first returned value is
                        // used and turned into a string, and an empty or null list or a null first
                        // element gives an empty string.
                        List<Object> listProperties = mvmAccess.getInstanceProperties(node.getInstanceURI(), node.getPropertyURI(), 0);
                        String valueModel = "";
                        if (listProperties != null && listProperties.size() > 0 && listProperties.get(0) != null) {
                            valueModel = String.valueOf(listProperties.get(0));
                        }

                        if (logger.isLoggable(Level.FINER)) {
                            logger.finer(METHOD_NAME + "valueModel="
                                    + valueModel);
                        }

                        // These variables are exposed as read-only scalar strings: DataType
                        // String, CurrentRead only, ValueRank -1 and no array dimensions.
                        setReadResult(Attributes.Value, valueModel, readResult);
                        setReadResult(Attributes.DataType, Identifiers.String,
                                readResult);
                        setReadResult(Attributes.AccessLevel,
                                (AccessLevel.getMask(new AccessLevel[] { AccessLevel.CurrentRead })),
                                readResult);
                        setReadResult(Attributes.UserAccessLevel,
                                (AccessLevel.getMask(new AccessLevel[] { AccessLevel.CurrentRead })),
                                readResult);
                        setReadResult(Attributes.ValueRank, Integer.valueOf(-1),
                                readResult);
                        setReadResult(Attributes.ArrayDimensions, null,
                                readResult);
                    }

                    // Both variable kinds take their BrowseName and English DisplayName from the
                    // property URI passed through ModelUtil.removeNamespace.
                    setReadResult(Attributes.NodeClass, NodeClass.Variable,
                            readResult);
                    setReadResult(Attributes.BrowseName, new QualifiedName(
                            ModelUtil.removeNamespace(node.getPropertyURI())),
                            readResult);
                    setReadResult(Attributes.DisplayName, LocalizedText
                            .english(ModelUtil.removeNamespace(node.getPropertyURI())),
                            readResult);
                    setReadResult(Attributes.Description, "", //TODO: we can set the definition in model, if need
                            readResult);

                } else { // object node
                    // Object nodes take their BrowseName from the instance URI instead of the
                    // property URI.
                    setReadResult(Attributes.NodeClass, NodeClass.Object,
                            readResult);
                    setReadResult(Attributes.BrowseName, new QualifiedName(
                            ModelUtil.removeNamespace(node.getInstanceURI())),
                            readResult);

                    String displayName = null;
                    
                    // The display name comes from the model property named by
                    // UAProperties.getModelNodeDisplayProperty(), and only its first value counts.
                    List<Object> listProperties = mvmAccess.getInstanceProperties(node.getInstanceURI(), UAProperties.getModelNodeDisplayProperty(), 0);
                    if (listProperties != null && listProperties.size() > 0 && listProperties.get(0) != null) {
                        displayName = String.valueOf(listProperties.get(0));
                    }
                    // If we can not find the displayName property, then we will show the instanceURI
                    if ((displayName == null) || (displayName.length() == 0)) {
                        displayName = ModelUtil.removeNamespace(node.getInstanceURI());
                    }
                    
                    setReadResult(Attributes.DisplayName,
                            LocalizedText.english(displayName), readResult);
                    setReadResult(Attributes.Description, null, //TODO: we can set the definition in model, if need
                            readResult);
                }
                // The NodeId slot always echoes the requested id, for object and variable nodes
                // alike.
                setReadResult(Attributes.NodeId, nodeId, readResult);
            }

        // The built array is cached for system nodes as well, so the cache holds whichever array
        // was produced for the node.
        if (cache != null)
            cache.put(nodeId, readResult);

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
        // A cache hit and a fresh build both go through attributeResult, so an out-of-range id is
        // answered the same way on both paths.
        return attributeResult(readResult, attributeId);
    }

    /**
     * @param values
     * @param attributeId
     * @return the value of the attribute, or a Bad_AttributeIdInvalid value
     *         if the attribute id does not denote an entry of values
     */
    private DataValue attributeResult(DataValue[] values,
            UnsignedInteger attributeId) {
        // Attribute ids are 1-based: id 13 (Value) maps to index 12, while a null id, id 0 (index
        // -1) or id 23 against a 22-slot array (index 22) each yield a fresh
        // Bad_AttributeIdInvalid value. Working in long keeps a large unsigned id from wrapping
        // negative before the bounds check.
        long index = attributeId == null ? -1 : attributeId.longValue() - 1;
        if (index < 0 || index >= values.length) {
            DataValue invalid = new DataValue();
            invalid.setStatusCode( StatusCodes.Bad_AttributeIdInvalid);
            return invalid;
        }
        return values[(int) index];
    }

    /**
     * @param attributeId
     * @param value
     * @param readResult
     */
    private void setReadResult(UnsignedInteger attributeId, Object value,
            DataValue[] readResult) {
        // Shorthand that marks the slot with Good status.
        setReadResult(attributeId, value, readResult, StatusCode.GOOD );
    }

    /**
     * @param attributeId
     * @param value
     * @param readResult
     * @param code
     */
    private void setReadResult(UnsignedInteger attributeId, Object value,
            DataValue[] readResult, StatusCode code) {

        // The slot is replaced with a new DataValue rather than updated, so any earlier content,
        // including the preset invalid status, is discarded; attributeId must lie between 1 and
        // the array length, or the index is out of bounds.
        readResult[attributeId.intValue() - 1] = new DataValue();
        readResult[attributeId.intValue() - 1].setValue(new Variant(value));
        readResult[attributeId.intValue() - 1].setStatusCode( code );
        // Timestamps are set to the current time only when the DataValue does not already carry
        // them.
        if ( readResult[attributeId.intValue() - 1].getServerTimestamp() == null )
            readResult[attributeId.intValue() - 1]
                    .setServerTimestamp( DateTime.currentTime() );
        if ( readResult[attributeId.intValue() - 1].getSourceTimestamp() == null )
            readResult[attributeId.intValue() - 1]
                    .setSourceTimestamp( DateTime.currentTime() );
        
    }

	/**
	 * @param req
	 * @return WriteResponse
	 */
	public WriteResponse write(WriteRequest req) {

		final String METHOD_NAME = "write()";
		// check log level
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req); //$NON-NLS-1$
		}

		WriteResponse res = new WriteResponse();
		WriteValue[] writeValues = req.getNodesToWrite();

		try {
			// prepare for service
			if (writeValues != null) {
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "writeValues.length=" + writeValues.length); //$NON-NLS-1$
				}
				// Statuses are indexed like writeValues and attached only after the whole loop
				// finishes.
				StatusCode[] statuses = new StatusCode[writeValues.length]; 

				
				DASClient dasClient = DASClientFactory.createDASClient(req
						.getRequestHeader());

				WrapperClient client = null;
				NodeIdParser nodeParser;

				// write each nodeId
				for (int i = 0; i < writeValues.length; i++) {
					try {
						// get the server and path.
						nodeParser = new NodeIdParser(writeValues[i]
								.getNodeId(), mvmAccess);

						
						// Only the Value attribute of a measurement value is writable; any other
						// target records Bad_WriteNotSupported and then throws, which ends the
						// request with that status in the header and no per-entry results.
						if ( !nodeParser.isMeasurmentValue() ||  
								 ! writeValues[i].getAttributeId().equals(Attributes.Value) ) {
							statuses[i] = new StatusCode( StatusCodes.Bad_WriteNotSupported );
							logger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
									"CDIAU0134E", new Object[] { nodeParser
											.getInstanceURI()
											+ " "
											+ nodeParser.getPropertyURI() });
							throw new ServiceResultException(
									StatusCodes.Bad_WriteNotSupported,
									"CDIAU0134E");
						} else if (UAProperties.isAggregation()) {
							// The DAS write gets the request handle, or zero when the request
							// carries no header.
							UnsignedInteger handle = UnsignedInteger.ZERO;
							if ( req.getRequestHeader() != null )
								handle = req.getRequestHeader().getRequestHandle();
							statuses[i] = dasClient
									.write( 	handle,
											nodeParser.getInstanceURI(),
											writeValues[i]);
						} else {
							// As in historyUpdate, a non-aggregated write goes to the external
							// server for the node's federation logical id, with a session opened
							// before this one write and disconnected after it.
							client = WrapperClientTable
									.getWrapperClient(nodeParser
											.getFederationLogicalId(),
											UAProperties
													.getExternalUACertDer(nodeParser
															.getFederationLogicalId()),
											UAProperties
													.getExternalUACertPfx(nodeParser
															.getFederationLogicalId()),
											UAProperties
													.getExternalUAURL(nodeParser
															.getFederationLogicalId()));
							client.createSessionChannel();
							try {
								client.activate();
								statuses[i] = client
										.write(nodeParser
												.getFederationMeasurementValue(),
												writeValues[i].clone() );
							} finally {
								client.disconnnect();
							}
						}
						

					} catch (IOException e) {
						// Only I/O and URI failures are caught here; each maps to
						// Bad_InternalError and stops the remaining writes.
						e.printStackTrace();
						logger.severe(METHOD_NAME + e.getMessage());
						throw new ServiceResultException(
								StatusCodes.Bad_InternalError, "CDIAU0001E");
					} catch (URISyntaxException e) {
						e.printStackTrace();
						logger.severe(METHOD_NAME + e.getMessage());
						throw new ServiceResultException(
								StatusCodes.Bad_InternalError, "CDIAU0001E");
					}
				}
				// write result
				res.setResults(statuses);
			}
			// set up the response.
			res.setResponseHeader(MessageUtil.getResponseHeader(req
					.getRequestHeader().getRequestHandle()));

		} catch (ServiceResultException e) {
			// A failure on any entry discards the statuses already gathered, since setResults is
			// reached only after the loop.
			e.printStackTrace();
			logger.severe(METHOD_NAME + e.getMessage());
			res.setResponseHeader(MessageUtil.getResponseHeader(req
					.getRequestHeader().getRequestHandle(), e));
		}

		// check log level
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + res); //$NON-NLS-1$
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return res;
	}
}
