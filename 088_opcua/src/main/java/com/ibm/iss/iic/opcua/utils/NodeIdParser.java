/*
 * Encodes and decodes the string node ids used in namespace 1, whose value has the form
 * instanceURI|propertyURI|trimpathNodeId with the URIs shortened to aliases from the UAProperties
 * maps. The static createModelNodeId overloads build such ids, and the constructors take them
 * apart through init. init classifies the node as a system node (namespace 0 or the last index of
 * Constants.NAMESPACES), a model node (namespace 1) or the model root, and sets the node class
 * from the property segment. When model access is supplied, any instance it cannot find is recast
 * as a measurement value variable. Parsers compare and hash by node id alone.
 */
package com.ibm.iss.iic.opcua.utils;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.modelserver.IUAModelAccess;
import com.ibm.iss.iic.opcua.modelserver.UAModelAccessException;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.ExpandedNodeId;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.IdType;
import org.seltevex.ua.core.NodeClass;
import org.seltevex.ua.core.StatusCodes;

public class NodeIdParser {

	private NodeId nodeId;
	private NodeClass nodeClass;
	private String instanceURI;
	private String propertyURI;
	private int trimpathNodeId = 0;
	private boolean isMeasurmentValue = false;
	private boolean isSystemNode = false;
	private boolean isIICModelNode = false;
	private boolean isIICModelRootNode = false;

	private String federationURI;
	private String federationServerId;
	private String federationLogicalId;
	private String federationEquipmentName;
	private String federationMeasurementValue;

	private String ENTER = "\r\n";
	private static final String CLASS_NAME = NodeIdParser.class.getName();
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	public static final String COPYRIGHT = 
		"\n\n" +
		"Licensed Materials - Property of Examplesoft\n\n" +
		"Examplesoft Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright Examplesoft Ltd. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Examplesoft Ltd.\n\n";

	/**
	 * Builds an object id with an empty property and trimpath 0; an instance aliased to "a" gives
	 * "a||0", which init splits into ["a", "", "0"] and classifies as an Object.
	 */
	public static NodeId createModelNodeId(String instanceURI) {
		instanceURI = DataUtil.replaceUriToAlias(instanceURI, UAProperties.getNsAliasMap());
		String value = instanceURI + "|" + "|" + "0";
		return NodeId.get(IdType.String, 1, value);
	}

	/**
	 * Same object form with an explicit trimpath; 5 gives "a||5".
	 */
	public static NodeId createModelNodeId(String instanceURI, int trimpathNodeId) {
		instanceURI = DataUtil.replaceUriToAlias(instanceURI, UAProperties.getNsAliasMap());
		String value = instanceURI + "|" + "|"  + trimpathNodeId;
		return NodeId.get(IdType.String, 1, value);
	}

	/**
	 * Two segments only, such as "a|p", so a parser of this id keeps trimpathNodeId at 0 and, with
	 * a non-empty property, becomes a Variable.
	 */
	public static NodeId createModelNodeId(String instanceURI, String propertyURI) {
		instanceURI = DataUtil.replaceUriToAlias(instanceURI, UAProperties.getNsAliasMap());
		propertyURI = DataUtil.replaceUriToAlias(propertyURI, UAProperties.getPropertyAliasMap());
		String value = instanceURI + "|" + propertyURI;
		return NodeId.get(IdType.String, 1, value);
	}

	/**
	 * Instance and property are aliased through separate maps before the three segments are
	 * joined.
	 */
	public static NodeId createModelNodeId(String instanceURI, String propertyURI, int trimpathNodeId) {
		instanceURI = DataUtil.replaceUriToAlias(instanceURI, UAProperties.getNsAliasMap());
		propertyURI = DataUtil.replaceUriToAlias(propertyURI, UAProperties.getPropertyAliasMap());
		String value = instanceURI + "|" + propertyURI + "|" + trimpathNodeId;
		return NodeId.get(IdType.String, 1, value);
	}

