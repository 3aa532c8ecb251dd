/*
 * Runs when the servlet context starts and asks the caching factory for two named caches (client
 * sessions and subscriptions) so they exist before any request is served, logging each result at
 * FINE. Each lookup is wrapped in its own try block. A failure in one lookup is logged as severe
 * and does not stop the other one or the start-up. Start-up is then held for a fixed pause.
 * Context shutdown does nothing.
 */
package com.ibm.frameworks.industrial.service;

import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.cache.CachingFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 *
 * CacheInitializeListener.java
 *
 */
public class CacheInitializeListener implements ServletContextListener {

  private static final String CLASS_NAME = CacheInitializeListener.class.getName();

  private static Logger logger = Logger.getLogger(CLASS_NAME);

  /*
   * (non-Javadoc)
   *
   * @see
   * javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.
   * ServletContextEvent)
   */
  @Override
  public void contextDestroyed(ServletContextEvent sce) {
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * javax.servlet.ServletContextListener#contextInitialized(javax.servlet.
   * ServletContextEvent)
   */
  @Override
  public void contextInitialized(ServletContextEvent sce) {
    initCache();

  }

  /**
   * Creates the caching instances right at start up.
   *
   */
  private static void initCache() {

    final String methodName = "initCache";

    if (logger.isLoggable(Level.FINE)) {
      logger.entering(CLASS_NAME, methodName);
    }

    // pre-load the caches
    try {

      CachingData cache =
          CachingFactory.getCachingInstance("service/cache/das/clientSessionCache");
      logger.fine("client session cache=" + cache);

    }
    catch (Exception e) {
      logger.severe(e.getMessage());
    }

    // This lookup has its own try block, so a failure loading the client session cache still lets
    // the subscription cache load.
    try {
      CachingData cache = CachingFactory.getCachingInstance("service/cache/das/subscriptionCache");
      logger.fine("subscriptions cache=" + cache);

    }
    catch (Exception e) {
      logger.severe(e.getMessage());
    }

    try {
      // Blocks the container's start-up thread for 15000 ms (15 s) before initialization returns.
      // An interrupt ends the wait early and is only logged.
      Thread.sleep(15000);

    }
    catch (InterruptedException e) {
      logger.severe(e.getMessage());
    }

    if (logger.isLoggable(Level.FINE)) {
      logger.exiting(CLASS_NAME, methodName);
    }

  }

}
