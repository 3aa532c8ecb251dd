/*
 * Serves visualizer tree, parent-path, measurement, KPI and equipment-connection requests by
 * querying the IRsmAccess service that RsmAccessEJBFactory returns. Association queries are read
 * page by page through a response handle. The per-type rows are then collapsed to one instance per
 * daf:URI, a type acceptable for the request is chosen, and each instance becomes a
 * VisualizerElementDto whose parent is the node being expanded. Results and built elements are
 * kept in the RsmCache singleton and through ElementManager and ResourceInfoManager, so later
 * calls for the same node, association or measurement can skip the service. Upward lookups climb
 * inverse associations recursively, following at each level the first association that yields a
 * parent.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.worker;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.NoRecordException;
import com.ibm.exception.SessionTimeoutException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.config.ClassAssociationRules;
import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.rsm.accessejb.RsmAccessEJBFactory;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.AssociationTraversalResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.CommonEnterprisePathResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ConnectedPrimaryElementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ExpandResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.GetConnectedEquipmentResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.GetMeasurementsResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.InverseAssociationTraversalResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.KpiInstanceDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.KpiInstancesDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.KpiInstancesResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.MeasurementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.MeasurementValueDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ParentNodesResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceIdDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceMeasurementsDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.TreeRootResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.URIToClassNameResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.VisualizerElementDto;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class RsmVisualizerWorker.
 */
