/*
 * Persistence operations for Dsadaptertemplatedb rows, keyed by adapter type, property category
 * and property name. Each method that touches the store opens a fresh EntityManager from the
 * injected factory and closes it in finally, so returned entities are detached and later changes
 * need updateDsadaptertemplatedb to reach the store.
 */
package com.ibm.iss.iic.adapter.configuration.domain.controller;

import com.ibm.iss.iic.adapter.configuration.domain.Dsadaptertemplatedb;
import com.ibm.iss.iic.adapter.configuration.domain.DsadaptertemplatedbPK;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnit;

public class DsadaptertemplatedbManager {
  
	/**
	 * The container injects the factory for the named persistence unit; an instance created with
	 * new gets no factory, so getEntityManager has nothing to call.
	 */
	@PersistenceUnit(unitName = "iic_adapterconfiguration_ejb") // the unit of persistence.xml these entities are in
	private EntityManagerFactory emf;

	private EntityManager getEntityManager() {
		return emf.createEntityManager();
	}

	public String createDsadaptertemplatedb(
			Dsadaptertemplatedb dsadaptertemplatedb) throws Exception {
		EntityManager em = getEntityManager();
		try {
			// persist makes the new instance managed, so its key must be filled in first, for
			// example via getNewDsadaptertemplatedb and then getPk().
			em.persist(dsadaptertemplatedb);
		} finally {
			em.close();
		}
		return "";
	}

	public String deleteDsadaptertemplatedb(
			Dsadaptertemplatedb dsadaptertemplatedb) throws Exception {
		EntityManager em = getEntityManager();
		try {
			dsadaptertemplatedb = em
					.merge(dsadaptertemplatedb);
			em.remove(dsadaptertemplatedb);
		} finally {
			em.close();
		}
		return "";
	}

	public String updateDsadaptertemplatedb(
			Dsadaptertemplatedb dsadaptertemplatedb) throws Exception {
		EntityManager em = getEntityManager();
		try {
			dsadaptertemplatedb = em.merge(dsadaptertemplatedb);
		} finally {
			em.close();
		}
		return "";
	}

	public Dsadaptertemplatedb findDsadaptertemplatedbByPrimaryKey(
			String adapterType, String propertyCategory, String propertyName) {
		Dsadaptertemplatedb dsadaptertemplatedb = null;
		EntityManager em = getEntityManager();
		// Key fields are set in the order of the method's parameters: type, category, name.
		DsadaptertemplatedbPK pk = new DsadaptertemplatedbPK();
		pk.setAdapterType(adapterType);
		pk.setPropertyCategory(propertyCategory);
		pk.setPropertyName(propertyName);
		try {
			dsadaptertemplatedb = em.find(
					Dsadaptertemplatedb.class, pk);
		} finally {
			em.close();
		}
		return dsadaptertemplatedb;
	}

	public Dsadaptertemplatedb getNewDsadaptertemplatedb() {
		Dsadaptertemplatedb dsadaptertemplatedb = new Dsadaptertemplatedb();
		DsadaptertemplatedbPK pk = new DsadaptertemplatedbPK();
		dsadaptertemplatedb.setPk(pk);
		return dsadaptertemplatedb;
	}
}
