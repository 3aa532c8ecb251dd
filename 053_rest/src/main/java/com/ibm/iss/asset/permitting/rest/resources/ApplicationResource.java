/*
 * Exposes the /applications REST endpoints: it turns JSON request bodies into engine objects with
 * Jackson, picks a permitting service for the application category, and forwards searches and
 * updates to it. Every handler follows the same sequence: parse the body (HTTP 400 on failure),
 * resolve the service through getPermittingService, connect, make one or two calls, disconnect,
 * and turn other failures into a RestException with status 500. Each update path has a POST and a
 * PUT method that delegate to one shared private method, so both verbs behave the same. The search
 * also fills in a missing review result code name from the database, sorts results by start time,
 * and converts coordinates held in extended attributes before returning UTF-8 bytes. The only
 * per-request state is the injected HttpHeaders, which is used to pick the language of error
 * messages.
 */
package com.ibm.iss.asset.permitting.rest.resources;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.asset.permitting.engine.Application;
import com.ibm.iss.asset.permitting.engine.ApplicationSearchRequest;
import com.ibm.iss.asset.permitting.engine.IPermittingService;
import com.ibm.iss.asset.permitting.engine.PermittingServiceEngine;
import com.ibm.iss.asset.permitting.engine.PublicEvent;
import com.ibm.iss.asset.permitting.engine.Review;
import com.ibm.iss.asset.permitting.engine.exception.ObjectNotFoundException;
import com.ibm.iss.asset.permitting.jpa.entity.ApplicationCategory;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewResultCode;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ApplicationCategoryManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.DatabaseManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ReviewResultCodeManager;
import com.ibm.iss.asset.permitting.rest.DBUtil;
import com.ibm.iss.asset.permitting.rest.Point;
import com.ibm.iss.asset.permitting.rest.RestException;
import com.ibm.iss.asset.permitting.rest.RestUtil;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.json.java.JSONObject;

import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * The RESTful interface exposed by ApplicationResource provides a bridge from the client to
 * the applicable IPermittingService.
 * Application objects are used as input (request) and output (response) for this interface.
 */
@Path("/applications")
public class ApplicationResource {

	public static final String COPYRIGHT =
	  "Permitting_1.0\n\n" +
	  "Licensed Materials - Property of IBM\n" +
	  "\n" +
	  "\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n" +
	  "\nUS Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	  "IBM Corp.\n" +
	  "\n";

	/**
	 * One logger shared by all instances; each method brackets its work with traceEntry and
	 * traceExit, using its local methodName as the tag.
	 */
	private static final ISSLogger logger = PermittingLogger.singleton();

	/**
	 * Injected by JAX-RS for each request; read only through getAcceptableLanguages so that
	 * RestUtil.getMessage can return error text in a language the client accepts.
	 */
	@Context
	private HttpHeaders httpHeaders;

