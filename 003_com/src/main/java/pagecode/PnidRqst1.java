/*
 * JSF page code for a form with a text field and a button, whose action loads the P&ID document
 * named by the session's documentID, rebuilds its diagram and stores measurement names, units and
 * URIs as session arrays. The servlet's setDisplayDocument or displayDocumentByID action must run
 * first to set documentID, and its getMeasurementDetails action later reads the three arrays back.
 */
package pagecode;

import com.ibm.frwks.industrial.document.view.DocumentHandlerHelper;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import ilog.views.dashboard.IlvDashboardDiagram;
import ilog.views.diagrammer.IlvDiagrammer;

import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlForm;
import javax.faces.component.html.HtmlInputText;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

public class PnidRqst1 extends PageCodeBase {
	protected HtmlForm form1;
	protected HtmlInputText text1;
	protected HtmlCommandButton button1;
	/**
	 * Each getter looks up its component by id in the view root on the first call and caches it in
	 * the field, so later calls skip the search.
	 */
	protected HtmlForm getForm1() {
		if (form1 == null) {
			form1 = (HtmlForm) findComponentInRoot("form1");
		}
		return form1;
	}
	protected HtmlInputText getText1() {
		if (text1 == null) {
			text1 = (HtmlInputText) findComponentInRoot("text1");
		}
		return text1;
	}
	protected HtmlCommandButton getButton1() {
		if (button1 == null) {
			button1 = (HtmlCommandButton) findComponentInRoot("button1");
		}
		return button1;
	}
	/**
	 * Returns the outcome "successful" whether or not a document was found.
	 */
	public String doButton1Action() {
	    System.out.println("Here we go!!!");
	    
        // Null when no documentID was stored in this session; that value is passed to the lookup
        // unchanged.
        String documentID = (String) FacesContext.getCurrentInstance().
                                        getExternalContext().getSessionMap().get("documentID");
        System.out.println("documentID: " + documentID);
        
        // Passing true creates the session if needed so the attributes below can be set.
        HttpSession userSession = (HttpSession) FacesContext.getCurrentInstance().
                                                    getExternalContext().getSession(true);
        // look up the P&ID document stored for this ID
       TextBinaryDataDto dto = DocumentHandlerHelper.getDefault().getPNIDDocumentByID(documentID);
       // When no document matches, the session arrays keep whatever an earlier action stored.
       if (dto != null) {
           System.out.println("FOUND DTO ");
           // now re-construct the diagrammer
           IlvDiagrammer diagrammer = DocumentHandlerHelper.getDefault().getDocumentAsJViewDiagram(dto);
           // Now that we have the diagrammer we can get the measurement values from the
           // diagram
           String[] measurementValues = DocumentHandlerHelper.getDefault().getMeasurementValuesFromDiagram((IlvDashboardDiagram)diagrammer);
           System.out.println("measurementValues: " + measurementValues);
           
           // get all the measurement names
           String[] measurementNames = DocumentHandlerHelper.getDefault().getMeasurementValueNamesFromDiagram(
                                                                                    measurementValues);
           // Names, units and URIs are each derived from the same extracted values array and
           // stored under the keys that getMeasurementDetails reads.
           userSession.setAttribute("pnidmeasurements", measurementNames);
           System.out.println("pnidmeasurements: " + userSession.getAttribute("pnidmeasurements"));
           // get all the measurement unit-of-measures
           String[] measurementUOMs = DocumentHandlerHelper.getDefault().getMeasurementValueUOMFromDiagram(
                                                                                    measurementValues);
           userSession.setAttribute("pnidmeasurementsUOM", measurementUOMs);
           System.out.println("pnidmeasurementsUOM: " + userSession.getAttribute("pnidmeasurementsUOM"));
           
           // get the measurement URI associated with each measurement
           String[] measurementURIs = DocumentHandlerHelper.getDefault().getMeasurementValueURIsFromDiagram(
                                                                                    measurementValues);
           userSession.setAttribute("pnidmeasurementsURI", measurementURIs);
           System.out.println("pnidmeasurementsURI: " + userSession.getAttribute("pnidmeasurementsURI"));
       } else {
          System.out.println("dto == null");
       }
	    
	    return "successful";
	}
}
