/*
 * Wraps one node-refresh request as a unit of background Work. The constructor or the setters
 * store the RSM id and the role names. When the work runs, run passes them to the shared
 * RSMGetTreeHelper instance to fetch the node. The fetched node is not kept, and any exception is
 * logged instead of reaching whoever started the work.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker;

import com.ibm.frameworks.industrial.viz.services.rsm.worker.RSMGetTreeHelper;
import com.ibm.websphere.asynchbeans.Work;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AsyncGetNodeAction implements Work
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n" + //$NON-NLS-1$
    "Acme Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
    "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
    "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
    "Acme Corp.\n\n"; //$NON-NLS-1$

    private static final Logger logger = Logger.getLogger(AsyncGetNodeAction.class.getCanonicalName(),"com.ibm.frameworks.industrial.viz.services.logging.log");
 
    /**
     * These event-type strings are also used by AsyncPublishModelChangeAction and the managers.
     * AsyncPublishModelChangeAction compares them ignoring case, so "MODIFY" matches Modify.
     */
    public static final String Modify = "modify";  //$NON-NLS-1$
    public static final String Add = "add";  //$NON-NLS-1$
    public static final String Delete = "delete";  //$NON-NLS-1$

    private String rsmid= null;
    private String msgid = null;
    private String actionType = null;
    private String[] roleName = null;
	
    public AsyncGetNodeAction() {
    }

    /**
     * run reads only rsmid and roleName; msgid and actionType are stored for the getters alone.
     * The role array is kept as the same reference, so later changes the caller makes to it show
     * through.
     */
    public AsyncGetNodeAction(String irsmid, String imsgid, String actionType, String [] roleName ) {
    	this.setRsmid(irsmid);
    	this.setMsgid(imsgid);
    	this.setActionType(actionType);
    	this.setRoleName(roleName);
    }

    /**
     * There is nothing to stop or free: run makes one blocking call and holds no resources.
     */
    public void release() {
    }

    public void run() {
 
       // refresh the model data
       try{
           // The result is discarded. The third argument is always null here.
           RSMGetTreeHelper.getInstance().handleGetNodeRequest(this.getRsmid(), this.getRoleName(), null); 
       }catch(Exception e1){
    	   logger.log(Level.SEVERE, "CDIVS0009E",e1);
       }
       
    }


	public String getRsmid() {
		return rsmid;
	}

	public void setRsmid(String rsmid) {
		this.rsmid = rsmid;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String[] getRoleName() {
		return roleName;
	}

	public void setRoleName(String[] roleName) {
		this.roleName = roleName;
	}
}
