package com.ibm.iss.iic.model.server.ejb;

import com.hp.hpl.jena.rdf.model.Model;
import com.ibm.iss.iic.audit.AuditLogger;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.NotificationHandler;
import com.ibm.iss.iic.model.server.NotificationType;
import com.ibm.iss.iic.model.server.RemoteModelServerManager;
import com.ibm.iss.iic.model.server.TransactionPublisher;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.TransactionType;
import com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess;
import com.ibm.iss.iic.model.server.ejb.internal.ModelManagementLocal;
import com.ibm.iss.iic.model.server.internal.rdf.OwlLoadOperation;
import com.ibm.iss.iic.model.server.internal.rdf.RdfModel;
import com.ibm.iss.iic.model.server.internal.rdf.RdfStatement;
import com.ibm.iss.iic.model.server.jfs.JfsServerConfig;
import com.ibm.iss.iic.model.server.jfs.JfsUtility;
import com.ibm.iss.iic.model.server.sparql.SparqlUpdateDifferenceModel;
import com.ibm.iss.iic.model.server.sparql.SparqlUpdateUtility;
import com.ibm.iss.iic.model.server.store.IQueryHelper;
import com.ibm.iss.iic.model.server.store.ModelLoader;
import com.ibm.iss.iic.model.server.store.ModelRepositoryFactory;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;
import com.ibm.iss.iic.model.server.transaction.TransactionInfo;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * The ModelManagement implementation class.
 */

@Stateless
@WebService(serviceName = "ModelManagementWebService", portName = "ModelManagementWebServicePort", targetNamespace = "http://ibm.com/iss/iic/model/server/ejb/ModelManagement/")
@DeclareRoles({ "iicsystemAdmin", "modelserverAdmin", "modelserverWrite"})
public class ModelManagementImpl implements ModelManagement, ModelManagementLocal 
{
    public final static String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" + 
									       "IBM Integrated Information Core PID 5724-Y59\n\n" + 
						                                  "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" + 
										       "US Government Users Restricted Rights - Use, duplication or\n" + 
						                                  "disclosure restricted by GSA ADP Schedule Contract with\n" + 
										       "IBM Corp.\n\n";

    private static String CLASSNAME = ModelManagementImpl.class.getName();
    // The logger is bound to the model server message bundle, so message keys such as CDIMS0202I
    // that are passed to logp are looked up in that bundle.
    private static Logger logger = Logger.getLogger(CLASSNAME,
        ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

    // The injected session context gives the caller principal for audit records. It is also passed
    // into every ModelServerContext, TransactionPublisher and SparqlUpdateUtility built here.
    @Resource private SessionContext context;
    // The JMS connection factory and destination are not used directly in this class. They are
    // handed to every ModelServerContext built by getModelServerContext.
    @Resource private ConnectionFactory jmsNotificationConnectionFactory;
    @Resource private Destination jmsNotificationDestination;
    // Runs export transactions asynchronously, so that export and exportOwl return before the
    // export content exists.
    @Resource private WorkManager loadWorkManager;

    // The distributed cache is passed both to each AuditLogger and to each ModelServerContext.
    @Resource
    DistributedObjectCache iicProperties = null;

    // The JDBC helper bean is used directly by listOwl and getExportResult and is also passed into
    // every ModelServerContext.
    @EJB(beanName = "JDBCHandlerQueryAccessImpl")
    private JDBCHandlerQueryAccess jdbcHandler;

    // The only per-call state on this pooled stateless bean. loadContent sets it and clears it in
    // a finally block, so the value reaches only the contexts built during that call and does not
    // carry over to a later request served by the same instance.
    private String serverId;

    /**
     * {@inheritDoc}
     */
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    @WebMethod(operationName = "load", action = "load")
    public String load(
        @WebParam(name = "remoteUri")
        URI remoteUri) throws ModelAccessException
    {
        final String METHOD = "load";
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD, new Object[] { remoteUri });
        }

        String result = null;

        // A null URI is rejected before the permission check, the audit record or any network
        // access.
        if (remoteUri == null)
        {
            throw new ModelAccessException("CDIMS0233E");
        }

        ModelServerContext modelServerContext = getModelServerContext();
        // The permission check comes before the audit record and the load. If it throws, the
        // request is neither audited nor loaded.
        modelServerContext.updatePermitted();

        // audit
        AuditLogger al = new AuditLogger(this.context, this.iicProperties);
        // An audit record needs both the global audit flag and the write-audit flag. The map
        // records the loaded URI as "what", the model server as "where", the operation as "why"
        // and the caller's principal name as "who".
        if (al.isAuditEnabled() && al.isAuditWritesEnabled())
        {
            Map<String, String> inputMap = new HashMap<String, String>();
            inputMap.put("audit_what", remoteUri.toString());
            inputMap.put("audit_where", "MS");
            inputMap.put("audit_why", "load");
            inputMap.put("audit_who", this.context.getCallerPrincipal().getName());
            al.audit(inputMap);
        }

