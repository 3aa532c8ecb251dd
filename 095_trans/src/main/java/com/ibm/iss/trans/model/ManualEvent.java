/*
 * Holds a manually reported event as an Event subclass. It adds flat fields for sender, contact
 * details, event attributes and location, plus display labels for the coded values. Three nested
 * classes carry value and label pairs and option lists for selection widgets. Nearly every setter
 * writes only its own field; setName and setLocationDescription also update the inherited Event
 * state. Coordinates and coded attributes are plain strings with no parsing or validation.
 */
package com.ibm.iss.trans.model;

import java.util.Date;
import java.util.List;

public class ManualEvent extends Event {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2011 All Rights Reserved\n\n"
        + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

    /**
     * The numbers in the trailing comments order the attributes; nothing in the code depends on
     * them.
     */
    private String mSender; // 1- Sender

    // Contact
    private String mContactName; // 2- Contact Name
    private String mContactEMail; // 3- Contact E-Mail
    private String mContactPhoneNumber; // 4- Contact Phone Number
    private String mContactOrganizationName; // 5- Contact Organization Name
    private String mContactOrganizationId; // 6- Contact Organization ID


    // Event Attributes
    private String mDetectionMethod; // 7- Detection Method
    /**
     * Any string is accepted; nothing here restricts it to the two levels named in its comment.
     */
    private String mAccessLevel; // 8- Access Level ( Public, Controlled )
    private String mId; // 9- Id

    /**
     * Matches the inherited Event name only when set through setName; setmName alone leaves the
     * Event name unchanged.
     */
    private String mName; // 10- Name
    private String mGroup; // 11- Group
    private String mType; // 12- Type
    /**
     * Filled by setLocationDescription, so it holds the location description unless
     * setmDescription is called afterwards.
     */
    private String mDescription; // 13- Description

    /**
     * Holds the status code; its display text goes in mStatusLabel, which is set separately.
     */
    private String mStatus; // 14b- Status


    private String mSeverity; // 14c- Severity
    private String mConfidenceLevel;
    private String mComment; // 16- Comments
    private String mCategory; // 17- Category
    /**
     * The only Date attribute. The getter returns this same mutable object, so changing it
     * afterwards also changes this event.
     */
    private Date mStartDateTime; // 18- Start Date/Time

    // Location Attributes
    private String mLatitude; // 20- Latitude
    private String mLongitude; // 21- Longitude
    private String mAeraNameOrLandmark; // 22- Area Name/Landmark
    private String mRouteId; // 23- Route ID

    private String mLane; // 24- Lane

    private String mLinearReference; // 25- Linear Reference


    // Labels for the UI side
    private String mDetectionMethodLabel;
    private String mAccessLevelLabel;
    private String mGroupLabel;
    private String mTypeLabel;
    private String mStatusLabel;
    private String mSeverityLabel;
    private String mConfidenceLevelLabel;
    private String mCategoryLabel;
    private String mLaneLabel;

    /**
     * Pairs a submitted value with its display label. toString puts the label first, so new
     * SelectOption("1", "Public") prints "Label:Public, Value:1".
     */
    public static class SelectOption
    {
    
        private String value;
        private String label;
        
    
        public SelectOption(String value, String label){
            this.value = value;
            this.label = label;
        }
    
        public String getValue()
        {
            return value;
        }
    
        public void setValue(String value)
        {
            this.value = value;
        }
    
        public String getLabel()
        {
            return label;
        }
    
        public void setLabel(String label)
        {
            this.label = label;
        }
    
        @Override
        public String toString()
        {
            // A null label or value is printed as the text null.
            return new StringBuilder().append("Label:").append(label).append(", Value:").append(value).toString();
        }
    
    }
    
    /**
     * Adds an abbreviation to a name and label, but toString leaves it out, so new
     * ComboOption("HIGH", "High", "H") prints "Label:High, Name:HIGH".
     */
    public static class ComboOption
    {
    
        private String name;
        private String label;
        private String abbreviation;
    
        public ComboOption(String name, String label, String abbreviation)
        {
    
            this.name = name;
            this.label = label;
            this.abbreviation = abbreviation;
        }
    
        public String getName()
        {
            return name;
        }
    
        public void setName(String name)
        {
            this.name = name;
        }
    
        public String getLabel()
        {
            return label;
        }
    
        public void setLabel(String label)
        {
            this.label = label;
        }
    
        public String getAbbreviation()
        {
            return abbreviation;
        }
    
