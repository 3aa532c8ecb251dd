/*
 * Checks that HelperUtils.isAdmin and isAuthor answer by which role names a set holds, growing a
 * single set step by step.
 */
package com.ibm.iss.asset.permitting.jpa.entity;

import com.ibm.iss.asset.permitting.jpa.entity.controller.HelperUtils;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test HelperUtils
 */
public class HelperUtilsTest {
  public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Example Corp.\n\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n"; //$NON-NLS-1$
  
  /**
   * The lifecycle hooks are empty because the test builds its own set and needs no shared setup.
   */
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

  /**
   * Test role methods.
   */
  @Test
  public final void testRoleFunctions() {
    Set<String> roles = new HashSet<String>();
    roles.add("aaa");
    
    Assert.assertFalse("This role should not be admin.", HelperUtils.isAdmin(roles));
    roles.add("role1"); 
    // Adding "role1" makes the set admin but not yet author, so the two checks depend on different
    // names.
    Assert.assertTrue("This role should be admin.", HelperUtils.isAdmin(roles));
    Assert.assertFalse("This role should not be author.", HelperUtils.isAuthor(roles));
    roles.add("role3");
    // Once "role3" is added both checks hold together, so one set can carry both roles without one
    // hiding the other.
    Assert.assertTrue("This role should be author.", HelperUtils.isAuthor(roles));
    Assert.assertTrue("This role should be author.", HelperUtils.isAuthor(roles));
    Assert.assertTrue("This role should be admin.", HelperUtils.isAdmin(roles));
    
  }

}
