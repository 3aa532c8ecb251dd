/*
 * Implements IPermittingService with sample data built in memory rather than fetched from an
 * external system; the only outside input is the map center, read from SyspropCache. Queries such
 * as getApplications and the review lookups build new objects on every call. updateReview,
 * updateApplicationBookmarks and updateApplicationLocations store what they receive in static maps
 * keyed by application ID. The five private application builders read those maps under the keys
 * "201" to "205", so an update sent with one of those IDs shows up in the next search result.
 * connect, disconnect and updatePublicEvent only log, so no call order is required.
 */
package com.ibm.iss.asset.permitting.integration;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.asset.permitting.engine.Application;
import com.ibm.iss.asset.permitting.engine.ApplicationSearchRequest;
import com.ibm.iss.asset.permitting.engine.Area;
import com.ibm.iss.asset.permitting.engine.IPermittingService;
import com.ibm.iss.asset.permitting.engine.Point;
import com.ibm.iss.asset.permitting.engine.PublicEvent;
import com.ibm.iss.asset.permitting.engine.Review;
import com.ibm.iss.asset.permitting.engine.ReviewDetails;
import com.ibm.iss.asset.permitting.engine.SubEvent;
import com.ibm.iss.asset.permitting.engine.exception.AccessFailureException;
import com.ibm.iss.asset.permitting.engine.exception.LoginFailureException;
import com.ibm.iss.asset.permitting.engine.exception.NotSupportedException;
import com.ibm.iss.asset.permitting.engine.exception.ObjectNotFoundException;
import com.ibm.iss.asset.permitting.engine.exception.UpdateFailureException;
import com.ibm.iss.asset.permitting.jpa.entity.ApplicationCategory;
import com.ibm.iss.asset.permitting.jpa.entity.ApplicationType;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewResultCode;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewType;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.icoc.model.jpa.SyspropPK;
import com.ibm.iss.icoc.model.jpa.cache.SyspropCache;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Holds no connection or session, so connect and disconnect have nothing to open or close; the
 * only state is the three static maps and the per-instance category.
 */
public class SamplePermittingService implements IPermittingService {
   
	private static final ISSLogger logger = PermittingLogger.singleton();
    /**
     * Shared by every instance and kept for the life of the class, since the maps are static.
     * Keyed by the applicationID passed to an update method; a later update with the same ID
     * replaces the earlier entry.
     */
    private static Map<String, List<Area>> savedAreas = new HashMap<String, List<Area>>();
    private static Map<String, Review> savedReviews = new HashMap<String, Review>();
    private static Map<String, List<String>> savedBookmarks = new HashMap<String, List<String>>();
    /**
     * Realm, subject and property names that together form the SyspropPK keys used to read the map
     * center latitude and longitude from SyspropCache.
     */
    private static final String PROP_REALM_COOP = "COOP";
    private static final String PROP_SUBJECT_COOP = "*";
    private static final String PROP_COOP_MAPCENTERLAT = "MapCenterLat";
    private static final String PROP_COOP_MAPCENTERLONG = "MapCenterLong";

    /**
     * @see com.ibm.iss.asset.permitting.engine.IPermittingService#connect()
     */
    public void connect() throws LoginFailureException
    {
        String methodName = "connect";
        // Only writes a trace entry; no login is attempted, so LoginFailureException is never
        // thrown here.
        logger.trace(this, methodName, "Connecting to sample permitting service");
    }

    /**
     * @see com.ibm.iss.asset.permitting.engine.IPermittingService#disconnect()
     */
    public void disconnect()
    {
        String methodName = "disconnect";
        logger.trace(this, methodName, "Disconnecting from sample permitting service");
    }

	/**
	 * Ignores category, applicationTypeID and reviewer and returns the same three sample reviews
	 * as getReviewsOfApplication, built fresh on each call.
	 */
	public List<ReviewDetails> getReviewsOfApplicationType(String category, String applicationTypeID, String reviewer) throws LoginFailureException, AccessFailureException
	{
		String methodName = "getReviewsOfApplicationType";
		logger.traceEntry(this, methodName);
		List<ReviewDetails> reviewDetails = createReviewDetails();
		logger.traceExit(this, methodName);
		return reviewDetails;
	}

	/**
	 * Ignores all three arguments; the result comes from createReviewDetails, so it has three
	 * entries unless the XML datatype factory cannot be created.
	 */
	public List<ReviewDetails> getReviewsOfApplication(String category, String applicationID, String reviewer) throws LoginFailureException, AccessFailureException
	{
		String methodName = "getReviewsOfApplication";
		logger.traceEntry(this, methodName);
		List<ReviewDetails> reviewDetails = createReviewDetails();
		logger.traceExit(this, methodName);
		return reviewDetails;
	}

	/**
     * @see com.ibm.iss.asset.permitting.engine.IPermittingService#getApplicationTypes(java.lang.String)
     */
    public List<ApplicationType> getApplicationTypes(String category) throws LoginFailureException, AccessFailureException
    {
		String methodName = "getApplicationTypes";
		logger.traceEntry(this, methodName);
		List<ApplicationType> applicationTypes = new ArrayList<ApplicationType>();
		// The list always holds one type; the category argument becomes the name of the category
		// object built inside createApplicationType, not the type name.
		applicationTypes.add(createApplicationType(category));
		logger.traceExit(this, methodName);
		return applicationTypes;
    }