        public void setAbbreviation(String abbreviation)
        {
            this.abbreviation = abbreviation;
        }
    
        @Override
        public String toString()
        {
            return new StringBuilder().append("Label:").append(label).append(", Name:").append(name).toString();
        }
    
    }
    
    /**
     * Groups a list of options with identifier and label strings. It has no constructor taking
     * arguments, so all three fields start null until set.
     */
    public static class SelectStore
    {
    
        private String identifier;
        private String label;
        /**
         * Raw List, so any element type can be stored; getItems returns this same list, so changes
         * made through it show here.
         */
        private List items;
    
        public String getIdentifier()
        {
            return identifier;
        }
    
        public void setIdentifier(String identifier)
        {
            this.identifier = identifier;
        }
    
        public String getLabel()
        {
            return label;
        }
    
        public void setLabel(String label)
        {
            this.label = label;
        }
    
        public List getItems()
        {
            return items;
        }
    
        /**
         * Keeps the caller's list itself, so later changes to that list show in this store.
         */
        public void setItems(List items)
        {
            this.items = items;
        }

    }

    /**
     * Leaves every field declared in this class null; only Event's own construction runs.
     */
    public ManualEvent()
    {
    }

    /**
     * Under JavaBeans naming, getmSender and setmSender form a property named mSender, and the
     * other getm and setm pairs follow the same rule.
     */
    public String getmSender()
    {
        return mSender;
    }

    public void setmSender(String mSender)
    {
        this.mSender = mSender;
    }


    public String getmContactName()
    {
        return mContactName;
    }

    public void setmContactName(String mContactName)
    {
        this.mContactName = mContactName;
    }

    public String getmContactEMail()
    {
        return mContactEMail;
    }

    public void setmContactEMail(String mContactEMail)
    {
        this.mContactEMail = mContactEMail;
    }

    public String getmContactPhoneNumber()
    {
        return mContactPhoneNumber;
    }

    public void setmContactPhoneNumber(String mContactPhoneNumber)
    {
        this.mContactPhoneNumber = mContactPhoneNumber;
    }

    public String getmContactOrganizationName()
    {
        return mContactOrganizationName;
    }

    public void setmContactOrganizationName(String mContactOrganizationName)
    {
        this.mContactOrganizationName = mContactOrganizationName;
    }

    public String getmContactOrganizationId()
    {
        return mContactOrganizationId;
    }

    public void setmContactOrganizationId(String mContactOrganizationId)
    {
        this.mContactOrganizationId = mContactOrganizationId;
    }

    public String getmDetectionMethod()
    {
        return mDetectionMethod;
    }

    public void setmDetectionMethod(String mDetectionMethod)
    {
        this.mDetectionMethod = mDetectionMethod;
    }

    public String getmAccessLevel()
    {
        return mAccessLevel;
    }

    public void setmAccessLevel(String mAccessLevel)
    {
        this.mAccessLevel = mAccessLevel;
    }

    public String getmId()
    {
        return mId;
    }

    public void setmId(String mId)
    {
        this.mId = mId;
    }

    public String getmName()
    {
        return mName;
    }

    public void setmName(String mName)
    {
        this.mName = mName;
    }

    public String getmGroup()
    {
        return mGroup;
    }

    public void setmGroup(String mGroup)
    {
        this.mGroup = mGroup;
    }

    public String getmType()
    {
        return mType;
    }

    public void setmType(String mType)
    {
        this.mType = mType;
    }

    public String getmDescription()
    {
        return mDescription;
    }

    public void setmDescription(String mDescription)
    {
        this.mDescription = mDescription;
    }

    public String getmStatus()
    {
        return mStatus;
    }

    public void setmStatus(String mStatus)
    {
        this.mStatus = mStatus;
    }

    public String getmSeverity()
    {
        return mSeverity;
    }

    public void setmSeverity(String mSeverity)
    {
        this.mSeverity = mSeverity;
    }

    public String getmConfidenceLevel()
    {
        return mConfidenceLevel;
    }

    public void setmConfidenceLevel(String mConfidenceLevel)
    {
        this.mConfidenceLevel = mConfidenceLevel;
    }

    public String getmComment()
    {
        return mComment;
    }

    public void setmComment(String mComment)
    {
        this.mComment = mComment;
    }

    public String getmCategory()
    {
        return mCategory;
    }

    public void setmCategory(String mCategory)
    {
        this.mCategory = mCategory;
    }

