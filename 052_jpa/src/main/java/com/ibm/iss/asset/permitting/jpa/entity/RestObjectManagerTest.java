/*
 * Exercises RestObjectManager end to end against a database. It creates a generated RestObject,
 * finds it by uid with the wpsadmin role, deletes it, and checks that a second lookup returns
 * null. Before each step it closes the previous DatabaseManager and obtains a new one with a new
 * EntityManager, so each step works through a manager that did not perform the preceding write.
 */
package com.ibm.iss.asset.permitting.jpa.entity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ibm.iss.asset.permitting.jpa.entity.controller.DatabaseManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.RestObjectManager;

import java.util.HashSet;

import javax.persistence.EntityManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class RestObjectManagerTest {
	public final static String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Example Corp\n\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	private DatabaseManager dm = null;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public final void testCreateFindDeleteRestObject() {

		dm = PermittingTestUtility.getDatabaseManager();
		RestObjectManager romgr = new RestObjectManager();
		EntityManager em = dm.getEntityManager();
		RestObject obj = PermittingTestUtility.genRestObject();

		try {

			romgr.createRestObject(em, obj);

		} catch (Exception e) {
			e.printStackTrace();
			// fail throws, so a failed create ends the test here. The later steps rely on obj
			// having been given its uid by the create.
			fail("Unable to create " + obj.getClass() + ". " + e.getLocalizedMessage());

		} 
		dm.close();
		
		dm = PermittingTestUtility.getDatabaseManager();
		em = dm.getEntityManager();
		HashSet<String> roles = new HashSet<String>();
		// The lookup is filtered by the caller's roles, and the test supplies wpsadmin alone.
		roles.add("wpsadmin");
		
		RestObject foundObj = romgr.findRestObjectByUid(em, roles, obj.getUid());
		
		assertNotNull("Should have found an object",foundObj);
		
		dm.close();
		dm = PermittingTestUtility.getDatabaseManager();
		em = dm.getEntityManager();

		try {

			romgr.deleteRestObject(em, obj);

		} catch (Exception e) {
			e.printStackTrace();
			fail("Unable to delete " + obj.getClass() + ". " + e.getLocalizedMessage());

		} 

		dm.close();
		dm = PermittingTestUtility.getDatabaseManager();
		em = dm.getEntityManager();
		
		// This lookup uses the same uid and roles as the earlier one, so the delete is the only
		// change between the two lookups.
		RestObject notFoundObj = romgr.findRestObjectByUid(em, roles, obj.getUid());
		
		assertNull("Should have not found an object",notFoundObj);

		dm.close();
	}
}
