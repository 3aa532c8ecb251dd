/*
 * Drives the load, validate and store steps for three data sets: infrastructure, vehicle and
 * timetable. Each data set is selected by a non-empty directory setting on Loader. Load runs the
 * three loaders in that order, combines their static success flags with GlobalCheck, and exits the
 * process if anything failed. Store then writes out the same sections. LoadAndStorePTTs is a
 * separate path that loads, stores and resets the timetable loader one file at a time.
 */
package com.ibm.iss.trans.vap.infrastructure;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.datamodel.DirectionFactory;
import com.ibm.iss.trans.vap.datamodel.EmployeeFactory;
import com.ibm.iss.trans.vap.datamodel.GroupOfOperatorFactory;
import com.ibm.iss.trans.vap.datamodel.JourneyPatternFactory;
import com.ibm.iss.trans.vap.datamodel.LineFactory;
import com.ibm.iss.trans.vap.datamodel.LinkShapeFactory;
import com.ibm.iss.trans.vap.datamodel.OperatorFactory;
import com.ibm.iss.trans.vap.datamodel.RouteFactory;
import com.ibm.iss.trans.vap.datamodel.ServiceFactory;
import com.ibm.iss.trans.vap.datamodel.StopFactory;
import com.ibm.iss.trans.vap.datamodel.StopLinkFactory;
import com.ibm.iss.trans.vap.datamodel.VehicleFactory;
import com.ibm.iss.trans.vap.datamodel.VehicleTypeFactory;
import com.ibm.iss.trans.vap.logger.Logger;
import com.ibm.iss.trans.vap.utility.ExtFileNameFilter;

import java.io.File;

/** 
 * load infrastructure, vehicle and timetable data.
 */
public class Stage {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	/**
	 * A skipped section leaves its loader's success flag untouched, so it does not fail the
	 * combined check below. Because failure ends in System.exit, a normal return means every check
	 * passed.
	 */
	static void Load() throws Exception {
		String funcName="Load()";
		long starttime=0;
		long costtimeinsec=0;
		if (!Loader.inftrastructureDir.isEmpty()) {
			Logger.info(Stage.class,funcName, LogMsg.CIHVP2128I);
			if (Loader.debugMode)
				starttime=System.currentTimeMillis();
			InfrastructureLoader.load(Loader.inftrastructureDir,Loader.bForceMode);
			if (Loader.debugMode) {
				// Elapsed milliseconds are divided by 1000 with integer division, so a 2500 ms
				// load is logged as 2 seconds and anything under a second as 0.
				costtimeinsec= ((System.currentTimeMillis()) - starttime) / 1000;
				Logger.info(Stage.class, funcName, "Using "+Long.toString(costtimeinsec)+" seconds. ");
			}
			if (InfrastructureLoader.getState())
				Logger.info(Stage.class,funcName, LogMsg.CIHVP2129I);
		}
		if (!Loader.vehicleDir.isEmpty()) {
			Logger.info(Stage.class,funcName, LogMsg.CIHVP2130I);
			if (Loader.debugMode)
				starttime=System.currentTimeMillis();
			VehicleLoader.load(Loader.vehicleDir,Loader.bForceMode);
			if (Loader.debugMode) {
				costtimeinsec= ((System.currentTimeMillis()) - starttime) / 1000;
				Logger.info(Stage.class, funcName, "Using "+Long.toString(costtimeinsec)+" seconds. ");
			}
			if (VehicleLoader.getState())
				Logger.info(Stage.class,funcName, LogMsg.CIHVP2131I);
		}

		if (!Loader.timetableDir.isEmpty()) {
			Logger.info(Stage.class,"Load()", LogMsg.CIHVP2132I);
			if (Loader.debugMode)
				starttime=System.currentTimeMillis();
			TimeTableLoader.load(Loader.timetableDir,Loader.bForceMode);
			if (Loader.debugMode) {
				costtimeinsec= ((System.currentTimeMillis()) - starttime) / 1000;
				Logger.info(Stage.class, "Load()", "Using "+Long.toString(costtimeinsec)+" seconds. ");
			}
			if (TimeTableLoader.getState())
				Logger.info(Stage.class,"Load()", LogMsg.CIHVP2133I);
		}

		boolean bCheckOk = false;
		if (InfrastructureLoader.getState() && TimeTableLoader.getState()
				&& VehicleLoader.getState())
			bCheckOk = true;
		else
			bCheckOk = false;
		// The cross-reference checks run only when infrastructure or vehicle data was loaded, so a
		// timetable-only run is judged by the loader flags alone.
		if (!Loader.inftrastructureDir.isEmpty() || !Loader.vehicleDir.isEmpty())
			if (!GlobalCheck())
		    bCheckOk = false;

		if (bCheckOk)
			Logger.info(Stage.class,funcName, LogMsg.CIHVP2134I);
		else {
			Logger.error(Stage.class,funcName, LogMsg.CIHVP2135E);
			// The log writer is closed explicitly because System.exit ends the process right
			// after; exit code -1 reports the failure.
			Logger.closeLogWriter();
			System.exit(-1);
		}

	}

