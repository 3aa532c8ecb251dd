/*
 * Manages RefSampleevent entities through JPA. Create, update and delete each run in their own
 * transaction, one finder looks up an entity by its int sampleid, and the remaining methods run
 * named queries that return lists, one of them of plain strings. The EntityManagerFactory given to
 * the constructor or setter is the only shared state and must be non-null before any data method
 * runs. Each method creates and closes its own EntityManager, so the entities it returns are
 * detached.
 */
package com.ibm.iss.icoc.model.jpa.controller;

import com.ibm.iss.icoc.model.jpa.RefSampleevent;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

/**
 * Convenience JPA Manager class that has a singular focus on performing all
 * of the necessary JPA entity management API operations for the
 * RefSampleevent class. The scope of the JPA persistence context required
 * in each method is entirely bounded by the scope of each method.
 */
public class RefSampleeventManager {

	private EntityManagerFactory emf;

	public RefSampleeventManager() {
	}

	public RefSampleeventManager(EntityManagerFactory emf) {
		this.emf = emf;
	}

	/*
	 * This method can be used to set the EntityManagerFactory if the no-arg
	 * constructor is utilized.
	 */
	public void setEntityManagerFactory(EntityManagerFactory emf) {
		this.emf = emf;
	}

	/**
	 * Returns a new EntityManager on each call, which the caller must close; a null factory throws
	 * before one is created.
	 */
	private EntityManager getEntityManager() {
		if (this.emf == null) {
			throw new RuntimeException(
					"The EntityManagerFactory is null.  This must be passed in to the "
							+ "constructor or set using the setEntityManagerFactory() method.");
		} else {
			return this.emf.createEntityManager();
		}
	}

	// Create Entity
	public String createRefSampleevent(RefSampleevent refSampleevent)
			throws Exception {

		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			em.persist(refSampleevent);
			em.getTransaction().commit();
		} catch (Exception ex) {
			try {
				// A failed commit has usually rolled back already, and a second rollback would
				// throw IllegalStateException, so rollback is attempted only while the transaction
				// is active.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			} catch (Exception e) {
				// A failing rollback replaces the original exception, whose stack trace is printed
				// first.
				ex.printStackTrace();
				throw e;
			}
			throw ex;
		} finally {
			em.close();
		}

		return "";
	}

	// Delete Entity
	public String deleteRefSampleevent(RefSampleevent refSampleevent)
			throws Exception {

		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// The argument may be detached, and remove needs a managed instance or it throws
			// IllegalArgumentException, so the managed copy returned by merge is removed.
			refSampleevent = em.merge(refSampleevent);
			em.remove(refSampleevent);
			em.getTransaction().commit();
		} catch (Exception ex) {
			try {
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			} catch (Exception e) {
				ex.printStackTrace();
				throw e;
			}
			throw ex;
		} finally {
			em.close();
		}

		return "";
	}

	// Update Entity
	public String updateRefSampleevent(RefSampleevent refSampleevent)
			throws Exception {

		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// Changes reach the database through the managed copy at commit; the caller's object
			// is not replaced by it.
			refSampleevent = em.merge(refSampleevent);
			em.getTransaction().commit();
		} catch (Exception ex) {
			try {
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			} catch (Exception e) {
				ex.printStackTrace();
				throw e;
			}
			throw ex;
		} finally {
			em.close();
		}

		return "";
	}

	// Find Entity by Primary Key
	public RefSampleevent findRefSampleeventBySampleid(int sampleid) {
		RefSampleevent refSampleevent = null;
		EntityManager em = getEntityManager();
		try {
			// Returns null when no row has this sampleid; an entity that is found is detached once
			// the EntityManager closes.
			refSampleevent = em.find(RefSampleevent.class, sampleid);
		} finally {
			em.close();
		}
		return refSampleevent;
	}

	// Get new Entity
	public RefSampleevent getNewRefSampleevent() {
		RefSampleevent refSampleevent = new RefSampleevent();
		return refSampleevent;
	}

	// Get Query Data
	public List<String> getAllSampleEventCategories() {
		EntityManager em = getEntityManager();
		List<String> results = null;

		try {
			// The results are typed as strings, so the named query must select a single string
			// value; if it returned entity rows, reading an element as a String would throw
			// ClassCastException.
			Query query = em.createNamedQuery("getAllSampleEventCategories");
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get Entity by Attribute
	public List<RefSampleevent> getRefSampleeventBySamplename(String samplename) {
		EntityManager em = getEntityManager();
		List<RefSampleevent> results = null;

		try {
			Query query = em.createNamedQuery("getRefSampleeventBySamplename");
			query.setParameter("samplename", samplename);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get Entity by Attribute
	public List<RefSampleevent> getRefSampleeventBySampleevent(
			String sampleevent) {
		EntityManager em = getEntityManager();
		List<RefSampleevent> results = null;

		try {
			Query query = em.createNamedQuery("getRefSampleeventBySampleevent");
			query.setParameter("sampleevent", sampleevent);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get Entity by Attribute
	public List<RefSampleevent> getRefSampleeventByKpilink(String kpilink) {
		EntityManager em = getEntityManager();
		List<RefSampleevent> results = null;

		try {
			Query query = em.createNamedQuery("getRefSampleeventByKpilink");
			query.setParameter("kpilink", kpilink);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get Entity by Attribute
	public List<RefSampleevent> getRefSampleeventByCategory(String category) {
		EntityManager em = getEntityManager();
		List<RefSampleevent> results = null;

		try {
			Query query = em.createNamedQuery("getRefSampleeventByCategory");
			query.setParameter("category", category);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get Entity by Attribute
	public List<RefSampleevent> getRefSampleeventBySampleid(int sampleid) {
		EntityManager em = getEntityManager();
		List<RefSampleevent> results = null;

		try {
			// Returns a list, possibly empty, rather than the single entity or null that
			// findRefSampleeventBySampleid gives.
			Query query = em.createNamedQuery("getRefSampleeventBySampleid");
			query.setParameter("sampleid", sampleid);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get ALL Entities
	public List<RefSampleevent> getRefSampleevent() {
		EntityManager em = getEntityManager();
		List<RefSampleevent> results = null;

		try {
			// No parameter is bound, so this named query must take none.
			Query query = em.createNamedQuery("getRefSampleevent");
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

}
