/*
 * Answers the browse-related services of a UA server from a model store. A Browse request is split
 * into per-node descriptions. Each is resolved either from fixed system nodes or from the store's
 * roots, children and property names, then filtered by a node-class mask. When a node yields more
 * references than a configured maximum, the full result is kept in a shared cache under a
 * generated continuation point and only the first page is returned. BrowseNext later reads pages
 * by point and offset, and drops the entry once the last page is served or the client releases it.
 * The store handle is opened per user at construction, and browse sets its view id, so later
 * lookups on the same instance use that view.
 */
package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.modelserver.IUAModelAccess;
import com.ibm.iss.iic.opcua.modelserver.UAModelAccessException;
import com.ibm.iss.iic.opcua.modelserver.UAModelAccessFactory;
import com.ibm.iss.iic.opcua.utils.DataUtil;
import com.ibm.iss.iic.opcua.utils.MessageUtil;
import com.ibm.iss.iic.opcua.utils.ModelUtil;
import com.ibm.iss.iic.opcua.utils.NodeIdParser;
import com.ibm.iss.iic.opcua.utils.SystemNodeMangement;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.ExpandedNodeId;
import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.QualifiedName;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.BrowseDescription;
import org.seltevex.ua.core.BrowseNextRequest;
import org.seltevex.ua.core.BrowseNextResponse;
import org.seltevex.ua.core.BrowsePath;
import org.seltevex.ua.core.BrowsePathResult;
import org.seltevex.ua.core.BrowsePathTarget;
import org.seltevex.ua.core.BrowseRequest;
import org.seltevex.ua.core.BrowseResponse;
import org.seltevex.ua.core.BrowseResult;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.NodeClass;
import org.seltevex.ua.core.ReferenceDescription;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsRequest;
import org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsResponse;
import org.seltevex.ua.core.ViewDescription;

public class NodeManagement {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n"
		+ "IBM Integrated Information Core " + "PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, "
		+ "All Rights Reserved\n\nUS Government Users Restricted "
		+ "Rights - Use, duplication or\ndisclosure restricted by "
		+ "GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	private static final String CLASS_NAME = NodeManagement.class.getName();

