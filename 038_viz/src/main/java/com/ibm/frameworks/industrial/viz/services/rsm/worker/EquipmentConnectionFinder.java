package com.ibm.frameworks.industrial.viz.services.rsm.worker;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.SessionTimeoutException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.rsm.accessejb.RsmAccessEJBFactory;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ConnectedPrimaryElementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.VisualizerElementDto;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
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
 * Walks RSM associations outward from each connectable element in the equipment list. A path is
 * attached to its starting element when it ends at primary work equipment or reaches the
 * 20-element chain limit. The visited set is never cleared, so one instance serves one run.
 */
public class EquipmentConnectionFinder {

	public static final String COPYRIGHT = "\n\n" +
	"Licensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";
	
	/**
	 * The second argument names a resource bundle, so strings such as "CDIVS0180T" below are
	 * message keys, not message text.
	 */
	private static final Logger logger = Logger.getLogger(EquipmentConnectionFinder.class.getCanonicalName(),
			"com.ibm.frameworks.industrial.viz.services.logging.log");
	
	private IRsmAccess m_rsmAccess;
	
	private List m_equipmentList;
	private Map m_connectables;
	/**
	 * This set is shared by all starting elements, so an element already followed from one start
	 * is skipped when a later start reaches it.
	 */
	private Set m_visitedElementSet;
	
	public EquipmentConnectionFinder(List equipmentList) throws TransientException {
		m_equipmentList = equipmentList;
		m_connectables = new HashMap();
		m_rsmAccess = RsmAccessEJBFactory.getRsmAccess();
		m_visitedElementSet = new HashSet();
	}
	
	public void findConnectedEquipment() throws InvalidRequestException,
			SessionTimeoutException, TransientException {
		
		logger.fine("CDIVS0180T");
		
		// find equipment in the list of equipment that can have connections
		// records them in the m_connectables list, along with the information
		// needed to start the traversal of connections for this element
		
		for (int i = 0; i < m_equipmentList.size(); i++) {
			VisualizerElementDto candidate = (VisualizerElementDto) m_equipmentList.get(i);
			if (VisualizerConfiguration.isConnectable(candidate)) {
				// The map is keyed by the element itself, so an equal element listed twice keeps
				// only the later ConnectionInfo and is traversed once.
				m_connectables.put(candidate, new ConnectionInfo(candidate));
				logger.log(Level.FINE, "CDIVS0181T", new Object[]{candidate.getInfo().getLabel(),candidate.getInfo().getResourceClass()});
			} else {
				logger.log(Level.FINE, "CDIVS0182T", new Object[]{candidate.getInfo().getLabel(),candidate.getInfo().getResourceClass()});
			}
		}
		
		if (m_connectables.size()==0) {
			// no connectable equipment found
			logger.log(Level.FINE, "CDIVS0183T");
			return;
		}
		
		// For each of these, traverse RSM relationships to find
		// connections
		
		Iterator iter = m_connectables.keySet().iterator();
		while (iter.hasNext()) {
			VisualizerElementDto from = (VisualizerElementDto) iter.next();
			ConnectionInfo connectionInfo = (ConnectionInfo) m_connectables.get(from);
			traverseConnectionsForOneElement(connectionInfo);
		}
	}
	

