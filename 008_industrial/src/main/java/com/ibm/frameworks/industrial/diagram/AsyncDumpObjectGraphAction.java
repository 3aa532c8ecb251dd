/*
 * Runs an object-graph dump as an asynchronous-beans Work item. The constructor stores the facade,
 * correlation ID, display flag and dashboards, and run copies all four onto a new DumpObjectGraphs
 * before calling its handleDumpDiagrams. Exceptions from that work are logged with
 * IICJViewDiagramThrowLogger and swallowed, so run returns normally and the caller sees no
 * failure.
 */
package com.ibm.frameworks.industrial.diagram;

import com.ibm.frameworks.industrial.aop.IICJViewDiagramThrowLogger;
import com.ibm.util.persistence.dto.TextBinaryDataDto;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;

public class AsyncDumpObjectGraphAction implements Work
{
	private ArrayList<TextBinaryDataDto> dashboards;
	private String correlID;
	/**
	 * Defaults to false, which is the value the no-argument constructor leaves in place; run
	 * passes it to DumpObjectGraphs unchanged.
	 */
	private boolean studioOnlyDisplay = false;
	private IICDocumentHandlerFacade diagramFacade;

	public AsyncDumpObjectGraphAction()
	{}
	
	public AsyncDumpObjectGraphAction(IICDocumentHandlerFacade idiagramFacade, String icorrelID, boolean istudioOnlyDisplay, ArrayList<TextBinaryDataDto> idashboards)
	{
		diagramFacade = idiagramFacade;
		correlID = icorrelID;
		setStudioOnlyDisplay(istudioOnlyDisplay);
		setDashboards(idashboards);
	}

	/**
	 * The body is empty, so a request to release this work has no effect on a dump that is already
	 * in progress.
	 */
	public void release()
	{}

	public void run()
	{
		try
		{
			DumpObjectGraphs dog = new DumpObjectGraphs();
			dog.setDashboards(getDashboards());
			dog.setCorrelID(getCorrelID());
			dog.setStudioOnlyDisplay(isStudioOnlyDisplay());
			dog.setDiagramFacade(getDiagramFacade());
			
			dog.handleDumpDiagrams();
		}
		catch (Exception e)
		{
			// Nothing is added to the list, so the log shows no parameter lines.
			ArrayList<Object> parms = new ArrayList<Object>();
			IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), "run", parms);
		}
	}

	public ArrayList<TextBinaryDataDto> getDashboards()
	{
		return dashboards;
	}

	public void setDashboards(ArrayList<TextBinaryDataDto> dashboards)
	{
		this.dashboards = dashboards;
	}

	public String getCorrelID()
	{
		return correlID;
	}

	public void setCorrelID(String correlID)
	{
		this.correlID = correlID;
	}

	public boolean isStudioOnlyDisplay()
	{
		return studioOnlyDisplay;
	}

	public void setStudioOnlyDisplay(boolean studioOnlyDisplay)
	{
		this.studioOnlyDisplay = studioOnlyDisplay;
	}

	public IICDocumentHandlerFacade getDiagramFacade()
	{
		return diagramFacade;
	}

	public void setDiagramFacade(IICDocumentHandlerFacade diagramFacade)
	{
		this.diagramFacade = diagramFacade;
	}
}