	/**
	 * Shared by all instances; every method checks isLoggable before building its FINER or FINEST
	 * strings, so messages cost nothing when that level is off.
	 */
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);
	/**
	 * Opened once per instance for one user. browse writes the view id into it, and
	 * browseDescription and getRootOrganization read through it, so every lookup sees the view
	 * most recently set on this instance.
	 */
	private IUAModelAccess mvmAccess;

	/**
	 * Removes, in place, each reference whose node class shares no bit with the mask. A null or
	 * Unspecified (zero) mask keeps everything. For example, mask 1 (Object) drops a Variable
	 * reference (class 2) because 2 & 1 is 0, while Object references stay.
	 */
	private static void FilterNodeTarget(List<ReferenceDescription> list,
		UnsignedInteger nodeClassMask) {
		if (list == null || list.size() == 0)
			return;
		if (nodeClassMask == null)
			return;
		// Removals are collected first and applied after the loop, because removing from the list
		// inside the for-each would throw ConcurrentModificationException.
		List<ReferenceDescription> removeList = new ArrayList<ReferenceDescription>();
		for (ReferenceDescription ref : list) {
			if (nodeClassMask.getValue() != NodeClass.Unspecified.getValue()
				&& (nodeClassMask.getValue() & ref.getNodeClass().getValue()) == 0)
				removeList.add(ref);
		}
		for (ReferenceDescription ref : removeList)
			list.remove(ref);
		return;
	}

	public NodeManagement(final String username) {
		final String METHOD_NAME = "NodeManagement()";
		
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(new StringBuilder(METHOD_NAME).append( "username=" ).append( username ).toString() );
		}
		// The factory supplies the model store access for this user name; all later browsing on
		// this instance goes through it.
		mvmAccess = UAModelAccessFactory.getModelAcessMVMInstance(username);

		if(logger.isLoggable(Level.FINER)){
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		
	}

	public BrowseResponse browse(final BrowseRequest req) {
		final String METHOD_NAME = "browse()";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finest(new StringBuilder(METHOD_NAME).append( req ).toString() );
		}
		
		ViewDescription viewDesc = req.getView();
		if (viewDesc != null) {
			NodeId viewId = viewDesc.getViewId();

			if (viewId != null) {
				int iViewId;
				// The view id's value is rendered as text and parsed as an int, so only numeric
				// ids are accepted. A numeric id 5 selects view 5. A non-numeric id returns at
				// once with Bad_ViewIdUnknown in the header and no results.
				try {
					iViewId = Integer.parseInt(String
						.valueOf(viewId.getValue()));
				} catch (NumberFormatException e) {
					logger.severe(new StringBuilder(METHOD_NAME).append( "viewId=" ).append( viewId ).toString() );
					BrowseResponse viewResponse = new BrowseResponse();
					viewResponse.setResponseHeader(MessageUtil.getResponseHeader(req
						.getRequestHeader().getRequestHandle(),
						new ServiceResultException(StatusCodes.Bad_ViewIdUnknown, String.valueOf(viewId))));
					return viewResponse;
				}
				// This is set before any node is browsed, so every description in the request uses
				// this view. When the request names no view, the view set by an earlier call on
				// this instance stays in effect.
				mvmAccess.setViewId(iViewId);
				if(logger.isLoggable(Level.FINER)){
					logger.finer(new StringBuilder(METHOD_NAME).append( "iViewId=" ).append( iViewId ).toString() );
				}
			}
		}
		BrowseDescription[] descriptions = req.getNodesToBrowse();
		// Starts empty so that a request with no nodes to browse still returns an empty result
		// array rather than null.
		BrowseResult[] results = new BrowseResult[0];
		BrowseResponse response = new BrowseResponse();

		try {
			if (descriptions != null) {
				if(logger.isLoggable(Level.FINER)){
					logger.finer( new StringBuilder(METHOD_NAME).append( "descriptions.length = " ).append( descriptions.length ).toString() );
				}
				results = new BrowseResult[descriptions.length];
				// Results keep the request's order, one per description. An exception from any
				// description ends the loop, and control jumps to a catch before setResults runs.
				for (int i = 0; i < descriptions.length; i++) {
					results[i] = browseDescription(descriptions[i]);
				}
				response.setResponseHeader(MessageUtil
					.getResponseHeader(req.getRequestHeader()
						.getRequestHandle()));
			}

			response.setResults(results);
		} catch (ServiceResultException e) {
			e.printStackTrace();
			logger.severe(new StringBuilder(METHOD_NAME).append( e.getMessage() ).toString() );
			// A service exception's own status and text go into the response header.
			response.setResponseHeader(MessageUtil.getResponseHeader(req
				.getRequestHeader().getRequestHandle(), e));
		} catch (UAModelAccessException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME,
				METHOD_NAME, "CDIAU0143E", new Object[] { e.getMessage() });
			// Model store failures are reported as Bad_InternalError, with the message code that
			// is also logged above.
			response.setResponseHeader(
				MessageUtil
					.getResponseHeader(
						req.getRequestHeader().getRequestHandle(),
						new ServiceResultException(	
							StatusCodes.Bad_InternalError,
							"CDIAU0143E" )));
		}
		
		if(logger.isLoggable(Level.FINER)){
			logger.finest(new StringBuilder(METHOD_NAME).append( response ).toString() );
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return response;
	}

	/**
	 * Chooses among three sources. System nodes are answered whatever the reference type. Model
	 * nodes are browsed only for Organizes, HierarchicalReferences or HasChild, and any other type
	 * gives an empty list. The list is then mask-filtered, and paged if it is too long.
	 */
	protected BrowseResult browseDescription(final BrowseDescription description)
		throws ServiceResultException, UAModelAccessException {
		final String METHOD_NAME = "browseDescription()";
		
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		
		BrowseResult result = new BrowseResult();

		NodeId referenceTypeId = description.getReferenceTypeId();
		List<ReferenceDescription> refList = new ArrayList<ReferenceDescription>();
		ReferenceDescription[] refArray = null;
		if(logger.isLoggable(Level.FINER)){
			logger.finer(new StringBuilder(METHOD_NAME).append( "description.getNodeId()=" ).append( description.getNodeId() ).toString() );
			logger.finer(new StringBuilder(METHOD_NAME).append( "referenceTypeId=" ).append( referenceTypeId ).toString() );
		}
		// Parses the requested node id so the branches below can test whether it is a system node,
		// the model root, or a Variable, and can read its instance URI and trimpath id.
		NodeIdParser nodeParser = new NodeIdParser(description.getNodeId(),null);
		if (nodeParser.isSystemNode()) {
			ReferenceDescription[] refArray1 = SystemNodeMangement
				.browse(description.getNodeId());

			for (int i = 0; i < refArray1.length; i++) {
				refList.add(refArray1[i]);
			}
		} else if (Identifiers.Organizes.equals(referenceTypeId)
			|| Identifiers.HierarchicalReferences.equals(referenceTypeId)
			|| Identifiers.HasChild.equals(referenceTypeId)) {
			// The model root answers all three hierarchical reference types with the same list of
			// store roots.
			if (nodeParser.isIICModelRootNode()) {
				if (referenceTypeId.equals(Identifiers.Organizes)) {

					refList = getRootOrganization();
				} else if (referenceTypeId
					.equals(Identifiers.HierarchicalReferences)) {

					refList = getRootOrganization();
				} else if (referenceTypeId.equals(Identifiers.HasChild)) {

					refList = getRootOrganization();
				} else {
					logger.severe(new StringBuilder(METHOD_NAME).append("referenceTypeId: ").append(referenceTypeId).toString());
				}			
			} else if(!nodeParser.getNodeClass().equals(NodeClass.Variable)){
				
				// Variable nodes yield no references. For other nodes the object is looked up
				// first, and an unknown object also yields an empty list.
				RSMCacheObject obj = mvmAccess.getCurrentObject(nodeParser.getInstanceURI(), 
					nodeParser.getTrimpathNodeId());
				if (obj != null) {
					// Each child becomes a forward Object reference. Its node id is built from the
					// child's instance URI and trimpath id, and its browse name is that URI
					// without its namespace.
					List<RSMCacheObject> children = mvmAccess.getChildrenObject(nodeParser.getInstanceURI(), nodeParser.getTrimpathNodeId());
					if (children != null && children.size() > 0) {
						for (RSMCacheObject child : children) {
							int pathNodeId = child.getTrimpathNodeId();

							if (logger.isLoggable(Level.FINER)) {
								logger.finer(new StringBuilder(METHOD_NAME)
									.append("associations: " ).append("----").append(child.getInstanceUri())
									.toString());
							}
							ReferenceDescription refDescription = new ReferenceDescription();
							refDescription.setNodeId(new ExpandedNodeId(NodeIdParser.createModelNodeId(child.getInstanceUri(),pathNodeId)));
							refDescription.setBrowseName(new QualifiedName(ModelUtil.removeNamespace(child.getInstanceUri())));
							refDescription.setNodeClass(NodeClass.Object);
							refDescription.setIsForward(true);
							String displayName = null;
							// The display name is the first value of the configured display
							// property. It falls back to the namespace-stripped URI when the
							// property, its first value or the resulting text is missing or empty.
							// For example, a value list of one entry, "Pump A", gives "Pump A",
							// and an empty list gives the stripped URI.
							if (child.getProperties() != null) {
								List<Object> listProperties = (List<Object>)child.getProperties().get(UAProperties.getModelNodeDisplayProperty());
								if(listProperties != null && listProperties.size()>0&& listProperties.get(0) != null){
									displayName = String.valueOf(listProperties.get(0));
								}
							}
							if (displayName == null || displayName.length() == 0)
								displayName = ModelUtil.removeNamespace(child.getInstanceUri());

							if (logger.isLoggable(Level.FINER)) {
								logger.finer(new StringBuilder(METHOD_NAME).append( "displayName=" ).append( displayName ).toString() );
							}
							refDescription.setDisplayName(LocalizedText.english(displayName));
							refList.add(refDescription);
						}
					}
					// Property names are fetched by trimpath id alone. Each becomes a forward
					// Variable reference alongside the child references.
					List<String> propertiesName = mvmAccess.getPropertyNames(nodeParser.getTrimpathNodeId());
					if (propertiesName != null) {
						if (logger.isLoggable(Level.FINER)) {
							logger.finer(new StringBuilder(METHOD_NAME).append( "propertiesName.size()=" ).append(propertiesName.size() ).toString() );
						}
						for (String key : propertiesName) {
							if (logger.isLoggable(Level.FINER)) {
								logger.finer(new StringBuilder(METHOD_NAME)
									.append("properties: ").append("----").append(key).toString());
							}
							ReferenceDescription refDescription = new ReferenceDescription();
							// Both the instance URI and the property URI are swapped for their
							// configured aliases before being embedded in the node id, which also
							// carries the object's trimpath id.
							String newInstanceURI = DataUtil.replaceUriToAlias(nodeParser.getInstanceURI(),UAProperties.getNsAliasMap());
							String newPropetyURI = DataUtil.replaceUriToAlias(key,UAProperties.getPropertyAliasMap());
							refDescription.setNodeId(new ExpandedNodeId(NodeIdParser.createModelNodeId(newInstanceURI,newPropetyURI,obj.getTrimpathNodeId())));
							refDescription.setBrowseName(new QualifiedName(ModelUtil.removeNamespace(key)));
							refDescription.setNodeClass(NodeClass.Variable);
							refDescription.setIsForward(true);
							refDescription.setDisplayName(LocalizedText.english(ModelUtil.removeNamespace(key)));
							refList.add(refDescription);
						}
					} else {
						if (logger.isLoggable(Level.FINER)) {
							logger.finer(new StringBuilder(METHOD_NAME).append( "propertiesName is null" ).toString() );
						}
					}			
				}
			}		
		}		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(new StringBuilder(METHOD_NAME).append("refList.size(): ").append(refList.size()).toString());
		}
		
		// Filtering runs after every source has added its references, so system, child and
		// property references are all subject to the mask.
		FilterNodeTarget(refList, description.getNodeClassMask());
		
		// An empty list is still reported as GOOD, with an empty reference array rather than null.
		if (refList.size() > 0) {
			refArray = new ReferenceDescription[refList.size()];
			refList.toArray(refArray);
			result.setReferences(refArray);
			result.setStatusCode(StatusCode.GOOD);
		} else {
			result.setReferences(new ReferenceDescription[0]);
			result.setStatusCode(StatusCode.GOOD);
		}
		
		// Too many references: cache the full result and return the first page with a continuation point
		if (result.getReferences().length > UAProperties.getMaxNodeReference()) {
			// The page size is the configured maximum. With a maximum of 100 and 250 references,
			// the result handed back is replaced by the page at offset 0, and the full set stays
			// in the cache object.
			IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
			long point = cacheManager.generateContinuationPoint();
			BrowseResultCache brObj = new BrowseResultCache(point,UAProperties.getMaxNodeReference(),result);
			result = brObj.getCurrentResult(0);
			// Stored with a time-to-live so an abandoned continuation point expires. browseNext
			// finds the entry by this same point value.
			cacheManager.setBrowseCache(point, brObj,UAProperties.getBrowseCacheTimeToLive());
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(new StringBuilder(METHOD_NAME).append("point=").append(point).toString());
				logger.finer(new StringBuilder(METHOD_NAME).append(brObj).toString());
			}
			try {
				// Pauses for the configured number of seconds, converted to milliseconds, before
				// returning the first page; zero means no pause. On interrupt the thread's
				// interrupt flag is restored.
				Thread.sleep(UAProperties.getCacheWaitSecondAfterBrowseAction()*1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			
			logger.finer(new StringBuilder(METHOD_NAME).append("result.getReferences().length").append(result.getReferences().length).toString());
			logger.finest(new StringBuilder(METHOD_NAME).append("result: ").append(result).toString());
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Produces one result per continuation point, in request order. Model and service exceptions
	 * are not caught here and propagate to the caller.
	 */
	public BrowseNextResponse browseNext(final BrowseNextRequest req)
		throws UAModelAccessException, ServiceResultException {
		final String METHOD_NAME = "browseNext()";
		
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finest(new StringBuilder(METHOD_NAME).append( req ).toString() );
		}
		
		byte[][] points = req.getContinuationPoints();
		BrowseResult[] result = new BrowseResult[0];
		IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
		if (points != null) {
			if(logger.isLoggable(Level.FINER)){
				logger.finer(new StringBuilder(METHOD_NAME).append( "req.getReleaseContinuationPoints()=" ).append( req.getReleaseContinuationPoints() ).toString() );
				logger.finer(new StringBuilder(METHOD_NAME).append( "points.length=" ).append( points.length ).toString() );
			}
			result = new BrowseResult[points.length];
			for (int i = 0; i < points.length; i++) {
				byte[] b = points[i];
				// A null point becomes an empty token. That fails the two-part check below and is
				// reported as invalid.
				String token = (b == null) ? "" : new String(b);
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(new StringBuilder(METHOD_NAME).append( "b=" ).append( token ).toString() );
				}
				// Continuation point is "<cache key>|<offset>"
				String[] array = token.split("\\|");
				// Defaults mark the point invalid unless both parts parse. For example, "42|100"
				// gives point 42 and offset 100, while "42" or "42|x" leaves offset at -1.
				long point = 0;
				int offset = -1;
				if (array.length == 2) {
					if (logger.isLoggable(Level.FINER)) {
						logger.finer(new StringBuilder(METHOD_NAME).append( "array[0]=" ).append( array[0] ).toString() );
						logger.finer(new StringBuilder(METHOD_NAME).append( "array[1]=" ).append( array[1] ).toString() );
					}
					try {
						point = Long.parseLong(array[0]);
						offset = Integer.parseInt(array[1]);
					} catch (NumberFormatException e) {
						offset = -1;
					}
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(new StringBuilder(METHOD_NAME).append( "point=" ).append( point ).toString() );
				}
				// A negative offset skips the cache lookup. A point that is unknown or already
				// expired also yields null and is answered with Bad_ContinuationPointInvalid.
				BrowseResultCache obj = (offset < 0) ? null : cacheManager.getBrowseCache(point);
				if (obj == null) {
					result[i] = new BrowseResult();
					result[i].setReferences(new ReferenceDescription[0]);
					result[i].setStatusCode(new StatusCode(	
						StatusCodes.Bad_ContinuationPointInvalid));
				} else if (Boolean.TRUE.equals(req.getReleaseContinuationPoints())) {
					// Releasing returns an empty GOOD result and discards the cached entry without
					// reading any page. Boolean.TRUE.equals treats a null flag as false.
					result[i] = new BrowseResult();
					result[i].setReferences(new ReferenceDescription[0]);
					result[i].setStatusCode(StatusCode.GOOD);
					cacheManager.removeBrowseCache(point);
				} else {
					if(logger.isLoggable(Level.FINER)){
						logger.finer(new StringBuilder(METHOD_NAME).append( "obj=" ).append( obj ).toString() );
					}
					
					// Serves the page at the given offset. A page with no continuation point is
					// the last one, so the cache entry is removed and any later use of this point
					// is reported as invalid.
					result[i] = obj.getCurrentResult(offset);

					if (result[i].getContinuationPoint() == null
						|| result[i].getContinuationPoint().length == 0) {
						if(logger.isLoggable(Level.FINER)){
							logger.finer(new StringBuilder(METHOD_NAME).append( "remove " ).append( point ).toString() );
						}
						cacheManager.removeBrowseCache(point);
					}
				}
			}
		}
		BrowseNextResponse response = new BrowseNextResponse();
		response.setResults(result);
		// The header is built without an error status, so per-point failures show only in each
		// result's status code.
		response.setResponseHeader(MessageUtil.getResponseHeader(req
			.getRequestHeader().getRequestHandle()));
		if(logger.isLoggable(Level.FINER)){
			logger.finest(new StringBuilder(METHOD_NAME).append( response ).toString() );
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		
		return response;
	}

	/**
	 * Builds one forward Object reference per root URI the store returns, using that root's
	 * trimpath id for the node id. Order follows the map's key iteration. A null or empty map
	 * gives an empty list.
	 */
	protected List<ReferenceDescription> getRootOrganization()
		throws ServiceResultException, UAModelAccessException {
		final String METHOD_NAME = "getRootOrganization()";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		List<ReferenceDescription> refList = new ArrayList<ReferenceDescription>();
		Map<String, Integer> map = mvmAccess.getRoots();
		if(logger.isLoggable(Level.FINER)){
			logger.finer(new StringBuilder(METHOD_NAME).append( "map=" ).append( map ).toString() );
		}
		if (map != null && map.size() > 0) {
			if(logger.isLoggable(Level.FINER)){
				logger.finer(new StringBuilder(METHOD_NAME).append( "map.size()=" ).append( map.size() ).toString() );
			}
			for (String uri : map.keySet()) {
				if(logger.isLoggable(Level.FINER)){
					logger.finer(new StringBuilder(METHOD_NAME).append( "uri=" ).append( uri ).toString() );
				}
				ReferenceDescription ref = new ReferenceDescription();
				// Root browse names use namespace index 1, whereas child and property browse names
				// use the QualifiedName constructor that takes only a name.
				ref.setBrowseName(new QualifiedName(1, ModelUtil.removeNamespace(uri)));
				ref.setNodeClass(NodeClass.Object);
				ref.setIsForward(true);
				ref.setNodeId(new ExpandedNodeId(NodeIdParser.createModelNodeId(uri, map.get(uri))));
				
				String displayName = null;
				// The display value is fetched from the store separately for each root, then gets
				// the same namespace-stripped fallback used for children.
				List<Object> listProperties = mvmAccess.getInstanceProperties(uri,UAProperties.getModelNodeDisplayProperty(),map.get(uri));
				if(listProperties != null && listProperties.size()>0&& listProperties.get(0) != null){
					displayName = String.valueOf(listProperties.get(0));
				}
				if (displayName == null || displayName.length() == 0)
					displayName = ModelUtil.removeNamespace(uri);
				ref.setDisplayName(LocalizedText.english(displayName));
				refList.add(ref);
			}
		}
		if(logger.isLoggable(Level.FINER)){
			logger.finer(new StringBuilder(METHOD_NAME).append( "refList=" ).append( refList ).toString() );
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return refList;
	}

	/**
	 * Resolves only paths whose starting node is the server capabilities node, which are answered
	 * from SystemNodeMangement; the relative path is not read. Every other path gets BAD with no
	 * targets, and a null path array gives an empty result array.
	 */
	public TranslateBrowsePathsToNodeIdsResponse translateBrowsePathsToNodeIdsResponse(
		TranslateBrowsePathsToNodeIdsRequest req) {
		final String METHOD_NAME = "translateBrowsePathsToNodeIdsResponse()";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finest(new StringBuilder(METHOD_NAME).append( req ).toString() );
		}
		TranslateBrowsePathsToNodeIdsResponse res = new TranslateBrowsePathsToNodeIdsResponse();
		BrowsePath[] bPaths = req.getBrowsePaths();
		BrowsePathResult[] bPathResults = new BrowsePathResult[0];
		if (bPaths != null) {
			bPathResults = new BrowsePathResult[bPaths.length];
			for (int i = 0; i < bPaths.length; i++) {
				if(logger.isLoggable(Level.FINER)){
					logger.finer(new StringBuilder(METHOD_NAME)
						.append( "bPaths[" ).append( i ).append("].getStartingNode()=" ).append( bPaths[i].getStartingNode() )
						.toString() );
					logger.finer(new StringBuilder(METHOD_NAME).append( "bPaths[" ).append( i ).append( "].getRelativePath()=" ).append( bPaths[i].getRelativePath() ).toString() );
				}
				if (bPaths[i].getStartingNode().equals(	
					Identifiers.Server_ServerCapabilities)) {

					bPathResults[i] = SystemNodeMangement.transPathAggregation();
				} else {
					bPathResults[i] = new BrowsePathResult();
					bPathResults[i].setStatusCode(StatusCode.BAD);
					bPathResults[i].setTargets(new BrowsePathTarget[0]);
				}
			}
		}
		res.setResults(bPathResults);
		res.setResponseHeader(MessageUtil.getResponseHeader(req
			.getRequestHeader().getRequestHandle()));
		if(logger.isLoggable(Level.FINER)){
			logger.finest(new StringBuilder(METHOD_NAME).append(res).toString() );
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}		
		return res;
	}
}
