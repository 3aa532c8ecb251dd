package com.ibm.iss.iic.model.sparql.result;

import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.w3.org/2007/SPARQL/results#}head"/>
 *         &lt;choice>
 *           &lt;element ref="{http://www.w3.org/2007/SPARQL/results#}results"/>
 *           &lt;element ref="{http://www.w3.org/2007/SPARQL/results#}boolean"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "head",
    "results",
    "_boolean"
})
@XmlRootElement(name = "sparql")
public class Sparql {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";
	
    // The logger is named after SparqlUtility, not this class, so logging configured under that
    // name controls these warnings.
    private static String CLASSNAME = SparqlUtility.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);
    // One marshaller is shared by all instances and built on the first toString call. A JAXB
    // Marshaller may not be used by two threads at once, which is why marshal is called inside a
    // synchronized block.
    private static volatile Marshaller marshaller;
    private static Unmarshaller unmarshaller;

    // head is required. results and _boolean are the two branches of the schema choice, so only
    // one should be set. If both are set, both are written, results first.
    @XmlElement(required = true)
    protected Head head;
    protected Results results;
    @XmlElement(name = "boolean")
    protected Boolean _boolean;

    /**
     * Gets the value of the head property.
     * 
     * @return
     *     possible object is
     *     {@link Head }
     *     
     */
    public Head getHead() {
        return head;
    }

    /**
     * Sets the value of the head property.
     * 
     * @param value
     *     allowed object is
     *     {@link Head }
     *     
     */
    public void setHead(Head value) {
        this.head = value;
    }

    /**
     * Gets the value of the results property.
     * 
     * @return
     *     possible object is
     *     {@link Results }
     *     
     */
    public Results getResults() {
        return results;
    }

    /**
     * Sets the value of the results property.
     * 
     * @param value
     *     allowed object is
     *     {@link Results }
     *     
     */
    public void setResults(Results value) {
        this.results = value;
    }

    /**
     * Gets the value of the boolean property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBoolean() {
        // Returns null when this answer carries results rather than a yes/no value.
        return _boolean;
    }

    /**
     * Sets the value of the boolean property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBoolean(Boolean value) {
        this._boolean = value;
    }
    
    /* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Returns null instead of throwing when marshalling fails. The failure is only logged at
		// WARNING.
		String result = null;
		
		try
		{
			// The context and marshaller are built once and then reused, because creating a
			// JAXBContext is costly.
			synchronized (Sparql.class)
			{
			if (marshaller == null)
			{
				JAXBContext jaxbContext = JAXBContext.newInstance(Sparql.class);
				Marshaller m = jaxbContext.createMarshaller();
		    	// The output is written to a character writer, so this setting only changes the
		    	// encoding named in the XML declaration. Formatted output adds line breaks and
		    	// indentation.
		    	m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		    	m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		    	marshaller = m;
			}
			}
			
	    	StringWriter sw = new StringWriter();
	    	// Locks on the shared marshaller, so concurrent toString calls take turns marshalling.
	    	synchronized (marshaller)
			{
	    		marshaller.marshal(this, sw);
			}
	    	result = sw.toString();
		}
		catch (JAXBException je)
		{
			logger.logp(Level.WARNING, CLASSNAME, "toString", je.getLocalizedMessage());
		}
		
		return result;
	}
}