	/**
	 * This is a recursive depth-first walk. Depth is bounded because each call's chain is one
	 * element longer and the walk stops at 20 elements.
	 */
	private void  traverseConnectionsForOneElement(ConnectionInfo connectionInfo) throws InvalidRequestException,
	SessionTimeoutException, TransientException {
		String associationName = VisualizerConfiguration.
		getConnectionAssociation(connectionInfo.getEndOfChainSoFar(), connectionInfo.pointToNode());
		
		String fromUri = connectionInfo.getEndOfChainSoFar().getId().getId();
		
		// initiates a traversal of one possible set of connection that
		// connect to the starting point
		List nextElementList = traverseOneConnectionStep(associationName, fromUri);
		
		// For each found element in the list it represents one connection
		// possibility
		
		logger.log(Level.FINE, "CDIVS0184T", new Object[]{connectionInfo.getEndOfChainSoFar().getResourceClass(),
				Integer.valueOf(nextElementList.size())});

		for (int i = 0; i < nextElementList.size(); i++) {
			ResourceInfoDto nextElement = (ResourceInfoDto) nextElementList.get(i);
			
			// Skipping the element we just came from stops the walk bouncing straight back along
			// the same association.
			ResourceInfoDto previousElement = connectionInfo.getPenultimateOfChain();
			if (nextElement.equals(previousElement)) {
				// the element we found is the element right before the
				// last element in the chain, so this connection is not needed
				// and is a 'trivial' one
				logger.log(Level.FINE, "CDIVS0185T", nextElement.getId().getId());
				continue;
			}
			
			if (m_visitedElementSet.contains(nextElement)) {
				// we have already come this way
				logger.log(Level.FINE, "CDIVS0186T", new Object[]{nextElement.getLabel(),nextElement.getId().getId()});
				continue;
			}
			
			// avoid modifying the current chain, other possibilities may
			// need to be examined later
			ConnectionInfo currentPath = new ConnectionInfo(connectionInfo);
			
			// add the newly found element to the path
			currentPath.addToConnectionChain(nextElement);
			
			// stop at a primary work equipment element or when the chain
			// has reached 20 elements, otherwise continue the traversal
			if (isPrimaryWorkEquipment(nextElement) ||
					currentPath.getConnectionChain().size() >=20) {
				logger.log(Level.FINE, "CDIVS0188T", new Object[]{nextElement.getLabel(),Integer.valueOf(currentPath.getConnectionChain().size())});
				VisualizerElementDto startElement = currentPath.getStartFrom();

				
				ConnectedPrimaryElementDto connectionDetails = makeConnectionInfo(nextElement, currentPath);
				if (connectionDetails!=null && connectionDetails.getConnectionPath()!=null) {
					startElement.addConnectedElement(connectionDetails);
				}
			}
			else {
				logger.log(Level.FINE, "CDIVS0187T", nextElement.getLabel());
				// continue the traversal.
				rememberPlacesWeVisited(nextElement);
				traverseConnectionsForOneElement(currentPath);
			}			
		}
	}

	/*
	 * Create the connection id and possibly connection paths for this possible
	 * connection to a "primary" element 
	 */
	private ConnectedPrimaryElementDto makeConnectionInfo(ResourceInfoDto finalElement,
			ConnectionInfo currentPath) {
		ConnectedPrimaryElementDto connectionDetails = new ConnectedPrimaryElementDto();
		List interveningElementList =null;
		// The caller also arrives here when the length limit stops the walk, so the element is
		// tested again. Without a primary element no id is set, and the path is the chain minus
		// its starting node, e.g. 19 elements for a chain of 20.
		if (isPrimaryWorkEquipment(finalElement)) {
			connectionDetails.setConnectedToId(finalElement.getId());
			
			// With a one-element full path no path is set, and the caller attaches a result only
			// when it carries a path.
			if (currentPath.getFullConnectionPath().size()>1) {
				// This drops the last element, which is the primary element itself; a full path of
				// 4 gives 3 intervening elements.
				interveningElementList = currentPath.getFullConnectionPath().subList(0, currentPath.getFullConnectionPath().size()-1);
			}
		} else {
			// no primary element was reached, so there is no connected id
			connectionDetails.setConnectedToId(null);
			
			// skip the starting node
			interveningElementList = currentPath.getConnectionChain().subList(1, currentPath.getConnectionChain().size());			
		}
		
		if (interveningElementList != null) {
			ResourceInfoDto[] pathElements = (ResourceInfoDto[]) interveningElementList.toArray(new ResourceInfoDto[0]);
			logger.log(Level.FINE,"CDIVS0189T", Integer.valueOf(pathElements.length));
			connectionDetails.setConnectionPath(pathElements);
		}
		
		return connectionDetails;
	}

	private void rememberPlacesWeVisited(ResourceInfoDto nextElement) {
		m_visitedElementSet.add(nextElement);		
	}

