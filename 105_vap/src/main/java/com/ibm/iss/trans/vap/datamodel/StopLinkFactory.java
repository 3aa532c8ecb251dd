/*
 * Singleton loader for stop link records that also checks default links per stop pair. addStopLink
 * gathers stop pairs in a static map, which must be filled before checkDefaultStopLink runs.
 * checkDefaultStopLink then walks each pair, logging progress in steps of ten percent and a final
 * passed or failed line. For each pair, getDefaultLink adds the link extIds stored in the database
 * and fails if more than one non-deleted link is marked default.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.csvparser.CSVFieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StopLinkFactory extends DataRecordLoader
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
    /**
     * Keyed by start and end stop ids joined with "_", so stops "S1" and "S2" share the key
     * "S1_S2" for every link between them.
     */
    private static Map<String, StopLink> stoplinks = new HashMap<String, StopLink>();

	private StopLinkFactory()
	{
		super();
	}

	private static StopLinkFactory instance = new StopLinkFactory();

    public static ArrayList<ShapePoint> linkshapes = new ArrayList<ShapePoint>();

	@Override
	public String getTableName()
	{
		return TABLE_NAME;
	}

	@Override
	public String getRecordName()
	{
		return RECORD_NAME;
	}

	public static double param_error = 0;

	public final static String TABLE_NAME = "STOPLINK";

	public final static String RECORD_NAME = "StopLink";
	

	public static StopLinkFactory getInstance()
	{
		return instance;
	}

	public DataRecord create()
	{
		return new StopLinkRecord();
	}

	public void addStopLink(String startStopRef, String endStopRef, String extId)
	{
		String key = startStopRef + "_" + endStopRef;
		StopLink stoplink = stoplinks.get(key);
		if (stoplink == null)
		{
			stoplink = new StopLink(startStopRef, endStopRef);
			stoplinks.put(key, stoplink);
		}
		stoplink.addExtId(extId);
	}

	/**
	 * Returns false when either stop is not found, on any SQL error, or when a second default link
	 * is found. That last case throws, and the catch below turns it into false.
	 */
	private boolean getDefaultLink(StopLink stoplink)
	{
		String funcName = "getDefaultLink(StopLink)";
		try
		{
			// True until the first default link is seen; a second default found while it is false
			// raises the error.
			boolean nFoundMoreDefaultLink = true;
			DataRecord startstoprecord = StopFactory.getInstance().getRecord(
					stoplink.getStartStopRef());
			DataRecord endstoprecord = StopFactory.getInstance().getRecord(
					stoplink.getEndStopRef());
			if (startstoprecord != null && endstoprecord != null)
			{
				CallableStatement spGetStopLinks = null;
				spGetStopLinks = DBConnection
						.getCallableStatement("CALL transmodel.getStopLinksByStops (?, ?)");

				spGetStopLinks.setString(1, startstoprecord.getExtID());
				spGetStopLinks.setString(2, endstoprecord.getExtID());

				ResultSet rs = spGetStopLinks.executeQuery();
				// Database rows are merged into the pair's extIds, and addExtId drops duplicates
				// of ids already collected from CSV.
				while (rs.next())
				{
					stoplink.addExtId(rs.getString(1));
				}

				StopLinkRecord record;
				for (String extId : stoplink.getExtIds())
				{
					record = (StopLinkRecord) this.getRecord(extId);
					// An update that leaves isDefault out keeps the stored value.
					if (record != null && record.isDefault == null)
						record = (StopLinkRecord) this.getDBRecord(extId);
					if (record != null && record.isDelete() == false && record.isDefault == true)
					{
						if(nFoundMoreDefaultLink == false){
							String info = "<stopId:"
										+ stoplink.getStartStopRef() + ">"
										+ ",<stopId:" + stoplink.getEndStopRef()
										+ ">";
							Logger.error(StopLinkFactory.class, funcName,
									LogMsg.CIHVP2078E, info);
							throw new Exception(Logger
									.getLocalizedStr(LogMsg.CIHVP2078E
											.toString())
									+ info);
						}
						nFoundMoreDefaultLink = !nFoundMoreDefaultLink;
					}
				}

				return true;
			}
			else
			{
				return false;
			}

		}
		catch (SQLException e)
		{
			// SQL errors are logged here before returning false; other exceptions return false
			// without logging in this method.
			Logger.error(StopLinkFactory.class, funcName, LogMsg.CIHVP2040E, e.getMessage());
			return false;
		}
		catch (Exception e)
		{
			return false;
		}

	}

	public boolean checkDefaultStopLink()
	{
		String funcName = "checkDefaultStopLink()";

		boolean bCheck = true;

		int size = stoplinks.values().size();

		// With no collected pairs the check passes at once and logs nothing.
		if (size == 0)
			return bCheck;

		// For 25 pairs, onetenthsize is 2.5. At cnt 3, curTick is 1.2, so 10% is logged and the
		// next threshold becomes 5.0. At cnt 6, curTick is 2.4, so 20% is logged and the threshold
		// becomes 7.5.
		double onetenthsize = size / 10.0;
		long tick = 1;
		double tickcount = onetenthsize;
		int cnt = 1;

		String sInfo = (Logger.getLocalizedStr(LogMsg.CIHVP2079I.toString()));
		
		Logger.sInfo(StopLinkFactory.class, funcName, sInfo);

		for (Iterator<Map.Entry<String, StopLink>> iter = stoplinks
				.entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry<String, StopLink> entry = iter.next();
			StopLink stoplink = entry.getValue();

			try
			{
				// Using &= keeps checking every pair after a failure, so each conflict is logged
				// while the overall result stays false.
				bCheck &= getDefaultLink(stoplink);
			}
			catch (Exception e)
			{

				bCheck &= false;
			}

			// report progress in steps of ten percent
			if (cnt > tickcount)
			{
				double curTick = cnt / onetenthsize;
				tick = Math.round(curTick);
				Logger.sInfo(CSVFieldStream.class, funcName,
						"\r" + sInfo + Long.toString(tick * 10) + "%");
				tick++;
				tickcount = tick * onetenthsize;
			}

			cnt++;
		}

		// The leading "\r" writes the pass or fail result over the last progress line.
		Logger.info(StopLinkFactory.class, funcName, "\r" + sInfo
				+ (bCheck ? (Logger.getLocalizedStr(LogMsg.STR_PASSED
						.toString()) + "    ")
						: (Logger.getLocalizedStr(LogMsg.STR_FAILED.toString()) + "    ")));


		return bCheck;
	}

	@Override
	public String getSQL2LoadDB()
	{
		// Column order here fixes the order in which loaded stop link values are read.
		return "ID,EXTID,STARTSTOPREF,ENDSTOPREF,ISDEFAULT";
	}

	
}
