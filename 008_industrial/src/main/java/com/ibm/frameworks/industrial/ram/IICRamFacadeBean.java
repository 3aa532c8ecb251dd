/*
 * Stateless session bean that reads, inserts and deletes rows pairing an asset key with a RAM key,
 * and versions a diagram into a remote lifecycle manager before recording the returned asset ID as
 * such a pair. Each public data method takes the shared instance connection through getConnection,
 * runs a command object on it and closes it in its finally block, so the next call opens a new
 * one. The finders log failures and return null. The write methods log, mark the transaction
 * rollback-only and rethrow. The remote home is looked up once and cached in lcmHome.
 */
package com.ibm.frameworks.industrial.ram;

import com.ibm.exception.CommandException;
import com.ibm.exception.CommandExtendException;
import com.ibm.frameworks.industrial.aop.IICJViewDiagramLogger;
import com.ibm.frameworks.industrial.aop.IICJViewDiagramThrowLogger;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.dao.ramaccess.RamCreateCommand;
import com.ibm.frameworks.industrial.dao.ramaccess.RamDeleteCommand;
import com.ibm.frameworks.industrial.dao.ramaccess.RamListCommand;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frwks.industrial.lcm.IndFrwksSolLCMAssetVO;
import com.ibm.frwks.industrial.lcm.IndFrwksSolLifeCycleManagerFacade;
import com.ibm.frwks.industrial.lcm.IndFrwksSolLifeCycleManagerFacadeHome;
import com.ibm.util.EncodeString;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PreDestroy;
import javax.annotation.Resource;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

/**
 * 
 * Session facade for RAM asset key access
 *
 */
@DeclareRoles({"iicstudioAdmin","iicsystemAdmin"})
@Stateless(name = "ejb/IICRamDiagramFacade")
@TransactionManagement(TransactionManagementType.CONTAINER)
public class IICRamFacadeBean implements IICRamFacade, IICRamRemote {

  // Container-injected pool that every connection in this bean comes from.
  @Resource
  private DataSource dataSrce;
  
  // Shared by getConnection and closeConnection; null means no connection is open and the next
  // getConnection opens one.
  private Connection		conn			= null;

  
	// Used only by the write methods, to mark the container transaction for rollback before
	// rethrowing.
	@Resource
	private SessionContext ejbcontext;

	// Cache filled by the first successful lookup in getLCMFacadeHome; it stays null after a
	// failed lookup, so the next call tries again.
	private IndFrwksSolLifeCycleManagerFacadeHome lcmHome = null;

  
  private final static String CLASS_NAME = IICRamFacadeBean.class.getCanonicalName();
	private Logger	logger	= Logger.getLogger(CLASS_NAME);
  
  	// Opens the instance connection; if opening fails, the error is only logged. The methods below
  	// take theirs through getConnection in their own transaction and close it when they end.
  	public void openConnection() {
  		final String methodName = "openConnection";
		try {				
			this.conn = dataSrce.getConnection();
	    } catch (SQLException sqle) {
	    	logger.logp(Level.SEVERE,CLASS_NAME,methodName,sqle.getMessage(),sqle);
	    }		
	}

	// Returns the instance connection, opening it if it is not yet open.
	private Connection getConnection() throws SQLException {
		// Lazy open, so calls within one method reuse the same connection until closeConnection
		// clears the field.
		if (this.conn == null) {
			this.conn = dataSrce.getConnection();
		}
		return this.conn;
	}

	// Runs when the container discards the instance and also from the finally block of every
	// public data method.
	@PreDestroy public void closeConnection() {
		final String methodName = "closeConnection";
		try {
			if (this.conn != null) {
				this.conn.close();
				// Clearing the field matters: without it getConnection would keep handing back the
				// closed connection.
				this.conn = null;
	
			}
	    } catch (SQLException sqle) {
	    	logger.logp(Level.SEVERE,CLASS_NAME,methodName,sqle.getMessage(),sqle);
	    }		
	}
	
    
    /**
     * Executes the provided list command on the given connection and
     * returns its results.
     * 
     * @param command
     *            The command to execute.
     * @throws CommandException
     *             The exception thrown = any error or constraint check failure
     */

    private Collection getListResults(DBListQueryCommand command,Connection conn)
        throws CommandException {

        // The command gets the caller's connection before execute, and results are read only after
        // execute; callers cast the Collection to an ArrayList.
        command.setConnection(conn);
        command.execute();
        return command.getResultAsCollection();
    }

	/**
	 * Convenience Routine to convert an array of Object to an array list
	 * 
	 */
	private ArrayList<Object> getParmList(Object[] parms)
    {
        ArrayList<Object> parmList = new ArrayList<Object>();

        // A null array yields an empty list; {a, b} yields [a, b].
        if(parms!=null) {
        	
            for(Object obj: parms) {
                parmList.add(obj);
            }
        } 
        
        return parmList;
        
    }
	
