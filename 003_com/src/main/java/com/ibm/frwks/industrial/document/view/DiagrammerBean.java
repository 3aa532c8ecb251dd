/*
 * Loads the document whose ID is held in the session into a diagrammer and serves it to a JSF
 * diagram view, together with its data source, a property accessor, an image-map generator and a
 * menu factory. getDiagrammer is the entry point, and getDataSource reads from whichever
 * diagrammer it last produced. When the session names a different document, getDiagrammer drops
 * earlier measurement subscriptions through DocumentHandlerHelper. It then stores the new
 * diagram's measurement names, units and URIs as session arrays and subscribes to those URIs.
 * Selection events of either JSF event type go into one method that makes the chosen node the sole
 * selection.
 */
package com.ibm.frwks.industrial.document.view;

import com.ibm.frameworks.industrial.aop.IICCoreServicesLogger;
import com.ibm.frameworks.industrial.aop.IICCoreServicesThrowLogger;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.dashboard.IlvDashboardDiagram;
import ilog.views.diagrammer.IlvDiagrammer;
import ilog.views.diagrammer.datasource.IlvDiagrammerDataSource;
import ilog.views.diagrammer.faces.dhtml.component.IlvFacesDiagrammerPropertyAccessor;
import ilog.views.faces.dhtml.event.FacesViewActionEvent;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMView;
import ilog.views.sdm.model.IlvSDMNode;
import ilog.views.sdm.servlet.IlvSDMImageMapAreaGenerator;
import ilog.views.util.servlet.IlvMenuFactory;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.http.HttpSession;

public class DiagrammerBean {
	
	private static final String CLASS_NAME = DiagrammerBean.class.getCanonicalName();

	private static Logger logger = Logger.getLogger(CLASS_NAME);

	// The diagrammer currently displayed and the ID of its document.
	private IlvDiagrammer diagrammer = null;
	/**
	 * Compared case-insensitively with the session's documentID to decide whether getDiagrammer
	 * must reload.
	 */
	private String currentDisplayedDiagramID = null;
	
	/**
	 * Holds the last data source seen, and getDataSource returns it unchanged while diagrammer is
	 * null.
	 */
	private IlvDiagrammerDataSource dataSource = null;
    private IlvMenuFactory menuFactory = new com.ibm.frwks.industrial.document.view.MenuFactory();
    
    // Current object selection
	public void onSelectNodeOrLink(ValueChangeEvent event) {
		// The event's new value is cast to IlvSDMNode here, outside the try in the protected
		// overload, so any other non-null type throws ClassCastException to the caller.
		IlvSDMNode node = (IlvSDMNode)event.getNewValue();
		onSelectNodeOrLink(node);
	}

	public void onSelectNodeOrLink(FacesViewActionEvent event) {
		IlvSDMNode node = (IlvSDMNode)event.getObject();
		onSelectNodeOrLink(node);
	}

