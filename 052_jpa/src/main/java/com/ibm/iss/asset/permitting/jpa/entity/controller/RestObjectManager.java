package com.ibm.iss.asset.permitting.jpa.entity.controller;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.asset.permitting.jpa.entity.RestObject;
import com.ibm.iss.common.exceptions.ISSSecurityException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.security.Security;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Holds no EntityManager. Each method works on the one the caller passes in and leaves it open.
 */
public class RestObjectManager
{
  public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme Works\n\n\n(C) Copyright Acme Works 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Works.\n\n";

  private static final ISSLogger logger = PermittingLogger.singleton();

  /**
   * The trailing space lets clauses be appended directly.
   */
  private final static String baseQuery = "SELECT DISTINCT ro.* FROM permitting.REST_OBJECT ro ";

  public RestObjectManager()
  {
    super();
  }

  /**
   * Create a new RestObject in the database.
   * 
   * @param em
   *          EntityManager instance
   * @param restObject
   *          RestObject to create
   * @return String which is empty if the creation completed successfully
   * @throws Exception
   */
  public String createRestObject(EntityManager em, RestObject restObject) throws Exception
  {
    try
    {
      em.getTransaction().begin();
      em.persist(restObject);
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

  /**
   * Delete an RestObject from the database.
   * 
   * @param em
   *          EntityManager instance
   * @param restObject
   *          RestObject to delete
   * @return String which is empty if the deletion completed successfully
   * @throws Exception
   */
  public String deleteRestObject(EntityManager em, RestObject restObject) throws Exception
  {
    try
    {
      em.getTransaction().begin();
      restObject = em.merge(restObject);
      em.remove(restObject);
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

  /**
   * Update the RestObject in the database.
   * 
   * @param em
   *          EntityManager instance
   * @param restObject
   *          RestObject to update
   * @return String which is empty if the update completed successfully
   * @throws Exception
   */
  public String updateRestObject(EntityManager em, RestObject restObject) throws Exception
  {
    try
    {
      em.getTransaction().begin();
      restObject = em.merge(restObject);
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

  /**
   * Retrieve the restObject from the database which is associated with the roles and uid.
   * 
   * @param em
   *          EntityManager instance
   * @param roles
   *          Set of roles which grant read access to the restObject
   * @param uid
   *          integer uid of restObject to retrieve
   * @return RestObject retrieved from database
   */
  public RestObject findRestObjectByUid(EntityManager em, Set<String> roles, int uid)
  {

    // No roles means no access, so the query is skipped and null is returned.
    if (roles == null || roles.isEmpty())
    {
      return null;
    }

    String s = HelperUtils.rolesToString(roles);

    // The basic query
    StringBuffer querySB = new StringBuffer(baseQuery);

    // Only the uid restricts the rows here. Role filtering happens afterwards in processQuery.
    querySB.append("WHERE ro.uid=" + uid + " ");

    boolean isAdmin = HelperUtils.isAdmin(roles);

    Query query = em.createNativeQuery(querySB.toString(), RestObject.class);

    // Admin roles receive read/write. Otherwise every row stays at ACCESS_NONE and is dropped, so
    // non-admins get null.
    List<RestObject> acts = processQuery(query, roles);

    if (acts.size() > 0)
    {
      return acts.get(0);
    }
    else
    {
      return null;
    }
  }

  public RestObject getNewRestObject()
  {
    RestObject restObject = new RestObject();
    return restObject;
  }

  public List<RestObject> findRestObjects(EntityManager em, String user, String nameFilter, String orderCol, boolean ascending)
  {

    List<RestObject> restObjects = null;
    try
    {

      // A missing sort column falls back to name.
      if (orderCol == null || orderCol.length() == 0)
      {
        orderCol = "name";
      }
      // Only a plain column name may be placed in the order clause
      if (!orderCol.matches("\\w+"))
      {
        orderCol = "name";
      }

      Security issSecObj = Security.singleton();
      // If this throws ISSSecurityException, the exception is printed and null is returned instead
      // of a list.
      Set<String> roles = issSecObj.getUserGroups(user);
      String s = HelperUtils.rolesToString(roles);

      StringBuffer cmd = new StringBuffer(baseQuery);

      cmd.append("WHERE lower(ro.name) like ?1");

      cmd.append(" order by ro." + orderCol);
      if (ascending)
      {
        cmd.append(" ASC ");
      }
      else
      {
        cmd.append(" DESC ");
      }

      Query query = em.createNativeQuery(cmd.toString(), RestObject.class);
      // A case-insensitive prefix match, so the filter "Ab" matches names starting with "ab". A
      // null filter throws NullPointerException.
      query.setParameter(1, nameFilter.toLowerCase() + "%");
      restObjects = processQuery(query, roles);
    }
    catch (ISSSecurityException e)
    {
      e.printStackTrace();
    }

    return restObjects;
  }

  /**
   * Set the access type of each RestObject in restObjects to minimum, or to read/write if the roles include an
   * admin role, and remove the items which are left without access.
   * 
   * @param restObjects
   *          to set access types for
   * @param roles
   *          Set of roles that will impact the access ability of the RestObjects
   * @param minimum
   *          allowed access type
   */
  public static void updateAccessType(List<RestObject> restObjects, Set<String> roles, AccessTypeEnum minimum)
  {
    final String methodName = "updateAccessType";

    // Admin status is the same for every item, so it is checked once before the loop.
    boolean isAdmin = HelperUtils.isAdmin(roles);

    ArrayList<RestObject> toRemove = new ArrayList<RestObject>();

    for (RestObject ro : restObjects)
    {
      // Each item starts at the minimum, and admin roles raise every item to read/write.
      ro.setAccessType(minimum);

      if (isAdmin)
      {
        ro.setAccessType(AccessTypeEnum.ACCESS_READ_WRITE);
      }

      // Items left at ACCESS_NONE are dropped. This relies on ACCESS_NONE being the first
      // constant.
      if (ro.getAccessType().ordinal() == AccessTypeEnum.ACCESS_NONE.ordinal())
      {
        toRemove.add(ro);
        logger.trace(RestObjectManager.class, methodName, "Access to RestObject" + ro.getUid() + " was not granted, but was returned in the db query.");
      }
    }
    // Removal happens after the loop, because removing inside the for-each would throw
    // ConcurrentModificationException.
    for (RestObject ro : toRemove)
    {
      restObjects.remove(ro);
    }
  }

  /**
   * Execute the query contained within query and set the AccessTypeEnum for each item in the list returned by the
   * query so that it accurately reflects the roles for which access is requested by the user.
   * 
   * @param query
   *          SQL Query instance which must return the RestObject items requested by the user
   * @param roles
   *          roles which are relevant to the requested associations and user.
   * @return List of RestObject from the query result; there could be an empty List if there weren't any results
   */
  private List<RestObject> processQuery(Query query, Set<String> roles)
  {
    List<RestObject> restObjects = (List<RestObject>) query.getResultList();
    // An empty result is returned as is, without copying or filtering.
    if (restObjects.size() > 0)
    {
      // Copied because the provider's result list may not support remove.
      restObjects = new ArrayList<RestObject>(restObjects);

      updateAccessType(restObjects, roles, AccessTypeEnum.ACCESS_NONE);
    }
 
    return restObjects;
  }

}