	/**
	 * Only the id type, namespace index and value are carried into the plain NodeId that init
	 * parses.
	 */
	public NodeIdParser(ExpandedNodeId exnodeId, IUAModelAccess mvmAccess) throws ServiceResultException {
		if (exnodeId == null) {
			throw new ServiceResultException(StatusCodes.Bad_NodeIdUnknown, String.valueOf(exnodeId));
		}
		NodeId id = NodeId.get(exnodeId.getIdType(), exnodeId.getNamespaceIndex(), exnodeId.getValue());
		init(id, mvmAccess);
	}

	public NodeIdParser(NodeId id, IUAModelAccess mvmAccess) throws ServiceResultException {
		init(id, mvmAccess);
	}

	/**
	 * Equality rests on nodeId only, so two parsers of the same id are equal whatever their model
	 * lookup produced.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NodeIdParser other = (NodeIdParser) obj;
		if (nodeId == null) {
			if (other.nodeId != null)
				return false;
		} else if (!nodeId.equals(other.nodeId))
			return false;
		return true;
	}

	public String getFederationEquipmentName() {
		return federationEquipmentName;
	}

	public String getFederationLogicalId() {
		return federationLogicalId;
	}


	public String getFederationMeasurementValue() {
		return federationMeasurementValue;
	}

	public String getFederationServerId() {
		return federationServerId;
	}

	public String getFederationURI() {
		return federationURI;
	}

	public String getInstanceURI() {
		return instanceURI;
	}

	public NodeClass getNodeClass() {
		return nodeClass;
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public String getPropertyURI() {
		return propertyURI;
	}


	public int getTrimpathNodeId() {
		return trimpathNodeId;
	}

	/**
	 * Hashes nodeId alone to stay consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((nodeId == null) ? 0 : nodeId.hashCode());
		return result;
	}

	/**
	 * Fills every derived field from the node id; the split and the model lookup run in this order
	 * because the lookup uses the instanceURI found by the split.
	 */
	private void init(NodeId nodeId, IUAModelAccess mvmAccess) throws ServiceResultException {

		String METHOD_NAME = "init";

		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, METHOD_NAME);

		if (nodeId == null) {
			throw new ServiceResultException(StatusCodes.Bad_NodeIdUnknown, String.valueOf(nodeId));
		}
		this.nodeId = nodeId;

		// Namespace 0 and the last index of Constants.NAMESPACES both mark a system node.
		if (this.nodeId.getNamespaceIndex() == 0 || this.nodeId.getNamespaceIndex() == (Constants.NAMESPACES.length -1)) {
			isSystemNode = true;
		}
		if (this.nodeId.getNamespaceIndex() == 1) {
			isIICModelNode = true;
		}

		if (isIICModelNode) {

			if (Constants.NodeId_IBMModelServer.equals(this.nodeId)) {
				isIICModelRootNode = true;
			}

			// Model node ids have the form instanceURI|propertyURI|trimpathNodeId
			String[] array = nodeId.getValue().toString().split("\\|");
			if (logger.isLoggable(Level.FINER)) logger.finer(METHOD_NAME + "array.length=" + array.length);

			// String.split drops trailing empty strings, so "a|" yields ["a"] alone, leaving
			// propertyURI null and trimpathNodeId 0.
			for (int i = 0; i < array.length; i++){
				if (logger.isLoggable(Level.FINER)) logger.finer(METHOD_NAME + "array["+ i + "]=" + array[i]);

				switch(i) {
				case 0:
					// Each alias is turned back into its full URI with the same map the create
					// methods used to shorten it.
					instanceURI = DataUtil.replaceAliasToUri(array[i], UAProperties.getNsAliasMap());
					break;
				case 1:
					propertyURI = DataUtil.replaceAliasToUri(array[i], UAProperties.getPropertyAliasMap());
					break;
				case 2:
					// A non-numeric third segment is reported as Bad_NodeIdInvalid. Without a
					// third segment the value stays 0, and segments past the third are ignored.
					try {
						this.trimpathNodeId = Integer.parseInt(array[i]);
					} catch (NumberFormatException e) {
						throw new ServiceResultException(StatusCodes.Bad_NodeIdInvalid, String.valueOf(nodeId));
					}
					break;
				}
			}

			// "a||0" has an empty property segment and so becomes an Object, while "a|p" becomes a
			// Variable.
			if (propertyURI != null && propertyURI.length() > 0) {
				nodeClass = NodeClass.Variable;
			} else {
				nodeClass = NodeClass.Object;
			}

			if (logger.isLoggable(Level.FINER)) logger.finer(METHOD_NAME + "this.nodeClass = " + nodeClass);

			// The configured measurement property is the receiver of equals, so a null propertyURI
			// gives false here.
			if (UAProperties.getModelMeasurementValuePropety().equals(propertyURI)) {
				isMeasurmentValue = true;
			}
		}

