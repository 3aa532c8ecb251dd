/*
 * Stores and retrieves diagram documents as database rows through the Pnid list, create, update
 * and delete commands. The payload of any text type in TextType.COMPRESSED_DATA_TYPES is zipped
 * into a single "Data" entry on write and unzipped on read. Each database method opens a JDBC
 * connection into the shared conn field, fills a TextBinaryDataDto as criteria or as a row, runs
 * commands on that connection and closes it in a finally block. Failures are logged and reported
 * in the return value: reads give an empty list or null, and writes give an error string or null
 * after marking the container transaction for rollback. The dump methods start asynchronous work
 * with a container reference to this facade, the JMS methods post result text to one of two
 * destinations, and the DocumentHandler wrappers delegate to the JView methods.
 */
package com.ibm.frameworks.industrial.diagram;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.aop.IICJViewDiagramLogger;
import com.ibm.frameworks.industrial.aop.IICJViewDiagramThrowLogger;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.dao.pnid.PnidCreateCommand;
import com.ibm.frameworks.industrial.dao.pnid.PnidDeleteCommand;
import com.ibm.frameworks.industrial.dao.pnid.PnidListCommand;
import com.ibm.frameworks.industrial.dao.pnid.PnidUpdateCommand;
import com.ibm.frameworks.industrial.ram.IICRamFacade;
import com.ibm.frameworks.industrial.ram.IICRamRemote;
import com.ibm.frameworks.industrial.vo.ZipFileDefinition;
import com.ibm.frameworks.industrial.zipfile.ZipFileCreateHelper;
import com.ibm.util.persistence.dto.TextAttributesDto;
import com.ibm.util.persistence.dto.TextBinaryDataDto;
import com.ibm.util.persistence.dto.TextConverter;
import com.ibm.util.persistence.dto.TextType;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MapMessage;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

/*
 * Session bean to find, create, update, archive and delete PnID / JView documents
 */
@DeclareRoles({"iicstudioAdmin","iicsystemAdmin"})
@Stateless(name = "ejb/IICPnidFacade")
@TransactionManagement(value=TransactionManagementType.CONTAINER)
public class IICDocumentHandlerFacadeBean implements IICDocumentHandlerFacade,IICDocumentHandlerRemote  {
    
    public static final String COPYRIGHT =
         "\n\nLicensed Materials - Property of Examplesoft\n\n" +
         "Examplesoft Integrated Information Core PID 5724-Y59IB\n\n" +
         "(C) Copyright Examplesoft 2011, All Rights Reserved\n\n" +
         "US Government Users Restricted Rights - Use, duplication or\n" +
         "disclosure restricted by GSA ADP Schedule Contract with\n" +
         "Examplesoft.\n\n";

    // Container-injected data source from which openConnection takes a new connection at the start
    // of each database method.
    @Resource
    private DataSource dataSrce;
    // Connection shared by every database method of this instance; each one opens it first and
    // closes it in finally. A method that calls another database method through this has the field
    // replaced by the callee's connection. For that reason releaseJViewDiagram closes its own
    // connection before reloading, and copyJViewDiagram opens one only after its read has
    // returned.
    private Connection conn = null;
    
    
    // Supplies the caller principal used as an owner name, and the setRollbackOnly call that write
    // methods make when a command fails.
    @Resource
    private SessionContext ejbcontext;
    
    // Container reference to this facade's business interface. The dump methods hand it to their
    // asynchronous actions, so calls made on it pass through the container with its interceptors
    // and transaction attributes.
    @EJB
    private IICDocumentHandlerFacade diagramFacade;
    
    // Source of the JMS connections opened by the two send methods, one per message.
    @Resource
    private ConnectionFactory connFactory;
    // Destination that receives the map message built by sendStudioObjectGraphResult.
    @Resource
    private Destination studioDestination;
    
    // Destination that receives the text message built by sendModelMgmtObjectGraphResult.
    @Resource
    private Destination mdlMgmtDestination;

    
    // Runs the asynchronous dump actions, so the dump methods return as soon as the work is
    // started rather than when it ends.
    @Resource
    private WorkManager workManager;
    
