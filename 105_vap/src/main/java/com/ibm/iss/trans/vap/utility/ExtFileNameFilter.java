package com.ibm.iss.trans.vap.utility;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files whose name ends with the given suffix, in any case (e.g.
 * "2013-05-02productiontimetable.xml" for "productiontimetable.xml").
 */
public class ExtFileNameFilter implements FilenameFilter {

	private final String suffix;

	public ExtFileNameFilter(String suffix) {
		this.suffix = suffix.toLowerCase();
	}

	public boolean accept(File dir, String name) {
		return name.toLowerCase().endsWith(suffix) && new File(dir, name).isFile();
	}
}
