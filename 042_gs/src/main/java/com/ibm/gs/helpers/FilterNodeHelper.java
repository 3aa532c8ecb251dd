package com.ibm.gs.helpers;

import com.ibm.gs.parser.filter.FilterParser;
import com.ibm.gs.parser.filter.ParseException;
import com.ibm.gs.util.dto.FilterNode;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Turns parsed filter criteria into FilterNodeDto trees and combines several trees with AND.
 */
public class FilterNodeHelper {

	private static final String COPYRIGHT = "(C) Copyright Example Corporation 2007, 2008.";

	protected static Logger logger = Logger.getLogger(FilterNodeHelper.class
			.getName());
	
	/** property URI of URI property */
	public static final String URI_OF_URI_PROPERTY;
	
	static {
		RsmConfig rsmConfig = new RsmConfig();
		// Uses the same "uriProperty" key as DtoTransformationHelper, so URI comparisons match the
		// URI entry added to instance details.
		URI_OF_URI_PROPERTY = rsmConfig.getRsmProperty("uriProperty");
	}

	/**
	 * This method converts from String criterion to FilterNodeDto
	 * @param criterion - String criterion
	 * @param classURI - Class URI 
	 * @return FilterNodeDto
	 * @throws UnsupportedEncodingException
	 * @throws ParseException
	 */
	public static FilterNodeDto convertCriterionToFilter(String criterion,
			String classURI) throws UnsupportedEncodingException,
			ParseException {
		if (logger.isLoggable(Level.FINE)) {					
			logger.fine("Start processing : convertCriterionToFilter(String criterion, String classURI)");
		}
		FilterNodeDto fNode = null;

		// A null criterion returns null without parsing. The text is handed to the parser as UTF-8
		// bytes.
		if (criterion != null) {
			InputStream is = new ByteArrayInputStream(criterion
					.getBytes("UTF-8"));
			FilterParser parser = new FilterParser(is);
			FilterNode filter = parser.parseFilter();
			fNode = getPropValueFilterNode(filter, classURI);
		}	
		
		if (logger.isLoggable(Level.FINE)) {					
			logger.fine("End processing : convertCriterionToFilter(String criterion, String classURI)");
		}
		
		return fNode;
	}

	/**
	 * This method converts from a parseable criterion object to a Filter Node Dto
	 * @param filter - Filter Node
	 * @param classURI - Class URI
	 * @return FilterNodeDto
	 */
	public static FilterNodeDto getPropValueFilterNode(FilterNode filter,
			String classURI) {

		FilterNodeDto filterDto = null;
		if (filter != null) {
			filterDto = new FilterNodeDto();
			filterDto.setClassName(classURI);
			filterDto.setFilterType(filter.getFilterType());
			filterDto.setOperator(getOperationCode(filter.getM_operator()));

			// Every node gets data type 3, unless it is a leaf on the URI property, which gets 2.
			filterDto.setDataType(3);

			// Type 1 is a leaf comparison, and its property name must not be null. Any other type
			// is treated as a branch whose first two children are converted.
			if (filter.getFilterType() == 1) {
				// the URI property is compared as a URI value
				if (filter.getM_propertyName().equals(URI_OF_URI_PROPERTY))
					filterDto.setDataType(2);
				filterDto.setPropertyName(filter.getM_propertyName());
				filterDto.setPropertyValue(filter.getM_propertyValue());
			} else {

				FilterNodeDto[] fNodesDto = new FilterNodeDto[2];
				FilterNode[] fNodes = filter.getFNodes();
				filterDto.setFNodes(fNodesDto);
				fNodesDto[0] = getPropValueFilterNode(fNodes[0], classURI);
				fNodesDto[1] = getPropValueFilterNode(fNodes[1], classURI);
			}
		}

		return filterDto;
	}

	/**
	 * This method from string operation to int operation
	 * @param operation
	 * @return Integer representing operation
	 */
	public static int getOperationCode(String operation) {
		// operation must not be null. An unknown name returns -1 rather than throwing. Codes 1 and
		// 2 are the and/or operators used when joining nodes.
		if (operation.equalsIgnoreCase("eq"))
			return 3;
		else if (operation.equalsIgnoreCase("and"))
			return 1;
		else if (operation.equalsIgnoreCase("or"))
			return 2;
		else if (operation.equalsIgnoreCase("like"))
			return 9;
		else if (operation.equalsIgnoreCase("le"))  
			return 4;
		else if (operation.equalsIgnoreCase("ge"))
			return 5;
		else if (operation.equalsIgnoreCase("lt"))
			return 6;
		else if (operation.equalsIgnoreCase("gt"))
			return 7;
		else if (operation.equalsIgnoreCase("ne"))
			return 8;
		else
			return -1; // Invalid operations

	}
	
