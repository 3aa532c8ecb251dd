/*
 * Loads one binary P&ID diagram into a JViews dashboard diagram, set up the same way as the
 * dashboards in DumpObjectGraphs, and collects the distinct values of one named property from the
 * diagram's nodes. On any exception it logs the failure and returns whatever values it had
 * collected up to that point.
 */
package com.ibm.frameworks.industrial.diagram;

import com.ibm.frameworks.industrial.aop.IICJViewDiagramThrowLogger;

import ilog.views.dashboard.IlvDashboardContext;
import ilog.views.dashboard.IlvDashboardDiagram;
import ilog.views.dashboard.IlvDashboardEditor;
import ilog.views.diagrammer.project.IlvDiagrammerProject;
import ilog.views.sdm.model.IlvDefaultSDMLink;
import ilog.views.sdm.model.IlvDefaultSDMNode;
import ilog.views.util.IlvProductUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GetRsmidsFromPnidHelper
{ 
    private static Logger logger = Logger.getLogger(GetRsmidsFromPnidHelper.class.getName());

    /**
     * pnidID is used only in log messages. propertyName is matched case-insensitively against each
     * node's property names, and link objects are skipped. Values keep the order in which they
     * were first seen, and a value's toString text is what gets stored, so a matching property
     * with a null value throws and ends the scan.
     */
    public static ArrayList<String> handleGetRsmIdsRequest(String pnidID, String propertyName, byte[] theData)
    {
		final String aMethodName = "handleGetRsmIdsRequest(byte[] theData)";

		ArrayList<String> rsmidArray = new ArrayList<String>();

		try 
		{
		    IlvProductUtil.DeploymentLicenseRequired("JViews-Diagrammer");
			IlvDashboardEditor dashEditor = new IlvDashboardEditor();
    		IlvDiagrammerProject diagramerProject = new IlvDiagrammerProject();
    		IlvDashboardContext diagramContext = new IlvDashboardContext();

			diagramContext.loadPalette("com/ibm/frameworks/industrial/studio/palettes/connections/");
			diagramContext.loadPalette("com/ibm/frameworks/industrial/studio/palettes/equipment/");
			diagramContext.loadPalette("com/ibm/frameworks/industrial/studio/palettes/base/");
			
    		IlvDashboardDiagram diagram = new IlvDashboardDiagram(diagramContext);

    		dashEditor.setCurrentDashboardDiagram(diagram);
            diagram.setModified(true);	    		
			diagramerProject.setDataSource(diagram.getDataSource()); 

			diagramerProject.setStyleSheet (diagram.getStyleSheet());
            diagram.putClientProperty("_IlvDiagrammer_StyleSheetModified",null);			

            ByteArrayInputStream inputStream = new ByteArrayInputStream(theData);
			if (logger.isLoggable(Level.FINER)) logger.finer(GetRsmidsFromPnidHelper.class.getName() + " About to read diagram " + pnidID);
			diagram.readBinary(inputStream);
			if (logger.isLoggable(Level.FINER)) logger.finer(GetRsmidsFromPnidHelper.class.getName() + " Finished reading diagram " + pnidID);

			Iterator iter = diagram.getAllObjects();
			Object obj;
			while (iter.hasNext())
			{
				obj = iter.next();
				if (obj instanceof IlvDefaultSDMNode && !(obj instanceof IlvDefaultSDMLink))
				{
					IlvDefaultSDMNode node = (IlvDefaultSDMNode)obj;
					for (int j=0 ; j< node.getPropertyNames().length ; j++)
					{
						final String propName = node.getPropertyNames()[j];
						if (propName.equalsIgnoreCase(propertyName))
						{
							String propValue = node.getProperty(propName).toString();
							// Duplicates are found with String equals, so values that differ only
							// in case are both kept.
							if (!rsmidArray.contains(propValue))
							{
								rsmidArray.add(propValue);
							}
							// Only the first matching property name on each node is used.
							break;
						}
					}
    			}
			}
			if (logger.isLoggable(Level.FINER)) logger.finer(GetRsmidsFromPnidHelper.class.getName() + " Array Size: " + rsmidArray.size());	
		}
		catch (Exception ex)
		{
	    	  HashMap map = new HashMap();
	    	  ArrayList<Object> parms = getParmList(new Object[] {pnidID});
	    	  // The pnidID is the only parameter logged with the exception.
	    	  IICJViewDiagramThrowLogger.logMethodException(ex, GetRsmidsFromPnidHelper.class.getName(), "handleGetRsmIdsRequest", parms);
		}

		return rsmidArray;
    }
    
        
    /**
     * Copies the array into a list for the exception logger; a null array gives an empty list.
     */
    private static ArrayList<Object> getParmList (Object[] parms)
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


}
