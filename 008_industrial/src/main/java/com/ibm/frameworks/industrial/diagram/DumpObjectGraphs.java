/*
 * Reads each stored dashboard's binary diagram into a JViews dashboard diagram, walks its nodes
 * and links, and merges what it finds into one RDFObjectGraph of instances, work equipment,
 * measurements and connections. A node with any measurement property becomes a measurement. Any
 * other node becomes an instance, or becomes work equipment when its iifSubscriptions XML passes
 * checkWorkEquipmentXml, decodes, and is changed or carries a generated rsmid. Links tagged
 * Monitor are used only to copy an equipment rsmid onto a measurement, while other links have
 * their end rsmids filled in. Deleted connections kept in the diagram's serializable properties
 * are added as well. The dashboards, facade and correlation id must be set before
 * handleDumpDiagrams, which sends the graph's RDF XML to the studio and, unless studioOnlyDisplay
 * is set, to model management.
 */
package com.ibm.frameworks.industrial.diagram;

import com.ibm.frameworks.industrial.aop.IICJViewDiagramThrowLogger;
import com.ibm.frameworks.industrial.rdf.RDFConnection;
import com.ibm.frameworks.industrial.rdf.RDFObjectGraph;
import com.ibm.frameworks.industrial.rdf.RDFWorkEquipment;
import com.ibm.frameworks.industrial.rdf.RdfInstance;
import com.ibm.frameworks.industrial.rdf.RdfMeasurement;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import ilog.views.dashboard.IlvDashboardContext;
import ilog.views.dashboard.IlvDashboardDiagram;
import ilog.views.dashboard.IlvDashboardEditor;
import ilog.views.diagrammer.project.IlvDiagrammerProject;
import ilog.views.sdm.model.IlvDefaultSDMLink;
import ilog.views.sdm.model.IlvDefaultSDMNode;
import ilog.views.util.IlvProductUtil;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class DumpObjectGraphs 
{
	/**
	 * Key in the diagram's IIF property map whose ArrayList holds the deleted connections, one
	 * string per connection.
	 */
	public final static String DELETED_CONNECTION_KEY = "deletedConnections";
	/**
	 * Prefix that getRsmid puts on generated ids; decoded work equipment whose rsmid starts with
	 * it is kept even when it is not flagged as changed.
	 */
	public final static String generatedUUIDPrefix = "genrdfid:";
	/**
	 * Each entry's text data holds a binary diagram; its description and uid are only written to
	 * the log.
	 */
	private ArrayList<TextBinaryDataDto> dashboards;
	private IICDocumentHandlerFacade diagramFacade = null;
	/**
	 * Passed with both result sends so the receiver can match the result to its request.
	 */
	private String correlID;
	/**
	 * When true, the graph goes only to the studio and not to model management.
	 */
	private boolean studioOnlyDisplay = false;
	
    // Use the class name for the logger.
    private Logger logger = Logger.getLogger(DumpObjectGraphs.class.getName());

    /**
     * @return the dashboards
     */
    public ArrayList<TextBinaryDataDto> getDashboards() 
    {
        return dashboards;
    }

    /**
     * @param dashboards the dashboards to set
     */
    public void setDashboards(ArrayList<TextBinaryDataDto> dashboards) 
    {
        this.dashboards = dashboards;
    }

    
	/**
	 * Processes every dashboard in order and then sends one merged graph. An exception in one
	 * dashboard is logged and the loop moves on to the next, and anything that dashboard had
	 * already put into the graph stays there. The result is sent even when every dashboard failed,
	 * and in that case it is an empty graph.
	 */
	public void handleDumpDiagrams() 
	{
		// One graph is shared by all dashboards, so the duplicate checks for measurements and work
		// equipment also compare against entries added by earlier dashboards.
		RDFObjectGraph objectGraph = new RDFObjectGraph();
		HashMap loomSubscriptionMap = null;

		if (logger.isLoggable(Level.FINER))
		{
			logger.finer("DumpObjectGraphs: Start");
		}
		for(int i=0 ; i< getDashboards().size() ; i++)
		{
			
			try
			{
				// each dashboard has its own serializable properties map
				loomSubscriptionMap = null;
				if (logger.isLoggable(Level.FINER))
				{
					logger.finer("DumpObjectGraphs Diagram #: "+i+" Named: "+ getDashboards().get(i).getDescription() + " ID: " + getDashboards().get(i).getUid());
				}
				
			   	// Done on every pass, before any JViews editor, project or context is created.
			   	IlvProductUtil.DeploymentLicenseRequired("JViews-Diagrammer"); 
				IlvDashboardEditor dashEditor = new IlvDashboardEditor();
	    		IlvDiagrammerProject diagramerProject = new IlvDiagrammerProject();
	    		IlvDashboardContext diagramContext = new IlvDashboardContext();

				// Palettes are loaded into the context before the diagram is built on it and its
				// binary data is read.
				diagramContext.loadPalette("com/ibm/frameworks/industrial/studio/palettes/connections/");
				diagramContext.loadPalette("com/ibm/frameworks/industrial/studio/palettes/equipment/");
				diagramContext.loadPalette("com/ibm/frameworks/industrial/studio/palettes/base/");
	    		
	    		IlvDashboardDiagram diagram = new IlvDashboardDiagram(diagramContext);

	    		dashEditor.setCurrentDashboardDiagram(diagram); 
	            diagram.setModified(true);	    		
				diagramerProject.setDataSource(diagram.getDataSource()); 

				diagramerProject.setStyleSheet (diagram.getStyleSheet());
	            diagram.putClientProperty("_IlvDiagrammer_StyleSheetModified",null);			
				
				// getTextData supplies the bytes that readBinary parses; a read error goes to the
				// per-dashboard catch.
				ByteArrayInputStream inputStream = new ByteArrayInputStream(getDashboards().get(i).getTextData());

				diagram.readBinary(inputStream);
				
				// Fresh lists for each dashboard. deletedConnections is filled only from the
				// serializable properties further down, and measurementConnections never reaches
				// the graph.
				ArrayList<RdfInstance> listInstances = new ArrayList<RdfInstance>();
				ArrayList<RDFConnection> listConnections = new ArrayList<RDFConnection>();
				ArrayList<RDFConnection> deletedConnections = new ArrayList<RDFConnection>();
				ArrayList<RdfMeasurement> listMeasurements = new ArrayList<RdfMeasurement>();
				ArrayList<RDFWorkEquipment> listWorkEquipment = new ArrayList<RDFWorkEquipment>();
				ArrayList<RDFConnection> measurementConnections = new ArrayList<RDFConnection>();
	
				Iterator iter = diagram.getAllObjects();
				Object obj;
				while (iter.hasNext())
				{
					obj = iter.next();
		 
					// Links are kept out of this branch so they reach the link branch below;
					// objects that are neither are ignored.
					if (obj instanceof IlvDefaultSDMNode && !(obj instanceof IlvDefaultSDMLink))
					{
						IlvDefaultSDMNode node = (IlvDefaultSDMNode)obj;
						// Any one of five property names is enough to make a measurement node; see
						// isMeasurementNode.
						if (isMeasurementNode(node.getPropertyNames()))
						{
							RdfMeasurement measurement;
							measurement = new RdfMeasurement();
							listMeasurements.add(measurement);
							measurement.setNode_id(node.getID());
							// Names are matched case-insensitively, and each matched property's
							// value must be non-null because toString is called on it.
							for (int j=0 ; j< node.getPropertyNames().length ; j++)
							{
								String propertyName = node.getPropertyNames()[j];
								if (propertyName.equalsIgnoreCase("UOM"))
								{
									measurement.setUom(node.getProperty(propertyName).toString());
								}
								else if (propertyName.equalsIgnoreCase("Tagid"))
								{
									measurement.setTagID(node.getProperty(propertyName).toString());
								}
								else if (propertyName.equalsIgnoreCase("OPCDataType"))
								{
									measurement.setOpcDataType(node.getProperty(propertyName).toString());
								}
								else if (propertyName.equalsIgnoreCase("HiLimit"))
								{
									measurement.setHighLimit(node.getProperty(propertyName).toString());
								}
								else if (propertyName.equalsIgnoreCase("LowLimit"))
								{
									measurement.setLowLimit(node.getProperty(propertyName).toString());
								}
								else if (propertyName.equalsIgnoreCase("HiHiLimit"))
								{
									measurement.setHighhighLimit(node.getProperty(propertyName).toString());
								}
								else if (propertyName.equalsIgnoreCase("LowLowLimit"))
								{
									measurement.setLowlowLimit(node.getProperty(propertyName).toString());
								}
								else if (propertyName.equalsIgnoreCase("RSMIDS"))
								{
									// A blank RSMIDS value is replaced by a generated id; for
									// example "" becomes "genrdfid:" followed by a random UUID.
									propertyName = node.getProperty(propertyName).toString();
									propertyName = getRsmid(propertyName);
									measurement.setRsmID(propertyName);
								}
								else if (propertyName.equalsIgnoreCase("Name"))
								{
									measurement.setName(node.getProperty(propertyName).toString());
								}
								else if (propertyName.equalsIgnoreCase("uomCategory"))
								{
									measurement.setUomCategory(node.getProperty(propertyName).toString());
								}
							}
		
						}
						else
						{
							// Stays null unless the iifSubscriptions text is checked and decoded
							// without error; null makes the node fall back to the plain instance.
							RDFWorkEquipment rdfWE = null;
							RdfInstance inst = new RdfInstance();
							inst.setNode_id(node.getID());
							for (int j=0 ; j< node.getPropertyNames().length ; j++)
							{
								if (node.getPropertyNames()[j].equalsIgnoreCase("iifSubscriptions"))
								{
									obj = node.getProperty(node.getPropertyNames()[j]);
									// A null value, or text that is empty after trimming, skips
									// decoding.
									String subscriptionXml = obj != null ? obj.toString().trim() : null;
									
									if (isValidString(subscriptionXml))
									{
										try
										{
											// Deserialise the work equipment
											ByteArrayInputStream bais = new ByteArrayInputStream(subscriptionXml.getBytes());
											// The text is checked against the narrow XMLEncoder
											// shape before XMLDecoder sees it. A rejection throws
											// into the catch below, which leaves rdfWE null.
											checkWorkEquipmentXml(subscriptionXml.getBytes());
											XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(bais));

											obj = decoder.readObject();
											decoder.close();
											// If the decoded object is not an RDFWorkEquipment,
											// the ClassCastException is caught by the same
											// handler.
											rdfWE = (RDFWorkEquipment)obj;
											// The node id lets the link passes find this equipment
											// by node id, the same way they find instances.
											rdfWE.setNode_id(node.getID());
										}
										catch (Exception xdex)
										{
											if (logger.isLoggable(Level.FINER))
											{
												logger.finer("XMLDecoder error for iifSubscriptions: " + subscriptionXml + "\n error: " + xdex.toString());
											}
											rdfWE = null;
										}
									}
								}
								else if (node.getPropertyNames()[j].equalsIgnoreCase("label"))
								{
									inst.setLabel(node.getProperty(node.getPropertyNames()[j]).toString());
								}
								else if (node.getPropertyNames()[j].equalsIgnoreCase("rsmid"))
								{
									inst.setRsmID(node.getProperty(node.getPropertyNames()[j]).toString());
								}
								else if (node.getPropertyNames()[j].equalsIgnoreCase("connections"))
								{
									inst.setConnections(node.getProperty(node.getPropertyNames()[j]).toString());
								}
								else if (node.getPropertyNames()[j].equalsIgnoreCase("measurements"))
								{
									inst.setMeasurements(node.getProperty(node.getPropertyNames()[j]).toString());			
								}
							}
							// Decoded equipment replaces the instance only if it changed or its
							// rsmid was generated; otherwise the instance built from the node's
							// properties is used.
							if (rdfWE != null  && (rdfWE.isHasChanged() || rdfWE.getRsmid().startsWith(DumpObjectGraphs.generatedUUIDPrefix)))
							{
								listWorkEquipment.add(rdfWE);
							}
							else
							{
								listInstances.add(inst);
							}
						}	
					}
					else if (obj instanceof IlvDefaultSDMLink)
					{
						IlvDefaultSDMLink link = (IlvDefaultSDMLink)obj;
						RDFConnection connection;
						if (!link.getTag().equalsIgnoreCase("Monitor"))
						{
							connection = new RDFConnection();
							listConnections.add(connection);
						}
						else
						{
							connection = new RDFConnection();
							measurementConnections.add(connection);
						}
							
						// Both ends are read from the link, so a link without a from or to node
						// ends this dashboard in the catch.
						connection.setFromNodeID(link.getFrom().getID());
						connection.setToNodeID(link.getTo().getID());
						connection.setConnectionType(link.getTag());
						connection.setId(link.getID());
						if (!link.getTag().equalsIgnoreCase("Monitor"))
						{
							// Pin names and legacy URIs are read only for ordinary links, not for
							// Monitor links.
							for (int j=0 ; j< link.getPropertyNames().length ; j++)
							{
								if (link.getPropertyNames()[j].equalsIgnoreCase("FromCompositePin"))
								{
									connection.setFromConnectionPoint(link.getProperty(link.getPropertyNames()[j]).toString());
								}
								else if (link.getPropertyNames()[j].equalsIgnoreCase("ToCompositePin"))
								{
									connection.setToConnectionPoint(link.getProperty(link.getPropertyNames()[j]).toString());
								}
								else if (link.getPropertyNames()[j].equalsIgnoreCase("legacyFromConnURI"))
								{
									connection.setFromNodeURI(link.getProperty(link.getPropertyNames()[j]).toString());
								}
								else if (link.getPropertyNames()[j].equalsIgnoreCase("legacyToConnURI"))
								{
									connection.setToNodeURI(link.getProperty(link.getPropertyNames()[j]).toString());
								}
							}
						}
					}
				}
		
				// Runs only after the whole diagram has been walked, so a link finds its end nodes
				// whatever order getAllObjects returned them in.
				fixMeasurementLinkInfo(listInstances,listWorkEquipment,measurementConnections,listMeasurements);
				// Must also follow the walk, because it looks up both ends of every ordinary link
				// in the finished instance and equipment lists.
				satisfyRSMLinkInfo(listInstances,listWorkEquipment,listConnections);	
	
				for (int j = 0 ; j < listInstances.size() ; j++)
				{
					// Only instances and connections that pass their own validity checks reach the
					// graph.
					if (listInstances.get(j).isValidInstance())
					{
						objectGraph.getInstanceData().getList().add(listInstances.get(j));
					}
				}
				for (int j = 0 ; j < listConnections.size() ; j++)
				{
					if (listConnections.get(j).isValidConnection())
					{
						objectGraph.getConnectionData().getList().add(listConnections.get(j));
					}
				}
				for (int j = 0 ; j < listMeasurements.size() ; j++)
				{
					// A measurement is dropped when the graph already holds one whose rsmid is
					// contained in its rsmid; see isValidMeasurement.
					if (isValidMeasurement(objectGraph.getMeasurementData().getList(), listMeasurements.get(j)))
					{
						objectGraph.getMeasurementData().getList().add(listMeasurements.get(j));
					}
					else if (logger.isLoggable(Level.FINER))
					{
						logger.finer("DumpObjectGraphs: listMeasurements not valid: " + listMeasurements.get(j).toRdfXML(0) );
					}
				}
				for (int j = 0 ; j < listWorkEquipment.size() ; j++)
				{
					// Work equipment is dropped when the graph already holds an entry with an
					// identical rsmid.
					if (isValidWorkEquipment(objectGraph.getWorkEquipmentData().getList(), listWorkEquipment.get(j)))
					{
						objectGraph.getWorkEquipmentData().getList().add(listWorkEquipment.get(j));
					}
				}
				
				// Add the deleted connections kept in the IIF HashMap
				ArrayList<Object> iifHashObj = diagram.getSerializableProperties();
				if (iifHashObj != null)
				{
					for (int k = 0; k < iifHashObj.size(); k++)
					{
						// The first HashMap with a non-null "IIFHashmap" entry is taken as the
						// map, and break ends the search.
						if (iifHashObj.get(k) instanceof HashMap)
						{
							HashMap map = (HashMap)iifHashObj.get(k);
							// if this is "our map" extract the data
							if (map.get("IIFHashmap") != null)
							{
								loomSubscriptionMap = map;
								break;
							}
						}
					}
					if (loomSubscriptionMap != null)
					{
						if (loomSubscriptionMap!= null && loomSubscriptionMap.get(DELETED_CONNECTION_KEY) != null && loomSubscriptionMap.get(DELETED_CONNECTION_KEY) instanceof ArrayList)
						{
							ArrayList list = (ArrayList)loomSubscriptionMap.get(DELETED_CONNECTION_KEY);
							// Reuses iter, because the diagram walk is finished by this point.
							iter = list.iterator();
							while(iter.hasNext())
							{
								RDFConnection connection;
								// Each entry's toString text is handed to the RDFConnection string
								// constructor.
								connection = new RDFConnection(iter.next().toString());
								connection.setAddedConnection(false); //Tag as deleted link.
								deletedConnections.add(connection);
							}
							// Deleted connections are added after the ordinary ones and, like
							// them, only when isValidConnection holds.
							for (int j = 0 ; j < deletedConnections.size() ; j++)
							{
								if (deletedConnections.get(j).isValidConnection())
								{
									objectGraph.getConnectionData().getList().add(deletedConnections.get(j));
								}
							}
						}
					}
				}
			}
			catch (Exception ex)
			{
				// The whole dashboards list is the only parameter logged with the exception.
				ArrayList<Object> parms = getParmList(new Object[] {getDashboards()});
				IICJViewDiagramThrowLogger.logMethodException(ex,this.getClass().getName(), "handleDumpDiagrams", parms);
			}
		}

        // Runs once after all dashboards; toRdfXML is called again for the log and for each send.
        try
        {
			if (logger.isLoggable(Level.FINER))
			{
				logger.finer("DumpObjectGraphs: " + objectGraph.toRdfXML());
			}
			getDiagramFacade().sendStudioObjectGraphResult(getCorrelID(), objectGraph.toRdfXML());
			if (!studioOnlyDisplay)
			{
				// The model-management send is skipped when studioOnlyDisplay is true, and a
				// failure in either send is logged here.
				getDiagramFacade().sendModelMgmtObjectGraphResult(getCorrelID(), objectGraph.toRdfXML());
			}
         }
        catch (Exception ex)
        {
        	ArrayList<Object> parms = getParmList(new Object[] {getDashboards()});
        	IICJViewDiagramThrowLogger.logMethodException(ex, this.getClass().getName(),"handleDumpDiagrams", parms);
        }

		if (logger.isLoggable(Level.FINER))
		{
			logger.finer("DumpObjectGraphs Done and Leaving ");
		}
	}
	
	/**
	 * XMLDecoder creates the classes and runs the methods that its text names, so only the form that
	 * XMLEncoder writes for one RDFWorkEquipment is decoded: its object and the string, boolean or
	 * null values of its properties. Any other text throws IllegalArgumentException.
	 */
	private void checkWorkEquipmentXml(byte[] xml) throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Rejecting DOCTYPE declarations makes such text fail to parse, so no DTD or entity in it
		// is processed.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
		// The root element must be named "java".
		checkWorkEquipmentElement(root, "java");
	}

	/**
	 * Recursively checks one element. Its tag must be one of the space-separated allowedNames, and
	 * only certain attributes are allowed for each tag. The names allowed for its child elements
	 * follow from its own tag, so only the chain java, object, void, then string, boolean or null,
	 * then char under string can pass. Only element children are visited, so text content is never
	 * checked. For example, a void with property="label" holding a string of text passes, while a
	 * void with a method attribute is rejected.
	 */
	private void checkWorkEquipmentElement(Element element, String allowedNames)
	{
		String name = element.getTagName();
		if (!Arrays.asList(allowedNames.split(" ")).contains(name))
		{
			throw new IllegalArgumentException("Not a work equipment element: " + name);
		}
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
		{
			String attribute = attributes.item(i).getNodeName();
			String value = attributes.item(i).getNodeValue();
			// java may carry version with any value and class only when it equals the XMLDecoder
			// class name. object may carry only class, naming RDFWorkEquipment. void may carry
			// only property and char only code, while string, boolean and null may carry no
			// attributes.
			if (!(name.equals("java") && (attribute.equals("version") || attribute.equals("class") && value.equals(XMLDecoder.class.getName()))
					|| name.equals("object") && attribute.equals("class") && value.equals(RDFWorkEquipment.class.getName())
					|| name.equals("void") && attribute.equals("property")
					|| name.equals("char") && attribute.equals("code")))
			{
				throw new IllegalArgumentException("Not a work equipment attribute: " + attribute + "=" + value);
			}
		}
		// Leaf tags get "", and splitting "" yields only an empty name, which no tag matches. So
		// any element nested under boolean, null or char, or under an unknown tag, is rejected.
		String childNames = name.equals("java") ? "object" : name.equals("object") ? "void"
				: name.equals("void") ? "string boolean null" : name.equals("string") ? "char" : "";
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child instanceof Element)
			{
				checkWorkEquipmentElement((Element) child, childNames);
			}
		}
	}

	/**
	 * Returns true for a null or empty list. Otherwise it returns false when any listed rsmid is a
	 * substring of this one's. For example, a listed "P1" rejects a new "P10" as well as another
	 * "P1".
	 */
	private boolean isValidMeasurement(ArrayList<RdfMeasurement> list, RdfMeasurement measurement)
	{
		// If there are no measurements then it must be valid
		if (list == null || list.size() < 1)
		{
			return true;
		}
		// Look for a listed measurement whose rsmid is part of this one's rsmid: then this one is already there
		for (int i = 0; i < list.size(); i++)
		{
			if (measurement.getRsmID().contains(list.get(i).getRsmID()))
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Rejects on an exact, case-sensitive rsmid match with any listed entry.
	 */
	private boolean  isValidWorkEquipment(ArrayList<RDFWorkEquipment> list, RDFWorkEquipment workEquipment)
	{
		for (int i = 0; i < list.size(); i++)
		{
			if (workEquipment.getRsmid().equals(list.get(i).getRsmid()))
			{
				return false;
			}
		}
		return true;
	}

	private boolean isValidString(String value)
	{
		if (value != null && value.trim().length() > 0)
		{
			return true;
		}
		return false;
	}
	/**
	 * Names are trimmed and compared case-insensitively, and null names are skipped. RSMIDS, Name
	 * or the HiHi and LowLow limits alone do not make a node a measurement.
	 */
	private boolean isMeasurementNode(String[] propertyNames)
	{
		String[] measurements = {"LowLimit","HiLimit","OPCDataType","Tagid","UOM"};
		for (int i=0 ; i< propertyNames.length ; i++)
		{
			for (int j=0 ; j< measurements.length ; j++)
			{
				if (propertyNames[i] != null && propertyNames[i].trim().equalsIgnoreCase(measurements[j]) )
				{
					return true;
				}
			}
		}
		return false;
	}
	 
	
	/**
	 * For each Monitor link, works out which end is the measurement and which end supplies an
	 * rsmid, so the link may point either way. Instances are searched before work equipment. For
	 * example, a link from node n1 (an instance with rsmid R1) to measurement m1, or from m1 to
	 * n1, sets m1's equipment id to R1. Nothing is set when either side is not found.
	 */
	private void fixMeasurementLinkInfo(ArrayList<RdfInstance> instanceData,ArrayList<RDFWorkEquipment> listWorkEquipment,ArrayList<RDFConnection> connectionData,ArrayList<RdfMeasurement> listMeasurements)
	{
		for (int i = 0 ; i < connectionData.size() ; i++)
		{
			String rsmID = null;
			RdfMeasurement measurement = null;
			RdfInstance inst = null;
			String connectionID = connectionData.get(i).getFromNodeID();
			
			inst = findInstanceByName(instanceData, connectionID);
			if (inst != null)
			{
				rsmID = inst.getRsmID();
			}
			else
			{
				RDFWorkEquipment workEquipment = findWorkEquipmentByName(listWorkEquipment,connectionID);
				if (workEquipment != null)
				{
					rsmID = workEquipment.getRsmid();
				}
				else
				{
					measurement = findMeasurementByName(listMeasurements,connectionID);
				}
			}
	
			
			// If the from end gave an rsmid, the to end must be the measurement. Otherwise the to
			// end must supply the rsmid, and the measurement, if any, came from the from end.
			connectionID = connectionData.get(i).getToNodeID();
			if (rsmID != null)
			{
				measurement = findMeasurementByName(listMeasurements,connectionID);
			}
			else
			{
				inst = findInstanceByName(instanceData, connectionID);
				if (inst != null)
				{
					rsmID = inst.getRsmID();
				}
				else
				{
					RDFWorkEquipment workEquipment = findWorkEquipmentByName(listWorkEquipment,connectionID);
					if (workEquipment != null)
					{
						rsmID = workEquipment.getRsmid();
					}	
				}
			}
			
			if (rsmID != null && measurement != null)
			{
				measurement.setEquipmentID(rsmID);			
			};
		}
	}
	
	/**
	 * Fills each link's from and to rsmid from the instance or, failing that, the work equipment
	 * with that node id. An end found in neither list keeps its rsmid unset.
	 */
	private void satisfyRSMLinkInfo(ArrayList<RdfInstance> instanceData,ArrayList<RDFWorkEquipment> listWorkEquipment,ArrayList<RDFConnection> connectionData)
	{
		for (int i = 0 ; i < connectionData.size() ; i++)
		{
			RdfInstance inst = null;
			inst = findInstanceByName(instanceData, connectionData.get(i).getFromNodeID());
			if (inst != null)
			{
				connectionData.get(i).setFromRSMID(inst.getRsmID());
			}
			else
			{
				RDFWorkEquipment workEquipment = findWorkEquipmentByName(listWorkEquipment,connectionData.get(i).getFromNodeID());
				if (workEquipment != null)
				{
					connectionData.get(i).setFromRSMID(workEquipment.getRsmid());
				}
			}
	
			inst = findInstanceByName(instanceData, connectionData.get(i).getToNodeID());
			if (inst != null)
			{
				connectionData.get(i).setToRSMID(inst.getRsmID());
			}
			else
			{
				RDFWorkEquipment workEquipment = findWorkEquipmentByName(listWorkEquipment,connectionData.get(i).getToNodeID());
				if (workEquipment != null)
				{
					connectionData.get(i).setToRSMID(workEquipment.getRsmid());
				}
			}
		}
	}
	
	/**
	 * Node ids are compared case-insensitively and the first match wins; the other two finders
	 * work the same way on their own lists.
	 */
	private RdfInstance findInstanceByName(ArrayList<RdfInstance> instanceData,String name)
	{
		for (int i = 0 ; i < instanceData.size() ; i++)
		{
			if (instanceData.get(i).getNode_id().equalsIgnoreCase(name))
			{
				return instanceData.get(i);
			}
		}
		return null;
	}
	
	private RDFWorkEquipment findWorkEquipmentByName(ArrayList<RDFWorkEquipment> workEquipmentData,String name)
	{
		for (int i = 0 ; i < workEquipmentData.size() ; i++)
		{
			if (workEquipmentData.get(i).getNode_id().equalsIgnoreCase(name))
			{
				return workEquipmentData.get(i);
			}
		}
		return null;
	}
	
	private RdfMeasurement findMeasurementByName(ArrayList<RdfMeasurement> listMeasurements,String name)
	{
		for (int i = 0 ; i < listMeasurements.size() ; i++)
		{
			if (listMeasurements.get(i).getNode_id().equalsIgnoreCase(name))
			{
				return listMeasurements.get(i);
			}
		}
		return null;
	}

    /**
     * Copies the array into a list for the exception logger; a null array gives an empty list.
     */
    private ArrayList<Object> getParmList (Object[] parms)
    {
		ArrayList<Object> parmList = new ArrayList<Object>();
		if (parms != null)
		{
			for (Object obj: parms)
			{
				parmList.add(obj);
			}
			return parmList;
		}
		else return parmList;
	}


	/**
	 * Null or blank ids are replaced by the prefix and a random UUID, so two calls never give the
	 * same generated id. Any other id is returned as it is, untrimmed.
	 */
	public String getRsmid(String id)
	{
		String rsmid = id;
		if (id == null || id.trim().length() < 1)
		{
		    UUID uuid = UUID.randomUUID();
			rsmid = DumpObjectGraphs.generatedUUIDPrefix + uuid.toString();
		}
		return rsmid;
	}
	
	public String getCorrelID() {
		return correlID;
	}

	public void setCorrelID(String correlID) {
		this.correlID = correlID;
	}

	public IICDocumentHandlerFacade getDiagramFacade() {
		return diagramFacade;
	}

	public void setDiagramFacade(IICDocumentHandlerFacade diagramFacade) {
		this.diagramFacade = diagramFacade;
	}

	public boolean isStudioOnlyDisplay() {
		return studioOnlyDisplay;
	}
	
	public void setStudioOnlyDisplay(boolean studioOnlyDisplay) {
		this.studioOnlyDisplay = studioOnlyDisplay;
	}

}
