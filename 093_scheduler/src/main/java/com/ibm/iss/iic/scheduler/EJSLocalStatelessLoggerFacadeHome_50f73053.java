/*
 * Wraps local calls to the logger facade's home bean in the container's invocation steps. Each
 * call follows the same path: take a support object, build JACC arguments when asked, obtain the
 * home bean from preInvoke, and delegate to it. The method then runs postInvoke and returns the
 * support object in nested finally blocks. create (id 0) returns a local logger facade reference,
 * and remove (id 1) forwards a primary key. Only CreateException and RemoveException are rethrown;
 * all other failures are recorded as unchecked local exceptions.
 */
package com.ibm.iss.iic.scheduler;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessLoggerFacadeHome_50f73053 extends EJSLocalWrapper implements LoggerFacadeLocalHome {
    @Override
    public LoggerFacadeLocal create() throws CreateException {
        Object[] jaccParms = null;
        LoggerFacadeLocal loggerFacadeLocal = null;
        // The same id must reach both preInvoke and postInvoke for this call.
        int methodId = 0;
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                
                // No parameters, so an empty array is supplied when the container needs arguments.
                jaccParms = new Object[] {};
            }
            
            EJSStatelessLoggerFacadeHomeBean_50f73053 statelessLoggerFacadeHomeBean_50f73053 = (EJSStatelessLoggerFacadeHomeBean_50f73053) (Object) container.preInvoke(this, methodId, ejsDeployedSupport, jaccParms);
            // Delegates to the home bean's local create, which supplies the reference returned at
            // the end.
            loggerFacadeLocal = statelessLoggerFacadeHomeBean_50f73053.create_Local();
        } catch (CreateException createException) {
            ejsDeployedSupport.setCheckedException(createException);
            // Recorded as checked before rethrowing so postInvoke sees why the call ended.
            throw createException;
        } catch (RemoteException remoteException) {
            ejsDeployedSupport.setUncheckedLocalException(remoteException);
        } catch (Throwable throwable) {
            // Not rethrown here, so the result stays null unless postInvoke itself throws.
            ejsDeployedSupport.setUncheckedLocalException(throwable);
        } finally {
            try {
                container.postInvoke(this, methodId, ejsDeployedSupport);
            } catch (RemoteException remoteException) {
                ejsDeployedSupport.setUncheckedLocalException(remoteException);
            } finally {
                // Returns the support object to the container even if postInvoke failed.
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
        return loggerFacadeLocal;
    }

    @Override
    public void remove(Object primaryKey) throws RemoveException, EJBException {
        Object[] jaccParms = null;
        int methodId = 1;
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                
                jaccParms = new Object[1];
                // The primary key is the only JACC argument.
                jaccParms[0] = primaryKey;
            }
            
            EJSStatelessLoggerFacadeHomeBean_50f73053 statelessLoggerFacadeHomeBean_50f73053 = (EJSStatelessLoggerFacadeHomeBean_50f73053) (Object) container.preInvoke(this, methodId, ejsDeployedSupport, jaccParms);
            statelessLoggerFacadeHomeBean_50f73053.remove(primaryKey);
        } catch (RemoveException removeException) {
            ejsDeployedSupport.setCheckedException(removeException);
            // RemoveException is declared, so it propagates unchanged after being recorded.
            throw removeException;
        } catch (EJBException ejbException) {
            // EJBException is caught ahead of Throwable and recorded as unchecked instead of
            // propagating.
            ejsDeployedSupport.setUncheckedLocalException(ejbException);
        } catch (RemoteException remoteException) {
            ejsDeployedSupport.setUncheckedLocalException(remoteException);
        } catch (Throwable throwable) {
            ejsDeployedSupport.setUncheckedLocalException(throwable);
        } finally {
            try {
                container.postInvoke(this, methodId, ejsDeployedSupport);
            } catch (RemoteException remoteException) {
                ejsDeployedSupport.setUncheckedLocalException(remoteException);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }
}
