/*
 * Wraps local calls to the IIC scheduler's home bean in the container's invocation steps. For each
 * call, the method takes a support object from the inherited container and builds JACC arguments
 * only when the container asks for them. preInvoke then supplies the home bean instance, and the
 * call is forwarded to it. postInvoke and the return of the support object run in nested finally
 * blocks. create yields a local scheduler reference, and remove forwards a primary key.
 */
package com.ibm.iss.iic.scheduler;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessIICSchedulerHome_74d3ceca extends EJSLocalWrapper implements IICSchedulerLocalHome {
    @Override
    public IICSchedulerLocal create() throws CreateException {
        // Stays null unless the container needs EJB arguments; preInvoke then receives null
        // instead of an array.
        Object[] jaccParms = null;
        IICSchedulerLocal iicSchedulerLocal = null;
        // Id 0 identifies create to the container and is passed unchanged to both preInvoke and
        // postInvoke; remove uses 1.
        int methodId = 0;
        // Taken before the try so the finally blocks always have a support object to hand back.
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                
                // create has no parameters, so the argument array is empty rather than null.
                jaccParms = new Object[] {};
            }
            
            EJSStatelessIICSchedulerHomeBean_74d3ceca statelessIICSchedulerHomeBean_74d3ceca = (EJSStatelessIICSchedulerHomeBean_74d3ceca) (Object) container
                    .preInvoke(this, methodId, ejsDeployedSupport, jaccParms);
            iicSchedulerLocal = statelessIICSchedulerHomeBean_74d3ceca.create_Local();
        } catch (CreateException createException) {
            ejsDeployedSupport.setCheckedException(createException);
            throw createException;
        } catch (RemoteException remoteException) {
            ejsDeployedSupport.setUncheckedLocalException(remoteException);
        } catch (Throwable throwable) {
            // Any other failure is only recorded as unchecked here and not rethrown by this
            // method; if postInvoke then returns normally, create returns null.
            ejsDeployedSupport.setUncheckedLocalException(throwable);
        } finally {
            try {
                container.postInvoke(this, methodId, ejsDeployedSupport);
            } catch (RemoteException remoteException) {
                ejsDeployedSupport.setUncheckedLocalException(remoteException);
            } finally {
                // Inner finally returns the support object to the container even when postInvoke
                // throws.
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
        return iicSchedulerLocal;
    }

    @Override
    public void remove(Object primaryKey) throws RemoveException, EJBException {
        Object[] jaccParms = null;
        int methodId = 1;
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                
                jaccParms = new Object[1];
                // The primary key is the only argument, so it becomes the sole JACC parameter.
                jaccParms[0] = primaryKey;
            }
            
            EJSStatelessIICSchedulerHomeBean_74d3ceca statelessIICSchedulerHomeBean_74d3ceca = (EJSStatelessIICSchedulerHomeBean_74d3ceca) (Object) container
                    .preInvoke(this, methodId, ejsDeployedSupport, jaccParms);
            statelessIICSchedulerHomeBean_74d3ceca.remove(primaryKey);
        } catch (RemoveException removeException) {
            ejsDeployedSupport.setCheckedException(removeException);
            throw removeException;
        } catch (EJBException ejbException) {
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
