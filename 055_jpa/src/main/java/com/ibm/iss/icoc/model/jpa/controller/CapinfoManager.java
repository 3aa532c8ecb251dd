/*
 * Persists, merges, removes and looks up Capinfo entities through JPA. Each public method takes a
 * new EntityManager from the shared factory and closes it in finally, so entities go in and come
 * out detached. The factory must be set through the constructor or setEntityManagerFactory before
 * any call but getNewCapinfo, or a RuntimeException is thrown. Create, update and delete each run
 * one resource-local transaction, which is rolled back if still active on failure before the error
 * is rethrown. Finder methods run a named query, binding one parameter where there is one, and
 * return its result list.
 */
package com.ibm.iss.icoc.model.jpa.controller;

import com.ibm.iss.icoc.model.jpa.Capinfo;

import java.sql.Timestamp;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

public class CapinfoManager {
	/**
	 * Only written by the constructor and setter. Every data method reads it through
	 * getEntityManager, which refuses to proceed while it is null.
	 */
	private EntityManagerFactory emf;

	public CapinfoManager() {
	}

	public CapinfoManager(EntityManagerFactory emf) {
		this.emf = emf;
	}

	public void setEntityManagerFactory(EntityManagerFactory emf) {
		this.emf = emf;
	}

	/**
	 * A fresh EntityManager on each call means no persistence context is shared between calls, so
	 * an entity loaded by one method is detached when another method receives it.
	 */
	private EntityManager getEntityManager() {
		if (emf == null) {
			throw new RuntimeException("The EntityManagerFactory is null.  This must be passed in to the constructor or set using the setEntityManagerFactory() method.");
		}

		return emf.createEntityManager();
	}

	/**
	 * Inserts the entity inside its own transaction and returns an empty string; only a thrown
	 * exception signals failure.
	 */
	public String createCapinfo(Capinfo capinfo) throws Exception {
		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			em.persist(capinfo);
			em.getTransaction().commit();
		}
		catch (Exception ex) {
			try {
				// The active check skips rollback when a failed commit already closed the
				// transaction, which would otherwise make rollback throw as well.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			}
			catch (Exception e) {
				// A rollback failure replaces the first exception; the first one survives only as
				// the printed stack trace.
				ex.printStackTrace();
				throw e;
			}
			// The first exception is rethrown as is, and finally then closes the EntityManager.
			throw ex;
		}
		finally {
			em.close();
		}

		return "";
	}

	public String deleteCapinfo(Capinfo capinfo) throws Exception {
		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// Merging yields the managed instance that remove requires, since the argument belongs
			// to no open EntityManager; the caller's reference is not changed.
			capinfo = em.merge(capinfo);
			em.remove(capinfo);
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

	public String updateCapinfo(Capinfo capinfo) throws Exception {
		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// Changes are copied onto the managed copy that merge returns, and that copy is
			// written at commit; the object the caller holds stays detached.
			capinfo = em.merge(capinfo);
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
	 * Primary-key lookup that returns null when the id is absent; a found entity is detached by
	 * the time it is returned.
	 */
	public Capinfo findCapinfoByCapinfoid(String capinfoid) {
		Capinfo capinfo = null;
		EntityManager em = getEntityManager();
		try {
			capinfo = em.find(Capinfo.class, capinfoid);
		}
		finally {
			em.close();
		}

		return capinfo;
	}

	/**
	 * Returns an unsaved instance without using the factory, so it can be called before the
	 * factory is set; pass it to createCapinfo to store it.
	 */
	public Capinfo getNewCapinfo() {
		Capinfo capinfo = new Capinfo();

		return capinfo;
	}

	// JPQLNamedQuery getCapinfoByCapalert
	public List<Capinfo> getCapinfoByCapalert(Object capalert_capalertid) {
		EntityManager em = getEntityManager();
		// This null is never returned: a query error propagates as an exception, and a successful
		// query always assigns a list.
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByCapalert");
			// The value is typed Object and bound unchanged, so its type must match what the named
			// query declares, or setParameter throws IllegalArgumentException.
			query.setParameter("capalert_capalertid", capalert_capalertid);
			// getResultList returns a raw list, so element types are not checked until a caller
			// reads them; the list is empty rather than null when nothing matches.
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByWeb
	public List<Capinfo> getCapinfoByWeb(String web) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByWeb");
			query.setParameter("web", web);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByUrgency
	public List<Capinfo> getCapinfoByUrgency(String urgency) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByUrgency");
			query.setParameter("urgency", urgency);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoBySeverity
	public List<Capinfo> getCapinfoBySeverity(String severity) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoBySeverity");
			query.setParameter("severity", severity);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoBySendername
	public List<Capinfo> getCapinfoBySendername(String sendername) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoBySendername");
			query.setParameter("sendername", sendername);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByOnset
	public List<Capinfo> getCapinfoByOnset(Timestamp onset) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByOnset");
			// The Timestamp is bound as given, so a row matches only if the named query's
			// comparison accepts this exact value.
			query.setParameter("onset", onset);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByLanguage
	public List<Capinfo> getCapinfoByLanguage(String language) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByLanguage");
			query.setParameter("language", language);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByInstruction
	public List<Capinfo> getCapinfoByInstruction(String instruction) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByInstruction");
			query.setParameter("instruction", instruction);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByHeadline
	public List<Capinfo> getCapinfoByHeadline(String headline) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByHeadline");
			query.setParameter("headline", headline);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByExpires
	public List<Capinfo> getCapinfoByExpires(Timestamp expires) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByExpires");
			query.setParameter("expires", expires);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByEvent
	public List<Capinfo> getCapinfoByEvent(String event) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByEvent");
			query.setParameter("event", event);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByEffective
	public List<Capinfo> getCapinfoByEffective(Timestamp effective) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByEffective");
			query.setParameter("effective", effective);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByDescription
	public List<Capinfo> getCapinfoByDescription(String description) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByDescription");
			query.setParameter("description", description);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByContact
	public List<Capinfo> getCapinfoByContact(String contact) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByContact");
			query.setParameter("contact", contact);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByCertainty
	public List<Capinfo> getCapinfoByCertainty(String certainty) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByCertainty");
			query.setParameter("certainty", certainty);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByAudience
	public List<Capinfo> getCapinfoByAudience(String audience) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByAudience");
			query.setParameter("audience", audience);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapinfoByCapinfoid
	public List<Capinfo> getCapinfoByCapinfoid(String capinfoid) {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			Query query = em.createNamedQuery("getCapinfoByCapinfoid");
			// Returns a list, which is empty rather than null when the id is unknown, whereas
			// findCapinfoByCapinfoid returns null in that case.
			query.setParameter("capinfoid", capinfoid);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	public List<Capinfo> getCapinfo() {
		EntityManager em = getEntityManager();
		List<Capinfo> results = null;
		try {
			// Runs without parameters and loads the whole result into memory before the
			// EntityManager is closed.
			Query query = em.createNamedQuery("getCapinfo");
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}
}