	/**
	 * A null node leaves the current selection as it is. Otherwise all selections are cleared
	 * first, so the node ends up as the only selected object. Exceptions from the diagrammer,
	 * including a null diagrammer before getDiagrammer has run, are printed and swallowed.
	 */
	protected void onSelectNodeOrLink(IlvSDMNode node) {
		if (node != null) {
			try {
				diagrammer.deselectAll();
				diagrammer.setSelected(node, true);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

    // Property accessor
    // Prevent position to be displayed because SDMNode instances
    // do not have the x and y properties.
    private IlvFacesDiagrammerPropertyAccessor propertyAccessor =
        new IlvFacesDiagrammerPropertyAccessor() {
            // Hides only the properties named exactly x or y (the match is case-sensitive), and
            // every other property is shown.
            protected boolean acceptProperty(IlvDiagrammer diag,
                                             Object object,
                                             String property) {
                if (property.equals("x") || property.equals("y"))
                    return false;
                return true;
            }
        };

    public IlvFacesDiagrammerPropertyAccessor getPropertyAccessor() {
        return propertyAccessor;
    }
	// End of property accessor

    // Data source
	public IlvDiagrammerDataSource getDataSource() {
		if (logger.isLoggable(Level.FINER)) {
			 IICCoreServicesLogger.logEntry(logger, "getDataSource", new String[0]);
		}
		// Refreshes the cached data source from the current diagrammer, so after getDiagrammer
		// reloads, callers see the new document's data source.
		if (diagrammer != null) {
            dataSource = diagrammer.getDataSource();
        }
        return dataSource;
	}
	// End of data source
	
	// Image map generator
	private IlvSDMImageMapAreaGenerator imapGenerator =
        new IlvSDMImageMapAreaGenerator() {
            // Maps the graphic back to its SDM model node through the view's SDM engine, and the
            // link shows a browser alert with that node's ID. The casts assume the view is an
            // IlvSDMView and the graphic belongs to a node.
            public String generateHREF(IlvManagerView view,
                                       IlvGraphic obj) {
                IlvSDMView sdmview = (IlvSDMView)view;
                IlvSDMEngine engine = sdmview.getSDMEngine();
                IlvSDMNode node = (IlvSDMNode)engine.getObject(obj);
                return "javascript:alert('Object ID: " + node.getID() + "')";
            }
        };

   	public IlvSDMImageMapAreaGenerator getImapGenerator() {
   		return imapGenerator;
   	}
    // End of image map generator

    // Menu factory
    protected class MenuFactory {
        public Object[] getMenuItems(IlvManagerView view, IlvGraphic obj) {
            // Returns alternating label and action pairs. With no graphic (obj null) the actions
            // are actionDone1 and actionDone2, and for a graphic they are actionPerformed1 and
            // actionPerformed2.
            return (obj == null)
                ? new Object[] {
                    "Do something 1",
                    "actionDone1",
                    "Do something 2",
                    "actionDone2"
                }
                : new Object[] {
                    "Do something 1",
                    "actionPerformed1",
                    "Do something 2",
                    "actionPerformed2"
                };
        }
    }

    public IlvMenuFactory getMenuFactory() {
        return menuFactory;
    }

    public IlvDiagrammer getDiagrammer() {
		String documentID = null;
		if (logger.isLoggable(Level.FINER)) {
			 IICCoreServicesLogger.logEntry(logger, "getDiagrammer", new String[0]);
		}
		try {
			// getSession(true) creates a session when none exists, so the attribute calls below
			// have a session to use.
			HttpSession userSession = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			documentID = (String) FacesContext.getCurrentInstance()
					.getExternalContext().getSessionMap().get("documentID");
			// Falls back to the HttpSession attribute when the session map holds no ID or only
			// whitespace.
			if (documentID == null || documentID.trim().length() < 1) {
				 documentID = (String)userSession.getAttribute("documentID");
			}

			if (logger.isLoggable(Level.FINER)) {
				 logger.log(Level.FINER, "getDiagrammer start documentID: "+ documentID);
			}
			// Retrieve only when different from the display one
			if (documentID != null && (diagrammer == null || currentDisplayedDiagramID == null
					|| !currentDisplayedDiagramID.equalsIgnoreCase(documentID))) {
				// This is set before loading. The earlier diagrammer is dropped before the load, so
				// if the load throws, the next call for this same ID retries it.
				currentDisplayedDiagramID = documentID;
				if (logger.isLoggable(Level.FINER)) {
					 logger.log(Level.FINER, "getDiagrammer from session documentID: "+ documentID);
				}

				// A whitespace-only ID skips loading. The earlier diagrammer is then kept, and is
				// replaced by an empty one below only if it is null.
				if (documentID != null && documentID.trim().length() > 0) {
					try {
						DocumentHandlerHelper.getDefault().unsubscribeAll();
					}
					catch(Exception e) {
						// Nothing to do. May not have been subscribed yet
					}
					// The measurement arrays are reset to empty before loading, so if the document
					// is missing or the load throws, the page shows none of the previous
					// document's measurements.
					userSession.setAttribute("pnidmeasurements", new String[0]);
					userSession.setAttribute("pnidmeasurementsUOM", new String[0]);
					userSession.setAttribute("pnidmeasurementsURI", new String[0]);

					// Cleared before the fetch, so a missing document or a failed load never hands
					// back the previous document's diagrammer.
					diagrammer = null;
					TextBinaryDataDto dto = DocumentHandlerHelper.getDefault()
							.getPNIDDocumentByID(documentID);
					if (dto != null) {
						System.out.println("getDiagrammer got document1: "+ dto.getDescription()+
								" data size: "+ (dto.getTextData()==null?"NULL":Integer.toString(dto.getTextData().length)));
					}
					if (logger.isLoggable(Level.FINER)) {
						 logger.log(Level.FINER, "getDiagrammer dto: "+ (dto != null? dto.getDescription():"NULL"));
					}
					if (dto != null) {
						diagrammer = DocumentHandlerHelper.getDefault()
								.getDocumentAsJViewDiagram(dto);
						if (logger.isLoggable(Level.FINER)) {
							 logger.log(Level.FINER, "getDiagrammer diagrammer: "+ (diagrammer != null? diagrammer.toString():"NULL"));
						}
						// Get the measurements in this diagram and store them.
						String[] measurementValues = DocumentHandlerHelper.getDefault().getMeasurementValuesFromDiagram((IlvDashboardDiagram)diagrammer);
						// All three arrays come from the same grouped strings, so a group
						// u1,n1,kPa,x, gives name n1, unit kPa and URI u1. Each array drops
						// duplicates on its own, so their lengths can differ.
						userSession.setAttribute("pnidmeasurements", DocumentHandlerHelper.getDefault().getMeasurementValueNamesFromDiagram(measurementValues));
						userSession.setAttribute("pnidmeasurementsUOM", DocumentHandlerHelper.getDefault().getMeasurementValueUOMFromDiagram(measurementValues));
						String[] mURIs = DocumentHandlerHelper.getDefault().getMeasurementValueURIsFromDiagram(measurementValues);
						userSession.setAttribute("pnidmeasurementsURI", mURIs);
						
						if (logger.isLoggable(Level.FINER)) {
							 logger.log(Level.FINER, "getDiagrammer() measurementValues size: "+ 
									 	measurementValues.length + " data: "+ measurementValues);
							 logger.log(Level.FINER, "getDiagrammer() pnidmeasurements size: "+ 
									 	((String[])userSession.getAttribute("pnidmeasurements")).length);
							 logger.log(Level.FINER, "getDiagrammer() pnidmeasurementsUOM size: "+ 
									 	((String[])userSession.getAttribute("pnidmeasurementsUOM")).length);
							 logger.log(Level.FINER, "getDiagrammer() pnidmeasurementsURI size: "+ 
									 	((String[])userSession.getAttribute("pnidmeasurementsURI")).length);
						}
						// Subscribe to each measurement
						try {
							// Subscription failures are swallowed, so the loaded diagram is still
							// shown without live values.
							DocumentHandlerHelper.getDefault().subscribeToMeasurements(mURIs);
						}
						catch(Exception e) {
							// do nothing
						}
					}
				}
				if (diagrammer == null) {
					// An empty diagrammer is returned instead of null when the document is not
					// found, or when a blank ID arrives before any diagram was loaded.
					diagrammer = new IlvDiagrammer();
				}
				if (logger.isLoggable(Level.FINER)) {
					IICCoreServicesLogger.logExit(logger, "getDiagrammer",
							new Object[] {diagrammer});
				}
			}
			else {
				if (logger.isLoggable(Level.FINER)) {
					logger.log(Level.FINER, "getDiagrammer not started for documentID: " + documentID + "  currentDisplayedDiagramID: "  + currentDisplayedDiagramID);
				}
			}
		}
		catch (Exception ie) {
			// The failure is logged with the ID, and the method still returns the field, which is
			// null when the failure came after the previous diagrammer was cleared.
			ArrayList parms = new ArrayList();
			parms.add(documentID);
            IICCoreServicesThrowLogger.logMethodException(ie,
            		this.getClass().getName(),
            		"getDiagrammer",
            		parms);
		}
		
		return diagrammer;
	}

}