	private boolean isPrimaryWorkEquipment(ResourceInfoDto element) {
			if (VisualizerConfiguration.getWorkEquipmentClassName().equals(element.getResourceClass())
					&&
	        VisualizerConfiguration.isPrimaryEquipment(element.getType())) 
			{
		        return true;		
			}		        
		return false;
	}

	/*
	 * Moves across all the associations with the given name for one element
	 * It tracks the "most specific resource type" for one object 
	 * and returns a 
	 * list of the possible 'next elements' in this chain
	 */
	private List traverseOneConnectionStep(String associationName, String fromUri) throws InvalidRequestException,
			SessionTimeoutException, TransientException {
		List infoList = new ArrayList();
		AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
		// Both checks run before any RSM call. A null association from the configuration
		// propagates out of the whole run as InvalidRequestException.
		if (associationName == null) {
			throw new InvalidRequestException("cannot navigate null association");
		}
		if (fromUri == null) {
			throw new InvalidRequestException("cannot navigate  from null element");
		}
		logger.log(Level.FINE, "CDIVS0190T", associationName);
		request.setFromURI(fromUri);
		request.setAssociationName(associationName);
		// property names and type come from the configuration
		request.setPropertyNames(VisualizerConfiguration.getAssociationPropertyNames(request.getAssociationName()));
		request.setType(VisualizerConfiguration.getAssociatedClass(request.getAssociationName()));
		
		for (int i = 0; i < request.getPropertyNames().length; i++) {
			// The check sits inside the loop so the argument array is built only when FINEST is
			// enabled.
			if (logger.isLoggable(Level.FINEST)) {
				logger.log(Level.FINEST, "CDIVS0191T", new Object[] {Integer.valueOf(i),request.getPropertyNames()[i]});
			}
		}

		InstanceValuesHandleDto cpHandle = m_rsmAccess.getAssociatedInstanceValues(request);
		// The first handle also carries the first page of results. Later pages are fetched with
		// that handle's response handle until isMoreToCome is false. Any page may have a null
		// array, which is logged as -1.
		InstanceValueRespDto response = cpHandle;
		List<PropertyValueDto> entirePayload = new LinkedList<PropertyValueDto>();
		boolean moreToCome;
		do {
		    logger.log(Level.FINE, "CDIVS0192T", new Object[] {request.getFromURI() , Integer.valueOf(response.getPropertyValueDto()==null?-1:response.getPropertyValueDto().length),Boolean.valueOf(response.isMoreToCome())});
						
			if (response.getPropertyValueDto() != null) {
				entirePayload.addAll(Arrays.asList(response.getPropertyValueDto()));
			}
			moreToCome = response.isMoreToCome();
			logger.log(Level.FINE, "CDIVS0193T", Boolean.valueOf(response.isMoreToCome()));
			if (moreToCome) {
				 response = (InstanceValueRespDto) m_rsmAccess.getNext(cpHandle.getResponseHandle());				
			}
		} while (moreToCome);
		
		// all of the RSM responses are in the entirePayload object
		//
		List<PropertyValueDto> instances = getInstancesFromTypedInstances(entirePayload);
		// RSM returns one row per instance and type. The rows are first reduced to one per URI,
		// and then each URI's types are collected from the full payload.
		Map<String,List<String>> availableTypesForInstance = new HashMap<String,List<String>>();		
		for (PropertyValueDto instance : instances) {
			String instanceId = getInstanceId(instance);
			List<String> typesForInstance = getTypesForInstance(entirePayload, instanceId);	
			availableTypesForInstance.put(instanceId, typesForInstance);						
		}	
		
		// another loop, this time figuring out the most specific type for
		// each instance
		//
		for (PropertyValueDto instance : instances) {
			// Instances with no type acceptable for the requested class are dropped. All instances
			// are dropped when the configuration has no acceptable list for that class.
			String guessedType = guessPossibleTypeForRequest(availableTypesForInstance.get(getInstanceId(instance)), request.getType());
			if (guessedType!=null) {
				PropertyValueDto updatedPropertyWithType = updateTypeProperty(instance, guessedType);
				ResourceInfoDto info = ResourceInfoManager.makeResourceInfo(updatedPropertyWithType);
				logger.log(Level.FINE, "CDIVS0194T", info.getLabel());
				infoList.add(info);
			}				
		}		
		
		return infoList;
	}
	
