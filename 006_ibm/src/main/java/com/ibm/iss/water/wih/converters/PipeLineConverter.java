/*
 * Parses a SPARQL XML result string and joins its rows into PipeLine objects kept in a map that
 * the caller supplies and that is changed in place. Each non-null row becomes a fresh Asset with
 * its own AssetType, filled from bindings picked by name through the inherited getURIFromBinding
 * and getLiteralFromBinding helpers. Rows are grouped by their node_ID value: the first row for a
 * node creates the pipeline with that asset as its start, and a later row sets the end asset. The
 * boolean result only tells whether any result rows were present, not whether any pipeline was
 * built.
 */
package com.ibm.iss.water.wih.converters;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.iss.water.wih.beans.AssetType;
import com.ibm.iss.water.wih.beans.Location;
import com.ibm.iss.water.wih.beans.PipeLine;
import com.ibm.iss.water.wih.util.WIHLogger;

import java.util.HashMap;
import java.util.List;

import javax.xml.bind.JAXBException;

public class PipeLineConverter extends RDFObjectConverter
{
    public static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n\n" +
        "5725-D71\n\n" +
        "(C) Copyright IBM Corp. 2012 All Rights Reserved\n\n"+
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";

    //logger
    private static final ISSLogger logger = WIHLogger.singleton();
    
    public PipeLineConverter ()
    {
        super();
    }

    public boolean assemblePipelines (String sparqlResponse, HashMap<String, PipeLine> pipeLineMap) throws JAXBException
    {
        final String methodName = "assemblePipelines";
        // The trace flag is read once and reused for every log call below, including those inside
        // the row loops.
        boolean isTraceEnabled = logger.isTraceEnabled();

        if ( isTraceEnabled )
        {
            logger.traceFinest(this, methodName, "Parsing the SPARQL result..");
        }

        // Parse the sparql query results
        Sparql sparql = SparqlUtility.parseSparql(sparqlResponse);
        
        // A JAXBException from parsing is not caught here and reaches the caller, leaving the map
        // unchanged.
        if ( isTraceEnabled )
        {
            logger.traceFinest(this, methodName, "Finished parsing the SPARQL result");
        }

        Results sparqlResults = sparql.getResults();
        if (sparqlResults != null)
        {
            List<Result> sparqlResultList = sparqlResults.getResult();
            // An empty list is reported as false, the same as a missing results element, so the
            // caller cannot tell the two apart.
            if (sparqlResultList != null && sparqlResultList.size() > 0)
            {
                Asset asset = null;
                for (Result sparqlResult : sparqlResultList)
                {
                    // Skip null results
                    if (sparqlResult != null)
                    {
                        // A new Asset is made per row so that the start and end of one pipeline,
                        // or assets of different pipelines, never share an object.
                        asset =  new Asset();
                        AssetType assetType = new AssetType();
                        PipeLine pipeLine = null;
                        String nodeID = null;
                        String nodeName = null;
                        
                        // Get the bindings
                        List<Binding> sparqlResultBindingList = sparqlResult.getBinding();
                        if (sparqlResultBindingList != null)
                        {

                            for (Binding sparqlResultBinding : sparqlResultBindingList)
                            {
                                if (sparqlResultBinding != null)
                                {
                                    // Binding names not matched below are skipped without logging;
                                    // only null bindings are traced.
                                    String bindingName = sparqlResultBinding.getName();

                                    // Asset Info
                                    if ("object_ID".equals(bindingName))
                                    {
                                        // URIs come straight from the binding, while literal
                                        // values are null when the binding has no literal element.
                                        asset.setRdfID(getURIFromBinding(sparqlResultBinding));
                                    }
                                    else if ("object_Name".equals(bindingName))
                                    {
                                        asset.setName(getLiteralFromBinding(sparqlResultBinding));
                                    }
                                    
                                    // Asset Type Name
                                    else if ("asset_Type_Name".equals(bindingName))
                                    {
                                        assetType.setName(getLiteralFromBinding(sparqlResultBinding));
                                    }
                                    // Asset Type ID
                                    else if ("asset_Type_ID".equals(bindingName))
                                    {
                                        assetType.setRdfID(getURIFromBinding(sparqlResultBinding));
                                    }
                                    
                                    // Asset Location
                                    else if ("asset_IntLocation".equals(bindingName))
                                    {
                                        // The Location is built even when the literal is missing,
                                        // in which case it receives null.
                                        asset.setAssetIntLocation(new Location(getLiteralFromBinding(sparqlResultBinding)));
                                    }

                                    // Node ID
                                    else if ("node_ID".equals(bindingName))
                                    {
                                        // If a row has no node_ID binding, nodeID stays null, and
                                        // HashMap accepts null as a key, so all such rows are
                                        // grouped under that key.
                                        nodeID = getURIFromBinding(sparqlResultBinding);
                                    }
                                    // Node Name
                                    else if ("node_Name".equals(bindingName))
                                    {
                                        nodeName = getLiteralFromBinding(sparqlResultBinding);
                                        
                                    }
                                }
                                else
                                {
                                    if (isTraceEnabled)
                                    {
                                        logger.traceFinest(this, methodName, "Sparql Result Binding is unrecognized!");
                                    }
                                }
                            }
                        }

                        asset.setAssetType(assetType);

                        // if map already contains the pipeline
                        if (pipeLineMap.containsKey(nodeID))
                        {
                            pipeLine = pipeLineMap.get(nodeID);
                            pipeLine.setEndAsset(asset);
                        }
                        // else map does not have the pipeline element
                        else
                        {
                            pipeLine = new PipeLine();
                            pipeLine.setRdfID(nodeID);
                            // The name comes only from the first row for a node; node_Name on
                            // later rows is read but not used.
                            pipeLine.setName(nodeName);
                            pipeLine.setStartAsset(asset);

                        }

                        // For an existing node this puts back the same object; for a new node it
                        // adds the entry.
                        pipeLineMap.put(nodeID, pipeLine);
                    }
                }
                return true;
            }
            else
            {
                // The results is empty;
                return false;
            }
        }
        else
        {
            // The sparqlResults is null;
            return false;
        }
    }
}
