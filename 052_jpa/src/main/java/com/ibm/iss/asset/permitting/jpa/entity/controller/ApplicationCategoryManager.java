/*
 * Performs JPA create, update, delete and lookup operations for ApplicationCategory entities
 * through one EntityManager held per instance. Each data method first makes sure em is set, taking
 * it from the constructor or creating one from a factory that every instance shares and builds
 * once for the "asset_po_jpa" unit. Writes run in their own transaction, roll back if it is still
 * active when something fails, rethrow, and return an empty string on success. Reads call find by
 * primary key or run named queries, binding one parameter where the query takes one.
 */
package com.ibm.iss.asset.permitting.jpa.entity.controller;

import com.ibm.iss.asset.permitting.jpa.entity.ApplicationCategory;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

public class ApplicationCategoryManager
{
  public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme Works\n\n\n(C) Copyright Acme Works 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Works.\n\n";

  /**
   * Either injected or created on first use, then reused by every later call; this class never
   * closes it.
   */
  private EntityManager em = null;

  /**
   * Static, so it is shared across all instances; it is only read or written inside the class lock
   * below.
   */
  private static EntityManagerFactory emf = null;

  public ApplicationCategoryManager()
  {
    super();
  }

  public ApplicationCategoryManager(EntityManager em)
  {
    this.em = em;
  }

  private EntityManager getEntityManager()
  {
    // This is reached only while em is null, and em is never reset. All managers share one factory,
    // built on first use.
    EntityManagerFactory factory;
    // Locking on the class object keeps two threads racing on first use from each building a
    // factory.
    synchronized (ApplicationCategoryManager.class)
    {
      if (emf == null)
      {
        emf = Persistence.createEntityManagerFactory("asset_po_jpa");
      }
      factory = emf;
    }
    return factory.createEntityManager();
  }

  public String createApplicationCategory(ApplicationCategory applicationCategory) throws Exception
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    try
    {
      // persist makes the caller's own object managed; failures at persist or commit fall to the
      // rollback below.
      em.getTransaction().begin();
      em.persist(applicationCategory);
      em.getTransaction().commit();
      return "";
    }
    catch (Exception ex)
    {
      try
      {
        // Rolls back only while the transaction is still active; if the rollback itself throws,
        // the original exception is printed and the rollback's exception is thrown in its place.
        if (em.getTransaction().isActive())
        {
          em.getTransaction().rollback();
        }
      }
      catch (Exception e)
      {
        ex.printStackTrace();
        throw e;
      }
      throw ex;
    }
  }

  public String deleteApplicationCategory(ApplicationCategory applicationCategory) throws Exception
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    try
    {
      em.getTransaction().begin();
      // remove accepts only a managed instance, so the argument is merged first and the managed
      // copy is removed.
      applicationCategory = em.merge(applicationCategory);
      em.remove(applicationCategory);
      em.getTransaction().commit();
      return "";
    }
    catch (Exception ex)
    {
      try
      {
        if (em.getTransaction().isActive())
        {
          em.getTransaction().rollback();
        }
      }
      catch (Exception e)
      {
        ex.printStackTrace();
        throw e;
      }
      throw ex;
    }
  }

  public String updateApplicationCategory(ApplicationCategory applicationCategory) throws Exception
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    try
    {
      em.getTransaction().begin();
      // Only the managed copy returned by merge is tracked; the caller's object stays detached,
      // and this reassignment is not seen by the caller.
      applicationCategory = em.merge(applicationCategory);
      em.getTransaction().commit();
      return "";
    }
    catch (Exception ex)
    {
      try
      {
        if (em.getTransaction().isActive())
        {
          em.getTransaction().rollback();
        }
      }
      catch (Exception e)
      {
        ex.printStackTrace();
        throw e;
      }
      throw ex;
    }
  }

  public ApplicationCategory findApplicationCategoryByUid(int uid)
  {
    ApplicationCategory applicationCategory = null;
    if (em == null)
    {
      em = getEntityManager();
    }
    // Returns null when no row has this key; the int is boxed to Integer for the lookup.
    applicationCategory = em.find(ApplicationCategory.class, uid);
    return applicationCategory;
  }

  public ApplicationCategory getNewApplicationCategory()
  {
    // Not persisted; pass it to createApplicationCategory to store it.
    ApplicationCategory applicationCategory = new ApplicationCategory();
    return applicationCategory;
  }

  public List<ApplicationCategory> getApplicationCategory()
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationCategory> results = null;
    Query query = em.createNamedQuery("getApplicationCategory");
    // Unchecked cast; an empty list, not null, comes back when nothing matches.
    results = (List<ApplicationCategory>) query.getResultList();
    return results;
  }

  public List<ApplicationCategory> getApplicationCategoryOrdered()
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationCategory> results = null;
    Query query = em.createNamedQuery("getApplicationCategoryOrdered");
    results = (List<ApplicationCategory>) query.getResultList();
    return results;
  }

  public List<ApplicationCategory> getApplicationCategoryByName(String name)
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationCategory> results = null;
    Query query = em.createNamedQuery("getApplicationCategoryByName");
    query.setParameter("name", name);
    results = (List<ApplicationCategory>) query.getResultList();
    return results;
  }

  public List<ApplicationCategory> getApplicationCategoryByDescription(String description)
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationCategory> results = null;
    Query query = em.createNamedQuery("getApplicationCategoryByDescription");
    query.setParameter("description", description);
    results = (List<ApplicationCategory>) query.getResultList();
    return results;
  }

  public List<ApplicationCategory> getApplicationCategoryByStatus(short status)
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationCategory> results = null;
    Query query = em.createNamedQuery("getApplicationCategoryByStatus");
    query.setParameter("status", status);
    results = (List<ApplicationCategory>) query.getResultList();
    return results;
  }
}