    /**
     * @see com.ibm.iss.asset.permitting.engine.IPermittingService#getReviewTypes(java.lang.String)
     */
    public List<ReviewType> getReviewTypes(String category) throws LoginFailureException, AccessFailureException
    {
		String methodName = "getReviewTypes";
		logger.traceEntry(this, methodName);
		// One fixed review type with status 1; the category argument is not read.
		ReviewType reviewType = new ReviewType();
		reviewType.setUid("12345678");
		reviewType.setDescription("Description of review type");
		reviewType.setStatus((short) 1);
		List<ReviewType> result = new ArrayList<ReviewType>();
		result.add(reviewType);
		logger.traceExit(this, methodName);
		return result;
    }

    /**
     * @see com.ibm.iss.asset.permitting.engine.IPermittingService#getReviewResultCodes(java.lang.String)
     */
    public List<ReviewResultCode> getReviewResultCodes(String category) throws LoginFailureException, AccessFailureException
    {
		String methodName = "getReviewResultCodes";
		logger.traceEntry(this, methodName);
		// A single result code; the review type built beside it is not attached, since it is no
		// stored row and the sync could not store the link. The category argument is ignored.
		ReviewResultCode reviewResultCode = new ReviewResultCode();
		reviewResultCode.setDescription("Description of review result code");
		reviewResultCode.setStatus((short) 1);
		reviewResultCode.setUid("1234567");
		reviewResultCode.setCode("CODE");
		ReviewType reviewType = new ReviewType();
		reviewType.setDescription("Description of review type");
		Set<ReviewType> reviewTypes = new HashSet<ReviewType>();
		reviewTypes.add(reviewType);
		reviewType.setStatus((short) 1);
		List<ReviewResultCode> result = new ArrayList<ReviewResultCode>();
		result.add(reviewResultCode);
		logger.traceExit(this, methodName);
		return result;
    }

    /**
     * @see com.ibm.iss.asset.permitting.engine.IPermittingService#updatePublicEvent(java.lang.String, java.lang.String, com.ibm.iss.asset.permitting.engine.PublicEvent)
     */
    public void updatePublicEvent(String category, String applicationType, PublicEvent event) throws LoginFailureException, UpdateFailureException, ObjectNotFoundException
    {
            String methodName = "updatePublicEvent";
            logger.trace(this, methodName, "Updating public event");

            // A null event makes this call throw NullPointerException before anything is logged.
            // Nothing is stored; the sub-events are only written to the log.
            List<SubEvent> subEvents = event.getSubEvents();
            // A null list and an empty list are treated alike and produce a single info line.
            if (subEvents == null || subEvents.size() <= 0)
                    logger.info(this, methodName, "No sub-events");
            else
            {
                    logger.trace(this, methodName, "Number of sub events: "+subEvents.size());
                    for (SubEvent subEvent : subEvents)
                            logger.info(this, methodName, "Sub-event --  ApplicationNumber: "+subEvent.getApplicationNumber()+", EventNumber: "+subEvent.getEventNumber());
            }
    }
    

    /**
     * Builds a new map of eight string entries on each call. Two values change between calls: the
     * second holds the current Date as text and the fifth holds System.currentTimeMillis. Because
     * this is a HashMap, iteration order is not the order of the put calls.
     */
    private Map<String, String> getExtendedAttributes()
    {
    	Map<String, String> extendedAttributes = new HashMap<String, String>();
    	extendedAttributes.put("extendedAttributeOne", "extendedValueOne");
		extendedAttributes.put("extendedAttributeTwo", new java.util.Date().toString());
		extendedAttributes.put("extendedAttributeThree", Integer.toString(35000));
		extendedAttributes.put("extendedAttributeFour", "extendedValueFour");
		extendedAttributes.put("extendedAttributeFive", Long.toString(System.currentTimeMillis()));
		extendedAttributes.put("extendedAttributeSix", "Last Extended Value");
		extendedAttributes.put("X Coordinate", "774826.999997333");
		extendedAttributes.put("Y Coordinate", "2955510.00001241");
		
		return extendedAttributes;
	}

