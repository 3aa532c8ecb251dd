/*
 * Applies the adapter manager's per-call EntityManager pattern to Dsadapterprops rows keyed by
 * adapter id, category and name. Create, update and delete return an empty string once the
 * operation finishes, and exceptions from the provider propagate to the caller after the manager
 * is closed.
 */
package com.ibm.iss.iic.adapter.configuration.domain.controller;

import com.ibm.iss.iic.adapter.configuration.domain.Dsadapterprops;
import com.ibm.iss.iic.adapter.configuration.domain.DsadapterpropsPK;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnit;

public class DsadapterpropsManager {
  
	@PersistenceUnit(unitName = "iic_adapterconfiguration_ejb") // the unit of persistence.xml these entities are in
	private EntityManagerFactory emf;

	private EntityManager getEntityManager() {
		return emf.createEntityManager();
	}

	public String createDsadapterprops(Dsadapterprops dsadapterprops)
			throws Exception {
		EntityManager em = getEntityManager();
		try {
			em.persist(dsadapterprops);
		} finally {
			em.close();
		}
		return "";
	}

	public String deleteDsadapterprops(Dsadapterprops dsadapterprops)
			throws Exception {
		EntityManager em = getEntityManager();
		try {
			dsadapterprops = em.merge(dsadapterprops);
			em.remove(dsadapterprops);
		} finally {
			em.close();
		}
		return "";
	}

	public String updateDsadapterprops(Dsadapterprops dsadapterprops)
			throws Exception {
		EntityManager em = getEntityManager();
		try {
			// merge copies the argument's state onto a managed instance; reassigning the parameter
			// has no effect on the caller, whose object stays detached.
			dsadapterprops = em.merge(dsadapterprops);
		} finally {
			em.close();
		}
		return "";
	}

	public Dsadapterprops findDsadapterpropsByPrimaryKey(String adapterid,
			String category, String name) {
		Dsadapterprops dsadapterprops = null;
		EntityManager em = getEntityManager();
		// All three parts must be supplied, because key equality compares each of them.
		DsadapterpropsPK pk = new DsadapterpropsPK();
		pk.setAdapterid(adapterid);
		pk.setCategory(category);
		pk.setName(name);
		try {
			dsadapterprops = em.find(Dsadapterprops.class, pk);
		} finally {
			em.close();
		}
		return dsadapterprops;
	}

	public Dsadapterprops getNewDsadapterprops() {
		// New entities get an empty key so callers can fill it in through getPk() before calling
		// create.
		Dsadapterprops dsadapterprops = new Dsadapterprops();
		DsadapterpropsPK pk = new DsadapterpropsPK();
		dsadapterprops.setPk(pk);
		return dsadapterprops;
	}
}
