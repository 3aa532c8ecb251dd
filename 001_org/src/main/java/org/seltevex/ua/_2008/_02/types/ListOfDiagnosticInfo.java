package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfDiagnosticInfo type of the Types namespace: a sequence of DiagnosticInfo elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfDiagnosticInfo", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "diagnosticInfo"
})
public class ListOfDiagnosticInfo {

    @XmlElement(name = "DiagnosticInfo", nillable = true)
    protected List<DiagnosticInfo> diagnosticInfo;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<DiagnosticInfo> getDiagnosticInfo() {
        if (diagnosticInfo == null) {
            diagnosticInfo = new ArrayList<DiagnosticInfo>();
        }
        return this.diagnosticInfo;
    }

}
