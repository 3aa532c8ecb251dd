/*
 * String constants for storing KPI objects in an RSM store. They cover namespace URIs and aliases,
 * RDF ID prefixes, type names, association names, property names, and property lists for each
 * type. Names beginning "kpi:" belong to the KPI ontology and those beginning "cim:" to the RSM
 * side, while "xml:", "rdf:" and "daf:" name generic fields. In this document, the create
 * transaction uses the instance namespace, delimiter and alias to shorten URIs, and the filter
 * mapper uses the owner association.
 */
package com.ibm.frameworks.industrial.kpi.service.rsm;

public class KpiRsmConstants {

	public static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	/* Namespaces*/
	public static final String INSTANCES_NAMESPACE = "http://vendor.example/iss/iic/kpi/model-instances";
	/**
	 * A full URI is a namespace, then NAMESPACE_DELIMITER, then the local ID; the instance
	 * namespace sits one path segment below this ontology namespace.
	 */
	public static final String ONTOLOGY_NAMESPACE = "http://vendor.example/iss/iic/kpi";
	public static final String NAMESPACE_DELIMITER = "#";
	/**
	 * Each alias is a short form of a namespace plus delimiter. RsmInstanceCreateTransaction
	 * rewrites INSTANCES_NAMESPACE followed by "#" to INSTANCES_ALIAS, so INSTANCES_NAMESPACE +
	 * "#abc" becomes "kpi-model-instances:abc".
	 */
	public static final String ONTOLOGY_ALIAS = "kpi:";
	public static final String INSTANCES_ALIAS = "kpi-model-instances:";
	
	/* Prefixes for RDF IDs */
	public static final String RDF_ID_TEMPLATE_PREFIX="TEMPLATE.";
	/**
	 * Every prefix ends in a dot that separates the object kind from the rest of an RDF ID.
	 */
	public static final String RDF_ID_INSTANCE_PREFIX="INSTANCE.";
	public static final String RDF_ID_ALGORITHM_PREFIX="ALGORITHM.";
	public static final String RDF_ID_CONSTANT_PREFIX="CONSTANT.";
	public static final String RDF_ID_INPUT_PREFIX="INPUT.";
	public static final String RDF_ID_MEASUREMENT_VALUE_PREFIX="MV.";
	public static final String RDF_ID_MEASUREMENT_PREFIX="M.";
	
	/* RSM & KPI object types */
	
	public static final String KPI_DESC_OBJECT = "kpi:DescriptiveObject";
	/**
	 * KPI type names are in alias form. The KpiInstance* types are the per-instance counterparts
	 * of the template's KpiAlgorithm and KpiInput.
	 */
	public static final String KPI_TEMPLATE = "kpi:KpiTemplate";
	public static final String KPI_INSTANCE = "kpi:KpiInstance";
	public static final String KPI_ALGORITHM = "kpi:KpiAlgorithm";
	public static final String KPI_CONSTANT = "kpi:KpiConstant";
	public static final String KPI_INPUT = "kpi:KpiInput";
	public static final String KPI_INSTANCEINPUT = "kpi:KpiInstanceInput";
	public static final String KPI_INSTANCEALGORITHM = "kpi:KpiInstanceAlgorithm";
	
	/**
	 * RSM type names use the "cim:" alias and put RSM_ in front of the local class name.
	 */
	public static final String RSM_ID_OBJECT = "cim:RSM_IdentifiedObject";
	public static final String RSM_MEASUREMENT = "cim:RSM_Measurement";
	public static final String RSM_MEASUREMENT_VALUE = "cim:RSM_MeasurementValue";
	public static final String RSM_PHYSICAL_ENTITY = "cim:RSM_PhysicalEntity";

	/* Associations & directions */
	