		// Unknown instances are treated as measurement value variables named by the raw node id
		if (!isSystemNode && !isIICModelRootNode && mvmAccess != null) {
			// Stays null unless the instance is unknown to the model.
			String newId = null;		
			try {
				// For a node outside namespaces 0, 1 and the last one, instanceURI was never set
				// and is passed as null.
				if (mvmAccess.getCurrentObject(instanceURI, 0) == null) {
					newId = this.nodeId.getValue().toString();
				}

			} catch (UAModelAccessException e) {
				// A failed lookup is logged with its message and reported to the caller as
				// Bad_InternalError.
				e.printStackTrace();
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0143E", new Object[] {e.getMessage()});
				throw new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0143E");
			}

			// Overrides everything parsed so far; the raw value, including any "|" segments,
			// becomes the instance URI, while trimpathNodeId keeps whatever the split produced.
			if (newId != null) {
				isIICModelRootNode = false;
				isSystemNode = false;
				isIICModelNode = true;
				isMeasurmentValue = true;
				instanceURI = newId;
				propertyURI = UAProperties.getModelMeasurementValuePropety();
				nodeClass = NodeClass.Variable;

				if (logger.isLoggable(Level.FINER)) logger.finer(METHOD_NAME + "this.toString()=" + this.toString());

				if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, METHOD_NAME);

			}

		}

		if (logger.isLoggable(Level.FINER)) logger.finer(METHOD_NAME + "this.toString()=" + this.toString());

		if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, METHOD_NAME);



	}

	public boolean isIICModelNode() {
		return isIICModelNode;
	}

	public boolean isIICModelRootNode() {
		return isIICModelRootNode;
	}

	public boolean isMeasurmentValue() {
		return isMeasurmentValue;
	}

	public boolean isSystemNode() {
		return isSystemNode;
	}

	/**
	 * Multi-line dump with CRLF separators, written to the FINER log by init.
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(NodeIdParser.class.getName());
		sb.append(ENTER);

		sb.append("nodeId=");
		sb.append(nodeId);
		sb.append(ENTER);

		sb.append("nodeClass=");
		sb.append(nodeClass);
		sb.append(ENTER);

		sb.append("instanceURI=");
		sb.append(instanceURI);
		sb.append(ENTER);

		sb.append("propertyURI=");
		sb.append(propertyURI);
		sb.append(ENTER);

		sb.append("trimpathNodeId=");
		sb.append(trimpathNodeId);
		sb.append(ENTER);

		sb.append("isMeasurmentValue=");
		sb.append(isMeasurmentValue);
		sb.append(ENTER);

		sb.append("isSystemNode=");
		sb.append(isSystemNode);
		sb.append(ENTER);

		sb.append("isIICModelNode=");
		sb.append(isIICModelNode);
		sb.append(ENTER);

		sb.append("isIICModelRootNode=");
		sb.append(isIICModelRootNode);
		sb.append(ENTER);

		return sb.toString();
	}
}
