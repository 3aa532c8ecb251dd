/*
 * Manages Sysprop entities, whose primary key is a SyspropPK made of realm, subject and name.
 * Create, update and delete each run in their own transaction, the finder builds the composite key
 * from three strings, and the other methods run named queries that return lists. A non-null
 * EntityManagerFactory, given by the constructor or setter, must be in place first, and each
 * method opens and closes its own EntityManager, so the entities it returns are detached.
 */
package com.ibm.iss.icoc.model.jpa.controller;

import com.ibm.iss.icoc.model.jpa.Sysprop;
import com.ibm.iss.icoc.model.jpa.SyspropPK;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

/**
 * Convenience JPA Manager class that has a singular focus on performing all
 * of the necessary JPA entity management API operations for the Sysprop
 * class. The scope of the JPA persistence context required in each method
 * is entirely bounded by the scope of each method.
 */
public class SyspropManager {

	private EntityManagerFactory emf;

	public SyspropManager() {
	}

	public SyspropManager(EntityManagerFactory emf) {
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
	 * Creates a fresh EntityManager on each call, which the caller closes in its finally block.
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
	public String createSysprop(Sysprop sysprop) throws Exception {

		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			em.persist(sysprop);
			em.getTransaction().commit();
		} catch (Exception ex) {
			try {
				// A failed commit has usually ended the transaction already, so rollback is
				// attempted only while it is active; if rollback fails, that exception is thrown
				// in place of the original.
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

	// Delete Entity
	public String deleteSysprop(Sysprop sysprop) throws Exception {

		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// remove needs a managed instance, so the possibly detached argument is merged first
			// and the merged copy is removed.
			sysprop = em.merge(sysprop);
			em.remove(sysprop);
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
	public String updateSysprop(Sysprop sysprop) throws Exception {

		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// The managed copy carries the changes to the database at commit; the caller's object
			// itself is not replaced.
			sysprop = em.merge(sysprop);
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
	public Sysprop findSyspropByPrimaryKey(String realm, String subject,
			String name) {
		Sysprop sysprop = null;
		EntityManager em = getEntityManager();
		// Builds the composite key from the arguments in the order realm, subject, name, so ("r",
		// "s", "n") gives realm "r", subject "s" and name "n". A row is found only when all three
		// parts match; otherwise find returns null.
		SyspropPK pk = new SyspropPK();
		pk.setRealm(realm);
		pk.setSubject(subject);
		pk.setName(name);

		try {
			sysprop = em.find(Sysprop.class, pk);
		} finally {
			em.close();
		}
		return sysprop;
	}

	// Get new Entity
	public Sysprop getNewSysprop() {
		Sysprop sysprop = new Sysprop();
		// Gives the new entity a non-null, empty key object, so getId() can be used to set realm,
		// subject and name before calling createSysprop.
		SyspropPK id = new SyspropPK();
		sysprop.setId(id);

		return sysprop;
	}

	// Get Entity by Attribute
	public List<Sysprop> getSyspropByValue(String value) {
		EntityManager em = getEntityManager();
		List<Sysprop> results = null;

		try {
			Query query = em.createNamedQuery("getSyspropByValue");
			query.setParameter("value", value);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get Entity by Attribute
	public List<Sysprop> getSyspropByType(String type) {
		EntityManager em = getEntityManager();
		List<Sysprop> results = null;

		try {
			Query query = em.createNamedQuery("getSyspropByType");
			query.setParameter("type", type);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get Entity by Attribute
	public List<Sysprop> getSyspropByDescription(String description) {
		EntityManager em = getEntityManager();
		List<Sysprop> results = null;

		try {
			Query query = em.createNamedQuery("getSyspropByDescription");
			query.setParameter("description", description);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get Entity by Attribute
	public List<Sysprop> getSyspropById_name(String id_name) {
		EntityManager em = getEntityManager();
		List<Sysprop> results = null;

		try {
			// Returns a list, possibly empty, and needs only this one value, whereas
			// findSyspropByPrimaryKey needs all three key parts.
			Query query = em.createNamedQuery("getSyspropById_name");
			query.setParameter("id_name", id_name);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get Entity by Attribute
	public List<Sysprop> getSyspropById_subject(String id_subject) {
		EntityManager em = getEntityManager();
		List<Sysprop> results = null;

		try {
			Query query = em.createNamedQuery("getSyspropById_subject");
			query.setParameter("id_subject", id_subject);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get Entity by Attribute
	public List<Sysprop> getSyspropById_realm(String id_realm) {
		EntityManager em = getEntityManager();
		List<Sysprop> results = null;

		try {
			Query query = em.createNamedQuery("getSyspropById_realm");
			query.setParameter("id_realm", id_realm);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

	// Get ALL Entities
	public List<Sysprop> getSysprop() {
		EntityManager em = getEntityManager();
		List<Sysprop> results = null;

		try {
			// No parameter is bound, so this named query must declare none.
			Query query = em.createNamedQuery("getSysprop");
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

}
