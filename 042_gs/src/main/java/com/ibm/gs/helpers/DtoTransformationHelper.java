package com.ibm.gs.helpers;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.gs.util.dto.AssociatedInstanceDetail;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.GenericServiceFaultType;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.workers.RSMAccessWorker;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is a helper functions for DTO transformations for Ims Adaptor
 */
public class DtoTransformationHelper {

	private static final String COPYRIGHT = "(C) Copyright Example Corporation 2007, 2008.";

	/**
	 * Logger Object.
	 */
	protected static Logger logger = Logger.getLogger(DtoTransformationHelper.class.getName());

	/** Property URI under which the instance URI is stored. */
	private static final String URI_PROPERTY;
	
	static {
		// Read once at class load. This is the property name under which each instance's own URI
		// is added to its details.
		RsmConfig rsmConfig = new RsmConfig();
		URI_PROPERTY = rsmConfig.getRsmProperty("uriProperty");
	}

	/**
	 * This method from array of PropertyValueDto to InstanceDetail array
	 * 
	 * @param propValueDtos - Un-parsable PropertyValueDto array
	 * @return converted Instance detail array
	 */
	public static InstanceDetail[] to_InstanceDetail(PropertyValueDto[] propValueDtos) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : to_InstanceDetail(PropertyValueDto[] propValueDtos)");
		}

		InstanceDetail[] instances = (InstanceDetail[]) null;

		// Null or empty input yields null, not an empty array.
		if (null != propValueDtos && propValueDtos.length > 0) {

			instances = new InstanceDetail[propValueDtos.length];
			for (int i = 0; i < propValueDtos.length; i++)
				instances[i] = to_InstanceDetail(propValueDtos[i]);
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : to_InstanceDetail(PropertyValueDto[] propValueDtos)");
		}

		return instances;
	}
	
	/**
	 * This method to from PropertyValueDto to Instance Detail
	 * 
	 * @param propValueDto - Un-parsable PropertyValueDto
	 * @return converted Instance detail
	 */
	public static InstanceDetail to_InstanceDetail(PropertyValueDto propValueDto) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : to_InstanceDetail(PropertyValueDto[] propValueDtos)");
		}
		
		InstanceDetail instance = null;
		
		// A null dto yields null. Otherwise the names and values are paired by index, plus one
		// entry for the URI.
		if (propValueDto != null) {
			instance = new InstanceDetail();
			String[] properties = propValueDto.getPropertyName();
			String[] values = propValueDto.getPropertyValue();
			
			/** 
			 *	To avoid confusion over duplicate property values, a hash table is populated and that is used to obtain the properties and
			 * 	its property values from. 
			 *  */
			HashMap<String, String> propValuesTable = new HashMap<String, String>();
			// values must be at least as long as properties. A later duplicate name overwrites an
			// earlier one, so each name appears once with its last value.
			for (int i=0; i< (properties.length); i++) {
				propValuesTable.put(properties[i], values[i]);
			}
			
			// Add the URI property and value
			propValuesTable.put(URI_PROPERTY, propValueDto.getUri());
			
			// HashMap iteration order is unspecified, so the PropValue order need not follow
			// the input order.
			Enumeration<String> keys = Collections.enumeration(propValuesTable.keySet());
			// The array is sized from the table, so duplicates shrink it. For example, names {a,
			// b, a} plus the URI give 3 entries.
			PropValue[] propValues = new PropValue[propValuesTable.size()];
			int i=0;
			
			while (keys.hasMoreElements()) {
				String key = keys.nextElement();
				propValues[i] = new PropValue();
				propValues[i].setPropertyURI(key);
				propValues[i].setValue(propValuesTable.get(key));
				i++;
			}
			
			instance.setDetails(propValues);
			
			return instance;
		}		
		return instance;
	}

	/**
	 * This method from JoinInstanceRespDto to InstanceDetail array
	 * 
	 * @param joinValueDto - Un-parsable joindValueDto 
	 * @param visibleNodeIndexList - List of Indeces of the Visible Nodes for this call
	 * @return converted Instance detail array
	 */
	public static InstanceDetail[] to_InstanceDetail(JoinInstanceRespDto joinValueDto, ArrayList visibleNodeIndexList) throws GenericServiceFault {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : to_InstanceDetail(JoinInstanceRespDto joinValueDto)");
		}
		InstanceDetail[] instances = (InstanceDetail[]) null;

		// joinValueDto must not be null. Each row's dto array is filtered and written back in
		// place, so the caller's object is changed.
		InstanceValueRespDto[] respDto = joinValueDto.getInstanceValueRespDto();
		if (null != respDto && respDto.length > 0) {
			instances = new InstanceDetail[respDto.length];
			for (int i =0; i < respDto.length;i++) {
				PropertyValueDto[] propValue = getVisiblePropValueNodes(respDto[i].getPropertyValueDto(),
									visibleNodeIndexList); 
				respDto[i].setPropertyValueDto(propValue);
			}
			
			// This result replaces the array allocated above. Empty or null rows give null.
			instances = to_HierarchicalInstanceDetail(respDto);
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : to_InstanceDetail(JoinInstanceRespDto joinValueDto)");
		}
		return instances;
	}
	
	/**
	 * This method returns all the Visible Nodes 
	 * 
	 * @param request - Array of PropertyValueDto
	 * @param visibleNodeIndexList - list of visible node indeces
	 * @return PropertyValueDto array containing only those Property Values that are request to be visible
	 */
	public static PropertyValueDto[] getVisiblePropValueNodes(PropertyValueDto[] request, ArrayList visibleNodeIndexList) {
		PropertyValueDto[] resp = (PropertyValueDto[]) null;
		
		// A null or empty list returns the same request array unfiltered. Indices must be Integers
		// within bounds. They may repeat, and their order sets the output order. For example,
		// request of 4 with list [2, 0] gives {request[2], request[0]}.
		if (null != visibleNodeIndexList && visibleNodeIndexList.size() > 0) {
			resp = new  PropertyValueDto[visibleNodeIndexList.size()];
		
			for(int i = 0; i < visibleNodeIndexList.size();i++) {	
				resp[i] = request[((Integer) visibleNodeIndexList.get(i)).intValue()];
			} 
		}
		else
			return request;
		
		return resp;
	}

	/**
	 * This method from JoinInstanceRespDto to InstanceDetail array
	 * 
	 * @param joinValueDto - Un-parsable joindValueDto 
	 * @return converted Instance detail array
	 */
	public static InstanceDetail[] to_InstanceDetail(JoinInstanceRespDto joinValueDto) throws GenericServiceFault {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : to_InstanceDetail(JoinInstanceRespDto joinValueDto)");
		}

		// A null list means no visible-node filtering.
		ArrayList nullList= null;
		
		InstanceDetail[]  instances = to_InstanceDetail(joinValueDto,nullList);
		
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : to_InstanceDetail(JoinInstanceRespDto joinValueDto)");
		}

		return instances;
	}
	
	
	/**
	 * This method from array of PropertyValueDto to InstanceDetail in Hierarchial format
	 * 
	 * @param propValueDtos - Un-parsable PropertyValueDto array
	 * @return converted Instance detail
	 */
	public static InstanceDetail to_HierarchicalInstanceDetail(PropertyValueDto[] propValueDtos) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : to_HierarchicalInstanceDetail(PropertyValueDto[] propValueDtos)");
		}

		InstanceDetail instances=null;
			
		if (null != propValueDtos && propValueDtos.length > 0) {
			InstanceDetail indexInstance = null;
						
			// The dtos form a single chain. The first is the root, and each next one becomes the
			// only associated instance of the previous one, under the next one's assocURI. For
			// example, [A, B, C] gives A -> B -> C.
			for (int i = 0; i < propValueDtos.length; i++) {
				InstanceDetail instanceTemp =  to_InstanceDetail(propValueDtos[i]);
				
				if (null == indexInstance) {	
					indexInstance = instanceTemp;
					instances = indexInstance;
				}
				else {
					AssociatedInstanceDetail assoc = new AssociatedInstanceDetail();
					assoc.setAssociatedInstances(new InstanceDetail[] {instanceTemp});
					assoc.setAssociationURI(propValueDtos[i].getAssocURI());
					indexInstance.setAssociations(assoc);
					indexInstance = instanceTemp;
				}
			}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : to_HierarchicalInstanceDetail(PropertyValueDto[] propValueDtos)");
		}
		return instances;
	}
	
	/**
	 * This method from InstanceValueRespDto[] to InstanceDetail in Hierarchial format.
	 * 
	 * @param respDto - InstanceValueRespDto[]
	 * @return converted Instance detail array
	 */
	public static InstanceDetail[] to_HierarchicalInstanceDetail(InstanceValueRespDto[] respDto) throws GenericServiceFault {
		InstanceDetail[] response = (InstanceDetail[]) null;
		
		if (respDto != null) {
			ArrayList rootNodes = new ArrayList();
			Hashtable hierarchy= new Hashtable();
			
			List associatedList = null;
			
			// Each row is a path from a root down to a leaf. Nodes with the same URI are merged,
			// with hierarchy mapping each URI to its child list. For example, rows [A, B] and [A,
			// C] give one root A with children B and C.
			for (int i= 0; i< respDto.length; i++) {			
				PropertyValueDto[] props = respDto[i].getPropertyValueDto();
				if (props != null) {
					// Every row starts again at the top level.
					associatedList = rootNodes;
					 
					for (int j=0; j< props.length; j++) {
						// A null entry is skipped without moving down, so the next entry attaches
						// to the same parent.
						if (props[j] != null) {		
							/** If there is no URI present generate exception */
							if ((props[j].getUri() == null) || (props[j].getUri().equals(""))) {		
								logger.warning("URI of the instance is not set in the instance details " +
										"recived as response. Invalid response message that cannot be processed");
								throw createGenericServiceFault("Invalid Response", "URI of the instance is missing",
										"The response message contains instance details without the identifier URI. Thus Invalid Data");
							}
							
							// A URI already seen is not added again. The walk descends into its
							// existing child list.
							ArrayList list= (ArrayList) hierarchy.get(props[j].getUri());
							// If there is no associated Instance list then create a new list
							// and tag to the hash table
							if (list == null) {
								if (!containsUri(associatedList, props[j].getUri()))
									associatedList.add(props[j]);
								
								// The last node of a row gets no child list. Leaves therefore map
								// to nothing, and their associations stay null.
								if ((j+1) != props.length) {
									list=new ArrayList();
									hierarchy.put(props[j].getUri(), list);				
								}
							}				
							associatedList = list;
						}
					}
				}	
			}		
			
			if (rootNodes.size() >0 ) {
				response = new InstanceDetail[rootNodes.size()];
				
				 for (int i=0; i< rootNodes.size(); i++) {
					if(rootNodes.get(i) != null)
					{
						PropertyValueDto prop= (PropertyValueDto) rootNodes.get(i);
						response[i] = to_InstanceDetail(prop);
						associatedList = (ArrayList) hierarchy.get(prop.getUri());
						// Recurses through hierarchy to build the nested associations below this
						// root.
						AssociatedInstanceDetail aIDetail=  getAssociatedInstanceDetail(associatedList, hierarchy);
						response[i].setAssociations(aIDetail);							
					}
				 }
			}
		}	
		return response;
	}
	
	/**
	 * Whether the list of one parent already holds the instance of the given URI; a leaf has no
	 * child list in the hierarchy, so a leaf repeated under the same parent is found here.
	 */
	private static boolean containsUri(List list, String uri) {
		for (int i=0; i< list.size(); i++) {
			if (uri.equals(((PropertyValueDto) list.get(i)).getUri()))
				return true;
		}
		return false;
	}

	/**
	 * This method from List to response the Nested Associated Instance details
	 * 
	 * @param list - List of associated instances
	 * @param ht - Hash Table which has URI of the Instance with List of Assoicated Instnaces
	 * @return AssociatedInstanceDetail
	 */
	public static AssociatedInstanceDetail getAssociatedInstanceDetail(List list, Hashtable ht) {
		AssociatedInstanceDetail response = null;
		String assocURI = null;
		
			// A null list marks a leaf and yields null. The association URI is the first non-null
			// assocURI among the children.
			if (list != null ) {
				InstanceDetail[] iDetails = new InstanceDetail[list.size()];
				
				for (int i=0; i< list.size(); i++) {
					PropertyValueDto prop = (PropertyValueDto) list.get(i);
					iDetails[i] = to_InstanceDetail(prop);
					
					ArrayList subList= (ArrayList) ht.get(prop.getUri());
					
					AssociatedInstanceDetail associatedIDetails=  getAssociatedInstanceDetail(subList, ht);
					
					iDetails[i].setAssociations(associatedIDetails);
					
					if (assocURI == null)
					  assocURI = prop.getAssocURI();
				}
				
				response = new AssociatedInstanceDetail();
				response.setAssociatedInstances(iDetails);
				response.setAssociationURI(assocURI);	
				return response;
			}
		return response;
	}
	
	
	/**
	 * This method is used to get Associated Instance Value Req Dto.
	 * 
	 * @return The AssociatedInstanceValuesReqDto.
	 * @throws InvalidRequestException 
	 * @throws TransientException 
	 * @throws GenericServiceFault 
	 */
	public static AssociatedInstanceValuesReqDto getAssociatedInstanceValuesReqDto(String fromURI, String associationName, 
				String type, String[] properties) 
										throws InvalidRequestException, TransientException, GenericServiceFault{
		AssociatedInstanceValuesReqDto response = new AssociatedInstanceValuesReqDto();
		
		response.setAssociationName(associationName);
		response.setFromURI(fromURI);
		
		if (type != null)
			response.setType(type);
				
		// Property names come from the caller first, otherwise from the type's list, and otherwise
		// only the URI property is requested.
		if(properties != null && properties.length > 0) 
			response.setPropertyNames(properties);
		else {
			if (type != null) {
				properties= RSMAccessWorker.getPropertiesList(type);
				response.setPropertyNames(properties);
			}
			else {
				properties= new String[1];
				properties[0]= URI_PROPERTY;
				response.setPropertyNames(properties);
			}	
		}
		return response;
	}
	

	/**
	 * Create and return a GenericServiceFault instance.
	 * 
	 * @param errorCode - Code given to the message
	 * @param message 
	 * @param localizedMessage localized message
	 * @return GenericServiceFault 
	 */
	public static GenericServiceFault createGenericServiceFault(String errorCode, String message,
			String localizedMessage) {
		return new GenericServiceFault(errorCode, message, localizedMessage);
	}
	
	/**
	 * Create and return a GenericServiceFaultType instance.
	 * 
	 * @param errorCode GenericServiceFaultType error code string.
	 * @param message GenericServiceFaultType message string.
	 * @param localizedMessage GenericServiceFaultType localized message string.
	 * @return GenericServiceFaultType instance.
	 */
	public static GenericServiceFaultType createGenericServiceFaultType(String errorCode, String message,
			String localizedMessage) {
		return new GenericServiceFaultType(errorCode, message, localizedMessage);
	}
	
	/**
	 * Create and return a GenericServiceFaultType instance.
	 * 
	 * @param errorCode GenericServiceFaultType error code string.
	 * @param message GenericServiceFaultType message string.
	 * @param localizedMessage GenericServiceFaultType localized message string.
	 * @return GenericServiceFaultType instance.
	 */
	public static GenericServiceFaultType createGenericServiceFaultTypeAsArray(String errorCode, String message, String localizedMessage) {
		return (new GenericServiceFaultType(errorCode, message, localizedMessage));
	}
	
	/**
	 * This method translates from PropValue array to AssociationSpecificationDto 
	 * for Association Join Service operation
	 * 
	 * @param assocs - association URI and associated instance URI pairs
	 * @return AssociationSpecificationDto 
	 */
	public static AssociationSpecificationDto[]  getAssociationSpecificationDto(PropValue[] assocs) {
		AssociationSpecificationDto[] assocsDto = (AssociationSpecificationDto[]) null;
		
		// Null or empty input yields null. Each pair's property URI is the association URI, and
		// its value is the associated instance URI.
		if (null != assocs && assocs.length > 0) {
			assocsDto = new AssociationSpecificationDto[assocs.length];
		
			for (int i=0; i < assocs.length; i++) {
				assocsDto[i] = new AssociationSpecificationDto();
				assocsDto[i].setAssociationURI(assocs[i].getPropertyURI());
				assocsDto[i].setAssociatedInstanceURI(assocs[i].getValue());
			}
			return assocsDto;
		}
		return assocsDto;
	}
}
