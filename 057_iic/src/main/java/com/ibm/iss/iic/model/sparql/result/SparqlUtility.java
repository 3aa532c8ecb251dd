package com.ibm.iss.iic.model.sparql.result;

import com.ibm.iss.iic.model.server.ejb.ModelAccessException;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * SparqlUtility is a generator for building trivial query result objects.
 */
@SuppressWarnings("nls")
public class SparqlUtility
{
    /** The Copyright. */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Product PID 0000-000\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
    
    private static String CLASSNAME = SparqlUtility.class.getName();
    
    private static Logger logger = Logger.getLogger(CLASSNAME);

    /**
     * Shared factory for every result element built in this class.
     */
    private static ObjectFactory resultsFactory = new ObjectFactory();
    
    /**
     * Built on first use and then reused; each marshal call holds a lock on this instance.
     */
    private static Marshaller marshaller; // jaxb marshaling
    private static Unmarshaller unmarshaller; // jaxb unmarshaling

    /**
     * Generate needed result for ask queries.
     * 
     * @param <code>Boolean</code> value <code>Boolean</code> response.
     * 
     * @return <code>Sparql</code> response
     */
    public static Sparql genBoolean(Boolean value) {
        Sparql sparql = resultsFactory.createSparql();

        sparql.setBoolean(value);
        return sparql;
    }

    /**
     * Converts a <code>Sparql</code> result to a <code>String</code>. 
     * 
     * @param <code>Sparql</code> sparql object 
     *  
     * @return <code>String</code>
     * @throws ModelAccessException
     *      1. when a problem occurs marshalling the sparql object.
     */
    public static String sparqlToString(Sparql sparql) throws ModelAccessException {
        final String METHOD = "sparqlToString";
        // The parameter array is built only when FINER is enabled, so normal calls skip the
        // allocation.
        if( logger.isLoggable( Level.FINER ) )   {
            Object p[] = {sparql};
            logger.entering( CLASSNAME, METHOD, p);
        }   

        String result = null;
        try {
            // The context and marshaller are created once, on the first call, and reused after
            // that.
            synchronized (SparqlUtility.class) {
                if( marshaller == null )    {
                    JAXBContext jaxbContext = JAXBContext.newInstance(Sparql.class);
                    marshaller = jaxbContext.createMarshaller();
                    marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
                    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); // this pretty prints the string
                }
            }
            StringWriter sw = new StringWriter();
            // Only the marshal call is locked; each call has its own writer, so the output text is
            // never shared.
            synchronized (marshaller) { // jaxb marshallers are not thread safe
                marshaller.marshal( sparql, sw );
            }
            result = sw.toString();
        } catch (javax.xml.bind.JAXBException e) {
            // Logged and rethrown under the same message key, so callers only handle
            // ModelAccessException.
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0283E", e);
            throw new ModelAccessException("CDIMS0283E", e);
        }
        
