package com.ibm.frmwks.industrial.lcm.helper;

import com.ibm.frameworks.industrial.diagram.IICDocumentHandlerRemote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Access to the document handler (IICDocumentHandlerFacadeBean) for the suite's components, and
 * the compression of the data they store in it.
 */
public class IndFrwksDocumentHandlerHelper {

	private static final String CLASS_NAME = IndFrwksDocumentHandlerHelper.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	private static IndFrwksDocumentHandlerHelper instance = null;

	public IndFrwksDocumentHandlerHelper() {
	}

	public static synchronized IndFrwksDocumentHandlerHelper getInstance() {
		if (instance == null) {
			instance = new IndFrwksDocumentHandlerHelper();
		}
		return instance;
	}

	/**
	 * Looks the document handler up by its remote interface; null (logged) when it cannot be found.
	 */
	public IICDocumentHandlerRemote getDiagramFacade() {
		try {
			Object reference = new InitialContext().lookup(IICDocumentHandlerRemote.class.getCanonicalName());
			return (IICDocumentHandlerRemote) PortableRemoteObject.narrow(reference, IICDocumentHandlerRemote.class);
		} catch (NamingException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "getDiagramFacade", e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Gives the data as a zip archive holding it as one entry of the given name.
	 */
	public byte[] compressData(String name, byte[] data) throws IOException {
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		ZipOutputStream zos = new ZipOutputStream(zipped);
		zos.putNextEntry(new ZipEntry(name));
		zos.write(data);
		zos.closeEntry();
		zos.close();
		return zipped.toByteArray();
	}
}
