/*
 * Exposes the schedule-information facade to local callers by forwarding each of its eleven
 * interface methods to a ScheduleInfoDaoFacadeBean obtained from the EJB container. Every method
 * follows the same sequence: borrow an EJSDeployedSupport from the container, pack the arguments
 * if the container asks for them, call preInvoke to get the bean, delegate, then in finally call
 * postInvoke and hand the support object back. The container field, inherited from
 * EJSLocalWrapper, is the only state the methods share, and each call keeps its own support
 * object. Exceptions the interface declares are recorded and rethrown, while runtime exceptions,
 * RemoteException and other throwables are only recorded on the support object.
 */
package com.ibm.iss.iic.scheduler;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ibm.exception.CommandException;

/**
 * Holds no bean of its own; the bean instance comes from preInvoke on each call and is never
 * stored in a field.
 */
public class EJSLocalStatelessScheduleInfoDaoFacade_db9e2b39
        extends EJSLocalWrapper
        implements ScheduleInfoDaoFacadeLocal {

    /**
     * Forwards taskInfo to the bean's createScheduledTask under container index 0 and returns its
     * result. The result stays null if the bean call fails with a throwable that is recorded
     * rather than rethrown and postInvoke then returns normally.
     */
    @Override
    public com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo createScheduledTask(com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo taskInfo) throws java.lang.Exception {
        // Taken before the try so that once it is held, every later path, including a failure
        // inside preInvoke, reaches the finally block that hands it back.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        // Stays null unless the container asks for the arguments, so they are copied into an array
        // only when needed.
        Object parms[] = null;
        // Starts as null so the variable is definitely assigned at the return even when the bean
        // call never completes.
        com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo _EJS_result = null;
        try {
            // When this check is true, a call with one taskInfo yields a one-element array;
            // otherwise preInvoke receives null for the arguments.
            if (container.doesJaccNeedsEJBArguments(this)) {
                parms = new Object[] {
                        taskInfo
                };
            }

            // preInvoke receives index 0 and the argument array and returns the bean instance to
            // call. It is balanced by the postInvoke in finally, which uses the same index.
            ScheduleInfoDaoFacadeBean beanRef = (ScheduleInfoDaoFacadeBean) container.preInvoke(this, 0, s,
                    parms);

            _EJS_result = ((ScheduleInfoDaoFacadeBean) beanRef).createScheduledTask(taskInfo);

        } catch (java.lang.RuntimeException ex) {
            // Runtime exceptions must be caught before the general Exception clause, as Java
            // requires for a subclass; here they are only recorded on s, not rethrown.
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            // RemoteException is also an Exception, so this clause keeps it out of the rethrowing
            // branch below and treats it like a runtime failure.
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Exception ex) {
            // Any other Exception is one the interface method declares; it is recorded as checked
            // and then rethrown unchanged to the caller.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.lang.Throwable ex) {
            // Errors and any other throwables that are not exceptions land here and are recorded
            // as unchecked.
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // Runs on success and failure alike, after any exception has been stored on s, so
                // postInvoke sees the outcome of the call.
                container.postInvoke(this, 0, s);
            } catch (java.rmi.RemoteException ex) {
                // A RemoteException from postInvoke is recorded on s instead of propagating from
                // this method.
                s.setUncheckedLocalException(ex);
            } finally {
                // The nested finally returns s to the container however postInvoke ends, so the
                // support object is not held past the call.
                container.putEJSDeployedSupport(s);
            }
        }
        // Reached only when no exception was rethrown; carries the bean's result or null.
        return _EJS_result;
    }

    /**
     * Same flow under index 1, passing category and name both to the bean and, when requested, to
     * preInvoke as a two-element array.
     */
    @Override
    public com.ibm.websphere.scheduler.TaskStatus getTaskStatus(java.lang.String category, java.lang.String name) throws java.lang.Exception {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object parms[] = null;
        com.ibm.websphere.scheduler.TaskStatus _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                parms = new Object[] {
                        category, name
                };
            }

            // Index 1 here and in the postInvoke below; the methods of this class use the distinct
            // numbers 0 through 10 in declaration order.
            ScheduleInfoDaoFacadeBean beanRef = (ScheduleInfoDaoFacadeBean) container.preInvoke(this, 1, s,
                    parms);

            _EJS_result = ((ScheduleInfoDaoFacadeBean) beanRef).getTaskStatus(category, name);

        } catch (java.lang.RuntimeException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Exception ex) {
            s.setCheckedException(ex);
            // Rethrowing after recording still runs the finally block, so postInvoke and the
            // return of s happen before the caller sees the exception.
            throw ex;
        } catch (java.lang.Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 2 wrapper around registerTaskWithScheduler; the bean's TaskStatus is returned as is.
     */
    @Override
    public com.ibm.websphere.scheduler.TaskStatus registerTaskWithScheduler(java.lang.String category, java.lang.String name) throws java.lang.Exception {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object parms[] = null;
        com.ibm.websphere.scheduler.TaskStatus _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                parms = new Object[] {
                        category, name
                };
            }

            ScheduleInfoDaoFacadeBean beanRef = (ScheduleInfoDaoFacadeBean) container.preInvoke(this, 2, s,
                    parms);

            _EJS_result = ((ScheduleInfoDaoFacadeBean) beanRef).registerTaskWithScheduler(category, name);

        } catch (java.lang.RuntimeException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Exception ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.lang.Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 3 wrapper around unregisterTaskWithScheduler, the same in flow as the register method
     * apart from the index and the bean method called.
     */
    @Override
    public com.ibm.websphere.scheduler.TaskStatus unregisterTaskWithScheduler(java.lang.String category, java.lang.String name) throws java.lang.Exception {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object parms[] = null;
        com.ibm.websphere.scheduler.TaskStatus _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                parms = new Object[] {
                        category, name
                };
            }

            ScheduleInfoDaoFacadeBean beanRef = (ScheduleInfoDaoFacadeBean) container.preInvoke(this, 3, s,
                    parms);

            _EJS_result = ((ScheduleInfoDaoFacadeBean) beanRef).unregisterTaskWithScheduler(category, name);

        } catch (java.lang.RuntimeException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Exception ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.lang.Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 4. Only CommandException is declared here, so the catch list differs from the methods
     * above.
     */
    @Override
    public java.util.Collection findAllTasks() throws CommandException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object parms[] = null;
        java.util.Collection _EJS_result = null;
        try {
            // With no parameters, the array built here has length zero rather than being null when
            // the container asks for arguments.
            if (container.doesJaccNeedsEJBArguments(this)) {
                parms = new Object[] {

                };
            }

            ScheduleInfoDaoFacadeBean beanRef = (ScheduleInfoDaoFacadeBean) container.preInvoke(this, 4, s,
                    parms);

            _EJS_result = ((ScheduleInfoDaoFacadeBean) beanRef).findAllTasks();

        } catch (CommandException ex) {
            // CommandException is the one declared exception, so it alone is recorded as checked
            // and rethrown.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex) {
            // Without a separate RuntimeException clause, runtime exceptions from the bean arrive
            // here along with errors and are recorded as unchecked.
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 5, filtering by category, with the same catch layout as findAllTasks.
     */
    @Override
    public java.util.Collection findTasksByCategory(java.lang.String category) throws CommandException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object parms[] = null;
        java.util.Collection _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                parms = new Object[] {
                        category
                };
            }

            ScheduleInfoDaoFacadeBean beanRef = (ScheduleInfoDaoFacadeBean) container.preInvoke(this, 5, s,
                    parms);

            _EJS_result = ((ScheduleInfoDaoFacadeBean) beanRef).findTasksByCategory(category);

        } catch (CommandException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // Index 5 again, matching the preInvoke above.
                container.postInvoke(this, 5, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 6, taking category and name, with the same catch layout as findAllTasks.
     */
    @Override
    public java.util.Collection findTasksByCategoryAndName(java.lang.String category, java.lang.String name) throws CommandException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object parms[] = null;
        java.util.Collection _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                parms = new Object[] {
                        category, name
                };
            }

            ScheduleInfoDaoFacadeBean beanRef = (ScheduleInfoDaoFacadeBean) container.preInvoke(this, 6, s,
                    parms);

            _EJS_result = ((ScheduleInfoDaoFacadeBean) beanRef).findTasksByCategoryAndName(category, name);

        } catch (CommandException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 6, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 7. The three strings go in the order category, name, value, both to the bean and into
     * the argument array.
     */
    @Override
    public java.util.Collection findTasksByPropertyNameValue(java.lang.String category, java.lang.String name, java.lang.String value) throws CommandException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object parms[] = null;
        java.util.Collection _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                parms = new Object[] {
                        category, name, value
                };
            }

            ScheduleInfoDaoFacadeBean beanRef = (ScheduleInfoDaoFacadeBean) container.preInvoke(this, 7, s,
                    parms);

            _EJS_result = ((ScheduleInfoDaoFacadeBean) beanRef).findTasksByPropertyNameValue(category, name, value);

        } catch (CommandException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // Index 7 again, matching the preInvoke above.
                container.postInvoke(this, 7, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 8 with no return value, so on a recorded unchecked failure the method simply returns
     * unless postInvoke throws.
     */
    @Override
    public void deleteScheduleTaskInfo(java.lang.String category, java.lang.String name) throws java.lang.Exception {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object parms[] = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                parms = new Object[] {
                        category, name
                };
            }

            // The bean method called right after this returns void, so nothing is kept from it.
            ScheduleInfoDaoFacadeBean beanRef = (ScheduleInfoDaoFacadeBean) container.preInvoke(this, 8, s,
                    parms);

            ((ScheduleInfoDaoFacadeBean) beanRef).deleteScheduleTaskInfo(category, name);

        } catch (java.lang.RuntimeException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Exception ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.lang.Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 8, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 9, deleting by numeric id instead of by category and name.
     */
    @Override
    public void deleteScheduleTaskInfoByID(int taskid) throws java.lang.Exception {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object parms[] = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The int is boxed because the array holds Objects; for example, taskid 42 becomes
                // an Integer of 42 in slot 0.
                parms = new Object[] {
                        new Integer(taskid)
                };
            }

            ScheduleInfoDaoFacadeBean beanRef = (ScheduleInfoDaoFacadeBean) container.preInvoke(this, 9, s,
                    parms);

            ((ScheduleInfoDaoFacadeBean) beanRef).deleteScheduleTaskInfoByID(taskid);

        } catch (java.lang.RuntimeException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Exception ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.lang.Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 9, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 10, the highest used, forwarding taskInfo to updateScheduleTaskInfo with the same
     * catch layout as createScheduledTask.
     */
    @Override
    public void updateScheduleTaskInfo(com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo taskInfo) throws java.lang.Exception {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object parms[] = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                parms = new Object[] {
                        taskInfo
                };
            }

            ScheduleInfoDaoFacadeBean beanRef = (ScheduleInfoDaoFacadeBean) container.preInvoke(this, 10, s,
                    parms);

            ((ScheduleInfoDaoFacadeBean) beanRef).updateScheduleTaskInfo(taskInfo);

        } catch (java.lang.RuntimeException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Exception ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.lang.Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // Index 10 again, matching the preInvoke above, so the container can pair the two
                // calls.
                container.postInvoke(this, 10, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

}