	/**
	 * Returns true only when both the reference check and the default stop-link check pass; each
	 * result is logged with a localized passed or failed string.
	 */
	static boolean GlobalCheck() throws Exception {
		String funcName="GlobalCheck()";
		Logger.info(Stage.class,funcName, LogMsg.CIHVP2136I);
		boolean bChecked = true;
		boolean bItemChecked = true;

		// 检测到任何错误不会停止，
		// 而是显示出来给用户进行修改
		bItemChecked = checkDeleteRef();
		Logger.info(Stage.class,funcName, LogMsg.CIHVP2137I,
				(bItemChecked)?Logger.getLocalizedStr(LogMsg.STR_PASSED.toString()):Logger.getLocalizedStr(LogMsg.STR_FAILED.toString()));
		bChecked &= bItemChecked;

		bItemChecked = checkDefaultStopLink();
		Logger.info(Stage.class,funcName, LogMsg.CIHVP2138I,
				(bItemChecked)?Logger.getLocalizedStr(LogMsg.STR_PASSED.toString()):Logger.getLocalizedStr(LogMsg.STR_FAILED.toString()));
		bChecked &= bItemChecked;

		return bChecked;
	}

	/**
	 * Uses &= rather than &&, so every factory's checkDeleteRef still runs and reports after an
	 * earlier one returns false. The result is true only if all thirteen return true.
	 */
	static boolean checkDeleteRef() throws Exception {
		boolean bChecked = true;

		bChecked &= DirectionFactory.getInstance().checkDeleteRef();
		bChecked &= GroupOfOperatorFactory.getInstance().checkDeleteRef();
		bChecked &= OperatorFactory.getInstance().checkDeleteRef();
		bChecked &= EmployeeFactory.getInstance().checkDeleteRef();
		bChecked &= LineFactory.getInstance().checkDeleteRef();
		bChecked &= RouteFactory.getInstance().checkDeleteRef();
		bChecked &= JourneyPatternFactory.getInstance().checkDeleteRef();
		bChecked &= ServiceFactory.getInstance().checkDeleteRef();
		bChecked &= StopFactory.getInstance().checkDeleteRef();
		bChecked &= StopLinkFactory.getInstance().checkDeleteRef();
		bChecked &= LinkShapeFactory.getInstance().checkDeleteRef();
		bChecked &= VehicleFactory.getInstance().checkDeleteRef();
		bChecked &= VehicleTypeFactory.getInstance().checkDeleteRef();

		return bChecked;
	}

	static boolean checkDefaultStopLink() {
		return StopLinkFactory.getInstance().checkDefaultStopLink();
	}

	/**
	 * Writes only the sections whose directory was set, under the same conditions as Load, in the
	 * order infrastructure, vehicle, timetable.
	 */
	static void Store() throws Exception {
		String funcName="Store()";
		Logger.info(Stage.class,funcName, LogMsg.CIHVP2139I);
		
		if (!Loader.inftrastructureDir.isEmpty()) {
			InfrastructureLoader.store();
		}
		if (!Loader.vehicleDir.isEmpty()) {
			VehicleLoader.store();
		}
		if (!Loader.timetableDir.isEmpty())
			TimeTableLoader.store();
		
		Logger.info(Stage.class,funcName, LogMsg.CIHVP2140I);
	}

	// 逐个装入并保存PTT文件。
	// timetableDir：PTT文件所在的目录。
	static void LoadAndStorePTTs(String timetableDir,boolean force) throws Exception {
		long starttime=0;
		long costtimeinsec=0;
		String funcName="LoadAndStorePTTs(String,boolean)";
		ExtFileNameFilter filter = new ExtFileNameFilter("productiontimetable.xml");
		File dir=new File(timetableDir);
		File[] files =dir.listFiles(filter);
		if (files == null) { // Either dir does not exist or is not a directory
			Logger.error(TimeTableLoader.class,funcName, LogMsg.CIHVP2141E,timetableDir);
			return ;
		} else {
			Logger.info(Stage.class,funcName, LogMsg.CIHVP2142I,timetableDir);
			// Each file is loaded and then, outside check-only mode, stored and reset before the
			// next. A failed file is not stored, but reset restores the flag, so it does not block
			// later files.
			for (int i=0; i<files.length; i++) {
				File file=files[i];
				if (Loader.debugMode)
					starttime=System.currentTimeMillis();
				TimeTableLoader.loadFile(file.getName(),timetableDir,force);
				if (Loader.debugMode) {
					costtimeinsec= ((System.currentTimeMillis()) - starttime) / 1000;
					Logger.info(Stage.class, funcName, "Using "+Long.toString(costtimeinsec)+" seconds. ");
				}
				// In check-only mode nothing is stored or reset, so the loader flag and factory
				// contents carry over from one file to the next.
				if (Loader.checkonly)
					Logger.info(Loader.class,funcName, LogMsg.CIHVP2112I);
				else {
					if (TimeTableLoader.getState())
						TimeTableLoader.store();
					TimeTableLoader.reset();
				}
			}
		}
		Logger.info(Stage.class,funcName, LogMsg.CIHVP2143I);
	}


}