   // use the class and method names when logging
    private static final String CLASS_NAME = IICDocumentHandlerFacadeBean.class.getCanonicalName();
    // Used for connection and JMS close failures; command failures are reported through
    // IICJViewDiagramThrowLogger instead.
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    // Takes a fresh connection from the data source into conn. A SQLException is only logged, and
    // conn keeps its previous value, which is null after closeConnection. Callers carry on, and
    // the failure surfaces when a command runs on that connection.
    public void openConnection() {
        String methodName = "openConnection";

        try {
            conn = this.dataSrce.getConnection(); 
        }
        catch (SQLException sqle) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, sqle.getMessage(), sqle);
        }
    }



    // Closes conn if one is open and clears the field. When conn is already null it does nothing,
    // so a finally block can still call it after a method has closed the connection itself, as
    // releaseJViewDiagram does.
    public void closeConnection() {
        String methodName = "closeConnection";

        try {
            if (this.conn != null) {
                this.conn.close();
            }
            // Clearing the field records that no connection is open, so a later call skips the
            // close. If close throws, this line is skipped and the field still holds the closed
            // connection.
            this.conn = null;
        }
        catch (SQLException sqle) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, sqle.getMessage(), sqle);
        }
    }
    
    /**
     * list queries return a collection
     * @throws CommandException 
     */
    @SuppressWarnings("rawtypes")
    private Collection getListResults(DBListQueryCommand command, Connection conn)  throws CommandException {
    	
    	// The connection must be set before execute, since the command runs its query on it; the
    	// result is read only after execute has finished.
    	command.setConnection(conn);
        command.execute();
        
        return command.getResultAsCollection();
        
    }
    
    /**
     * Convert an array into an arraylist
     */
    @SuppressWarnings("unused")
    private ArrayList<Object> getParmList(Object[] parms) {
        // Copies parms into a new list in order, for passing method arguments to the exception
        // logger. A null array gives an empty list, and null elements are kept as null entries.
        Object obj = null;
        // build the paramList
        ArrayList<Object> parmList = new ArrayList<Object>();

        if (parms != null) {
          for (Object o : parms) {
        	  obj = o;
              parmList.add(obj);
          }
          
          return parmList;
        }
        else {
            return parmList;
        }
        
    }
    
    //------------------------------------------------------------------------------------
    //- private methods to find, create, update, archive and delete PnID documents
    //------------------------------------------------------------------------------------
    
    private ArrayList<TextBinaryDataDto> getDocumentByNameAndType(String aname, int atype, Connection aconn) {
        // Lists documents with the given name and type on the caller's connection, which it
        // neither opens nor closes, and decompresses their payloads. Any failure is logged and
        // yields an empty list, so createDocumentImpl then treats the name as having no earlier
        // versions.
        String methodName = "getDocumentByNameAndType";  
        ArrayList<TextBinaryDataDto> rslt = null;
       
        try {
        	PnidListCommand listCommand = new PnidListCommand();
        	listCommand.findByNameAndType(aname, atype);
        	
        	// The raw collection is cast to ArrayList; a command returning another Collection type
        	// would throw here and land in the catch.
        	rslt = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, aconn);
            this.uncompressListData(rslt);
        } catch (Exception e) {
            ArrayList<Object> parms = this.getParmList(new Object[]{aname,  atype});            
            IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), methodName, parms);
            rslt = new ArrayList();
        }
             
        return rslt;
    }

    //------------------------------------------------------------------------------------
    //- Read PnID documents
    //------------------------------------------------------------------------------------

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<TextBinaryDataDto> getPnidDiagramNames(String userid) {
        // Lists the documents owned by a user, with payloads decompressed. The owner comes from
        // the authenticated caller, and userid is used only when the caller has no name or the
        // name equals "UNAUTHENTICATED" in any letter case. Failures give an empty list.
        String methodName = "getPnidDiagramNames";  
        ArrayList<TextBinaryDataDto> rslt = null;
       
        try {
            this.openConnection();
            
            // Don't use the passed in userid if the user is authenticated!
            String userName = this.ejbcontext.getCallerPrincipal().getName();        
            // Example: a caller authenticated as "userA" who passes userid "userB" gets userA's
            // documents; an unauthenticated caller passing "userB" gets userB's.
            if ((userName == null) || (userName.equalsIgnoreCase("UNAUTHENTICATED"))) 
                userName = userid;                
            
            TextBinaryDataDto dto = new TextBinaryDataDto();     
            dto.setOwnerId(userName);
            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findByOwner(dto);
            
            rslt = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
            this.uncompressListData(rslt);
        } catch (Exception e) {
            ArrayList<Object> parms = this.getParmList(new Object[]{userid});            
            IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), methodName, parms);
            rslt = new ArrayList();
        } finally {
            this.closeConnection();
        }
             
        return rslt;
    }


    @SuppressWarnings("unchecked")
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public TextBinaryDataDto getJViewDiagramById(String uid) {
        // Reads one document by uid and replaces its payload with the decompressed bytes. It
        // returns null when no row matches or anything fails; if several rows match, only the
        // first is used.
        String methodName = "getJViewDiagramById";  
        TextBinaryDataDto rslt = null;
       
        try {
            this.openConnection();
            
            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findByUID(uid, true);
            ArrayList<TextBinaryDataDto> rsltArray = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
            if ((rsltArray != null) && (rsltArray.size() > 0)){
                rslt = rsltArray.get(0);
                // Decompression acts only on types in TextType.COMPRESSED_DATA_TYPES; other types
                // keep their stored bytes.
                byte[] data = this.uncompressData(rslt.getTextData(), rslt.getTextType());
                rslt.setTextData(data);
            }
                
            // Returning inside try still runs the finally block, so the connection is closed
            // before the caller gets the result.
            return rslt;
        } catch (Exception e) {
            ArrayList<Object> parms = this.getParmList(new Object[]{uid});            
            IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), methodName, parms);
            return rslt;           
        } finally {
            this.closeConnection();
        }

    }


    /**
     * Get all archieved PnID's for an owner with a specific type
     */
    @SuppressWarnings("unchecked")
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<TextBinaryDataDto> getArchievedJViewDiagram(String userName, int typeDiagram) {
        // Lists archived documents of one type for the given owner, decompressed. The owner name
        // is used as passed, without the caller-principal check of getPnidDiagramNames. Errors
        // give an empty list, which callers cannot tell apart from no matches.
        String methodName = "getArchievedJViewDiagram";  
        TextBinaryDataDto dto = null;
        ArrayList<TextBinaryDataDto> rsltArray = null;
       
        try {
            this.openConnection();
                
            dto = new TextBinaryDataDto();
            dto.setOwnerId(userName);
            dto.setTextType(typeDiagram);
            
            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findArchievedByTypeAndOwner(dto);
            rsltArray = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
            this.uncompressListData(rsltArray);
        } catch (Exception e) {
            ArrayList<Object> parms = this.getParmList(new Object[]{userName, typeDiagram});            
            IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), methodName, parms);
            rsltArray = new ArrayList();
            return rsltArray;
        } finally {
            this.closeConnection();
        }

        return rsltArray;
    }
    

    /**
     * Get all PnID's for an owner with a specific type
     */
    @SuppressWarnings("unchecked")
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<TextBinaryDataDto> getJViewDiagramByOwnerAndType(String userName, int typeDiagram) {
        // Runs findByTypeAndOwner with the same criteria as getArchievedJViewDiagram and returns
        // the owner's documents of that type, decompressed; errors give an empty list.
        String methodName = "getJViewDiagramByOwnerAndType";  
        TextBinaryDataDto dto = null;
        ArrayList<TextBinaryDataDto> rsltArray = null;
       
        try {
            this.openConnection();
                
            dto = new TextBinaryDataDto();
            dto.setOwnerId(userName);
            dto.setTextType(typeDiagram);
            
            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findByTypeAndOwner(dto);
            rsltArray = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
            this.uncompressListData(rsltArray);
        } catch (Exception e) {
            ArrayList<Object> parms = this.getParmList(new Object[]{userName, typeDiagram});            
            IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), methodName, parms);
            rsltArray = new ArrayList();
            return rsltArray;
        } finally {
            this.closeConnection();
        }

        return rsltArray;
    }
    

    /**
     * Get PnID's for diagrams updated between 2 dates
     */
    @PermitAll
    @SuppressWarnings("unchecked")
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<TextBinaryDataDto> getJViewDiagramByDateRangeAndType(Date startDate, 
            Date endDate, int typeDiagram) {
        // Lists documents of one type in the date range, with the bounds and the date field
        // defined by findByDateRangeAndType. Payloads are decompressed, and errors give an empty
        // list.
        String methodName = "getJViewDiagramByDateRangeAndType";  
        ArrayList<TextBinaryDataDto> rsltArray = null;
       
        try {
            this.openConnection();
            
            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findByDateRangeAndType(startDate, endDate, typeDiagram);
            rsltArray = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
            this.uncompressListData(rsltArray);
        } catch (Exception e) {
            ArrayList<Object> parms = this.getParmList(new Object[]{startDate, endDate, typeDiagram});            
            IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), methodName, parms);
            rsltArray = new ArrayList();
            return rsltArray;
        } finally {
            this.closeConnection();
        }

        return rsltArray;
    }
    

    /**
     * Get PnID's of a specific type that are not owned by the given user
     */
    @SuppressWarnings("unchecked")
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<TextBinaryDataDto> getPublishedJViewDiagramByNotOwner (String userName, int typeDiagram) {
        // Owner and type go into the criteria, but findByTypeAndNonOwner is run, so userName is
        // the owner to leave out. Results are decompressed, and errors give an empty list.
        String methodName = "getPublishedJViewDiagramByNotOwner";  
        TextBinaryDataDto dto = null;
        ArrayList<TextBinaryDataDto> rsltArray = null;
       
        try {
            this.openConnection();
                
            dto = new TextBinaryDataDto();
            dto.setOwnerId(userName);
            dto.setTextType(typeDiagram);
            
            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findByTypeAndNonOwner(dto);
            rsltArray = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
            this.uncompressListData(rsltArray);
        } catch (Exception e) {
            ArrayList<Object> parms = this.getParmList(new Object[]{userName, typeDiagram});            
            IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), methodName, parms);
            rsltArray = new ArrayList();
            return rsltArray;
        } finally {
            this.closeConnection();
        }

        return rsltArray;
    }
    

    /**
     * Get PnID's with a specific status and type
     */
    @SuppressWarnings("unchecked")
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<TextBinaryDataDto> getJViewDiagramByStatusAndType(int status, int typeDiagram) {
        // Lists documents matching both a status value and a type. findAllDocuments calls this
        // with status 2, the value createDocumentImpl gives every new document. Errors give an
        // empty list.
        String methodName = "getJViewDiagramByStatusAndType";  
        TextBinaryDataDto dto = null;
        ArrayList<TextBinaryDataDto> rsltArray = null;
       
        try {
            this.openConnection();
                
            dto = new TextBinaryDataDto();
            dto.setTextStatus(status);
            dto.setTextType(typeDiagram);
            
            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findByStatusAndType(dto);
            rsltArray = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
            this.uncompressListData(rsltArray);
        } catch (Exception e) {
            ArrayList<Object> parms = this.getParmList(new Object[]{status, typeDiagram});            
            IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), methodName, parms);
            rsltArray = new ArrayList();
            return rsltArray;
        } finally {
            this.closeConnection();
        }

        return rsltArray;
    }


    /*
     * Get all JViewDiagram models
     */
    @SuppressWarnings("unchecked")
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<TextBinaryDataDto> getAllDocuments() {
        // Lists every stored document with payloads decompressed; the exception is logged with
        // null parameters because the method takes none. Errors give an empty list.
        String methodName = "getAllDocuments";  
        ArrayList<TextBinaryDataDto> rsltArray = null;
       
        try {
            this.openConnection();
            
            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findAllPnids();
            rsltArray = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
            this.uncompressListData(rsltArray);
        } catch (Exception e) {
            IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), methodName, null);            
            rsltArray = new ArrayList();
            return rsltArray;
        } finally {
            this.closeConnection();
        }

        return rsltArray;
    }

   
    /*
     * View Published Diagrams
     */
    @SuppressWarnings("unchecked")
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<TextBinaryDataDto> viewPublishedPandid(String userName, String uid, int textType) {
        // Builds criteria from owner, uid, type and a fixed status of 1, then runs
        // findByStatusAndOwner; the command decides which of those fields its query reads. Results
        // are decompressed, and errors give an empty list.
        String methodName = "viewPublishedPandid";  
        TextBinaryDataDto dto = null;
        ArrayList<TextBinaryDataDto> rsltArray = null;
       
        try {
            this.openConnection();

            dto = new TextBinaryDataDto();
            dto.setOwnerId(userName);
            dto.setUid(uid);
            dto.setTextType(textType);
            dto.setTextStatus(1);
            
            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findByStatusAndOwner(dto);
            
            rsltArray = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
            this.uncompressListData(rsltArray);
        } catch (Exception e) {
            ArrayList<Object> parms = this.getParmList(new Object[]{userName, uid, textType});            
            IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), methodName, parms);
            rsltArray = new ArrayList();
            return rsltArray;
        } finally {
            this.closeConnection();
        }

        return rsltArray;
    }

    
    //------------------------------------------------------------------------------------
    //- Delete JView documents
    //------------------------------------------------------------------------------------
    
    /**
     * Delete a PnID document
     */
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String deleteJViewDiagram(String uid) {
        // Deletes the document with the given uid. It returns "Successful", or on failure the
        // class name, "-->", the method name and the exception text, after marking the transaction
        // for rollback.
        String methodName = "deleteJViewDiagram";  
        String rslt = "Successful";
       
        try {
            this.openConnection();

            PnidDeleteCommand deleteCommand = new PnidDeleteCommand();
            deleteCommand.setDeleteByIDWhereClause(uid);
            deleteCommand.setConnection(this.conn);
            deleteCommand.execute();

        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{uid});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            rslt = this.getClass().getName() + "-->" + "deleteJViewDiagram Exception: " + e1.toString();
            // The exception is swallowed here, so under container-managed transactions the
            // rollback must be requested explicitly; without this call the container would commit
            // the transaction.
            this.ejbcontext.setRollbackOnly();
            return rslt;
        } finally {
            this.closeConnection();
        }

        return rslt;
    }
    

    /**
     * Delete PnID's with a specific type and status
     */
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String deleteJViewDiagramByStatusType(int type, int status) {
        // Deletes every document matching both the type and the status value, selected through a
        // TextAttributesDto rather than a uid clause. It reports success or failure as a string,
        // like deleteJViewDiagram.
        String methodName = "deleteJViewDiagramByStatusType";  
        String rslt = "Successful";
       
        try {
            this.openConnection();
                
            TextAttributesDto attributes = new TextAttributesDto();
            attributes.setTextStatus(status);
            attributes.setTextType(type);
            
            PnidDeleteCommand deleteCommand = new PnidDeleteCommand();
            deleteCommand.setDeleteAttributes(attributes);
            deleteCommand.setConnection(this.conn);
            deleteCommand.execute();

        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{type, status});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            rslt = this.getClass().getName() + "-->" + "deleteJViewDiagramByStatusType Exception: " + e1.toString();
            this.ejbcontext.setRollbackOnly();
            return rslt;
        } finally {
            this.closeConnection();
        }

        return rslt;
    }


    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public TextBinaryDataDto getLastDocumentByTypeAndDescription(int typeDocument, String description) {
        // Returns the first row of findByDescriptionAndDocType for the type and description, with
        // its payload left as stored. Which row comes first, and so whether it is the latest,
        // depends on the command's ordering. Any failure, including an empty result, yields a new
        // empty TextBinaryDataDto and is not logged, so copyDocument always gets an object to read
        // a version from.
        String methodName = "getLastDocumentByTypeAndDescription";  

        TextBinaryDataDto dto = null;
       
        try {
            this.openConnection();
                
            dto = new TextBinaryDataDto();        
            dto.setDescription(description);
            dto.setTextType(typeDocument);

            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findByDescriptionAndDocType(dto);
            // get(0) throws on an empty result, and the catch turns that into the empty DTO.
            dto = ((ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn)).get(0);
            
        } catch (Exception e1) {
            dto = new TextBinaryDataDto();
        } finally {
            this.closeConnection();
        }
           
        return dto;
    }
 
    @SuppressWarnings("unchecked")
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<TextBinaryDataDto> getDocumentsByTypeSortedByField(int typeDocument, String field, int direction) {
        // Lists documents of one type ordered by the given field and direction, as the command
        // interprets them. Unlike the other list methods, payloads are returned as stored, not
        // decompressed, and a failure returns null rather than an empty list.
        String methodName = "getDocumentsByTypeSortedByField";  

        TextBinaryDataDto dto = null;
        ArrayList<TextBinaryDataDto> rsltArray = null;
       
        try {
            this.openConnection();
                
            dto = new TextBinaryDataDto();        
            dto.setTextType(typeDocument);

            PnidListCommand listCommand = new PnidListCommand();
            listCommand.getDocumentsByTypeSortedByField(dto, field, direction);
            rsltArray = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
            
        } catch (Exception e1) {
            dto = new TextBinaryDataDto();
            ArrayList<Object> parms = this.getParmList(new Object[]{typeDocument, field, direction});
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
        } finally {
            this.closeConnection();
        }
           
        return rsltArray;
    }
 
    //------------------------------------------------------------------------------------
    //- create/save PnID, update status
    //------------------------------------------------------------------------------------
    
    private static final AtomicLong lastUidTime = new AtomicLong();

    // Returns a millisecond time value strictly greater than any this method has returned before
    // in this class loader, for use in document uids. If the clock has not moved forward, or has
    // gone back, the result is the last value plus one. With the clock at 1000 and the last value
    // 1000 the result is 1001, and a second call in the same millisecond gets 1002.
    private static long nextUidTime() {
        long now = System.currentTimeMillis();
        long last = lastUidTime.get();
        long next = Math.max(now, last + 1);
        // compareAndSet stores next only if no other thread has changed lastUidTime since it was
        // read. On a race the value is read again and next recomputed, so two concurrent callers
        // never get the same number.
        while (!lastUidTime.compareAndSet(last, next)) {
            last = lastUidTime.get();
            next = Math.max(now, last + 1);
        }
        return next;
    }

    // Returns the largest version in the list, or 0 for an empty list. Example: versions 1, 4 and
    // 2 give 4, so createDocumentImpl assigns at least 5.
    private int getHishestVersion(ArrayList<TextBinaryDataDto> documents) {
        int ver = 0;
        
        for (TextBinaryDataDto dtoOne : documents) {
            if (dtoOne.getVersion() > ver) 
                ver = dtoOne.getVersion();                
        } 
        
        return ver;
    }

    // Creates a document with an explicit last-change date; createDocumentImpl uses the current
    // time when lastChangedDte is null.
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String createJViewDiagram(String label, String parentUID, String userName, String attachPoint, int textType, String version, 
            Date lastChangedDte, byte[] data){
    	
    	return this.createDocumentImpl(label, parentUID, userName, attachPoint, textType, version, lastChangedDte, data);
    }
    
    /* 
     * Create a new PnID document 
     */
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String createJViewDiagram(String label, String parentUID, String userName, String attachPoint, int textType, String version, 
            byte[] data) {
        
    	// Creates a document stamped with the current time by passing a null date to
    	// createDocumentImpl.
    	return this.createDocumentImpl(label,  parentUID, userName, attachPoint, textType, version, null, data);   
    }
    
	private String createDocumentImpl(String label, String parentUID, String userName, String attachPoint, int textType, String version, 
            Date lastChangedDte, byte[] data) {
        // Shared body of the create methods and copyDocument. It returns the new uid, or null
        // after logging and marking the transaction for rollback on any failure. The stored
        // version is the requested one, raised if needed to one above the highest stored version
        // with the same label and type, so a new row never reuses or falls below an existing
        // version number.
        String uid=null;
        int ver = -1;
        
        try {
            
            //Compresses the data for the database storage
            data = this.compressData(data, textType);
            
            // The payload was compressed just before this, and compression works through a
            // temporary file rather than the database, so the connection is opened only
            // afterwards.
            this.openConnection();
            
            try{
            	// A null or non-numeric version falls back to 1, which the next step may raise
            	// above the stored versions.
            	ver = Integer.parseInt(version);
            } catch (Exception e2) {
            	ver = 1;
            }

            // get the highest version in the database with this label and type
            ArrayList<TextBinaryDataDto> rslt = this.getDocumentByNameAndType(label, textType, this.conn);
            // Worked values: requested 3 with highest stored 5 gives 6; requested 9 with highest 5
            // keeps 9; with no stored rows the highest is 0, so a request of 1 stays 1.
            ver = ((ver >= (this.getHishestVersion(rslt) + 1)) ? ver : (this.getHishestVersion(rslt) + 1));
            
            TextBinaryDataDto dto = new TextBinaryDataDto();
            
            dto.setVersion(ver);
            dto.setDescription(label);
            dto.setRsmDocumentReference(parentUID);
            // A null user name is stored as "UNKNOWN".
            dto.setOwnerId(((userName != null) ? userName : "UNKNOWN"));
            
            //Set the default attach point on the server side if not provided by the client  
            String attachPointOrDefault = (attachPoint == null) ? "local:folder/myDiagrams" : attachPoint;
            dto.setAttachPoint(attachPointOrDefault);
            dto.setLastUpdate(((lastChangedDte == null) ? new Date() : lastChangedDte));
            // Every new document starts with status value 2, the same value findAllDocuments and
            // the dump methods query for.
            dto.setTextStatus(2);
            dto.setTextType(textType);
            // uid is the text type followed by the current time in milliseconds
            dto.setUid("" + textType + nextUidTime());
            dto.setTextData(data);;
            
            PnidCreateCommand createCommand = new PnidCreateCommand();
            createCommand.setPnidElement(dto);
            createCommand.setConnection(this.conn);
            createCommand.execute();
            
            // The uid is read back only after the insert succeeds, so any failure leaves it null
            // for the return. It has the form text type then time value: type 2 with time 1234
            // gives "21234".
            uid = dto.getUid();
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{label, ver, userName, 
                    attachPoint, textType, version, ((data == null) ? 0 : data.length)});
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), "createJViewDiagram", parms);
            this.ejbcontext.setRollbackOnly();
            return uid;
        } finally {
            this.closeConnection();
        }

        return uid;
    }


    /**
     * Create a copy of a document and its data
     */
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String copyJViewDiagram(String uid) {

        // Copies a document as a new row with the original owner and a version one above the
        // original's. The uid is made of the time value alone, without the text-type prefix that
        // createDocumentImpl adds, and the parent document reference is not copied. If the
        // original is missing, dtoOrig is null, the first getter throws, and the method returns
        // null after requesting rollback.
        String methodName = "copyJViewDiagram";
        
        try {
            // get the original information
            TextBinaryDataDto dtoOrig = this.getJViewDiagramById(uid);
            // getJViewDiagramById opened and closed its own connection in conn, so the connection
            // for the insert is opened only after it returns.
            this.openConnection();
            
            TextBinaryDataDto dto = new TextBinaryDataDto();
            dto.setDescription(dtoOrig.getDescription());
            dto.setOwnerId(dtoOrig.getOwnerId());
            dto.setTextStatus(dtoOrig.getTextStatus());
            dto.setTextType(dtoOrig.getTextType());
            dto.setUid(nextUidTime() + "");
            // The original came back decompressed, so its payload is compressed again for storage
            // under the same type rule.
            dto.setTextData(this.compressData(dtoOrig.getTextData(), dtoOrig.getTextType()));
            dto.setAttachPoint(dtoOrig.getAttachPoint());
            // Only the original's own version is used here; unlike createDocumentImpl, other
            // stored versions of the same description are not consulted.
            dto.setVersion(dtoOrig.getVersion() + 1);
            dto.setLastUpdate(new Date());
            
            PnidCreateCommand createCommand = new PnidCreateCommand();
            createCommand.setPnidElement(dto);
            createCommand.setConnection(this.conn);
            createCommand.execute();

            uid = dto.getUid();
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{uid});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            this.ejbcontext.setRollbackOnly();
            return null;
        } finally {
            this.closeConnection();
        }

        return uid;
    }

    /**
     * Save a document and its data
     */
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String saveJViewDiagram(String uid, String userName, String version, String status,
                                   byte[] data, int textType) {
        // Overwrites an existing document's payload, owner, status and version by uid, using
        // update type 3. TextConverter turns the status text into its number. A version that is
        // not an integer throws and, like any failure, gives the error string and a rollback.
        String methodName = "saveJViewDiagram";  
        String rslt = "Successful";
       
        try {
            data = this.compressData(data, textType);
            this.openConnection();
                
            TextBinaryDataDto dto = new TextBinaryDataDto();
            dto.setUid(uid);
            dto.setOwnerId(((userName != null) ? userName : "UNKNOWN"));
            dto.setTextStatus(TextConverter.convertStatusString(status));
            dto.setVersion(Integer.parseInt(version));
            dto.setTextData(data);
            dto.setTextType(textType);

            // update type 3: text data
            PnidUpdateCommand updateCommand = new PnidUpdateCommand(3);
            updateCommand.setData(dto);
            updateCommand.setConnection(this.conn);
            updateCommand.execute();

        } catch (Exception e1) {
            // The logged parameters include the payload bytes, in compressed form if compression
            // had already run.
            ArrayList<Object> parms = this.getParmList(new Object[]{uid, status, userName, data, textType, version});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            rslt = this.getClass().getName() + "-->" + "saveJViewDiagram Exception: " + e1.toString();
            this.ejbcontext.setRollbackOnly();
            return rslt;
        } finally {
            this.closeConnection();
        }

        return rslt;
    }

    
    @Override
	@PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String archieveJViewDiagram(String uid, String userName, int textType, boolean isArchieve) {
        // Archives the document when isArchieve is true and reverses the archive when it is false,
        // selecting it by uid, owner and type. It reports success or the error string like the
        // other writes.
        String methodName = "archieveJViewDiagram";  
        String rslt = "Successful";
       
        try {
            this.openConnection();
                
            TextBinaryDataDto dto = new TextBinaryDataDto();
            dto.setUid(uid);
            dto.setOwnerId(userName);
            dto.setTextType(textType);

            // update type 2 archives the document, 4 undoes the archive
            int typeUpdate = (isArchieve) ? 2
                                          : 4;
            
            PnidUpdateCommand updateCommand = new PnidUpdateCommand(typeUpdate);
            updateCommand.setData(dto);
            updateCommand.setConnection(this.conn);
            updateCommand.execute();

        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{uid, userName, textType, isArchieve});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            rslt = this.getClass().getName() + "-->" + "archieveJViewDiagram Exception: " + e1.toString();
            this.ejbcontext.setRollbackOnly();
            return rslt;
        } finally {
            this.closeConnection();
        }

        return rslt;
    }
    
    
    @Override
	@PermitAll
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	@Interceptors(IICJViewDiagramLogger.class)
    public String releaseJViewDiagram(String uid, String userName, int textType, String version) {
        // Releases a document with update type 1 and then reloads it by uid. A version that is not
        // an integer is ignored, so the DTO's version stays at whatever a new TextBinaryDataDto
        // holds.
        String methodName = "releaseJViewDiagram";  
        String rslt = "Successful";
       
        try {
            this.openConnection();
                
            TextBinaryDataDto dto = new TextBinaryDataDto();
            dto.setUid(uid);
            dto.setOwnerId(userName);
            try {
                dto.setVersion(Integer.parseInt(version));
            } catch (Exception e) {
                // ignore
            }
            dto.setTextType(textType);

            // update type 1: release the document
            PnidUpdateCommand updateCommand = new PnidUpdateCommand(1);
            updateCommand.setData(dto);
            updateCommand.setConnection(this.conn);
            updateCommand.execute();
            
            // reload the released document
            this.closeConnection();
            // The connection is closed first because getJViewDiagramById opens a new one into
            // conn; otherwise the only reference to the first connection would be overwritten
            // while it was still open.
            dto = this.getJViewDiagramById(uid);

        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{uid, userName, textType, version});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            rslt = this.getClass().getName() + "-->" + "releaseJViewDiagram Exception: " + e1.toString();
            this.ejbcontext.setRollbackOnly();
            return rslt;
        } finally {
            this.closeConnection();
        }

        return rslt;
    }
 
    
    // Looks up the IICRamFacade in JNDI under the canonical name of IICRamRemote and narrows it
    // for RMI-IIOP. A naming failure is logged and null is returned.
    private IICRamFacade getRamFacade() {
		Context initialContext = null;
		try {
			initialContext = new InitialContext();
			Object reference = initialContext
					.lookup(IICRamRemote.class.getCanonicalName());
			return (IICRamFacade) PortableRemoteObject.narrow(reference,
					IICRamFacade.class);
		} catch (NamingException e) {
			logger.log(Level.SEVERE, e.getMessage(), e);
			return null;
		}
	}
    
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
	@Interceptors(IICJViewDiagramLogger.class)
    public String dumpConnectivityDiagramsToObjectGraph(String msgID, String connectivityIDs, boolean isStudioOnlyDisplay) {
        // Collects documents with status value 2 and type value 2, optionally limited to ids in
        // connectivityIDs. It loads and decompresses each one's payload, then starts an
        // AsyncDumpObjectGraphAction on the work manager. "Successful" means only that the work
        // was started, not that it finished. The transaction attribute is SUPPORTS, and no
        // rollback is requested on failure.
        String methodName = "dumpConnectivityDiagramsToObjectGraph";
        ArrayList<TextBinaryDataDto> coll = null;
        ArrayList<TextBinaryDataDto> collToDump = new ArrayList<TextBinaryDataDto>();
        String rslt = "Successful";
       
        try {
            this.openConnection();
            
            TextBinaryDataDto dto = new TextBinaryDataDto();
            // Both criteria are fixed at 2 for this dump, whereas dumpJViewDiagramsToXML takes the
            // type as an argument.
            dto.setTextStatus(2);
            dto.setTextType(2);
            
            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findByStatusAndTypeWithData(dto);
            
            // In the loop below, a non-blank connectivityIDs keeps only documents whose uid occurs
            // as a substring of it, so any separator works between ids; a null or blank string
            // keeps every document. Example: "21001,21005" keeps the documents with uids 21001 and
            // 21005.
            coll = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
                            
            // collect the documents to dump
            for (int i = 0; i < coll.size(); i++) {
                // if there are ids to restrict the dump then only dump the ones specified                
                if ((connectivityIDs != null) && (connectivityIDs.trim().length() > 0))                   
                    if (connectivityIDs.indexOf(coll.get(i).getUid()) < 0) 
                        continue;
               
                // get the data
             	PnidListCommand listCommandOne = new PnidListCommand();
                // The row from the first query serves as criteria here. The payload comes from the
                // first row of this second query and is set onto the first query's DTO.
                listCommandOne.findByStatusAndId(coll.get(i));
                ArrayList<TextBinaryDataDto> collOne = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommandOne, this.conn);

                // If the second query returns no rows, get(0) throws and the whole dump ends with
                // an error string.
                byte[] data = collOne.get(0).getTextData();
                data = this.uncompressData(data, coll.get(i).getTextType());
                coll.get(i).setTextData(data);  
                
                collToDump.add(coll.get(i)); 
            }
            
    		AsyncDumpObjectGraphAction adoga = new AsyncDumpObjectGraphAction(this.diagramFacade,
    		    msgID, isStudioOnlyDisplay, collToDump);
    		adoga.setDashboards(collToDump);
    		// The action receives msgID, the flag, the collected list and the diagramFacade
    		// reference; startWork does not wait for it to finish, and a scheduling failure is
    		// reported through the catch.
    		workManager.startWork(adoga);

        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{msgID});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            rslt = this.getClass().getName() + "-->" + "dumpConnectivityDiagramsToObjectGraph Exception: " + e1.toString();
            return rslt;
        } finally {
            this.closeConnection();
        }

        return rslt;
    }
    
    
    /*
     * This method starts an asynchronous dump of the JVIEW diagrams into XML
     * If the caller passes null or an empty diagramIDs string then all diagrams will be dumped
     */
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public String dumpJViewDiagramsToXML(String msgID, String diagramIDs, int documentType) {
        // Follows the same flow as dumpConnectivityDiagramsToObjectGraph, but uses the given
        // document type and filters by substring match against diagramIDs. The work is an
        // AsyncDumpJViewDiagramAction, and "Successful" again means only that it was started.
        String methodName = "dumpJViewDiagramsToXML";
        ArrayList<TextBinaryDataDto> coll = null;
        ArrayList<TextBinaryDataDto> collToDump = new ArrayList<TextBinaryDataDto>();
        String rslt = "Successful";
       
        try {
            this.openConnection();
            
            TextBinaryDataDto dto = new TextBinaryDataDto();
            dto.setTextStatus(2);
            // documentType takes the place of the fixed type 2 used by the connectivity dump; the
            // status stays at 2.
            dto.setTextType(documentType);
            
            PnidListCommand listCommand = new PnidListCommand();
            listCommand.findByStatusAndTypeWithData(dto);
            
            coll = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommand, this.conn);
                           
            // collect the documents to dump
            for (int i = 0; i < coll.size(); i++) {
                // if there are ids to restrict the dump then only dump the ones specified                
                if ((diagramIDs != null) && (diagramIDs.trim().length() > 0))                   
                    if (diagramIDs.indexOf(coll.get(i).getUid()) < 0) 
                        continue;

                // get the data
                PnidListCommand listCommandOne = new PnidListCommand();
                listCommandOne.findByStatusAndId(coll.get(i));
                ArrayList<TextBinaryDataDto> collOne = (ArrayList<TextBinaryDataDto>)this.getListResults(listCommandOne, this.conn);

                // As in the connectivity dump, an empty second query makes get(0) throw, and the
                // whole dump ends with an error string.
                byte[] data = collOne.get(0).getTextData();
                data = this.uncompressData(data, coll.get(i).getTextType());
                coll.get(i).setTextData(data);  

                collToDump.add(coll.get(i));       
            } 
           
    		AsyncDumpJViewDiagramAction adjda = new AsyncDumpJViewDiagramAction(this.diagramFacade, msgID, collToDump);
    		adjda.setDashboards(collToDump);
    		workManager.startWork(adjda);

        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{msgID});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            rslt = this.getClass().getName() + "-->" + "dumpJViewDiagramsToXML Exception: " + e1.toString();
            return rslt;
        } finally {
            this.closeConnection();
        }

        return rslt;
    }



    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRES_NEW)
    @Interceptors(IICJViewDiagramLogger.class)
    public void sendStudioObjectGraphResult(String correlID, String objectGraphXML){
        
        // Sends objectGraphXML under the map key "result" to the studio destination, with correlID
        // as the JMS correlation id, in a new container transaction. Failures are logged and not
        // rethrown, so the caller is not told when a message was not sent.
        javax.jms.Connection connection = null;
        Session session = null;
                
        try {
        	// createSession(true, ...) asks for a transacted session, and the JMS API ignores the
        	// acknowledge mode for a transacted session.
        	connection = this.connFactory.createConnection();
            // create a new session
            session = connection.createSession(true, Session.AUTO_ACKNOWLEDGE);
            // create the message
            MessageProducer producer = session.createProducer(this.studioDestination);
            MapMessage mapMsg = session.createMapMessage();
            mapMsg.setJMSCorrelationID(correlID);
            mapMsg.setObject("result",objectGraphXML);
            
            // send the message
            producer.send(mapMsg);
            // Closing here and again in closeJms is allowed, because JMS treats close on an
            // already closed session or connection as a no-op. The finally block also covers the
            // case where an earlier step threw and these lines never ran.
            session.close();
            connection.close();
        }         
        catch(Exception e1) {
            
            ArrayList<Object> parms = this.getParmList(new Object[]{correlID, objectGraphXML});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), 
                "sendStudioObjectGraphResult", parms);                                 
        } finally {
            this.closeJms(session, connection);
        }
       
     
        return;
    }
    
    
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRES_NEW)
    @Interceptors(IICJViewDiagramLogger.class)
    public void sendModelMgmtObjectGraphResult(String correlID, String objectGraphXML){
        
        // Same as sendStudioObjectGraphResult, except that the XML travels as the body of a text
        // message to the model-management destination.
        javax.jms.Connection connection = null;
        Session session = null;
                
        try {
        	connection = this.connFactory.createConnection();
            // create a new session
            session = connection.createSession(true, Session.AUTO_ACKNOWLEDGE);
            // create the message
            MessageProducer producer = session.createProducer(this.mdlMgmtDestination);
            TextMessage txtMsg = session.createTextMessage();
            txtMsg.setJMSCorrelationID(correlID);
            txtMsg.setText(objectGraphXML);
            
            // send the message
            producer.send(txtMsg);
            session.close();
            connection.close();
        }         
        catch(Exception e1) {
            
            ArrayList<Object> parms = this.getParmList(new Object[]{correlID, objectGraphXML});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), 
                "sendModelMgmtObjectGraphResult", parms);                                 
        } finally {
            this.closeJms(session, connection);
        }
       
     
        return;
    }
    
    // Closes the session and then the connection, each in its own try, so a failure closing the
    // session is logged and the connection is still closed. Either argument may be null if
    // creation failed part way.
    private void closeJms(Session session, javax.jms.Connection connection) {
        try {
            if (session != null)
                session.close();
        } catch (Exception e) {
            logger.logp(Level.WARNING, CLASS_NAME, "closeJms", e.getMessage(), e);
        }
        try {
            if (connection != null)
                connection.close();
        } catch (Exception e) {
            logger.logp(Level.WARNING, CLASS_NAME, "closeJms", e.getMessage(), e);
        }
    }

    //---------------------------------------------------
    //- PnID Utility Functions
    //---------------------------------------------------
    
    @Override
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<String> getRsmIdsInDiagram(String pnidID) {
        // Loads the document by id, with its payload decompressed, and passes that payload with
        // the tag "rsmid" to GetRsmidsFromPnidHelper, returning the list it builds. A missing
        // document gives a null DTO whose getter throws; that is logged and null is returned.
        String methodName = "getRsmIdsInDiagram";
        ArrayList<String> rslt = null;
       
        try {
        	TextBinaryDataDto dto = this.getJViewDiagramById(pnidID);
            rslt = GetRsmidsFromPnidHelper.handleGetRsmIdsRequest(pnidID, "rsmid", dto.getTextData());
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{pnidID});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            return rslt;
        } 

        return rslt;
    }
 
    //---------------------------------------------------
    //- wrapper methods for DocumentHandler
    //---------------------------------------------------

    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
	public ArrayList<TextBinaryDataDto> findAllDocuments(int typeDocument) {
        // Lists documents of one type with status value 2. getJViewDiagramByStatusAndType already
        // catches its own errors and returns an empty list, so the catch here sees only errors
        // raised outside that call.
        String methodName = "findAllDocuments";
        ArrayList<TextBinaryDataDto> documents = null;
       
        try {
            // Called through this, so it runs as a plain Java call: the callee's interceptor and
            // transaction attribute are not applied again, and it runs in this method's
            // transaction context.
            documents = this.getJViewDiagramByStatusAndType(2, typeDocument);
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{typeDocument});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            return documents;
        } 

        return documents;
    }

    /*
     * Remove the document 
     * return the response string
     */
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String deleteDocument(String documentID) {
        // Deletes by document id through deleteJViewDiagram, in this method's transaction, and
        // passes back its "Successful" or error string.
        String methodName = "deleteDocument";
        String rslt = null;
       
        try {
            rslt = this.deleteJViewDiagram(documentID);
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{documentID});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            return rslt;
        } 

        return rslt;
    }


    /*
     * archieve the document - return the response string
     */
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String archieveDocument(String documentID, String userID, int typeDocument) {
        // Archives through archieveJViewDiagram with isArchieve true and passes its result string
        // back.
        String methodName = "archieveDocument";
        String rslt = null;
       
        try {
            rslt = this.archieveJViewDiagram(documentID, userID, typeDocument, true);
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{documentID, userID, typeDocument});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            return rslt;
        } 

        return rslt;
    }


    /*
     * unarchieve the document - return the response string
     */
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String unarchieveDocument(String documentID, String userID, int typeDocument) {
        // Reverses an archive through archieveJViewDiagram with isArchieve false and passes its
        // result string back.
        String methodName = "unarchieveDocument";
        String rslt = null;
       
        try {
            rslt = this.archieveJViewDiagram(documentID, userID, typeDocument, false);
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{documentID, userID, typeDocument});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            return rslt;
        } 

        return rslt;
    }

    
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String releaseDocument(String documentID, String userID, int version, int typeDocument) {
        // Releases through releaseJViewDiagram, converting the int version to the string that
        // method parses back.
        String methodName = "releaseDocument";
        String rslt = null;
       
        try {
            rslt = this.releaseJViewDiagram(documentID, userID, typeDocument, Integer.toString(version));
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{documentID, userID, version, typeDocument});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            return rslt;
        } 

        return rslt;
    }


    /*
     * create a document
     */
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String createDocument(String documentName, String userID, String attachPoint, int version, 
            int typeDocument, byte[] data) {
        // Creates a document with no parent reference, stamped with the current time, through
        // createJViewDiagram; it returns the new uid, or null on failure. The stored version can
        // be higher than the one passed, because createDocumentImpl raises it above existing
        // versions of the same name and type.
        String methodName = "createDocument";
        String rslt = null;
       
        try {
            rslt = this.createJViewDiagram(documentName, null, userID, attachPoint, 
                                          typeDocument, Integer.toString(version), data);
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{documentName, userID, attachPoint, version, typeDocument});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            return rslt;
        } 

        return rslt;
    }
    
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String createDocument(String documentName, String userID, String attachPoint, int version, int typeDocument,
    	Date lastChangedDte,	byte[] data) {
        // Same as the other createDocument, but with a caller-supplied last-change date, where
        // null means the current time.
        String methodName = "createDocument";
        String rslt = null;
       
        try {
            rslt = this.createJViewDiagram(documentName, null, userID, attachPoint, 
                                          typeDocument, Integer.toString(version), lastChangedDte, data);
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{documentName, userID, attachPoint, version, typeDocument});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            return rslt;
        } 

        return rslt;
    }
    
    /**
     * Create a copy of a document and its data
     */
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String copyDocument(String uid) {

        // Copies a document as a new version owned by the calling user. The version starts one
        // above that of the row getLastDocumentByTypeAndDescription returns for the original's
        // type and description, and createDocumentImpl raises it further if a higher version is
        // stored. The parent reference, attach point and last-update date come from the original.
        // Any failure returns null after requesting rollback.
        String methodName = "copyDocument";
        int version = 2;
        
        try {
        	// The copy's owner is the authenticated caller, not the original's owner as in
        	// copyJViewDiagram.
        	String userName = this.ejbcontext.getCallerPrincipal().getName();        
        	if (logger.isLoggable(Level.FINER)) {
        	    logger.log(Level.FINER, new StringBuilder("IICDocumentHandlerFacadeBean.copyDocument user: ")
        	        .append(userName).toString()); 
	        }
	   
	        // get the original information
            TextBinaryDataDto dtoOrig = this.getJViewDiagramById(uid);
                
            // get the latest version of this document
            version = this.getLastDocumentByTypeAndDescription(dtoOrig.getTextType(), dtoOrig.getDescription()).getVersion() + 1; 
            
            // getJViewDiagramById decompressed the original's payload, and createDocumentImpl
            // compresses it again, so the stored bytes follow the same rule as any new document.
            // createDocumentImpl catches its own errors and returns null, which this method then
            // returns without reaching its own catch.
            uid = this.createDocumentImpl(dtoOrig.getDescription(), dtoOrig.getRsmDocumentReference(), userName, dtoOrig.getAttachPoint(), 
                dtoOrig.getTextType(), version + "", dtoOrig.getLastUpdate(), dtoOrig.getTextData());
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{uid});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            this.ejbcontext.setRollbackOnly();
            return null;
        } 

        return uid;
    }
 

    /*
     * Get a document by its id
     */
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
    @Interceptors(IICJViewDiagramLogger.class)
    public TextBinaryDataDto getDocument(String documentID) {
        // Thin wrapper over getJViewDiagramById; returns the decompressed document, or null.
        String methodName = "getDocument";  
        TextBinaryDataDto rslt = null;
           
        try {
            rslt = this.getJViewDiagramById(documentID);
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{documentID});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            return rslt;
        }
     
        return rslt;
    }

    
    /*
     * save the document
     * return the response string
     */
    @PermitAll
    @TransactionAttribute(value=TransactionAttributeType.REQUIRED)
    @Interceptors(IICJViewDiagramLogger.class)
    public String saveDocument(String documentID, String userID, String status, int version, int typeDocument, byte[] data) {

        // Saves through saveJViewDiagram with the version converted to text, and passes back its
        // "Successful" or error string.
        String methodName = "saveDocument";  
        String rslt = null;
           
        try {
            rslt = this.saveJViewDiagram(documentID, userID, Integer.toString(version), status, data, typeDocument);
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{documentID, userID, status, version, typeDocument, data});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            return rslt;
        }
     
        return rslt;
    }

    //---------------------------------------------------
    //- Data compression and uncompression methods
    //---------------------------------------------------
    private byte[] uncompressData(byte[] data, int dataType) throws Exception {
        // For a type listed in TextType.COMPRESSED_DATA_TYPES, reads data as a zip archive and
        // returns the contents of the entry named "Data" in any letter case, which is the name
        // writeDataToZipFile gives its single entry. Other types, and archives without such an
        // entry, come back unchanged. Errors are logged and rethrown to the caller.
        String methodName = "uncompressData";        
        byte[] rslt = data;
        
        try {
            
            for (int aType : TextType.COMPRESSED_DATA_TYPES) {
                if (dataType == aType) {
                    		            	
                	ArrayList<ZipFileDefinition> list = ZipFileCreateHelper.getJarFileContents(data);
                    for (ZipFileDefinition zfd : list) {
                    	// If several entries match, the last one read wins.
                    	if (zfd.getFileName().equalsIgnoreCase("Data"))
                    		rslt = zfd.getFileContents();
                	}
                    // Returning at the first matching type ends the scan, so a type listed twice
                    // is still decoded only once.
                    return rslt;
                }
            }
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{data, dataType});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            throw e1;
        }
        
        return rslt;
    }
    
    private byte[] compressData(byte[] data, int dataType) throws Exception { 
        // For a non-null payload whose type is in TextType.COMPRESSED_DATA_TYPES, writes it to a
        // temporary zip file, reads the whole file back as the bytes to store and deletes the
        // file. Null data and other types are returned unchanged. Errors are logged and rethrown,
        // so a create or save fails instead of storing the payload unzipped.
        String methodName = "compressData";        
        byte[] rslt = data;
        
        try {

            if (data != null) {
        
                for (int aType : TextType.COMPRESSED_DATA_TYPES) {
                    if (dataType == aType) {
                        		            	
                    	String fileName = this.writeDataToZipFile(data);
                        FileInputStream fis = new FileInputStream(fileName);
                        // The buffer is sized from available(), the byte count the stream reports
                        // it can read without blocking, and is filled by a single read call.
                        rslt = new byte[fis.available()];
                        fis.read(rslt);
                        fis.close();
                        File fle = new File(fileName);
                        // The file is removed once its bytes are in memory; the result of delete
                        // is not checked.
                        fle.delete();
                        return rslt;
                    }
                }
            }
        } catch (Exception e1) {
            ArrayList<Object> parms = this.getParmList(new Object[]{data, dataType});            
            IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
            throw e1;
        }
        
        return rslt;
    }

    // Writes data as a single zip entry named "Data" to a file named by a random UUID, placed
    // directly in the directory given by the was.install.root system property, and returns the
    // full path. The random name keeps concurrent calls from writing the same file.
    private String writeDataToZipFile(byte[] data) throws Exception {
    
        ArrayList<ZipFileDefinition> files = new ArrayList<ZipFileDefinition>();
        UUID uid = UUID.randomUUID();
        String wasInstallRoot = System.getProperty("was.install.root");
        // Example: with was.install.root set to "/opt/was" on a system using "/", the path is
        // "/opt/was/" followed by the UUID and ".zip".
        String zipFileName = wasInstallRoot + System.getProperty("file.separator") + uid.toString() + ".zip";

        ZipFileDefinition zfd = new ZipFileDefinition();
        zfd.setFileName("Data");
        zfd.setFileContents(data);
        files.add(zfd);
        
        // create the jar file
        ZipFileCreateHelper.writeOutputToZipFile(zipFileName, files);
        
        return zipFileName;
        
    }

    // Decompresses each DTO's payload in place and skips rows with no payload; a null list is
    // ignored. A failure on one row is logged, that row keeps its stored bytes, and the loop moves
    // on. A caller can therefore receive a mix of decoded and stored payloads.
    private void uncompressListData(ArrayList<TextBinaryDataDto> rsltArray) {
        String methodName = "uncompressListData";  

        // uncompress list contents
        if (rsltArray != null) {
            for (TextBinaryDataDto dtoOne : rsltArray) {
                if (dtoOne.getTextData() == null) 
                    continue;          
                    
                try {
                    byte[] data = this.uncompressData(dtoOne.getTextData(), dtoOne.getTextType());
                    dtoOne.setTextData(data);

                } catch (Exception e1) {
                    ArrayList<Object> parms = this.getParmList(new Object[]{dtoOne});            
                    IICJViewDiagramThrowLogger.logMethodException(e1, this.getClass().getName(), methodName, parms);
                }                    
            }     
        } 
        return;
    }

}