	public static final String ASSOC_TEMPLATE_ALGORITHM = "kpi:KpiTemplate.hasA_KpiAlgorithm";
	/**
	 * Association names read Class.verb_Target, with the source class first.
	 */
	public static final String ASSOC_TEMPLATE_INPUT = "kpi:KpiTemplate.contains_KpiInput";
	public static final String ASSOC_TEMPLATE_CONSTANT = "kpi:KpiTemplate.contains_KpiConstant";
	public static final String ASSOC_INSTANCE_ALGORITHM = "kpi:KpiInstance.hasA_KpiInstanceAlgorithm";
	public static final String ASSOC_INSTANCE_INPUT = "kpi:KpiInstance.contains_KpiInstanceInput";
	public static final String ASSOC_INSTANCE_CONSTANT = "kpi:KpiInstance.contains_KpiConstant";
	public static final String ASSOC_INSTANCE_TEMPLATE = "kpi:KpiInstance.createdFrom_KpiTemplate";
	/**
	 * Several associations come in pairs, one for each direction. This one runs from an instance
	 * to the object it monitors, and the next runs back; KpiRsmFilterMapper uses the reverse,
	 * cim-side name for owner-URI filters.
	 */
	public static final String ASSOC_INSTANCE_OWNER = "kpi:KpiInstance.monitors_IdentifiedObject";
	public static final String RSM_ASSOC_OWNER_INSTANCE = "cim:RSM_IdentifiedObject.isMonitoredBy_KpiInstance";
	/**
	 * The measurement links pair in the same way: instance algorithm to measurement here and back
	 * on the next line, then measurement to value and value back to measurement.
	 */
	public static final String ASSOC_INSTANCE_ALGORITHM_MEASUREMENT = "kpi:KpiInstanceAlgorithm.hasA_Measurement";
	public static final String RSM_ASSOC_MEASUREMENT_INSTANCE_ALGORITHM = "cim:RSM_Measurement.IsA_KpiInstanceAlgorithm";
	public static final String ASSOC_INSTANCE_INPUT_MEASUREMENT = "kpi:KpiInstanceInput.hasA_Measurement";
	public static final String RSM_ASSOC_MEASUREMENT_MEASUREMENTVALUE = "cim:RSM_Measurement.HasA_MeasurementValue";
	public static final String RSM_ASSOC_MEASUREMENT_PHYSICAL_ENTITY = "cim:RSM_Measurement.associatedTo_physicalEntity";
	public static final String RSM_ASSOC_MEASUREMENTVALUE_MEASUREMENT = "cim:RSM_MeasurementValue.IsA_Measurement";
	

	/* Properties */
	
	public static final String FLD_XML_BASE = "xml:base";
	/**
	 * The generic XML and RDF fields close most of the per-type property lists below.
	 */
	public static final String FLD_RDF_ID = "rdf:ID";
	public static final String FLD_RDF_TYPE = "rdf:type";
	public static final String FLD_DAF_URI = "daf:URI";
	
	public static final String FLD_DESCRIPTIVE_OBJECT_NAME = "kpi:DescriptiveObject.Name";
	public static final String FLD_DESCRIPTIVE_OBJECT_DESC = "kpi:DescriptiveObject.Description";
	
	/**
	 * Each RSM property name is qualified by the class that declares it, so a measurement draws
	 * fields from RSM_IdentifiedObject, RSM_UnnamedObject and RSM_Measurement.
	 */
	public static final String RSM_FLD_UNNAMED_OBJECT_ALIAS = "cim:RSM_UnnamedObject.alias";
	public static final String RSM_FLD_UNNAMED_OBJECT_MRID = "cim:RSM_UnnamedObject.mrid";
	public static final String RSM_FLD_MEASUREMENT_UOM =	"cim:RSM_Measurement.UOM";
	public static final String RSM_FLD_UNNAMED_OBJECT_DESC =	"cim:RSM_UnnamedObject.description";
	
	public static final String RSM_FLD_IDENTIFIED_OBJECT_NAME =	"cim:RSM_IdentifiedObject.name";	

	public static final String FLD_TEMPLATE_LINKTYPE = "kpi:KpiTemplate.LinkType";
	public static final String FLD_TEMPLATE_DEPRECATED = "kpi:KpiTemplate.Deprecated";
	/**
	 * Holds the same string as FLD_TEMPLATE_LINKTYPE; TEMPLATE_PROPERTIES refers to this name.
	 */
	public static final String FLD_TEMPLATE_LINK_TYPE = "kpi:KpiTemplate.LinkType";
	public static final String FLD_INSTANCE_LINK_TYPE = "kpi:KpiInstance.LinkType";
	public static final String FLD_INSTANCE_OWNER = "cim:RSM_KpiInstance.Owner";
	public static final String FLD_ALGORITHM_FORMULA = "kpi:KpiAlgorithm.Algorithm";
	public static final String FLD_ALGORITHM_OUTPUTUOM = "kpi:KpiAlgorithm.OutputUOM";
	public static final String FLD_INPUT_OPNAME = "kpi:KpiInput.OperandName";
	public static final String FLD_INPUT_UOM = "kpi:KpiInput.ExpectedUOMs";
	public static final String FLD_INPUT_AGG_ID = "kpi:KpiInput.AggregationIds";
	public static final String FLD_INPUT_AGG_PERIOD = "kpi:KpiInput.AggregationPeriod";
	public static final String FLD_CONSTANT_OPNAME = "kpi:KpiConstant.OperandName";
	public static final String FLD_CONSTANT_UOM = "kpi:KpiConstant.UOM";
	public static final String FLD_CONSTANT_VALUE = "kpi:KpiConstant.Value";
		
	
	/* Fields in each class */
	
