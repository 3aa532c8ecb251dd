/*
 * Resolves the data server id for an instance name. The name is split into a namespace and a local
 * part, the namespace may be swapped for an alias taken from RsmConfig, and the server id is then
 * read from a shared cache or found with a SPARQL query on that namespace. If that fails, the
 * instance's own alias is queried and the text before its first slash is used instead. getServerID
 * is the entry point and drives getNameSpace, trimeNamespace, getServerIdFromNamespace,
 * getAliasFromInstanceName and getServerIDFromAlias in that order, recording through ConfigManager
 * which route succeeded. Each query goes through a remote ModelAccess found by JNDI lookup, and
 * its XML reply is unmarshalled with JAXB, reading only the first binding of the first result.
 */
package com.ibm.frameworks.industrial.service.util;

import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Literal;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;

import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
 * Helper class for accessing the SparQL application server.
 *
 */
public class ModelAccessHelper {
     
    /**
     * Distinctive copyright declaration.
     */
	public static final String COPYRIGHT =
	  "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n" 
			+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" 
			+ "US Government Users Restricted Rights - Use, duplication or\n" 
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" 
			+ "IBM Corp.\n\n";
	
    private static final String CLASS_NAME = ModelAccessHelper.class
			.getCanonicalName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    /**
     * Namespace to server id cache shared by all threads through a synchronized wrapper; the shown
     * code only gets and puts, so a namespace whose query succeeded is answered locally from then
     * on.
     */
    private static Map<String, String> namespaceToServerIdMap = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Single RsmConfig whose namespace map turns a parsed namespace into an alias namespace; its
     * values are cast to String where read.
     */
    private static RsmConfig rsmConfig = new RsmConfig();
    
	
    /**
     * Separates namespace from local part, as in "ns#obj"; getNameSpace and getURI try it before
     * the colon.
     */
    private static String nameSpaceDelimiterWithOutAlias = "#";
    /**
     * Split point used when a name has no '#', or when its first '#' starts the "##" marker.
     */
    private static String nameSpaceDelimiterWithAlias = ":";
    /**
     * Two-character marker checked at the first '#'; when found, the name is split at its first
     * ':' instead of at the '#'.
     */
    private static String dbAdapterDelimiter = "##";
    
	public static final String NAMESPACE_DELIMITER_DEFAULT = ":";

