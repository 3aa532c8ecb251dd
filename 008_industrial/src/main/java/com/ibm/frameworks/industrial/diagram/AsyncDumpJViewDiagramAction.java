/*
 * Runs a diagram dump as an asynchronous-beans Work item. The constructor stores the facade,
 * correlation ID and dashboards, and run copies them onto a new DumpJViewDiagramData before
 * calling its handleDumpDiagrams. Any exception from that call is logged through
 * IICJViewDiagramThrowLogger and not rethrown, so run always returns normally.
 */
package com.ibm.frameworks.industrial.diagram;

import com.ibm.frameworks.industrial.aop.IICJViewDiagramThrowLogger;
import com.ibm.util.persistence.dto.TextBinaryDataDto;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;

public class AsyncDumpJViewDiagramAction implements Work
{
	private ArrayList<TextBinaryDataDto> dashboards;
	private String correlID;
	private IICDocumentHandlerFacade diagramFacade;

	/**
	 * Leaves every field null, so the setters must be called before run; otherwise
	 * handleDumpDiagrams fails on the null dashboards list and the failure is only logged. Palette
	 * names are never passed on, so the dump loads no palettes.
	 */
	public AsyncDumpJViewDiagramAction()
	{}
	
	public AsyncDumpJViewDiagramAction(IICDocumentHandlerFacade idiagramFacade, String icorrelID, ArrayList<TextBinaryDataDto> idashboards)
	{
		diagramFacade = idiagramFacade;
		correlID = icorrelID;
		setDashboards(idashboards);
	}

	public void release()
	{}

	public void run()
	{
		try
		{
			DumpJViewDiagramData dog = new DumpJViewDiagramData();
			dog.setDashboards(getDashboards());
			dog.setCorrelID(getCorrelID());
			dog.setDiagramFacade(getDiagramFacade());
			
			dog.handleDumpDiagrams();
		}
		catch (Exception e)
		{
			// The list is left empty, so the log record holds only the class, the method and the
			// exception.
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

	public IICDocumentHandlerFacade getDiagramFacade()
	{
		return diagramFacade;
	}

	public void setDiagramFacade(IICDocumentHandlerFacade diagramFacade)
	{
		this.diagramFacade = diagramFacade;
	}
}