	public static final String[] TEMPLATE_PROPERTIES = new String[] {
		FLD_DESCRIPTIVE_OBJECT_NAME,
		FLD_DESCRIPTIVE_OBJECT_DESC,
		FLD_TEMPLATE_DEPRECATED,
		FLD_TEMPLATE_LINK_TYPE,
		FLD_XML_BASE,
		FLD_RDF_ID
	};

	
	/**
	 * Like TEMPLATE_PROPERTIES, except that it uses the instance link type and has no deprecated
	 * flag.
	 */
	public static final String[] INSTANCE_PROPERTIES = new String[] {
		FLD_DESCRIPTIVE_OBJECT_NAME,
		FLD_DESCRIPTIVE_OBJECT_DESC,
		FLD_INSTANCE_LINK_TYPE,
		FLD_XML_BASE,
		FLD_RDF_ID
	};

	public static final String[] ALGORITHM_PROPERTIES = new String[] {
		FLD_ALGORITHM_FORMULA,
		FLD_ALGORITHM_OUTPUTUOM,
		FLD_XML_BASE,
		FLD_RDF_ID
	};
	
	public static final String[] INPUT_PROPERTIES = new String[] {
		FLD_INPUT_OPNAME,
		FLD_INPUT_UOM,
		FLD_INPUT_AGG_ID,
		FLD_INPUT_AGG_PERIOD,
		FLD_XML_BASE,
		FLD_RDF_ID
	};

	public static final String[] CONSTANT_PROPERTIES = new String[] {
		FLD_CONSTANT_OPNAME,
		FLD_CONSTANT_UOM,
		FLD_CONSTANT_VALUE,
		FLD_XML_BASE,
		FLD_RDF_ID
	};
	
	/**
	 * The instance algorithm and instance input lists reuse the template-level KpiAlgorithm and
	 * KpiInput field names. Unlike ALGORITHM_PROPERTIES and INPUT_PROPERTIES, they leave out
	 * xml:base and rdf:ID.
	 */
	public static final String[] INSTANCEALGORITHM_PROPERTIES = new String[] {
		FLD_ALGORITHM_FORMULA,
		FLD_ALGORITHM_OUTPUTUOM,
	};
	
	public static final String[] INSTANCEINPUT_PROPERTIES = new String[] {
		FLD_INPUT_OPNAME,
		FLD_INPUT_UOM,
		FLD_INPUT_AGG_ID,
		FLD_INPUT_AGG_PERIOD,
	};
	
	public static final String[] RSM_MEASUREMENT_PROPERTIES = new String[] { 
		RSM_FLD_IDENTIFIED_OBJECT_NAME,
		RSM_FLD_MEASUREMENT_UOM,
		RSM_FLD_UNNAMED_OBJECT_ALIAS,
		RSM_FLD_UNNAMED_OBJECT_DESC,
		RSM_FLD_UNNAMED_OBJECT_MRID,		
		FLD_XML_BASE,
		FLD_RDF_ID
	};
	
	/**
	 * Measurement values list the same RSM fields as measurements, minus the unit of measure and
	 * in a different order.
	 */
	public static final String[] RSM_MEASUREMENT_VALUE_PROPERTIES = new String[] { 
		RSM_FLD_IDENTIFIED_OBJECT_NAME,
		RSM_FLD_UNNAMED_OBJECT_DESC,
		RSM_FLD_UNNAMED_OBJECT_ALIAS,
		RSM_FLD_UNNAMED_OBJECT_MRID,		
		FLD_XML_BASE,
		FLD_RDF_ID
	};
	
	/**
	 * An owner object is read only for its name and description.
	 */
	public static final String[] RSM_OWNER_PROPERTIES = new String[] {
		RSM_FLD_IDENTIFIED_OBJECT_NAME, 
		RSM_FLD_UNNAMED_OBJECT_DESC
	};
		
	/* Associations to delete in case KpiTemplate or KpiInstance is deleted. */
	public static final String[] ORPHANED_ASSOCIATIONS_TO_DELETE = new String [] {
		ASSOC_TEMPLATE_ALGORITHM,
		ASSOC_TEMPLATE_INPUT,
		ASSOC_TEMPLATE_CONSTANT,
		ASSOC_INSTANCE_ALGORITHM,
		ASSOC_INSTANCE_INPUT,
		ASSOC_INSTANCE_CONSTANT,		
		ASSOC_INSTANCE_ALGORITHM_MEASUREMENT
	};
}