    public Date getmStartDateTime()
    {
        return mStartDateTime;
    }

    /**
     * Stores the caller's Date object itself, not a copy.
     */
    public void setmStartDateTime(Date mStartDateTime)
    {
        this.mStartDateTime = mStartDateTime;
    }


    public String getmLatitude()
    {
        return mLatitude;
    }

    public void setmLatitude(String mLatitude)
    {
        this.mLatitude = mLatitude;
    }

    public String getmLongitude()
    {
        return mLongitude;
    }

    public void setmLongitude(String mLongitude)
    {
        this.mLongitude = mLongitude;
    }

    public String getmAeraNameOrLandmark()
    {
        return mAeraNameOrLandmark;
    }

    public void setmAeraNameOrLandmark(String mAeraNameOrLandmark)
    {
        this.mAeraNameOrLandmark = mAeraNameOrLandmark;
    }

    public String getmRouteId()
    {
        return mRouteId;
    }

    public void setmRouteId(String mRouteId)
    {
        this.mRouteId = mRouteId;
    }

    public String getmLane()
    {
        return mLane;
    }

    public void setmLane(String mLane)
    {
        this.mLane = mLane;
    }

    public String getmLinearReference()
    {
        return mLinearReference;
    }

    public void setmLinearReference(String mLinearReference)
    {
        this.mLinearReference = mLinearReference;
    }


    // OVERRIDDEN METHODS
    // the setters also keep the matching m-prefixed fields in sync.

    /**
     * {@inheritDoc}
     */
    public String getName()
    {
        // Returns the inherited name only; a value set through setmName alone is not seen here.
        return super.getName();
    }

    /**
     * {@inheritDoc}
     */
    public void setName(String name)
    {
        // Writes the Event name first, then mName. setmName does not write back, so only this path
        // keeps both equal.
        super.setName(name);
        setmName(name);
    }

    /**
     * {@inheritDoc}
     */
    public String getLocationDescription()
    {
        // Reads the inherited value, not mDescription.
        return super.getLocationDescription();
    }

    /**
     * {@inheritDoc}
     */
    public void setLocationDescription(String locationDescription)
    {
        // Example: setLocationDescription("Exit 12") makes both getLocationDescription() and
        // getmDescription() return "Exit 12"; a later setmDescription("Closed") changes only
        // getmDescription().
        super.setLocationDescription(locationDescription);
        setmDescription(locationDescription);
    }


    /**
     * The label accessors only store and return text; they never derive it from the coded fields.
     */
    public String getmDetectionMethodLabel()
    {
        return mDetectionMethodLabel;
    }

    public void setmDetectionMethodLabel(String mDetectionMethodLabel)
    {
        this.mDetectionMethodLabel = mDetectionMethodLabel;
    }

    public String getmAccessLevelLabel()
    {
        return mAccessLevelLabel;
    }

    public void setmAccessLevelLabel(String mAccessLevelLabel)
    {
        this.mAccessLevelLabel = mAccessLevelLabel;
    }

    public String getmGroupLabel()
    {
        return mGroupLabel;
    }

    public void setmGroupLabel(String mGroupLabel)
    {
        this.mGroupLabel = mGroupLabel;
    }

    public String getmTypeLabel()
    {
        return mTypeLabel;
    }

    public void setmTypeLabel(String mTypeLabel)
    {
        this.mTypeLabel = mTypeLabel;
    }

    public String getmStatusLabel()
    {
        return mStatusLabel;
    }

    public void setmStatusLabel(String mStatusLabel)
    {
        this.mStatusLabel = mStatusLabel;
    }

    public String getmSeverityLabel()
    {
        return mSeverityLabel;
    }

    public void setmSeverityLabel(String mSeverityLabel)
    {
        this.mSeverityLabel = mSeverityLabel;
    }

    public String getmConfidenceLevelLabel()
    {
        return mConfidenceLevelLabel;
    }

    public void setmConfidenceLevelLabel(String mConfidenceLevelLabel)
    {
        this.mConfidenceLevelLabel = mConfidenceLevelLabel;
    }

    public String getmCategoryLabel()
    {
        return mCategoryLabel;
    }

    public void setmCategoryLabel(String mCategoryLabel)
    {
        this.mCategoryLabel = mCategoryLabel;
    }

    public String getmLaneLabel()
    {
        return mLaneLabel;
    }

    public void setmLaneLabel(String mLaneLabel)
    {
        this.mLaneLabel = mLaneLabel;
    }

}
