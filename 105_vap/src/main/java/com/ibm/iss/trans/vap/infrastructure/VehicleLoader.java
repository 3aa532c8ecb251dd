package com.ibm.iss.trans.vap.infrastructure;

import com.ibm.iss.trans.vap.datamodel.DataRecordLoader;
import com.ibm.iss.trans.vap.datamodel.VehicleFactory;
import com.ibm.iss.trans.vap.datamodel.VehicleTypeFactory;

import java.io.File;

/** 
 * load vehicle data Factory.
 */

public class VehicleLoader {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

    /**
     * loader singleton operation. 
     * forbid out use new directly.
     */
    private VehicleLoader() {
    }
    /**
     * hold the singleton instance
     */
    private static VehicleLoader instance = new VehicleLoader();

    /**
     * @return the singleton instance
     */
    public static VehicleLoader getInstance() {
        return instance;
    }

    /**
     * <pre>
     * it will load vehicletype.csv and vehicle.csv files
     * calls VehicleTypeFactory.load()
     * calls VehicleFactory.load() 
     * </pre>
     * 
     * @param vehicleDir
     *            vehicle file directory
     * @param bForceMode
     *            force mode or not
     */
    static void load(String vehicleDir, boolean bForceMode) throws Exception {
        // load vehicletype.csv
        String vehicletypefile = vehicleDir + File.separatorChar + "vehicletype.csv";
        // Vehicle types are loaded before vehicles, and store keeps the same order.
        DataRecordLoader vehicleTypeF = VehicleTypeFactory.getInstance();
        vehicleTypeF.load(vehicletypefile,bForceMode);

        // load vehicle.csv
        String vehiclefile = vehicleDir + File.separatorChar + "vehicle.csv";
        DataRecordLoader vehicleF = VehicleFactory.getInstance();
        vehicleF.load(vehiclefile,bForceMode);
        // The stage is marked failed when DataRecordLoader reports failure after both files are
        // loaded. Nothing here sets it back to true.
        if (!DataRecordLoader.getState() || !DataRecordLoader.getState())
            setState(false);

    }

    /**
     * Vehicles are cleared before vehicle types, the reverse of load order.
     */
    static void clearDB() {
        DBConnection.clearTable("VEHICLE");
        DBConnection.clearTable("VEHICLETYPE");
    }

    /**
     * Starts true, so a run without vehicle data does not fail the check in Stage.Load.
     */
    private static boolean state = true;

    public static void setState(boolean state) {
        VehicleLoader.state = state;
    }

    public static boolean getState() {
        return state;
    }

    public static void store() throws Exception {
    	VehicleTypeFactory.getInstance().store();
    	VehicleFactory.getInstance().store();
    }


}
