/*
 * Wraps create, update, delete and key lookup of Dsadapter rows around a container-injected
 * EntityManagerFactory. Each of these four methods opens its own EntityManager and closes it in a
 * finally block, so no managed state survives between calls and an entity returned by the lookup
 * is detached.
 */
package com.ibm.iss.iic.adapter.configuration.domain.controller;

import com.ibm.iss.iic.adapter.configuration.domain.Dsadapter;
import com.ibm.iss.iic.adapter.configuration.domain.DsadapterPK;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnit;

public class DsadapterManager {
  
	@PersistenceUnit(unitName = "iic_adapterconfiguration_ejb") // the unit of persistence.xml these entities are in
	private EntityManagerFactory emf;

	/**
	 * Creates a new EntityManager on each call, so calls never share one.
	 */
	private EntityManager getEntityManager() {
		return emf.createEntityManager();
	}

	public String createDsadapter(Dsadapter dsadapter)
			throws Exception {
		EntityManager em = getEntityManager();
		try {
			em.persist(dsadapter);
		} finally {
			em.close();
		}
		return "";
	}

	public String deleteDsadapter(Dsadapter dsadapter)
			throws Exception {
		EntityManager em = getEntityManager();
		try {
			// remove only accepts a managed instance, so the detached argument is merged first and
			// the managed copy is what gets removed.
			dsadapter = em.merge(dsadapter);
			em.remove(dsadapter);
		} finally {
			em.close();
		}
		return "";
	}

	public String updateDsadapter(Dsadapter dsadapter)
			throws Exception {
		EntityManager em = getEntityManager();
		try {
			dsadapter = em.merge(dsadapter);
		} finally {
			em.close();
		}
		return "";
	}

	public Dsadapter findDsadapterByPrimaryKey(String adapterid, String serverid) {
		Dsadapter dsadapter = null;
		EntityManager em = getEntityManager();
		// The key is built from the two ids, and find returns null when no row matches.
		DsadapterPK pk = new DsadapterPK();
		pk.setAdapterid(adapterid);
		pk.setServerid(serverid);
		try {
			dsadapter = em.find(Dsadapter.class, pk);
		} finally {
			em.close();
		}
		return dsadapter;
	}

	public Dsadapter getNewDsadapter() {
		Dsadapter dsadapter = new Dsadapter();
		DsadapterPK pk = new DsadapterPK();
		dsadapter.setPk(pk);
		return dsadapter;
	}
}
