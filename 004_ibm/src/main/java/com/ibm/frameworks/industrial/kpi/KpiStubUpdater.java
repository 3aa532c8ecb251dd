/*
 * Edits a KPI definition through the builder held in a protected field. Setters and add and remove
 * calls are forwarded straight to that builder. Lookups by URI or operand name scan the builder's
 * current constant and input lists. The update methods replace a matched constant with a new one
 * that keeps its URI. initFromStub seeds the builder from an existing stub, and the type
 * parameters fix the builder, algorithm and input subtypes.
 */
package com.ibm.frameworks.industrial.kpi;

import java.util.Iterator;
import java.util.List;

public class KpiStubUpdater<B extends KpiStubBuilder,A extends KpiAlgorithm,I extends KpiInput> 
{
    /** Copyright declaration */
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme\n" +
        "\n" +
        "Acme Integrated Information Core PID 5724-Y59IB\n" +
        "\n" +
        "(C) Copyright Acme Corp. 2011, All Rights Reserved\n" +
        "\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Acme Corp.\n" +
        "\n";
    
    /**
     * Holds all edited state, and every method reads or writes through it; nothing in this class
     * assigns it, so it must be set before any method is called.
     */
    protected B builder;
    
    /**
     * Copies every part of an existing stub into the builder, with constants and inputs passed as
     * whole lists.
     */
    protected void initFromStub(KpiStub kpi)
    {
        builder.useUri(kpi.getUri());
        builder.useName(kpi.getName());
        builder.useDescription(kpi.getDescription());
        builder.useLinkType(kpi.getLinkType());
        builder.useAlgorithm(kpi.getAlgorithm());
        builder.addConstant(kpi.getConstants());
        builder.addInput(kpi.getInputs());
    }

    public void useName(String name) 
    {
        builder.useName(name);        
    }

    public void useDescription(String description) 
    {
        builder.useDescription(description);        
    }

    public void useLinkType(KpiLinkType linkType) 
    {
        builder.useLinkType(linkType);         
    }

    public void useLinkType(String linkType) 
    {
        builder.useLinkType(linkType);        
    }

    public void addConstant(KpiConstant constant) 
    {
        builder.addConstant(constant);        
    }

    public void addConstant(List<KpiConstant> constants)
    {
        builder.addConstant(constants);         
    }
    
    /**
     * Returns false when no constant has this URI. Otherwise the old constant is removed and a new
     * one with the same URI and the given name, UOM and value is added: for example, uri "u1" with
     * ("rate","kg","5") yields KpiConstant("u1","rate","kg","5").
     */
    public boolean updateConstantByUri(String uri, String operandName, String operandUom, String value)
    {
        KpiConstant replaceConstant = findConstantByUri(uri);
        if (replaceConstant == null)
        {
            return false;
        }
        KpiConstant newConstant = new KpiConstant(replaceConstant.getUri(), operandName, operandUom, value);
        builder.removeConstant(replaceConstant);
        builder.addConstant(newConstant);
        return true;
    }
    
    /**
     * The match is by operand name and the replacement reuses that name, so only the UOM and value
     * can change through this method.
     */
    public boolean updateConstantByName(String operandName, String operandUom, String value)
    {
        KpiConstant replaceConstant = findConstantByName(operandName);
        if (replaceConstant == null)
        {
            return false;
        }
        KpiConstant newConstant = new KpiConstant(replaceConstant.getUri(), operandName, operandUom, value);
        builder.removeConstant(replaceConstant);
        builder.addConstant(newConstant);
        return true;
    }

    public boolean removeConstant(KpiConstant constant) 
    {
        return builder.removeConstant(constant);         
    }
    
    /**
     * The lookup result goes straight to the builder, so a URI with no match passes null to
     * removeConstant.
     */
    public boolean removeConstantByUri(String uri) 
    {
        return builder.removeConstant(findConstantByUri(uri));         
    }
    
    
    public boolean removeConstantByName(String name)
    {
        return builder.removeConstant(findConstantByName(name));
    }

    public void addInput(I input) 
    {
        builder.addInput(input);        
    }

    public void addInput(List<I> inputs) 
    {
        builder.addInput(inputs);        
    }

    public boolean removeInput(I input) 
    {
        return builder.removeInput(input);         
    }   
    
    public boolean removeInputByUri(String uri) 
    {
        return builder.removeInput(findInputByUri(uri));         
    }   
    
    public boolean removeInputByName(String name) 
    {
        return builder.removeInput(findInputByName(name));         
    }   

    /**
     * Scans the builder's inputs in list order and returns the first whose URI equals the
     * argument. A null list, no match or a null argument gives null, because entries with null
     * URIs are skipped and equals(null) is false.
     */
    @SuppressWarnings("unchecked")
    public I findInputByUri(String uri) 
    {
        List<KpiInput> inputs = builder.getInputs();
        if (inputs==null)
            return null;
        for (Object element:inputs)
        {
            I i = (I)element;
            if (i.getUri()!=null && i.getUri().equals(uri))
                return i;
        }
        return null;        
    }  

    @SuppressWarnings("unchecked")
    public I findInputByName(String name) 
    {
        List<KpiInput> inputs = builder.getInputs();
        if (inputs==null)
            return null;
        for (Object element:inputs)
        {
            I i = (I)element;
            if (i.getOperandName()!=null && i.getOperandName().equals(name))
                return i;
        }
        return null;        
    } 
    
    /**
     * Uses the same first-match scan as findInputByUri, over the constants.
     */
    public KpiConstant findConstantByUri(String uri) 
    {
        List<KpiConstant> constants = builder.getConstants();
        if (constants==null)
            return null;
        for (KpiConstant element:constants)
        {
            if (element.getUri()!=null && element.getUri().equals(uri))
                return element;
        }
        return null; 
    }
    
    public KpiConstant findConstantByName(String name) 
    {
        List<KpiConstant> constants = builder.getConstants();
        if (constants==null)
            return null;
        for (KpiConstant element:constants)
        {
            if (element.getOperandName()!=null && element.getOperandName().equals(name))
                return element;
        }
        return null; 
    }    
    
    /**
     * The unchecked cast assumes the builder only ever holds an algorithm of type A.
     */
    @SuppressWarnings("unchecked")
    protected A getAlgorithm() 
    {
        return (A)builder.getAlgorithm();
    }
}
