package com.ibm.iss.asset.permitting.engine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SubEvent complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubEvent", namespace = "http://www.example.org/public_event_details", propOrder = { "applicationNumber", "eventNumber", "eventName", "preparationStartDate", "startDate", "endDate", "cleanupEndDate", "locationPoints" })
public class SubEvent {

  // With FIELD access JAXB reads and writes these fields directly, not through the accessors.
  // Renaming a field therefore means updating propOrder, which also fixes the element order in the
  // XML output.
  @XmlElement(name = "ApplicationNumber", required = true)
  protected String applicationNumber;
  // A primitive int cannot be null, so a missing EventNumber element unmarshals as 0, and the
  // element is always written on marshal.
  @XmlElement(name = "EventNumber")
  protected int eventNumber;
  // EventName has no required flag, so it may be absent and read back as null.
  @XmlElement(name = "EventName")
  protected String eventName;
  // The four dates stay plain strings; neither their format nor their order is checked here.
  @XmlElement(name = "PreparationStartDate", required = true)
  protected String preparationStartDate;
  @XmlElement(name = "StartDate", required = true)
  protected String startDate;
  @XmlElement(name = "EndDate", required = true)
  protected String endDate;
  @XmlElement(name = "CleanupEndDate", required = true)
  protected String cleanupEndDate;
  // The required flag only shapes a generated schema. Without schema validation on the
  // unmarshaller, a missing LocationPoints element still leaves this field null.
  @XmlElement(name = "LocationPoints", required = true)
  protected LocationPoints locationPoints;

  /**
   * Gets the value of the applicationNumber property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getApplicationNumber() {
    return applicationNumber;
  }

  /**
   * Sets the value of the applicationNumber property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setApplicationNumber(String value) {
    this.applicationNumber = value;
  }

  /**
   * Gets the value of the eventNumber property.
   * 
   */
  public int getEventNumber() {
    return eventNumber;
  }

  /**
   * Sets the value of the eventNumber property.
   * 
   */
  public void setEventNumber(int value) {
    this.eventNumber = value;
  }

  /**
   * Gets the value of the eventName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEventName() {
    return eventName;
  }

  /**
   * Sets the value of the eventName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEventName(String value) {
    this.eventName = value;
  }

  /**
   * Gets the value of the preparationStartDate property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPreparationStartDate() {
    return preparationStartDate;
  }

  /**
   * Sets the value of the preparationStartDate property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setPreparationStartDate(String value) {
    this.preparationStartDate = value;
  }

  /**
   * Gets the value of the startDate property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getStartDate() {
    return startDate;
  }

  /**
   * Sets the value of the startDate property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setStartDate(String value) {
    this.startDate = value;
  }

  /**
   * Gets the value of the endDate property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEndDate() {
    return endDate;
  }

  /**
   * Sets the value of the endDate property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEndDate(String value) {
    this.endDate = value;
  }

  /**
   * Gets the value of the cleanupEndDate property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCleanupEndDate() {
    return cleanupEndDate;
  }

  /**
   * Sets the value of the cleanupEndDate property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCleanupEndDate(String value) {
    this.cleanupEndDate = value;
  }

  /**
   * Gets the value of the locationPoints property.
   * 
   * @return possible object is {@link LocationPoints }
   * 
   */
  public LocationPoints getLocationPoints() {
    return locationPoints;
  }

  /**
   * Sets the value of the locationPoints property.
   * 
   * @param value
   *          allowed object is {@link LocationPoints }
   * 
   */
  public void setLocationPoints(LocationPoints value) {
    this.locationPoints = value;
  }

}
