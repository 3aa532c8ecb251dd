/*
 * Loads server settings into UAProperties, then runs an OPC UA TCP server on its own thread until
 * a shared stop flag is set. main reads the properties, creates the static cache manager and
 * starts run on a new thread. run configures Log4j, builds the server with its service handlers
 * and certificate pair, and binds one endpoint. It then records the start time, may open wrapper
 * clients, and polls isStop every ten seconds. The server, certificate, key and key pair live in
 * static fields, so the getters expose them once run has set them.
 */
package com.ibm.iss.iic.opcua.server;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.WrapperClientTable;
import com.ibm.iss.iic.opcua.model.services.AttributeServiceSetHandlerImpl;
import com.ibm.iss.iic.opcua.model.services.MonitoredItemServiceSetHandlerImpl;
import com.ibm.iss.iic.opcua.model.services.NodeManagementServiceSetHandlerImpl;
import com.ibm.iss.iic.opcua.model.services.SessionServiceSetHandlerImpl;
import com.ibm.iss.iic.opcua.model.services.SubscriptionServiceSetHandlerImpl;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.websphere.asynchbeans.Work;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.log4j.PropertyConfigurator;
import org.seltevex.ua.application.Server;
import org.seltevex.ua.application.TestStackService;
import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.core.UserTokenPolicy;
import org.seltevex.ua.transport.Endpoint;
import org.seltevex.ua.transport.security.Cert;
import org.seltevex.ua.transport.security.KeyPair;
import org.seltevex.ua.transport.security.PrivKey;
import org.seltevex.ua.transport.security.SecurityMode;

public class IBMUATcpServer implements Runnable, Work {

	public static final String COPYRIGHT = "\n\n"+
	"Licensed Materials - Property of Acme\n\n" +
    "Acme Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n"+
	"disclosure restricted by GSA ADP Schedule Contract with\n"+
	"Acme Corp.\n\n";

	private static final String CLASSNAME = IBMUATcpServer.class.getName();
	private static Logger logger = OPCUALogger.getLogger(CLASSNAME);
	/**
	 * Volatile so that a setStop call made from another thread is seen by the polling loop in run.
	 */
	private static volatile boolean isStop  = false;
	/**
	 * Assigned by run only when a nonzero, non-empty port is configured; otherwise it stays null,
	 * which the finally block in run checks.
	 */
	private static Server myServer = null;
	private static Cert myServerCertificate = null;
	private static PrivKey myServerPrivateKey = null;
	private static KeyPair myServerApplicationInstanceCertificate= null;

