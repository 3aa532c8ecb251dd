/*
 * Creates, merges, removes and queries Caparea entities through JPA, using a fresh EntityManager
 * per call that is closed before the call returns, so every returned entity is detached. The
 * EntityManagerFactory must be supplied by constructor or setter before any call except
 * getNewCaparea. Writes run in their own transaction, which is rolled back if still active when a
 * step fails, and the exception is then rethrown.
 */
package com.ibm.iss.icoc.model.jpa.controller;

import com.ibm.iss.icoc.model.jpa.Caparea;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

public class CapareaManager {
	/**
	 * Set only by the constructor or the setter. getEntityManager throws a RuntimeException while
	 * this is still null.
	 */
	private EntityManagerFactory emf;

	public CapareaManager() {
	}

	public CapareaManager(EntityManagerFactory emf) {
		this.emf = emf;
	}

	public void setEntityManagerFactory(EntityManagerFactory emf) {
		this.emf = emf;
	}

	private EntityManager getEntityManager() {
		if (emf == null) {
			throw new RuntimeException("The EntityManagerFactory is null.  This must be passed in to the constructor or set using the setEntityManagerFactory() method.");
		}

		return emf.createEntityManager();
	}

	/**
	 * Returns an empty string on success; errors come out only as exceptions.
	 */
	public String createCaparea(Caparea caparea) throws Exception {
		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			em.persist(caparea);
			em.getTransaction().commit();
		}
		catch (Exception ex) {
			try {
				// Checks isActive first, since a failed commit can leave no open transaction to
				// roll back.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			}
			catch (Exception e) {
				// When the rollback also fails, the first error is only printed and the rollback
				// error is thrown instead.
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

	public String deleteCaparea(Caparea caparea) throws Exception {
		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// The incoming object is detached, so it is merged to get an instance this
			// EntityManager manages; remove would reject the detached one.
			caparea = em.merge(caparea);
			em.remove(caparea);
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

	public String updateCaparea(Caparea caparea) throws Exception {
		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// The managed copy that merge returns holds the saved state; the caller's object is
			// not attached by this call.
			caparea = em.merge(caparea);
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
	 * Primary-key lookup that returns null when no row has that id.
	 */
	public Caparea findCapareaByCapareaid(String capareaid) {
		Caparea caparea = null;
		EntityManager em = getEntityManager();
		try {
			caparea = em.find(Caparea.class, capareaid);
		}
		finally {
			em.close();
		}

		return caparea;
	}

	/**
	 * Needs no factory and writes nothing; the instance is saved only through createCaparea.
	 */
	public Caparea getNewCaparea() {
		Caparea caparea = new Caparea();

		return caparea;
	}

	// JPQLNamedQuery getCapareaByCapinfo
	public List<Caparea> getCapareaByCapinfo(Object capinfo_capinfoid) {
		EntityManager em = getEntityManager();
		List<Caparea> results = null;
		try {
			Query query = em.createNamedQuery("getCapareaByCapinfo");
			// Typed Object and bound unchanged, so the caller must pass the type the named query
			// declares for this parameter, or setParameter throws IllegalArgumentException.
			query.setParameter("capinfo_capinfoid", capinfo_capinfoid);
			// The list comes back empty, not null, when nothing matches, and its entities are
			// detached once the EntityManager closes below.
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapareaByCeiling
	public List<Caparea> getCapareaByCeiling(String ceiling) {
		EntityManager em = getEntityManager();
		List<Caparea> results = null;
		try {
			Query query = em.createNamedQuery("getCapareaByCeiling");
			query.setParameter("ceiling", ceiling);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapareaByAreadesc
	public List<Caparea> getCapareaByAreadesc(String areadesc) {
		EntityManager em = getEntityManager();
		List<Caparea> results = null;
		try {
			Query query = em.createNamedQuery("getCapareaByAreadesc");
			query.setParameter("areadesc", areadesc);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapareaByAltitude
	public List<Caparea> getCapareaByAltitude(String altitude) {
		EntityManager em = getEntityManager();
		List<Caparea> results = null;
		try {
			Query query = em.createNamedQuery("getCapareaByAltitude");
			query.setParameter("altitude", altitude);
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	// JPQLNamedQuery getCapareaByCapareaid
	public List<Caparea> getCapareaByCapareaid(String capareaid) {
		EntityManager em = getEntityManager();
		List<Caparea> results = null;
		try {
			Query query = em.createNamedQuery("getCapareaByCapareaid");
			query.setParameter("capareaid", capareaid);
			// Unlike findCapareaByCapareaid, no match gives an empty list rather than null.
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}

	public List<Caparea> getCaparea() {
		EntityManager em = getEntityManager();
		List<Caparea> results = null;
		try {
			// Takes no parameters and loads the full result into memory.
			Query query = em.createNamedQuery("getCaparea");
			results = query.getResultList();
		}
		finally {
			em.close();
		}

		return results;
	}
}
