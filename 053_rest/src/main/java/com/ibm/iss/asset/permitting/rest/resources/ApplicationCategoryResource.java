/*
 * Serves REST endpoints under /application_categories that list, read, create or update, and
 * delete application category records, and list the application types of a category. Each handler
 * opens a DatabaseManager, wraps its EntityManager in one or more manager objects, and closes the
 * DatabaseManager before it returns or throws. Create and update share one private method. It maps
 * the JSON body into an ApplicationCategory and stores it. It then gets a permitting service
 * picked by the category's implementation class name, connects it, and fetches application types,
 * review types and review result codes by category name. Each fetched item is created or updated
 * by uid. Failures become RestException values carrying a status code and a message localized from
 * the request's acceptable languages.
 */
package com.ibm.iss.asset.permitting.rest.resources;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.asset.permitting.engine.IPermittingService;
import com.ibm.iss.asset.permitting.engine.PermittingServiceEngine;
import com.ibm.iss.asset.permitting.jpa.entity.ApplicationCategory;
import com.ibm.iss.asset.permitting.jpa.entity.ApplicationType;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewResultCode;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewType;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ApplicationCategoryManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ApplicationTypeManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.DatabaseManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ReviewResultCodeManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ReviewTypeManager;
import com.ibm.iss.asset.permitting.rest.RestException;
import com.ibm.iss.asset.permitting.rest.RestUtil;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.json.java.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;

import org.codehaus.jackson.map.ObjectMapper;

@Path("/application_categories")
public class ApplicationCategoryResource {
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme Systems\n\n\n(C) Copyright Acme Systems 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Systems.\n\n";
	/**
	 * Shared logger used for entry and exit tracing, and for logging exceptions before they are
	 * turned into REST errors.
	 */
	private static final ISSLogger logger = PermittingLogger.singleton();

	/**
	 * Injected request headers; their acceptable languages choose the locale of every localized
	 * error message thrown below.
	 */
	@Context
	private HttpHeaders httpHeaders;

	@GET
	@Produces("application/json")
	public String getApplicationCategories() {
		String methodName = "getApplicationCategories";
		logger.traceEntry(this, methodName);
		DatabaseManager dm = DatabaseManager.open();
		EntityManager em = dm.getEntityManager();
		ApplicationCategoryManager acMan = new ApplicationCategoryManager(em);
		List<ApplicationCategory> objs;
		// A runtime failure in the query closes the database before the exception is rethrown.
		try {
			objs = acMan.getApplicationCategory();
		} catch (RuntimeException e) {
			dm.close();
			throw e;
		}
		if (objs == null || objs.size() == 0) {
			dm.close();
			if(objs==null) {
				objs = new ArrayList<ApplicationCategory> ();
			}
		}
		dm.close();
		logger.traceExit(this, methodName);
		return RestUtil.toJson(objs);
	}