	public static void main(String[] args) throws Exception {
	    Properties properties = new Properties();

		try {
			IBMUATcpServer uaServer = new IBMUATcpServer();
			// With no arguments the server.properties bundled beside this class is read; otherwise
			// the first argument is taken as a file path and any further arguments are ignored.
			if (args.length == 0) {
				URL propertiesURL = IBMUATcpServer.class.getResource("server.properties");
				InputStreamReader reader = new InputStreamReader(propertiesURL.openStream());
				try {
					properties.load(reader);
				} finally {
					reader.close();
				}
			} else {
				FileInputStream in = new FileInputStream(args[0]);
				try {
					properties.load(in);
				} finally {
					in.close();
				}
			}
			// Must precede cache manager creation and the thread start, because both the cache
			// setup and run read their settings from UAProperties.
			UAProperties.setProperties(properties);
			if(logger.isLoggable(Level.FINER))
				logger.finer(UAProperties.getString());
			// Creating the cache manager here, before the thread starts, lets run later fetch it
			// with getManagerInstance to record the start time.
			UACacheManagerFactory.createStaticCacheManager();
			(new Thread(uaServer)).start();
		} catch (IOException e) {
			// Only IO failures while loading properties are caught here; other exceptions
			// propagate out of main.
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run(){
		final String METHOD_NAME = "run()";
		if(logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME,METHOD_NAME);
		// A configured Log4j file name takes precedence; a null or empty value falls back to the
		// log4j.properties bundled beside this class.
		try {
			//Configure Log4j : 
			if(UAProperties.getFilenameLog4jProperties() != null && UAProperties.getFilenameLog4jProperties().length() != 0) {
				PropertyConfigurator.configure(UAProperties.getFilenameLog4jProperties());
			} else {
				PropertyConfigurator.configure(IBMUATcpServer.class.getResource("log4j.properties"));
			}

			if(logger.isLoggable(Level.FINER))
				logger.finer(METHOD_NAME+"UAProperties.getPort()="+UAProperties.getPort());
			// A port of "0" or an empty string disables the server: a warning is logged and run
			// returns with myServer still null, so the finally block closes nothing.
			if("0".equals(UAProperties.getPort()) || "".equals(UAProperties.getPort())) {
				logger.logp(Level.WARNING,CLASSNAME,METHOD_NAME,"CDIAU0101W",new Object[] {UAProperties.getPort()});
				return;
			} else {
				IBMUATcpServer.myServer = new Server();
				IBMUATcpServer.myServer.setApplicationName( LocalizedText.english(UAProperties.getServerName()));
				//Register the stack test service and the service set handlers
				IBMUATcpServer.myServer.addServiceHandler( new TestStackService() );
				IBMUATcpServer.myServer.addServiceHandler( new NodeManagementServiceSetHandlerImpl() );
				IBMUATcpServer.myServer.addServiceHandler( new SessionServiceSetHandlerImpl() );
				IBMUATcpServer.myServer.addServiceHandler( new AttributeServiceSetHandlerImpl() );
				IBMUATcpServer.myServer.addServiceHandler( new MonitoredItemServiceSetHandlerImpl() );
				IBMUATcpServer.myServer.addServiceHandler( new SubscriptionServiceSetHandlerImpl() );
				// Only the public key file name selects the branch; when it is set, the private
				// key file and keystore password are also taken from the properties, otherwise
				// both certificate and key come from resources bundled with the class.
				if(UAProperties.getFilenameServerPublicKey() != null && UAProperties.getFilenameServerPublicKey().length() != 0) {
					IBMUATcpServer.myServerCertificate = Cert.load( new File(UAProperties.getFilenameServerPublicKey()));
					IBMUATcpServer.myServerPrivateKey = PrivKey.loadFromKeyStore(new File(UAProperties.getFilenameServerPrivateKey()), UAProperties.getPasswordKeyStore());
				} else {
					IBMUATcpServer.myServerCertificate = Cert.load( IBMUATcpServer.class.getResource("ServerCert.der"));
					IBMUATcpServer.myServerPrivateKey = PrivKey.loadFromKeyStore(IBMUATcpServer.class.getResource("UAServerCert.pfx"), "Opc.Sample.Ua.Server");
				}
		        IBMUATcpServer.myServerApplicationInstanceCertificate =
		        	new KeyPair( IBMUATcpServer.myServerCertificate, IBMUATcpServer.myServerPrivateKey );
		        IBMUATcpServer.myServer.addApplicationInstanceCertificate( IBMUATcpServer.myServerApplicationInstanceCertificate );
		        IBMUATcpServer.myServer.addUserTokenPolicy(UserTokenPolicy.ANONYMOUS);
		        IBMUATcpServer.myServer.addUserTokenPolicy(UserTokenPolicy.SECURE_USERNAME_PASSWORD);
		        // Create a URI
		        String hostname = InetAddress.getLocalHost().getHostName();
		        String urlString = "opc.tcp://" + hostname + ":"+ UAProperties.getPort() + "/" + UAProperties.getUrl();
		        if(logger.isLoggable(Level.FINER))
					logger.finer(METHOD_NAME+"urlString = "+urlString);
		        URI myUri =  new URI(urlString);
		        // Only the NONE security mode is offered on this endpoint.
		        Endpoint myEndpoint = new Endpoint(
		        		myUri.toASCIIString(),
		        		new SecurityMode[] {SecurityMode.NONE } );
				IBMUATcpServer.myServer.bind(myEndpoint);
				logger.logp(Level.INFO,CLASSNAME,METHOD_NAME,"CDIAU0102I",new Object[] {urlString});

				IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
				cacheManager.setStartTime(DateTime.currentTime());
				if(logger.isLoggable(Level.FINER))
					logger.finer(METHOD_NAME+"cacheManager.getStartTime()"+cacheManager.getStartTime());
				//set up wrapper clients for the external UA servers when aggregation is disabled
				if(UAProperties.isAggregation() == false) {
					// When aggregation is off, one wrapper client per configured external name is
					// requested from WrapperClientTable with that name's certificate files and
					// URL; the returned clients are not kept here.
					String[] wrapperNames = UAProperties.getExternalUANames();
					if(wrapperNames != null && wrapperNames.length > 0) {
						for(String logicalName : wrapperNames) {
							WrapperClientTable.getWrapperClient(
								logicalName,
								UAProperties.getExternalUACertDer(logicalName),
								UAProperties.getExternalUACertPfx(logicalName),
								UAProperties.getExternalUAURL(logicalName));
						}
					}
				}
				// The flag is checked once every 10,000 ms, so after setStop(true) the server can
				// keep running for up to ten seconds before closing.
				while(IBMUATcpServer.isStop() == false){
					Thread.sleep(10000);
					if(logger.isLoggable(Level.FINEST))
						logger.finest(METHOD_NAME+"running");
				}
			}
		} catch (Exception e) {
			// Any failure during setup or the loop, including an interrupt during sleep, is logged
			// as severe and ends run.
			logger.severe(METHOD_NAME+e.getMessage());
		} finally {
			// Reached both after a normal stop and after an exception, so a created server is
			// closed in either case.
			if(IBMUATcpServer.myServer != null) myServer.close();
		}
		if(logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME,METHOD_NAME);
	}

	public static boolean isStop() {
		return isStop;
	}

	/**
	 * The flag is shared by all instances and is never reset by run, so after setStop(true) a
	 * later run sets up and binds the server, then leaves the loop at once and closes it.
	 */
	public static void setStop(boolean isStop) {
		IBMUATcpServer.isStop = isStop;
	}

	/**
	 * These getters return null until run has assigned the matching field.
	 */
	public static Server getMyServer() {
		return myServer;
	}

	public static Cert getMyServerCertificate() {
		return myServerCertificate;
	}

	public static PrivKey getMyServerPrivateKey() {
		return myServerPrivateKey;
	}

	public static KeyPair getMyServerApplicationInstanceCertificate() {
		return myServerApplicationInstanceCertificate;
	}
	
	/**
	 * Does nothing besides trace logging.
	 */
	public void release() {
		// The stop flag is not touched here, so calling release does not end the loop in run.
		final String METHOD_NAME = "release()";
		if(logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME,METHOD_NAME);
		if(logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME,METHOD_NAME);
	}
}
