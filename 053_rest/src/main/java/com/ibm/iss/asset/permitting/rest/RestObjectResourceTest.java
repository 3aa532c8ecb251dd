/*
 * JUnit test that fetches one RestObject from the running REST server through
 * TestUtils.issueRESTGet and fails if nothing comes back; its four lifecycle hooks are empty.
 */
package com.ibm.iss.asset.permitting.rest;

import com.ibm.iss.asset.permitting.jpa.entity.RestObject;

import java.io.IOException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class RestObjectResourceTest
{
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme\n\n\n(C) Copyright Acme Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";

	/**
	 * Fixed id for the test, so the request path is restObject/26; if the server has no such
	 * record, the test fails.
	 */
	static int uid = 26;

	/**
	 * @throws java.lang.Exception
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception
	{
	}

	/**
	 * @throws java.lang.Exception
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception
	{
	}

	/**
	 * @throws java.lang.Exception
	 */
	@Before
	public void setUp() throws Exception
	{
	}

	/**
	 * @throws java.lang.Exception
	 */
	@After
	public void tearDown() throws Exception
	{
	}

	/**
	 * Test fetching a RestObject by uid over the REST interface.
	 */
	@Test
	public void testGetRestObject()
	{
		try
		{
			RestObject obj = (RestObject)TestUtils.issueRESTGet("restObject/" + uid, null, RestObject.class);
			// A null here also covers a body that could not be mapped, because the TestUtils
			// converters return null after printing the parse error.
			if (obj == null)
			{
				Assert.fail("Activity with uid " + uid + " not found!");
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			Assert.fail(ex.getMessage());
		}
		catch (Exception ex)
		{
			// Assert.fail throws AssertionError, which is an Error, so a failure raised inside the
			// try is not caught by these Exception handlers.
			ex.printStackTrace();
			Assert.fail(ex.getMessage());
		}
	}

}
