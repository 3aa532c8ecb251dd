package com.ibm.frameworks.industrial.zipfile;

import com.ibm.frameworks.industrial.vo.ZipFileDefinition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Reads and writes zip archives of named entries.
 */
public class ZipFileCreateHelper {

	private ZipFileCreateHelper() {
	}

	/**
	 * Gives the entries of a zip archive held in memory, in archive order. Bytes that are not a zip
	 * archive give no entries.
	 */
	public static ArrayList<ZipFileDefinition> getJarFileContents(byte[] data) throws IOException {
		ArrayList<ZipFileDefinition> entries = new ArrayList<ZipFileDefinition>();
		ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(data));
		try {
			byte[] buffer = new byte[8192];
			for (ZipEntry entry = zis.getNextEntry(); entry != null; entry = zis.getNextEntry()) {
				if (entry.isDirectory()) {
					continue;
				}
				ByteArrayOutputStream contents = new ByteArrayOutputStream();
				for (int n; (n = zis.read(buffer)) > 0;) {
					contents.write(buffer, 0, n);
				}
				ZipFileDefinition zfd = new ZipFileDefinition();
				zfd.setFileName(entry.getName());
				zfd.setFileContents(contents.toByteArray());
				entries.add(zfd);
			}
		} finally {
			zis.close();
		}
		return entries;
	}

	/**
	 * Writes the entries as a zip archive to the file, replacing it.
	 */
	public static void writeOutputToZipFile(String fileName, ArrayList<ZipFileDefinition> files) throws IOException {
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(fileName));
		try {
			for (ZipFileDefinition zfd : files) {
				zos.putNextEntry(new ZipEntry(zfd.getFileName()));
				if (zfd.getFileContents() != null) {
					zos.write(zfd.getFileContents());
				}
				zos.closeEntry();
			}
		} finally {
			zos.close();
		}
	}
}
