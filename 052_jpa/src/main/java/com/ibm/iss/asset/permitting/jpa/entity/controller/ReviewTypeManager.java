/*
 * Stores, changes, deletes and looks up ReviewType rows through JPA. Writes run in their own
 * transaction and roll back before rethrowing; reads use find, named queries or native SQL. An
 * EntityManager is passed in or created on first use from a factory shared by all instances, then
 * kept for every later call.
 */
package com.ibm.iss.asset.permitting.jpa.entity.controller;

import com.ibm.iss.asset.permitting.jpa.entity.ReviewType;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

public class ReviewTypeManager {
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of ExampleCo\n\n\n(C) Copyright ExampleCo 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCo.\n\n";

	/**
	 * Kept across calls and never closed here, so entities loaded by one call stay managed for the
	 * next.
	 */
	private EntityManager em = null;

	public ReviewTypeManager() {
	}

	public ReviewTypeManager(EntityManager em) {
		this.em = em;
	}

	/**
	 * Static and created once under the class lock, shared by every instance of this class.
	 */
	private static EntityManagerFactory emf = null;

	private EntityManager getEntityManager() {
		synchronized (ReviewTypeManager.class) {
			if (emf == null) {
				emf = Persistence
						.createEntityManagerFactory("asset_po_jpa");
			}
		}
		return emf.createEntityManager();
	}

	public String createReviewType(ReviewType reviewType) throws Exception {
		if (em == null) {
			em = getEntityManager();
		}
		try {
			em.getTransaction().begin();
			// The insert is flushed at commit, so constraint errors usually surface from commit
			// and reach the catch below.
			em.persist(reviewType);
			em.getTransaction().commit();
			return "";
		} catch (Exception ex) {
			// A failing rollback replaces the first exception, which is only printed.
			try {
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			}
			catch (Exception e) {
				ex.printStackTrace();
				throw e;
			}
			throw ex;
		}
	}
	
	public String deleteReviewType(ReviewType reviewType) throws Exception {
		if (em == null) {
			em = getEntityManager();
		}
		try {
			em.getTransaction().begin();
			// Merging first gives remove the managed instance it needs when the argument is
			// detached.
			reviewType = em.merge(reviewType);
			em.remove(reviewType);
			em.getTransaction().commit();
			return "";
		} catch (Exception ex) {
			try {
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			}
			catch (Exception e) {
				ex.printStackTrace();
				throw e;
			}
			throw ex;
		}
	}
	
	public String updateReviewType(ReviewType reviewType) throws Exception {
		if(em==null) {
			em = getEntityManager();
		}
		try {
			em.getTransaction().begin();
			reviewType = em.merge(reviewType);
			em.getTransaction().commit();
			return "";
		} catch (Exception ex) {
			try {
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			}
			catch (Exception e) {
				ex.printStackTrace();
				throw e;
			}
			throw ex;
		}
	}

	public ReviewType findReviewTypeByUid(String uid) {
		ReviewType reviewType = null;
		if (em == null) {
			em = getEntityManager();
		}
		// Returns null when no row has this uid.
		reviewType = em.find(ReviewType.class, uid);
		return reviewType;
	}

	/**
	 * Only constructs the entity; nothing is stored until it is passed to createReviewType.
	 */
	public ReviewType getNewReviewType() {
		ReviewType reviewType = new ReviewType();
		return reviewType;
	}

	public List<ReviewType> getReviewType() {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewType> results = null;
		Query query = em.createNamedQuery("getReviewType");
		results = (List<ReviewType>)query.getResultList();
		return results;
	}
	
	public List<ReviewType> getReviewTypeOrdered() {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewType> results = null;
		Query query = em.createNamedQuery("getReviewTypeOrdered");
		results = (List<ReviewType>)query.getResultList();
		return results;
	}
	
	public List<ReviewType> getReviewTypeByName(String name) {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewType> results = null;
		Query query = em.createNamedQuery("getReviewTypeByName");
		query.setParameter("name", name);
		results = (List<ReviewType>)query.getResultList();
		return results;		
	}
	
	public List<ReviewType> getReviewTypeByDescription(String description) {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewType> results = null;
		Query query = em.createNamedQuery("getReviewTypeByDescription");
		query.setParameter("description", description);
		results = (List<ReviewType>)query.getResultList();
		return results;		
	}
	
	public List<ReviewType> getReviewTypeByStatus(short status) {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewType> results = null;
		Query query = em.createNamedQuery("getReviewTypeByStatus");
		query.setParameter("status", status);
		results = (List<ReviewType>)query.getResultList();
		return results;		
	}
	
	public List<ReviewType> getReviewTypeByApplicationTypeUid(String uid) {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewType> results = null;
		// Joins the link table to list the review types tied to one application type, sorted by
		// description. The uid is bound to ?1.
		String queryStatement = "SELECT R.* FROM PO.REVIEW_TYPE R, PO.APPLICATION_TYPE_X_REVIEW_TYPE A WHERE A.APPLICATION_TYPE_UID = ?1 AND A.REVIEW_TYPE_UID = R.UID ORDER BY R.DESCRIPTION ASC";
		Query query = em.createNativeQuery(queryStatement, ReviewType.class);
		query.setParameter(1, uid);
		results = (List<ReviewType>)query.getResultList();
		return results;		
	}
}
