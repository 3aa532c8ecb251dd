/*
 * Reads each stored dashboard's binary data into a JViews dashboard diagram, turns its SDM nodes
 * and links into NodeObject and ConnectionObject lists on a DiagramObject, and sends all diagrams
 * as one text result to the facade under the correlation ID. Callers must set the dashboards,
 * facade and correlation ID before calling handleDumpDiagrams. A failure in one dashboard is
 * logged and the loop moves on to the next one. A failure while sending is logged and not
 * rethrown.
 */
package com.ibm.frameworks.industrial.diagram;

import com.ibm.frameworks.industrial.aop.IICJViewDiagramThrowLogger;
import com.ibm.frameworks.industrial.jviews.ConnectionObject;
import com.ibm.frameworks.industrial.jviews.DiagramObject;
import com.ibm.frameworks.industrial.jviews.NodeObject;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import ilog.views.dashboard.IlvDashboardContext;
import ilog.views.dashboard.IlvDashboardDiagram;
import ilog.views.dashboard.IlvDashboardEditor;
import ilog.views.diagrammer.project.IlvDiagrammerProject;
import ilog.views.sdm.model.IlvDefaultSDMLink;
import ilog.views.sdm.model.IlvDefaultSDMNode;
import ilog.views.util.IlvProductUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public class DumpJViewDiagramData
{
	private ArrayList<TextBinaryDataDto> dashboards;
	/**
	 * Read only when it is non-null and non-empty; neither async action sets it, so it stays null
	 * there and no palettes load.
	 */
	private ArrayList<String> paletteNames; 
	private IICDocumentHandlerFacade diagramFacade = null;
	private String correlID;
	/**
	 * Stored through its setter, but handleDumpDiagrams never reads it.
	 */
	private boolean studioOnlyDisplay = false;
	private Logger logger = Logger.getLogger(DumpJViewDiagramData.class.getName());

	public DumpJViewDiagramData()
	{
	}

	public ArrayList<TextBinaryDataDto> getDashboards()
	{
		return dashboards;
	}

	public void setDashboards(ArrayList<TextBinaryDataDto> dashboards)
	{
		this.dashboards = dashboards;
	}

	/**
	 * A null dashboards list throws from the loop condition, which sits outside the per-dashboard
	 * try, so the exception leaves this method. An empty list skips the loop and sends an empty
	 * result.
	 */
	public void handleDumpDiagrams()
	{
		
		ArrayList<DiagramObject> listDiagrams  = new ArrayList<DiagramObject>();
		// Stays the empty string when no diagram was built, and that empty string is still sent to
		// the facade.
		String rslt = new String();
		
		if (logger.isLoggable(java.util.logging.Level.FINER))
			logger.finer("DumpJViewDiagramData: Start");
		
		for (int i = 0; i < getDashboards().size(); i++)
		{
			try
			{
				if (logger.isLoggable(java.util.logging.Level.FINER))
					logger.finer("DumpJViewDiagramData Diagram #: " + i + " Named: " +
									getDashboards().get(i).getDescription() + " ID: " + getDashboards().get(i).getUid());

				
				// Called inside the try, so if the check throws, the dashboard is logged and
				// skipped.
				IlvProductUtil.DeploymentLicenseRequired("JViews-Diagrammer");
				
				//------- Set Up Diagrammer Apps--------------------

				IlvDashboardEditor editor = new IlvDashboardEditor();

		        IlvDiagrammerProject diagrammerProject = new IlvDiagrammerProject();

		        IlvDashboardContext dc = new IlvDashboardContext();

		        //----------- Add the Palettes to the ILog Context----------

				if ((getPaletteNames() != null) && (getPaletteNames().size() > 0))
					{
					for (String paletteName: getPaletteNames())
							{
							dc.loadPalette(paletteName);
							}
				}
				
				
				IlvDashboardDiagram dd = new IlvDashboardDiagram(dc);

		        editor.setCurrentDashboardDiagram(dd);

		        dd.setModified(true);

		        diagrammerProject.setDataSource(dd.getDataSource());

		        diagrammerProject.setStyleSheet(dd.getStyleSheet());

		        dd.putClientProperty("_IlvDiagrammer_StyleSheetModified", null);
		        
				ByteArrayInputStream bais = new ByteArrayInputStream(getDashboards().get(i).getTextData());

		        // Fills the diagram from the stored bytes. If this throws, no DiagramObject has
		        // been created yet, so the dashboard is left out of the result.
		        dd.readBinary(bais);
		        
		        //------------------------------------Now we have the Diagram in the jViews engine load it into a Java Object-----

				DiagramObject dgrmObj = new DiagramObject();
				// The diagram joins the result before its nodes and links are read, so an
				// exception later in this iteration leaves a partial diagram in the output.
				listDiagrams.add(dgrmObj);

				ArrayList<NodeObject> listNodes  = new ArrayList<NodeObject>();
				ArrayList<ConnectionObject> listConnections = new ArrayList<ConnectionObject>();

				dgrmObj.setListConnections(listConnections);
				dgrmObj.setListNodes(listNodes);

				dgrmObj.setDiagramName(getDashboards().get(i).getDescription());

		        Iterator iter = dd.getAllObjects();

		        while(iter.hasNext())
		        	{

		        	Object obj  = iter.next();

		        	// The second test keeps link objects out of the node branch, so each link is
		        	// recorded once, as a connection. Objects that are neither type are ignored.
		        	if ((obj instanceof IlvDefaultSDMNode) && (!(obj instanceof IlvDefaultSDMLink)))
		        		{
		        		IlvDefaultSDMNode node = (IlvDefaultSDMNode) obj;

		        		NodeObject no = new NodeObject();
		        		listNodes.add(no);

		        		no.setTag(node.getTag());

		        		no.setNodeID(node.getID());

		        		for (String propertyName: node.getPropertyNames())
							{
							no.getAttributes().put(propertyName, node.getProperty(propertyName));
							}
		        		}
	        		else
	        			{
	        			if (obj instanceof IlvDefaultSDMLink)
	        				{
	        				IlvDefaultSDMLink link = (IlvDefaultSDMLink) obj;

	        				ConnectionObject co = new ConnectionObject();
	        				listConnections.add(co);

	        				co.setId(link.getID());

	        				co.setTag(link.getTag());

	        				// A link with no to or from end throws here, which abandons the rest
	        				// of this dashboard.
	        				co.setConnectToID(link.getTo().getID());

	        				co.setConnectFromID(link.getFrom().getID());

	        				for (String propertyName: link.getPropertyNames())
								{
								co.getAttributes().put(propertyName, link.getProperty(propertyName));
								}
	        				}
	        			}
		        	 }//Done with Block of Nodes/Connections to a Diagram

				// Matches each connection's endpoint IDs against the node IDs, ignoring case, and
				// stops scanning nodes once both ends are found. For example, with from n1, to N2
				// and nodes n1, n2, n3, the first node sets the from end, the second sets the to
				// end, and n3 is never checked. An ID with no matching node leaves that end null.
				for (ConnectionObject conObj: listConnections)
					{
					for (NodeObject nodObj: listNodes)
						{
						if (conObj.getConnectFromID().equalsIgnoreCase(nodObj.getNodeID()))
							conObj.setConnectFromObject(nodObj);

						if (conObj.getConnectToID().equalsIgnoreCase(nodObj.getNodeID()))
							conObj.setConnectToObject(nodObj);

						if ((conObj.getConnectFromObject() != null) && (conObj.getConnectToObject() != null))
							break;

						}
					}
			}
			catch (Exception e)
			{
				// Logs the whole dashboards list, not the index of the dashboard that failed.
				ArrayList<Object> parms = getParmList(new Object[]
								{getDashboards()});
				IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), "handleDumpDiagrams", parms);
			}
		}

		//---------------Send the collected diagrams back through the facade--

		try
			{
		        // The list is never null here, so only the size test decides whether tags are
		        // written.
		        if ((listDiagrams != null) && (listDiagrams.size() > 0))
			        {

        	 		StringBuffer sb = new StringBuffer();
        	 		sb.append("<Diagrams> \n");
					
        	 		for ( DiagramObject dgrmObj : listDiagrams)
        	 			{
                        // Each diagram's own toString supplies its text between the Diagrams tags.
                        sb.append(dgrmObj.toString());
                        }

        	 		sb.append("</Diagrams> \n");
					rslt = sb.toString();
					}
		        
		        if (logger.isLoggable(java.util.logging.Level.FINER))
		        	logger.finer("DumpJViewDiagramData: " + rslt);

				
		        // A null facade throws here, and the catch below logs it, so the result is lost.
		        getDiagramFacade().sendStudioObjectGraphResult(getCorrelID(), rslt);
			}
		catch(Exception e)
			{
			ArrayList<Object> parms = getParmList(new Object[]
						{getDashboards()});
			IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), "handleDumpDiagrams", parms);
			}

		if (logger.isLoggable(java.util.logging.Level.FINER))
			logger.finer("DumpJViewDiagramData Done and Leaving ");

		}

	/**
	 * Copies the array into a new list; a null array gives an empty list.
	 */
	private ArrayList<Object> getParmList(Object[] parms)
	{
		ArrayList<Object> parmList = new ArrayList<Object>();
		if (parms != null)
		{
			for (Object obj : parms)
			{
				parmList.add(obj);
			}
			return parmList;
		}
		else
		{
			return parmList;
		}
	}

	public String getCorrelID()
	{
		return correlID;
	}

	public void setCorrelID(String correlID)
	{
		this.correlID = correlID;
	}

	public IICDocumentHandlerFacade getDiagramFacade()
	{
		return diagramFacade;
	}

	public void setDiagramFacade(IICDocumentHandlerFacade diagramFacade)
	{
		this.diagramFacade = diagramFacade;
	}

	public boolean isStudioOnlyDisplay()
	{
		return studioOnlyDisplay;
	}

	public void setStudioOnlyDisplay(boolean studioOnlyDisplay)
	{
		this.studioOnlyDisplay = studioOnlyDisplay;
	}

	public ArrayList<String> getPaletteNames()
	{
		return paletteNames;
	}

	public void setPaletteNames(ArrayList<String> paletteNames)
	{
		this.paletteNames = paletteNames;
	}

}
