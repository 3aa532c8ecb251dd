package com.ibm.iss.trans.vap;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Class used for Vehicle Properties Dialogs. It holds all of the Properties
 * for the vehicle
 */
public class VehiclePropsDialog extends Vehicle implements Serializable {
	/**
	 * Changing this value breaks deserialization of existing serialized VehiclePropsDialog
	 * objects.
	 */
	private static final long serialVersionUID = -6457371038772899627L;
	/**
	 * type, speed and onRoute belong to this class only. They have getters but no setters, so they
	 * are fixed after construction.
	 */
	private String type;
	private long speed;
	private String onRoute;
	private List<VehicleArrival> vehicleArrivals;

	/**
	 * 
	 * @param id  UUID of the Vehicle
	 * @param extId   externalId of the Vehicle
	 * @param regNumber   the registration number of the vehicle
	 * @param type   the type of the Vehicle
	 * @param speed  the speed of the Vehicle
	 * @param status  the status of the vehicle
	 * @param onRoute  how far the vehicle is into the journeyPattern
	 * @param jpId  The UUID of the JourneyPattern
	 * @param jpExtId  The External ID of the JourneyPattern
	 * @param jpName  The name of the JourneyPattern
	 * @param lineExtId the external Id of the Line
	 * @param lineName the name of the Line
	 * @param recordAtTime  the Timestamp the vehicle was recorded at
	 */
	public VehiclePropsDialog(String id, String extId, String regNumber, String type, long speed, String status,
			String onRoute, String jpId, String jpExtId, String jpName, String lineExtId, String lineName,
			Timestamp recordAtTime) {
		// The inherited setters are plain independent assignments, so their order here does not
		// matter. onRoute is kept as the string received and is not parsed.
		super.setId(id);
		super.setExtId(extId);
		super.setStatus(status);
		super.setRegNumber(regNumber);
		super.setJourneyPattern(new JourneyPattern(jpId, jpExtId, jpName, lineExtId, lineName));
		super.setRecordAtTime(recordAtTime);
		this.type = type;
		this.speed = speed;
		this.onRoute = onRoute;
		vehicleArrivals = new ArrayList<VehicleArrival>();
	}

	/**
	 * 
	 * @return the type of the Vehicle
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * @return the speed of the Vehicle
	 */
	public long getSpeed() {
		return speed;
	}

	/**
	 * 
	 * @return how far the Vehicle is into its route
	 */
	public String getOnRoute() {
		return onRoute;
	}

	/**
	 * 
	 * @return  The list of upcoming VehicleArrivals of this vehicle
	 */
	public List<VehicleArrival> getVehicleArrivals() {
		// This returns the live list, so additions through it or through addVehicleArrival are
		// visible to every holder.
		return vehicleArrivals;
	}

	/**
	 * 
	 * @param vehicleArrival  an Object that represents the upcoming arrivals for that Vehicle
	 */
	public void addVehicleArrival(VehicleArrival vehicleArrival) {
		vehicleArrivals.add(vehicleArrival);
	}

}