	@GET
	@Path("{id}")
	@Produces("application/json")
	public String getApplicationCategory(@PathParam("id") int uid) {
		String methodName = "getApplicationCategory";
		logger.traceEntry(this, methodName);
		DatabaseManager dm = DatabaseManager.open();
		EntityManager em = dm.getEntityManager();
		ApplicationCategoryManager acMan = new ApplicationCategoryManager(em);
		ApplicationCategory obj;
		try {
			obj = acMan.findApplicationCategoryByUid(uid);
		} catch (RuntimeException e) {
			dm.close();
			throw e;
		}
		if (obj == null) {
			dm.close();
			throw new RestException(401, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0301E"));
		}
		dm.close();
		logger.traceExit(this, methodName);
		return RestUtil.toJson(obj);
	}

	@GET
	@Path("{id}/application_types")
	@Produces("application/json")
	public String getApplicationTypesOfApplicationCategory(@PathParam("id") int uid) {
		String methodName = "getApplicationTypesOfApplicationCategory";
		logger.traceEntry(this, methodName);
		DatabaseManager dm = DatabaseManager.open();
		EntityManager em = dm.getEntityManager();
		ApplicationTypeManager atMan = new ApplicationTypeManager(em);
		List<ApplicationType> objs;
		try {
			objs = atMan.getApplicationTypesWithReviewTypesByApplicationCategoryUid(uid);
		} catch (RuntimeException e) {
			dm.close();
			throw e;
		}
		if (objs == null || objs.size() == 0) {
			dm.close();
			if(objs==null) {
				objs = new ArrayList<ApplicationType> ();
			}
		}
		dm.close();
		logger.traceExit(this, methodName);
		return RestUtil.toJson(objs);
	}

	@POST
	@Consumes("application/json")
	@Produces("application/json")
	public String postApplicationCategory(JSONObject refJson) {
		String methodName = "postApplicationCategory";
		logger.traceEntry(this, methodName);
		String jsonStr = putPostApplicationCategory(refJson, 0);
		logger.traceExit(this, methodName);
		return jsonStr;
	}

	@POST
	@Consumes("application/json")
	@Produces("application/json")
	@Path("{id}")
	public String postApplicationCategory(JSONObject refJson, @PathParam("id") int uid) {
		final String methodName = "postApplicationCategoryWithId";
		logger.traceEntry(this, methodName);
		String jsonStr = putPostApplicationCategory(refJson, uid);
		logger.traceExit(this, methodName);
		return jsonStr;
	}

	@PUT
	@Consumes("application/json")
	@Produces("application/json")
	@Path("{id}")
	public String putApplicationCategory(JSONObject refJson, @PathParam("id") int uid) {
		final String methodName = "putApplicationCategory";
		logger.traceEntry(this, methodName);
		// PUT delegates to the POST-with-id handler, so both verbs take the same create-or-update
		// path.
		String jsonStr = postApplicationCategory(refJson, uid);
		logger.traceExit(this, methodName);
		return jsonStr;
	}

	/**
	 * Decides the effective uid, then either creates or updates the category, and afterwards syncs
	 * the service-provided types and codes. Examples: path 0 and body 5 give uid 5, so the update
	 * branch runs; path 7 and body 0 give 7; path 7 and body 5 give 5; path 0 and body 0 give a
	 * create.
	 */
	private String putPostApplicationCategory(JSONObject refJson, int uid) {
		String methodName = "putPostApplicationCategory";
		logger.traceEntry(this, methodName);
		DatabaseManager dm = DatabaseManager.open();
		EntityManager em = dm.getEntityManager();
		ObjectMapper mapper = new ObjectMapper();
		ApplicationCategoryManager acMan = new ApplicationCategoryManager(em);
		ApplicationCategory applicationCategory = null;
		try {
			// The JSONObject is serialized to text and read back by Jackson into the entity. Any
			// mapping failure is logged and reported as 400 with CIYAS0302E.
			applicationCategory = mapper.readValue(refJson.serialize(), ApplicationCategory.class);
		} catch (Exception e) {
			logger.exception(this, methodName, e);
			dm.close();
			throw new RestException(400, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0302E"));
		}
		
		// A non-zero uid in the json takes precedence over the path uid
		if(uid!=applicationCategory.getUid() && applicationCategory.getUid()!=0){
			uid = applicationCategory.getUid();
		}
		// Writes the chosen uid onto the entity, so that, for example, body uid 0 with path 7
		// stores and returns uid 7.
		applicationCategory.setUid(uid);

		// if the ID is missing, then create a new application category
		if (uid==0) {
			try {
				// The category is persisted before the sync, so the fetched application types can
				// be linked to a stored category.
				acMan.createApplicationCategory(applicationCategory);
		
				IPermittingService permittingService = null;
				try {
					// The service comes from the category's implementation class name. It must be
					// connected before any of the three queries and is disconnected after them.
					permittingService = getPermittingService(applicationCategory.getImplClassName());
					//Get application types
					permittingService.connect();
					List<ApplicationType> atList = getApplicationTypes(permittingService, applicationCategory);
					if(atList!=null) {
						ApplicationTypeManager atMan = new ApplicationTypeManager(em);
						for (ApplicationType at : atList) {
							// Each fetched application type is looked up by uid. A missing one is
							// created and an existing one is updated with the fetched values.
							ApplicationType atOld = atMan.findApplicationTypeByUid(at.getUid());
							if(atOld==null) {
								atMan.createApplicationType(at);
							}
							else {
								atMan.updateApplicationType(at);
							}
						}
					}
			
					// Get review types
					List<ReviewType> rtList = getReviewTypes(permittingService, applicationCategory);
					if(rtList!=null) {
						logger.traceFinest(this, methodName, "Number of review types: " + rtList.size());
						ReviewTypeManager rtMan = new ReviewTypeManager(em);
						for (ReviewType rt : rtList) {
							// Same create-or-update rule by uid, applied to review types, with
							// each decision traced.
							ReviewType rtOld = rtMan.findReviewTypeByUid(rt.getUid());
							if(rtOld==null) {
								logger.traceFinest(this, methodName, "Added " + rt.getUid());
								rtMan.createReviewType(rt);
							}
							else {
								logger.traceFinest(this, methodName, "Updated " + rt.getUid());
								rtMan.updateReviewType(rt);
							}
							
						}
					}

					// Get review result code
					List<ReviewResultCode> rrcList = getReviewResultCode(permittingService, applicationCategory);
					if(rrcList!=null) {
						ReviewResultCodeManager rrcMan = new ReviewResultCodeManager(em);
						for (ReviewResultCode rrc : rrcList) {
							ReviewResultCode rrcOld = rrcMan.findReviewResultCodeByUid(rrc.getUid());
							if(rrcOld==null) {
								rrcMan.createReviewResultCode(rrc);
							}
							else {
								// Before updating, the review types already linked to the stored
								// code are added to the incoming code's set. The updated record
								// therefore holds both the stored and the fetched links.
								rrc.getReviewTypes().addAll(rrcOld.getReviewTypes());
								rrcMan.updateReviewResultCode(rrc);
							}
						}
					}
					permittingService.disconnect();
				}
				catch(Exception ex) {
					// permittingService is still null here if getPermittingService threw, so
					// disconnect is only called on an instance that was obtained.
					if (permittingService!=null) {
						permittingService.disconnect();
					}
					ex.printStackTrace();
					throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0305E"));
				}
			}
			catch(Exception e) {
				// Every exception from the block above reaches this catch, including the
				// RestExceptions thrown inside it. It closes the database and reports 500 with
				// CIYAS0303E followed by the caught exception's localized message.
				dm.close();
				throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0303E") + e.getLocalizedMessage());
			}
		} else {
			// if ID is present check the uid is there... if it is then do updates
			// if uid is not there throw error
			ApplicationCategory dbApplicationCategory;
			try {
				// The update branch requires a stored category with the effective uid.
				dbApplicationCategory = acMan.findApplicationCategoryByUid(uid);
			} catch (RuntimeException e) {
				dm.close();
				throw e;
			}
			if (dbApplicationCategory == null) {
				dm.close();
				// This error passes the code CIYAS0306E as-is rather than through
				// RestUtil.getMessage.
				throw new RestException(400, "CIYAS0306E" );
			}
			IPermittingService permittingService = null;
			try {
				// The category row is updated first. The related records are then synced with the
				// same create-or-update rules as the create branch.
				acMan.updateApplicationCategory(applicationCategory);
					// Get list of application and review types ...
					try {
						permittingService = getPermittingService(applicationCategory.getImplClassName());
						permittingService.connect();
						List<ApplicationType> atList = getApplicationTypes(permittingService, applicationCategory);
						if(atList!=null) {
							logger.traceFinest(this, methodName, "Number of application types:  " + atList.size());
							ApplicationTypeManager atMan = new ApplicationTypeManager(em);
							for (ApplicationType at : atList) {
								ApplicationType atOld = atMan.findApplicationTypeByUid(at.getUid());
								if(atOld==null) {
									logger.traceFinest(this, methodName, "Added " + at.getUid());
									atMan.createApplicationType(at);
								}
								else {
									logger.traceFinest(this, methodName, "Updated " + at.getUid());
									atMan.updateApplicationType(at);
								}
							}
						}
						List<ReviewType> rtList = getReviewTypes(permittingService, applicationCategory);
						if(rtList!=null) {
							ReviewTypeManager rtMan = new ReviewTypeManager(em);
							for (ReviewType rt : rtList) {
								ReviewType rtOld = rtMan.findReviewTypeByUid(rt.getUid());
								if(rtOld==null) {
									rtMan.createReviewType(rt);
								}
								else {
									rtMan.updateReviewType(rt);
								}
								
							}
						}
						List<ReviewResultCode> rrcList = getReviewResultCode(permittingService, applicationCategory);
						if(rrcList!=null) {
							ReviewResultCodeManager rrcMan = new ReviewResultCodeManager(em);
							for (ReviewResultCode rrc : rrcList) {
								ReviewResultCode rrcOld = rrcMan.findReviewResultCodeByUid(rrc.getUid());
								if(rrcOld==null) {
									rrcMan.createReviewResultCode(rrc);
								}
								else {
									// The review-type links of the stored code are merged into the
									// incoming code before the update, exactly as in the create
									// branch.
									rrc.getReviewTypes().addAll(rrcOld.getReviewTypes());
									rrcMan.updateReviewResultCode(rrc);
								}
							}
						}
						permittingService.disconnect();
					}
					catch(Exception ex) {
						if (permittingService!=null) {
							permittingService.disconnect();
						}
						ex.printStackTrace();
						throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0305E"));
					}
			}
			catch(Exception e) {
				dm.close();
				throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0303E") + e.getLocalizedMessage());
			}
		}

		dm.close();
		logger.traceExit(this, methodName);
		// Returns the entity as it was mapped and stored, with the effective uid.
		return RestUtil.toJson(applicationCategory);
	}

	@DELETE
	@Path("{id}")
	public void removeApplicationCategory(@PathParam("id") int uid) {
		String methodName = "removeApplicationCategory";
		logger.traceEntry(this, methodName);
		DatabaseManager dm = DatabaseManager.open();
		EntityManager em = dm.getEntityManager();
		ApplicationCategoryManager acMan = new ApplicationCategoryManager(em);
		ApplicationCategory obj;
		try {
			obj = acMan.findApplicationCategoryByUid(uid);
		} catch (RuntimeException e) {
			dm.close();
			throw e;
		}
		if (obj != null) {
			try {
				acMan.deleteApplicationCategory(obj);
			} catch (Exception e) {
				logger.exception(this, methodName, e);
				dm.close();
				throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0307E")
				        + e.getLocalizedMessage());
			}
			dm.close();
			logger.traceExit(this, methodName);
			return;
		}
		dm.close();
		throw new RestException(401, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0301E"));
	}
	
	/**
	 * Obtains a service instance from PermittingServiceEngine for the given class name. Any
	 * exception there is printed and rethrown as 500 with CIYAS0304E.
	 */
	private IPermittingService getPermittingService(String categoryImplClass) {
		IPermittingService permittingService = null;
		
		try {
			permittingService = PermittingServiceEngine.getInstance(categoryImplClass);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0304E"));
		}
		return permittingService;
	}
	
	/**
	 * Fetches application types for the category's name and adds the category to each type's
	 * category collection, so that saving a type links it to this category. A null list is passed
	 * through unchanged, and the callers then skip the sync.
	 */
	private List<ApplicationType> getApplicationTypes(IPermittingService permittingService, ApplicationCategory applicationCategory) throws Exception {
        List<ApplicationType> atList = permittingService.getApplicationTypes(applicationCategory.getName());
        if (atList != null) {
			// Link each application type back to its category
			for (ApplicationType at : atList) {
				at.getApplicationCategories().add(applicationCategory);
			}
		}
		return atList;
	}

	/**
	 * Returns the service's review types for the category's name, possibly null, in which case the
	 * callers skip them.
	 */
	private List<ReviewType> getReviewTypes(IPermittingService permittingService, ApplicationCategory applicationCategory) throws Exception {
        List<ReviewType> rtList = permittingService.getReviewTypes(applicationCategory.getName());
        return rtList;
	}

	/**
	 * Returns the service's review result codes for the category's name; the callers treat a null
	 * result as nothing to sync.
	 */
	private List<ReviewResultCode> getReviewResultCode(IPermittingService permittingService, ApplicationCategory applicationCategory) throws Exception {
        List<ReviewResultCode> rrcList = permittingService.getReviewResultCodes(applicationCategory.getName());
        return rrcList;
	}
}
