/*
 * Drives the import of transit infrastructure from a directory of fixed-name CSV files into the
 * datamodel factories, and from there into the database. load first loads the bounding box, then
 * calls each factory's load in a fixed order starting with stops and ending with specified stop
 * links. store writes the factories in its own order, with services last. clearDB empties
 * TRANSMODEL tables one by one through DBConnection. A static flag, true at start, is set to false
 * when DataRecordLoader reports a failed state after loading.
 */
package com.ibm.iss.trans.vap.infrastructure;

import com.ibm.iss.trans.vap.datamodel.DataRecordLoader;
import com.ibm.iss.trans.vap.datamodel.DirectionFactory;
import com.ibm.iss.trans.vap.datamodel.EmployeeFactory;
import com.ibm.iss.trans.vap.datamodel.GroupOfOperatorFactory;
import com.ibm.iss.trans.vap.datamodel.GroupOperatorMappingFactory;
import com.ibm.iss.trans.vap.datamodel.JourneyPatternFactory;
import com.ibm.iss.trans.vap.datamodel.LineFactory;
import com.ibm.iss.trans.vap.datamodel.LinkShapeFactory;
import com.ibm.iss.trans.vap.datamodel.OperatorFactory;
import com.ibm.iss.trans.vap.datamodel.RouteFactory;
import com.ibm.iss.trans.vap.datamodel.ServiceFactory;
import com.ibm.iss.trans.vap.datamodel.SpecifiedStopLinkofJPFactory;
import com.ibm.iss.trans.vap.datamodel.StopFactory;
import com.ibm.iss.trans.vap.datamodel.StopLinkFactory;

import java.io.File;

class InfrastructureLoader {
	/**
	 * The private constructor prevents instances, so the class is used only through its static
	 * methods.
	 */
	private InfrastructureLoader(){}

	/**
	 * Each path joins the directory and a fixed file name with the platform separator; for example
	 * "/data/infra" gives "/data/infra/stop.csv" on Unix. bForceMode is passed unchanged to every
	 * factory. Any exception from one load propagates and skips all later loads.
	 */
	public static void load(String InfrastructureDir, boolean bForceMode) throws Exception{
		//load BoundingBox
		String boundingboxfile = InfrastructureDir + File.separatorChar + "boundingbox.csv";
		// A missing boundingbox.csv falls back to the whole globe, but an unreadable or invalid
		// one throws here, before any factory is loaded.
		BoundChecker.LoadBoundingBox(boundingboxfile);
		
		//load stop.csv firstly
		String stopfile = InfrastructureDir + File.separatorChar + "stop.csv";
		DataRecordLoader stopF = StopFactory.getInstance();
		stopF.load(stopfile, bForceMode);

		//load stoplink_shape.csv
		String linkshapefile = InfrastructureDir + File.separatorChar + "stoplink_shape.csv";
		DataRecordLoader linkShapeF = LinkShapeFactory.getInstance();
		linkShapeF.load(linkshapefile, bForceMode);
		
		//load stoplink_idx.csv
		String stoplinkfile = InfrastructureDir+File.separatorChar+"stoplink_idx.csv";
		DataRecordLoader stopLinkF = StopLinkFactory.getInstance();
		stopLinkF.load(stoplinkfile, bForceMode);
		
		//load groupofoperator.csv
		String groupofoperatorfile = InfrastructureDir+File.separatorChar+"groupofoperator.csv";
		DataRecordLoader gooF = GroupOfOperatorFactory.getInstance();
		gooF.load( groupofoperatorfile, bForceMode );
      
		//load operator.csv	
		String operatorfile = InfrastructureDir+File.separatorChar+"operator.csv";
		DataRecordLoader operatorF = OperatorFactory.getInstance();
		operatorF.load( operatorfile, bForceMode );
		
		//load employee.csv	
		String employeefile = InfrastructureDir+File.separatorChar+"employee.csv";
		DataRecordLoader employeeF = EmployeeFactory.getInstance();
		employeeF.load( employeefile, bForceMode );
		
		//load groupoperatormapping.csv
		String groupOperatorMappingfile = InfrastructureDir+File.separatorChar+"groupoperatormapping.csv";
		DataRecordLoader groupOperatorMappingF = GroupOperatorMappingFactory.getInstance();
		groupOperatorMappingF.load(groupOperatorMappingfile, bForceMode);
		
		//load line.csv	
		String linefile = InfrastructureDir+File.separatorChar+"line.csv";
		DataRecordLoader lineF = LineFactory.getInstance();
		lineF.load( linefile, bForceMode );
		
		//load direction.csv
		String directionfile = InfrastructureDir+File.separatorChar+"direction.csv";
		DataRecordLoader directionF = DirectionFactory.getInstance();
		directionF.load( directionfile, bForceMode );
		
		//load route.csv
		String routefile = InfrastructureDir+File.separatorChar+"route.csv";
		DataRecordLoader routeF = RouteFactory.getInstance();
		routeF.load( routefile, bForceMode );
		
		//load journeypattern.csv
		String journeyPatternfile = InfrastructureDir+File.separatorChar+"journeypattern.csv";
		DataRecordLoader journeyPatternF = JourneyPatternFactory.getInstance();
		journeyPatternF.load( journeyPatternfile, bForceMode );
		
		//load service.csv
		String servicefile = InfrastructureDir+File.separatorChar+"service.csv";
		DataRecordLoader serviceF = ServiceFactory.getInstance();
		serviceF.load( servicefile, bForceMode );
		
		//load specifiedstoplink.csv
		String specifiedlinkfile = InfrastructureDir+File.separatorChar+"specifiedstoplink.csv";
		DataRecordLoader specifiedlinkF = SpecifiedStopLinkofJPFactory.getInstance();
		specifiedlinkF.load( specifiedlinkfile, bForceMode);
		
		// When DataRecordLoader.getState() reports false after all loads, this loader's flag is
		// set to false; nothing in this method sets it back to true.
		if(DataRecordLoader.getState() == false || DataRecordLoader.getState() == false
				|| DataRecordLoader.getState() == false || DataRecordLoader.getState() == false
				|| DataRecordLoader.getState() == false || DataRecordLoader.getState() == false
				|| DataRecordLoader.getState() == false || DataRecordLoader.getState() == false){
			
			InfrastructureLoader.setState(false);
		}
		
	}
	