	/**
	 * Get the unique server id for the instance.
	 * 
	 * @param instanceName
	 *            instance identifier
	 * @return serverId serverId for this instance
	 * @throws Exception
	 * 
	 */
	public static String getServerID(String instanceName) throws Exception {
		final String methodName = "getServerID";
		
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, "getServerID", "instanceName :"
					+ instanceName);
		}
		String serverId = null;
		String namespace = null;
		
		try {
			// Thrown inside the try so the catch below logs it before it reaches the caller.
			if (instanceName == null) {
				throw new Exception("getServerID Instance Name is null ");
			}

			namespace = getNameSpace(instanceName);
			if(logger.isLoggable(Level.FINER)){
			    logger.logp(Level.FINER, CLASS_NAME, "getServerID", "getServerID namespace :"
					+ namespace);
			}
			if (namespace == null) {
				throw new Exception(
						"Unable to create the namespace token from the instance "
								+ instanceName);
			}
			//if there is alias defined for the namespace then use the alias
			String namespaceNew = (String) rsmConfig.getNamespaceMap().get(namespace);
			if(logger.isLoggable(Level.FINER)){
			    logger.logp(Level.FINER, CLASS_NAME, "getServerID", "getServerID namespace alias :"
					+ namespaceNew);
			}
			
			// An alias namespace loses one trailing '#', e.g. "ns#" becomes "ns", before being
			// used as the cache key and query literal.
			if(namespaceNew != null) {
				namespace = trimeNamespace(namespaceNew);
			} 
			
		    // Returns null, not an exception, when the query finds no literal, which sends control
		    // to the alias fallback below.
		    serverId = getServerIdFromNamespace(namespace);
			
		    // Fallback route: the instance's alias is queried and its server prefix is taken,
		    // using the untouched instanceName rather than the aliased namespace.
		    if (serverId == null) {
				if(logger.isLoggable(Level.FINER)){
				    logger.logp(Level.FINER, CLASS_NAME, "getServerID", "Fail to look up serverId for namespace "
						+ namespace);
				}
				//	let try using instance name
				String aliasName = getAliasFromInstanceName(instanceName);
				if(aliasName == null) {
					throw new Exception(
							"Fail to look up aliasName for instanceName "
									+ instanceName);
				}
				
				// For alias "SERVER1/A/B" this yields "SERVER1".
				serverId = getServerIDFromAlias(aliasName);
				
				if(serverId == null) {
					throw new Exception("Fail to look up serverId for aliasName "
							+ aliasName);
				} else {
					//serverId resolved through the alias, so mark it as IBM DAS
					ConfigManager.setDataServerType(serverId, "IBM_DAS");
				}
			}	else {
				// The server id came from the namespace route, so the other of the two server type
				// labels is recorded for it.
				ConfigManager.setDataServerType(serverId, "SISCO_DAS");
			}

			if(logger.isLoggable(Level.FINER)){
			    logger.logp(Level.FINER, CLASS_NAME, "getServerID", "ServerId: " + serverId);
			}

		} 
		catch (Exception e) {
			// Every failure from the try, including the checks thrown above, is logged at FINE and
			// at SEVERE with its stack and then rethrown unchanged, so callers get the original
			// exception type and message.
			logger.fine("Fail to look up serverId for namespace " + namespace
					+ ": " + e.getMessage());
			logger.logp(Level.SEVERE, CLASS_NAME, "getServerID", e.getMessage(), e);
			throw e;
		}
		
		// The exit trace is only reached on success, since all failures leave through the rethrow.
		if(logger.isLoggable(Level.FINER)){
			logger.exiting(CLASS_NAME, "getServerID", "serverId :" + serverId);
		}
		return serverId;

	}

	
	private static String getServerIdFromNamespace(String namespace)
			 throws Exception {
        String methodName = "getServerIdFromNamespace";
        String serverId = null;
        
   	    if(logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, "getServerIdFromNamespace"				
				, " namespace:" + namespace);
    	}
		
		// A cache hit returns at once without any JNDI lookup or remote query.
		serverId = namespaceToServerIdMap.get(namespace);

		if (serverId != null) {

			if (logger.isLoggable(Level.FINER)) {
			    logger.logp(Level.FINER, CLASS_NAME, "getServerIdFromNamespace", 
						"getServerIdFromNamespace using cache serverId:"
							+ serverId);
			}

			return serverId;
		}
		
		// ask ModelServer
		ModelAccess modelAccess = getModelAccess();

		// When no ModelAccess is obtained, the query is skipped and null is returned.
		if (modelAccess != null) {
			if (logger.isLoggable(Level.FINER)) {
			    logger.logp(Level.FINER, CLASS_NAME, "getServerIdFromNamespace", "Found ModelAccess");
			}

	        // PREFIX cdi:<http://ibm.com/iss/iic/model#>
	        // SELECT ?serverId WHERE{
	        // ?subject cdi:RemoteServer.namespace 'http://ibm.com/iss/iic/sample/IBMOilDownstreamSampleRDF'. 
	        // cdi:RemoteServer.name  ?serverId.
	        // }
			String queryServerId = "PREFIX cdi:<http://ibm.com/iss/iic/model#>"
					+ " SELECT ?serverId WHERE{"
					+ " ?subject cdi:RemoteServer.namespace '"
					+ namespace.replace("\\", "\\\\").replace("'", "\\'")
					+ "'; "
					+ "         cdi:RemoteServer.name  ?serverId. " + "}";
			
			// The query above matches a RemoteServer by its namespace literal; backslashes are
			// doubled before single quotes are escaped, so a'b becomes a\'b inside the quoted
			// literal, and doing quotes first would have their added backslash doubled again.
			if(logger.isLoggable(Level.FINER)){
			    logger.logp(Level.FINER, CLASS_NAME, "getServerIdFromNamespace", 
					"getServerIdFromNamespace queryServerId:"
						+ queryServerId, "Executing query: " + queryServerId);
			}
									
			try{
				String result = modelAccess.query(queryServerId);

	            if (logger.isLoggable(Level.FINER)) {
	                logger.finer("Query result: " + result);
	            }
				
				// A JAXB context for the result package is built on every call that reaches the
				// server.
				JAXBContext jaxbContext = JAXBContext.newInstance("com.ibm.iss.iic.model.sparql.result");
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				Sparql sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(result));
				if(logger.isLoggable(Level.FINER)){
					logger.finer("Sparql result: "+sparqlResult);
				}
				Results results = sparqlResult.getResults();
			    List<Result> resultList =  results.getResult();
			    
			    // An empty result list is not an error: control falls through and null is
			    // returned.
			    if(resultList.size() > 0){
			        Result serverIdResult = resultList.get(0);
			        
				    if (logger.isLoggable(Level.FINER)) {
				        logger.logp(Level.FINER, CLASS_NAME, "getServerIdFromNamespace", 
							"getServerIdFromNamespace serverIdResult:"
							+ serverIdResult.toString());
				    }
			    
				    List<Binding> bindings = serverIdResult.getBinding();
			    
				    if(bindings.size() > 0){
				        Binding serverIdBinding = bindings.get(0);
				        Literal serverIdLiteral = serverIdBinding.getLiteral();
			    
				        // Only a literal binding is read; a binding without a literal leaves
				        // serverId null and uncached.
				        if(serverIdLiteral != null){
				            serverId = serverIdLiteral.getContent();
			    
					        // Only non-null results are cached, so a namespace that misses is
					        // queried again on every later call.
					        namespaceToServerIdMap.put(namespace, serverId);
				    
					        if (logger.isLoggable(Level.FINER)) {
					            logger.logp(Level.FINER, CLASS_NAME, "getServerIdFromNamespace", 
							"getServerIdFromNamespace updated namespaceToServerIdMap cache namespace:"
								+ namespace +"  " + "serverId:"
								+ serverId);
					        }
					        return serverId;
				        }
				    }
			    }

			}
			catch(Exception e){
			    logger.fine("Fail to look up serverId for namespace " + namespace
			                + ": " + e.getMessage());
			    logger.logp(Level.SEVERE, CLASS_NAME, "getServerIdFromNamespace", e.getMessage(), e);
			    // Rethrown after logging; getServerID logs the same failure again before
			    // rethrowing it.
			    throw e;
			}
		}
    	if(logger.isLoggable(Level.FINER)){
    		logger.exiting(CLASS_NAME, "getServerIdFromNamespace", "serverId :" + serverId);
    	}
 
        return serverId;
    }

	/**
	 * Queries the alias of one instance. The namespace is parsed and aliased as in getServerID,
	 * then joined with '#' and the local part from getURI into a subject IRI, e.g. "ns:obj" gives
	 * IRI "ns#obj". Returns null when no ModelAccess is found or no literal alias comes back;
	 * failures are logged and rethrown.
	 */
	public static String getAliasFromInstanceName(String instanceName)
		throws Exception {
		final String methodName = "getAliasFromInstanceName";
		
		String alias = null;
		String namespace = null;
	    
	    if (logger.isLoggable(Level.FINER)) {
	        logger.entering(CLASS_NAME, "getAliasFromInstanceName", "instanceName:" + instanceName);
	    }
	
		try {
		    
			ModelAccess modelAccess = getModelAccess();
			
			if (modelAccess != null) {
	            if (logger.isLoggable(Level.FINE)) {
	                logger.fine("Found ModelAccess");
	            }
			
	            namespace = getNameSpace(instanceName);
			    if(logger.isLoggable(Level.FINER)){
	                logger.logp(Level.FINER, CLASS_NAME, "getAliasFromInstanceName", 
					    "getAliasFromInstanceName namespace :" + namespace);
			    }
			    if (namespace == null) {
					throw new Exception(
							"Unable to create the namespace token from the instance "
									+ instanceName);
				}
			   //if there is alias defined for the namespace then use the alias
				String namespaceNew = (String) rsmConfig.getNamespaceMap().get(namespace);
				if(namespaceNew != null) {
					namespace = trimeNamespace(namespaceNew);
				} 

				// The IRI is percent-encoded so characters such as '>' or spaces cannot end the
				// angle-bracketed reference early.
				String queryAlias = "PREFIX cim:<http://iec.ch/TC57/CIM-generic#> "
					+ "SELECT ?alias WHERE { <"
					+ encodeIriReference(namespace 
					+ nameSpaceDelimiterWithOutAlias 
					+ getURI(instanceName))
					+ "> cim:RSM_UnnamedObject.alias ?alias . "
					+ "}";
			    
			    if(logger.isLoggable(Level.FINER)){
			        logger.logp(Level.FINER, CLASS_NAME, "getAliasFromInstanceName", 
						"getAliasFromInstanceName queryAlias:"
						+ queryAlias);			        
			    }
	            
	            if(logger.isLoggable(Level.FINER)){
	                logger.finer("Executing query: " + queryAlias);
	            }
	            
				String result = modelAccess.query(queryAlias);
				
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("Query result: " + result);
                }
				
                JAXBContext jaxbContext = JAXBContext.newInstance("com.ibm.iss.iic.model.sparql.result");
                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                Sparql sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(result));
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("Sparql result: " + sparqlResult);
                }
                Results results = sparqlResult.getResults();
                List<Result> resultList = results.getResult();

                // As in the server id lookup, only the first binding of the first result is used;
                // no result yields null.
                if(resultList.size() > 0){
                    Result aliasResult = resultList.get(0);
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, CLASS_NAME, "getAliasFromInstanceName",
                                    "getAliasFromInstanceName aliasResult:"
                                    + aliasResult.toString());
                    }

                    List<Binding> bindings = aliasResult.getBinding();

                    if (bindings.size() > 0) {
                        Binding serverIdBinding = bindings.get(0);
                        Literal serverIdLiteral = serverIdBinding.getLiteral();

                        if (serverIdLiteral != null) {
                            alias = serverIdLiteral.getContent();

                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(Level.FINER, CLASS_NAME,
                                                "getAliasFromInstanceName",
                                                "getAliasFromInstanceName alias:"
                                                + instanceName + "  " + "alias:" + alias);
                            }
                            return alias;
                        }
                    }
                }
			}
	                                    
		} catch (Exception e) {
			logger.fine("Fail to look up alias for namespace " + instanceName
			                 + ": " + e.getMessage());
			logger.logp(Level.SEVERE, CLASS_NAME, "getAliasFromInstanceName", 
				e.getMessage(), e);
			throw e;
		}
		
		// Reached when no ModelAccess was found or no alias literal was returned; getServerID
		// turns the resulting null into an exception.
		if(logger.isLoggable(Level.FINER)){
			logger.exiting(CLASS_NAME, "getAliasFromInstanceName", "serverId :" + alias);
		}
			return alias;
	}

	/**
	 * Builds a new InitialContext on each call from three ConfigManager properties (factory class,
	 * provider URL, JNDI name) and narrows the looked-up object to ModelAccess, as a remote stub
	 * needs. Any lookup or narrowing failure is logged at SEVERE and rethrown.
	 */
	private static ModelAccess getModelAccess() throws Exception {
		final String methodName = "getModelAccess";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, "getModelAccess");
		}
		
		try {
			// get ModelAccess
			Hashtable<String, String> env = new Hashtable<String, String>();
			env.put(Context.INITIAL_CONTEXT_FACTORY,
					ConfigManager.getModelAccessProperty("ModelServerInitialContextFactory"));
			env.put(Context.PROVIDER_URL, ConfigManager.getModelAccessProperty("ModelServerProviderURL"));
			InitialContext ic = new InitialContext(env);
			Object obj = ic.lookup(ConfigManager.getModelAccessProperty("ModelServerJNDI"));
			ModelAccess modelAccess = (ModelAccess) PortableRemoteObject
					.narrow(obj, ModelAccess.class);
			if(logger.isLoggable(Level.FINER)){
				logger.logp(Level.FINER, CLASS_NAME, "getModelAccess", "getModelAccess end");
			}
			return modelAccess;
		} catch (NamingException e) {
			logger.severe("Fail to find ModelAccess: " + e);
			throw e;
		} catch (Exception e) {
			logger.severe("Fail to find ModelAccess: " + e);
			throw e;
		}
	}

	
	/**
	 * Returns the local part of an instance name, mirroring getNameSpace's split. "ns#obj" gives
	 * "obj"; "db##k:obj" hits the "##" marker and splits at the first ':' to give "obj"; "ns:obj"
	 * gives "obj"; a name with neither delimiter, or null, gives null.
	 */
	public static String getURI(String instanceName) throws TransientException {
		
		String uri = null;

		if (instanceName != null) {
			int index = instanceName.indexOf(nameSpaceDelimiterWithOutAlias);
			if (index != -1) {
				// Math.min keeps the two-character peek inside the string, so a name ending in '#'
				// compares just "#" and takes the single '#' branch, giving an empty local part.
				String c = instanceName.substring(index, Math.min(index + 2, instanceName.length()));
				if (c.equals(dbAdapterDelimiter)) {
					// from DB Adapter
					index = instanceName.indexOf(nameSpaceDelimiterWithAlias);
					if(index != -1){
						uri = instanceName.substring(index + 1, instanceName
								.length());
					}
				} else {
					// from FF Adapter
					uri = instanceName.substring(index + 1, instanceName
							.length());
				}

			} else {
				index = instanceName.indexOf(nameSpaceDelimiterWithAlias);
				if(index != -1){
					uri = instanceName.substring(index + 1, instanceName
							.length());
				}
			}
		}

		return uri;
	}

	/**
	 * Returns the text before the split point chosen exactly as in getURI, so both halves of one
	 * name agree. "ns#obj" gives "ns", "db##k:obj" gives "db##k", "ns:obj" gives "ns"; null input
	 * or a name with no delimiter gives null.
	 */
	private static String getNameSpace(String instanceName) {
		String namespace = null;

		if (instanceName != null) {

			int index = instanceName.indexOf(nameSpaceDelimiterWithOutAlias);
			if (index != -1) {
				String c = instanceName.substring(index, Math.min(index + 2, instanceName.length()));
				if (c.equals(dbAdapterDelimiter)) {
					// from DB Adapter
					index = instanceName.indexOf(nameSpaceDelimiterWithAlias);
					if(index != -1){
						namespace = instanceName.substring(0, index);
					}
				} else {
					// from FF Adapter

					namespace = instanceName.substring(0, index);
				}

			} else {
				index = instanceName.indexOf(nameSpaceDelimiterWithAlias);
				if(index != -1){
					namespace = instanceName.substring(0, index);
				}
			}
		}
		return namespace;
	}
	
	
	/**
	 * Percent-encodes each character at or below space and each of the characters in the set below
	 * as '%' plus two uppercase hex digits, e.g. space becomes %20 and '<' becomes %3C. Every
	 * other character, non-ASCII included, is copied unchanged.
	 */
	private static String encodeIriReference(String iri) {
		StringBuilder sb = new StringBuilder(iri.length());
		for (int i = 0; i < iri.length(); i++) {
			char ch = iri.charAt(i);
			if (ch <= 0x20 || "<>\"{}|^`\\".indexOf(ch) != -1) {
				sb.append(String.format("%%%02X", (int) ch));
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	/**
	 * Removes exactly one trailing '#': "ns#" becomes "ns", "ns##" becomes "ns#", and names
	 * without a trailing '#', or null, come back unchanged.
	 */
	private static String trimeNamespace(String nameSpace) {
		
		if ((nameSpace != null) && (nameSpace.lastIndexOf(nameSpaceDelimiterWithOutAlias) == nameSpace.length() - 1)) {
			return nameSpace.substring(0,nameSpace.length() - 1);
		}
		
		return nameSpace;
	}
	

	/**
	 * Takes the server id as the text before the first '/' of the alias; a null alias is rejected
	 * with an exception.
	 */
	private static String getServerIDFromAlias(String aliasName) throws Exception{
		
		if (aliasName == null) {
			throw new Exception(
					"Fail to look up server id for aliasName " + aliasName);
		}
		
		//      serverId is the string before the first slash in the alias
		int index = aliasName.indexOf("/");
		String serverId = aliasName.substring(0, index);

		if (serverId ==null) {
			throw new Exception(
					"Fail to look up server id for aliasName " + aliasName);
		}

		return serverId;
	}
	/**
	 * Runs the alias parsing on a sample path and prints trimeNamespace for four forms: no '#' and
	 * the '##' inside the name both print unchanged, a single trailing '#' is dropped, and a
	 * trailing '##' loses only one '#'.
	 */
	public static void main(String[] args) throws Exception{
		String aliasName ="IBMDATASERVER1/NAT-201/NAT-201-FT-10/FT-10";
		
		getServerIDFromAlias(aliasName);
		String one = "http://ibm.com/iss/iic/sample/IBMOilDownstreamSampleRDF";
		String two = "http://ibm.com/iss/iic/sample/IBMOilDownstreamSampleRDF#";
		String three = "http://ibm.com/iss/iic/sample/IBMOilDownstreamSampleRDF##";
		String four = "http://ibm.com/iss/iic/sample/IBMO##lDownstreamSampleRDF";
		
		
		System.out.println(trimeNamespace(one));
		System.out.println(trimeNamespace(two));
		System.out.println(trimeNamespace(three));
		System.out.println(trimeNamespace(four));
	}

}