	/**
	 * Convenience getter for the SOLLifeCycleManagerHome Object
	 * <p>
	 * The home is looked up once and then kept in the lcmHome field.
	 * </p>
	 */
	private IndFrwksSolLifeCycleManagerFacadeHome getLCMFacadeHome()
			throws CommandException {
		final String METHOD_NAME = "getLCMFacadeHome";

		InitialContext initContext = null;
		String ejbJNDIName;
		String providerURL;
		Hashtable<String, String> env = new Hashtable<String, String>();
		Object obj = null;

		// The JNDI work below is skipped once a home is cached.
		if (lcmHome == null) {

			try {
				env.put(Context.INITIAL_CONTEXT_FACTORY,
						"com.ibm.websphere.naming.WsnInitialContextFactory");

				// The provider URL comes from the rsm resource under key SolLCMApp, the same key
				// versionDiagramToRam checks to decide whether RAM is configured.
				providerURL = MessageHelper.getFormattedMessage(
						MessageHelper.rsm, "SolLCMApp", null); // get provider
																// URL key

				ejbJNDIName = MessageHelper.getFormattedMessage(
						MessageHelper.rsm, "SolLCMJNDIName", null);
				// With no configured name, the lookup uses the built-in JNDI name.
				if (ejbJNDIName == null) {

					ejbJNDIName = "ejb/com/ibm/frwks/industrial/lcm/IndFrwksSolLifeCycleManagerFacadeHome";
				}

				env.put(Context.PROVIDER_URL, providerURL); // set provider URL
															// field
				if (logger.isLoggable(Level.FINER)) {
					logger.finer("IndFrwksSolLifeCycleManagerFacadeHome Provider URL: "
							+ providerURL);
					logger.finer("IndFrwksSolLifeCycleManagerFacadeHome EJB JNDI Name: "
							+ ejbJNDIName);
				}

				initContext = new InitialContext(env);
				obj = initContext.lookup(ejbJNDIName);
				// Narrowing turns the looked-up object into the remote home type; a plain cast is
				// not enough for an RMI-IIOP reference.
				lcmHome = (IndFrwksSolLifeCycleManagerFacadeHome) PortableRemoteObject
						.narrow(obj,
								IndFrwksSolLifeCycleManagerFacadeHome.class);

			} catch (NamingException ne) {

				// The naming failure is logged, described with message CDIIC103 and wrapped in a
				// CommandExtendException, so callers see a command error rather than a
				// NamingException.
				ArrayList<Object> parms = getParmList(new String[] { "java:comp/env/ejb/IndFrwksSolLifeCycleManagerFacade" });
				IICJViewDiagramThrowLogger.logMethodException(ne, this
						.getClass().getName(), METHOD_NAME, parms);

				String str2 = MessageHelper.getFormattedMessage(
						MessageHelper.serverSideFacade, "CDIIC103",
						new String[] { "java:comp/env/ejb/IndFrwksSolLifeCycleManagerFacade" });

				throw new CommandExtendException(ne.getMessage(), "CDIIC103",
						str2, ne);
			} finally {
				// The context is closed on success and failure alike; a close error is only logged
				// at FINE, so it replaces neither the result nor the thrown exception.
				if (initContext != null) {
					try {
						initContext.close();
					} catch (NamingException ce) {
						logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, ce.getMessage(), ce);
					}
				}
			}
		}
		return lcmHome;
	}

	private String getRAMUser() {
		String user = null;
		// Read from the solLCM resource under key RAM_User and returned as is, so it may be null.
		user = MessageHelper.getFormattedMessage(MessageHelper.solLCM,
				"RAM_User", null);
		return user;
	}

	private String getRAMPassword() {
		String password = null;
		password = MessageHelper.getFormattedMessage(MessageHelper.solLCM,
				"RAM_Password", null);

		// Only a usable value is decoded; a null, blank or "Key Not Found" value is passed on
		// unchanged.
		if (!isInvalidKeyValue(password)) {
			password = EncodeString.decodeString(password);
		}
		return password;
	}

  private static boolean isInvalidKeyValue(String str) {
		// False only for a non-null, non-blank value other than "Key Not Found" in any case: "abc"
		// gives false, "  " and "key not found" give true.
		if (str != null && str.trim().length() >= 1
				&& !str.equalsIgnoreCase("Key Not Found"))
			return false;

		return true;
	}
	
	private String getRAMStatus() {
		// Creation status that versionDiagramToRam compares, ignoring case, to decide whether the
		// remote versioning succeeded.
		return "1 Informational Message";
	}


    /**
     * Get a list of all ram asset keys.
     * This returns an ArrayList of RamAssetKeyVO.
     * @see IICRamFacade#findAllRAMAssets()
     */
    @RolesAllowed({"iicstudioAdmin","iicsystemAdmin"})
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)	
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<RamAssetKeyVO> findAllRAMAssets()
        {
    	
        // Stays null when any step throws, so callers get null rather than an empty list on error.
        ArrayList<RamAssetKeyVO> rsltArray = null;
        
            try {
                RamListCommand listCommand = new RamListCommand();
                // This only sets up the query; getListResults runs it.
                listCommand.findAllKeys();
                 rsltArray = (ArrayList<RamAssetKeyVO>)getListResults(listCommand,getConnection());
            
                } 
                catch (Exception e) {
                    IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), "findAllRAMAssets",null);  
                } finally {
                    // Closing in finally releases the connection whether the query succeeded or
                    // failed.
                    closeConnection();
                }
            
        return rsltArray;
        }
    

    /**
     * Get a selected list of ram asset key using two keys fields
     * This method requires a RamAssetKeyVO that specifies the IIC assetKey and the RamAssetKey fields
     * This returns an ArrayList of RamAssetKeyVO.
     * @param key PODO with both IIC assetKey and the RamAssetKey fields   
     * @see IICRamFacade#findRAMAssetByKeys(RamAssetKeyVO)
     */
    @RolesAllowed({"iicstudioAdmin","iicsystemAdmin"})
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)	
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<RamAssetKeyVO> findRAMAssetByKeys(RamAssetKeyVO key)
	    {
		
	    ArrayList<RamAssetKeyVO> rsltArray = null;
	    
	        try {
	            RamListCommand listCommand = new RamListCommand();
	            // Both fields of the value object filter the query together.
	            listCommand.findByKeys(key.getAssetkey(),key.getRamkey());
	            rsltArray = (ArrayList<RamAssetKeyVO>)getListResults(listCommand,getConnection());
	        
	            } 
	            catch (Exception e) {
	                
	                // Both key values go into the error log to identify the failed lookup.
	                ArrayList<Object> parms = getParmList(new Object[] { key.getAssetkey(), key.getRamkey()});
	                IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), "findRAMAssetByKeys",parms);  
	            } finally {
	                closeConnection();
	            }
	        
	    return rsltArray;
	    }
    

    /**
     * Get a selected list of ram asset key using one key filed
     * This takes the IIC Asset Key or the RamAsset key as a paraemter as well as a flag indicating which key it is.
     * @param keyVal 
     * @param isRamKey true=keyVal is the RamAssetKey, false=keyVal is IIC AssetKey   
     * This returns an ArrayList of RamAssetKeyVO.
     * @see IICRamFacade#findRAMAssetByKey(String,boolean)
     */
    @RolesAllowed({"iicstudioAdmin","iicsystemAdmin"})
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)	
    @Interceptors(IICJViewDiagramLogger.class)
    public ArrayList<RamAssetKeyVO> findRAMAssetByKey(String keyVal,boolean isRamKey)
	    {
	    ArrayList<RamAssetKeyVO> rsltArray = null;
	    
	        try {
	            RamListCommand listCommand = new RamListCommand();
	            // The flag picks the column to filter: ("R1", true) queries by RAM key, ("R1",
	            // false) by asset key.
	            if (isRamKey) {
	            	listCommand.findAllKeysByRamKey(keyVal);
	            } else {
	            	listCommand.findAllKeysByAsset(keyVal);
	            }
	            
	            rsltArray = (ArrayList<RamAssetKeyVO>)getListResults(listCommand,getConnection());
	        
	            } 
	            catch (Exception e) {
	                
	                // The boolean is autoboxed into the logged parameter list.
	                ArrayList<Object> parms = getParmList(new Object[] { keyVal, isRamKey});
	                IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), "findRAMAssetByKey",parms);  
	            } finally {
	                closeConnection();
	            }
	        
	    return rsltArray;
	    }
    
   

    // REQUIRED joins the caller's transaction or starts one, so setRollbackOnly undoes the delete
    // together with the rest of that transaction.
    @RolesAllowed({"iicstudioAdmin","iicsystemAdmin"})
    @TransactionAttribute(TransactionAttributeType.REQUIRED)	
    @Interceptors(IICJViewDiagramLogger.class)
	public String deleteRamKey(RamAssetKeyVO ramVO) throws Exception {
		// "Successful" reaches the caller only when execute completes; any failure ends in a
		// rethrown exception instead.
		String rsltString = "Successful";
		
		try {
			RamDeleteCommand deleteCommand = new RamDeleteCommand();
			deleteCommand.setProperty(ramVO);
			deleteCommand.setConnection(getConnection());
			deleteCommand.execute();
				
			} catch (Exception e ) {
				
			ArrayList<Object> parms = getParmList(new Object[] { ramVO.getAssetkey(), ramVO.getRamkey()});
			IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), "deleteRamKey",parms);  
				
			rsltString = this.getClass().getName()+ "-->deleteRamKey Exception: " + e.toString();
			// A checked exception does not by itself make the container roll back, so the
			// transaction is marked before the rethrow.
			ejbcontext.setRollbackOnly();
			throw ( e );
			} finally {
				closeConnection();
			}
			return rsltString;
	}


    /**
     * Save a new ram key for an asset.
     * @see IICRamFacade#createRamKey(String,String)
     */
    @RolesAllowed({"iicstudioAdmin","iicsystemAdmin"})
    @TransactionAttribute(TransactionAttributeType.REQUIRED)	
    @Interceptors(IICJViewDiagramLogger.class)
	public String createRamKey(String assetkey,String ramkey) throws Exception {
		String rsltString = "Successful";
		
		try {
			// The two strings are wrapped in a value object because the create command takes its
			// data through setProperty.
			RamAssetKeyVO ramvo = new RamAssetKeyVO();
			ramvo.setAssetkey(assetkey);
			ramvo.setRamkey(ramkey);
			
			RamCreateCommand createCommand = new RamCreateCommand();
			createCommand.setProperty(ramvo);
			createCommand.setConnection(getConnection());
			createCommand.execute();
				
			} catch (Exception e ) {

			ArrayList<Object> parms = getParmList(new Object[] {assetkey, ramkey});
			IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), "createCommand",parms);
				
			rsltString = this.getClass().getName() + "-->deleteRamKey Exception: " + e.toString();
			// As in deleteRamKey, rollback is requested explicitly because the rethrown exception
			// may be checked.
			ejbcontext.setRollbackOnly();
			throw ( e );
			} finally {
				closeConnection();
			}
			return rsltString;
	}
    



    /**
     * Save a new ram version for an asset.
     * @see IICRamFacade#versionDiagramToRam(String,int,String)
     */
    @RolesAllowed({"iicstudioAdmin","iicsystemAdmin"})
    @TransactionAttribute(TransactionAttributeType.REQUIRED)	
    @Interceptors(IICJViewDiagramLogger.class)
	public String versionDiagramToRam(String description, int version, String uid) throws Exception {
		String rsltString = "Successful";
		
		try {
		    String rsm = MessageHelper.getFormattedMessage(MessageHelper.rsm, "SolLCMApp", null); // get provider URL key
		    // When SolLCMApp is not configured, no remote call is made, no row is written and
		    // "Successful" is returned.
		    if (rsm != null ) { // if registered use RAM
			    // This local variable hides the field; getLCMFacadeHome still fills and reuses the
			    // field.
			    IndFrwksSolLifeCycleManagerFacadeHome lcmHome = getLCMFacadeHome();
			    IndFrwksSolLifeCycleManagerFacade lcmFacade = lcmHome.create();

			    IndFrwksSolLCMAssetVO assetVO = new IndFrwksSolLCMAssetVO();
				assetVO.setAssetName(description);
				// Parts are joined with no separator before the version: ("Pump", 3, "u7") gives
				// name "Pump" and description "Pump3,u7".
				assetVO.setAssetDesc(description + Integer.toString(version) + "," + uid);
				
			    // Credentials come from the solLCM resource; the password is decoded first when
			    // present.
			    assetVO = lcmFacade.versionNewAsset(assetVO,getRAMUser(), getRAMPassword());
			    
			    // A null result or any status other than the getRAMStatus text counts as failure;
			    // the thrown exception reaches the catch below, which rolls back.
			    if (assetVO == null || ! assetVO.getAssetCreationStatus().equalsIgnoreCase(getRAMStatus())) {
					String str = "Update to RAM failed for: " + description+ Integer.toString(version) + "  Check RAM userName/password... Rollback transaction..."; 
					throw new Exception ( str );
			    }
				// The remote asset ID becomes the RAM key and uid the asset key of the new row,
				// written in the same transaction.
				String ramkey = assetVO.getAssetID();
				RamAssetKeyVO ramvo = new RamAssetKeyVO();
				ramvo.setAssetkey(uid);
				ramvo.setRamkey(ramkey) ;					

				RamCreateCommand createCommand = new RamCreateCommand();
				createCommand.setProperty(ramvo);
				createCommand.setConnection(getConnection());
				createCommand.execute();
				
		    }
			} catch (Exception e ) {
				
			ArrayList<Object> parms = getParmList(new Object[] {description, version, uid});
			IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), "versionDiagramToRam",parms);
				
			rsltString = this.getClass().getName() + "-->versionDiagramToRam Exception: " + e.toString();
			// Rollback covers the database work of this transaction before the exception is
			// rethrown to the caller.
			ejbcontext.setRollbackOnly();
			throw ( e );
			} finally {
				closeConnection();
			}
			return rsltString;
	}
    

	
}