    /**
     * Returns three review records with application keys 101, 102 and 103 and review keys 1, 2 and
     * 3, sharing the same due, result and effort values. Each record is added to the list before
     * its fields are filled. If DatatypeFactory.newInstance fails, the exception is logged and the
     * list still holds the first record, with only its application key, assignee, comments and
     * department set.
     */
    private List<ReviewDetails> createReviewDetails()
    {
        String methodName = "createReviewDetails";
        List<ReviewDetails> reviews = new ArrayList<ReviewDetails>();
        try
        {
                ReviewDetails rd = new ReviewDetails();
                reviews.add(rd);
                rd.setApplicationKey(101);
                rd.setAssignedTo("Joe Smith");
                rd.setComments("Check the permit application for the New Year's Day Parade.");
                rd.setDepartment("Permit 101");
                // One factory serves every calendar in this method. Month numbers on
                // XMLGregorianCalendar run from 1 to 12, and fields that are never set, such as
                // time zone and fractional seconds, stay undefined.
                DatatypeFactory dtf = DatatypeFactory.newInstance();
                XMLGregorianCalendar gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2013);
                gc.setMonth(2);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setDueAt(gc);
                // Effort is a float of 15.5 hours for each of the three records.
                rd.setEffortInHours(15.5F);
                rd.setIsStarted(false);
                // A new calendar is made for each timestamp field, so no two fields share one
                // calendar object.
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2012);
                gc.setMonth(11);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setIssuedAt(gc);
                rd.setIssuedBy("Tom Allen");
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2012);
                gc.setMonth(11);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setLastModifiedAt(gc);
                rd.setLastModifiedBy("Tom Allen");
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2013);
                gc.setMonth(2);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setResultAt(gc);
                // Result fields for this record: an empty resultBy string, review key 1 and a
                // result text. The other two records have an empty review result text.
                rd.setResultBy("");
                rd.setReviewKey(1);
                rd.setReviewResult("EARU Review -- Completed");
                rd.setReviewResultDescription("Sample review result");
                rd.setReviewType("Parade");
                rd.setReviewTypeDescription("New Year's Day Parade Permit");
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2012);
                gc.setMonth(11);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setStartedAt(gc);
                rd.setStartedBy("Tom Allen");
                
                // Second record: application key 102 and review key 2. Its issued, last-modified
                // and started timestamps use a different month from the first record.
                rd = new ReviewDetails();
                reviews.add(rd);
                rd.setApplicationKey(102);
                rd.setAssignedTo("Alice Smith");
                rd.setComments("Check the permit application for the Christmas Day Parade.");
                rd.setDepartment("Permit 102");
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2013);
                gc.setMonth(2);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setDueAt(gc);
                rd.setEffortInHours(15.5F);
                rd.setIsStarted(false);
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2012);
                gc.setMonth(9);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setIssuedAt(gc);
                rd.setIssuedBy("Tom AllenOne");
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2012);
                gc.setMonth(9);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setLastModifiedAt(gc);
                rd.setLastModifiedBy("Tom AllenOne");
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2013);
                gc.setMonth(2);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setResultAt(gc);
                rd.setResultBy("");
                rd.setReviewKey(2);
                rd.setReviewResult("");
                rd.setReviewResultDescription("Sample review result");
                rd.setReviewType("Parade");
                rd.setReviewTypeDescription("Christmas Day Parade Permit");
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2012);
                gc.setMonth(9);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setStartedAt(gc);
                rd.setStartedBy("Tom AllenOne");
                
                // Third record: application key 103 and review key 3, with the same month pattern
                // as the first record.
                rd = new ReviewDetails();
                reviews.add(rd);
                rd.setApplicationKey(103);
                rd.setAssignedTo("Ralph Smith");
                rd.setComments("Check the permit application for the Thanksgiving's Day Parade.");
                rd.setDepartment("Permit 103");
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2013);
                gc.setMonth(2);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setDueAt(gc);
                rd.setEffortInHours(15.5F);
                rd.setIsStarted(false);
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2012);
                gc.setMonth(11);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setIssuedAt(gc);
                rd.setIssuedBy("Tom AllenTwo");
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2012);
                gc.setMonth(11);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setLastModifiedAt(gc);
                rd.setLastModifiedBy("Tom AllenTwo");
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2013);
                gc.setMonth(2);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setResultAt(gc);
                rd.setResultBy("");
                rd.setReviewKey(3);
                rd.setReviewResult("");
                rd.setReviewResultDescription("Sample review result");
                rd.setReviewType("Parade");
                rd.setReviewTypeDescription("Thanksgiving's Day Parade Permit");
                gc = dtf.newXMLGregorianCalendar();
                gc.setYear(2012);
                gc.setMonth(11);
                gc.setDay(10);
                gc.setHour(11);
                gc.setMinute(11);
                gc.setSecond(11);
                rd.setStartedAt(gc);
                rd.setStartedBy("Tom AllenTwo");                        
        }
        catch (DatatypeConfigurationException e)
        {
                e.printStackTrace();
                logger.exception(this, methodName, e);
        }
        return reviews;
    }
    
    /**
     * The argument becomes the category name, not the type name. The type name, UID and
     * description are fixed. The category built here is no stored row, so it is not linked to the
     * type; the caller links the type to its own category.
     */
    private ApplicationType createApplicationType(String name)
	{
		ApplicationType applicationType = new ApplicationType();
		applicationType.setDescription("description of application type");
		applicationType.setName("Application Type");
		applicationType.setUid("123456789");
		applicationType.setStatus((short) 1);
		
		ApplicationCategory applicationCategory = new ApplicationCategory();
		applicationCategory.setStatus((short) 1);
		applicationCategory.setDescription("Description of application category");
		applicationCategory.setExternalName("External Name of application category");
		applicationCategory.setName(name);
		applicationCategory.setUid(43);
                // Stores the fully qualified name of this class on the category.
                applicationCategory.setImplClassName(com.ibm.iss.asset.permitting.integration.SamplePermittingService.class.getName());
		Set<ApplicationCategory> applicationCategories = new HashSet<ApplicationCategory>();
		applicationCategories.add(applicationCategory);
	
		
		return applicationType;
	}

    /**
     * Builds application 201, a polygon. Its review, bookmarks and areas come from the static maps
     * when present under "201"; otherwise a default review and a default square area are made, and
     * bookmarks stay unset. With isRelated false it also builds applications 202 and 203 with
     * isRelated true, so the nesting stops after one level.
     */
    private Application createFirstSampleApplication(String applicationType, String applicationCategory, String reviewType, String resultReviewCode, boolean isRelated)
    {
        Application application = new Application();
        application.setComments("Sample comments for applications");
        application.setStatus("Approved");
        application.setName("Independence Day Festivities");
        application.setProcessingState("In Processing");
        application.setApplicationCategory(applicationCategory);
        application.setApplicationType(applicationType);
        application.setKey("201");
        application.setLastModifiedBy("Jane Doe");
        application.setGeometryType(Application.GEOMETRY_TYPES.POLYGON);
        
        // Millisecond spans: 86400000 = 24 × 3600 × 1000, 604800000 = 7 days and 1209600000 = 14
        // days.
        final long oneDay = 86400000L;
        final long oneWeek = 604800000L;
        final long twoWeeks = 1209600000L;
        
        // All timestamps of this application are offsets from one reading of the clock. The event
        // starts one week ahead and ends two weeks ahead, and the last change is dated one day
        // back.
        Date now = new java.util.Date();
        application.setLastModifiedAt(new Timestamp(now.getTime() - oneDay));
        application.setStartDateTime(new Timestamp(now.getTime() + oneWeek));
        application.setEndDateTime(new Timestamp(now.getTime() + twoWeeks));
        
        // A review saved through updateReview under "201" replaces the default one, and
        // resultReviewCode and reviewType are then ignored for this application.
        Review savedReview = savedReviews.get("201");
        if (savedReview == null)            
        {
            Review review = new Review();
            review.setComments("Check the sample permit application for outdoor concert");
            review.setKey("101");
            review.setLastModifiedBy("John Doe");
            review.setResultCode(resultReviewCode);
            review.setType(reviewType);
            review.setLastModifiedAt(new Timestamp(now.getTime() - oneDay));
            application.setReview(review);
        }        
        else
        {
            application.setReview(savedReview);
        }
        
        List<String> savedBookmark = savedBookmarks.get("201");
        // The list is read from the map a second time here; both reads return the same stored
        // list, the same object the caller passed to updateApplicationBookmarks.
        if (savedBookmark != null)            
        {
            application.setBookmarks(savedBookmarks.get("201"));
        }
        
        List<Area> savedArea = savedAreas.get("201");
        if (savedArea == null)            
        {
            // These calls read the map center from SyspropCache and are reached only when no areas
            // are saved under "201".
            double startingLatitude = getStartingLatitude();
            double startingLongidute = getStartingLongitude();
            
            List<Area> areas = new ArrayList<Area>();
            Area area = new Area();
            area.setName("Area for outdoor concert");
            area.setStartDate(new Timestamp(now.getTime() + oneWeek));
            area.setEndDate(new Timestamp(now.getTime() + twoWeeks));
            // The square has corners 0.02 degrees from the center and repeats its first corner to
            // close the ring. Example: center latitude 10.0 and longitude 20.0 give (9.98, 19.98),
            // (9.98, 20.02), (10.02, 20.02), (10.02, 19.98) and again (9.98, 19.98), with values
            // stored as strings. String.valueOf on a double may print extra digits, such as 9.98
            // as 9.979999999999999.
            List<Point> points = new ArrayList<Point>();
            {
                // Draw a square with four points around the current center of the map and then come back to the first point
                Point anotherPoint = new Point();
                anotherPoint.setLatitude(String.valueOf(startingLatitude-0.02));
                anotherPoint.setLongitude(String.valueOf(startingLongidute-0.02));
                points.add(anotherPoint);                
    
                anotherPoint = new Point();
                anotherPoint.setLatitude(String.valueOf(startingLatitude-0.02));
                anotherPoint.setLongitude(String.valueOf(startingLongidute+0.02));
                points.add(anotherPoint);                        
    
                anotherPoint = new Point();
                anotherPoint.setLatitude(String.valueOf(startingLatitude+0.02));
                anotherPoint.setLongitude(String.valueOf(startingLongidute+0.02));
                points.add(anotherPoint);                        
            
                anotherPoint = new Point();
                anotherPoint.setLatitude(String.valueOf(startingLatitude+0.02));
                anotherPoint.setLongitude(String.valueOf(startingLongidute-0.02));
                points.add(anotherPoint);                        
            
                anotherPoint = new Point();
                anotherPoint.setLatitude(String.valueOf(startingLatitude-0.02));
                anotherPoint.setLongitude(String.valueOf(startingLongidute-0.02));
                points.add(anotherPoint);
            }                    
            area.setPoints(points);
            areas.add(area);
            application.setAreas(areas);
        }                
        else
        {
            application.setAreas(savedArea);
        }
        
        
        // Add relatedApplication Array List
        ArrayList<Application> lst = new ArrayList<Application>();
        // The list is attached before it is filled; related applications added afterwards still
        // appear, because the application holds this same list object.
        application.setRelatedApplications(lst);
        // Related copies are new objects with their own timestamps and a fresh lookup in the
        // static maps, not the instances returned at the top level of the search.
        if(!isRelated) {
            lst.add(createSecondSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, true));
            lst.add(createThirdSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, true));
        }

        application.setExtendedAttributes(getExtendedAttributes());        // Add extended attributes
        return application;
    }
    
    /**
     * Builds application 202, a polygon. Unlike 201, it has no default area: when nothing is saved
     * under "202" its areas are never set. It also sets no extended attributes. With isRelated
     * false it adds applications 204 and 203 as related.
     */
    private Application createSecondSampleApplication(String applicationType, String applicationCategory,
			String reviewType, String resultReviewCode, boolean isRelated) 
    {
    	String methodName = "createSecondSampleApplication";
        Application application = new Application();
        application.setComments("Some comments on the application");
        application.setStatus("Approved");
        application.setName("Outdoor Concert");
        application.setProcessingState("In Processing");
        application.setApplicationCategory(applicationCategory);
        application.setApplicationType(applicationType);
        application.setKey("202");
        application.setLastModifiedBy("Michael Smith");
        application.setGeometryType(Application.GEOMETRY_TYPES.POLYGON);
        
        // 172800000 ms is 2 days, 1814400000 is 21 days and 2419200000 is 28 days. The L suffix is
        // required for 2419200000, which is above the largest int value of 2147483647.
        final long twoDays = 172800000L;
        final long fourWeeks = 2419200000L;
        final long threeWeeks = 1814400000L;
        
        Date now = new java.util.Date();
        application.setLastModifiedAt(new Timestamp(now.getTime() - twoDays));
        application.setStartDateTime(new Timestamp(now.getTime() + threeWeeks));
        application.setEndDateTime(new Timestamp(now.getTime() + fourWeeks));
        
        Review savedReview = savedReviews.get("202");
        if (savedReview == null)            
        {
            Review review = new Review();
            review.setComments("Check the sample permit application for the event");
            review.setKey("102");
            review.setLastModifiedBy("James Johnson");
            review.setResultCode(resultReviewCode);
            review.setType(reviewType);
            review.setLastModifiedAt(new Timestamp(now.getTime() - twoDays));
            application.setReview(review);
        }        
        else
        {
            application.setReview(savedReview);
        }                

        List<Area> savedArea = savedAreas.get("202");
        if (savedArea != null)            
        {
            // Each saved area is traced before the list is attached, which shows what
            // updateApplicationLocations stored under "202".
            for (int i=0; i < savedArea.size(); ++i)
            {
                // A saved area may have no point list, and the trace then reports a size of 0.
                logger.trace(this, methodName, "Area # "+i+" stDte: "+savedArea.get(i).getStartDate()+" endDte: "+savedArea.get(i).getEndDate()+" pointSize: "+(savedArea.get(i).getPoints() == null ? 0 : savedArea.get(i).getPoints().size()));
            }                
            application.setAreas(savedArea);
        }
        
        
        List<String> savedBookmark = savedBookmarks.get("202");
        if (savedBookmark != null)            
        {
            // Bookmarks saved under "202" are traced one per line and then attached unchanged.
            for (int i=0; i < savedBookmark.size(); ++i)
            {
                logger.trace(this, methodName, "Bookmark # "+i+" value: "+savedBookmark.get(i));
            }                
            application.setBookmarks(savedBookmark);
        }

        // Add relatedApplication Array List
        ArrayList<Application> lst = new ArrayList<Application>();
        application.setRelatedApplications(lst);
        if(!isRelated) {
            lst.add(createFourthSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, true));
            lst.add(createThirdSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, true));
        }

        return application;
	}

    /**
     * Builds application 203 with a LINE geometry. When no areas are saved under "203" it builds a
     * three-point path from the map center, active from now until one hour later. With isRelated
     * false it adds applications 204 and 201 as related.
     */
    private Application createThirdSampleApplication(String applicationType, String applicationCategory,
			String reviewType, String resultReviewCode, boolean isRelated) 
    {
    	Application application = new Application();
        application.setComments("Comments for a specific application");
        application.setStatus("Approved");
        application.setName("Memorial Day Parade");
        application.setProcessingState("In Processing");
        application.setApplicationCategory(applicationCategory);
        application.setApplicationType(applicationType);
        application.setKey("203");
        application.setLastModifiedBy("Paul Harris");
        application.setGeometryType(Application.GEOMETRY_TYPES.LINE);
        
        final long threeDays = 86400000L;
        // 3024000000 ms is 35 days and 3628800000 is 42 days; both exceed the int range and need
        // the long literal. 3600000 ms is one hour.
        final long fiveWeeks = 3024000000L;
        final long sixWeeks = 3628800000L;
        final long oneHour = 3600000L;
        
        // Example: if the clock reads t, the event runs from t + 35 days to t + 42 days.
        Date now = new java.util.Date();
        application.setLastModifiedAt(new Timestamp(now.getTime() - threeDays));
        application.setStartDateTime(new Timestamp(now.getTime() + fiveWeeks));
        application.setEndDateTime(new Timestamp(now.getTime() + sixWeeks));
        
        Review savedReview = savedReviews.get("203");
        if (savedReview == null)            
        {
            Review review = new Review();
            review.setComments("Check the sample permit application for parade");
            review.setKey("103");
            review.setLastModifiedBy("Jeff Martin");
            review.setResultCode(resultReviewCode);
            review.setType(reviewType);
            review.setLastModifiedAt(new Timestamp(now.getTime() - threeDays));
            application.setReview(review);
        }        
        else
        {
            application.setReview(savedReview);
        }                
        
        List<Area> savedArea = savedAreas.get("203");
        if (savedArea == null)            
        {
            double startingLatitude = getStartingLatitude();
            double startingLongidute = getStartingLongitude();

            ArrayList<Area> areas = new ArrayList<Area>();
            Area area = new Area();
            area.setName("Starting point for parade");
            area.setStartDate(new Timestamp(now.getTime()));
            area.setEndDate(new Timestamp(now.getTime() + oneHour));
            ArrayList<Point> points = new ArrayList<Point>();
            {
                // Draw a short line away from the map center and back to its first point
                Point aPoint = new Point();
                // Example: center latitude 10.0 and longitude 20.0 give points (10.03, 20.03),
                // (10.04, 20.04) and (10.03, 20.03), each offset equal in latitude and longitude.
                aPoint.setLongitude(String.valueOf(startingLongidute+0.03));
                aPoint.setLatitude(String.valueOf(startingLatitude+0.03));
                points.add(aPoint);
    
                aPoint = new Point();
                aPoint.setLongitude(String.valueOf(startingLongidute+0.04));
                aPoint.setLatitude(String.valueOf(startingLatitude+0.04));
                points.add(aPoint);
    
                aPoint = new Point();
                aPoint.setLongitude(String.valueOf(startingLongidute+0.03));
                aPoint.setLatitude(String.valueOf(startingLatitude+0.03));
                points.add(aPoint);
            }

            area.setPoints(points);
            areas.add(area);
            application.setAreas(areas);
        }                
        else
        {
            application.setAreas(savedArea);
        }
        
        List<String> savedBookmark = savedBookmarks.get("203");
        if (savedBookmark != null)            
        {
            application.setBookmarks(savedBookmark);
        }        
        
        // Add relatedApplication Array List
        ArrayList<Application> lst = new ArrayList<Application>();
        application.setRelatedApplications(lst);
        if(!isRelated) {
            lst.add(createFourthSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, true));
            lst.add(createFirstSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, true));
        }

        application.setExtendedAttributes(getExtendedAttributes());        // Add extended attributes
        return application;
	}

    /**
     * Builds application 204 with a POINT geometry. It has no default area, so areas are set only
     * when saved under "204". With isRelated false it adds applications 202 and 201 as related.
     */
    private Application createFourthSampleApplication(String applicationType, String applicationCategory,
			String reviewType, String resultReviewCode, boolean isRelated) 
    {
    	String methodName = "createFourthSampleApplication";
        Application application = new Application();
        application.setComments("Comments for a specific Point application");
        application.setStatus("Approved");
        application.setName("Classic Car Show");
        application.setProcessingState("In Processing");
        application.setApplicationCategory(applicationCategory);
        application.setApplicationType(applicationType);
        application.setKey("204");
        application.setLastModifiedBy("Tony Harris");
        application.setGeometryType(Application.GEOMETRY_TYPES.POINT);
        
        final long threeDays = 86400000L;
        final long fiveWeeks = 3024000000L;
        final long sixWeeks = 3628800000L;
        
        Date now = new java.util.Date();
        application.setLastModifiedAt(new Timestamp(now.getTime() - threeDays));
        application.setStartDateTime(new Timestamp(now.getTime() + fiveWeeks));
        application.setEndDateTime(new Timestamp(now.getTime() + sixWeeks));
        
        // Same rule as the other builders: a saved review under "204" wins and the passed result
        // code and review type are ignored.
        Review savedReview = savedReviews.get("204");
        if (savedReview == null)            
        {
            Review review = new Review();
            review.setComments("Check the sample permit application for parade");
            review.setKey("104");
            review.setLastModifiedBy("Rodger Martin");
            review.setResultCode(resultReviewCode);
            review.setType(reviewType);
            review.setLastModifiedAt(new Timestamp(now.getTime() - threeDays));
            application.setReview(review);
        }        
        else
        {
            application.setReview(savedReview);
        }                

        List<Area> savedArea = savedAreas.get("204");
        if (savedArea != null)            
        {
            application.setAreas(savedArea);
        }
        
        List<String> savedBookmark = savedBookmarks.get("204");
        if (savedBookmark != null)            
        {
            for (int i=0; i < savedBookmark.size(); ++i)
            {
                logger.trace(this, methodName, "Bookmark # "+i+" value: "+savedBookmark.get(i));
            }                
            application.setBookmarks(savedBookmark);
        }        
        
        // Add relatedApplication Array List
        ArrayList<Application> lst = new ArrayList<Application>();
        application.setRelatedApplications(lst);
        if(!isRelated) {
            lst.add(createSecondSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, true));
            lst.add(createFirstSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, true));
        }

        application.setExtendedAttributes(getExtendedAttributes());        // Add extended attributes
        return application;
	}

    /**
     * Builds application 205 with geometry type UNKNOWN. Areas are always set to null, even if
     * updateApplicationLocations stored areas under "205", and no bookmarks are attached. With
     * isRelated false it adds applications 202 and 201 as related.
     */
    private Application createFifthSampleApplication(String applicationType, String applicationCategory,
			String reviewType, String resultReviewCode, boolean isRelated) 
    {
    	String methodName = "createFourthSampleApplication";
        Application application = new Application();
        application.setComments("Comments for an application with no geometry type");
        application.setStatus("Approved");
        application.setName("No Geometry Permit");
        application.setProcessingState("In Processing");
        application.setApplicationCategory(applicationCategory);
        application.setApplicationType(applicationType);
        application.setKey("205");
        application.setLastModifiedBy("Lebron James");
        application.setGeometryType(Application.GEOMETRY_TYPES.UNKNOWN);
        
        final long threeDays = 86400000L;
        final long fiveWeeks = 3024000000L;
        final long sixWeeks = 3628800000L;
        
        Date now = new java.util.Date();
        application.setLastModifiedAt(new Timestamp(now.getTime() - threeDays));
        application.setStartDateTime(new Timestamp(now.getTime() + fiveWeeks));
        application.setEndDateTime(new Timestamp(now.getTime() + sixWeeks));
        
        Review savedReview = savedReviews.get("205");
        if (savedReview == null)            
        {
            Review review = new Review();
            review.setComments("Check the sample permit application for no geometry");
            review.setKey("105");
            review.setLastModifiedBy("Rodger Rabbit");
            review.setResultCode(resultReviewCode);
            review.setType(reviewType);
            review.setLastModifiedAt(new Timestamp(now.getTime() - threeDays));
            application.setReview(review);
        }        
        else
        {
            application.setReview(savedReview);
        }                

        // Explicitly null rather than an empty list, so code that reads the areas must handle null
        // for this application.
        application.setAreas(null);
        
        // Add relatedApplication Array List
        ArrayList<Application> lst = new ArrayList<Application>();
        application.setRelatedApplications(lst);
        if(!isRelated) {
        	lst.add(createSecondSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, true));
            lst.add(createFirstSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, true));
        }

        application.setExtendedAttributes(getExtendedAttributes());        // Add extended attributes
        return application;
    }

    /**
     * Picks the applications by the suffix of resultReviewCode. A code ending in "APPROVED" gives
     * 201 and 202; one ending in "DENIED" gives 203, 204 and 205; one ending in "Notspecified"
     * gives all five, in that order. Any other code gives an empty list, and a null code throws
     * NullPointerException at endsWith. The suffix check is case-sensitive, so "approved" matches
     * nothing.
     */
    private List<Application> createApplications(String reviewType, String applicationCategory, String applicationType, String resultReviewCode)
    {
    	List<Application> applications = new ArrayList<Application>();
    	if (resultReviewCode.endsWith("APPROVED") || resultReviewCode.endsWith("Notspecified"))
    	{
    		// Top-level applications are built with isRelated false, so each one carries its two
    		// related applications.
    		applications.add(createFirstSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, false));
    		applications.add(createSecondSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, false));
    	}
    	
    	if (resultReviewCode.endsWith("DENIED") || resultReviewCode.endsWith("Notspecified"))
    	{
    		applications.add(createThirdSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, false));
    		applications.add(createFourthSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, false));
       		applications.add(createFifthSampleApplication(applicationType, applicationCategory, reviewType, resultReviewCode, false));
    	}
    	return applications;
    }

	/**
     * @return the starting longitude
     */
    private double getStartingLongitude()
    {
        // The cached value is cast to Double and unboxed on return. If getAsType returns null this
        // throws NullPointerException, and a value of another type throws ClassCastException.
        Double startLongitude = (Double) SyspropCache.singleton().getAsType(new SyspropPK(PROP_REALM_COOP, PROP_SUBJECT_COOP, PROP_COOP_MAPCENTERLONG) );
        return startLongitude;
    }

    /**
     * @return the starting latitude
     */
    private double getStartingLatitude()
    {
        // Same lookup as getStartingLongitude but with the latitude property name; the same cast
        // and unboxing rules apply.
        Double startLatitude = (Double) SyspropCache.singleton().getAsType(new SyspropPK(PROP_REALM_COOP, PROP_SUBJECT_COOP, PROP_COOP_MAPCENTERLAT) );
        return startLatitude;
    }	

    /**
	 * @see com.ibm.iss.asset.permitting.engine.IPermittingService#updateReview(java.lang.String, java.lang.String, com.ibm.iss.asset.permitting.engine.Review)
	 */
    public void updateReview(String category, String applicationID, Review review) throws LoginFailureException, UpdateFailureException
	{
		String methodName = "updateReview";
		// A null review is not stored, so any review saved earlier for this ID stays in effect.
		// The category is not part of the key, so the same ID in two categories shares one entry.
		if(review != null) {
			savedReviews.put(applicationID, review);
		}
		
		// When review is null the log shows null for both the comments and the review result.
		logger.info(this, methodName, "Updating category "+category+" with application id "+applicationID+" and comments: "+(review != null ? review.getComments() : null) + " and review result: "+review);
		return;
	}

	/**
	 * @see com.ibm.iss.asset.permitting.engine.IPermittingService#updateApplicationBookmarks(java.lang.String, java.lang.String, java.util.List)
	 */
    public void updateApplicationBookmarks(String category, String applicationID, List<String> bookmarks) throws LoginFailureException, UpdateFailureException, ObjectNotFoundException, NotSupportedException
	{
		String methodName = "updateApplicationBookmarks";
		StringBuffer bookmarksString = new StringBuffer();
		// The caller's list object itself goes into the map, so later changes the caller makes to
		// that list show up in applications built afterwards. A null list stores nothing.
		if(bookmarks != null) {
			savedBookmarks.put(applicationID, bookmarks);
			for(String bookmark : bookmarks) {
				// Bookmarks are appended with no separator: ["a", "b"] is logged as "ab".
				bookmarksString.append(bookmark);
			}			
		}
		logger.info(this, methodName, "Updating category "+category+" with application id "+applicationID+" and bookmarks: "+bookmarksString);
		return;
	}

	/**
	 * @see com.ibm.iss.asset.permitting.engine.IPermittingService#updateApplicationLocations(java.lang.String, java.lang.String, java.lang.String, java.util.List)
	 */
	public void updateApplicationLocations(String category, String applicationType, String applicationID, List<Area> areas) throws LoginFailureException, UpdateFailureException, ObjectNotFoundException, NotSupportedException
	{
		String methodName = "updateApplicationLocations";
		StringBuffer areasString = new StringBuffer();
		// Stores the list before logging it. A null list leaves any saved areas for this ID
		// unchanged.
		if(areas != null) {
			savedAreas.put(applicationID, areas);
			for(Area area : areas) {
				// Each area adds its radius, start date, end date and name as bracketed pieces,
				// followed by one latitude and one longitude piece per point. Example: one area
				// with two points gives four area pieces and four point pieces, all on one log
				// line.
				String line = "[Radius: " + area.getRadius() + "]";
				areasString.append(line);
				line = "[StartDate: " + area.getStartDate() + "]";
				areasString.append(line);
				line = "[EndDate: " + area.getEndDate() + "]";
				areasString.append(line);
				line = "[Name: " + area.getName() + "]";
				areasString.append(line);
				// An area with a null point list contributes only its four area pieces.
				if(area.getPoints() != null) {
					for(Point aPoint : area.getPoints()) {
						line = "[latitude: " + aPoint.getLatitude() + "]";
						areasString.append(line);
						line = "[longitude: " + aPoint.getLongitude() + "]";
						areasString.append(line);
					}
				}
			}
		}
		logger.info(this, methodName, "Updating category "+category+" with application id "+applicationID+" and areas: "+areasString);
		return;
	}

	/**
	 * @see com.ibm.iss.asset.permitting.engine.IPermittingService#getApplications(com.ibm.iss.asset.permitting.engine.ApplicationSearchRequest)
	 */
	public List<Application> getApplications(ApplicationSearchRequest searchRequest) throws LoginFailureException, AccessFailureException 
	{
        String methodName = "getApplications";
        logger.traceEntry(this, methodName);
        // A null searchRequest throws NullPointerException here. The review result code is traced
        // before the applications are built.
        logger.trace(this,methodName,searchRequest.getReviewResultCode());
        // Arguments are passed in the order createApplications declares: review type, category,
        // application type and result code. The builders receive them in a different order, which
        // is handled inside createApplications.
        List<Application> result = createApplications(searchRequest.getReviewType(),
        		searchRequest.getApplicationCategory(), searchRequest.getApplicationType(), searchRequest.getReviewResultCode());
        logger.traceExit(this, methodName);
        return result;
	}

	/**
	 * Held per instance, unlike the static maps. It is set and read only by the two methods below;
	 * no other method in this class uses it.
	 */
	private String category = null;
	/* (non-Javadoc)
	 * @see com.ibm.iss.asset.permitting.engine.IPermittingService#setServiceCategory(java.lang.String)
	 */
	@Override
	public void setServiceCategory(String category)
	{
		String methodName = "setServiceCategory";
		logger.trace(this, methodName, "Setting category to "+category);
		// Replaces any earlier value; null is accepted and is later returned by
		// getServiceCategory.
		this.category = category;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.asset.permitting.engine.IPermittingService#getServiceCategory()
	 */
	@Override
	public String getServiceCategory()
	{
		String methodName = "getServiceCategory";
		logger.trace(this, methodName, "Category is "+category);
		return category;
	}
}