public class RsmVisualizerWorker extends BaseVisualizerWorker implements
		IVisualizerWorker {
	
	/** The Constant logger. */
	private static final Logger logger = Logger.getLogger(RsmVisualizerWorker.class.getCanonicalName(),
			"com.ibm.frameworks.industrial.viz.services.logging.log");
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	/**
	 * Builds the chain of ancestors of one node. expandOneParentNode fills the list nearest parent
	 * first, and processParentNodesRespose then adds the start node and any folders. Every
	 * exception, including a TransientException from the helpers, is caught here and turned into a
	 * failure response, so the declared exception does not leave this body.
	 */
	@Override
	public ParentNodesResponseDto expandParentNodes(String nodeIds)
			throws TransientException {
		logger.fine("CDIVS0233T");
		ArrayList traversalResultsList = new ArrayList();
		ParentNodesResponseDto response = new ParentNodesResponseDto();
		try {
			expandOneParentNode(nodeIds, traversalResultsList);

					
			// An empty list means the start node had no inverse association that produced a
			// parent. The start node alone is not returned in that case.
			if (traversalResultsList == null || traversalResultsList.size() == 0) {

				response.setMessage("Parent Nodes not Found");
				response.setSuccess(false);
				return response;
			}
			
			// The list that comes back is a new one, ordered from the start node upward, with
			// folder entries placed after the child they hold.
			traversalResultsList = processParentNodesRespose(traversalResultsList, nodeIds);

			InverseAssociationTraversalResponseDto[] traversalResults = new InverseAssociationTraversalResponseDto[traversalResultsList
					.size()];
			traversalResultsList.toArray(traversalResults);
			response.setNodesForInverseAssociation(traversalResults);

			logger.log(Level.FINE, "CDIVS0234T", traversalResults.length);
			response.setMessage("OK");
			response.setSuccess(true);
		} catch (Exception e) {
			// Failures are logged and reported with the same message as an empty result, so the
			// caller cannot tell the two apart.
			logger.log(Level.SEVERE, "CDIVS0170E", e);
			response.setMessage("Parent Nodes not Found");
			response.setSuccess(false);
		}
		return response;

	}
	
	/**
	 * Finds the ancestor names shared by all given nodes, counted from the top. Example: ancestor
	 * chains [Site, Area, Line1] and [Site, Area, Line2] give the path [Site, Area]. A node's own
	 * name is never part of its chain, because findParentNodes records only parent names.
	 */
	@Override
	public CommonEnterprisePathResponseDto getCommonEnterprisePath(String[] nodeIds)
	throws TransientException {
		logger.fine("CDIVS0235T");
		CommonEnterprisePathResponseDto response = new CommonEnterprisePathResponseDto();
			
		ArrayList commonPathList = new ArrayList();
		try{
//			make a array of array lists for each node id
			ArrayList[] list = new ArrayList[nodeIds.length];
			
			// An empty nodeIds array makes the later read of list[0] throw, and the catch turns
			// that into a failure response.
			for(int i=0; i<nodeIds.length; i++){
				list[i] = new ArrayList();
				// findParentNodes adds names nearest parent first. The reverse that follows puts
				// the topmost ancestor at index 0, so the chains can be compared position by
				// position.
				findParentNodes(nodeIds[i], list[i]);
		
//				reverse the list
				reverse(list[i]);
			}
			
//			if it is a single begin case
			if(list.length == 1){
				// With one node its whole chain is the path. An empty chain gives an empty array
				// here, while the multi-node branch gives null.
				String[] path = convert(list[0]);
				response.setM_enterprisePath(path);
				response.setMessage("OK");
				response.setSuccess(true);
				return response;
			}
			
			// The first chain is the reference. Position j is kept only when every other chain has
			// an equal entry at j, so the result is the longest common prefix.
			ArrayList firstList = list[0];
			boolean isEqual;
//			compare for equality
			for(int j=0; j<firstList.size(); j++){

				String strFirst = (String)firstList.get(j);
				isEqual = true;
				for(int k=1; k<list.length; k++){
					ArrayList kThList = list[k];
					// A shorter chain counts as a mismatch once j passes its last index. Example:
					// comparing [A, B, C] with [A, B] stops at j = 2.
					if(kThList.size() - 1 >= j){
						String kthEntry = (String)kThList.get(j);
						if(!kthEntry.equals(strFirst)){
							isEqual = false;
						}
					}
					else{
						isEqual = false;
					}
					
					// Pushing k and j to their limits ends both loops at the first mismatch.
					// Because isEqual is false, the mismatching entry is not added and no later
					// position is examined.
					if(!isEqual){
						k = list.length;
						j = firstList.size();
					}
				}			
				
				if(isEqual){
					commonPathList.add(strFirst);
				}
			}
			
			// No shared ancestor still counts as success, with a null path.
			if(commonPathList.size() == 0){
				response.setM_enterprisePath(null);
			}
			else{
				String[] path = convert(commonPathList);
				response.setM_enterprisePath(path);
			}
		
			response.setMessage("OK");
			response.setSuccess(true);	
		}
		catch (Exception e) {
			// Any failure, such as a NoRecordException from findParentNodes, yields a failure
			// response instead of a partial path.
			logger.log(Level.SEVERE, "CDIVS0170E", e);
			response.setMessage("Parent Nodes not Found");
			response.setSuccess(false);
		}
		return response;
	}
	/**
	 * A TransientException is rethrown. Any other failure is logged and the response reports
	 * failure, with neither uris nor names set, because both are set only after the whole
	 * loop.
	 */
	@Override
	public URIToClassNameResponseDto getClassNamesFromUri(String[] nodeIds)
	throws TransientException{
		logger.fine("CDIVS0236T");
		URIToClassNameResponseDto response = new URIToClassNameResponseDto();

		try{
			String[] classNames = new String[nodeIds.length];
			for(int i=0; i < nodeIds.length; i++){
				// Labels are stored at the same index as their URI, so name[i] belongs to uri[i]
				// in the response.
				ResourceInfoDto resourceInfoDto = ResourceInfoManager.getResourceInfoWithFailure(nodeIds[i]);
				classNames[i] = resourceInfoDto.getLabel();
			}
			response.setUri(nodeIds);
			response.setName(classNames);
			response.setMessage("OK");
			response.setSuccess(true);
		}
		catch(TransientException e){
			throw e;
		}
		catch (Exception e) {
			logger.log(Level.SEVERE, "CDIVS0170E", e);
			response.setMessage("Class names not found");
			response.setSuccess(false);
		}
		return response;
	}
	
	
	/**
	 * Expands each node through the forward association rules of its class. The successful
	 * traversal results are concatenated, ordered by node and then by rule. There is no catch, so
	 * a TransientException propagates. When the method returns, success is always true, even when
	 * no association produced a result.
	 */
	@Override
	public ExpandResponseDto expandNodes(String[] nodeIds)
			throws TransientException {
		logger.fine("CDIVS0233T");
		ExpandResponseDto response = new ExpandResponseDto();
		ArrayList traversalResultsList = new ArrayList();
		// Every traversal result goes into one shared list, so the response does not group the
		// results per input node; each result carries its own fromId instead.
		for (int i = 0; i < nodeIds.length; i++) {
			expandOneNode(nodeIds[i], traversalResultsList);
		}
		AssociationTraversalResponseDto[] traversalResults = new AssociationTraversalResponseDto[traversalResultsList
				.size()];
		traversalResultsList.toArray(traversalResults);
		
		response.setNodesForAssociation(traversalResults);
		response.setMessage("OK");
		response.setSuccess(true);
		logger.log(Level.FINE, "CDIVS0234T", traversalResults.length);
		return response;
	}

	/**
	 * Converts the ids to their string form and delegates, so both overloads behave the same.
	 */
	public ExpandResponseDto expandNodes(ResourceIdDto[] nodeIds)
	throws TransientException {
		
		String[] idStrings = new String[nodeIds.length];
		for(int i=0; i < nodeIds.length; i++){
			idStrings[i] = nodeIds[i].getId();
		}
		return expandNodes(idStrings);
	}
	/**
	 * Expand one node.
	 * 
	 * @param node
	 *            the node
	 * @param traversalResultsList
	 *            the traversal results list
	 */
	private void expandOneNode(String node, ArrayList traversalResultsList
			) throws TransientException {
		// The element must already be known to ElementManager, normally because an earlier tree or
		// expand call cached it through addItemsToCache.
		VisualizerElementDto fromInfo = ElementManager.getElementInfo(node);
		
		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "CDIVS0237T", new Object[] { node,
					fromInfo.getInfo().getType() });
		}
		// Each rule names an association and a target class. The traversal asks for the property
		// names configured for that target class.
		List associationList = VisualizerConfiguration
				.getAssociationRulesForClass(fromInfo.getInfo()
						.getResourceClass());
		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "CDIVS0238T", new Object[] {
					fromInfo.getInfo().getType(), associationList.size() });
		}
		Iterator i = associationList.iterator();
		while (i.hasNext()) {
			ClassAssociationRules rules = (ClassAssociationRules) i.next();
			String association = rules.getAssociationName();			
			String targetClass = rules.getToClass();
			String[] propertyNames = VisualizerConfiguration.getClassPropertyNames(targetClass);
			// A target class with no configured property names cannot be queried. The rule is
			// logged as an error and skipped, and the remaining rules still run.
			if (propertyNames == null || propertyNames.length == 0) {
				logger.log(Level.SEVERE, "CDIVS0239E",
						new Object[] { association });
				continue;
			}
			
			AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
			request.setAssociationName(association);
			request.setFromURI(node);
			request.setPropertyNames(propertyNames);
			logger.log(Level.FINE, "CDIVS0240T", new Object[] {
							node, fromInfo.getInfo().getType(), association });
			request.setType(targetClass);

			AssociationTraversalResponseDto traversalResult = traverseOneAssociation(request );
			// Failed traversals are dropped silently. The list only ever holds successful results,
			// each of which may contain zero elements.
			if (traversalResult.isSuccess()) {
				traversalResultsList.add(traversalResult);
			} 
		}
	}
	/**
	 * Expand one parent node.
	 * 
	 * @param node
	 *            the node
	 * @param traversalResultsList
	 *            the traversal results list
	 */
	private void expandOneParentNode(String node, ArrayList traversalResultsList
			) throws TransientException {
		// The flag stops the loop after the first association that yields a parent not already
		// listed. Recursion then continues from that parent, so the list grows from the nearest
		// parent to the top.
		boolean gotInverseAssociationResults = false;
		VisualizerElementDto fromInfo = ElementManager.getElementInfo(node);
		
		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "CDIVS0237T", new Object[] { node,
					fromInfo.getInfo().getType() });
		}
		
		List associationList = VisualizerConfiguration
				.getInverseAssociationForClass(fromInfo.getInfo()
						.getResourceClass());
		logger.log(Level.FINE, "CDIVS0238T", new Object[] {
				fromInfo.getInfo().getType(), associationList.size() });
		Iterator i = associationList.iterator();
		// Associations are tried in configured order until one produces a new parent. If none
		// does, recursion ends at this node.
		while (i.hasNext() && !gotInverseAssociationResults) {
			String association = (String) i.next();
			// For inverse associations, the property names and the target class both come from the
			// association's configuration rather than from a rule.
			String[] propertyNames = VisualizerConfiguration.getAssociationPropertyNames(association);
			String targetClassName = VisualizerConfiguration.getAssociatedClass(association);
			if (propertyNames == null || propertyNames.length == 0) {
				logger.log(Level.SEVERE, "CDIVS0239E",
						association );
				continue;
			}
			
			AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
			request.setAssociationName(association);
			request.setFromURI(node);
			request.setPropertyNames(propertyNames);
			logger.log(Level.FINE, "CDIVS0240T", new Object[] {
							node, fromInfo.getInfo().getType(), association });
			request.setType(targetClassName);

			
			InverseAssociationTraversalResponseDto traversalResult = traverseOneInverseAssociation(request);
			
			if (traversalResult.isSuccess()) {
					
				VisualizerElementDto visualizerElementDto = traversalResult.getElements();
				
				// Skipping ids that are already in the list stops endless recursion when a parent
				// chain loops back on itself. The loop then tries the next association.
				if (visualizerElementDto != null && !isIDInList(visualizerElementDto.getInfo().getId().getId(), traversalResultsList)) {
					gotInverseAssociationResults = true;
						traversalResultsList.add(traversalResult);						
						// Recursively do the same thing on the first inverse association result
						expandOneParentNode(visualizerElementDto.getInfo().getId().toString(),  traversalResultsList);
				}
			} 
		}
	}
	
	/**
	 * Reports whether any collected result's element id matches newID, ignoring case.
	 */
	private boolean isIDInList(String newID,
			ArrayList<InverseAssociationTraversalResponseDto> traversalResultsList) {
		
		// A null or empty list, or a null id, counts as not present.
		if (traversalResultsList == null || traversalResultsList.size()<=0 || newID==null)
			return false;
				
		// check if it is already added
		for (InverseAssociationTraversalResponseDto traversalResult : traversalResultsList) {
			// Every entry must have a non-null element. expandOneParentNode and
			// processParentNodesRespose only insert entries that have one.
			if (traversalResult.getElements().getInfo().getId().getId().equalsIgnoreCase(newID)) {
				return true;	
			}
		}
		return false;
		
	}

	/**
	 * Traverse one inverse association.
	 * 
	 * @param request
	 *            the request
	 * @return the association traversal response dto
	 */
	private InverseAssociationTraversalResponseDto traverseOneInverseAssociation(AssociatedInstanceValuesReqDto request) {
		// Unlike the forward traversal, this result is not cached. Only the first element found
		// becomes the parent, and a traversal that finds nothing is a failure.
		InverseAssociationTraversalResponseDto traversalResult = new InverseAssociationTraversalResponseDto();
		String associationName = request.getAssociationName();
		String parentId = request.getFromURI();
		VisualizerElementDto[] elementArray;
		
		try {
			IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();

			// Associations whose names start with "local:" exist only in ElementManager, for
			// example folder contents, so they are resolved there without calling the service.
			if (request.getAssociationName().startsWith("local:") == false) {
				logger.log(Level.FINE, "CDIVS0242T", request);
				InstanceValuesHandleDto response = rsmAccess
						.getAssociatedInstanceValues(request);
				// The first response is itself the first page. Further pages are fetched with this
				// handle through getNext.
				long handle = response.getResponseHandle();
				InstanceValueRespDto currentPage = response;
				List<PropertyValueDto> entirePayload = new LinkedList<PropertyValueDto>();
				List elementList = new ArrayList();
				// payloadCount counts pages, including the first. Example: a result split over
				// three pages ends with payloadCount 3.
				int payloadCount = 1;
				int recordCount = 0;
				boolean moreToCome;
				// Pages are appended until a page reports no more to come. The whole result is
				// then held in memory before any row is processed.
				do {
					entirePayload.addAll(Arrays.asList(currentPage.getPropertyValueDto()));
					moreToCome = currentPage.isMoreToCome();
					logger.log(Level.FINE, "CDIVS0193T", response.isMoreToCome());
					if (moreToCome) {
						payloadCount++;
						currentPage = (InstanceValueRespDto) rsmAccess
								.getNext(handle);
					}
				} while (moreToCome == true);
				
				// The service may return one row per type of the same instance. The rows are
				// collapsed to one per daf:URI, while availableTypesForInstance keeps every type
				// seen. Example: rows for X typed T1 and T2 become one row for X, with types [T1,
				// T2].
				List<PropertyValueDto> instances = getInstancesFromTypedInstances(entirePayload);
				
				Map<String, List<String>> availableTypesForInstance = new HashMap<String, List<String>>();
				for (PropertyValueDto instance : instances) {
					String instanceId = this.getInstanceId(instance);
					List<String> typesForInstance = getTypesForInstance(entirePayload, instanceId);
					availableTypesForInstance.put(instanceId, typesForInstance);
				}
			
				if (entirePayload != null && !entirePayload.isEmpty()) {
					logger.log(Level.FINE, "CDIVS0244T", new Object[] {
							parentId, associationName });
					for (PropertyValueDto instance : instances) {
						recordCount++;
						
						// The first of the instance's types that the configuration accepts for the
						// requested type is chosen and written into rdf:type. Instances with no
						// acceptable type are left out.
						String guessedType = this.guessPossibleTypeForRequest(availableTypesForInstance.get(getInstanceId(instance)), request.getType());
						if (guessedType != null) {
							PropertyValueDto updatedPropertyWithType = this.updateTypeProperty(instance, guessedType);
							// The parent id given to each element is the URI traversed from, so
							// every element becomes a child of the queried node.
							this.makeElementFromRsmData(elementList, parentId,	updatedPropertyWithType);
						}
					}
				} else {
					logger.log(Level.FINE, "CDIVS0243T", new Object[] {
							parentId, associationName });
				}
				logger.log(Level.FINE, "CDIVS0245T",
						new Object[] { recordCount, payloadCount });
				
				elementArray = (VisualizerElementDto[]) elementList.toArray(new VisualizerElementDto[0]);
				
			}
			
			else {
				logger.log(Level.FINE, "CDIVS0241T",
						new Object[] { request.getAssociationName() });
				// Local associations are resolved from ElementManager state, for example a folder
				// created earlier.
				elementArray = ElementManager.traverseAssociation(request.getFromURI(),request.getAssociationName());
			}
		}

		catch (Exception ire) {
			// Any exception, including a lookup or paging failure, yields a failure result. No
			// exception reaches expandOneParentNode.
			logger.log(Level.SEVERE, "CDIVS0246E",
					request.getAssociationName());    
			logger.log(Level.SEVERE, "CDIVS0246E", ire);
			traversalResult.setSuccess(false);
			traversalResult.setMessage("Invalid association request");
			return traversalResult;
		}
		
		// Only elementArray[0] is kept, so when several parents come back the others are ignored.
		if (elementArray != null && elementArray.length != 0) {
			traversalResult.setSuccess(true);
			traversalResult.setMessage("OK");
			traversalResult.setElements(elementArray[0]);
			traversalResult.setInverseAssociationName(request.getAssociationName());
		}
		else{
			traversalResult.setSuccess(false);			
			traversalResult.setMessage("No Association Found");
			traversalResult.setInverseAssociationName(request.getAssociationName());
		}
		return traversalResult;
	}
	
	
	/**
	 * Traverse one association.
	 * 
	 * @param request
	 *            the request
	 * @return the association traversal response dto
	 */
	private AssociationTraversalResponseDto traverseOneAssociation(
			AssociatedInstanceValuesReqDto request
			) {
		// Results are cached per request. A hit returns the cached response object itself, so the
		// service, the folder grouping and the element caching are all skipped.
		RsmCache cache = RsmCache.getInstance();
		AssociationTraversalResponseDto traversalResult = cache
				.getAssociationTraversal(request);
		if (traversalResult != null) {
			logger.fine("CDIVS0247T");
			return traversalResult;
		}
		logger.fine("CDIVS0248T");
		
		traversalResult = new AssociationTraversalResponseDto();
		String associationName = request.getAssociationName();
		String parentId = request.getFromURI();
		VisualizerElementDto[] elementArray;

		try {

			IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();

			// Local associations go to ElementManager only on a cache miss. The folder contents
			// registered by putElementsIntoFolders are therefore normally answered from the cache.
			if (request.getAssociationName().startsWith("local:") == false) {
				logger.log(Level.FINE, "CDIVS0242T", request);
				InstanceValuesHandleDto response = rsmAccess
						.getAssociatedInstanceValues(request);
				long handle = response.getResponseHandle();
				InstanceValueRespDto currentPage = response;
				boolean moreToCome;
				List elementList = new ArrayList();
				int payloadCount = 1;
				int recordCount = 0;
				List<PropertyValueDto> entirePayload = new LinkedList<PropertyValueDto>();

				do {
					entirePayload.addAll(Arrays.asList(currentPage.getPropertyValueDto()));
					moreToCome = currentPage.isMoreToCome();
					logger.log(Level.FINE, "CDIVS0193T", response.isMoreToCome());
					if (moreToCome) {
						payloadCount++;
						currentPage = (InstanceValueRespDto) rsmAccess
								.getNext(handle);
					}
				} while (moreToCome == true);
				
				List<PropertyValueDto> instances = getInstancesFromTypedInstances(entirePayload);
				
				Map<String, List<String>> availableTypesForInstance = new HashMap<String, List<String>>();
				for (PropertyValueDto instance : instances) {
					String instanceId = this.getInstanceId(instance);
					List<String> typesForInstance = getTypesForInstance(entirePayload, instanceId);
					availableTypesForInstance.put(instanceId, typesForInstance);
				}
			
				if (entirePayload != null && !entirePayload.isEmpty()) {
					logger.log(Level.FINE, "CDIVS0244T", new Object[] {
							parentId, associationName });
					for (PropertyValueDto instance : instances) {
						recordCount++;
						
						String guessedType = this.guessPossibleTypeForRequest(availableTypesForInstance.get(getInstanceId(instance)), request.getType());
						if (guessedType != null) {
							PropertyValueDto updatedPropertyWithType = this.updateTypeProperty(instance, guessedType);
							this.makeElementFromRsmData(elementList, parentId,	updatedPropertyWithType);
						}

					}
				} else {
					logger.log(Level.FINE, "CDIVS0243T", new Object[] {
							parentId, associationName });
					logger.fine("No results for " + parentId + " " + associationName);
				}
				logger.log(Level.FINE, "CDIVS0245T",
						new Object[] { recordCount, payloadCount });

				// Folder grouping applies to forward traversals only. It may add folder elements
				// and reassign children's parent ids before the elements are cached.
				elementList = putElementsIntoFolders(elementList);				
				// Caching each element lets a later expand, parent lookup or tree call find its
				// info without a service query.
				addItemsToCache(elementList);
				elementArray = (VisualizerElementDto[]) elementList
						.toArray(new VisualizerElementDto[0]);
			} else {
				logger.log(Level.FINE, "CDIVS0241T",
						new Object[] { request.getAssociationName() });
				elementArray = ElementManager.traverseAssociation(request
						.getFromURI(), request.getAssociationName());
			}
		}

		catch (Exception ire) {
			// A failure result is returned before the cache is written, so the same request will
			// query the service again next time.
			logger.log(Level.SEVERE, "CDIVS0246E",
					request.getAssociationName());   
			logger.log(Level.SEVERE, "CDIVS0246E", ire);
			traversalResult.setSuccess(false);
			traversalResult.setMessage("Invalid association request");
			traversalResult.setFromId(new ResourceIdDto(parentId));
			return traversalResult;
		}
		// Success is reported even when no element was found, unlike the inverse traversal.
		traversalResult.setSuccess(true);
		traversalResult.setMessage("OK");
		traversalResult.setFromId(new ResourceIdDto(parentId));
		traversalResult.setElements(elementArray);
		traversalResult.setAssociationName(request.getAssociationName());
		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "CDIVS0249T",
					traversalResult.getElements().length);
		}
		String type = request.getType();
		// The cache entry is keyed by the request object, so a later request with equal fields can
		// reuse this result.
		cache.setAssociationTraversalCache(request, traversalResult);
		return traversalResult;
	}
	/**
	 * The Class FolderInfo.
	 */
	public class FolderInfo {
		
		/**
		 * Gets the folder id.
		 * 
		 * @return the folder id
		 */
		public String getFolderId() {
			// The folder's id is the id given to the folder element by
			// ElementManager.createFolder, and children use it as their parent id.
			return m_folder.getInfo().getId().getId();
		}

		/**
		 * Adds the element.
		 * 
		 * @param element
		 *            the element
		 */
		public void addElement(VisualizerElementDto element) {
			// Children are collected in the order they are met. getElementArray later snapshots
			// them for the folder-contents cache entry.
			m_elementList.add(element);
		}

		/** The m_element list. */
		private List m_elementList = new ArrayList();
		
		/** The m_folder. */
		private VisualizerElementDto m_folder;

		/**
		 * Instantiates a new folder info.
		 * 
		 * @param folder
		 *            the folder
		 */
		public FolderInfo(VisualizerElementDto folder) {
			m_folder = folder;
		}

		/**
		 * Gets the element list.
		 * 
		 * @return the element list
		 */
		public List getElementList() {
			return m_elementList;
		}

		/**
		 * Gets the element array.
		 * 
		 * @return the element array
		 */
		public VisualizerElementDto[] getElementArray() {
			return (VisualizerElementDto[]) m_elementList.toArray(new VisualizerElementDto[0]);
		}
		
		/**
		 * Sets the element list.
		 * 
		 * @param elementList
		 *            the new element list
		 */
		public void setElementList(List elementList) {
			m_elementList = elementList;
		}

		/**
		 * Gets the folder.
		 * 
		 * @return the folder
		 */
		public VisualizerElementDto getFolder() {
			return m_folder;
		}

		/**
		 * Sets the folder.
		 * 
		 * @param folder
		 *            the new folder
		 */
		public void setFolder(VisualizerElementDto folder) {
			m_folder = folder;
		}
	}
	
	/**
	 * Put elements into folders. Non-equipment elements are not modified. If a
	 * number of equipment items are of the same type, an embedded parent/child
	 * relationship is setup making the equipment parent (if convenient) a
	 * folder. A separate folderContents-to-children association is also created
	 * so that the children can be found.
	 * 
	 * @param elementList
	 *            the element list
	 * @return the new or unchanged element list
	 */
	private List putElementsIntoFolders(List elementList) {

		// Below the configured minimum the same list object is returned unchanged. Example: with a
		// minimum of 5, a traversal yielding 4 elements gets no folders.
		if (elementList.size() < VisualizerConfiguration.getSubfolderMinimum()) {
			// Too few elements to need folders.
			return elementList;
		}
		// The new list keeps the input order, with each folder inserted just before its first
		// child.
		List newElementList = new ArrayList();
		// Folders are keyed by folder name and live only for this call. All elements here share
		// the parent URI of one traversal, so one folder per name is enough.
		HashMap folders = new HashMap();

		for (Iterator i = elementList.iterator(); i.hasNext();) {
			VisualizerElementDto element = (VisualizerElementDto) i.next();
			if (element != null) {
				if (VisualizerConfiguration.getWorkEquipmentClassName().equals(
						element.getInfo().getResourceClass()) == false) {
					// Only handle work equipment items. Add everything else to
					// the list but don't modify it.
					newElementList.add(element);
					continue;
				}

				// The parent id was set to the traversed node in makeElementFromRsmData, so the
				// folder is created under that same node.
				String parentId = element.getParentId();
				String equipmentType = element.getInfo().getType();
				String folderName = VisualizerConfiguration
						.getFolderForType(equipmentType);

				if (folderName == null) {
					// Cannot be embedded in a folder
					// Add the item but don't modify it.
					newElementList.add(element);
					continue;
				}

				// Add the folder if we see a need for it and add the parent relationship.
				try {
					// Equipment types that map to the same folder name share the folder created
					// for the first of them. That folder's id carries the first type, for example
					// "local:folder/P/Pump" for parent P and type Pump.
					FolderInfo folderInfo = (FolderInfo) folders.get(folderName);
					if (folderInfo == null) {
						// Create the folder and plug in the equipment item as a child.
						VisualizerElementDto folder = ElementManager
								.createFolder(new StringBuilder().append(
										"local:folder/")
										.append(parentId).append("/").append(
												equipmentType).toString(),
										folderName, parentId);
						// FolderInfo is an inner class, so it is created through this instance.
						folderInfo = this.new FolderInfo(folder);
						folders.put(folderName, folderInfo);
						// Add the folder to the main list.
						newElementList.add(folder);
					}
					// The child is recorded in the folder's contents before its parent id changes.
					// It also stays in the main list, so the tree receives the folder and its
					// children together.
					folderInfo.addElement(element);
					// Re-parenting the child to the folder id makes the tree show it inside the
					// folder instead of directly under the traversed node.
					element.setParentId(folderInfo.getFolderId());
					// Add the equipment item to the main list.
					newElementList.add(element);
				} catch (TransientException e) {
					// If folder creation fails, the element keeps its original parent and is still
					// returned.
					logger.log(Level.SEVERE, "CDIVS0250E", e);
					// Queue the non-modified item.
					newElementList.add(element);
				}
			}
		}
		// Cache the folder contents so that the children can be found.
		for (Iterator i = folders.values().iterator(); i.hasNext();) {
			// A synthetic "local:folderContents" traversal result is stored for each folder.
			// Expanding the folder later can then be answered from the cache with these children.
			FolderInfo folderInfo = (FolderInfo) i.next();
			// The request's fields (association name, folder id as from URI, empty property names,
			// work-equipment type) form the cache key. A later expand of the folder must build an
			// equal request for the entry to be found.
			AssociatedInstanceValuesReqDto traverseRequest = new AssociatedInstanceValuesReqDto();
			AssociationTraversalResponseDto traverseResponse = new AssociationTraversalResponseDto();
			traverseRequest
					.setAssociationName("local:folderContents");
			traverseRequest.setFromURI(folderInfo.getFolderId());
			traverseRequest.setPropertyNames(new String[] {});
			traverseRequest.setType(VisualizerConfiguration
					.getWorkEquipmentClassName());
			traverseResponse
					.setAssociationName("local:folderContents");
			traverseResponse.setElements(folderInfo.getElementArray());
			traverseResponse.setFromId(new ResourceIdDto(traverseRequest
					.getFromURI()));
			traverseResponse.setMessage("OK");
			traverseResponse.setSuccess(true);
			// The entry goes into the rsmCache field, while the traversal methods read through
			// RsmCache.getInstance().
			rsmCache.setAssociationTraversalCache(traverseRequest,
					traverseResponse);
		}
		// Non-equipment elements, equipment without a folder mapping and elements whose folder
		// failed are all carried over unchanged. Null entries are dropped.
		return newElementList;
	}
	/**
	 * Measurement entries are returned in the order of nodeIds. A failure on any node discards all
	 * results and reports a retryable failure with null measurements.
	 */
	@Override
	public GetMeasurementsResponseDto getMeasurements(String[] nodeIds) {
		logger.fine("CDIVS0251T");
		GetMeasurementsResponseDto response = new GetMeasurementsResponseDto();
		try {
			List measurementList = new ArrayList();
			// Each node is looked up in turn. A node served from cache costs no service call.
			for (int i = 0; i < nodeIds.length; i++) {
				ResourceMeasurementsDto measurements = getMeasurementsForOneNode(nodeIds[i]);
				measurementList.add(measurements);
			}
			response.setMeasurements((ResourceMeasurementsDto[]) measurementList
					.toArray(new ResourceMeasurementsDto[0]));
			response.setSuccess(true);
			response.setMessage("OK");
		} catch (Exception te) {
			// Any exception type ends up here, including session timeouts and invalid requests.
			logger
					.log(Level.SEVERE, "CDIVS0252E", te);
			response.setSuccess(false);
			response.setMessage("Temporary problem - retry later");
			response.setMeasurements(null);
		}
		return response;
	}

	/**
	 * Same pattern as getMeasurements, but for KPI instances, and a failure is logged as a
	 * warning. The declared TransientException is caught here too.
	 */
	@Override
	public KpiInstancesResponseDto getKpiInstances(String[] nodeIds)
			throws TransientException {
		logger.fine("CDIVS0302T");
		KpiInstancesResponseDto response = new KpiInstancesResponseDto();
		try {
			List instanceList = new ArrayList();
			for (int i = 0; i < nodeIds.length; i++) {
				KpiInstancesDto instance = getKpiInstancesForOneNode(nodeIds[i]);
				instanceList.add(instance);
			}
			response.setInstances((KpiInstancesDto[]) instanceList
					.toArray(new KpiInstancesDto[0]));
			response.setSuccess(true);
			response.setMessage("OK");
		} catch (Exception te) {
			logger.log(Level.WARNING, "CDIVS0303W", te);
			response.setSuccess(false);
			response.setMessage("Temporary problem - retry later");
			response.setInstances(null);
		}
		return response;
	}
	
	/**
	 * Returns the cached measurements for the node when present. Otherwise it queries the
	 * configured work-equipment-to-measurement association, builds one MeasurementDto per
	 * acceptable instance and fills in its value ids with a nested query. Only results that
	 * complete without an exception are cached.
	 */
	private ResourceMeasurementsDto getMeasurementsForOneNode(String from)
	throws SessionTimeoutException, InvalidRequestException,
	TransientException {
		logger.fine("CDIVS0253T");
		ResourceMeasurementsDto response = new ResourceMeasurementsDto();
		RsmCache cache = RsmCache.getInstance();
		// The cached object is returned as is, with its resource id and measurement list already
		// set.
		ResourceMeasurementsDto cachedResponse = cache.getMeasurements(from);
		if (cachedResponse != null) {
			if (logger.isLoggable(Level.FINE)) {
				logger.log(Level.FINE, "CDIVS0254T", from);
			}
			return cachedResponse;
		}
		logger.log(Level.FINE, "CDIVS0255T", from);
		// The value -1 marks that no handle was obtained. If the first query throws, the finally
		// block has nothing to cancel.
		long responseHandle = -1;
		IRsmAccess rsm = RsmAccessEJBFactory.getRsmAccess();

		try {
			AssociatedInstanceValuesReqDto measurementRequest = new AssociatedInstanceValuesReqDto();

			// The request type is the configured measurement class. It decides, through
			// guessPossibleTypeForRequest, which instance types are kept.
			measurementRequest.setAssociationName(
					VisualizerConfiguration.getWorkEquipmentToMeasurementAssociation()
					);
			measurementRequest.setFromURI(from);
			measurementRequest.setPropertyNames(
					VisualizerConfiguration.getMeasurementPropertyNames());
			measurementRequest.setType(VisualizerConfiguration.getMeasurementClassName());

			InstanceValuesHandleDto measurements = rsm
			.getAssociatedInstanceValues(measurementRequest);
			logger.log(Level.FINE, "CDIVS0256T", new Object[] {
					measurements.getPropertyValueDto(),
					measurements.getPropertyValueDto().length });
			// The handle is taken before paging so the finally block can cancel it whether paging
			// succeeds or throws.
			responseHandle = measurements.getResponseHandle();

			InstanceValueRespDto currentPage = measurements;
			List<PropertyValueDto> entirePayload = new LinkedList<PropertyValueDto>();
			List measurementList = new ArrayList();
			
			boolean moreToCome;
			// The same paging loop as the traversals: the first page, then getNext until no more
			// come.
			do {
				entirePayload.addAll(Arrays.asList(currentPage.getPropertyValueDto()));
				moreToCome = currentPage.isMoreToCome();
				if (moreToCome) {
					currentPage = (InstanceValueRespDto) rsm.getNext(responseHandle);
				}
			} while (moreToCome == true);
			
			// After collapsing, each instance keeps one row, and the types map drives the choice
			// of type for it.
			List<PropertyValueDto> instances = getInstancesFromTypedInstances(entirePayload);
			
			Map<String, List<String>> availableTypesForInstance = new HashMap<String, List<String>>();
			for (PropertyValueDto instance : instances) {
				String instanceId = this.getInstanceId(instance);
				List<String> typesForInstance = getTypesForInstance(entirePayload, instanceId);
				availableTypesForInstance.put(instanceId, typesForInstance);
			}
			
			// Instances with no type acceptable for the measurement class produce no
			// MeasurementDto.
			for (PropertyValueDto instance : instances) {
				String guessedType = this.guessPossibleTypeForRequest(availableTypesForInstance.get(this.getInstanceId(instance)), measurementRequest.getType());
				if (guessedType != null) {
					PropertyValueDto instanceWithGuessedType = this.updateTypeProperty(instance, guessedType);
				
					// The measurement id is the row's getUri() value, while grouping used the
					// daf:URI property.
					String measurementUri = instanceWithGuessedType.getUri();
					ResourceIdDto measurementId = new ResourceIdDto(measurementUri);
					// get the measurement properties and values
					MeasurementDto oneMeasurement = new MeasurementDto();
					oneMeasurement.setMeasurementId(measurementId);
					Map propertyMap = new HashMap();
					// Property names and values are parallel arrays, so index p pairs each name
					// with its value. A repeated name keeps its last value.
					for (int p = 0; p < instanceWithGuessedType.getPropertyName().length; p++) {
						propertyMap.put(instanceWithGuessedType.getPropertyName()[p], instanceWithGuessedType
								.getPropertyValue()[p]);
					}
					oneMeasurement.setProperties(propertyMap);
	
					// get all of the values
					List valueDetailsList = new ArrayList();
					// This issues a separate service query for each measurement, so the cost grows
					// with the number of measurements.
					this.getValuesIdsForMeasurement(measurementId, valueDetailsList);
					
					// getValuesIdsForMeasurement always appends exactly one MeasurementDto to the
					// list, so element 0 carries this measurement's value ids.
					oneMeasurement
							.setValueIds(((MeasurementDto) valueDetailsList.get(0))
									.getValueIds());
					
					measurementList.add(oneMeasurement);
				}					
			}
			response.setMeasurementsForResource((MeasurementDto[]) measurementList.toArray(new MeasurementDto[0]));

			response.setMessage("OK");
			response.setSuccess(true);
		} finally {
			// Cancelling frees the server-side result even when building the measurements threw.
			if (responseHandle != -1) {
				rsm.cancel(responseHandle);
			}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "CDIVS0257T", response.getMeasurementsForResource().length);
		}
		// The resource id is set before caching, so cache hits also carry it.
		ResourceIdDto resourceId = new ResourceIdDto(from);
		response.setResourceId(resourceId);
		// The cache is keyed by the node URI. Changed measurements are seen only after the cache
		// is cleared through clearCache.
		cache.saveMeasurements(from, response);
		return response;
	}

	/**
	 * Returns the cached KPI instances for the node, or queries the configured
	 * work-equipment-to-KPI association. Unlike measurements, no type is chosen: every collapsed
	 * instance becomes a KpiInstanceDto.
	 */
	private KpiInstancesDto getKpiInstancesForOneNode(String from)
	throws SessionTimeoutException, InvalidRequestException,
	TransientException {
		logger.fine("CDIVS0304T");
		KpiInstancesDto response = new KpiInstancesDto();
		RsmCache cache = RsmCache.getInstance();
		// The cached object is returned unchanged, so its instance count is what was saved on the
		// first lookup.
		KpiInstancesDto cachedResponse = cache.getKpiInstances(from);
		if (cachedResponse != null) {
			logger.log(Level.FINER, "CDIVS0305I", from);
			logger.log(Level.FINER, "CDIVS0306I", cachedResponse.getInstances().length );
			return cachedResponse;
		}
		logger.log(Level.FINER, "CDIVS0297I", from );
		IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();

		List kpiInstanceList = new ArrayList();
		AssociatedInstanceValuesReqDto kpiInstanceRequest = new AssociatedInstanceValuesReqDto();
		kpiInstanceRequest.setAssociationName(VisualizerConfiguration.getWorkEquipmentToKpiInstanceAssociation());
		kpiInstanceRequest.setFromURI(from);
		// Only the KPI name property is requested, so each property map holds at most that entry.
		kpiInstanceRequest.setPropertyNames(new String[] {"kpi:DescriptiveObject.Name"} );
		kpiInstanceRequest.setType(VisualizerConfiguration.getKPIClassName());
		InstanceValueRespDto currentPage = null;
		InstanceValuesHandleDto responseHandle = null;
		// The value -1 means no handle yet. The finally block cancels only a handle that was
		// actually obtained.
		long handleId = -1;
		try {
			responseHandle = rsmAccess.getAssociatedInstanceValues(kpiInstanceRequest);
			handleId = responseHandle.getResponseHandle();
			currentPage = responseHandle;
			int payloadCount = 0;
			List<PropertyValueDto> entirePayload = new LinkedList<PropertyValueDto>();
			boolean moreToCome;
			do {
				entirePayload.addAll(Arrays.asList(currentPage.getPropertyValueDto()));
				moreToCome = currentPage.isMoreToCome();
				logger.log(Level.FINE, "CDIVS0193T", currentPage.isMoreToCome());
				if (moreToCome) {
					payloadCount++;
					currentPage = (InstanceValueRespDto) rsmAccess
						.getNext(handleId);
				}
			} while (moreToCome == true);

			// Collapsing keeps one row per daf:URI, chosen from that id's type map.
			List<PropertyValueDto> instances = getInstancesFromTypedInstances(entirePayload);
			for (PropertyValueDto instance : instances) {
				// Here the id comes from the daf:URI property, not from getUri() as in the
				// measurement path.
				String kpiInstanceUri = this.getInstanceId(instance);
				ResourceIdDto kpiInstanceId = new ResourceIdDto(kpiInstanceUri);
				// get the KPI instance properties and values
				KpiInstanceDto oneKpiInstance = new KpiInstanceDto();
				oneKpiInstance.setKpiInstanceId(kpiInstanceId);
				Map propertyMap = new HashMap();
				for (int p = 0; p < instance.getPropertyName().length; p++) {
					propertyMap.put(instance.getPropertyName()[p], instance.getPropertyValue()[p]);
				}
				oneKpiInstance.setProperties(propertyMap);

				kpiInstanceList.add(oneKpiInstance);
			}
		} catch (TransientException e) {
			// A TransientException during the query is logged and rethrown, so no result is
			// cached for the node.
			logger.log(Level.WARNING, "CDIVS0307W", kpiInstanceRequest.getFromURI());
			throw e;
		} finally {
			// The handle is cancelled on success and on every exception.
			if (handleId != -1L) {
				rsmAccess.cancel(handleId);
			}
		}
		response.setInstances((KpiInstanceDto[]) kpiInstanceList.toArray(new KpiInstanceDto[0]));

		response.setMessage("OK");
		response.setSuccess(true);
		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "CDIVS0308T", response.getInstances().length );
		}
		ResourceIdDto resourceId = new ResourceIdDto(from);
		response.setResourceId(resourceId);
		// Only a fully built result reaches the cache, because every exception leaves the method
		// before this point.
		cache.saveKpiInstances(from, response);
		return response;
	}

	/**
	 * Gets the values ids for measurement.
	 * 
	 * @param measurementId
	 *            the measurement id
	 * @param measurementValueList
	 *            the measurement value list
	 * @throws InvalidRequestException
	 *             the invalid request exception
	 * @throws SessionTimeoutException
	 *             the session timeout exception
	 * @throws TransientException
	 *             the transient exception
	 */
	private void getValuesIdsForMeasurement(ResourceIdDto measurementId,
			List measurementValueList) throws InvalidRequestException,
			SessionTimeoutException, TransientException {
		// Runs the configured measurement-to-value association for one measurement and appends
		// exactly one MeasurementDto, holding every value row, to the given list. Rows are used
		// directly, without collapsing or type choice.
		IRsmAccess rsm = RsmAccessEJBFactory.getRsmAccess();
		AssociatedInstanceValuesReqDto valueDetailsRequest = new AssociatedInstanceValuesReqDto();

		valueDetailsRequest.setAssociationName(
				VisualizerConfiguration.getMeasurementToMeasurementValueAssociation()
				);
		valueDetailsRequest.setFromURI(measurementId.getId());
		valueDetailsRequest
				.setPropertyNames(VisualizerConfiguration.getMeasurementValuePropertyNames());
		// A null type means no class is requested for the values.
		valueDetailsRequest.setType(null);

		InstanceValuesHandleDto measurements = rsm.getAssociatedInstanceValues(valueDetailsRequest);
		logger.log(Level.FINE, "CDIVS0256T", new Object[] {
				measurements.getPropertyValueDto().length,
				measurements.isMoreToCome() });
		// Every row of every page becomes a value entry. The loop reads the first page before
		// checking for more.
		long responseHandle = measurements.getResponseHandle();

		InstanceValueRespDto currentPage = measurements;
		boolean moreToCome;
		ArrayList valueList = new ArrayList();
		// Each page is converted as it arrives, so rows are not held as a separate payload list.
		do {
			for (int i = 0; i < currentPage.getPropertyValueDto().length; i++) {
				PropertyValueDto dto = currentPage.getPropertyValueDto()[i];
				MeasurementValueDto valueDto = new MeasurementValueDto();

				logger.log(Level.FINE, "CDIVS0258T", dto.getUri());
				ResourceIdDto valueId = new ResourceIdDto(dto.getUri());
				valueDto.setValueId(valueId);
				// get the measurement properties and values
				HashMap propertyMap = new HashMap();
				// Names and values are parallel arrays. Index p pairs them, and a repeated name
				// keeps its last value.
				for (int p = 0; p < dto.getPropertyName().length; p++) {
					propertyMap.put(dto.getPropertyName()[p], dto
							.getPropertyValue()[p]);
				}
				valueDto.setProperties(propertyMap);
				valueList.add(valueDto);
			}
			moreToCome = currentPage.isMoreToCome();
			if (moreToCome) {
				currentPage = (InstanceValueRespDto) rsm
						.getNext(responseHandle);
			}
		} while (moreToCome == true);
		// Even with no value rows, one MeasurementDto with an empty value array is appended, so
		// the caller's get(0) always finds an entry.
		MeasurementDto measurementValueDetails = new MeasurementDto();
		measurementValueDetails.setMeasurementId(measurementId);
		measurementValueDetails
				.setValueIds((MeasurementValueDto[]) valueList
						.toArray(new MeasurementValueDto[0]));
		measurementValueList.add(measurementValueDetails);
	}
	
	/**
	 * Builds the fixed top of the tree: a root folder with "My Diagrams", "Other Diagrams" and
	 * "Enterprises" folders, followed by every instance of the configured top class as children of
	 * "Enterprises". The owner argument is not read.
	 */
	@Override
	public TreeRootResponseDto getTreeNodes(String owner) {
		logger.fine("CDIVS0210T");
		TreeRootResponseDto treeRoot = new TreeRootResponseDto();
		String className = VisualizerConfiguration.getTopClassName();
		treeRoot.setClassName(className);
		VisualizerElementDto rootNode = null;
		try {
			List elementList = new ArrayList();
			// Folder ids follow the "local:folder/" + name scheme, and the three sub-folders name
			// the root id as their parent.
			rootNode = ElementManager.createFolder("local:folder/" +"root",
					"Diagrams and Enterprises", null);
			elementList.add(rootNode);

			// Add the myDiagrams and otherDiagrams folders.
			VisualizerElementDto diagramsElement = ElementManager.createFolder(
					"local:folder/" +"myDiagrams", "My Diagrams",
					"local:folder/" +"root");
			elementList.add(diagramsElement);
			
			VisualizerElementDto otherDiagramsElement = ElementManager.createFolder(
					"local:folder/" + "otherDiagrams", "Other Diagrams",
					"local:folder/" + "root");
			elementList.add(otherDiagramsElement);
			
			VisualizerElementDto enterprisesElement = ElementManager.createFolder(
					"local:folder/" + "enterprises", "Enterprises",
					"local:folder/" + "root");
			elementList.add(enterprisesElement);

			// Model roots are added to the same list, after the four folders, with the Enterprises
			// folder id as their parent.
			getModelRootElements(className, elementList, enterprisesElement.getInfo().getId().getId());
			treeRoot.setMessage("success");
			treeRoot.setSuccess(true);
			VisualizerElementDto[] elements = (VisualizerElementDto[]) elementList
					.toArray(new VisualizerElementDto[0]);
			treeRoot.setElements(elements);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "CDIVS0259E", e);
			// On failure only the root folder is returned. If creating the root itself failed, the
			// single entry is null.
			VisualizerElementDto[] rootElement = new VisualizerElementDto[1];
			rootElement[0] = rootNode;
			treeRoot.setElements(rootElement);
			treeRoot.setMessage("failure: " + e.getMessage());
			treeRoot.setSuccess(false);
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "CDIVS0260T", new Object[] {
					(treeRoot.getElements() == null) ? "empty items"
							: (treeRoot.getElements().length + " items") });
		}
		return treeRoot;
	}

	/**
	 * Gets the model root elements.
	 * 
	 * @param className
	 *            the class name
	 * @param elementList
	 *            the element list
	 * @param parentId
	 *            the parent id
	 * @throws InvalidRequestException
	 *             the invalid request exception
	 * @throws TransientException
	 *             the transient exception
	 */
	private void getModelRootElements(String className, List elementList, String parentId)
			throws InvalidRequestException, TransientException {
		// Lists all instances of the given class, orders them by daf:URI, turns each into an
		// element under parentId, removes duplicate ids and caches the elements. The caller's list
		// is edited in place.
		InstanceValuesForClassReqDto request = new InstanceValuesForClassReqDto();
		request.setClassName(className);
		request.setPropertyNames(VisualizerConfiguration
				.getInstancePropertiesForClass(className));
		InstanceValuesHandleDto result = null;
		RsmCache cache = RsmCache.getInstance();
		// The cached tree result has no class key, so after the first query every later call
		// reuses it, whatever className it receives.
		result = cache.getTreeNodes();
		// Only the first call, or the first after the cache is cleared, queries the service. Only
		// the first page of that result is read here.
		if (result == null) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("CDIVS0261T");
			}
			IRsmAccess rsm = RsmAccessEJBFactory.getRsmAccess();
			logger.fine("CDIVS0262T");
			result = rsm.getInstanceValueForClass(request);
			cache.setTreeNodes(result);
		} else {
			logger.fine("CDIVS0263T");
		}
		PropertyValueDto[] properties = result.getPropertyValueDto();

		// This sort is used to ensure that processes run in a predictable
		// order.
		for (int i = 0; i < properties.length; i++) {
			for (int j = 0; j < properties.length; j++) {
				if (getInstanceId(properties[i]).compareTo(getInstanceId(properties[j])) > 0) {
					PropertyValueDto tmp = properties[i];
					properties[i] = properties[j];
					properties[j] = tmp;
				}
			}
		}
		// Null rows are logged and skipped, and the others become elements in sorted order.
		for (int i = 0; i < properties.length; i++) {
			PropertyValueDto property = properties[i];
			if (property == null) {
				logger.log(Level.FINE, "CDIVS0264T", i);
			} else {
				logger.log(Level.FINE, "CDIVS0265T", new Object[] { i,
						property.getUri() });
				makeElementFromRsmData(elementList, parentId, property);
			}
		}
		// Resolve duplicate elements to one copy each.
		List resolvedList = resolveElementCopiesToOne(elementList);
		// The resolved list replaces the caller's list contents, keeping the first copy of each
		// id. Folders added earlier by getTreeNodes therefore stay ahead of the model roots.
		elementList.clear();
		elementList.addAll(resolvedList);
		// The folders created by getTreeNodes are cached here along with the model roots, because
		// they are in the same list.
		this.addItemsToCache(elementList);
	}
	
	/**
	 * Collapses instances that were returned once per type into one instance
	 * per id, storing the role information of each.
	 *
	 * @param typedInstances the typed instances
	 * @return the instances from typed instances
	 */
	private List<PropertyValueDto> getInstancesFromTypedInstances(
			List<PropertyValueDto> typedInstances) {

		// Groups rows by daf:URI and then by rdf:type. A later row with the same id and type
		// replaces the earlier one. Each row's read and write roles are recorded before grouping.
		Map<String, Map<String, PropertyValueDto>> valuesById = new HashMap<String, Map<String, PropertyValueDto>>();
		List<PropertyValueDto> deduplicatedResult = new LinkedList<PropertyValueDto>();
		
		// A null input gives an empty result.
		if (typedInstances != null) {
			for (PropertyValueDto typedInstance : typedInstances) {
				this.storeRoleInfo(typedInstance);
				String id = this.getInstanceId(typedInstance);
				// Example: rows (X, T1), (X, T2), (Y, T1) give X to {T1, T2} and Y to {T1}, and
				// later one row each for X and Y.
				if (valuesById.containsKey(id)) {
					Map<String, PropertyValueDto> instancesByType = valuesById.get(id);
					instancesByType.put(this.getInstanceType(typedInstance), typedInstance);
					valuesById.put(id, instancesByType);
				} else {
					Map<String, PropertyValueDto> instancesByType = new HashMap<String, PropertyValueDto>();
					instancesByType.put(this.getInstanceType(typedInstance), typedInstance);
					valuesById.put(id, instancesByType);
				}
			}
		}
		
		// Output order follows HashMap iteration, not input order. Which type's row represents an
		// id is not fixed, so callers that need a type overwrite it afterwards.
		for (String valueId : valuesById.keySet()) {
			Map<String, PropertyValueDto> instancesByType = valuesById.get(valueId);
			if (instancesByType != null && !instancesByType.isEmpty() && 
					instancesByType.values() != null && instancesByType.values().iterator() != null && instancesByType.values().iterator().hasNext()) {
				// Only the first value of the inner map is kept. The other type rows of the same
				// id are dropped.
				deduplicatedResult.add(instancesByType.values().iterator().next());
			}
		}

		return deduplicatedResult;
	}
	
	/**
	 * Registers the cdi:ReadRole and cdi:WriteRole values of a row against its getUri() value in
	 * RsmCache. Null or empty URIs and role values are skipped.
	 */
	private void storeRoleInfo(PropertyValueDto propertyValDto) {
		String uri = propertyValDto.getUri();
		if (uri != null && !uri.isEmpty()) {
			// The two roles are recorded independently, so a row may register a read role, a write
			// role, both or neither.
			String readRole = propertyValDto.getPropertyValue("cdi:ReadRole");
			if (readRole != null && !readRole.isEmpty()) {				
					RsmCache.getInstance().addReadRoleForResource(uri, readRole);
			}
			String writeRole = propertyValDto.getPropertyValue("cdi:WriteRole");
			if (writeRole != null && !writeRole.isEmpty()) {
				RsmCache.getInstance().addWriteRoleForResource(uri, writeRole);
		}
		}
	}
	
	/**
	 * Returns the types of a given instance.
	 *
	 * @param typedInstances the typed instances
	 * @param instanceId the instance id
	 * @return the types for instance
	 */
	private List<String> getTypesForInstance(List<PropertyValueDto> typedInstances, String instanceId) {
		// Scans the whole payload for each id, so building the map for n instances over m rows
		// costs n × m comparisons. A type listed twice for an id appears twice.
		List<String> types = new LinkedList<String>();
		
		for (PropertyValueDto instance : typedInstances) {
			if (this.getInstanceId(instance).equals(instanceId)) {
				types.add(this.getInstanceType(instance));
			}
		}
		
		return types;
	}

	/**
	 * Attempts to select the best type for the request type given the list of instance types.
	 *
	 * @param instanceTypes the types of the instance
	 * @param requestType the request type
	 * @return null if no acceptable results can be found
	 */
	private String guessPossibleTypeForRequest(List<String> instanceTypes, String requestType) {
		// Returns the first of the instance's types that the configured list for requestType
		// contains. Example: types [Area, Line] with acceptable [Line] give Line. A null
		// acceptable list gives null, and so does a null instance-type list only when the
		// acceptable list is null.
		List<String> acceptableTypes = VisualizerConfiguration.getAcceptableTypesForRequestType(requestType);
		
		if (acceptableTypes != null) {
			// The order of instanceTypes decides between several acceptable types, and that order
			// follows the payload rows.
			for (String instanceType : instanceTypes) {
				if (acceptableTypes.contains(instanceType)) {
					return instanceType;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Sets the value at the first rdf:type index of the property-value array and returns the same
	 * instance object. Without an rdf:type name nothing is set.
	 */
	private PropertyValueDto updateTypeProperty(PropertyValueDto instance, String instanceType) {
		for (int i = 0; i < instance.getPropertyName().length; i++) {
			// Only the first matching name is updated, because the loop breaks right after it.
			if (instance.getPropertyName()[i].equals("rdf:type")) {
				instance.getPropertyValue()[i] = instanceType;
				break;
			}
		}
		
		return instance;
	}
	
	/**
	 * The type is the rdf:type property value, which can be null when the row lacks it.
	 */
	private String getInstanceType(PropertyValueDto typedInstance) {
		return typedInstance.getPropertyValue("rdf:type");
	}
	
	/**
	 * Ids come from the daf:URI property value, which every grouping and lookup in this class
	 * relies on.
	 */
	private String getInstanceId(PropertyValueDto instance) {
		return instance.getPropertyValue("daf:URI");
	}

	/**
	 * Make element from rsm data.
	 * 
	 * @param elementList
	 *            the element list
	 * @param parentId
	 *            the parent id
	 * @param property
	 *            the property
	 */
	private void makeElementFromRsmData(List elementList, String parentId,
			PropertyValueDto property) {
		// ResourceInfoManager builds the element's info from the row. The element's type then
		// selects its tree icon and whether it can be dragged onto a canvas.
		VisualizerElementDto element = new VisualizerElementDto();
		ResourceInfoDto info = ResourceInfoManager.makeResourceInfo(property);

		element.setParentId(parentId);
		element.setInfo(info);
		element.setTreeIcon(VisualizerConfiguration.getTreeIcon(info.getType()));
		element
				.setDragToCanvas(ElementManager.getDragToCanvas(info.getType()));
		// An element counts as a leaf when its class has no forward association rules, since
		// expanding it could find nothing.
		List associationList = VisualizerConfiguration
				.getAssociationRulesForClass(info.getResourceClass());
		element.setLeafNode(associationList == null
				|| associationList.isEmpty());
		logger.log(Level.FINE, "CDIVS0121T", info.getType());
		logger.log(Level.FINE, "CDIVS0266T", element.getTreeIcon() );
		logger.log(Level.FINE, "CDIVS0267T", element.isDragToCanvas());
		logger.log(Level.FINE, "CDIVS0268T", element.isLeafNode());
		// The element is appended to the caller's list, which the callers then group, cache or
		// deduplicate.
		elementList.add(element);
	}

	
	/**
	 * Resolve element copies to one.
	 * 
	 * @param elements
	 *            the elements
	 * @return the list
	 */
	private List<VisualizerElementDto> resolveElementCopiesToOne(
			List<VisualizerElementDto> elements) {
		// Keeps the first element per id, in the input order. Read and write roles are recorded
		// for every element, including the duplicates that are dropped.
		Set<String> elementsSet = new HashSet<String>();
		List<VisualizerElementDto> resultList = new ArrayList<VisualizerElementDto>();
		
		for (VisualizerElementDto el : elements) {

			// Ids are compared exactly here, unlike the case-insensitive check in isIDInList.
			if (!elementsSet.contains(el.getInfo().getId().getId())) {
				elementsSet.add(el.getInfo().getId().getId());
				resultList.add(el);
			}
			
			String id = el.getInfo().getId().getId();
			
			
			// Roles come from the element's resource info and are stored under the element id.
			String readRole = el.getInfo().getReadRole();
			if (readRole != null && !readRole.isEmpty()) {				
					RsmCache.getInstance().addReadRoleForResource(id, readRole);
			}
			String writeRole = el.getInfo().getWriteRole();
			if (writeRole != null && !writeRole.isEmpty()) {
				RsmCache.getInstance().addWriteRoleForResource(id, writeRole);
		}

		}
		return resultList;
	}

	/**
	 * Adds the items to cache.
	 * 
	 * @param elementList
	 *            the element list
	 */
	private void addItemsToCache(List elementList) {
		// Saves each element and its resource info so later calls can look them up by id. Elements
		// of the configured KPI class are skipped.
		for (int i = 0; i < elementList.size(); i++) {
			boolean isKPI = false;
			logger.log(Level.FINE, "CDIVS0269T", elementList.get(i));
			VisualizerElementDto element = (VisualizerElementDto) elementList
					.get(i);
			ResourceInfoDto resInfoDto = element.getInfo();
			// An element without resource info is not treated as a KPI, so it is still passed to
			// both save calls.
			if(resInfoDto != null){
				if(resInfoDto.getResourceClass() != null && resInfoDto.getResourceClass().equals(VisualizerConfiguration.getKPIClassName())){
					isKPI = true;
				}
			}
			// KPI elements are not cached
			if (isKPI == false) {
				ElementManager.saveElementInfo(element);
				ResourceInfoManager.saveResourceInfo(element.getInfo());
			}		
		}
	}

	/**
	 * Creates a document reference associated with the given resource.
	 * @param rsmId
	 *            the rsm id
	 * @param docId
	 *            the doc id
	 * @param label
	 *            the label
	 * @throws TransientException
	 *             the transient exception
	 */
	@Override
	public void createDocumentReference(String rsmId, String docId, String label)
			throws TransientException {
		// With mock data this does nothing. A failure in createAndAssociate is logged and thrown
		// to the caller, any other than a TransientException wrapped in one.
		if (VisualizerConfiguration.isReadingMockData()) {
			logger.warning("CDIVS0270W");
			return;
		}
		// From here on, the service is called with the resource id and the document id.
		logger.log(Level.FINE, "CDIVS0271T", new Object[] {
				rsmId, docId });
		// The label is stored under the configured name property of the new document reference.
		// docId is used only in the log.
		PropertyValueDto properties = new PropertyValueDto();
		properties.setPropertyName(new String[] { VisualizerConfiguration
				.getNameProperty() });
		properties.setPropertyValue(new String[] { label });
		
		IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();
		InstancePropertiesReqDto request = new InstancePropertiesReqDto();
		request.setInstanceURI(rsmId);
		request.setPropertiesURI(new String[] { VisualizerConfiguration
				.getTypeProperty() });
		InstancePropertiesReqDtoList reqList = new InstancePropertiesReqDtoList();
		reqList.add(request);
		// Make an association between an existing URI and the new document
		// reference
		AssociationSpecificationDto oneAssociation = new AssociationSpecificationDto();
		// The new document reference is linked to the existing resource through the configured
		// functional-location-to-document-reference association.
		oneAssociation.setAssociatedInstanceURI(rsmId);
		oneAssociation.setAssociationURI(VisualizerConfiguration
				.getFunctionalLocationToDocumentReferenceAssociation());
		AssociationSpecificationDto[] associations = { oneAssociation };
		try {
			String docRefUri = rsmAccess.createAndAssociate(VisualizerConfiguration
					.getDocumentReferenceClassName(), properties,
					associations);
			logger.log(Level.FINE, "CDIVS0272T", docRefUri);
		} catch (Exception e) {
			logger.log(Level.WARNING, "CDIVS0273W", e);
			// A TransientException keeps its own type. Any other failure is wrapped with the
			// resource id in its message.
			if (e instanceof TransientException) {
				throw (TransientException) e;
			}
			throw new TransientException("Error occurred creating a document reference for [" + rsmId + "]", e);
		}
	} 

	/**
	 * Lists the given nodes together with their children and finds their
	 * equipment connections.
	 * 
	 * @param nodeIdStrings
	 *            the node id strings
	 * @return the tree root response dto
	 * @throws TransientException
	 *             the transient exception
	 */
	@Override
	public TreeRootResponseDto listSubtree(String[] nodeIdStrings) throws TransientException {
		// Finds connections by default.
		return listSubtree(nodeIdStrings, true);
		
	}
	
	/**
	 * Treats nodeIdStrings as a path from the top down. Each step adds the node itself with a null
	 * parent, then its expanded children, and requires the next path id to be among those
	 * children. Example: for [E, S, A], S must be a child of E and A a child of S. Path nodes
	 * after the first therefore appear twice: once as a child and once as their own entry.
	 */
	@Override
	public TreeRootResponseDto listSubtree(String[] nodeIdStrings, boolean findConnections) throws TransientException {
		TreeRootResponseDto response = new TreeRootResponseDto();
		VisualizerElementDto[] elements;
		if (VisualizerConfiguration.isReadingMockData()) {
			response.setMessage("Feature disabled when reading mock data");
			response.setSuccess(false);
			return response;
		}
		VisualizerElementDto[] foundArray;
		List elementList = new ArrayList();
		// parentId is never reassigned, so every path entry is added with a null parent.
		String parentId = null;
		String topType = "";
		for (int i = 0; i < nodeIdStrings.length; i++) {
			if (logger.isLoggable(Level.FINE)) {
				logger.log(Level.FINE, "CDIVS0274T", new Object[] { i, nodeIdStrings[i] } );
			}
			// Info comes from ResourceInfoManager, so each id must be resolvable there.
			ResourceInfoDto info = ResourceInfoManager.getResourceInfo(nodeIdStrings[i]);
			if (logger.isLoggable(Level.FINE)) {
				logger.log(Level.FINE, "CDIVS0275T", new Object[] { i, info.getResourceClass(), info.getLabel() });
			}
			VisualizerElementDto element = new VisualizerElementDto();
			element.setParentId(parentId);
			element.setInfo(info);
			element.setDragToCanvas(ElementManager.getDragToCanvas(info.getType()));
			element.setTreeIcon(VisualizerConfiguration.getTreeIcon(info.getType()));
			elementList.add(element);
			
			ExpandResponseDto expanded;
			// Expansion goes through expandNodes, so forward traversals are served from, and
			// stored in, the cache, and equipment may be grouped into folders.
			expanded = this.expandNodes(new String[] { nodeIdStrings[i] });
			AssociationTraversalResponseDto[] found = expanded.getNodesForAssociation();
			
			boolean foundNext = false;
			
			// All children of all associations are added flat. The association name of each
			// traversal is not kept in the list.
			if (found.length != 0) {
				for(int assoc=0; assoc < found.length; assoc++) {
					AssociationTraversalResponseDto foundAssociationTraversalResponseDto = found[assoc];
					//'Un-package' the elements from the traversal response into the new list
					//TODO: association name is discarded here!
					foundArray = foundAssociationTraversalResponseDto.getElements();
					for (int childIndex=0;  childIndex< foundArray.length; childIndex++) {
						VisualizerElementDto theChild = foundArray[childIndex];
						String childId = theChild.getInfo().getId().getId();
						elementList.add(theChild);
						// foundNext becomes true once the next path id appears among this node's
						// children.
						if (i<nodeIdStrings.length-1 && nodeIdStrings[i+1].equals(childId)) {
							foundNext=true;
						}
					}
				}
			}
			else {
				elements = new VisualizerElementDto[0];
			}
			// The connection finder runs over the whole list collected so far, so elements from
			// earlier steps are processed again on each later step.
			if(findConnections){
			// The elements returned at this point contain topological connection and connected equipment information.
			try{ 
			EquipmentConnectionFinder connectionFinder = new EquipmentConnectionFinder(elementList);
			connectionFinder.findConnectedEquipment();
			} catch(Exception e){
				// A connection failure returns a failure response at once, and the elements
				// collected so far are discarded.
				logger.log(Level.SEVERE, "CDIVS0276E", info.getLabel());     			
    			logger.log(Level.SEVERE, "CDIVS0276E", e);     				 
    			response.setMessage("Connection retrievale error " + e);
    			response.setSuccess(false);
    			return response;
			}
			}
			// Nodes whose resource class starts with "local:" are exempt from the next-node check.
			// Otherwise a missing next node aborts with a warning and a failure response.
			if (i < nodeIdStrings.length-1 &&
					foundNext==false &&
					info.getResourceClass().startsWith("local:")==false) {
				logger.log(Level.WARNING, "CDIVS0278W", nodeIdStrings[i+1]);
				response.setMessage("Node not found in expected parent " + nodeIdStrings[i+1]);
				response.setSuccess(false);
				return response;
			}
			// The response class name is the type of the first path node.
			if (i==0) {
				topType = info.getType();
			}
		}
		response.setClassName(topType);
		response.setElements((VisualizerElementDto[]) elementList.toArray(new VisualizerElementDto[0]));
		response.setMessage("OK");
		response.setSuccess(true);
		return response;

	}
	@Override
	public TreeRootResponseDto getTreeNode(String nodeIdString) throws TransientException {
		// Returns the single node as a tree element with a null parent, and no children. It is
		// disabled for mock data, like listSubtree.
		TreeRootResponseDto response = new TreeRootResponseDto();
		if (VisualizerConfiguration.isReadingMockData()) {
			response.setMessage("Feature disabled when reading mock data");
			response.setSuccess(false);
			return response;
		}
		List elementList = new ArrayList();
		String parentId = null;
		
		
			if (logger.isLoggable(Level.FINE)) {
				logger.log(Level.FINE, "CDIVS0277T", new Object[] {  nodeIdString } );
			}
			// Info comes from ResourceInfoManager, and the element's icon and drag flag derive
			// from the info's type.
			ResourceInfoDto info = ResourceInfoManager.getResourceInfo(nodeIdString);
			if (logger.isLoggable(Level.FINE)) {
				logger.log(Level.FINE, "CDIVS0275T", new Object[] { info.getResourceClass(), info.getLabel() });
			}
			VisualizerElementDto element = new VisualizerElementDto();
			element.setParentId(parentId);
			element.setInfo(info);
			element.setDragToCanvas(ElementManager.getDragToCanvas(info.getType()));
			element.setTreeIcon(VisualizerConfiguration.getTreeIcon(info.getType()));
			elementList.add(element);
			
			
		response.setClassName(info.getType());
		response.setElements((VisualizerElementDto[]) elementList.toArray(new VisualizerElementDto[0]));
		response.setMessage("OK");
		response.setSuccess(true);
		return response;

	}
		
	/**
	 * List connected equipment.
	 * 
	 * @param nodeIds the node ids
	 * @return the dto that contains the connection and connected equipment object for the requested node.
	 */
	@Override
	public GetConnectedEquipmentResponseDto listConnectedEquipment(
			String[] nodeIds) {
		// Flattens each node's connected elements into one array, in node order. Any failure
		// discards everything and reports a retryable failure with a null array.
		GetConnectedEquipmentResponseDto response = new GetConnectedEquipmentResponseDto();
		try {
		    List connectedToList = new ArrayList();
			// Each node's list comes from the connection cache when present, otherwise from the
			// connection finder.
			for (int i = 0; i < nodeIds.length; i++) {
			    List connectedEquipmentList = getConnectionsForOneNode(nodeIds[i]);
			    connectedToList.addAll(connectedEquipmentList);
			}		
				
			response.setConnectedEquipment((ConnectedPrimaryElementDto[]) connectedToList
					.toArray(new ConnectedPrimaryElementDto[0]));
			response.setSuccess(true);
			response.setMessage("OK");
			logger.log(Level.FINEST, "CDIVS0279T", response.getConnectedEquipment().length);
		} catch (Exception te) {
			// All exception types, including a missing record for a node, are handled here.
			logger.log(Level.SEVERE, "CDIVS0170E", te);
			response.setSuccess(false);
			response.setMessage("Temporary problem - retry later");
			response.setConnectedEquipment(null);
			logger.log(Level.FINEST, "CDIVS0280T", response.getConnectedEquipment());
		}
		return response;
		
		
	}
	
	/**
	 * Delegates to the access service, and leaves the local RsmCache untouched.
	 */
	@Override
	public void clearGDAConnectionPool() throws TransientException {
		IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();
		rsmAccess.clearConnectionPool();
	}
	
	/**
	 * Clears the access service's cache and then the local RsmCache, which drops cached
	 * traversals, tree nodes, measurements, KPI instances and connections. It returns true unless
	 * one of the calls throws.
	 */
	@Override
	public boolean clearCache() throws TransientException {
		IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();
		rsmAccess.clearCache();
		RsmCache cache = RsmCache.getInstance();
		cache.clearCache();
		return true;
		
	}
	
	/**
	 * Clears only the cached connections of the given nodes. Other cached results remain.
	 */
	@Override
	public boolean clearConnectionCache(String[] nodeIdStrings) throws TransientException {
		RsmCache cache = RsmCache.getInstance();
		cache.clearConnections(nodeIdStrings);
		return true;
	}

	/**
	 * Reads all cdi:NamespaceSecurity instances and registers each namespace's read and write
	 * roles in RsmCache. Any failure is logged at severe level and swallowed, so the declared
	 * TransientException never leaves this body.
	 */
	@Override
	public void addNameSpaceRoleInfo() throws TransientException {
		InstanceValuesHandleDto result = null;
		IRsmAccess rsm;
		InstanceValuesForClassReqDto request;
		PropertyValueDto[] dtosCopy;
		
		try {		
		rsm = RsmAccessEJBFactory.getRsmAccess();
		request = new InstanceValuesForClassReqDto();
		// The three requested properties are the namespace and its two role names, and they are
		// read back by the same names.
		request.setClassName("cdi:NamespaceSecurity");
		request.setPropertyNames(new String[]{
				"cdi:NamespaceSecurity.namespace",
				"cdi:NamespaceSecurity.readRole",
				"cdi:NamespaceSecurity.writeRole"
				});
		result = rsm.getInstanceValueForClass(request);
										
					dtosCopy = result.getPropertyValueDto();
									
					String namespace;
					String readRole;
					String writeRole;
					PropertyValueDto dto;
					
					// Each row is handled on its own, so one namespace may get a read role, a
					// write role, both or neither.
					for (PropertyValueDto dtoItem : dtosCopy) {
						dto = dtoItem; 
						
						namespace = dto.getPropertyValue("cdi:NamespaceSecurity.namespace");
						readRole = dto.getPropertyValue("cdi:NamespaceSecurity.readRole");
						writeRole = dto.getPropertyValue("cdi:NamespaceSecurity.writeRole");
						
						
						
						// Rows without a namespace are skipped entirely, even if they carry roles.
						if (namespace != null && !namespace.isEmpty()) {
							if (readRole != null && !readRole.isEmpty()) {				
									RsmCache.getInstance().addReadRoleForNamespace(namespace, readRole);
							}
							if (writeRole != null && !writeRole.isEmpty()) {
								RsmCache.getInstance().addWriteRoleForNamespace(namespace, writeRole);
						}
					  	}
					}
		
		} catch (Exception ire) {
			logger.log(Level.SEVERE, "CDIVS0313W");     			
			return;
		}
		
}

	/**
	 * Get a connections list for a node.
	 * @param fromId source URI
	 * @return the connected elements
	 * @throws SessionTimeoutException the session timeout exception
	 * @throws InvalidRequestException the invalid request exception
	 * @throws TransientException the transient exception
	 * @throws NoRecordException the no record exception
	 */
	private List getConnectionsForOneNode(String fromId)
			throws SessionTimeoutException, InvalidRequestException,
			TransientException, NoRecordException {
		
		// Returns the cached connection list for the node, or finds the connections and caches
		// them. The resource must exist, because the info lookup used here reports a failure for
		// an unknown id.
		RsmCache cache = RsmCache.getInstance();
		List cachedResponse = cache.getConnections(fromId);
		if (cachedResponse != null) {
		    logger.log(Level.FINE, "CDIVS0281T",
		            fromId);
			return cachedResponse;
		}
		logger.log(Level.FINE, "CDIVS0282T",
		        fromId);
		
		// Get the source node.
		ResourceInfoDto info = ResourceInfoManager.getResourceInfoWithFailure(fromId);
		// A fresh element wraps the node's resource info so that EquipmentConnectionFinder can
		// work on a one-element list.
		logger.log(Level.FINE, "CDIVS0283T", info.getLabel());
		VisualizerElementDto element = new VisualizerElementDto();
		// The info's id is set to the requested URI before connections are searched.
		info.setId(fromId);
		element.setInfo(info);
		List elementList = new ArrayList();
		elementList.add(element);
		
		// The finder fills in the connected elements of the list's elements, and the only one here
		// is the source node.
		EquipmentConnectionFinder connectionFinder = new EquipmentConnectionFinder(elementList);
		connectionFinder.findConnectedEquipment();
		List response = ((VisualizerElementDto)elementList.get(0)).getConnectedElementList();
		// The list is cached under the node id, so clearConnectionCache or clearCache must run
		// before changes are seen.
		cache.setConnectionCache(fromId, response);
		return response;
	}


/**
 * Create the folder, if any, that the given element belongs in.
 * 
 * @param childElement the child element
 * @param parentId the id of the element's parent
 * @return the folder traversal result, or null if no folder applies
 */
private InverseAssociationTraversalResponseDto createFolders(VisualizerElementDto childElement, String parentId) throws TransientException {
	// Decides which folder, if any, a parent-chain element belongs in. Work equipment whose type
	// maps to a folder name gets "local:folder/<parentId>/<type>", the same id scheme as
	// putElementsIntoFolders. Top-class elements get the Enterprises folder under the root. The
	// folder is returned wrapped as a "local:folderContents" result, or null when none applies.
	InverseAssociationTraversalResponseDto traversalResultFolder = null;
	VisualizerElementDto folder = null;
	if (childElement != null) {
		try {
			// Example: equipment of type Pump with parent P gets the folder "local:folder/P/Pump",
			// created with P as its parent.
			if (VisualizerConfiguration.getWorkEquipmentClassName().equals(
					childElement.getInfo().getResourceClass())) {
				String equipmentType = childElement.getInfo().getType();
				String folderName = VisualizerConfiguration.getFolderForType(equipmentType);
				if (folderName != null) {
					folder = ElementManager.createFolder("local:folder/" + parentId +
							 "/" + equipmentType, folderName, parentId);
				}				
			} // if work equipment
			else if (VisualizerConfiguration.getTopClassName().equals(
					childElement.getInfo().getResourceClass())){
				// This matches the Enterprises folder that getTreeNodes creates, so the parent
				// chain ends at that tree branch.
				folder = ElementManager.createFolder("local:folder/" + "enterprises", "Enterprises",
						"local:folder/" + "root");	
			}
			
			// A folder that came back without a parent gets the element's parent id, when there is
			// one.
			if (folder != null) {
				if (folder.getParentId() == null && parentId !=null)
					folder.setParentId(parentId);
				// The wrapper marks the folder as a successful result, like the results found by
				// traversal.
				traversalResultFolder = new InverseAssociationTraversalResponseDto();
				traversalResultFolder.setElements(folder);
				traversalResultFolder.setInverseAssociationName("local:folderContents");
				traversalResultFolder.setMessage("OK");
				traversalResultFolder.setSuccess(true);
			}
		} catch (TransientException e) {
			// Folder creation failures are logged, and null is returned, so the caller links the
			// element straight to its parent.
			logger.log(Level.SEVERE, "CDIVS0250E", e);
		}
	}
	return traversalResultFolder;
}

/*
* This method will process parent Nodes with traversal results processing
*/
private ArrayList processParentNodesRespose (ArrayList traversalResultsList, String nodeIds) throws TransientException{
	ArrayList tempList = new ArrayList();
	// Now add in any folders that need to be created.
	
	VisualizerElementDto fromInfo = ElementManager.getElementInfo(nodeIds);
	logger.log(Level.FINE, "CDIVS0237T", new Object[] { nodeIds,
			fromInfo.getInfo().getType() });
	// The start node is placed first unless it already appears in the list, which gives the order
	// start node, parent, grandparent and so on.
	if(!isIDInList(fromInfo.getInfo().getId().getId(), traversalResultsList)) {
		
		InverseAssociationTraversalResponseDto fromAssoDto = new InverseAssociationTraversalResponseDto();
		fromAssoDto.setElements(fromInfo);
		// The start node's entry has only its element set, with no association name, message or
		// success flag.
		traversalResultsList.add(0, fromAssoDto);
	}

	if (traversalResultsList != null) {
		InverseAssociationTraversalResponseDto[] traversalResults = new InverseAssociationTraversalResponseDto[traversalResultsList.size()];
		traversalResultsList.toArray(traversalResults);
	
		if (traversalResults != null) {
			for (int i = 0; i < traversalResults.length; i++) {
				// Entries without an element are left out of the result.
				VisualizerElementDto childElement = traversalResults[i].getElements();
				if (childElement != null) {
					InverseAssociationTraversalResponseDto traversalResultNext = null;
					VisualizerElementDto parentElement = null;
					InverseAssociationTraversalResponseDto traversalResultFolder=null;
					String parentId = null;
					
					// Each element's parent is the next element in the chain. The last one, the
					// top, has no next element and gets a null parentId.
					if (i < traversalResults.length - 1) {
						traversalResultNext = traversalResults[i + 1];
						parentElement = traversalResultNext.getElements();
						parentId = parentElement.getInfo().getId().getId();			
					}					
					// Example: for the chain [N, P, E], where N is foldered equipment and E is of
					// the top class, the result is [F, P, E, Enterprises]. Here N points to its
					// folder F, P points to E, and E points to the Enterprises folder.
					traversalResultFolder = createFolders(childElement, parentId);
					
					// With a folder, the child points to the folder, and the folder comes right
					// after the child in the result. At index 0 the start node itself is left out
					// and only its folder is added.
					if (traversalResultFolder != null) {
						// insert child and parent together
						childElement.setParentId(traversalResultFolder.getElements().getInfo().getId().getId());
						
//						This condition is added for the parentNodes results 
						if(i!=0)
							tempList.add(traversalResults[i]);
						
						// The folder's own parent was set by createFolders, either to the chain's
						// next element or to the root folder for Enterprises.
						tempList.add(traversalResultFolder);						
					} else {
						// Without a folder, the element points straight at the next element, and
						// the top keeps whatever parent it already had.
						if (parentElement != null)
							childElement.setParentId(parentElement.getInfo().getId().getId());
						tempList.add(traversalResults[i]);
					}
				}			
			}
			return tempList;
		}
	}
	return tempList;
}


/**
 * Appends the name of each ancestor to the list, nearest parent first, following at each level the
 * first inverse association whose first row has a URI. The start node's own name is not added. A
 * node with no such association ends the chain.
 */
private void findParentNodes(String nodeIdString, ArrayList list)
throws TransientException, NoRecordException, InvalidRequestException,
SessionTimeoutException {	

	boolean gotInverseAssociationResults = false;

	// Resolving the node's info fails for an unknown id, which ends the whole lookup with that
	// exception.
	ResourceInfoDto resourceDto = ResourceInfoManager
	.getResourceInfoWithFailure(nodeIdString);
	String resourceClass = resourceDto.getResourceClass();
	if (logger.isLoggable(Level.FINE)) {
		logger.log(Level.FINE, "CDIVS0284T", new Object[] {
				nodeIdString, resourceClass });
	}

	List associationList = VisualizerConfiguration
	.getInverseAssociationForClass(resourceClass);
	if (logger.isLoggable(Level.FINE)) {
		logger.log(Level.FINE, "CDIVS0238T", new Object[] {
				resourceClass, associationList.size() });
	}
	
	Iterator i = associationList.iterator();
	if(i == null)
		return ;
	// Once a parent is found, the remaining associations of this node are not queried.
	while (i.hasNext() && !gotInverseAssociationResults) {
		
		String association = (String) i.next();
		// Only the type and name properties are requested, since only the name is recorded and the
		// row's URI is followed.
		String[] propertyNames = {VisualizerConfiguration.getTypeProperty(),VisualizerConfiguration.getNameProperty()};

		AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
		request.setAssociationName(association);
		request.setFromURI(nodeIdString);
		request.setPropertyNames(propertyNames);
		logger.log(Level.FINE, "CDIVS0240T", new Object[] {
						nodeIdString, resourceClass, association });
		// A null type requests the association's rows without naming a class.
		request.setType(null);

		IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();
		logger.log(Level.FINE, "CDIVS0242T", request);
		InstanceValuesHandleDto response = rsmAccess
		.getAssociatedInstanceValues(request);
		long handle = response.getResponseHandle();
		try {
		PropertyValueDto[] properties = response.getPropertyValueDto();
		// Only the first row is used, and any other parents the association returns are ignored.
		if (properties != null && properties.length > 0 && properties[0] != null) {
			String parentNode = properties[0].getUri();
			String parentName = properties[0].
				getPropertyValue(VisualizerConfiguration.getNameProperty());			
			if (parentNode != null) {
				// The name is appended before the recursive call, so the list runs from the
				// nearest parent up to the top.
				list.add(parentName);
				gotInverseAssociationResults = true;
				findParentNodes(parentNode, list);		
			}
		}
		} finally {
		// The handle is cancelled after the recursive call returns or throws.
		rsmAccess.cancel(handle);
		}
	}
}
	

/**
 * Climbs inverse associations from the given node until it reaches a resource whose class equals
 * targetClassName, ignoring case. It then fills visualElementDto from that resource, with a null
 * parent. If the class is never reached, the dto is left unchanged.
 */
private void findTargetNode(String nodeIdString, PropertyValueDto propertiesDto, VisualizerElementDto visualElementDto, String targetClassName)
		throws TransientException, NoRecordException, InvalidRequestException,
		SessionTimeoutException {	

	boolean gotInverseAssociationResults = false;

	ResourceInfoDto resourceDto = ResourceInfoManager
			.getResourceInfoWithFailure(nodeIdString);
	String resourceClass = resourceDto.getResourceClass();
	if (logger.isLoggable(Level.FINE)) {
		logger.log(Level.FINE, "CDIVS0284T", new Object[] {
				nodeIdString, resourceClass });
	}
	
	// confirm the data about the target node
	if (resourceClass.equalsIgnoreCase(targetClassName)) {
		// The start node itself counts when its class already matches, in which case no
		// association is queried.
		visualElementDto.setParentId(null);
		visualElementDto.setInfo(resourceDto);
		visualElementDto.setTreeIcon(VisualizerConfiguration.getTreeIcon(resourceDto.getType()));
		visualElementDto.setDragToCanvas(ElementManager.getDragToCanvas(resourceDto.getType()));
		List associationList = VisualizerConfiguration.getAssociationRulesForClass(resourceDto.getResourceClass());
		visualElementDto.setLeafNode(associationList == null || associationList.isEmpty());	
		
		logger.log(Level.FINE, "CDIVS0121T", resourceDto.getType());
		logger.log(Level.FINE, "CDIVS0266T", visualElementDto.getTreeIcon() );
		logger.log(Level.FINE, "CDIVS0267T", visualElementDto.isDragToCanvas());
		logger.log(Level.FINE, "CDIVS0268T", visualElementDto.isLeafNode());
		
		gotInverseAssociationResults = true;
		return;
	}

	List associationList = VisualizerConfiguration
			.getInverseAssociationForClass(resourceClass);
	logger.log(Level.FINE, "CDIVS0238T", new Object[] {
			resourceClass, associationList.size() });
	
	Iterator i = associationList.iterator();
	if(i == null)
		return ;
	// As in findParentNodes, the first association whose first row has a URI is followed, and the
	// rest are not tried.
	while (i.hasNext() && !gotInverseAssociationResults) {
		
		String association = (String) i.next();
		String[] propertyNames = VisualizerConfiguration.getAssociationPropertyNames(association);

		AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
		request.setAssociationName(association);
		request.setFromURI(nodeIdString);
		request.setPropertyNames(propertyNames);
		logger.log(Level.FINE, "CDIVS0240T", new Object[] {
						nodeIdString, resourceClass, association });
		request.setType(null);

		IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();
		logger.log(Level.FINE, "CDIVS0242T", request);
		// This query passes a second argument, 1L, which the other queries in this class do not.
		InstanceValuesHandleDto response = rsmAccess
				.getAssociatedInstanceValues(request, 1L);
		long handle = response.getResponseHandle();
		PropertyValueDto[] properties = response.getPropertyValueDto();
		if (properties != null && properties.length > 0 && properties[0] != null) {
			String parentNode = properties[0].getUri();
			if (parentNode != null) {
				gotInverseAssociationResults = true;
				// The recursive call climbs from the parent, and the row is passed along but not
				// read by the callee.
				findTargetNode(parentNode, properties[0], visualElementDto, targetClassName);
			}
		}
		// The handle is cancelled after the recursive call returns. If the recursion throws, it is
		// not cancelled.
		rsmAccess.cancel(handle);
	}
}

/**
 * Builds one traversal request per forward association rule of the node's class, with association
 * name, from URI and target class set, and no property names.
 */
private AssociatedInstanceValuesReqDto[] getAssociatedInstanceValuesReqDto(String node) {
	AssociatedInstanceValuesReqDto[] request = ((AssociatedInstanceValuesReqDto[]) null);
	try {
		VisualizerElementDto fromInfo = ElementManager.getElementInfo(node);
		List associationList = VisualizerConfiguration
				.getAssociationRulesForClass(fromInfo.getInfo()
						.getResourceClass());
		// A null rule list gives null, while an empty rule list gives an empty array.
		if (associationList == null) {
			return (AssociatedInstanceValuesReqDto[])null;
		}
		
		int size = associationList.size();
		request = new AssociatedInstanceValuesReqDto[size];
		
		// The requests follow the configured rule order, one per rule.
		for (int i=0; i<size;i++){
			ClassAssociationRules rules = (ClassAssociationRules) associationList.get(i);
			String association = rules.getAssociationName();			
			String targetClass = rules.getToClass();
			request[i] = new AssociatedInstanceValuesReqDto();
			request[i].setAssociationName(association);
			request[i].setFromURI(node);
			request[i].setType(targetClass);
		}
		return request;
	}catch (TransientException e) {	
		// When the element lookup fails, the stack trace is printed and null is returned.
		e.printStackTrace();
	}
	return request;
}

	
	/**
	 * Reverses the list in place by swapping mirrored pairs. Example: [a, b, c] needs one swap, of
	 * a and c, giving [c, b, a], and the middle element stays put.
	 */
	private void reverse(ArrayList list) {
		int start = 0, end = list.size()-1;
		// Running to size/2 swaps each pair once. Running further would swap the pairs back.
		while(start < list.size()/2){
			swap(list, start, end);
			start++;
			end--;
		}
	}

	/**
	 * set returns the value it replaced, which is the old front entry, and that value is then
	 * written to the back.
	 */
	private void swap(ArrayList alist, int front, int back) {
		Object temp = alist.set(front, alist.get(back));
		alist.set(back, temp);
	}

	/**
	 * Copies the list into an array and removes every space from each entry. Example: "Plant One"
	 * becomes "PlantOne".
	 */
	private String[] convert(ArrayList list) {
		String[] buffer = new String[list.size()];
		for(int i=0; i<list.size(); i++){
			buffer[i] = (String)list.get(i);
			// The pattern is a single space, so tabs and other whitespace stay. A null entry
			// throws here, and getCommonEnterprisePath reports that as a failure.
			buffer[i] = buffer[i].replaceAll(" ", "");		
		}
		return buffer;
	}
}