        if( logger.isLoggable( Level.FINER ) )   {
            logger.exiting( CLASSNAME, METHOD, result);
        }
        return result;
    }
    
    /**
     * Parses SPARQL results XML into a Sparql tree. Stream errors are wrapped in JAXBException, so
     * callers catch one exception type.
     */
    public static Sparql parseSparql( String sparqlResult ) throws JAXBException  {
        Sparql sparql = null;
        synchronized (SparqlUtility.class) {
            if( unmarshaller == null )  {
                JAXBContext jaxbContext = JAXBContext.newInstance(Sparql.class);
                unmarshaller = jaxbContext.createUnmarshaller();
            }
        }
        // read without DTDs or external entities
        XMLInputFactory inputFactory = XMLInputFactory.newInstance();
        // With these off, a document cannot make the reader fetch outside resources or expand
        // declared entities.
        inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        // The input factory is built per call; only the shared unmarshaller needs the lock.
        synchronized (unmarshaller) { // jaxb unmarshallers are not thread safe
            try {
                XMLStreamReader reader = inputFactory.createXMLStreamReader(new StringReader( sparqlResult ));
                sparql = (Sparql) unmarshaller.unmarshal(reader);
            } catch (XMLStreamException e) {
                throw new JAXBException(e);
            }
        }
        return sparql;
    }

    
    /**
     * Generate needed result for ask queries that returns just a boolean value.
     * 
     * @param <code>boolean</code> value, primitive boolean
     * 
     * @return <code>java.lang.String</code> xml response.
     * @throws ModelAccessException
     *      1. when a problem occurs generating the sparql output.
     */
    public static String getBooleanSparqlResult(boolean result) throws ModelAccessException {
        // Only the boolean is set, so the output has no head or results element.
        Sparql sparqlResult = new Sparql();

        // set the query result
        sparqlResult.setBoolean(result);

        return SparqlUtility.sparqlToString(sparqlResult);
    }

    /**
     * Generate needed result for model load query.
     * 
     * @param <code>boolean</code> success, successful transaction or unsuccessful transaction
     * @param <code>long</code>    transactionId, the transactionId that was processed
     * @param <code>String</code>  message, optional message generated by the service while processing the model transaction. this can be null if no message is generated
     * @return <code>java.lang.String</code> xml response.
     * @throws ModelAccessException
     *      1. when a problem occurs generating the sparql ouput.
     */
    public static String genLoadSparqlResult(boolean success, long transactionId, String message) throws ModelAccessException {
        // The head variables and the row bindings use the same names. The message appears in both
        // or in neither. For example, (true, 42, null) gives head [success, transactionId] and one
        // row with "true" as xsd:boolean and "42" as xsd:long.
        Sparql sparqlResult = new Sparql();

        // fill in the header
        Head head = resultsFactory.createHead();
        
        Variable varSuccess = resultsFactory.createVariable();
        varSuccess.setName("success");
        head.getVariable().add(varSuccess);
        
        Variable varTransactionId = resultsFactory.createVariable();
        varTransactionId.setName("transactionId");
        head.getVariable().add(varTransactionId);

        // This must match the binding check below, or the head and the row would list different
        // names.
        if (message != null) {
            Variable varMessage = resultsFactory.createVariable();
            varMessage.setName("message");
            head.getVariable().add(varMessage);
        }

        // set the header
        sparqlResult.setHead(head);

        // generate result for a single row/result (i.e. model transaction)
        Results results = resultsFactory.createResults();

        // Exactly one row, describing the one transaction.
        Result result = resultsFactory.createResult();

        Binding bindingSuccess = resultsFactory.createBinding();
        bindingSuccess.setName("success");
        Literal literalSuccess = resultsFactory.createLiteral();
        literalSuccess.setDatatype("http://www.w3.org/2001/XMLSchema#boolean");
        // String.valueOf gives "true" or "false", the xsd:boolean lexical form.
        literalSuccess.setContent(String.valueOf(success));
        bindingSuccess.setLiteral(literalSuccess);
        result.getBinding().add(bindingSuccess);

        Binding bindingTranId = resultsFactory.createBinding();
        bindingTranId.setName("transactionId");
        Literal literalTranId = resultsFactory.createLiteral();
        literalTranId.setDatatype("http://www.w3.org/2001/XMLSchema#long");
        literalTranId.setContent(String.valueOf(transactionId));
        bindingTranId.setLiteral(literalTranId);
        result.getBinding().add(bindingTranId);
        
        if (message != null) {
            Binding bindingMessage = resultsFactory.createBinding();
            bindingMessage.setName("message");
            Literal literalMessage = resultsFactory.createLiteral();
            literalMessage.setDatatype("http://www.w3.org/2001/XMLSchema#string");
            literalMessage.setContent(message);
            bindingMessage.setLiteral(literalMessage);
            result.getBinding().add(bindingMessage);
        }

        results.getResult().add(result);
        sparqlResult.setResults(results);

        return SparqlUtility.sparqlToString(sparqlResult);
    }

    /**
     * Generate needed result for select queries. This method is generate result
     * for ONLY SQL select queries.
     * 
     * @param <code>List</code> result query result returned as a list of map objects. the list
     *                         represents the rows returned and the map represents the columns
     *                         of each row with the columnName being the key and the column value
     *                         the value of the map.
     * @return <code>java.lang.String</code> xml response.
     * @throws ModelAccessException
     *      1. when a problem occurs generating the sparql ouput.
     */
    public static String genSparqlResult(List<Map<String, ?>> resultList) throws ModelAccessException {
        // Head variables are the union of the row keys, in the order they are first seen. Rows may
        // omit keys. For example, rows {a=1L} and {a=2L, b=true} give head [a, b]. An empty list
        // gives an empty head and no rows.
        Sparql sparqlResult = new Sparql();

        // this holds the names of the variables in the select statement
        List<String> variables = new ArrayList<String>();

        // add a result for each row found (i.e. list of result_set) to the Results
        Results results = resultsFactory.createResults();
        for (Map<String, ?> resultMap : resultList) {
            Result result = resultsFactory.createResult();

            // for each resultMap add the key, value to the List
            for (Map.Entry<String, ?> resultEntry : resultMap.entrySet()) {
                // The list keeps first-seen order and skips duplicates across rows.
                if (!variables.contains(resultEntry.getKey()))
                    variables.add(resultEntry.getKey());

                Binding binding = resultsFactory.createBinding();
                binding.setName(resultEntry.getKey());
                Literal literal = resultsFactory.createLiteral();

                // determine the data type
                Object value = resultEntry.getValue();
                // Boolean, Long and Integer get a typed literal. Any other type gets no datatype.
                if (value instanceof Boolean) {
                    literal.setDatatype("http://www.w3.org/2001/XMLSchema#boolean");
                }
                else if (value instanceof Long) {
                	literal.setDatatype("http://www.w3.org/2001/XMLSchema#long");
                }
                if (value instanceof Integer) {
                	literal.setDatatype("http://www.w3.org/2001/XMLSchema#integer");
                }

                // A null value is written as the text "null".
                literal.setContent(String.valueOf(value));
                binding.setLiteral(literal);

                result.getBinding().add(binding);
            }
            results.getResult().add(result);
        }
        sparqlResult.setResults(results);

        // add the variables of the select statement
        Head head = resultsFactory.createHead();
        sparqlResult.setHead(head);

        for (String variableName : variables) {
            Variable variable = resultsFactory.createVariable();
            variable.setName(variableName);
            head.getVariable().add(variable);
        }

        return SparqlUtility.sparqlToString(sparqlResult);
    }
    
    /**
     * Get list of key values
     * 
     * @param <code>Sparql</code> sparql object 
     *  
     * @return <code>List<Map<String, String>></code>
     */
    public static List<Map<String, String>> getResultList(Sparql sparql, List<String> keys) {
        final String METHOD = "getResultList";
        if( logger.isLoggable( Level.FINER ) )   {
            Object p[] = {sparql, keys};
            logger.entering( CLASSNAME, METHOD, p );
        }   
        
        // Each result row becomes a map holding only the requested keys. Bindings with other names
        // are dropped.
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        Results results = sparql.getResults();
        for( Result sparqlResult : results.getResult() ) {
            // Capacity is sized to the number of requested keys.
            Map<String, String> item = new HashMap<String,String>(keys.size()); 
            for( Binding binding : sparqlResult.getBinding() ) {
                String value = null;
                if( keys.contains(binding.getName()) )   {
                    // A URI binding takes precedence over the literal's content.
                    if( binding.getUri() != null ) {
                        value = binding.getUri();
                    } else {
                        value = binding.getLiteral().getContent();
                    } 
                    item.put(binding.getName(),  value);
                }
            }
            // Rows are added even when no binding matched, so list positions follow the result
            // rows.
            result.add(item);
        }
        
        if( logger.isLoggable( Level.FINER ) )   {
            logger.exiting( CLASSNAME, METHOD, result);
        }
        return result;
    }

}
