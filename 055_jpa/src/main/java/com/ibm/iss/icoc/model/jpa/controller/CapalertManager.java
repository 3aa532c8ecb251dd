/*
 * Stores, updates, removes and looks up Capalert entities through JPA. Each public call opens its
 * own EntityManager from the one shared factory and closes it in a finally block before returning.
 * The factory must be given to the constructor or to setEntityManagerFactory before any call other
 * than getNewCapalert, or getEntityManager throws. Writes run in a resource-local transaction that
 * is rolled back on failure and then rethrown. Reads run a named query with one bound parameter or
 * none. Because every EntityManager is closed on exit, returned entities are detached, and callers
 * pass detached entities back in for update or delete.
 */
package com.ibm.iss.icoc.model.jpa.controller;

import com.ibm.iss.icoc.model.jpa.Capalert;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

public class CapalertManager {
	/**
	 * Shared by every call and set only by the constructor or the setter, so a manager built with
	 * the no-argument constructor cannot be used until the setter has run.
	 */
	private EntityManagerFactory emf;

	/**
	 * Holds one id string from the getCapalertId query. It is a non-static inner class, so code
	 * outside the manager needs an enclosing instance to build one, as in manager.new
	 * CapalertIdResult(id).
	 */
	public class CapalertIdResult {
		private String capalertid;

		public CapalertIdResult() {
		}

		public CapalertIdResult(String capalertid) {
			this.capalertid = capalertid;
		}

		public String getcapalertid() {
			return this.capalertid;
		}

		public void setcapalertid(String capalertid) {
			this.capalertid = capalertid;
		}
	}

	public CapalertManager() {
	}

	public CapalertManager(EntityManagerFactory emf) {
		this.emf = emf;
	}

	public void setEntityManagerFactory(EntityManagerFactory emf) {
		this.emf = emf;
	}

	/**
	 * Returns a new EntityManager on each call, and the caller owns it; every method here closes
	 * it in a finally block so it is not leaked when the work throws.
	 */
	private EntityManager getEntityManager() {
		if (emf == null) {
			throw new RuntimeException("The EntityManagerFactory is null.  This must be passed in to the constructor or set using the setEntityManagerFactory() method.");
		}

		return emf.createEntityManager();
	}

	/**
	 * Inserts a new entity in its own transaction. It returns an empty string on success, and a
	 * failure shows only as the thrown exception.
	 */
	public String createCapalert(Capalert capalert) throws Exception {
		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			em.persist(capalert);
			em.getTransaction().commit();
		}
		catch (Exception ex) {
			// Rolls back only while the transaction is still active, because a failed commit may
			// already have ended it, and rolling back then would throw.
			try {
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			}
			catch (Exception e) {
				// If the rollback itself fails, the first exception is only printed, and the
				// rollback exception is thrown in its place.
				ex.printStackTrace();
				throw e;
			}
			// Rethrows the first exception unchanged; finally still closes the EntityManager
			// afterwards.
			throw ex;
		}
		finally {
			em.close();
		}

