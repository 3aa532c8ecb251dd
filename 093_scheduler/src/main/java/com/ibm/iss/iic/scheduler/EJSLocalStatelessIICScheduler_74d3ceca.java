/*
 * Wraps each local call to IICSchedulerBean in the container's invocation steps, and each of the
 * four methods follows the same path. It takes a support object, builds a JACC argument array only
 * on request, and obtains the bean instance from preInvoke. It then calls the bean method of the
 * same name and finally runs postInvoke and returns the support object. Method ids 0 to 3
 * correspond in order to cancelScheduledTask, getTaskStatus, scheduleTask and testSchedulerTask.
 * Checked exceptions reach the caller; runtime and remote failures are only recorded on the
 * support object.
 */
package com.ibm.iss.iic.scheduler;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;
import com.ibm.websphere.scheduler.TaskStatus;

import java.rmi.RemoteException;

public class EJSLocalStatelessIICScheduler_74d3ceca extends EJSLocalWrapper implements IICSchedulerLocal {
    @Override
    public TaskStatus cancelScheduledTask(String taskID) throws Exception {
        Object[] jaccParms = null;
        TaskStatus taskStatus = null;
        // Id 0 must be given identically to preInvoke and postInvoke so the container pairs the
        // two steps for this method.
        int methodId = 0;
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                
                jaccParms = new Object[1];
                // The task id is the only argument, so the JACC array holds just that one element.
                jaccParms[0] = taskID;
            }
            
            // preInvoke performs the container's pre-call work and returns the bean instance that
            // the call is forwarded to.
            IICSchedulerBean iicSchedulerBean = (IICSchedulerBean) (Object) container.preInvoke(this, methodId, ejsDeployedSupport, jaccParms);
            taskStatus = iicSchedulerBean.cancelScheduledTask(taskID);
        } catch (RuntimeException runtimeException) {
            ejsDeployedSupport.setUncheckedLocalException(runtimeException);
        } catch (RemoteException remoteException) {
            ejsDeployedSupport.setUncheckedLocalException(remoteException);
        } catch (Exception exception) {
            // Reached only for checked exceptions other than RemoteException; the exception is
            // recorded as checked and rethrown unchanged, as the throws clause allows.
            ejsDeployedSupport.setCheckedException(exception);
            throw exception;
        } catch (Throwable throwable) {
            // Only Errors and other non-Exception throwables reach this clause; they are recorded
            // and not rethrown here.
            ejsDeployedSupport.setUncheckedLocalException(throwable);
        } finally {
            try {
                container.postInvoke(this, methodId, ejsDeployedSupport);
            } catch (RemoteException remoteException) {
                ejsDeployedSupport.setUncheckedLocalException(remoteException);
            } finally {
                // Runs whether or not postInvoke throws, so the support object is always handed
                // back.
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
        // Stays null when the bean call failed with an unchecked exception and postInvoke returned
        // normally.
        return taskStatus;
    }

    @Override
    public TaskStatus getTaskStatus(String taskID) throws Exception {
        Object[] jaccParms = null;
        TaskStatus taskStatus = null;
        // Id 1 selects getTaskStatus; the steps and exception handling are the same as for
        // cancelScheduledTask.
        int methodId = 1;
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                
                jaccParms = new Object[1];
                jaccParms[0] = taskID;
            }
            
            IICSchedulerBean iicSchedulerBean = (IICSchedulerBean) (Object) container.preInvoke(this, methodId, ejsDeployedSupport, jaccParms);
            taskStatus = iicSchedulerBean.getTaskStatus(taskID);
        } catch (RuntimeException runtimeException) {
            ejsDeployedSupport.setUncheckedLocalException(runtimeException);
        } catch (RemoteException remoteException) {
            ejsDeployedSupport.setUncheckedLocalException(remoteException);
        } catch (Exception exception) {
            ejsDeployedSupport.setCheckedException(exception);
            throw exception;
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
        return taskStatus;
    }

    @Override
    public TaskStatus scheduleTask(ScheduledTaskInfo taskInfoVO) throws Exception {
        Object[] jaccParms = null;
        TaskStatus taskStatus = null;
        // Id 2 selects scheduleTask.
        int methodId = 2;
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                
                jaccParms = new Object[1];
                // The task description object is passed as the single JACC argument.
                jaccParms[0] = taskInfoVO;
            }
            
            IICSchedulerBean iicSchedulerBean = (IICSchedulerBean) (Object) container.preInvoke(this, methodId, ejsDeployedSupport, jaccParms);
            taskStatus = iicSchedulerBean.scheduleTask(taskInfoVO);
        } catch (RuntimeException runtimeException) {
            ejsDeployedSupport.setUncheckedLocalException(runtimeException);
        } catch (RemoteException remoteException) {
            ejsDeployedSupport.setUncheckedLocalException(remoteException);
        } catch (Exception exception) {
            ejsDeployedSupport.setCheckedException(exception);
            throw exception;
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
        return taskStatus;
    }

    @Override
    public void testSchedulerTask() {
        Object[] jaccParms = null;
        // Id 3 selects testSchedulerTask, which takes no parameters and declares no checked
        // exceptions.
        int methodId = 3;
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                
                jaccParms = new Object[] {};
            }
            
            IICSchedulerBean iicSchedulerBean = (IICSchedulerBean) (Object) container.preInvoke(this, methodId, ejsDeployedSupport, jaccParms);
            iicSchedulerBean.testSchedulerTask();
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
