/*
 * Performs JPA create, update, delete and lookup operations for ApplicationType entities through
 * one EntityManager held per instance, set by the constructor or created on first use from a
 * factory shared by all instances. Writes each run in their own transaction, roll back while still
 * active on failure, rethrow, and return an empty string on success. Simple reads run named
 * queries; the two category lookups instead build native SQL that joins application types to
 * categories through a cross-reference table, inserting the category uid as text and mapping rows
 * onto ApplicationType.
 */
package com.ibm.iss.asset.permitting.jpa.entity.controller;

import com.ibm.iss.asset.permitting.jpa.entity.ApplicationType;

import java.text.MessageFormat;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

public class ApplicationTypeManager
{
  public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme Works\n\n\n(C) Copyright Acme Works 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Works.\n\n";

  /**
   * Reused for every later call once set; this class never closes it.
   */
  private EntityManager em = null;

  private static EntityManagerFactory emf = null;

  /**
   * Being static synchronized makes callers wait on the class lock, so racing first calls build
   * only one factory for the "asset_po_jpa" unit.
   */
  private static synchronized EntityManagerFactory getEntityManagerFactory()
  {
    if (emf == null)
    {
      emf = Persistence.createEntityManagerFactory("asset_po_jpa");
    }
    return emf;
  }

  public ApplicationTypeManager()
  {
    super();
  }

  public ApplicationTypeManager(EntityManager em)
  {
    this.em = em;
  }

  private EntityManager getEntityManager()
  {
    // This is reached only while em is null; all managers share one factory.
    return getEntityManagerFactory().createEntityManager();
  }

  public String createApplicationType(ApplicationType applicationType) throws Exception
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
      em.persist(applicationType);
      em.getTransaction().commit();
      return "";
    }
    catch (Exception ex)
    {
      try
      {
        // Rolls back only while the transaction is still active; if the rollback throws, the
        // original exception is printed and the rollback's exception propagates instead.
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

  public String deleteApplicationType(ApplicationType applicationType) throws Exception
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    try
    {
      em.getTransaction().begin();
      // remove needs a managed instance, hence the merge first; the managed copy is what gets
      // removed.
      applicationType = em.merge(applicationType);
      em.remove(applicationType);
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

  public String updateApplicationType(ApplicationType applicationType) throws Exception
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    try
    {
      em.getTransaction().begin();
      // The caller's object stays detached; only the copy returned by merge is managed, and this
      // reassignment is local.
      applicationType = em.merge(applicationType);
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

  public ApplicationType findApplicationTypeByUid(String uid)
  {
    ApplicationType applicationType = null;
    if (em == null)
    {
      em = getEntityManager();
    }
    // The key here is a String, unlike the int key of ApplicationCategoryManager; returns null
    // when no row matches.
    applicationType = em.find(ApplicationType.class, uid);
    return applicationType;
  }

  public ApplicationType getNewApplicationType()
  {
    // Not persisted until passed to createApplicationType.
    ApplicationType applicationType = new ApplicationType();
    return applicationType;
  }

  public List<ApplicationType> getApplicationType()
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationType> results = null;
    Query query = em.createNamedQuery("getApplicationType");
    // Unchecked cast; nothing matching yields an empty list rather than null.
    results = (List<ApplicationType>) query.getResultList();
    return results;
  }

  public List<ApplicationType> getApplicationTypeOrdered()
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationType> results = null;
    Query query = em.createNamedQuery("getApplicationTypeOrdered");
    results = (List<ApplicationType>) query.getResultList();
    return results;
  }

  public List<ApplicationType> getApplicationTypeByName(String name)
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationType> results = null;
    Query query = em.createNamedQuery("getApplicationTypeByName");
    query.setParameter("name", name);
    results = (List<ApplicationType>) query.getResultList();
    return results;
  }

  public List<ApplicationType> getApplicationTypeByDescription(String description)
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationType> results = null;
    Query query = em.createNamedQuery("getApplicationTypeByDescription");
    query.setParameter("description", description);
    results = (List<ApplicationType>) query.getResultList();
    return results;
  }

  public List<ApplicationType> getApplicationTypeByStatus(short status)
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationType> results = null;
    Query query = em.createNamedQuery("getApplicationTypeByStatus");
    query.setParameter("status", status);
    results = (List<ApplicationType>) query.getResultList();
    return results;
  }

  public List<ApplicationType> getApplicationTypeByApplicationCategoryUid(int uid)
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationType> results = null;
    // {0} marks where MessageFormat places the category uid; the template has no single quotes,
    // which MessageFormat would treat as escapes.
    String queryTemplate = "SELECT A.* FROM " + "PO.APPLICATION_TYPE A, " + "PO.APPLICATION_CATEGORY_X_APPLICATION_TYPE R "
        + "WHERE R.APPLICATION_CATEGORY_UID = {0} " + "AND R.APPLICATION_TYPE_UID = A.UID";

    // Passed as a string so that MessageFormat adds no digit grouping
    Object[] parms =
    {
      String.valueOf(uid)
    };
    // For uid 12345 the statement ends with R.APPLICATION_CATEGORY_UID = 12345 AND
    // R.APPLICATION_TYPE_UID = A.UID.
    String queryStatement = MessageFormat.format(queryTemplate, parms);
    // Passing the entity class makes the provider map each row's columns onto a managed
    // ApplicationType.
    Query query = em.createNativeQuery(queryStatement, ApplicationType.class);
    results = (List<ApplicationType>) query.getResultList();
    return results;
  }
  
  public List<ApplicationType> getApplicationTypesWithReviewTypesByApplicationCategoryUid(int uid)
  {
    if (em == null)
    {
      em = getEntityManager();
    }
    List<ApplicationType> results = null;
    // Same join, but the EXISTS clause keeps only types with at least one row in
    // APPLICATION_TYPE_X_REVIEW_TYPE, and results come sorted by DESCRIPTION ascending.
    String queryTemplate = "SELECT A.* FROM " + "PO.APPLICATION_TYPE A, " + "PO.APPLICATION_CATEGORY_X_APPLICATION_TYPE R "
        + "WHERE R.APPLICATION_CATEGORY_UID = {0} " + "AND R.APPLICATION_TYPE_UID = A.UID AND EXISTS "
        + "(SELECT * FROM PO.APPLICATION_TYPE_X_REVIEW_TYPE X WHERE X.APPLICATION_TYPE_UID = A.UID) ORDER BY A.DESCRIPTION ASC";

    // Passed as a string so that MessageFormat adds no digit grouping
    Object[] parms =
    {
      String.valueOf(uid)
    };
    String queryStatement = MessageFormat.format(queryTemplate, parms);
    Query query = em.createNativeQuery(queryStatement, ApplicationType.class);
    results = (List<ApplicationType>) query.getResultList();
    return results;
  }
}
