package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfParsingResult type of the Types namespace: a sequence of ParsingResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfParsingResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "parsingResult"
})
public class ListOfParsingResult {

    @XmlElement(name = "ParsingResult", nillable = true)
    protected List<ParsingResult> parsingResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ParsingResult> getParsingResult() {
        if (parsingResult == null) {
            parsingResult = new ArrayList<ParsingResult>();
        }
        return this.parsingResult;
    }

}