	/**
	 * This helper routine collates any number of FilterNodeDto into a single
	 * FilterNodeDto, joining them pairwise with the AND operator. Null
	 * entries are skipped.
	 * 
	 * @param fNodes -
	 *            FilterNodeDto[]
	 * @return FilterNodeDto
	 */
	public static FilterNodeDto collateFilterNodeDtos(FilterNodeDto[] fNodes) {

		if (logger.isLoggable(Level.FINE)) {					
			logger.fine("Start processing : collateFilterNodeDtos(FilterNodeDto[] fNodes)");
		}
		
		FilterNodeDto fNodeDto = null;

		// Nulls are removed first, so joins never return null here. The result nests to the left:
		// [a, b, c] gives ((a AND b) AND c). A single node is returned as is, and all nulls give
		// null.
		if (fNodes != null && fNodes.length > 0) {
			fNodes = filterFilterNodes(fNodes);
			if (fNodes != null && fNodes.length > 0) {
				fNodeDto = fNodes[0];
				for (int i = 1; i < fNodes.length; i++)
					fNodeDto = joinFilterNodeDtoPairs(fNodeDto, fNodes[i],
							1);
			}
		}

		if (logger.isLoggable(Level.FINE)) {					
			logger.fine("End processing : collateFilterNodeDtos(FilterNodeDto[] fNodes)");
		}
		
		return fNodeDto;
	}

	/**
	 * This helper method will join a pair of FilterNodeDto using the and/or
	 * operators
	 * 
	 * @param leftFNode -
	 *            left FilterNodeDto
	 * @param rightFNode -
	 *            right FilterNodeDto
	 * @param operation -
	 *            int operation
	 *  
	 * @return FilterNodeDto 
	 */
	public static FilterNodeDto joinFilterNodeDtoPairs(FilterNodeDto leftFNode,
			FilterNodeDto rightFNode, int operation) {

		FilterNodeDto fNode = null;
		if (logger.isLoggable(Level.FINE)) {					
			logger.fine("Start processing : joinFilterNodeDtoPairs(FilterNodeDto leftFNode, FilterNodeDto rightFNode, int operation)");
		}
		
		// Returns null if either side is null.
		if (leftFNode != null && rightFNode != null) {
			fNode = new FilterNodeDto();
			// Type 0 marks a branch, as opposed to the leaf type 1 in getPropValueFilterNode.
			fNode.setFilterType(0);
			fNode.setOperator(operation);

			fNode.setFNodes(new FilterNodeDto[2]);
			fNode.getFNodes()[0] = leftFNode;
			fNode.getFNodes()[1] = rightFNode;
		}

		if (logger.isLoggable(Level.FINE)) {					
			logger.fine("End processing : joinFilterNodeDtoPairs(FilterNodeDto leftFNode, FilterNodeDto rightFNode, int operation)");
		}
		
		return fNode;
	}
	
	/**
	 * This utility routine filters out those FilterNodeDto which are null Eg:
	 * FilterNodeDto[0] = null; FilterNodeDto[1] != null
	 * FilterNodeDto[2] != null; FilterNodeDto[3] = null
	 * 
	 * Response will be FilterNodeDto[0] != null; FilterNodeDto[1] != null
	 * 
	 * @param fNodes -
	 *            FilterNodeDto
	 * @return FilterNodeDto [] FilterNodeDto array containing only non-null
	 *         FilterNodeDto
	 */
	public static FilterNodeDto[] filterFilterNodes(FilterNodeDto[] fNodes) {
		if (logger.isLoggable(Level.FINE)) {					
			logger.fine("Start processing : filterFilterNodes(FilterNodeDto[] fNodes)");
		}

		FilterNodeDto[] resp = (FilterNodeDto[]) null;
		ArrayList listFilterNode= new ArrayList(); 
		
		// fNodes must not be null. Order is kept, and all-null input gives an empty array.
		for (int i=0; i< fNodes.length; i++) {
			if(fNodes[i] != null) {
				listFilterNode.add(fNodes[i]);
			}
			
		}
		
		resp= new FilterNodeDto[listFilterNode.size()];
		
		for (int i=0; i< listFilterNode.size(); i++) {
			resp[i] = (FilterNodeDto) listFilterNode.get(i);
		}
		
		if (logger.isLoggable(Level.FINE)) {					
			logger.fine("End processing : filterFilterNodes(FilterNodeDto[] fNodes)");
		}
		return resp;
	}


}
