/*
 * Wraps JPA operations for RefEventtype entities. Create, update and delete each run in their own
 * transaction, one finder looks up a single entity by its int key, and the other methods run named
 * queries that return lists. The only shared state is the EntityManagerFactory, which must be
 * supplied through the constructor or the setter before any data method is called; otherwise
 * getEntityManager throws. Each data method opens its own EntityManager, does its work and closes
 * it in a finally block, so the entities it returns are detached and nothing is kept between
 * calls.
 */
package com.ibm.iss.icoc.model.jpa.controller;

import com.ibm.iss.icoc.model.jpa.RefEventtype;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

/**
 * Convenience JPA Manager class that has a singular focus on performing all
 * of the necessary JPA entity management API operations for the
 * RefEventtype class. The scope of the JPA persistence context required in
 * each method is entirely bounded by the scope of each method.
 */
public class RefEventtypeManager {

	/**
	 * Factory read afresh by every data method; it is null until set, and replacing it through the
	 * setter affects only later calls.
	 */
	private EntityManagerFactory emf;

	/**
	 * Leaves the factory null, so setEntityManagerFactory must be called before any method that
	 * touches the database.
	 */
	public RefEventtypeManager() {
	}

	public RefEventtypeManager(EntityManagerFactory emf) {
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
	 * Creates a new EntityManager on each call rather than reusing one; the caller owns it and
	 * closes it in its finally block. The null check throws before any EntityManager exists, which
	 * is why callers obtain it outside their try blocks, where there is nothing to close.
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
	public String createRefEventtype(RefEventtype refEventtype) throws Exception {
		
		EntityManager em = getEntityManager();
		try {
			// Uses a resource-local transaction; with a JTA entity manager, getTransaction throws
			// IllegalStateException, which the catch below handles like any other failure.
			em.getTransaction().begin();
			// A duplicate key may surface here as EntityExistsException or only at commit; in
			// either case the catch below rolls back if needed and rethrows.
			em.persist(refEventtype);
			em.getTransaction().commit();
		} catch (Exception ex) {
			try {
				// A commit that fails has usually rolled back already and left the transaction
				// inactive, and calling rollback then would throw IllegalStateException, hence the
				// isActive check.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			} catch (Exception e) {
				// If the rollback itself fails, the original exception's stack trace is printed
				// and the rollback exception is thrown in its place.
				ex.printStackTrace();
				throw e;
			}
			throw ex;
		} finally {
			// Runs on success and on every exception path, so the EntityManager created above is
			// closed whatever happens.
			em.close();
		}
		
		// Reached only after a successful commit, so the method either returns an empty string or
		// throws.
		return "";
	}
	
	// Delete Entity
	public String deleteRefEventtype(RefEventtype refEventtype) throws Exception {
		
		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// remove accepts only managed instances and throws IllegalArgumentException for a
			// detached one, so the argument is merged first and the managed copy that merge
			// returns is the one removed.
			refEventtype = em.merge(refEventtype);
			em.remove(refEventtype);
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
	public String updateRefEventtype(RefEventtype refEventtype) throws Exception {
		
		EntityManager em = getEntityManager();
		try {
			em.getTransaction().begin();
			// merge copies the argument's state onto a managed instance, and commit writes it;
			// reassigning the parameter changes only this local, so the caller keeps its own
			// detached object.
			refEventtype = em.merge(refEventtype);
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
	public RefEventtype findRefEventtypeByEventtypeid(int eventtypeid) {
		RefEventtype refEventtype = null;
		EntityManager em = getEntityManager();
		try {
			// The int is autoboxed, so 7 becomes Integer.valueOf(7); find returns null when no row
			// has that key.
			refEventtype = em.find(RefEventtype.class, eventtypeid);
		} finally {
			em.close();
		}
		// The entity is detached once the EntityManager is closed, so later changes to it are
		// saved only by passing it to updateRefEventtype.
		return refEventtype;
	}

	// Get new Entity
	public RefEventtype getNewRefEventtype() {
		// Only constructs the object; nothing is stored until it is passed to createRefEventtype.
		RefEventtype refEventtype = new RefEventtype();
		return refEventtype;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByMessagetype(String messagetype) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			// Looks the query up by name in the persistence unit; an unknown name throws
			// IllegalArgumentException, and the parameter name bound next must match one the query
			// declares.
			Query query = em.createNamedQuery("getRefEventtypeByMessagetype");
			query.setParameter("messagetype", messagetype);
			// getResultList returns a raw List, assigned here unchecked; when nothing matches it
			// is an empty list, not null.
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByWeb(String web) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByWeb");
			query.setParameter("web", web);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByUrgency(String urgency) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByUrgency");
			query.setParameter("urgency", urgency);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeBySeverity(String severity) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeBySeverity");
			query.setParameter("severity", severity);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByRestriction(String restriction) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByRestriction");
			query.setParameter("restriction", restriction);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByMessagestatus(String messagestatus) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByMessagestatus");
			query.setParameter("messagestatus", messagestatus);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByMessagescope(String messagescope) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByMessagescope");
			query.setParameter("messagescope", messagescope);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByHeadline(String headline) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByHeadline");
			query.setParameter("headline", headline);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByDescription(String description) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByDescription");
			query.setParameter("description", description);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByCertainty(String certainty) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByCertainty");
			query.setParameter("certainty", certainty);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByResourcebundle(String resourcebundle) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByResourcebundle");
			query.setParameter("resourcebundle", resourcebundle);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByIconswf(String iconswf) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByIconswf");
			query.setParameter("iconswf", iconswf);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByIcon(String icon) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByIcon");
			query.setParameter("icon", icon);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByEventtype(String eventtype) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByEventtype");
			query.setParameter("eventtype", eventtype);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByCategory(String category) {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByCategory");
			query.setParameter("category", category);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get Entity by Attribute
	public List<RefEventtype> getRefEventtypeByEventtypeid(int eventtypeid) {
		// Unlike findRefEventtypeByEventtypeid, this goes through a named query and yields a list,
		// which is empty rather than null when no row matches.
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			Query query = em.createNamedQuery("getRefEventtypeByEventtypeid");
			query.setParameter("eventtypeid", eventtypeid);
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}
	
	// Get ALL Entities
	public List<RefEventtype> getRefEventtype() {
		EntityManager em = getEntityManager();
		List<RefEventtype> results = null;

		try {
			// No parameter is bound, so this named query must declare none.
			Query query = em.createNamedQuery("getRefEventtype");
			results = query.getResultList();
		} finally {
			em.close();
		}
		return results;
	}

}
