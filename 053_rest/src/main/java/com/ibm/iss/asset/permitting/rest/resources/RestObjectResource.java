/*
 * Provides JSON endpoints to read, list, create, update and delete RestObject entities under
 * /restObject, plus two actions that only return a serialized empty string. Single-object reads
 * and deletes look an object up by uid within the caller's groups from RestUtil.getGroups. The
 * list query filters by the principal's name, a name pattern and a sort order taken from the query
 * string. Every POST and PUT goes through putPostRestObject, which parses and validates the JSON
 * body. It then creates a new object when the effective uid is 0, or otherwise merges fields into
 * the stored copy after an access check.
 */
package com.ibm.iss.asset.permitting.rest.resources;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.asset.permitting.jpa.entity.RestObject;
import com.ibm.iss.asset.permitting.jpa.entity.controller.AccessTypeEnum;
import com.ibm.iss.asset.permitting.jpa.entity.controller.DatabaseManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.RestObjectManager;
import com.ibm.iss.asset.permitting.rest.RestException;
import com.ibm.iss.asset.permitting.rest.RestUtil;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.json.java.JSONObject;

import java.util.List;

import javax.persistence.EntityManager;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;

import org.codehaus.jackson.map.ObjectMapper;

@Path("/restObject")
public class RestObjectResource {

    public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Examplesoft\n\n\n(C) Copyright Examplesoft 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.\n\n";

    private static final ISSLogger logger = PermittingLogger.singleton();

    /**
     * Injected per request; supplies the user principal whose name scopes the list query.
     */
    @Context
    private SecurityContext sec;

    /**
     * Injected per request; its accepted languages choose the language of error messages and of
     * formatted dates.
     */
    @Context
    private HttpHeaders httpHeaders;