	/** Test method to give an example of data that might be returned for the getApplication service. */
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/test")
	public String getApplicationsTest(JSONObject refJson) {
		// Builds one sample Application that echoes fields of the search request, without opening
		// the database or any permitting service, so clients can see the response shape.
		String methodName = "getApplicationsTest";
		logger.traceEntry(this, methodName);

		ObjectMapper mapper = new ObjectMapper();
		ApplicationSearchRequest searchRequest = null;
		try {
			if (logger.isFinestTraceEnabled())
				logger.traceFinest(this, methodName, "About to parse searchRequest");
			// The JSONObject is serialized back to text and then read by Jackson into the request
			// type; any exception thrown while parsing is logged and answered with HTTP 400.
			searchRequest = mapper.readValue(refJson.serialize(),
							ApplicationSearchRequest.class);
			if (logger.isFinestTraceEnabled())
				logger.traceFinest(this, methodName, "Application search request: "+searchRequest);
		} catch(Exception ex) {
			logger.exception(this, methodName, ex);
			throw new RestException(400, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0302E"));
		}

		List<Application> applications = new ArrayList<Application>();
		Application application = new Application();

		// Simulate the return values from an RDBMS
		application.setApplicationCategory(searchRequest.getApplicationCategory());
		application.setApplicationType(searchRequest.getApplicationType());
		application.setStartDateTime(searchRequest.getStartDateTime());
		application.setEndDateTime(searchRequest.getEndDateTime());
		application.setComments("Test application comments");
		// Last-modified is start plus 1,000,000 ms (1000 s), so a start of 12:00:00.000 gives
		// 12:16:40.000; startDateTime must be present, or getTime throws here.
		application.setLastModifiedAt(new Timestamp(searchRequest.getStartDateTime().getTime() + 1000000L));

		Review review = new Review();
		review.setComments("Sample review comment");
		// The single review gets a fixed key "1", and its type and result code are copied straight
		// from the request.
		review.setKey("1");
		review.setType(searchRequest.getReviewType());
		review.setResultCode(searchRequest.getReviewResultCode());
		review.setLastModifiedAt(new Timestamp(searchRequest.getStartDateTime().getTime() + 1000000L));
		review.setLastModifiedBy("Pat Example");
		application.setReview(review);

		applications.add(application);

		logger.traceExit(this, methodName);
		// Returns a JSON array holding exactly the one application built above.
		return RestUtil.toJson(applications);
	}

	/**
	 * Service operation:  Accept search criteria in JSON, and return list of application objects in response.
	 * Filter by:
	 *   - application category
	 *   - review result code
	 *   - start and end date/time of application
	 */
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getApplications(JSONObject refJson) {
		// Search flow: parse the criteria, optionally resolve the result code name, query the
		// category's service, sort, convert coordinates, then serialize.
		String methodName = "getApplications";
		logger.traceEntry(this, methodName);
		
		ObjectMapper mapper = new ObjectMapper();
		ApplicationSearchRequest searchRequest = null;
		try {
			searchRequest = mapper.readValue(refJson.serialize(),
							ApplicationSearchRequest.class);
		} catch(Exception ex) {
			logger.exception(this, methodName, ex);
			throw new RestException(400, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0302E"));
		}

		/** Look up the review result code name when the request does not carry one */
		DatabaseManager dm = null;
		try {
			// The database is opened only when the request lacks a result code name; the name is
			// looked up by the result code uid and stays null if no row matches.
			if (searchRequest.getReviewResultCodeName() == null) {
				dm = DatabaseManager.open();
				EntityManager em = dm.getEntityManager();

				ReviewResultCodeManager rrcMan = new ReviewResultCodeManager(em);
				ReviewResultCode rrc = rrcMan.findReviewResultCodeByUid(searchRequest.getReviewResultCode());
				if (rrc != null) {
					searchRequest.setReviewResultCodeName(rrc.getCode());
				}
				dm.close();
			}
		} catch (Exception ex) {
			// Any failure in the name lookup is swallowed: the manager is closed if it was opened,
			// and the search goes on with the request unchanged.
			if (dm != null)
				dm.close();
		}
		
		List<Application> applications = null;
		IPermittingService permittingService = null;
		try {
			// The category in the request picks the implementation; an unknown category makes
			// getPermittingService throw a RestException before connect is reached.
			permittingService = getPermittingService(searchRequest.getApplicationCategory());
			permittingService.connect();
			applications = permittingService.getApplications(searchRequest);

			// sort by startDateTime
			Collections.sort(applications, new Comparator<Application>() {
			    // Sorts ascending by start time; an application without a start time makes compare
			    // throw, and that surfaces through the generic catch as a 500.
			    public int compare(Application object1, Application object2) {
			       return object1.getStartDateTime().compareTo(object2.getStartDateTime());
			   }
			});

			// On the success path the service is disconnected here, after the sort, so the results
			// are fully in hand first.
			permittingService.disconnect();
		} catch (RestException rEx) {
			// A RestException, for example the 401 or 500 from category resolution, is rethrown
			// unchanged so that its own status reaches the client.
			rEx.printStackTrace();
			throw rEx;
		} catch (Exception ex) {
			// For any other failure, the service is disconnected only if it was obtained, and the
			// localized message is followed by the exception's own message.
			if (permittingService != null)
				permittingService.disconnect();
			ex.printStackTrace();
			throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0303E")
							+ ex.getLocalizedMessage());
		}
		
		/** Loop over returned applications, and change coordinate systems */
		Iterator<Application> it = applications.iterator();
		// Each application's extended-attribute map is changed in place, so the serialized result
		// below carries the converted values.
		while (it.hasNext()) {
			Application application = it.next();
			Map<String, String> extendedAttrs = application.getExtendedAttributes();
			
			// The conversion runs only when an "X Coordinate" key exists; the "Y Coordinate" value
			// is read with it and both keys are overwritten with the string form of the
			// transformed point.
			if (extendedAttrs.containsKey("X Coordinate")) {
				Point point = DBUtil.transformCoords(extendedAttrs.get("X Coordinate"), extendedAttrs.get("Y Coordinate"), "1108", "1");
				extendedAttrs.put("X Coordinate", String.valueOf(point.getX()));
				extendedAttrs.put("Y Coordinate", String.valueOf(point.getY()));
			}
		}
		
		// The list is serialized after the coordinate step, so clients never see the values as
		// stored.
		String result = RestUtil.toJson(applications);
		if (logger.isTraceEnabled())
			logger.trace(this, methodName, "result: "+result);
		
		byte[] resultBytes = null;
		try {
			// The body is encoded explicitly as UTF-8; every Java platform supports UTF-8, so the
			// catch is not expected to run, though if it did the body would be null.
			resultBytes = result.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			logger.exception(this, methodName, e);
		}
		
		logger.traceExit(this, methodName);
		
		// Answers 200 with the raw bytes; the content type comes from the @Produces annotation.
		return Response.ok(resultBytes).build();
	}

	/**
	 * POST on {catid}/updatePublicEvent/{typeid}; it passes both path segments and the body to the
	 * shared updatePublicEvent, whose null result means an empty body.
	 */
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{catid}/updatePublicEvent/{typeid}")
	public String postUpdatePublicEvent(JSONObject refJson, @PathParam("catid") String catid, @PathParam("typeid") String typeid) {
		String methodName = "postUpdatePublicEvent";
		logger.traceEntry(this, methodName);
		String jsonStr = updatePublicEvent(refJson, catid, typeid);
		logger.traceExit(this, methodName);
		return jsonStr;
	}
	
	/**
	 * PUT twin of the POST above, with identical behaviour.
	 */
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{catid}/updatePublicEvent/{typeid}")
	public String putUpdatePublicEvent(JSONObject refJson, @PathParam("catid") String catid, @PathParam("typeid") String typeid) {
		String methodName = "putUpdatePublicEvent";
		logger.traceEntry(this, methodName);
		String jsonStr = updatePublicEvent(refJson, catid, typeid);
		logger.traceExit(this, methodName);
		return jsonStr;
	}
	
	
	/**
	 * Parses the body as a PublicEvent, resolves the service from catid, and passes the category
	 * id, type id and event to the service in that order; on success it returns null.
	 */
	private String updatePublicEvent(JSONObject refJson, String catid, String typeid) {
		String methodName = "updatePublicEvent";
		logger.traceEntry(this, methodName);
		
		ObjectMapper mapper = new ObjectMapper();
		PublicEvent event = null;
		try {
			event = mapper.readValue(refJson.serialize(),
							PublicEvent.class);
		} catch(Exception ex) {
			logger.exception(this, methodName, ex);
			throw new RestException(400, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0302E"));
		}
		
		IPermittingService permittingService = null;
		try {
			permittingService = getPermittingService(catid);
			permittingService.connect();
			permittingService.updatePublicEvent(catid, typeid, event);
			permittingService.disconnect();
		} catch (RestException rEx) {
			rEx.printStackTrace();
			throw rEx;
		} catch (ObjectNotFoundException onfEx) {
			// On not-found, the 500 message is suffixed with the application number of the first
			// sub-event, so this path reads element 0 of the event's sub-event list.
			permittingService.disconnect();
			onfEx.printStackTrace();
			throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0308E")
							+ event.getSubEvents().get(0).getApplicationNumber());
		} catch (Exception ex) {
			if (permittingService != null)
				permittingService.disconnect();
			ex.printStackTrace();
			// Any other failure becomes a 500 whose text ends with the exception's localized
			// message.
			throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0303E")
							+ ex.getLocalizedMessage());
		}

		logger.traceExit(this, methodName);
		return null;
	}


