/*
 * Stores, changes, deletes and looks up ReviewResultCode rows through JPA. Create, update and
 * delete each run in their own resource-local transaction; lookups use a primary-key find, named
 * queries or native SQL. Every data method first makes sure the instance holds an EntityManager,
 * either the constructor's or one built from a factory shared by all instances, and keeps reusing
 * it. Write methods return an empty string on success and rethrow on failure.
 */
package com.ibm.iss.asset.permitting.jpa.entity.controller;

import com.ibm.iss.asset.permitting.jpa.entity.ReviewResultCode;

import java.util.List;
import java.util.StringTokenizer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

public class ReviewResultCodeManager {
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of ExampleCo\n\n\n(C) Copyright ExampleCo 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCo.\n\n";

	/**
	 * Set by the constructor or on first use, then reused and never closed here, so one
	 * persistence context serves every call on this instance.
	 */
	private EntityManager em = null;

	public ReviewResultCodeManager() {
	}

	public ReviewResultCodeManager(EntityManager em) {
		this.em = em;
	}

	/**
	 * Static, so the "asset_po_jpa" persistence unit is bootstrapped once and shared by every
	 * instance of this class.
	 */
	private static EntityManagerFactory emf = null;

	private EntityManager getEntityManager() {
		// The class lock keeps concurrent first calls from building two factories. Each call still
		// returns a new EntityManager.
		synchronized (ReviewResultCodeManager.class) {
			if (emf == null) {
				emf = Persistence
						.createEntityManagerFactory("asset_po_jpa");
			}
		}
		return emf.createEntityManager();
	}

	public String createReviewResultCode(ReviewResultCode reviewResultCode) throws Exception {
		if (em == null) {
			em = getEntityManager();
		}
		try {
			em.getTransaction().begin();
			em.persist(reviewResultCode);
			em.getTransaction().commit();
			return "";
		} catch (Exception ex) {
			// Rollback runs only if the transaction is still active. If the rollback itself
			// throws, the first exception is printed and the rollback exception is thrown in its
			// place.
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
	
	public String deleteReviewResultCode(ReviewResultCode reviewResultCode) throws Exception {
		if (em == null) {
			em = getEntityManager();
		}
		try {
			em.getTransaction().begin();
			// remove needs a managed instance, so a detached argument is first merged and the
			// managed copy it returns is removed.
			reviewResultCode = em.merge(reviewResultCode);
			em.remove(reviewResultCode);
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
	
	public String updateReviewResultCode(ReviewResultCode reviewResultCode) throws Exception {
		if(em==null) {
			em = getEntityManager();
		}
		try {
			em.getTransaction().begin();
			// The managed copy exists only in this local variable, so the caller's object stays
			// detached and does not pick up values set by the merge.
			reviewResultCode = em.merge(reviewResultCode);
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

	public ReviewResultCode findReviewResultCodeByUid(String uid) {
		ReviewResultCode reviewResultCode = null;
		if (em == null) {
			em = getEntityManager();
		}
		// Returns null when no row has this primary key.
		reviewResultCode = em.find(ReviewResultCode.class, uid);
		return reviewResultCode;
	}

	public ReviewResultCode getNewReviewResultCode() {
		ReviewResultCode reviewResultCode = new ReviewResultCode();
		return reviewResultCode;
	}

	public List<ReviewResultCode> getReviewResultCode() {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewResultCode> results = null;
		Query query = em.createNamedQuery("getReviewResultCode");
		results = (List<ReviewResultCode>)query.getResultList();
		return results;
	}
	
	public List<ReviewResultCode> getReviewResultCodeOrdered() {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewResultCode> results = null;
		Query query = em.createNamedQuery("getReviewResultCodeOrdered");
		results = (List<ReviewResultCode>)query.getResultList();
		return results;
	}
	
	public List<ReviewResultCode> getReviewResultCodeByCode(String code) {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewResultCode> results = null;
		Query query = em.createNamedQuery("getReviewResultCodeByCode");
		query.setParameter("code", code);
		results = (List<ReviewResultCode>)query.getResultList();
		return results;		
	}
	
	public List<ReviewResultCode> getReviewResultCodeByDescription(String description) {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewResultCode> results = null;
		Query query = em.createNamedQuery("getReviewResultCodeByDescription");
		query.setParameter("description", description);
		results = (List<ReviewResultCode>)query.getResultList();
		return results;		
	}
	
	public List<ReviewResultCode> getReviewResultCodeByStatus(short status) {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewResultCode> results = null;
		Query query = em.createNamedQuery("getReviewResultCodeByStatus");
		query.setParameter("status", status);
		results = (List<ReviewResultCode>)query.getResultList();
		return results;		
	}
	
	public List<ReviewResultCode> getReviewResultCodeByReviewTypeUid(String uid) {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewResultCode> results = null;
		// Joins the link table to return the result codes tied to one review type, sorted by
		// description. The uid is bound to ?1, not concatenated into the SQL.
		String queryStatement = "SELECT R.* FROM PO.REVIEW_RESULT_CODE R, PO.REVIEW_TYPE_X_REVIEW_RESULT_CODE X WHERE X.REVIEW_TYPE_UID = ?1 AND X.REVIEW_RESULT_CODE_UID = R.UID ORDER BY R.DESCRIPTION ASC";
		Query query = em.createNativeQuery(queryStatement, ReviewResultCode.class);
		query.setParameter(1, uid);
		results = (List<ReviewResultCode>)query.getResultList();
		return results;
	}
	
	public List<ReviewResultCode> getReviewResultCodeByReviewTypePrefix(String uid) {
		if (em == null) {
			em = getEntityManager();
		}
		List<ReviewResultCode> results = null;
		// only the part before the first underscore is used as prefix
		StringTokenizer tok = new StringTokenizer(uid, "_");
		// Delimiters are skipped, so "ABC_12" and "_ABC" both give "ABC". An empty or
		// all-underscore uid has no tokens and stays unchanged.
		if (tok != null && tok.countTokens() > 0) {
			uid = tok.nextToken();
		}
		String queryStatement = "SELECT R.* FROM PO.REVIEW_RESULT_CODE R WHERE R.UID LIKE ?1 ORDER BY R.DESCRIPTION ASC";
		Query query = em.createNativeQuery(queryStatement,ReviewResultCode.class);
		// The trailing % makes this a prefix match, so "ABC" matches "ABC_7". An empty prefix
		// becomes "%" and returns every row.
		query.setParameter(1, uid + "%");
		results = (List<ReviewResultCode>)query.getResultList();
		return results;
	}
}