    @GET
    @Path("{id}")
    @Produces({ MediaType.APPLICATION_JSON })
    public String getRestObject(@PathParam("id") int uid, @DefaultValue("0") @HeaderParam("tzoffset") int tzoffset) {
        String methodName = "getRestObject";
        logger.traceEntry(this, methodName);
        // Every path closes dm in the finally block, including each throw.
        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();

        try {
            RestObjectManager roman = new RestObjectManager();
            // The lookup is limited to the caller's groups, so an object the user cannot reach
            // gets the same 401 as one that does not exist.
            RestObject obj = roman.findRestObjectByUid(em, RestUtil.getGroups(), uid);
            if (obj == null) {
                throw new RestException(HttpServletResponse.SC_UNAUTHORIZED, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(),
                        "CIYAS0300E"));
            }
            // Both timestamps are optional; only the ones present get a string formatted for the
            // caller's locale, set on the entity before it is serialized.
            if (obj.getEndTs() != null) {
                obj.setFormattedEnd(RestUtil.formatDate(obj.getEndTs().getTime(), httpHeaders.getAcceptableLanguages()));
            }
            if (obj.getStartTs() != null) {
                obj.setFormattedStart(RestUtil.formatDate(obj.getStartTs().getTime(), httpHeaders.getAcceptableLanguages()));
            }

            logger.traceExit(this, methodName);
            return RestUtil.toJson(obj);
        } finally {
            dm.close();
        }
    }

    @DELETE
    @Path("{id}")
    public void removeRestObject(@PathParam("id") int uid) {
        String methodName = "removeRestObject";
        logger.traceEntry(this, methodName);
        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();

        try {
            RestObjectManager roman = new RestObjectManager();

            RestObject obj = roman.findRestObjectByUid(em, RestUtil.getGroups(), uid);

            // Only an object visible to the caller's groups is deleted; otherwise the result is
            // 401. A failure inside the delete is logged and becomes a 500, with the exception's
            // localized text appended to the message.
            if (obj != null) {
                try {
                    roman.deleteRestObject(em, obj);
                } catch (Exception e) {
                    logger.exception(this, methodName, e);
                    throw new RestException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, RestUtil.getMessage(httpHeaders
                            .getAcceptableLanguages(), "CIYAS0300E")
                            + e.getLocalizedMessage());
                }
                logger.traceExit(this, methodName);
                return;
            } else {
                throw new RestException(HttpServletResponse.SC_UNAUTHORIZED, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(),
                        "CIYAS0300E"));
            }
        } finally {
            dm.close();
        }
    }

    @GET
    @Produces({ MediaType.APPLICATION_JSON })
    public String getRestObjects(@DefaultValue("%") @QueryParam("name") String nameFilter, @Context UriInfo info) {
        String methodName = "findReferences";
        logger.traceEntry(this, methodName);

        // Defaults used when no sort key is present: ascending by name.
        boolean ascending = true;
        String sortField = "name";
        MultivaluedMap<String, String> parms = info.getQueryParameters();
        // Any query key that contains "sort" and is longer than six characters sets the order. The
        // sixth character gives the direction, and the text between it and the last character is
        // the field. For example "sort(+name)" gives ascending on "name", and "sort(-date)" gives
        // descending on "date". Any character other than '+' in that place means descending, and
        // if several such keys appear, the last one visited wins.
        for (String key : parms.keySet()) {
            if (key.contains("sort") && key.length() > 6) {
                if (key.charAt(5) == '+')
                    ascending = true;
                else
                    ascending = false;
                sortField = key.substring(6, key.length() - 1);
            }
        }

        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();
        try {
            RestObjectManager roman = new RestObjectManager();
            // The list is scoped by the principal's name, not by groups as in the single-object
            // lookups. A null result is reported as 401, while an empty list is returned normally.
            List<RestObject> objs = roman.findRestObjects(em, sec.getUserPrincipal().getName(), nameFilter, sortField, ascending);
            if (objs != null) {
                for (RestObject obj : objs) {
                    if (obj.getEndTs() != null) {
                        obj.setFormattedEnd(RestUtil.formatDate(obj.getEndTs().getTime(), httpHeaders.getAcceptableLanguages()));
                    }

                    if (obj.getStartTs() != null) {
                        obj.setFormattedStart(RestUtil.formatDate(obj.getStartTs().getTime(), httpHeaders.getAcceptableLanguages()));
                    }
                }
                logger.traceExit(this, methodName);
                return RestUtil.toJson(objs);
            } else {
                throw new RestException(HttpServletResponse.SC_UNAUTHORIZED, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(),
                        "CIYAS0300E"));
            }
        } finally {
            dm.close();
        }
    }

    

    @POST
    @Consumes({ MediaType.APPLICATION_JSON })
    @Produces({ MediaType.APPLICATION_JSON })
    public String postRestObject(JSONObject refJson) {
        String methodName = "postRestObject";
        logger.traceEntry(this, methodName);
        // A uid of 0 tells putPostRestObject to create a new object, unless the body carries its
        // own non-zero uid.
        String jsonStr = putPostRestObject(refJson, 0);
        logger.traceExit(this, methodName);
        return jsonStr;
    }

    @POST
    @Consumes({ MediaType.APPLICATION_JSON })
    @Produces({ MediaType.APPLICATION_JSON })
    @Path("{id}")
    public String postRestObject(JSONObject refJson, @PathParam("id") int uid) {
        String methodName = "postRestObjectWithId";
        logger.traceEntry(this, methodName);
        // POST with an id and PUT behave the same; both take the shared create-or-update path.
        String jsonStr = putPostRestObject(refJson, uid);
        logger.traceExit(this, methodName);
        return jsonStr;
    }

    @PUT
    @Consumes({ MediaType.APPLICATION_JSON })
    @Produces({ MediaType.APPLICATION_JSON })
    @Path("{id}")
    public String putRestObject(JSONObject refJson, @PathParam("id") int uid) {
        String methodName = "putRestObject";
        logger.traceEntry(this, methodName);
        String jsonStr = putPostRestObject(refJson, uid);
        logger.traceExit(this, methodName);
        return jsonStr;
    }

    /**
     * Shared create-or-update path for every POST and PUT endpoint. It returns the created object,
     * or the updated stored copy, as JSON; each failure it raises itself is a RestException with
     * status 400 or 500.
     */
    private String putPostRestObject(JSONObject refJson, int uid) {
        String methodName = "putPostRestObject";
        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();
        ObjectMapper mapper = new ObjectMapper();
        RestObjectManager roman = new RestObjectManager();

        // Parse the json data into a RestObject
      
        RestObject restObject = null;
        RestObject dbRestObject = null;
        // Parsing happens before the try/finally below, so a body that fails to parse closes the
        // DatabaseManager here before the 400 is thrown.
        try {
        	restObject = mapper.readValue(refJson.serialize(), RestObject.class);
        } catch (Exception e) {
        	logger.exception(this, methodName, e);
        	dm.close();
            throw new RestException(HttpServletResponse.SC_BAD_REQUEST, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0300E"));
        }
        try {
            // A non-zero uid in the body overrides the path uid. For example, path 5 with body uid
            // 7 updates 7, while path 5 with body uid 0 updates 5; the resulting uid decides
            // between create and update.
            if (uid != restObject.getUid() && restObject.getUid() != 0) {
                uid = restObject.getUid();
            }

            // A non-empty result from checkFields rejects the request with 400, and that result is
            // appended to the message.
            String badfields = restObject.checkFields();
            if (badfields.length() > 0) {
                String msg = RestUtil.getMessage(httpHeaders.getAcceptableLanguages(), "CIYAS0300E") + badfields;
                throw new RestException(HttpServletResponse.SC_BAD_REQUEST, msg);
            }

            // An effective uid of 0 means create: the parsed object itself is persisted and then
            // returned.
            if (uid == 0) {
                try {
                    roman.createRestObject(em, restObject);
                } catch (Exception e) {
                    throw new RestException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, RestUtil.getMessage(httpHeaders
                            .getAcceptableLanguages(), "CIYAS0300E")
                            + e.getLocalizedMessage());
                }
            } else {
                // Update path: the stored copy must be visible to the caller's groups and must
                // have read-write access. Otherwise the result is 400, with the bare message key
                // as its text.
                dbRestObject = roman.findRestObjectByUid(em, RestUtil.getGroups(), uid);

                if (dbRestObject == null) {
                    throw new RestException(HttpServletResponse.SC_BAD_REQUEST, "CIYAS0300E");
                }
                if (dbRestObject.getAccessType() != AccessTypeEnum.ACCESS_READ_WRITE) {
                    throw new RestException(HttpServletResponse.SC_BAD_REQUEST, "CIYAS0300E");
                }
                // A field is copied only when its key is present in the incoming JSON and its
                // value differs, so a partial body leaves the other stored fields unchanged. Only
                // name and description are merged; other fields in the body are ignored on update.
                if (refJson.containsKey("name") && !restObject.getName().equals(dbRestObject.getName())) {
                    dbRestObject.setName(restObject.getName());
                }
                if (refJson.containsKey("description") && !restObject.getDescription().equals(dbRestObject.getDescription())) {
                    dbRestObject.setDescription(restObject.getDescription());
                }

                try {
                    roman.updateRestObject(em, dbRestObject);
                    // After a successful update, the stored copy is what gets returned, not the
                    // parsed body.
                    restObject = dbRestObject;
                } catch (Exception e) {
                    throw new RestException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, RestUtil.getMessage(httpHeaders
                            .getAcceptableLanguages(), "CIYAS0300E")
                            + e.getLocalizedMessage());
                }
            }

            logger.traceExit(this, methodName);
            return RestUtil.toJson(restObject);
        } finally {
            dm.close();
        }
    }

    /**
     * Returns the JSON form of an empty string without opening the database; the uid is not read.
     */
    @GET
    @Produces({ MediaType.APPLICATION_JSON })
    @Path("{id}/doThis")
    public String doThis(@PathParam("id") int uid) {
        String methodName = "doThis";
        logger.traceEntry(this, methodName);

        logger.traceExit(this, methodName);
        return RestUtil.toJson("");
    }

    /**
     * Same as doThis: no database access, the uid is unused, and the result is the JSON form of an
     * empty string.
     */
    @GET
    @Produces({ MediaType.APPLICATION_JSON })
    @Path("{id}/doThat")
    public String doThat(@PathParam("id") int uid) {
        String methodName = "doThat";
        logger.traceEntry(this, methodName);

        logger.traceExit(this, methodName);
        return RestUtil.toJson("");
    }
}
