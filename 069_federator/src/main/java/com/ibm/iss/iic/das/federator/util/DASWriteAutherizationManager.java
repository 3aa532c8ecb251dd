/*
 * Decides whether the caller of an EJB may write a measurement value for a model URI. The public
 * check returns true at once when write security is configured off. Otherwise it takes the caller
 * principal and the caller's LDAP groups and builds a SPARQL query. The query looks for a resource
 * reference bound to the URI whose security context is unset, is the fixed group literal, or is
 * one of the caller's groups. The query goes to a ModelAccess bean found by JNDI, the XML answer
 * is unmarshalled with JAXB, and access is granted only when the first row's first binding carries
 * a literal.
 */
package com.ibm.iss.iic.das.federator.util;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.service.util.ConfigManager;
import com.ibm.iif.ldap.IIFLDAPHelper;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Literal;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;

import java.io.StringReader;
import java.security.Principal;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class DASWriteAutherizationManager {
	private static final String CLASS_NAME = DASWriteAutherizationManager.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Placeholder in the query template; it holds no regex metacharacters, so replaceFirst matches
	 * it exactly as written.
	 */
	private static final String MODEL_URI_TOKEN = "##MODEL_URI##";

	/*
	 * This query is used to find if the user has the permission to write the
	 * measurement to DAS.
	 * 
	 * It searches in the ResourceReference in the model repository and tries to
	 * find if the user belongs to the securityContext that is associated to
	 * that measurement.
	 */
	private static final String templateWriteAutherizationQuery = "SELECT  ?url "
			+ " WHERE { ?ref <http://ibm.com/iss/iic/model#ResourceReference.boundTo>  <"
			+ MODEL_URI_TOKEN
			+ "> ; "
			+ "<http://ibm.com/iss/iic/model#ResourceReference.URL>  ?url .OPTIONAL { "
			+ "?ref <http://ibm.com/iss/iic/model#ResourceReference.securityContext> ?iic_security_context . }  "
			+ "FILTER ( ( ( ( ! bound(?iic_security_context) ) || ( ?iic_security_context = \"JazzAdmins\" ) )";

	/**
	 * Returns true without any lookup when the configured write security equals
	 * DAS_WRITE_SECURITY_OFF, ignoring case. Otherwise it needs a non-null caller principal and at
	 * least one LDAP group before delegating to the private overload. Any exception raised in the
	 * try block is printed, logged and replaced by a new ServiceFault that carries only its
	 * message.
	 */
	public static boolean checkWriteAutherization(SessionContext context, String modelUri) throws ServiceFault {

		boolean writeAccess = false;
		String methodName = "checkWriteAutherization";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		try {
			if (DASConfigurationManager.getDataWriteSecurity().equalsIgnoreCase(
					DASConfigurationManager.DAS_WRITE_SECURITY_OFF)) {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("DAS WRITE SECURITY is Off");
				}
				return true;
			}
			Principal principal = context.getCallerPrincipal();

			if (principal == null) {
				throw new ServiceFault("CDIDS6001E", "Exception in resolving the Principal", "Exception in resolving the Principal");
			}

			String name = principal.getName();

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("caller name= " + name);
			}

			// The groups come from IIFLDAPHelper.getGroups(), which takes no argument; the
			// principal name is used only in log and fault text.
			String[] userGroups = IIFLDAPHelper.getGroups();

			// An empty group array is a fault, rather than a query whose filter would hold only
			// the unbound and fixed-group tests.
			if (userGroups == null || userGroups.length <= 0) {
				String expMessage = "LDAP Groups is null for the caller with name :" + name;
				logger.severe(expMessage);
				throw new ServiceFault("CDIDS6001E", expMessage, expMessage);
			}

			if (logger.isLoggable(Level.FINE)) {
			for (int i = 0; i < userGroups.length; i++) {
				logger.fine("group= " + userGroups[i]);
			}
			}

			writeAccess = checkWriteAutherization(modelUri, userGroups);
		} catch (Exception e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);			
			throw new ServiceFault("CDIDS6001E", e.getMessage(), null);
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}

		return writeAccess;

	}

	/**
	 * Returns false when no ModelAccess is found, when the answer has no rows or no bindings, or
	 * when the first binding holds no literal. True needs literal content in the first binding of
	 * the first row; later rows and bindings are not examined.
	 */
	private static boolean checkWriteAutherization(String modelUri, String[] usergroups) throws ServiceFault {
		boolean writeAccess = false;
		String methodName = "checkWriteAutherization";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		try {
			// A new JNDI lookup is made on every call; nothing is kept between checks.
			ModelAccess modelAccess = getModelAccess();

			if (modelAccess != null) {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Found ModelAccess");
				}
				String query = createSparqlQuery(modelUri, usergroups);

				if (logger.isLoggable(Level.FINE)) {
					logger.fine("query:" + query);
				}
				String result = modelAccess.query(query);

				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Query result: " + result);
				}

				// The JAXB context is built anew on each call from the
				// com.ibm.iss.iic.model.sparql.result package, which supplies the Sparql root type
				// cast below.
				JAXBContext jaxbContext = JAXBContext.newInstance("com.ibm.iss.iic.model.sparql.result");
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

				StringReader sReader = new StringReader(result);
				Sparql sparqlResult = (Sparql) unmarshaller.unmarshal(sReader);

				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Sparql result: " + sparqlResult);
				}

				Results results = sparqlResult.getResults();
				List<Result> resultList = results.getResult();

				// The query selects only ?url, so a row's first binding is the URL of a matching
				// reference.
				if (resultList.size() > 0) {
					Result uriResult = resultList.get(0);
					List<Binding> bindings = uriResult.getBinding();

					if (bindings.size() > 0) {
						Binding uriBinding = bindings.get(0);
						Literal uriLiteral = uriBinding.getLiteral();
						if (uriLiteral != null) {
							String uri = uriLiteral.getContent();

							logger.fine("uri:" + uri);

							// A literal without content raises a fault instead of returning false,
							// so the caller sees an exception rather than a plain denial.
							if (uri == null) {
								logger.severe("The user does not have permission to write to that measurment value OR "
										+ "The URI is not bound to a measureable item - URI:" + uri);

								throw new ServiceFault("CDIDS6001E",
										"The user does not have permission to write to that measurment value OR "
												+ "The URI is not bound to a measureable item - URI:" + uri, null);
							}
							if (logger.isLoggable(Level.FINE)) {
								logger.fine("The user has the permission to write to that measurment value " + uri);
							}
							writeAccess = true;
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception from the lookup, the query or the unmarshalling is logged and turned
			// into a ServiceFault holding only its message.
			logger.severe(e.getMessage());
			throw new ServiceFault("CDIDS6001E", e.getMessage(), null);
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return writeAccess;
	}

	/**
	 * Builds the query for one model URI and the caller's groups. Both the token and the
	 * replacement go through regex handling in replaceFirst. quoteReplacement keeps '$' and '\' in
	 * the URI literal. Groups {"group1","group2"} append two clauses of the form || (
	 * ?iic_security_context = "group1" ).
	 */
	private static String createSparqlQuery(String modelUri, String[] usergroups) {

		// replace model uri
		String query = templateWriteAutherizationQuery.replaceFirst(MODEL_URI_TOKEN,
				Matcher.quoteReplacement(escapeIri(modelUri)));

		StringBuffer quertBuffer = new StringBuffer(query);

		if (logger.isLoggable(Level.FINE)) {
			logger.fine("modelUri:" + modelUri);
		}

		/*
		 * attach each user group to the filter as a further allowed
		 * security context
		 */
		for (int i = 0; i < usergroups.length; i++) {

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("usergroups:" + usergroups[i]);
			}
			// Each clause lands inside parentheses the template leaves open: after the fixed-group
			// test the FILTER paren and one inner paren are still open. The ") ) }" appended next
			// closes both and then the WHERE block. Example: group a"b yields || (
			// ?iic_security_context = "a\"b" ).
			quertBuffer.append(" || ( ?iic_security_context = \"" + escapeLiteral(usergroups[i]) + "\" )");
		}

		// Attach the ending
		quertBuffer.append(") ) }");

		return quertBuffer.toString();

	}

	// percent-encodes characters that are not allowed inside a SPARQL IRI reference
	private static String escapeIri(String value) {
		// A null value is returned unchanged.
		if (value == null) {
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Control characters, space and the listed characters become a percent sign and two
			// uppercase hex digits, so a space becomes %20 and '<' becomes %3C. Every other
			// character, non-ASCII included, is copied as is.
			if (c <= 0x20 || "<>\"{}|^`\\".indexOf(c) >= 0) {
				escaped.append(String.format("%%%02X", (int) c));
			} else {
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	// escapes characters that would end or break a double-quoted SPARQL literal
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first; doing it later would double the backslashes just added
		// for quotes and line breaks. Example: a"b\c becomes a\"b\\c.
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
	}

	/**
	 * Builds a fresh InitialContext from the configured factory class and provider URL, looks up
	 * the configured JNDI name and narrows the result to ModelAccess. Both catch blocks log the
	 * failure and rethrow the same exception.
	 */
	private static ModelAccess getModelAccess() throws Exception {
		String methodName = "getModelAccess";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		try {
			Hashtable<String, String> env = new Hashtable<String, String>();
			env.put("java.naming.factory.initial", ConfigManager.getModelAccessProperty("ModelServerInitialContextFactory"));
			env.put("java.naming.provider.url", ConfigManager.getModelAccessProperty("ModelServerProviderURL"));

			// Get the initial context
			InitialContext ic = new InitialContext(env);

			// Lookup the object
			Object obj = ic.lookup(ConfigManager.getModelAccessProperty("ModelServerJNDI"));

			// Cast the object to the desired bean type
			ModelAccess modelAccess = (ModelAccess) PortableRemoteObject.narrow(obj, ModelAccess.class);

			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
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
	 * Prints the query built for a sample URI and two groups, so the template's parentheses and
	 * escaping can be checked by hand.
	 */
	public static void main(String[] args) {
		String[] groups = { "group1", "group2" };
		String query = createSparqlQuery("http://sample.example/iic/sample/OilDownstreamSampleRDF#OIL_DS.MV.NAT-201-TT-20", groups);
		System.out.println(query);
	}

}