        // Loads as plain RDF, not ontology, with a null file format, which internalLoad passes on
        // to ModelLoader and to the stored file transaction.
        result = internalLoad(remoteUri, false, null);

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;
    }

    // Reads the remote URI three separate times: once to check that a stream can be opened, once
    // for ModelLoader to parse, and once to feed the transaction store. Because of this, content
    // that ModelLoader cannot parse fails before any transaction row is inserted. Any IOException
    // on these paths is logged and rethrown as the same parse-failure ModelAccessException naming
    // the URI.
    private String internalLoad(URI remoteUri, boolean isOntology, String fileFormat)
        throws ModelAccessException
    {
        final String METHOD = "internalLoad";
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD, new Object[] { remoteUri, isOntology, fileFormat });
        }

        String result = null;

        try
        {
            // This first stream is only a reachability probe and is closed right away. A
            // connection failure surfaces as an IOException and is wrapped by the catch below.
            InputStream rdfIS = remoteUri.toURL().openStream();
            if(rdfIS == null)
            {
                 throw new ModelAccessException("CDIMS0201E", new Object[] { remoteUri });
            }
            rdfIS.close();
            
            ModelLoader modelLoader = new ModelLoader();
            // Parsing opens a new stream because the probe stream was already closed.
            modelLoader.load(remoteUri.toURL().openStream(), isOntology);

            // The forward and reverse models are built only to make the loader produce them, and
            // each is closed at once. Their contents are not used in this method.
            Model model = modelLoader.getForwardModel(fileFormat);
            if (model != null)
            {
                model.close();
            }

            model = modelLoader.getReverseModel(fileFormat);
            if (model != null)
            {
                model.close();
            }

            if (logger.isLoggable(Level.FINE))
            {
                logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMS0202I", new Object[] { remoteUri });
            }

            // A third stream is opened and decoded as UTF-8. Passing -1 as the transaction id
            // makes internalTransaction insert a new master transaction, and passing a null target
            // server means no target server is named when the request is published.
            Reader reader = new BufferedReader(new InputStreamReader(remoteUri.toURL()
                .openStream(), "UTF-8"));
            result = internalTransaction(reader, remoteUri.toString(), isOntology,
                TransactionType.LOAD, fileFormat, -1, null);

        }
        catch (IOException e)
        {
            // Any IOException, whether from the probe, the parse or the final stream, is reported
            // with the same parse-failure message.
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            Object[] parms = { remoteUri };
            throw new ModelAccessException("Failed to parse RDF file {0}.", parms, e);
        }

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;
    }

    // In-memory version of the load path used by loadOwlString, loadRdfString and
    // rollbackTransaction. It checks free memory first, parses the string through ModelLoader, and
    // then records it as a new LOAD transaction.
    private String internalLoad(String uri, String xml, boolean isOntology, String fileFormat)
    throws ModelAccessException
    {
	final String METHOD = "internalLoad";
	if (logger.isLoggable(Level.FINER))
	{
	    // Only the first 100 characters of the content are logged. Math.min keeps substring in
	    // range for short content: a 40-character string is logged whole, and a 5000-character
	    // string is cut to its first 100.
	    logger.entering(CLASSNAME, METHOD, new Object[] { uri, xml.substring(0, Math.min(100, xml.length())), isOntology, fileFormat });
	}
	String result = null;

	try
	{
	    // The memory check runs before the content is parsed. A refusal is logged at SEVERE and
	    // thrown as CDIMS0188E, naming the URI.
	    if (!(getModelServerContext().hasEnoughMemory(true)))
	    {
	    	logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0188E", new Object[] { uri });
	        throw new ModelAccessException("CDIMS0188E", new Object[] { uri });
	    }
	    
	    ModelLoader modelLoader = new ModelLoader();
	    // The parser reads a UTF-8 byte copy of the string, while the stored file transaction is
	    // read from the string itself through the StringReader below.
	    modelLoader.load(new ByteArrayInputStream( xml.getBytes("UTF-8") ), isOntology);

	    Model model = modelLoader.getForwardModel(fileFormat);
	    if (model != null)
	    {
	        model.close();
	    }

	    model = modelLoader.getReverseModel(fileFormat);
	    if (model != null)
	    {
	        model.close();
	    }

	    if (logger.isLoggable(Level.FINE))
	    {
	        logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMS0202I", new Object[] { uri });
	    }

	    Reader reader = new BufferedReader(new StringReader(xml));
	    
            // The five-argument overload always starts a new master transaction.
            result = internalTransaction(reader, uri, isOntology, 
        	TransactionType.LOAD, fileFormat);
	}
	catch (IOException e)
	{
	    logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
	    Object[] parms = { uri };
	    throw new ModelAccessException("Failed to parse RDF file {0}.", parms, e);
	}

	if (logger.isLoggable(Level.FINER))
	{
	    logger.exiting(CLASSNAME, METHOD, result);
	}

	return result;
    }

    // Parses the content, asks RemoteModelServerManager which remote server owns the xmlBase
    // namespace, and either forwards the load there or, when no server is found, loads it locally.
    // The remote path records a local master transaction and the content before calling the remote
    // server, and then reads the returned remote id to decide the local status.
    private String externalLoad(String xmlBase, String xml, String fileFormat)
        throws ModelAccessException
    {
        final String METHOD = "externalLoad";
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD, new Object[] { xmlBase, xml.substring(0, Math.min(100, xml.length())), fileFormat });
        }
	String result = null;

        try
        {
            ModelLoader modelLoader = new ModelLoader();
            // Parsed as non-ontology RDF. There is no memory check here, unlike the in-memory
            // internalLoad.
            modelLoader.load(new ByteArrayInputStream( xml.getBytes("UTF-8") ), false);

            Model model = modelLoader.getForwardModel(fileFormat);
            if (model != null)
            {
                model.close();
            }

            model = modelLoader.getReverseModel(fileFormat);
            if (model != null)
            {
                model.close();
            }

            RemoteModelServerManager remoteManager = new RemoteModelServerManager(
        	    getModelServerContext());
            // A null result means no remote server is configured for this namespace, and the load
            // falls through to the local branch below.
            Map<String, String> serverInfo = remoteManager.getServerInfo(xmlBase);

            if (serverInfo != null)
            {
        	// getModelServerContext builds a new object on each call, so this is a different
        	// context from the one given to remoteManager.
        	ModelServerContext modelServerContext = getModelServerContext();
        	TransactionDBHandler transactionHandler = new TransactionDBHandler( 
        			modelServerContext );
        	
        	// insert local master transaction
        	String uri = xmlBase;
        	TransactionType type = TransactionType.LOAD;
        	boolean ontology = false;
        	// The local transaction is inserted before the remote call so that its id can be sent
        	// with the update and later matched by handleRemoteTrans.
        	long localTransId = transactionHandler.insertMasterTransaction( 
        			modelServerContext.getCurrentJavaEEUsername(),
        			uri, type, ontology );
        	
        	// save file transaction
        	Reader reader = new BufferedReader(new StringReader(xml));        	
        	// The content is saved locally before contacting the remote server, so it stays
        	// recorded even if the remote call fails.
        	transactionHandler.updateFileTransaction( localTransId,
        		reader, fileFormat );
        	
        	// start remote transaction
                long remoteTransId = remoteManager.update(serverInfo, xml, localTransId);
        	// A remote id of zero or less marks the local transaction FAILED and returns success
        	// false together with the local id. For example, a return of -1 gives the message
        	// "Remote execution failed!".
        	if(remoteTransId <= 0) {
        	    // error on remote server, abort local transaction
        	    String message = "Remote execution failed!";
        	    transactionHandler.updateMasterTransaction( 
        		    localTransId, TransactionStatus.FAILED, message );
        	    result = SparqlUtility.genLoadSparqlResult(false, localTransId, message);
        	} else if(remoteTransId == 1) {
        	    // no need to wait for remote transaction to finish
        	    String message = "Remote transaction started.";
        	    // A return of exactly 1 is treated as "started, nothing to track". No link is
        	    // recorded and the local transaction keeps the status it was inserted with.
        	    result = SparqlUtility.genLoadSparqlResult(true, localTransId, message);
        	} else {
        	    // add link and update master transaction
        	    transactionHandler.addTransLink( localTransId, 
        		    remoteTransId, xmlBase);
        	    // The link is recorded before the status changes to REMOTE_START, so a remote
        	    // completion can find the local transaction. For example, a remote id of 42 gives
        	    // the message "Remote transaction ID=42 started.".
        	    transactionHandler.updateMasterTransaction( 
        		    localTransId, TransactionStatus.REMOTE_START );
        	    
        	    String message = new StringBuilder( "Remote transaction ID=" )
        	    	.append( remoteTransId ).append( " started." )
        	    	.toString();
        	    result = SparqlUtility.genLoadSparqlResult(true, localTransId, message);
        	}
            } else {
                // The namespace has no remote owner, so this warns and then loads locally as a new
                // transaction with xmlBase as its URI.
                logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0334W", new Object[] { xmlBase }); 
                
                // Namespace not in jfs, treat as local call
    	        Reader reader = new BufferedReader(new StringReader(xml));
    	        String uri = xmlBase;
                result = internalTransaction(reader, uri, false, 
	        		TransactionType.LOAD, fileFormat);
            }
        }
        catch (IOException e)
        {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            // The error names the first 100 characters of the content rather than the namespace.
            Object[] parms = { xml.substring(0, Math.min(100, xml.length())) };
            throw new ModelAccessException("Failed to parse RDF file {0}.", parms, e);
        }

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;
    }
    
    /**
     * Loads the given RDF content, optionally continuing an existing transaction.
     */
    @Override
    @RolesAllowed({"iicsystemAdmin", "modelserverAdmin", "modelserverWrite"})
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    @WebMethod(exclude = true)
    public String loadContent(String rdfContent, String uri, String serverType, String serverId, long transactionId) throws ModelAccessException
    {
	// Entry point for content pushed from another server. handleRemoteTrans calls it with a null
	// URI, server type "ibm", a null server id and -1. Unlike the other load methods, it can
	// continue an existing transaction when given its id.
	String result = null;
        final String METHOD = "loadContent";

        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD, new Object[] { rdfContent, uri, serverType, serverId });
        }
        // Stored on the bean so that every getModelServerContext call during this request,
        // including the ones inside internalTransaction, stamps the context with this server id.
        this.serverId = serverId;
        try
        {

        ModelServerContext modelServerContext = getModelServerContext();
        modelServerContext.updatePermitted();

	// audit
        AuditLogger al = new AuditLogger(this.context, this.iicProperties );
        if (al.isAuditEnabled() && al.isAuditWritesEnabled())
        {
            Map<String, String> inputMap = new HashMap<String, String>();
            inputMap.put("audit_what", uri );
            inputMap.put("audit_where", "MS" );
            inputMap.put("audit_why", "loadContent" );
            inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );       
            al.audit(inputMap);
        }  

        if ( serverType != null && serverType.equals("sisco") )
        {
            try
            {
                OwlLoadOperation owlLoadOperation = new OwlLoadOperation();
                owlLoadOperation.setInputStream( new ByteArrayInputStream(rdfContent.getBytes("UTF-8")) );
                RdfModel rdfModel = owlLoadOperation.loadRdf();
                rdfModel.commitQueued();
                Set<RdfStatement> statements = rdfModel.getStatements();
                List<String> urisToDelete = new ArrayList<String>();  

                for (RdfStatement statement : statements)
                {
                        String subject = statement.getSubject().getLexical();
                        if(!urisToDelete.contains(subject))
                        {
                                urisToDelete.add(subject);
                        }
                }
                urisToDelete.size();
            }
            catch (UnsupportedEncodingException e)
            {
            }
        }

        //get the rdf reader handle
        Reader reader = new StringReader( rdfContent );

        // A transactionId of -1 starts a new master transaction. Any other id resets that existing
        // row to INIT. The serverId is passed as the target server for each published request.
        result = internalTransaction(reader, uri, false, TransactionType.LOAD, null,
        	transactionId, serverId);                     
    
        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }
        return result;
        }
        finally
        {
            // Runs even when an exception escapes, so the server id never stays set on the pooled
            // bean after this call.
            this.serverId = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    @WebMethod(operationName = "clear", action = "clear")
    public String clear(
        @WebParam(name = "xmlBase")
        URI xmlBase) throws ModelAccessException   
    {
        final String METHOD = "clear";
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD, new Object[] { xmlBase });
        }

        // preprocess error URIs
        if (xmlBase == null)
        {
            throw new ModelAccessException("CDIMS0233E");
        }

        ModelServerContext modelServerContext = getModelServerContext();
        // Clearing is a write, so the same permission check used for loads applies.
        modelServerContext.updatePermitted();

	// audit
        AuditLogger al = new AuditLogger(this.context, this.iicProperties );
        if (al.isAuditEnabled() && al.isAuditWritesEnabled())
        {
            Map<String, String> inputMap = new HashMap<String, String>();
            inputMap.put("audit_what", xmlBase.toString() );
            inputMap.put("audit_where", "MS" );
            inputMap.put("audit_why", "clear" );
            inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );       
            al.audit(inputMap);
        }    
            
        // CLEAR stores no content, so the reader is null. The non-ontology flag separates this
        // from clearOwlByUri, which clears with the same type but with ontology set. The result
        // carries the new transaction id as soon as the request is published, without waiting for
        // the clear to finish.
        String result = internalTransaction(null, xmlBase.toString(), false, 
        	TransactionType.CLEAR, null);

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    @WebMethod(operationName = "export", action = "export")
    public String export(
        @WebParam(name = "xmlBase")
        URI xmlBase) throws ModelAccessException
    {
        final String METHOD = "export";
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD, new Object[] { xmlBase });
        }
        	
        // preprocess error URIs
        if (xmlBase == null)
        {
            throw new ModelAccessException("CDIMS0233E");
        }

	// audit
        AuditLogger al = new AuditLogger(this.context, this.iicProperties );
        // Exports are audited under the read-audit flag, not the write-audit flag, and no update
        // permission is checked.
        if (al.isAuditEnabled() && al.isAuditReadsEnabled())
        {
            Map<String, String> inputMap = new HashMap<String, String>();
            inputMap.put("audit_what", xmlBase.toString() );
            inputMap.put("audit_where", "MS" );
            inputMap.put("audit_why", "export" );
            inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );
            al.audit(inputMap);
        }           
        
        // EXPORT is queued on the work manager, so the result holds only the transaction id. The
        // exported content is fetched later through getExportResult using that id.
        String result = internalTransaction(null, xmlBase.toString(), false, 
        	TransactionType.EXPORT, null);
          	
        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;
    }

    /** {@inheritDoc} */
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    @WebMethod(operationName = "exportOwl", action = "exportOwl")
    public String exportOwl(
        @WebParam(name = "xmlBase")
        URI xmlBase) throws ModelAccessException
    {
        final String METHOD = "exportOwl";

        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD, new Object[] { xmlBase });
        }

        if (xmlBase == null)
        {
            throw new ModelAccessException("CDIMS0233E");
        }

	// audit
        AuditLogger al = new AuditLogger(this.context, this.iicProperties );
        if (al.isAuditEnabled() && al.isAuditReadsEnabled())
        {
            Map<String, String> inputMap = new HashMap<String, String>();
            inputMap.put("audit_what", xmlBase.toString() );
            inputMap.put("audit_where", "MS" );
            inputMap.put("audit_why", "exportOwl" );
            inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );
            al.audit(inputMap);
        }          	
        // The ontology flag makes the export transaction export ontology data for this URI instead
        // of instance data.
        boolean isOntology = true;

        String contentOWL = internalTransaction( null, xmlBase.toString(), isOntology, 
        	TransactionType.EXPORT, null);

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, contentOWL);
        }

        return contentOWL;
    }

    /** {@inheritDoc} 
     */
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    @WebMethod(operationName = "loadOwl", action = "loadOwl")
    public String loadOwl(
        @WebParam(name = "ontologyUri")
        URI ontologyUri) throws ModelAccessException
    {
        final String METHOD = "loadOwl";

        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD, new Object[] { ontologyUri });
        }
        
        if (ontologyUri == null)
        {
            throw new ModelAccessException("CDIMS0233E");
        }

        String result = null;
        // Same URL flow as load, with the ontology flag set so the parsed content is treated as an
        // ontology.
        result = internalLoad(ontologyUri, true, null);
        
        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;

    }

    /**
     * {@inheritDoc}
     */
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    @WebMethod(operationName = "clearOwlByUri", action = "clearOwlByUri")
    public String clearOwlByUri(
        @WebParam(name = "ontologyUri")
        String ontologyUri) throws ModelAccessException
    {
        final String METHOD = "clearOwlByUri";

        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD, ontologyUri);
        }

        if (ontologyUri == null)
        {
            throw new ModelAccessException("CDIMS0233E");
        }

	// audit
        AuditLogger al = new AuditLogger(this.context, this.iicProperties );
        if (al.isAuditEnabled() && al.isAuditWritesEnabled())
        {
            Map<String, String> inputMap = new HashMap<String, String>();
            inputMap.put("audit_what", ontologyUri );
            inputMap.put("audit_where", "MS" );
            inputMap.put("audit_why", "clearOwlByUri" );
            inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );
            al.audit(inputMap);
        }        
        
        // Same CLEAR transaction as clear, but flagged as ontology and keyed by the ontology URI
        // string.
        String result = internalTransaction(null, ontologyUri, true, 
        	TransactionType.CLEAR, null);

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;
    }

    /** {@inheritDoc} */
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    @WebMethod(operationName = "clearOwl", action = "clearOwl")
    public String clearOwl() throws ModelAccessException
    {
        final String METHOD = "clearOwl";
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD);
        }
        
        // Passes a null URI with the ontology flag set. The audit record below is written only
        // after this call returns, so a request that throws leaves no audit entry.
        String result = internalTransaction(null, null, true, 
        	TransactionType.CLEAR, null);
    	
	// audit
        AuditLogger al = new AuditLogger(this.context, this.iicProperties );
        if (al.isAuditEnabled() && al.isAuditWritesEnabled())
        {
            Map<String, String> inputMap = new HashMap<String, String>();
            // No single resource is targeted, so the "what" field of the audit record is empty.
            inputMap.put("audit_what", ""  );
            inputMap.put("audit_where", "MS" );
            inputMap.put("audit_why", "clearOwl" );
            inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );
            al.audit(inputMap);
        }          

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;
    }

    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    @WebMethod(operationName = "listOwl", action = "listOwl")
    public String listOwl() throws ModelAccessException
    {
        final String METHOD = "listOwl";
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD);
        }

	// audit
        AuditLogger al = new AuditLogger(this.context, this.iicProperties );
        if (al.isAuditEnabled() && al.isAuditReadsEnabled())
        {
            Map<String, String> inputMap = new HashMap<String, String>();
            inputMap.put("audit_what", ""  );
            inputMap.put("audit_where", "MS" );
            inputMap.put("audit_why", "listOwl" );
            inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );
            al.audit(inputMap);
        }            

        // Only rows flagged as ontology are read. The query has no placeholders, so the parameter
        // list stays empty.
        String sql = "SELECT URI, RESOURCE_URI FROM IIC.CDI_URI_RESOURCE WHERE ONTOLOGY = 1";
               
        List<Object> parameters = new ArrayList<Object>();
        List<String> outputFields = new ArrayList<String>();
        // These names become the map keys for the two selected columns, in select order.
        outputFields.add("uri");
        outputFields.add("resourceUri");
        List<Map<String, String>> listResult = this.jdbcHandler
                .getEntries(sql, parameters, outputFields);
        
        List<Map<String, ?>> sparqListResult = new ArrayList<Map<String,?>>();
        IQueryHelper queryHelper = ModelRepositoryFactory
                .getQueryHelper(this.getModelServerContext());
        for(Map<String, String> entry : listResult)
        {
            // Rows whose ontology the query helper does not find in the repository are dropped, so
            // the list reflects what is actually stored and not just the table rows.
            if(queryHelper.ontologyExists(entry))
            {
                sparqListResult.add(entry);
            }
        }

        String result = SparqlUtility.genSparqlResult(sparqListResult);
        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    @WebMethod(operationName = "listGraph", action = "listGraph")
    public String listGraph() throws ModelAccessException
    {
	final String METHOD = "listGraph";
	if (logger.isLoggable(Level.FINER))
	{
	    logger.entering(CLASSNAME, METHOD);
	}

	// audit
    AuditLogger al = new AuditLogger(this.context, this.iicProperties );
    if (al.isAuditEnabled() && al.isAuditReadsEnabled())
    {
	Map<String, String> inputMap = new HashMap<String, String>();
	inputMap.put("audit_what", "" );
	inputMap.put("audit_where", "MS" );
	// The audit reason is "listNamespaces", not the method name.
	inputMap.put("audit_why", "listNamespaces" );
	inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );
	al.audit(inputMap);
    }          

    // get local graphs
    Sparql listResult = this.getModelServerContext().getQueryHelper().listGraphs();
    List<String> keys = new ArrayList<String>(2);
    keys.add("xml_base");
    List<Map<String, String>> localGraphList = SparqlUtility.getResultList(listResult, keys);
    	
    // get remote graphs
    Sparql remoteGraphResult = new RemoteModelServerManager( 
    		this.getModelServerContext() ).listNamespaces();
    // The key list is reused: it is cleared and refilled with the two bindings wanted from the
    // remote namespace listing.
    keys.clear();
    keys.add("namespace");
    keys.add("fedmode");
    List<Map<String, String>> remoteGraphList = SparqlUtility.getResultList(
    		remoteGraphResult, keys );

    // concat results and generate final output
    List<String> processedGraph = new ArrayList<String>();	
    List<Map<String, ?>> resultGraphList = new ArrayList<Map<String, ?>>();
    // Remote namespaces are added first, typed "REMOTE:" plus their federation mode, and recorded
    // in processedGraph.
    for ( Map<String, String> graph : remoteGraphList ) {
	String namespace = graph.get("namespace");
	processedGraph.add( namespace );
    	Map<String, String> remoteGraph = new HashMap<String, String>(2);
    	remoteGraph.put("graph", namespace);
    	remoteGraph.put("type", new StringBuilder("REMOTE:").append( 
    		graph.get("fedmode") ).toString() );
    	resultGraphList.add( remoteGraph );
    }
    for ( Map<String, String> local : localGraphList ) {
	String namespace = local.get("xml_base");
	// A local graph whose namespace is already listed as remote is skipped, so the remote entry
	// wins. For example, remote "ns1" with mode "X" and local "ns1" and "ns2" give ns1 as
	// "REMOTE:X" and ns2 as "LOCAL".
	if(!processedGraph.contains(namespace)) {
	    processedGraph.add( namespace );
	    Map<String, String> localGraph = new HashMap<String, String>(2);
	    localGraph.put("graph", namespace);
	    localGraph.put("type", "LOCAL" );
	    resultGraphList.add( localGraph );
	}
    }

    String  result = SparqlUtility.genSparqlResult(resultGraphList);

    if (logger.isLoggable(Level.FINER))
    {
     logger.exiting(CLASSNAME, METHOD, result);
    }

    return result;
    }
    
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    @WebMethod(operationName = "getTransactionStatus", action = "getTransactionStatus")
    public String getTransactionStatus(
    	@WebParam(name = "transactionId")
    	long transactionId) throws ModelAccessException
    {
	final String METHOD = "getTransactionStatus";
	
	if (logger.isLoggable(Level.FINER))
	{
	    logger.entering(CLASSNAME, METHOD, new Object[] {transactionId });
	}
	
	String result = null;
    	ModelServerContext modelServerContext = getModelServerContext();
    	TransactionDBHandler transactionHandler = 
       	    new TransactionDBHandler(modelServerContext);

    	// Every status row stored for the id is returned as a SPARQL result, with no filtering.
    	List resultList = transactionHandler.getMasterTransactionStatus(transactionId);
	result = SparqlUtility.genSparqlResult(resultList);
	
	if (logger.isLoggable(Level.FINER))
	{
	    logger.exiting(CLASSNAME, METHOD, result);
	}

	return result;
    }
    
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    @WebMethod(operationName = "getExportResult", action = "getExportResult")
    public String getExportResult(
	@WebParam(name = "transactionId")
	long transactionId) throws ModelAccessException
    {
	final String METHOD = "getExportResult";

	if (logger.isLoggable(Level.FINER))
	{
	    logger.entering(CLASSNAME, METHOD, new Object[] { 
		    transactionId });
	}	
	
	ModelServerContext modelServerContext = getModelServerContext();
    	TransactionDBHandler transactionHandler = new 
    	TransactionDBHandler( modelServerContext );

	// get transaction status
	String result = null;

	// The number of rows returned decides the branch: exactly one gives a readable export answer,
	// and any other count returns the raw list.
	List statusInfoList = transactionHandler.getMasterTransactionStatus(
		transactionId);
	
	// a single transaction status
	if(statusInfoList.size() == 1) {

    	    @SuppressWarnings("unchecked")
    	    Map<String, Object> statusInfo = (Map<String, Object>) statusInfoList.get(0);
	    // The stored status is an ordinal index into TransactionStatus.values(). For example, a
	    // stored 0 selects the first constant. A value outside the enum's range throws
	    // ArrayIndexOutOfBoundsException.
	    TransactionStatus status = TransactionStatus.values()[
		     ((Integer)statusInfo.get("status")).intValue()];  	   

	    switch( status ) {    		
    		// The export work is still running, so success is false and the caller should ask
    		// again later.
    		case STARTED: { 
    		    String statusMsg = "The file is still being exported. Please wait.";

    		    result = SparqlUtility.genLoadSparqlResult( false, transactionId, statusMsg );
    		    break;
    		}
    		case FAILED:
    		// FAILED and EXCEPTION give the same answer, with the stored status message appended.
    		case EXCEPTION: {
    		    String statusMsg = new StringBuilder( "The export failed do to error : ")
    		    .append( statusInfo.get( "statusMsg" )).toString();
    		    result = SparqlUtility.genLoadSparqlResult( false, transactionId, statusMsg );

    		    break;
    		}
    		case SUCCESS: {
    		    try {
    			// On success, the stored file transaction, which holds the exported content, is
    			// returned as is. A lookup failure is turned into its message string instead of
    			// being thrown.
    			String resultInfo = jdbcHandler.getFileTransaction(transactionId);            		
    			result = resultInfo;		
    		    } catch(ModelAccessException moddelExp) {
    			result = moddelExp.getMessage();
    		    }
    		    
    		    break;
    		}
    		default:
    		// any other status leaves the result empty
	    }

	// otherwise return the whole status list
	} else {
	    // Zero rows or more than one row are returned unchanged as a SPARQL result.
	    result = SparqlUtility.genSparqlResult( statusInfoList );
	}

	
	if (logger.isLoggable(Level.FINER))
	{
	    logger.exiting(CLASSNAME, METHOD, result);
	}
	
	return result;		
    }
    
    /**
     * Gets the model service context from the web service.
     * 
     * @return the model service context object
     * @throws ModelAccessException
     *             if the model service context cannot be connected
     */
    private ModelServerContext getModelServerContext() throws ModelAccessException
    {
        // Builds a new context on every call with the injected resources, so contexts are never
        // shared between calls. The current serverId, null outside loadContent, is copied into
        // each one.
        ModelServerContext modelServerContext = new ModelServerContext(context,
            jmsNotificationConnectionFactory, jmsNotificationDestination,
            jdbcHandler, new JfsUtility(), this.iicProperties, true );
        
        modelServerContext.setServerId( this.serverId );
        
        return modelServerContext;
    }
        
    private String internalTransaction(Reader reader, 
    	String uri, boolean ontology, TransactionType type, String fileFormat)
    	throws ModelAccessException {
    	// Convenience overload: -1 always inserts a new master transaction and no target server is
    	// given.
    	return internalTransaction(reader, 
    		uri, ontology, type, fileFormat, -1, null);
    }
    
    // Records the transaction and starts its work. A -1 id inserts a new master row for the
    // current Java EE user, and any other id resets that row to INIT. LOAD also stores the reader
    // as the file transaction. EXPORT is queued on the work manager, and every other type is
    // published once for each discovery URI. The returned string reports only that the request was
    // started, never that it finished.
    private String internalTransaction(Reader reader, 
        String uri, boolean ontology, TransactionType type, String fileFormat, 
        long transactionId, String targetServerId) throws ModelAccessException {
		final String METHOD = "internalTransaction";
		if (logger.isLoggable(Level.FINER)) {
		    logger.entering(CLASSNAME, METHOD, new Object[] { reader, 
		    		uri, ontology, type, fileFormat, transactionId, targetServerId });
		}
		boolean success = false;
	    	String message = null;
	    	ModelServerContext modelServerContext = getModelServerContext();
	    	TransactionDBHandler transactionHandler = new TransactionDBHandler( modelServerContext );

	    	// -1 is the "no existing transaction" sentinel used by every caller in this class
	    	// except loadContent and its callers.
	    	if(transactionId == -1) {
	    	    transactionId = transactionHandler.insertMasterTransaction( 
	    		    modelServerContext.getCurrentJavaEEUsername(),
	        	    uri, type, ontology );
	    	} else {
	    	    transactionHandler.updateMasterTransaction(transactionId, 
	    		    TransactionStatus.INIT, "Start process locally");
	    	}

	    	// Only LOAD stores content. For CLEAR, EXPORT and REINDEX the reader is usually null
	    	// and is not read.
	    	if(type.equals( TransactionType.LOAD )) {
	    	    transactionHandler.updateFileTransaction( transactionId,
	        	    reader, fileFormat );
	    	}

	    	// LOAD, CLEAR and REINDEX requests are published once for each discovery URI, with the
	    	// target server id passed along. Success is set after publishing, even when the
	    	// discovery list is empty and nothing is sent.
	    	if(!type.equals( TransactionType.EXPORT )) {
	    	    TransactionPublisher transactionPublisher = 
	    		new TransactionPublisher(this.context, modelServerContext);
				    	    
	    	    List<String> discoveryList = JfsServerConfig.getDiscoveryUriList();
	
	    	    for (String discoveryUri : discoveryList) {
	    		transactionPublisher.publishRequest( type, 
	    			transactionId, discoveryUri, targetServerId );
	    	    }
	    	    
	    	    success = true;
	    	} else {
	    	 // get the export into the file store.
	        try {
	            // The export runs asynchronously as work built by the repository factory, and it
	            // receives the transaction handler and id so it can record its outcome against
	            // this transaction.
	            loadWorkManager.startWork( loadWorkManager.create( 
	            	ModelRepositoryFactory.getExportTransaction(uri, 
	            		modelServerContext, ontology, transactionHandler, 
	            		transactionId) ), true);
	    	    success = true;
	            	
	        } catch (WorkException e) {
	            // The master transaction row was already inserted when scheduling fails. The
	            // failure is thrown as CDIMS0219E carrying the localized cause.
	            logger.logp(Level.SEVERE, CLASSNAME, "internalTransaction", "CDIMS0219E", e);
	            throw new ModelAccessException("CDIMS0219E", new Object[] { e.getLocalizedMessage()});
	        }
	                        
	    	}
	
	    	// The message stays null on every path here, so the result carries only the success
	    	// flag and the transaction id.
	    	String result = SparqlUtility.genLoadSparqlResult( success, transactionId, message );

	    	if (logger.isLoggable(Level.FINER)) {
	    	    logger.exiting(CLASSNAME, METHOD, result);
	    	}
	    	
	    	return result;
    }

    /**
     * Escapes a value for use inside a single-quoted SPARQL string literal.
     */
    private static String escapeSparqlLiteral(String value)
    {
        // Null passes through unchanged.
        if (value == null)
        {
            return value;
        }
        // Backslashes are escaped first so the backslashes added by the later replacements are not
        // doubled. For example, it's becomes it\'s, and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r");
    }

   /**
	 * {@inheritDoc}
	 */
	@Override
	@RolesAllowed({ "iicsystemAdmin", "modelserverAdmin" })
	@WebMethod(exclude = true)
	public boolean deleteInstance(String resourceID) throws ModelAccessException
	{
		final String METHOD = "deleteInstance";
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(CLASSNAME, METHOD);
		}
		ModelServerContext modelServerContext = getModelServerContext();
		modelServerContext.updatePermitted();
	
	    // audit
		AuditLogger al = new AuditLogger(this.context, this.iicProperties );
		if (al.isAuditEnabled() && al.isAuditWritesEnabled())
		{
			Map<String, String> inputMap = new HashMap<String, String>();
			inputMap.put("audit_what", resourceID );
			inputMap.put("audit_where", "MS" );
			inputMap.put("audit_why", "deleteInstance" );
			inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );
			al.audit(inputMap);
		}
		
		boolean success = false;
		
		// Collects one DELETE notification for each matching query row, so listeners learn the
		// subject and type of what is removed.
		NotificationHandler notificationHandler = new NotificationHandler(this.getModelServerContext());
		
		//find the subject and its type
		String query = new StringBuilder()
		.append("SELECT * ")
		.append("WHERE{")
		.append("     ?subject <").append("http://ibm.com/iss/iic/model#ResourceID").append("> '")
		.append(escapeSparqlLiteral(resourceID)).append( "'; ")
		.append( "             <").append("http://www.w3.org/1999/02/22-rdf-syntax-ns#type").append( "> ?type  .")
		.append("}")
		.toString();
	
		// The resource id is escaped before it is placed inside the single-quoted literal, so
		// quotes or newlines in the id cannot end the string early.
		Sparql sparql = getModelServerContext().getQueryHelper().query( query, false );	 
	
		List<Result> resultList = sparql.getResults().getResult();
	 
		String type = null;
		String subject = null;
		
		// Each result row sets type and subject from its bindings. A resource with two rdf:type
		// values yields two rows, and so two notifications with the same subject.
		if ( resultList != null)
		{
			for ( Result result : resultList )
			{
				List<Binding> bindingList = result.getBinding();
				for ( Binding binding : bindingList )
				{
					if( binding.getName().equals( "type" ) )
					{
						type = binding.getUri();
					}
					else if( binding.getName().equals( "subject" ) )
					{
						subject = binding.getUri();
					}
				}
				
				// subject and type are declared outside the loop, so a row that lacks one of them
				// reuses the value from the previous row.
				notificationHandler.addNotication(NotificationType.DELETE, subject, type, false);
			}
		}
		
		//delete the instance
		if ( subject != null )
		{
			 ModelServerContext modelContext = getModelServerContext();
			 SparqlUpdateUtility tmpTranformSparqlUpdate = new SparqlUpdateUtility(modelContext, this.context);

			 // Removes every triple whose subject is the found URI. The two variables match any
			 // predicate and any object.
			 tmpTranformSparqlUpdate.processModify( new StringBuilder()
				.append( "DELETE { <" ).append( subject ).append( "> ?obj ?pred. } " )
				.append( "WHERE { <" ).append( subject ).append( "> ?obj ?pred.}" )
				.toString() );
			
			// Success means the delete was issued, not that a particular number of triples was
			// removed.
			success = true;
		}
		
		if (logger.isLoggable(Level.FINER))
		{
			logger.exiting(CLASSNAME, METHOD, success);
		}
		
		return success;
	}
	
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    @WebMethod(operationName = "loadOwlContent", action = "loadOwlContent")
    public String loadOwlString(
	@WebParam(name = "owlUri")
        String owlUri,
        @WebParam(name = "owl")
        String owl,
        @WebParam(name = "fileFormat")
        String fileFormat) throws ModelAccessException
    {
        // The trace name is "loadOwl", shared with the URL-based ontology load.
        final String METHOD = "loadOwl";
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD,  new Object[] { owlUri, owl, fileFormat});
        }
        if(owlUri == null || owl == null)
        {
            throw new ModelAccessException("CDIMS0233E");
        }
        
    	// audit
        AuditLogger al = new AuditLogger(this.context, this.iicProperties);
        if (al.isAuditEnabled() && al.isAuditWritesEnabled())
        {
            Map<String, String> inputMap = new HashMap<String, String>();
            inputMap.put("audit_what", owlUri );
            inputMap.put("audit_where", "MS" );
            inputMap.put("audit_why", "loadOwlString" );
            inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );
            al.audit(inputMap);
        }
        
        // In-memory ontology load. The memory check and the parse both happen in internalLoad,
        // before any transaction is created.
        String result = internalLoad(owlUri, owl, true, fileFormat);
        
        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;
    }     
    
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    @WebMethod(operationName = "loadRdfString", action = "loadRdfString")
    public String loadRdfString(
	@WebParam(name = "uri")
        String uri,
        @WebParam(name = "rdf")
        String rdf,
        @WebParam(name = "fileFormat")
        String fileFormat) throws ModelAccessException
    {
        // The trace name is "load", shared with the URL-based load.
        final String METHOD = "load";
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD,  new Object[] { uri, rdf, fileFormat});
        }
        String result = null;

        if (uri == null || rdf == null)
        {
            throw new ModelAccessException("CDIMS0233E");
        }



        ModelServerContext modelServerContext = getModelServerContext();
        modelServerContext.updatePermitted();

        // audit
        AuditLogger al = new AuditLogger(this.context, this.iicProperties);
        if (al.isAuditEnabled() && al.isAuditWritesEnabled())
        {
            Map<String, String> inputMap = new HashMap<String, String>();
            inputMap.put("audit_what", uri );
            inputMap.put("audit_where", "MS" );
            inputMap.put("audit_why", "loadRdfString" );
            inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );
            al.audit(inputMap);
        }        
        
        // In-memory RDF load as non-ontology, with the caller's file format passed to the parser
        // and stored with the transaction.
        result = internalLoad(uri, rdf,  false, fileFormat);
        
        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;
    }
    
    /**
     * Loads RDF content for the given namespace, forwarding it to the remote
     * model server that owns the namespace when one is configured.
     */
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    @WebMethod(operationName = "loadRemote", action = "loadRemote")
    public String loadRemote(
        @WebParam(name = "xmlBase")
        String xmlBase,
        @WebParam(name = "rdf")
        String rdf,
        @WebParam(name = "fileFormat")
        String fileFormat) throws ModelAccessException
    {
        final String METHOD = "loadRemote";
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD,  new Object[] { xmlBase, rdf, fileFormat});
        }

        ModelServerContext modelServerContext = getModelServerContext();
        // Here the permission check runs before the null check on the arguments, unlike in
        // loadRdfString.
        modelServerContext.updatePermitted();

        String result = null;

        if (xmlBase == null || rdf == null)
        {
            throw new ModelAccessException("CDIMS0233E");
        }
        
	// audit
        AuditLogger al = new AuditLogger(this.context, this.iicProperties);
        if (al.isAuditEnabled() && al.isAuditWritesEnabled())
        {
            Map<String, String> inputMap = new HashMap<String, String>();
            inputMap.put("audit_what", xmlBase );
            inputMap.put("audit_where", "MS" );
            inputMap.put("audit_why", "loadRemote" );
            inputMap.put("audit_who", this.context.getCallerPrincipal().getName() );
            al.audit(inputMap);
        } 
        
        // externalLoad decides whether the content goes to a remote server or is loaded locally,
        // based on the xmlBase namespace.
        result = externalLoad( xmlBase, rdf, fileFormat );
    
        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

	return result;
    }    
    
    /**
     * {@inheritDoc}
     */
    @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    @WebMethod(operationName = "reindex", action = "reindex")
    public String reindex(
        @WebParam(name = "xmlBase")
        String xmlBase) throws ModelAccessException
    {
        final String METHOD = "reindex";
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, METHOD, new Object[] { xmlBase });
        }

        boolean isOntology = false;
        // REINDEX carries no content. It is published to the discovery URIs like CLEAR, and the
        // xmlBase is recorded as the transaction URI.
        String result = internalTransaction(null, xmlBase, isOntology, 
        	TransactionType.REINDEX, null);

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, METHOD, result);
        }

	return result;
    }      

    // method used to handle remote transaction result:
    // on success the linked local transaction is published once all remote
    // parts are done; on failure the remaining remote parts are rolled back.
    @Override
    @WebMethod(exclude = true)
    public void handleRemoteTrans(long remoteTransId, boolean success, 
         String rdfContent) throws ModelAccessException{
     	 final String METHOD = "handleRemoteTrans";
         if (logger.isLoggable(Level.FINER))
         {
             logger.entering(CLASSNAME, METHOD, new Object[] { 
        	     remoteTransId, success, rdfContent });
         }         	   	         	   	
  	
         if (logger.isLoggable(Level.INFO)){
        	 logger.logp( Level.INFO, CLASSNAME,
 	        		METHOD, "CDIMS0335I", new Object[] { remoteTransId, success});
         }

         TransactionDBHandler transactionHandler = new 
	    	TransactionDBHandler( getModelServerContext() );
			    	    
	     // Committing the link returns the local transaction id under LOCALTRANSID and whether all
	     // remote parts are done under ISALLDONE.
	     if(success) {
	    	 Map<String, Object> transLink =
	    		 transactionHandler.commitTransactionLink( remoteTransId );
	    	 long transactionId = ((Long) transLink.get("LOCALTRANSID")).longValue();
	    	 // A local id of zero or less means no local transaction waits on this remote one. Any
	    	 // pushed content is then loaded as a new local transaction through loadContent. Empty
	    	 // or null content is only logged as CDIMS0336W.
	    	 if(transactionId <= 0) {
	    		 // a fire-and-forget call
	    		 if(rdfContent != null && !rdfContent.isEmpty()) {
	    			 if (logger.isLoggable(Level.FINE))
	    			 {
	    				 logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMS0337I", 
	    						 new Object[] { remoteTransId } );
	    			 }
	    			 loadContent(rdfContent, null, "ibm", null, -1);
	    		 } else {
	    			 logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0336W");
	    		 }
	    	 }	else if( ((Boolean) transLink.get("ISALLDONE")).booleanValue() ) {
	    		 // Once every linked remote part is done, the local transaction is reset to INIT,
	    		 // reloaded, and its original type is published to each discovery URI with no
	    		 // target server. If other parts are still open, nothing happens until the last
	    		 // one reports back.
	    		 transactionHandler.updateMasterTransaction( transactionId, TransactionStatus.INIT);
	    		 TransactionInfo transactionInfo = transactionHandler.getTransaction( transactionId );
	    		 TransactionPublisher transactionPublisher = new TransactionPublisher(
	    				 this.context, getModelServerContext());
	    		 List<String> discoveryList = JfsServerConfig.getDiscoveryUriList();
	    		 for (String discoveryUri : discoveryList) {
	    			 transactionPublisher.publishRequest( transactionInfo.getType(), 
	    					 transactionId, discoveryUri, null );
	    		 }  		
	    		 if (logger.isLoggable(Level.FINE))
	    		 {
	    			 logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMS0338I", new Object[] { transactionId, remoteTransId } );
	    		 }
	    	 }
	     } else {
	    	 Map<String, Object> transLink =
	    		 transactionHandler.rollbackTransactionLink( remoteTransId );
	    	 long transactionId = ((Long) transLink.get("LOCALTRANSID")).longValue();
	    	 if(transactionId > 0) {
	    		 if( !((Boolean) transLink.get("ISALLDONE")).booleanValue()) {
	    			 RemoteModelServerManager remoteModelServerManager = new 
	     				RemoteModelServerManager( getModelServerContext() );
	    			 // Each entry is a two-element list: the remote transaction id as a Long at
	    			 // index 0 and its namespace as a String at index 1. The namespace is used to
	    			 // find the server that has to roll back.
	    			 List<List<Object>> todoList = 
	    				 (List<List<Object>>) transLink.get("TODOLIST");
	    			 for( List<Object> oneRemoteLink : todoList) {	    			 
	    				 long startedRemoteTransId = ((Long) oneRemoteLink.get(0)).longValue();
	    				 String xmlBase = (String) oneRemoteLink.get(1);
	    				 Map<String, String> connectionParms = remoteModelServerManager.getServerInfo(
	    	         		 xmlBase);
	    				 remoteModelServerManager.rollback(
	    	  	         		 connectionParms, startedRemoteTransId);
	    				 // Each remote part is rolled back on its server first, and then its link
	    				 // is rolled back locally.
	    				 transactionHandler.rollbackTransactionLink(transactionId, 
	    						 startedRemoteTransId);
	    			 }	    			 
	    		 }
	    		 // The local transaction ends FAILED whether or not other remote parts were still
	    		 // open. Nothing is updated when the local id is zero or less.
	    		 transactionHandler.updateMasterTransaction( transactionId, TransactionStatus.FAILED );
	    		 if (logger.isLoggable(Level.INFO))
	    		 {
	    			 logger.logp(Level.INFO, CLASSNAME, METHOD, "CDIMS0339I", 
	    					 new Object[] { transactionId , remoteTransId});
	    		 }
	    	 }
	     }
	     
         if (logger.isLoggable(Level.FINER))
         {
             logger.exiting(CLASSNAME, METHOD );
         }         	   	

     }
     
     @RolesAllowed({ "iicsystemAdmin", "modelserverAdmin"})
     public String rollbackTransaction(long transactionId) throws ModelAccessException
     {
     	final String METHOD = "rollbackTransaction";
         if (logger.isLoggable(Level.FINER))
         {
             logger.entering(CLASSNAME, METHOD, new Object[] { transactionId });
         }
         
         String result = null;
         
         // Only the sentinel -1 is rejected here. Other ids that do not exist fail at the lookup
         // below with CDIMS0342E.
         if (transactionId == -1) 
         {
            throw new ModelAccessException("CDIMS0233E");
         }
         this.getModelServerContext().updatePermitted();
         
         TransactionDBHandler transactionHandler =  
             new TransactionDBHandler( this.getModelServerContext() );
         
         TransactionInfo transaction = 
             transactionHandler.getTransaction( transactionId );
         
         if( transaction == null )
         {
             logger.logp( Level.SEVERE, CLASSNAME, METHOD, "CDIMS0342E", 
                  new Object[] { transactionId });
             throw new ModelAccessException("CDIMS0342E", new Object[]
                  { transactionId } );
         }
         
         // Ontology transactions cannot be rolled back.
         if( transaction.isOntology() )
         {
             logger.logp( Level.SEVERE, CLASSNAME, METHOD, "CDIMS0343E" );
             throw new ModelAccessException("CDIMS0343E");
         }
         
         // Only content stored as RDF/XML can be reparsed to build the reverse graph.
         if( !transaction.getFileFormat().equals("RDF/XML") )
         {
             logger.logp( Level.SEVERE, CLASSNAME, METHOD, "CDIMS0344E" );
             throw new ModelAccessException("CDIMS0344E");
         }
         
         // get the forward model and reverse model from model loader
         ModelLoader modelLoader = new ModelLoader();
         // The stored content is parsed again to recover its xml base along with its forward and
         // reverse models.
         modelLoader.load( transaction.getInputStream(), false );
         String xmlBase = modelLoader.getXmlBase();
         Model forwardModel = modelLoader.getForwardModel( "RDF/XML" );
         Model reverseModel = modelLoader.getReverseModel( "RDF/XML" );
         
         // add the differenceModel title
         SparqlUpdateDifferenceModel dmUtility = new 
             SparqlUpdateDifferenceModel( getModelServerContext() );
         // The forward and reverse models are combined with the xml base into the RDF text that is
         // loaded as the undo content. Both models are then closed.
         String reverseRdf = dmUtility.addDifferenceModelTitle( 
             forwardModel, reverseModel, xmlBase );
         if (forwardModel != null)
         {
             forwardModel.close();
         }
         if (reverseModel != null)
         {
             reverseModel.close();
         }
         
         // import the reverse graph
         String uri = transaction.getUri();
         boolean isOntology = false;
         String fileFormat = "RDF/XML";
         // The undo content is loaded through the in-memory path as a new transaction under the
         // original URI, so the memory check applies and the original transaction row is left as
         // it is.
         result = internalLoad(uri, reverseRdf, isOntology, fileFormat);
         
         if (logger.isLoggable(Level.FINER))
         {
             logger.exiting(CLASSNAME, METHOD, result);
         }
                  
        return result;
     }    
     
     @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
     @TransactionAttribute(TransactionAttributeType.REQUIRED)
     @WebMethod(exclude = true)
     public String resubmitTransaction(long transactionId) throws ModelAccessException {
	 final String METHOD = "resubmitTransaction";
	 if (logger.isLoggable(Level.FINER))
	 {
	     logger.entering(CLASSNAME, METHOD, transactionId );
	 }

	 ModelServerContext modelServerContext = getModelServerContext();
	 TransactionDBHandler transactionHandler = new TransactionDBHandler( modelServerContext );
	 
	 TransactionInfo transactionInfo = transactionHandler.getTransaction( transactionId );
	 if( transactionInfo == null )
	 {
	     logger.logp( Level.SEVERE, CLASSNAME, METHOD, "CDIMS0342E",
		     new Object[] { transactionId });
	     throw new ModelAccessException("CDIMS0342E", new Object[]
		     { transactionId } );
	 }
	 
	 // The stored content is decoded as UTF-8. A transaction with no stored content, such as a
	 // CLEAR or EXPORT, gets a null reader.
	 InputStream input = transactionInfo.getInputStream();
	 InputStreamReader reader = null;
	 if(input != null) {
	     try {
		reader = new InputStreamReader(input, "UTF-8");
	    } catch (UnsupportedEncodingException e) {
	    }
	 }
	 // Passing -1 always creates a new master transaction that copies the original's URI, ontology
	 // flag, type and file format. The original row is not changed.
	 String result = internalTransaction(reader, 
		 transactionInfo.getUri(), transactionInfo.isOntology(), 
		 transactionInfo.getType(), transactionInfo.getFileFormat(), -1, null);                
	 
	 if (logger.isLoggable(Level.FINER))
	 {
	     logger.exiting(CLASSNAME, METHOD, result);
	 }
	 return result;    	 
     }

}
