package com.ibm.iss.water.wih.converters;

import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Literal;

/**
 * Base for converters that read values out of SPARQL result bindings. Both helpers need a non-null
 * binding.
 */
public abstract class RDFObjectConverter
{
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n\n" +
        "5725-D71\n\n" +
        "(C) Copyright IBM Corp. 2012 All Rights Reserved\n\n"+
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";

    /**
     * This method is for getting URI from the SPARQL Result Bindings
     * @param sparqlResultBinding
     * @return the URI of the binding
     */
    protected String getURIFromBinding (Binding sparqlResultBinding)
    {
        // A null binding throws NullPointerException here, so callers check for null first.
        return sparqlResultBinding.getUri();
    }
    
    /**
     * This method is for getting Literal from the SPARQL Result Bindings 
     * @param sparqlResultBinding
     * @return the literal content, or null if the binding has no literal
     */
    protected String getLiteralFromBinding (Binding sparqlResultBinding)
    {
        String literalValue = null;
        Literal sparqlResultBindingLiteral = sparqlResultBinding.getLiteral();
        if (sparqlResultBindingLiteral != null)
        {
            literalValue = sparqlResultBindingLiteral.getContent();
        }
        
        return literalValue;
    }

}
