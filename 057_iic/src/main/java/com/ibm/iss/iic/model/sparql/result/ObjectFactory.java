package com.ibm.iss.iic.model.sparql.result;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.ibm.iss.iic.model.sparql.result package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";
	
    /**
     * uri, bnode and boolean have no class of their own, so their element names are declared here.
     * The namespace, including its trailing '#', must match the one in the schema fragments,
     * because elements are matched by their full qualified name.
     */
    private final static QName _Uri_QNAME = new QName("http://www.w3.org/2007/SPARQL/results#", "uri");
    private final static QName _Boolean_QNAME = new QName("http://www.w3.org/2007/SPARQL/results#", "boolean");
    private final static QName _Bnode_QNAME = new QName("http://www.w3.org/2007/SPARQL/results#", "bnode");

    /**
     * JAXB creates the registry through this no-argument constructor.
     */
    public ObjectFactory() {
    }

    /**
     * Create a new Results object.
     * 
     * @return
     * 		the new instance.
     */
    public Results createResults() {
        // Each create method only calls a constructor. Nothing is prefilled, so lists and required
        // values start null.
        return new Results();
    }

    /**
     * Create a new Binding object.
     * 
     * @return
     * 		the new instance.
     */
    public Binding createBinding() {
        return new Binding();
    }

    /**
     * Create a new Link object.
     * 
     * @return
     * 		the new instance.
     */
    public Link createLink() {
        return new Link();
    }

    /**
     * Create a new Variable object.
     * 
     * @return
     * 		the new instance.
     */
    public Variable createVariable() {
        return new Variable();
    }

    /**
     * Create a new Result object.
     * 
     * @return
     * 		the new instance.
     */
    public Result createResult() {
        return new Result();
    }

    /**
     * Create a new Sparql object.
     * 
     * @return
     * 		the new instance.
     */
    public Sparql createSparql() {
        return new Sparql();
    }

    /**
     * Create a new Literal object.
     * 
     * @return
     * 		the new instance.
     */
    public Literal createLiteral() {
        return new Literal();
    }

    /**
     * Create a new Head object.
     * 
     * @return
     * 		the new instance.
     */
    public Head createHead() {
        return new Head();
    }

    /**
     * Create a new JAXBElement<String> object.
     * 
     * @param	value
     * 		the source.
     * @return
     * 		the new instance.
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2007/SPARQL/results#", name = "uri")
    public JAXBElement<String> createUri(String value) {
        // The scope argument is null, so uri is a global element and not one tied to an enclosing
        // class. The same holds for boolean and bnode below.
        return new JAXBElement<String>(_Uri_QNAME, String.class, null, value);
    }

    /**
     * Create a new JAXBElement<Boolean> object.
     * 
     * @param	value
     * 		the source.
     * @return
     * 		the new instance.
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2007/SPARQL/results#", name = "boolean")
    public JAXBElement<Boolean> createBoolean(Boolean value) {
        // Used for the boolean branch of Sparql's choice, the yes/no answer that takes the place
        // of a results element.
        return new JAXBElement<Boolean>(_Boolean_QNAME, Boolean.class, null, value);
    }

    /**
     * Create a new JAXBElement<String> object.
     * 
     * @param	value
     * 		the source.
     * @return
     * 		the new instance.
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2007/SPARQL/results#", name = "bnode")
    public JAXBElement<String> createBnode(String value) {
        return new JAXBElement<String>(_Bnode_QNAME, String.class, null, value);
    }

}