	/*
	 *  given a list of PropertyValueDto objects which have an attribute for RDF TYPE
	 *  reduce that list to contain only one object per instance URI
	 */
	private List<PropertyValueDto> getInstancesFromTypedInstances(
			List<PropertyValueDto> typedInstances) {
		// Rows are grouped by URI and then by type, so a repeated (URI, type) pair keeps the last
		// row.
		Map<String,Map<String,PropertyValueDto>> valuesById = new HashMap<String,Map<String,PropertyValueDto>>();
		if (typedInstances!=null) {
			for (PropertyValueDto typedInstance :typedInstances) {
				String id = getInstanceId(typedInstance);
				if (valuesById.containsKey(id)) {
					Map<String,PropertyValueDto> instancesByType = valuesById.get(id);
					instancesByType.put(getInstanceType(typedInstance), typedInstance);
					valuesById.put(id, instancesByType);
				} else {
					Map<String,PropertyValueDto> instancesByType = new HashMap<String,PropertyValueDto>();
					instancesByType.put(getInstanceType(typedInstance), typedInstance);
                    valuesById.put(id, instancesByType);
				}
			}
		}
		
		List<PropertyValueDto> deduplicatedResult = new LinkedList<PropertyValueDto>();
		// Which row survives per URI, and the result order, follow HashMap iteration rather than
		// RSM order. The type is overwritten afterwards in any case.
		for (String valueId : valuesById.keySet()) {
			Map<String,PropertyValueDto> instancesByType = valuesById.get(valueId);
			if (instancesByType!=null && !instancesByType.isEmpty()) {
				if (instancesByType.values()!=null && instancesByType.values().iterator()!=null) {
					if (instancesByType.values().iterator().hasNext()) {
						deduplicatedResult.add(instancesByType.values().iterator().next());
					}
				}
				
			}
		}
		return deduplicatedResult;
	}

	/* given a list of PropertyValueDto objects and an instance ID
	 * return a list of all the types for that instance ID
	 */
	private List<String> getTypesForInstance(
			List<PropertyValueDto> typedInstances, String instanceId) {
		// This scans the whole payload for each instance, so cost grows with instances times rows.
		// Types keep payload order, which decides which type guessPossibleTypeForRequest picks.
		List<String> types = new LinkedList<String>();
		for (PropertyValueDto instance : typedInstances) {
			if (getInstanceId(instance).equals( instanceId)) {
				types.add(getInstanceType(instance));
			}
		}
		return types;
	}
	
	/* 
	 * Returns the first of the instance's types that the configuration
	 * accepts for the given request type, or null if there is none.
	 */
	private String  guessPossibleTypeForRequest(List<String> instanceTypes,
			String requestType) {
	    List<String> acceptableTypes = VisualizerConfiguration.getAcceptableTypesForRequestType(requestType);
	    if (acceptableTypes!=null) {
		    for (String instanceType : instanceTypes) {
			    if (acceptableTypes.contains(instanceType)) {
				    return instanceType;
			    }
		    }
	    }
		return null;
	}
	
	/* 
	 * Overrides the "rdf:type" property of the instance with the chosen
	 * type for this instance.
	 */
	private PropertyValueDto updateTypeProperty(PropertyValueDto instance,
			String instanceType) {
		// Only the first "rdf:type" entry is replaced; an instance without one is returned
		// unchanged.
		for (int i = 0; i < instance.getPropertyName().length; i++) {
			if (instance.getPropertyName()[i].equals("rdf:type")) {
				instance.getPropertyValue()[i] = instanceType;
				break;
			}
		}
		return instance;
	}

	private String getInstanceType(PropertyValueDto typedInstance) {
		return typedInstance.getPropertyValue("rdf:type");
	}

	private String getInstanceId(PropertyValueDto instance) {
		return instance.getPropertyValue("daf:URI");
	}
	

}
