package com.ibm.iss.asset.permitting.engine;

import com.ibm.iss.asset.permitting.engine.exception.AccessFailureException;
import com.ibm.iss.asset.permitting.engine.exception.LoginFailureException;
import com.ibm.iss.asset.permitting.engine.exception.NotSupportedException;
import com.ibm.iss.asset.permitting.engine.exception.ObjectNotFoundException;
import com.ibm.iss.asset.permitting.engine.exception.UpdateFailureException;
import com.ibm.iss.asset.permitting.jpa.entity.ApplicationType;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewResultCode;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewType;

import java.util.List;

/**
 * Interface that defines operations that the Permitting Service (PS) has to support.
 *
 */
public interface IPermittingService {
	/**
	 * PermittingServiceEngine.getInstance creates implementations through Class.forName and
	 * newInstance, so each must be a public class with a public no-argument constructor. Every
	 * getInstance call builds a new object. The two-argument form calls setServiceCategory on it
	 * before returning; the one-argument form leaves the category to the caller.
	 */
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of IBM\n\n\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Defines the supported lookup value types.
	 */
	public static enum ValueTypes {
		/**
		 * Code may refer to these constants by name, so renaming one breaks valueOf lookups and
		 * switch statements that use it. Reordering them changes ordinal().
		 */
		VT_APPLICATION_TYPE, VT_REVIEW_TYPE, VT_REVIEW_RESULT
	}

	/**
	 * Connects to Permitting System
	 * @throws LoginFailureException
	 */
	public void connect() throws LoginFailureException;

	/**
	 * Disconnects from Permitting System
	 */
	public void disconnect();

	/**
	 * Returns list of reviews that belong to the particular application type and the review type.
	 * @param serviceCategory System id string like Permits, Compliance etc
	 * @param applicationType
	 * @param reviewType
	 * @return
	 * @throws LoginFailureException
	 * @throws AccessFailureException
	 */
	public List<ReviewDetails> getReviewsOfApplicationType(String serviceCategory, String applicationType,
			String reviewType) throws LoginFailureException, AccessFailureException;

	/**
	 * Returns list of reviews that belong to the particular application.
	 * @param serviceCategory System id string like Permits, Compliance etc
	 * @param applicationType
	 * @param applicationNumber
	 * @return List of Reviews that belong to the particular application
	 * @throws LoginFailureException
	 * @throws AccessFailureException
	 */
	public List<ReviewDetails> getReviewsOfApplication(String serviceCategory, String applicationType,
			String applicationNumber) throws LoginFailureException, AccessFailureException;

	/**
	 * Persists the review information.
	 *
	 * @param serviceCategory
	 * @param applicationNumber
	 * @param review
	 * @throws LoginFailureException
	 * @throws UpdateFailureException
	 */
	public void updateReview(String serviceCategory, String applicationNumber, Review review)
			throws LoginFailureException, UpdateFailureException;

	/**
	 * Returns all application types for the service category
	 * @param serviceCategory System id string like Permits, Compliance etc
	 * @return A List containing all application types available in the system. Will be empty if no
	 *         types are configured.
	 */
	public List<ApplicationType> getApplicationTypes(String serviceCategory)
			throws LoginFailureException, AccessFailureException;

	/**
	 * Returns all review types for the service category
	 * @param serviceCategory System id string like Permits, Compliance etc
	 * @return A List containing all review types available in the system. Will be empty if no types
	 *         are configured.
	 */
	public List<ReviewType> getReviewTypes(String serviceCategory)
			throws LoginFailureException, AccessFailureException;

	/**
	 * Returns all review result codes for the service category
	 * @param serviceCategory System id string like Permits, Compliance etc
	 * @return A List containing all result codes available in the system. Will be empty if no types
	 *         are configured.
	 */
	public List<ReviewResultCode> getReviewResultCodes(String serviceCategory)
			throws LoginFailureException, AccessFailureException;

	/**
	 * Persists the public event information.
	 * @param serviceCategory
	 * @param applicationNumber
	 * @param publicEvent
	 * @throws LoginFailureException
	 * @throws UpdateFailureException
	 * @throws ObjectNotFoundException
	 * @throws NotSupportedException
	 */
	public void updatePublicEvent(String serviceCategory, String applicationNumber,
			PublicEvent publicEvent) throws LoginFailureException, UpdateFailureException,
			ObjectNotFoundException, NotSupportedException;

	/**
	 * Update application bookmarks
	 * @param serviceCategory
	 * @param applicationType
	 * @param bookmarks
	 * @throws LoginFailureException
	 * @throws UpdateFailureException
	 * @throws ObjectNotFoundException
	 * @throws NotSupportedException
	 */
	public void updateApplicationBookmarks(String serviceCategory, String applicationType,
			List<String> bookmarks) throws LoginFailureException, UpdateFailureException,
			ObjectNotFoundException, NotSupportedException;

	/**
	 * Update application locations
	 * @param serviceCategory
	 * @param applicationType
	 * @param site
	 * @param locations
	 * @throws LoginFailureException
	 * @throws UpdateFailureException
	 * @throws ObjectNotFoundException
	 * @throws NotSupportedException
	 */
	public void updateApplicationLocations(String serviceCategory, String applicationType,
			String site, List<Area> locations) throws LoginFailureException,
			UpdateFailureException, ObjectNotFoundException, NotSupportedException;

	/**
	 * Returns applications according to the search request
	 * @param searchRequest
	 * @return
	 * @throws LoginFailureException
	 * @throws AccessFailureException
	 */
	public List<Application> getApplications(ApplicationSearchRequest searchRequest)
			throws LoginFailureException, AccessFailureException;

	/*
	 * This method will set the value for serviceCategory.
	 * @param serviceCategory
	 */
	public void setServiceCategory(String serviceCategory);

	/*
	 * This method will return the value of the service category.
	 * @return serviceCategory
	 */
	public String getServiceCategory();

}