	/**
	 * Stores factories one after another, so an exception from any store stops the later ones from
	 * being written. Stop links are written after stops, and services are written last, after the
	 * specified stop links.
	 */
	public static void store() throws Exception{
		StopFactory.getInstance().store();
		StopLinkFactory.getInstance().store();
		
		GroupOfOperatorFactory.getInstance().store();
		OperatorFactory.getInstance().store();
		EmployeeFactory.getInstance().store();
		GroupOperatorMappingFactory.getInstance().store();
		
		LineFactory.getInstance().store();
		DirectionFactory.getInstance().store();
		RouteFactory.getInstance().store();
		JourneyPatternFactory.getInstance().store();
		
		SpecifiedStopLinkofJPFactory.getInstance().store();
			
		ServiceFactory.getInstance().store();		
	}

	/**
	 * Empties tables from the link and mapping tables down to DIRECTION. clearTable adds the
	 * TRANSMODEL prefix itself and hands errors to Loader.unExpected instead of throwing, which is
	 * why this method declares no exceptions.
	 */
	static void clearDB() {
		//clear DB
		DBConnection.clearTable("STOPLINKWITHJOURNEYPATTERN");
		DBConnection.clearTable("ROUTELINKINSTOPLINKSEQUENCE");
		DBConnection.clearTable("STOPLINK");
		DBConnection.clearTable("ROUTELINK");
		DBConnection.clearTable("POINT");
		DBConnection.clearTable("STOPPOINT");
		DBConnection.clearTable("SERVICE");
		DBConnection.clearTable("JOURNEYPATTERN");
		DBConnection.clearTable("ROUTE");
		DBConnection.clearTable("LINE");
		DBConnection.clearTable("GROUPOFOPERATOR_OPERATOR_MAPPING");
		DBConnection.clearTable("EMPLOYEE");
		DBConnection.clearTable("OPERATOR");
		DBConnection.clearTable("GROUPOFOPERATOR");
		DBConnection.clearTable("DIRECTION");		
	}

	private static boolean state = true;
	
	public static void setState(boolean state){
        InfrastructureLoader.state = state;
    }
	
	public static boolean getState(){
        return state;
    }
}
