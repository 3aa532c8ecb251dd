/*
 * Runs as a session bean whose process method receives a scheduler TaskStatus and fans out one
 * SubscriptionThread per cached subscription id onto the configured asynchronous WorkManager. It
 * first resolves the remote dispatcher interface and records the outcome in the log. It then reads
 * every subscription id from the cache manager and starts work for each one. Failures in either
 * stage are logged at SEVERE and do not reach the caller.
 */
package com.ibm.iss.iic.opcua.server.ejb;

import com.ibm.iss.iic.das.ejb.DispatcherRemote;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.SubscriptionThread;
import com.ibm.iss.iic.opcua.utils.ResourceLocator;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.scheduler.TaskStatus;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class HeartbeatTaskBean
  implements SessionBean
{
  private static final long serialVersionUID = 1995592988197250812L;
  /**
   * Set by the container through setSessionContext and read only for FINER logging of the caller
   * principal.
   */
  private SessionContext mySessionCtx;
  private static final String CLASSNAME = HeartbeatTaskBean.class.getName();

  private static Logger logger = OPCUALogger.getLogger(CLASSNAME);

  public SessionContext getSessionContext()
  {
    return this.mySessionCtx;
  }

  public void setSessionContext(SessionContext ctx)
  {
    this.mySessionCtx = ctx;
  }

  public void ejbCreate()
    throws CreateException
  {
  }

  public void ejbActivate()
  {
  }

  public void ejbPassivate()
  {
  }

  public void ejbRemove()
  {
  }

  /**
   * The dispatcher lookup runs even when task is null; only the subscription stage depends on a
   * non-null task.
   */
  public void process(TaskStatus task)
  {
    String methodName = "process";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, methodName);
      logger.finer(methodName + "task=" + task);
      logger.finer(methodName + "this.getSessionContext()=" + getSessionContext());
      if (getSessionContext() != null) {
        logger.finer(methodName + "this.getSessionContext().getCallerPrincipal()=" + getSessionContext().getCallerPrincipal());
        if (getSessionContext().getCallerPrincipal() != null) {
          logger.finer(methodName + "this.getSessionContext().getCallerPrincipal().getName()=" + getSessionContext().getCallerPrincipal().getName());
        }
      }
    }

    try
    {
      if (logger.isLoggable(Level.FINER)) {
        logger.finer(methodName + "UAProperties.getDasServerEJB()=" + UAProperties.getDasServerEJB());
      }
      // An exception from this lookup is caught just below, so the subscription stage still runs
      // afterwards.
      Object objDF = ResourceLocator.singleton().getEJBRemoteInterface(UAProperties.getDasServerEJB(), "java:comp/env/ejb/DASFederator", DispatcherRemote.class);

      if (objDF == null) {
        if (logger.isLoggable(Level.FINER))
          logger.finer(methodName + "objDF == null");
      }
      else if (logger.isLoggable(Level.FINER))
        logger.finer(methodName + "objDF.getClass().getName()=" + objDF.getClass().getName());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      logger.logp(Level.SEVERE, CLASSNAME, methodName, 
        "CDIAU0001E", new Object[] { e.getMessage() });
    }
    try
    {
      // A null task skips all subscription work, so no threads are started.
      if (task != null)
      {
        IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
        if (logger.isLoggable(Level.FINER))
          logger.finer(methodName + "cache=" + cache);
        if (cache != null) {
          // A null id list starts nothing, and an empty list just ends the loop.
          List<Long> ids = cache.getAllSubscriptionIds();
          if (logger.isLoggable(Level.FINER)) {
            logger.finer(methodName + "ids=" + ids);
          }
          if (ids != null) {
            for (Long l : ids) {
              long id = l.longValue();
              if (logger.isLoggable(Level.FINER)) {
                logger.finer(methodName + "id=" + id);
              }

              // The work manager is fetched again for each id. If it is null, only a FINER message
              // is logged and the loop moves on to the next id.
              if (UAProperties.getWorkManager() != null) {
                // One work item is created per id. For example, ids [3, 7] produce two
                // SubscriptionThread instances and two startWork calls.
                SubscriptionThread st = new SubscriptionThread(id);

                Object objWM = UAProperties.getWorkManager();

                // If the configured object is not a WorkManager, the thread created above is never
                // started for this id.
                if ((objWM instanceof WorkManager)) {
                  com.ibm.websphere.asynchbeans.WorkManager wm = (com.ibm.websphere.asynchbeans.WorkManager)objWM;
                  // This catch sits inside the loop, so a failed start for one id does not stop
                  // the remaining ids.
                  try
                  {
                    wm.startWork(st, true);
                  }
                  catch (WorkException e) {
                    e.printStackTrace();
                    logger.logp(Level.SEVERE, CLASSNAME, methodName, 
                      "CDIAU0001E");
                  }
                  catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    logger.logp(Level.SEVERE, CLASSNAME, methodName, 
                      "CDIAU0001E");
                  }
                }
              } else if (logger.isLoggable(Level.FINER))
                logger.finer(methodName + "UAProperties.getWorkManager()==null");
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any other exception, such as one thrown from the cache manager, ends the loop, and the ids
      // after it get no thread.
      e.printStackTrace();
      logger.logp(Level.SEVERE, CLASSNAME, methodName, 
        "CDIAU0001E", new Object[] { e.getMessage() });
    }
    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, methodName);
  }
}