		return "";
	}

	public String deleteCapalert(Capalert capalert) throws Exception {
		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// remove accepts only an instance managed by this EntityManager, and the argument came
			// from one that is already closed, so it is merged first to get the managed copy.
			// Reassigning the parameter leaves the caller's reference untouched.
			capalert = em.merge(capalert);
			em.remove(capalert);
			em.getTransaction().commit();
		}
		catch (Exception ex) {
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
		finally {
			em.close();
		}

		return "";
	}

	public String updateCapalert(Capalert capalert) throws Exception {
		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// merge copies the argument's state onto a managed copy, and that copy is written at
			// commit. The caller's object stays detached, and the managed copy is dropped here.
			capalert = em.merge(capalert);
			em.getTransaction().commit();
		}
		catch (Exception ex) {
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
		finally {
			em.close();
		}

		return "";
	}

	/**
	 * Looks up by primary key. It returns null when no row matches, and a found entity is already
	 * detached when returned.
	 */
	public Capalert findCapalertByCapalertid(String capalertid) {
		Capalert capalert = null;
		EntityManager em = getEntityManager();
		try {
			capalert = em.find(Capalert.class, capalertid);
		}
		finally {
			em.close();
		}

		return capalert;
	}

	/**
	 * Builds a plain instance that is not persisted and never touches the factory, so it works
	 * before the factory is set. Nothing is stored until the instance is passed to createCapalert.
	 */
	public Capalert getNewCapalert() {
		Capalert capalert = new Capalert();

		return capalert;
	}

	public List<CapalertIdResult> getCapalertId() {
		EntityManager em = getEntityManager();
		List<CapalertIdResult> results = new ArrayList<CapalertIdResult>();
		try {
			Query query = em.createNamedQuery("getCapalertId");
			// Each row is cast to String below, so the named query must return plain strings, or
			// the loop fails with ClassCastException. An empty result gives an empty list, not
			// null.
			List<Object> multipleResults = query.getResultList();
			for (Object result : multipleResults) {
				results.add(new CapalertIdResult((String)result));
			}
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByParentreference
	public List<Capalert> getCapalertByParentreference(String parentreference) {
		EntityManager em = getEntityManager();
		// This null is never returned: if the query throws, the exception propagates, and
		// otherwise getResultList gives a list, which is empty when nothing matches.
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByParentreference");
			// The name must match a parameter declared in the named query, or setParameter throws
			// IllegalArgumentException.
			query.setParameter("parentreference", parentreference);
			// The raw list is assigned to List<Capalert> without any check, so a query that
			// returns another type fails only when a caller reads an element.
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByStatus
	public List<Capalert> getCapalertByStatus(String status) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByStatus");
			query.setParameter("status", status);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertBySource
	public List<Capalert> getCapalertBySource(String source) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertBySource");
			query.setParameter("source", source);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertBySent
	public List<Capalert> getCapalertBySent(Timestamp sent) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertBySent");
			query.setParameter("sent", sent);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertBySender
	public List<Capalert> getCapalertBySender(String sender) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertBySender");
			query.setParameter("sender", sender);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByScope
	public List<Capalert> getCapalertByScope(String scope) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByScope");
			query.setParameter("scope", scope);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByRestriction
	public List<Capalert> getCapalertByRestriction(String restriction) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByRestriction");
			query.setParameter("restriction", restriction);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByReferences
	public List<Capalert> getCapalertByReferences(String references) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByReferences");
			query.setParameter("references", references);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByNote
	public List<Capalert> getCapalertByNote(String note) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByNote");
			query.setParameter("note", note);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByMsgtype
	public List<Capalert> getCapalertByMsgtype(String msgtype) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByMsgtype");
			query.setParameter("msgtype", msgtype);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByInsertdatetime
	public List<Capalert> getCapalertByInsertdatetime(Timestamp insertdatetime) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByInsertdatetime");
			query.setParameter("insertdatetime", insertdatetime);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByIncidents
	public List<Capalert> getCapalertByIncidents(String incidents) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByIncidents");
			query.setParameter("incidents", incidents);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByIdentifier
	public List<Capalert> getCapalertByIdentifier(String identifier) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByIdentifier");
			query.setParameter("identifier", identifier);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByAddresses
	public List<Capalert> getCapalertByAddresses(String addresses) {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByAddresses");
			query.setParameter("addresses", addresses);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapalertByCapalertid
	public List<Capalert> getCapalertByCapalertid(String capalertid) {
		// Unlike findCapalertByCapalertid, this returns a list, which is empty rather than null
		// when the id is absent.
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			Query query = em.createNamedQuery("getCapalertByCapalertid");
			query.setParameter("capalertid", capalertid);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	public List<Capalert> getCapalert() {
		EntityManager em = getEntityManager();
		List<Capalert> results = null;
		try {
			// Runs the named query with no parameters. The whole result is loaded into memory
			// before the EntityManager closes.
			Query query = em.createNamedQuery("getCapalert");
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}
}