	/**
	 * The {id} path segment is handed to updateLocations as the application category; the
	 * application key itself comes from the JSON body.
	 */
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{id}/updateLocations")
	public String postUpdateLocations(JSONObject refJson, @PathParam("id") String uid) {
		String methodName = "postUpdateLocations";
		logger.traceEntry(this, methodName);
		String jsonStr = updateLocations(refJson, uid);
		logger.traceExit(this, methodName);
		return jsonStr;
	}
	
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{id}/updateLocations")
	public String putUpdateLocations(JSONObject refJson, @PathParam("id") String uid) {
		String methodName = "putUpdateLocations";
		logger.traceEntry(this, methodName);
		String jsonStr = updateLocations(refJson, uid);
		logger.traceExit(this, methodName);
		return jsonStr;
	}
	
	/**
	 * Parses the body as an Application and forwards its type, key and areas to the service of the
	 * category named in the path.
	 */
	private String updateLocations(JSONObject refJson, String applicationCategory) {
		String methodName = "updateLocations";
		logger.traceEntry(this, methodName);
		
		ObjectMapper mapper = new ObjectMapper();
		Application application = null;
		try {
			application = mapper.readValue(refJson.serialize(),
							Application.class);
		} catch(Exception ex) {
			logger.exception(this, methodName, ex);
			throw new RestException(400, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0302E"));
		}
		
		IPermittingService permittingService = null;
		try {
			permittingService = getPermittingService(applicationCategory);
			permittingService.connect();
			// The argument order is category, application type, application key, areas.
			permittingService.updateApplicationLocations(applicationCategory, 
								application.getApplicationType(), application.getKey(), application.getAreas());
			permittingService.disconnect();
		} catch (RestException rEx) {
			rEx.printStackTrace();
			throw rEx;
		} catch (ObjectNotFoundException onfEx) {
			permittingService.disconnect();
			onfEx.printStackTrace();
			// On not-found, the message is suffixed with the application key from the body.
			throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0308E")
							+ application.getKey());
		} catch (Exception ex) {
			if (permittingService != null)
				permittingService.disconnect();
			ex.printStackTrace();
			throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0303E")
							+ ex.getLocalizedMessage());
		}
		
