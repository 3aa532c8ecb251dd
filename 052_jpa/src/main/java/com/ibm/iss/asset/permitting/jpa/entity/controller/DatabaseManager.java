package com.ibm.iss.asset.permitting.jpa.entity.controller;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.common.logger.ISSLogger;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.ColumnResult;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.persistence.SqlResultSetMapping;

/**
 * Manager for managing database transactions.  JPA is used for these transactions.
 * 
 */
@SqlResultSetMapping(name = "NextSequence", columns = { @ColumnResult(name = "NEXTVAL") })
public class DatabaseManager
{
  public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme Works\n\n\n(C) Copyright Acme Works 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Works.\n\n";

  private static final ISSLogger logger = PermittingLogger.singleton();
  // The factory belongs to the instance, so every open() builds a new factory.
  private EntityManagerFactory emf = null;
  /** Number of instances of DatabaseManager in use */
  private static int dbmCount = 0;

  private EntityManager em = null;
  private List<EntityManager> mgrs = new ArrayList<EntityManager>();

  // Private constructor.
  private DatabaseManager()
  {
    // The default unit is asset_permitting_jpa, which differs from the asset_po_jpa unit used by
    // the entity managers.
    this("asset_permitting_jpa");
  }

  /**
   * Private constructor that creates the entity manager factory if none is set yet.
   * 
   * @param persUnit
   *          persistence unit name
   */
  private DatabaseManager(String persUnit)
  {
    // Do we have an existing EMF that can be used?
    if (emf == null)
    {
      // Create a new one
      emf = Persistence.createEntityManagerFactory(persUnit);
    }

  }

  /**
   * Returns a new DatabaseManager instance and increments the count of instances in use.
   * @return new DatabaseManager instance
   */
  public static DatabaseManager open()
  {
    final String methodName = "open";
    // The static count rises on every open and falls only when close finds an open factory, so a
    // second close does not lower it again.
    dbmCount++;
    logger.trace(DatabaseManager.class, methodName, "DatabaseManager count is " + dbmCount);

    return new DatabaseManager();
  }

  /**
   * Returns the number of DatabaseManager instances in use
   * @return instance count
   */
  public static int getFactoryCount()
  {
    return dbmCount;
  }

  public EntityManagerFactory getEntityManagerFactory()
  {
    return emf;
  }

  /**
   * Close this instance of the DatabaseManager
   */
  public void close()
  {
    final String methodName = "close";
    if (emf != null && emf.isOpen())
    {
      dbmCount--;

      // Managers are collected first and removed after the loop, because removing inside the
      // for-each would throw ConcurrentModificationException.
      ArrayList<EntityManager> toRemove = new ArrayList<EntityManager>();
      // Close any open EMs
      for (EntityManager em : mgrs)
      {
        // Close it if it's open
        if (em != null && em.isOpen())
        {
          em.close();
        }
        toRemove.add(em);
      }

      // Remove the EMs from the list
      for (EntityManager em : toRemove)
      {
        mgrs.remove(em);
      }
      // The factory is closed only after all of its EntityManagers.
      emf.close();
      logger.trace(DatabaseManager.class, methodName, "DatabaseManager count is " + dbmCount);
    }
  }

  /**
   * Method to get next available sequence
   * 
   */

  public int getNextSequence()
  {
    EntityManager em = getEntityManager();
    int result = -1;
    // Each call uses up one value of permitting.permitting_seq, even if the caller discards it.
    Query query = em.createNativeQuery("SELECT nextval FOR permitting.permitting_seq FROM sysibm.sysdummy1");

    // The cast assumes the driver returns an Integer. Any other numeric type throws
    // ClassCastException.
    Integer val = (Integer) query.getSingleResult();
    result = val.intValue();

    return result;
  }

  /**
   * Returns the current EntityManager, creating a new one if none is open.
   * 
   * @return open EntityManager
   */
  public EntityManager getEntityManager()
  {
    final String methodName = "getEntityManager";
    // The current manager is reused while it is open. A missing or closed one is replaced and
    // tracked, so close() can release it.
    if (em == null || !em.isOpen())
    {
      em = emf.createEntityManager();
      mgrs.add(em);
      logger.trace(DatabaseManager.class, methodName, "EntityManager count is " + mgrs.size());
    }
    return em;
  }

  /**
   * Closes the given EntityManager if it is open and stops tracking it.
   * 
   * @param em
   *          EntityManager to close
   */
  public void closeEntityManager(EntityManager em)
  {
    // Close it if it's open
    if (em != null && em.isOpen())
    {
      em.close();
      // Remove this one from the list
      mgrs.remove(em);
    }
  }

}
