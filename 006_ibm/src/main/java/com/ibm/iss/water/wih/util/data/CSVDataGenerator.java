/*
 * Writes a CSV of synthetic rows and prints it to the console and to a fixed file path. Each row
 * holds a fixed alias, a random value and a timestamp. main walks a Calendar forward one day at a
 * time and adds one row per hour, using covertDate for the timestamp. It then passes the whole
 * buffer to writeDoc.
 */
package com.ibm.iss.water.wih.util.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CSVDataGenerator {

	public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n\n" + //$NON-NLS-1$
			"5725-D71\n\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2012 All Rights Reserved\n\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"IBM Corp.\n\n";//$NON-NLS-1$
	
	private static final String CHANGE_LINES = "\n";//$NON-NLS-1$
	private static final String MEAS_ALIAS = "29749##TBLFLOAT##Val";//$NON-NLS-1$
	
	public static void main(String[] args) {
		
		CSVDataGenerator generator = new CSVDataGenerator();
		StringBuffer sb = new StringBuffer();
		
		Calendar today = Calendar.getInstance();
		today.set(2009, 9, 0, 0, 0);
		for (int i = 0; i < 962; i++ ) {
			today.set(Calendar.HOUR_OF_DAY, 0);
			today.add(Calendar.DAY_OF_YEAR, 1);
			// The hour is reset to 0 before the day advances, so each day yields hours 1 to 23 and
			// never 0. The 962 days give 22126 rows.
			for (int j = 0; j < 23; j++) {
				today.add(Calendar.HOUR_OF_DAY, 1);

				today.set(Calendar.MINUTE, (int)(Math.random()*60) );
				today.set(Calendar.SECOND, (int)(Math.random()*60) );

				// The value is rounded to one decimal between 0 and 520. For example, a random 0.5
				// gives 2600, which becomes 260.0.
				sb.append(MEAS_ALIAS +"," + Math.round(Math.random()*520*10)/10.0 + "," + generator.covertDate(today.getTime()) + CHANGE_LINES );
			}
		}
		
		System.out.println(sb.toString());
		try {
			File csv = new File("c:\\demo_data.csv");//$NON-NLS-1$

			csv.createNewFile();
			generator.writeDoc(csv, sb.toString());	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String covertDate(Date time) {
		// The offset is a quoted literal, so it is written unchanged whatever the JVM's time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+08:00'");//$NON-NLS-1$ 
		return dateFormat.format(time);
	}
	
	private void writeDoc(File file, String content) {
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// getBytes encodes with the platform default charset. Failures are printed, not
			// thrown.
			out.write(content.getBytes());
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally{
			if(out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
	}
}