		logger.traceExit(this, methodName);
		return null;
	}
	
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{id}/updateBookmarks")
	public String postUpdateBookmarks(JSONObject refJson, @PathParam("id") String uid) {
		String methodName = "postUpdateBookmarks";
		logger.traceEntry(this, methodName);
		String jsonStr = updateBookmarks(refJson, uid);
		logger.traceExit(this, methodName);
		return jsonStr;
	}
	
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{id}/updateBookmarks")
	public String putUpdateBookmarks(JSONObject refJson, @PathParam("id") String uid) {
		String methodName = "putUpdateBookmarks";
		logger.traceEntry(this, methodName);
		String jsonStr = updateBookmarks(refJson, uid);
		logger.traceExit(this, methodName);
		return jsonStr;
	}
	
	/**
	 * Sends the body's bookmark list for the given application key to the category's service.
	 */
	private String updateBookmarks(JSONObject refJson, String applicationCategory) {
		String methodName = "updateBookmarks";
		logger.traceEntry(this, methodName);
		
		ObjectMapper mapper = new ObjectMapper();
		Application application = null;
		try {
			application = mapper.readValue(refJson.serialize(),
							Application.class);
		} catch(Exception ex) {
			logger.exception(this, methodName, ex);
			throw new RestException(400, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0302E"));
		}
		
		IPermittingService permittingService = null;
		try {
			// When the body carries no bookmarks, no service is resolved or connected and the
			// method returns null as if it had succeeded.
			if (application.getBookmarks() != null) {
				permittingService = getPermittingService(applicationCategory);
				permittingService.connect();
				permittingService.updateApplicationBookmarks(applicationCategory, 
									application.getKey(), application.getBookmarks());
				permittingService.disconnect();
			}
		} catch (RestException rEx) {
			rEx.printStackTrace();
			throw rEx;
		} catch (ObjectNotFoundException onfEx) {
			permittingService.disconnect();
			onfEx.printStackTrace();
			throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0308E")
							+ application.getKey());
		} catch (Exception ex) {
			if (permittingService != null)
				permittingService.disconnect();
			ex.printStackTrace();
			throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0303E")
							+ ex.getLocalizedMessage());
		}

		logger.traceExit(this, methodName);
		return null;
	}
	
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{id}/updateReviewsAndBookmarks")
	public String postUpdateReviewsAndBookmarks(JSONObject refJson, @PathParam("id") String uid) {
		String methodName = "postUpdateReviewsAndBookmarks";
		logger.traceEntry(this, methodName);
		String jsonStr = updateReviewsAndBookmarks(refJson, uid);
		logger.traceExit(this, methodName);
		return jsonStr;
	}
	
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{id}/updateReviewsAndBookmarks")
	public String putUpdateReviewsAndBookmarks(JSONObject refJson, @PathParam("id") String uid) {
		String methodName = "putUpdateReviewsAndBookmarks";
		logger.traceEntry(this, methodName);
		String jsonStr = updateReviewsAndBookmarks(refJson, uid);
		logger.traceExit(this, methodName);
		return jsonStr;
	}
	
	/**
	 * Updates the review and then the bookmarks of one application over a single service
	 * connection.
	 */
	private String updateReviewsAndBookmarks(JSONObject refJson, String applicationCategory) {
		String methodName = "updateReviewsAndBookmarks";
		logger.traceEntry(this, methodName);
		
		ObjectMapper mapper = new ObjectMapper();
		Application application = null;
		try {
			application = mapper.readValue(refJson.serialize(),
							Application.class);
		} catch(Exception ex) {
			logger.exception(this, methodName, ex);
			throw new RestException(400, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0302E"));
		}
		
		IPermittingService permittingService = null;
		try {
			permittingService = getPermittingService(applicationCategory);
			permittingService.connect();
			// The review update runs first; if it throws, the bookmark update is skipped and the
			// request ends in the catch blocks.
			if (application.getReview() != null) {
				permittingService.updateReview(applicationCategory, application.getKey(), application.getReview());
			}
			// Only when a bookmark list is present is it changed and sent; the comments field on
			// its own triggers nothing.
			if (application.getBookmarks() != null) {
				if (application.getComments() != null) {
					// note:  we're adding comments as a new bookmark
					application.addBookmark(application.getComments());
				} else {
					// With no comments, addBookmark is still called with an empty string, so every
					// bookmark update from this path passes one extra call through addBookmark.
					application.addBookmark("");
				}
				permittingService.updateApplicationBookmarks(applicationCategory, application.getKey(), application.getBookmarks());
			}
			permittingService.disconnect();
		} catch (RestException rEx) {
			rEx.printStackTrace();
			throw rEx;
		} catch (ObjectNotFoundException onfEx) {
			onfEx.printStackTrace();
			permittingService.disconnect();
			// On not-found, the message is suffixed with the application key from the body.
			throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0308E")
							+ application.getKey());
		} catch (Exception ex) {
			ex.printStackTrace();
			if (permittingService != null)
				permittingService.disconnect();
			throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0303E")
							+ ex.getLocalizedMessage());
		}

		logger.traceExit(this, methodName);
		return null;
	}
	
	/**
	 * Returns the applicable IPermittingService object to use, based on the given applicationCategory value.
	 */
	private IPermittingService getPermittingService(String categoryId) {
		// Resolves a category id or name to a service instance; the database is needed only for
		// the category lookup and is closed before the engine is asked for an instance.
		String methodName = "getPermittingService";
		logger.traceEntry(this, methodName);

		// Get permitting implementation class
		DatabaseManager dm = DatabaseManager.open();
		EntityManager em = dm.getEntityManager();
		
		ApplicationCategoryManager acMan = new ApplicationCategoryManager(em);
		ApplicationCategory obj = null;
		try {
			// The numeric uid is tried first; a non-numeric or null id throws
			// NumberFormatException, which is only logged, so the search falls through to the name
			// search below.
			obj = acMan.findApplicationCategoryByUid(Integer.valueOf(categoryId));
		} catch(NumberFormatException e) {
			logger.error(this, methodName, "Invalid number for category id: "+categoryId);
		} catch (RuntimeException e) {
			dm.close();
			throw e;
		}
		// The name search also runs when a numeric id matches no uid, so "12" could still match a
		// category named "12".
		if (obj == null) {
			List<ApplicationCategory> acList;
			try {
				acList = acMan.getApplicationCategory();
			} catch (RuntimeException e) {
				dm.close();
				throw e;
			}
			if (acList != null) {
				for (ApplicationCategory x : acList) {
					// For each category, the external name is checked before the internal name,
					// without regard to case, and the first matching entry wins; for example
					// "building" matches an entry whose external name is "Building".
					if (x.getExternalName().equalsIgnoreCase(categoryId)) {
						obj = x;
						break;
					} else if (x.getName().equalsIgnoreCase(categoryId)) {
						obj = x;
						break;
					}
				}
			}
		}
		// Nothing matched by uid or by either name, and a null id never matches here because
		// equalsIgnoreCase returns false for null, so the caller gets a RestException with status
		// 401.
		if (obj == null) {
			dm.close();
			throw new RestException(401, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0301E"));
		}
		
		// The manager is closed before the category's fields are read below, so the lookup's
		// entity is used after its manager has been closed.
		dm.close();
		
		String implClassName = null;
		IPermittingService permittingService = null;
		try {
			implClassName = obj.getImplClassName();
			if (logger.isFinestTraceEnabled())
				logger.traceFinest(this, methodName, "implClassName: "+implClassName);
			
			// The engine is asked for an instance using the category's implementation class name
			// and external name; any failure here becomes a 500.
			permittingService = PermittingServiceEngine.getInstance(obj.getImplClassName(), obj.getExternalName());
		} catch (Exception ex) {
			ex.printStackTrace();
			dm.close();
			throw new RestException(500, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0304E"));
		}

		logger.traceExit(this, methodName);
		return permittingService;
	}


}
