/*
 * Runs SPARQL SELECT queries against a remote model-access bean and turns the XML result documents
 * into lists and maps of URIs and literal values. Most public methods fill a query template
 * through replaceStmtParameter and choose a transport by password: with a password, secureQuery
 * performs a JAAS login and makes the call as the logged-in subject; without one,
 * secureQueryWithoutPassword calls the bean directly. The reply is then unmarshalled with the
 * shared JAXB context and each Binding is read by its variable name. The bean reference and the
 * login context are created on first use and reused by the same object. Inverse associations,
 * parent classes and each class's property/association split are cached in static maps shared by
 * all objects, while instance classes and accepted associations are cached per object.
 */
package com.ibm.iss.iic.opcua.modelserver;

import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.ResourceLocator;
import com.ibm.websphere.security.auth.WSSubject;
import com.ibm.websphere.security.auth.callback.WSCallbackHandlerImpl;

import java.io.StringReader;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBAccessException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.StatusCodes;

public class ModelQuery implements IModelAccess {
	   public static final String COPYRIGHT =
		         "\n\nLicensed Materials - Property of Example Corp\n\n" +
		         "Example Corp Integrated Information Core PID 5724-Y59IB\n\n" +
		         "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
		         "US Government Users Restricted Rights - Use, duplication or\n" +
		         "disclosure restricted by GSA ADP Schedule Contract with\n" +
		         "Example Corp.\n\n";

//-------------------------------------------------------------------------------------------
//  private variables
//-------------------------------------------------------------------------------------------
  private static final String CLASSNAME = ModelQuery.class.getName();
  private static Logger logger = OPCUALogger.getLogger(CLASSNAME);
  /**
   * Static cache from an association URI to the URI declared owl:inverseOf it, filled by
   * getReverseAssociation and shared by every ModelQuery object. An entry is written only when an
   * inverse was found, so associations without an inverse are queried again on each lookup.
   */
  private static HashMap<String, String> reverseAssocationMap = new HashMap<String, String>();
  /**
   * Static cache from a class URI to the domain URIs of that class typed rdf:Property.
   * getClassPropertiesAssociations also uses this map's monitor to guard associationMap, so the
   * two maps are always written together.
   */
  private static HashMap<String, ArrayList<String>> propertiyMap = new HashMap<String, ArrayList<String>>();
  /**
   * Static cache from a class URI to the remaining domain URIs of that class, those not typed
   * rdf:Property. It is only read or written while holding propertiyMap's lock, which keeps it
   * consistent with propertiyMap.
   */
  private static HashMap<String, ArrayList<String>> associationMap = new HashMap<String, ArrayList<String>>();
  /**
   * Static cache from a class URI to its direct rdfs:subClassOf URIs, filled by getParentClassURI.
   * A class with no parents is stored with an empty list, so it is not queried again.
   */
  private static HashMap<String, ArrayList<String>> parentMap = new HashMap<String, ArrayList<String>>();
//-------------------------------------------------------------------------------------------
//  private methods
//-------------------------------------------------------------------------------------------
  private static String replaceStmtParameter(final String stmt, final String[] names, final String[] values) {
    final String METHOD_NAME = "replaceStmtParameter()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
    }
    
    // A null statement yields null. When the name and value arrays are missing or differ in
    // length, the statement is returned unchanged. Otherwise each name is substituted in array
    // order, and String.replace rewrites every occurrence of it, not only the first.
    String result = null;
    if (stmt == null) {
      //return null
      result = null;
    } else if (names != null && values != null && names.length == values.length) {
      result = stmt;
      for (int i = 0; i < names.length; i++) {
        if (values[i].startsWith(HTTPPREFIX)) {
          result = result.replace(names[i], encodeIriChars(values[i]));
        } else {
          // Other values replace the placeholder together with its angle brackets, so they land
          // unbracketed. For example, "<$CLASS_URI>" with "cim:Site" becomes "cim:Site", which the
          // query reads as a prefixed name defined in PREFIX. A placeholder written without
          // brackets in the template is left untouched in this branch.
          result = result.replace("<" + names[i] + ">", encodeIriChars(values[i]));
        }
      }
    } else {
      result = stmt;
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return result;
  }

  /**
   * Percent-encodes the characters that may not appear in a SPARQL IRI reference.
   */
  private static String encodeIriChars(final String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Space, control characters (code 0x20 or below) and the listed delimiters become a percent
      // sign followed by two uppercase hex digits. For example, "a b>c" becomes "a%20b%3Ec". All
      // other characters, including non-ASCII ones, are copied as they are. A null value throws
      // NullPointerException on the first line.
      if (c <= 0x20 || "<>\"{}|^`\\".indexOf(c) >= 0) {
        sb.append('%').append(String.format("%02X", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }
//-------------------------------------------------------------------------------------------
//  private constants
//-------------------------------------------------------------------------------------------
  private Map<String, List<String>> mclassNameMap = new HashMap<String, List<String>>();
  /**
   * Per-object cache from an instance URI to the accepted association URIs collected from all its
   * classes in the associations map. It is filled only by the batch getInstanceAssociations, and
   * only when at least one class matched.
   */
  private Map<String, List<String>> mAcceptedAssociationsMap = new HashMap<String, List<String>>();
  /**
   * Decides which of the two substitution forms replaceStmtParameter uses for a value.
   */
  private static final String HTTPPREFIX = "http://";
  /**
   * Prepended to most query templates so that names such as rdf:type, owl:Class, rdfs:subClassOf
   * and cim:ISA95_Enterprise resolve. The query built in getInstanceURIFromPropertyValue uses full
   * IRIs and does without it.
   */
  private static final String PREFIX =
		  "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#>\r\n" +
	              "PREFIX owl:<http://www.w3.org/2002/07/owl#>\r\n" +
	              "PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\r\n" +
	              "PREFIX cdi:<http://ibm.com/iss/iic/model#>\r\n" +
	              "PREFIX xsd:<http://www.w3.org/2001/XMLSchema#>\r\n" +
	              "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#>\r\n";
  
  private static final String TYPE_URI = "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";
  
  /**
   * OPTIONAL keeps the row even when the instance lacks this property, leaving the variable
   * unbound. The "$propValue" marker has no brackets and is renamed per index after substitution.
   */
  private static final String Property_Query = "OPTIONAL{ <$INSTANCE_URI> <$PROPERTY_URI> ?$propValue .}\r\n";
  /**
   * Matches the associated instance in either direction: the forward triple, or a triple using the
   * inverse association that points back at the instance. Both branches bind the same variable.
   */
  private static final String Association_Query = 
		  "OPTIONAL{\r\n" +
                      "{<$INSTANCE_URI> <$ASSOCIATION_URI> ?$assocValue.}\r\n" +
                      "UNION{?$assocValue  <$inverseAssoURI> <$INSTANCE_URI> .}\r\n" +
          "}\r\n";

  /**
   * Used when no inverse association is known, so only the forward direction is matched.
   */
  private static final String Association_QueryWithoutInverse = 
		  "OPTIONAL{\r\n"+"<$INSTANCE_URI> <$ASSOCIATION_URI> ?$assocValue.\r\n}\r\n";
  
  /**
   * Returns one row per combination of domain property, range, label and rdf:type. A property with
   * two types therefore yields two rows, which is why getClassPropertiesAssociations classifies
   * row by row. Properties lacking a range, label or type are not returned at all.
   */
  private static final String queryClassAssociations =
		  PREFIX +
		"SELECT DISTINCT ?propertyUri ?label ?range ?type\r\n" +
		"WHERE{\r\n" +
		"?propertyUri rdfs:domain <$CLASS_URI> ;\r\n" +
		"rdfs:range ?range ;\r\n"+
		"rdfs:label ?label ;\r\n"+
		"a ?type .\r\n"+
		"}";
  /**
   * Same text as queryInstanceAssociations1. The "$ASSOCIATION_URI" placeholder receives a
   * property URI here, and the value may be an IRI or a literal. LIMIT 100 caps the number of
   * values read.
   */
  private static final String queryInstanceProperties = PREFIX +
    "SELECT DISTINCT  ?AssoURI1\r\n" +
    "WHERE {\r\n" +
    "<$INSTANCE_URI> <$ASSOCIATION_URI> ?AssoURI1 .\r\n" + "}LIMIT 100 OFFSET 0";
  private static final String queryInstanceAssociations1 = PREFIX +
    "SELECT DISTINCT  ?AssoURI1\r\n" +
    "WHERE {\r\n" +
    "<$INSTANCE_URI> <$ASSOCIATION_URI> ?AssoURI1 .\r\n" +
    "}LIMIT 100 OFFSET 0";
  /**
   * Joins the forward triple with triples where another resource points at the instance through
   * the reverse association. DISTINCT removes rows that both branches return, and LIMIT 100 caps
   * the total.
   */
  private static final String queryInstanceAssociations2 = PREFIX +
    "SELECT DISTINCT  ?AssoURI1\r\n" +
    "WHERE {{\r\n" +
    "<$INSTANCE_URI> <$ASSOCIATION_URI> ?AssoURI1 .\r\n" +
    "}\r\n" +
    "UNION{\r\n" +
    "?AssoURI1 <$ASSOCIATION_reverseURI> <$INSTANCE_URI>.\r\n" +
    "}}\r\n" +
    "LIMIT 100 OFFSET 0";

  /**
   * Finds resources declared owl:inverseOf the given association. Only that direction is matched,
   * not the association being declared the inverse of something else.
   */
  private static final String queryReverseAssociation =
    PREFIX +
    "SELECT DISTINCT ?inverseAssoURI\r\n" +
    "WHERE{\r\n" +
    "?inverseAssoURI  owl:inverseOf  <$ASSOCIATION_URI> .\r\n" +
    "} LIMIT 100 OFFSET 0";
  /**
   * Lists only the directly asserted rdf:type values of the instance. No inferred superclasses are
   * included.
   */
  private static final String queryInstanceClass = PREFIX + "SELECT DISTINCT  ?type\r\n" + "WHERE {\r\n" + "<$INSTANCE_URI> rdf:type ?type .\r\n" + "}";
  /**
   * Only direct rdfs:subClassOf links are returned. Walking further up the hierarchy needs
   * repeated calls.
   */
  private static final String queryParentClass =
    PREFIX + "SELECT DISTINCT ?subClassOf \r\n" + "WHERE{\r\n" + "<$CLASS_URI> rdfs:subClassOf ?subClassOf .\r\n" +
    "} LIMIT 100 OFFSET 0";

  /**
   * ORDER BY makes the class list returned by getAllClassesURI come back in sorted order.
   */
  private static final String queryAllClasses =
    PREFIX + "SELECT   ?subject\r\n" + "WHERE {\r\n" + "?subject  rdf:type owl:Class \r\n" + "}\r\n" + "ORDER BY ?subject";
  private static final String queryInstanceByClassURI =
    PREFIX + "SELECT   ?subject\r\n" + "WHERE {\r\n" + "?subject  rdf:type <$CLASS_URI> .\r\n" + "}";

  /**
   * Returns every rdf:type of the object. isClass then looks for owl:Class among them.
   */
  private static final String queryIsClass =
    PREFIX + "SELECT ?object\r\n" + "WHERE {\r\n" + "<$OBJECT_URI>  rdf:type ?object\r\n" + "}";

  /**
   * SELECT * exposes the variable ?uri, which getAllEnterprise reads by that name.
   */
  private static final String queryAllEnterprise =
    PREFIX + "SELECT *\r\n" + "WHERE {\r\n" + "?uri    a    cim:ISA95_Enterprise .\r\n" + "}";
  
  /**
   * FILTER keeps predicates whose object is not an IRI, such as literal values. There is no
   * DISTINCT, so a predicate with three literal values is returned three times.
   */
  private static final String queryAllPropertiesName=
		  PREFIX+
		  "SELECT ?prop\r\n" + 
		  "WHERE{\r\n" +
		  "<$INSTANCE_URI>   ?prop   ?propVal .\r\n" +
		  "FILTER (!isIRI(?propVal))\r\n" +
		  "}";
  
  /**
   * The incoming branch accepts any predicate, while the outgoing branch keeps only IRI objects
   * and drops rdf:type, so the instance's classes are not listed as associated instances.
   */
  private static final String queryAllAssociationsName=
		  PREFIX+
		  "SELECT DISTINCT ?instURI\r\n" + 
		  "WHERE{\r\n" +
		  "{\r\n" +
		  "?instURI ?revsAssoc  <$INSTANCE_URI> .\r\n" + 
		  "} UNION {\r\n" +
		  "<$INSTANCE_URI>   ?assoc   ?instURI .\r\n" + 
		  "FILTER (isIRI(?instURI) && str(?assoc) != \"http://www.w3.org/1999/02/22-rdf-syntax-ns#type\")\r\n" + 
		  "}\r\n" + 
		  "} ORDER BY ?instURI";
  
  /**
   * Shared by all objects and created by the first constructor that finds it null. If creation
   * throws, the exception is printed and the field stays null, so the next constructor tries
   * again.
   */
  private static JAXBContext jaxbContext = null;

  /**
   * An empty or null password makes every query except getInstanceURIFromPropertyValue go through
   * secureQueryWithoutPassword. A non-empty one sends it through the JAAS login in secureQuery.
   */
  private String username = null;
  private String password = null;
  /**
   * When null, the bean is found through ResourceLocator under the local name. Otherwise a naming
   * context is built for this provider URL.
   */
  private String providerURL = null;
  /**
   * Looked up in the remote naming context; it is only used when providerURL is set.
   */
  private String ejbModelAccessJNDIName = null;
  /**
   * Maps a class URI to the association URIs accepted for its instances. A null or empty map
   * disables filtering in the batch getInstanceAssociations.
   */
  private Map<String, List<String>> associations = null;
  /**
   * Looked up on the first query and reused afterwards; it is never reset to null once set.
   */
  private ModelAccess maRemote = null;
  /**
   * Created and logged in by the first secureQuery call. It is reset to null when login fails, so
   * the next query tries again.
   */
  private LoginContext lc = null;

  /**
   * Leaves credentials and provider URL null, so queries use the local bean lookup and skip the
   * JAAS login.
   */
  protected ModelQuery() {
    try {
      if (jaxbContext == null)
        jaxbContext = JAXBContext.newInstance("com.ibm.iss.iic.model.sparql.result");
    } catch (JAXBException e) {
      e.printStackTrace();
    }

  }

  /**
   * With no provider URL the bean is looked up locally. The password decides whether queries go
   * through the JAAS login.
   */
  public ModelQuery(String username, String password, Map<String, List<String>> map) {
    try {
      if (jaxbContext == null)
        jaxbContext = JAXBContext.newInstance("com.ibm.iss.iic.model.sparql.result");
    } catch (JAXBException e) {
      e.printStackTrace();
    }
    this.username = username;
    this.password = password;
    this.associations = map;
  }

  /**
   * Setting providerURL makes createModelAccessEJBInterface build a naming context for that URL
   * and look up ejbModelAccessJNDIName there.
   */
  public ModelQuery(String username, String password, String providerURL, String ejbModelAccessJNDIName,
      String ejbRemoteModelServerJNDIName,
      Map<String, List<String>> acceptAssociations) {
    try {
      if (jaxbContext == null)
        jaxbContext = JAXBContext.newInstance("com.ibm.iss.iic.model.sparql.result");
    } catch (JAXBException e) {
      e.printStackTrace();
    }

    this.username = username;
    this.password = password;
    this.providerURL = providerURL;
    this.ejbModelAccessJNDIName = ejbModelAccessJNDIName;
    this.associations = acceptAssociations;
  }

  

  private void createModelAccessEJBInterface() throws ServiceResultException {
    String METHOD_NAME = "createModelAccessEJBInterface()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
    }
    // Does nothing when the bean is already known. Both query paths call this only when maRemote
    // is null.
    if (maRemote == null) {
      Context ctx;
      Object obj;
      try {
        if (this.providerURL == null) {
          if (logger.isLoggable(Level.FINER)) {
            logger.finer(METHOD_NAME + "before lookup");
          }
          // Local lookup through the component environment name; no credentials are passed in this
          // branch.
          maRemote =
           (ModelAccess) ResourceLocator.singleton().getEJBRemoteInterface("java:comp/env/ejb/modelAccess",
                                                                           ModelAccess.class);
          if (logger.isLoggable(Level.FINER)) {
            logger.finer(METHOD_NAME + "maRemote - " + maRemote.getClass().getName());
          }
        } else {
          //setup connection info
          final String initialContextFactory = "com.ibm.websphere.naming.WsnInitialContextFactory";
          final Hashtable<String, String> environment = new Hashtable<String, String>();
          environment.put(Context.INITIAL_CONTEXT_FACTORY, initialContextFactory);
          environment.put(Context.PROVIDER_URL, this.providerURL);
          // Credentials are added only for a non-empty username. Hashtable rejects null values, so
          // a null password here throws NullPointerException, which the generic catch turns into
          // Bad_InternalError.
          if (this.username != null && this.username.length() > 0) {
            environment.put(Context.SECURITY_PRINCIPAL, username);
            environment.put(Context.SECURITY_CREDENTIALS, password);
          }
          ctx = new InitialContext(environment);
          obj = ctx.lookup(ejbModelAccessJNDIName);
          if (logger.isLoggable(Level.FINER)) {
            logger.finer(METHOD_NAME + "obj - " + obj.getClass().getName());
          }
          // narrow converts the looked-up object to the ModelAccess type. A failure raises
          // ClassCastException, which is caught below.
          maRemote = (ModelAccess) PortableRemoteObject.narrow(obj, ModelAccess.class);
          if (logger.isLoggable(Level.FINER)) {
            logger.finer(METHOD_NAME + "maRemote - " + maRemote.getClass().getName());
          }
        }
      } catch (NamingException e) {
        // Naming errors and any other failure in the lookup, including a failed cast, end the same
        // way: the error is logged and thrown as Bad_InternalError, and maRemote keeps whatever
        // value it had.
        e.printStackTrace();
        logger.logp(Level.SEVERE, ModelQuery.CLASSNAME, METHOD_NAME, "CDIAU0130E",
                    new Object[] { "ModelAccess" });
        throw new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0130E");
      } catch (Exception e) {
        e.printStackTrace();
        logger.logp(Level.SEVERE, ModelQuery.CLASSNAME, METHOD_NAME, "CDIAU0130E",
                    new Object[] { "ModelAccess" });
        throw new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0130E");
      }

    }

    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
  }

  public List<String> getAllClassesURI(boolean isContainInstance) throws ServiceResultException {
    String METHOD_NAME = "getAllClassesURI()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finest(METHOD_NAME + "isContainInstance: " + isContainInstance);
    }
    // listClasses collects every owl:Class, and listResult receives the answer. Without the
    // instance check the two end up as the same list object.
    List<String> listResult = new ArrayList<String>();
    List<String> listClasses = new ArrayList<String>();
    try {

      String request = queryAllClasses;
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "request: " + request);
      }
      String resultString;
      // The same password test appears in nearly every query method and selects the transport.
      // Both paths throw ServiceResultException on bean or login failure, and that exception
      // leaves this method uncaught.
      if (this.password == null || this.password.length() == 0) {
        resultString = secureQueryWithoutPassword(request, this.username);
      } else {
        resultString = secureQuery(request);
      }
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "resultString: " + resultString);
      }
      Sparql sparqlResult = null;
      if (resultString != null) {
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
      }
      if (sparqlResult != null) {
        Results results = sparqlResult.getResults();
        List<Result> resultList = results.getResult();
        for (Result result : resultList) {
          List<Binding> bindingList = result.getBinding();
          for (Binding binding : bindingList) {
            String name = binding.getName();
            if (name.equals("subject")) {
              listClasses.add(binding.getUri());
            }
          }
        }
      }
      // Runs one more query per class, so 20 classes cost 21 round trips. A class is kept only
      // when its instance query returns at least one row; classes come back in the ORDER BY order
      // of the first query.
      if (isContainInstance) {
        for (String s : listClasses) {
          request = queryInstanceByClassURI;

          request = replaceStmtParameter(request, new String[] { "$CLASS_URI" }, new String[] { s });

          if (logger.isLoggable(Level.FINEST)) {
            logger.finest(METHOD_NAME + "request: " + request);
          }
          if (this.password == null || this.password.length() == 0) {
            resultString = secureQueryWithoutPassword(request, this.username);
          } else {
            resultString = secureQuery(request);
          }
          if (logger.isLoggable(Level.FINEST)) {
            logger.finest(METHOD_NAME + "resultString: " + resultString);
          }
          sparqlResult = null;
          if (resultString != null) {
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
          }
          if (sparqlResult != null) {
            Results results = sparqlResult.getResults();
            List<Result> resultList = results.getResult();
            // A non-empty result list means at least one resource has this class as a direct
            // rdf:type. A null reply string leaves sparqlResult null, and the class is skipped.
            if (resultList != null && resultList.size() > 0) {
              listResult.add(s);
            }
          }
        }
      } else {
        listResult = listClasses;
      }
    } catch (JAXBException e) {
      // On a JAXB parse failure the method returns whatever was collected so far instead of
      // throwing.
      e.printStackTrace();
    }

    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return listResult;
  }

  /**
   * Lists every resource typed cim:ISA95_Enterprise, reading the ?uri binding of each row.
   */
  public List<String> getAllEnterprise() {
    String METHOD_NAME = "getAllEnterprise()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
    }
    List<String> listResult = new ArrayList<String>();
    try {

      String request = queryAllEnterprise;
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "request: " + request);
      }
      String resultString;
      if (this.password == null || this.password.length() == 0) {
        resultString = secureQueryWithoutPassword(request, this.username);
      } else {
        resultString = secureQuery(request);
      }

      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "resultString: " + resultString);
      }
      Sparql sparqlResult = null;
      if (resultString != null) {
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
      }
      if (sparqlResult != null) {
        Results results = sparqlResult.getResults();
        List<Result> resultList = results.getResult();
        for (Result result : resultList) {
          List<Binding> bindingList = result.getBinding();
          for (Binding binding : bindingList) {
            String name = binding.getName();
            if (name.equals("uri")) {
              listResult.add(binding.getUri());
            }
          }
        }
      }

    } catch (Exception e) {
      // Catches every exception, including ServiceResultException from the query helpers, so a
      // failing bean yields an empty or partial list rather than an error.
      e.printStackTrace();
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return listResult;
  }

  /**
   * 获取资源下的所有属性和关联信息
   */
  public void getClassAllPropertiesAssociations(String instanceURI, List<String> properties,
                                                List<String> associations) throws ServiceResultException {
    String METHOD_NAME = "getClassAllPropertiesAssociations()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finer(METHOD_NAME + "instanceURI=" + instanceURI);
    }
    List<String> classURIs = null;
    /**
     * Get class URIs
     */
    classURIs = mclassNameMap.get(instanceURI);
    // getInstanceClass queries the store only on a cache miss and stores its answer in
    // mclassNameMap. A ServiceResultException from it propagates to the caller.
    if (classURIs == null) {
      classURIs = getInstanceClass(instanceURI);
    }

    /**
     * Get properties from classURIs
     */

    for (String classURI : classURIs) {
      if (logger.isLoggable(Level.FINER)) {
        logger.finer(METHOD_NAME + "classURI=" + classURI);
      }
      // Results accumulate into the caller's lists across all classes. An instance typed both C1
      // and C2 receives the union, with duplicates skipped inside getClassPropertiesAssociations.
      getClassPropertiesAssociations(classURI, properties, associations);
    }

    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
  }

  /**
   * Adds the properties and associations whose domain is the given class,
   * caching them per class URI.
   */
  public void getClassPropertiesAssociations(String classURI, List<String> properties,
                                             List<String> associations) throws ServiceResultException {
    String METHOD_NAME = "getClassPropertiesAssociations()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finer(METHOD_NAME + "classURI: " + classURI);
    }
    ArrayList<String> propertiesTmp = new ArrayList<String>();
    ArrayList<String> assTmp = new ArrayList<String>();
    boolean cached;
    // The lock is held only for the lookup and for the later store, not during the remote query.
    synchronized (propertiyMap) {
      cached = propertiyMap.get(classURI) != null;
    }
    if (!cached) {
      try {
        String request = queryClassAssociations;
        request = replaceStmtParameter(request, new String[] { "$CLASS_URI" }, new String[] { classURI });
        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "request: " + request);
        }
        String resultString;
        if (this.password == null || this.password.length() == 0) {
          resultString = secureQueryWithoutPassword(request, this.username);
        } else {
          resultString = secureQuery(request);
        }
        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "resultString: " + resultString);
        }
        Sparql sparqlResult = null;
        if (resultString != null) {
          Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
          sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
        }
        if (sparqlResult != null) {
          Results results = sparqlResult.getResults();
          List<Result> resultList = results.getResult();
          int i = 0;
          for (Result result : resultList) {
            boolean isProperty = false;
            String uri = null;
            List<Binding> bindingList = result.getBinding();
            for (Binding binding : bindingList) {
              String name = binding.getName();
              if (name.equals("propertyUri")) {
                uri = binding.getUri();
              }
              if (name.equals("type")) {
                // A row counts as a property when its ?type is rdf:Property; any other type puts
                // the URI in the association list. Since each row carries one type, a URI typed
                // both rdf:Property and owl:ObjectProperty can land in both lists.
                if(binding.getUri().equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#Property")){
                  isProperty = true;
                }
              }
            }

            // Rows without a ?propertyUri binding are ignored. The contains checks stop the same
            // URI from being added twice when it appears once per range or label.
            if (uri != null) {
              if (isProperty) {
                if (!propertiesTmp.contains(uri)) {
                  propertiesTmp.add(uri);
                }
              } else {
                if (!assTmp.contains(uri)) {
                  assTmp.add(uri);
                }
              }
            }
            i++;
          }
        }
        // Removes from the association list any URI also classed as a property. For example, URI X
        // seen with types rdf:Property and owl:ObjectProperty starts as properties [X] and
        // associations [X], and ends as associations [].
        for (String str : propertiesTmp) {
          if (assTmp.contains(str)) {
            assTmp.remove(str);
          }
        }
        // Both lists are published together under the same lock, so a reader never sees a class's
        // properties without its associations.
        synchronized (propertiyMap) {
          propertiyMap.put(classURI, propertiesTmp);
          associationMap.put(classURI, assTmp);
        }
      } catch (JAXBException e) {
        // After a JAXB failure nothing is cached, so the next call queries again, and this call
        // adds nothing to the caller's lists.
        e.printStackTrace();
      }
    } else {
      if (logger.isLoggable(Level.FINER)) {
        logger.finer(METHOD_NAME + "Find " + classURI + " in list.");
      }
      // The cached lists themselves are returned here, not copies. The loops below only read them.
      synchronized (propertiyMap) {
        propertiesTmp = propertiyMap.get(classURI);
        assTmp = associationMap.get(classURI);
      }
    }

    // Appends into the caller's lists and skips URIs already present, so repeated calls for
    // several classes build a duplicate-free union.
    for (String str : propertiesTmp) {
      if (!properties.contains(str)) {
        properties.add(str);
      }
    }
    for (String str : assTmp) {
      if (!associations.contains(str)) {
        associations.add(str);
      }
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
  }

  public List<String> getInstanceAssociation(String instanceURI, String associationURI) throws ServiceResultException {
    String METHOD_NAME = "getInstanceAssociation()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finer(METHOD_NAME + "instanceURI: " + instanceURI);
      logger.finer(METHOD_NAME + "associationURI: " + associationURI);
    }
    List<String> listResult = new ArrayList<String>();
    String associationInstanceURI = "";
    // Resolved before the try block, so a failing inverse lookup propagates as
    // ServiceResultException. A null or empty answer selects the forward-only query.
    String reverseAssociationURI = getReverseAssociation(associationURI);
    try {
      String request;
      // With a known inverse, the union query also finds instances that point back through the
      // inverse. For example, an association A with inverse B also returns every ?x where "?x B
      // <instance>" holds.
      if (reverseAssociationURI != null && reverseAssociationURI.length() != 0)
      //有反向关联
      {
        request = queryInstanceAssociations2;
        request = replaceStmtParameter(request, new String[] 
          { 
            "$INSTANCE_URI", 
            "$ASSOCIATION_URI",
            "$ASSOCIATION_reverseURI" 
          }, 
          new String[] 
          { 
            instanceURI, 
            associationURI,
            reverseAssociationURI }
        );
      } else { //无反向关联
        request = queryInstanceAssociations1;
        request = replaceStmtParameter(request, new String[] 
        { 
          "$INSTANCE_URI", 
          "$ASSOCIATION_URI" }, 
          new String[] 
          { 
            instanceURI, 
            associationURI 
            }
        );
      }
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "request: " + request);
      }
      String resultString;
      if (this.password == null || this.password.length() == 0) {
        resultString = secureQueryWithoutPassword(request, this.username);
      } else {
        resultString = secureQuery(request);
      }
      
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "resultString: " + resultString);
      }
      Sparql sparqlResult = null;
      if (resultString != null) {
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
      }
      if (sparqlResult != null) {
        Results results = sparqlResult.getResults();
        List<Result> resultList = results.getResult();
        for (Result result : resultList) {
          List<Binding> bindingList = result.getBinding();//BindingList
          for (Binding binding : bindingList) {
            String name = binding.getName();
            // IRI values are preferred; otherwise the literal's content is used, so the list can
            // mix instance URIs with plain values.
            if (name.equals("AssoURI1")) {
              if ((binding.getUri() != null) && (binding.getUri().length() != 0)) {
                associationInstanceURI = binding.getUri();
              } else {
                associationInstanceURI = binding.getLiteral().getContent();
              }
              if (logger.isLoggable(Level.FINER)) {
                logger.finer(METHOD_NAME + "associationInstanceURI: " + associationInstanceURI);
              }
              listResult.add(associationInstanceURI);
            }
          }
        }
      }

    } catch (JAXBException e) {
      e.printStackTrace();
    }
    // At this point the variable holds only the last value read, or "" when no rows came back. The
    // full list is what gets returned.
    if (logger.isLoggable(Level.FINER)) {
      logger.finer(METHOD_NAME + "associationInstanceURI: " + associationInstanceURI);
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return listResult;
  }

  /**
   * For batch queries: maps each given instance URI to the instances that
   * refer to it, filtered by the accepted associations of its classes.
   */
  public Map<String, List<String>> getInstanceAssociations(List<String> instanceURIs) {
    String METHOD_NAME = "getInstanceAssociations(List<String> instanceURI)";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
    }
    Map<String, List<String>> resultMap = new HashMap<String, List<String>>();
    // Maps each generated variable name such as "instURI0" back to the input URI it was built for,
    // so result rows can be attributed.
    Map<String, String> instURIMap = new HashMap<String, String>();
    
    try {
      // A null or empty input list skips the query and returns an empty map.
      if (instanceURIs != null && instanceURIs.size() > 0) {
        final String strSelectCOmm =
                "SELECT DISTINCT ?revsAssoc ";
        final String strOrderCOmm =
                "ORDER BY ";

        String strSelect = strSelectCOmm;
        String strOrder = strOrderCOmm;
        String strWhere = "";
        // Builds one UNION branch per input. For inputs A and B the query reads: SELECT DISTINCT
        // ?revsAssoc ?instURI0 ?instURI1 WHERE{ {?instURI0 ?revsAssoc <A> .} UNION {?instURI1
        // ?revsAssoc <B> .} } ORDER BY ?instURI0 ?instURI1. Each branch finds resources that point
        // at one input.
        for (int i = 0; i < instanceURIs.size(); i++)
        {
          strSelect = strSelect+"?instURI"+i+" ";
          strOrder = strOrder+"?instURI"+i+" ";
          String strBeforeReplace =" ?revsAssoc <$INSTANCE_URI>";
          strBeforeReplace = replaceStmtParameter(strBeforeReplace, new String[]{"$INSTANCE_URI"}, new String[]{instanceURIs.get(i)});
          String strTmp = "{"+"?instURI"+i+strBeforeReplace+" .}";
          if(strWhere.length()==0)
            strWhere = strTmp;
          else
            strWhere = strWhere+"\r\n"+"UNION"+"\r\n"+strTmp;
          // When the same URI appears at two positions, both variable names map to it, and their
          // results merge under one key.
          instURIMap.put("instURI"+i, instanceURIs.get(i));
        }
        String request= PREFIX
          +strSelect +"\r\n"
          + "WHERE{\r\n"
          + strWhere
          +"\r\n}\r\n"
          +strOrder;
        
        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "request: " + request);
        }
        String resultString;
        if (this.password == null || this.password.length() == 0) {
          resultString = secureQueryWithoutPassword(request, this.username);
        } else {
          resultString = secureQuery(request);
        }
        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "resultString: " + resultString);
        }
        Sparql sparqlResult = null;
        if (resultString != null) {
          Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
          sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
        }
        if (sparqlResult != null) {
          Results results = sparqlResult.getResults();
          List<Result> resultList = results.getResult();
          for (Result result : resultList) {
            List<Binding> bindingList = result.getBinding();
            String instanceURI = null;
            String instanceURIBindingUri = null;
            String associationBindingUri =null;
            for (Binding binding : bindingList) {
              String name = binding.getName();
              // Only one branch binds per row, so a row carries one instURIi. instanceURI becomes
              // the input it refers to, and instanceURIBindingUri the resource pointing at it.
              if(name.startsWith("instURI")){
                instanceURI = instURIMap.get(name);
                instanceURIBindingUri = binding.getUri();
              }
              if(name.equals("revsAssoc")){
                associationBindingUri = binding.getUri();
              }
            }

            if (instanceURI != null) {
              if (logger.isLoggable(Level.FINER)) {
                logger.finer(METHOD_NAME + "Get associations list");
                logger.finer(METHOD_NAME + "instanceURI=" + instanceURI);
              }
              List<String> acceptedAssList = null;
              
              /**
               * Get class URIs for instanceURI
               */
              if (this.associations != null && this.associations.size() > 0){
                // Cached per instance. When none of its classes has an entry in the associations
                // map, nothing is cached and its classes are looked up again on the next row.
                acceptedAssList = this.mAcceptedAssociationsMap.get(instanceURI);
                if(acceptedAssList == null){
                  List<String> classURIs = this.getInstanceClass(instanceURI);
                  if (classURIs != null) {
                    for (String classURITmp : classURIs) {
                      if (this.associations.get(classURITmp) != null) {
                        if(acceptedAssList == null)
                          acceptedAssList = new ArrayList<String>();
                        acceptedAssList.addAll(this.associations.get(classURITmp));
                      }
                    }
                  }
                  // Lists from several classes are concatenated as they are, so the same
                  // association can appear more than once; contains checks are unaffected.
                  if(acceptedAssList != null)
                    this.mAcceptedAssociationsMap.put(instanceURI, acceptedAssList);
                }
              }
              
              if (logger.isLoggable(Level.FINER)) {
                if(acceptedAssList == null)
                  logger.finer(METHOD_NAME + "acceptedAssList=null");
                else
                  logger.finer(METHOD_NAME + "acceptedAssList.size()=" + acceptedAssList.size());
              }
              // With accepted associations, a referrer is kept only when the predicate linking it
              // appears in the accepted list. For example, with accepted [P], a row linked by Q is
              // dropped.
              if (acceptedAssList != null && acceptedAssList.size() > 0) {
                if (associationBindingUri != null && acceptedAssList.contains(associationBindingUri) ) {

                  List<String> list = resultMap.get(instanceURI);
                  if (list == null) {
                    list = new ArrayList<String>();
                  }
                  if (!list.contains(instanceURIBindingUri)) {
                    list.add(instanceURIBindingUri);
                  }
                  resultMap.put(instanceURI, list);
                }
              } else { // no accepted associations: keep every referring instance
                List<String> list = resultMap.get(instanceURI);
                if (list == null) {
                  list = new ArrayList<String>();
                }
                if (!list.contains(instanceURIBindingUri)) {
                  list.add(instanceURIBindingUri);
                }
                resultMap.put(instanceURI, list);
              }
            }
          }
        }
      }
    } catch (Exception e) {
      // Any exception, including ServiceResultException from the query helpers, is printed and
      // swallowed, and the map built so far is returned.
      e.printStackTrace();
    }

    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return resultMap;
  }

  /**
   * Returns the instances linked to the given instance in either direction,
   * excluding rdf:type.
   */
  public List<String> getInstanceAssociations(String instanceURI) {
    String METHOD_NAME = "getInstanceAssociations()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finer(METHOD_NAME + "instanceURI: " + instanceURI);
    }
    List<String> listResult = new ArrayList<String>();
    try {
      String request =
        PREFIX +
        "SELECT DISTINCT ?instURI\r\n" + "WHERE{\r\n" + "{\r\n" + "?instURI ?revsAssoc  <$INSTANCE_URI> .\r\n" + "} UNION {\r\n" + "<$INSTANCE_URI>   ?assoc   ?instURI .\r\n" +
        "FILTER (isIRI(?instURI) && str(?assoc) != \"http://www.w3.org/1999/02/22-rdf-syntax-ns#type\")\r\n" + "}\r\n" +
        "} ORDER BY ?instURI";
      // Builds the same text as queryAllAssociationsName, filled for this instance.
      request = replaceStmtParameter(request, new String[] { "$INSTANCE_URI" }, new String[] { instanceURI });
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "request: " + request);
      }
      String resultString;
      if (this.password == null || this.password.length() == 0) {
        resultString = secureQueryWithoutPassword(request, this.username);
      } else {
        resultString = secureQuery(request);
      }
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "resultString: " + resultString);
      }
      Sparql sparqlResult = null;
      if (resultString != null) {
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
      }
      if (sparqlResult != null) {
        Results results = sparqlResult.getResults();
        List<Result> resultList = results.getResult();
        for (Result result : resultList) {
          List<Binding> bindingList = result.getBinding();
          for (Binding binding : bindingList) {
            String name = binding.getName();
            // Results follow the ORDER BY on ?instURI. DISTINCT collapses an instance linked in
            // both directions into one entry.
            if (name.equals("instURI")) {
              listResult.add(binding.getUri());
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return listResult;
  }

  /**
   * Returns resources whose rdf:type is exactly this class. Instances of its subclasses are not
   * included.
   */
  public List<String> getInstanceByClassURI(String classURI) throws ServiceResultException {
    String METHOD_NAME = "getInstanceByClassURI()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finer(METHOD_NAME + "classURI: " + classURI);
    }
    List<String> listResult = new ArrayList<String>();
    try {
      String request = queryInstanceByClassURI;
      request = replaceStmtParameter(request, new String[] { "$CLASS_URI" }, new String[] { classURI });
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "request: " + request);
      }
      String resultString;
      if (this.password == null || this.password.length() == 0) {
        resultString = secureQueryWithoutPassword(request, this.username);
      } else {
        resultString = secureQuery(request);
      }
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "resultString: " + resultString);
      }
      Sparql sparqlResult = null;
      if (resultString != null) {
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
      }
      if (sparqlResult != null) {
        Results results = sparqlResult.getResults();
        List<Result> resultList = results.getResult();
        for (Result result : resultList) {
          List<Binding> bindingList = result.getBinding();
          for (Binding binding : bindingList) {
            String name = binding.getName();
            if (name.equals("subject")) {
              listResult.add(binding.getUri());
            }
          }
        }
      }
    } catch (JAXBException e) {
      e.printStackTrace();
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return listResult;
  }

  public List<String> getInstanceClass(String instanceURI) throws ServiceResultException {
    String METHOD_NAME = "getInstanceClass()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finer(METHOD_NAME + "instanceURI: " + instanceURI);
    }
    // Served from this object's cache when present. The cache never expires during the object's
    // life.
    if (mclassNameMap.get(instanceURI) != null) {
      if (logger.isLoggable(Level.FINER)) {
        logger.finer(METHOD_NAME + "find in cache");
        logger.finer(METHOD_NAME + "classURIs.size()=" + mclassNameMap.get(instanceURI).size());
        logger.exiting(CLASSNAME, METHOD_NAME);
      }
      return mclassNameMap.get(instanceURI);
    }
    List<String> classURIs = new ArrayList<String>();
    try {
      String request = queryInstanceClass;
      request = replaceStmtParameter(request, new String[] { "$INSTANCE_URI" }, new String[] { instanceURI });

      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "request: " + request);
      }
      String resultString;
      if (this.password == null || this.password.length() == 0) {
        resultString = secureQueryWithoutPassword(request, this.username);
      } else {
        resultString = secureQuery(request);
      }
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "resultString: " + resultString);
      }
      Sparql sparqlResult = null;
      if (resultString != null) {
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
      }
      if (sparqlResult != null) {
        Results results = sparqlResult.getResults();
        List<Result> resultList = results.getResult();
        for (Result result : resultList) {
          List<Binding> bindingList = result.getBinding();
          for (Binding binding : bindingList) {
            String name = binding.getName();
            if (name.equals("type")) {
              classURIs.add(binding.getUri());
            }
          }
        }
      }
    } catch (JAXBException e) {
      e.printStackTrace();
    }
    // Stored even when empty, including after a JAXB failure, so later calls on this object return
    // that list without querying. A ServiceResultException skips this line and caches nothing.
    mclassNameMap.put(instanceURI, classURIs);
    if (logger.isLoggable(Level.FINER)) {
      logger.finer(METHOD_NAME + "classURIs.size()=" + classURIs.size());
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return classURIs;
  }

 /**
  * Batch query of one property for several instances.
  */
  public Map<String, List<String>> getInstanceProperties(List<String> instanceURIs, String propertiesName) {
    String METHOD_NAME = "getInstanceProperties(List<String> instanceURI)";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
    }
    Map<String, List<String>> resultMap = new HashMap<String, List<String>>();
    Map<String, String> instURIMap = new HashMap<String, String>();
    // A null or empty property URI returns an empty map without contacting the bean.
    if (propertiesName == null || propertiesName.length() == 0) {
      if (logger.isLoggable(Level.FINER)) {
        logger.finer(METHOD_NAME + "propertiesName is null");
        logger.exiting(CLASSNAME, METHOD_NAME);
      }
      return resultMap;
    }
    final String strSelectCOmm = "SELECT DISTINCT ";
    final String strOrderCOmm = "ORDER BY ";
    
    try {
      if (instanceURIs != null && instanceURIs.size() > 0) {
        String strSelect = strSelectCOmm;
        String strOrder = strOrderCOmm;
        String strWhere = "";
        // Builds one branch per instance, with that instance's value bound to its own variable.
        // For instances A and B and property P the WHERE clause reads {<A> <P> ?instURI0 .} UNION
        // {<B> <P> ?instURI1 .}.
        for (int i = 0; i < instanceURIs.size(); i++) {
          strSelect = strSelect + "?instURI" + i + " ";
          strOrder = strOrder + "?instURI" + i + " ";

          String strBeforeReplace = "<$INSTANCE_URI> <$PROPERTY_URI> ";
          strBeforeReplace =
            replaceStmtParameter(strBeforeReplace,
                                 new String[] { "$INSTANCE_URI",
                                               "$PROPERTY_URI" },
                                 new String[] { instanceURIs.get(i), propertiesName });

          // The property value fills the object position here, whereas the reverse-association
          // batch query puts its variable in the subject position.
          String strTmp = "{" + strBeforeReplace + "?instURI" + i + " .}";
          if (strWhere.length() == 0)
            strWhere = strTmp;
          else
            strWhere = strWhere + "\r\nUNION\r\n" + strTmp;
          instURIMap.put("instURI" + i, instanceURIs.get(i));
        }
        String request = PREFIX + strSelect + "\r\n" + "WHERE{\r\n" + strWhere + "\r\n}\r\n" + strOrder;

        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "request: " + request);
        }
        String resultString;
        if (this.password == null || this.password.length() == 0) {
          resultString = secureQueryWithoutPassword(request, this.username);
        } else {
          resultString = secureQuery(request);
        }
        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "resultString: " + resultString);
        }
        Sparql sparqlResult = null;
        if (resultString != null) {
          Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
          sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
        }
        if (sparqlResult != null) {
          Results results = sparqlResult.getResults();
          List<Result> resultList = results.getResult();
          for (Result result : resultList) {
            List<Binding> bindingList = result.getBinding();
            for (Binding binding : bindingList) {
              String name = binding.getName();
              // Variable names are resolved through instURIMap. Unknown names, and the map miss
              // they would cause, are skipped.
              if (name.startsWith("instURI")) {
                String instanceURI = instURIMap.get(name);
                if (instanceURI != null) {
                  String value = null;
                  // IRI values are taken first and literals otherwise, so one list can hold both
                  // kinds for an instance.
                  if (binding.getUri() != null && binding.getUri().length() != 0) {
                    value = binding.getUri();
                  } else {
                    value = binding.getLiteral().getContent();
                  }
                  List<String> list = resultMap.get(instanceURI);
                  if (list == null) {
                    list = new ArrayList<String>();
                  }
                  
                  // Repeated values for the same instance are stored once. Insertion order follows
                  // the rows returned by the query.
                  if (!list.contains(value)) {
                    list.add(value);
                  }
                  resultMap.put(instanceURI, list);
                }
              }
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    

      if (logger.isLoggable(Level.FINER)) {
        logger.finer(METHOD_NAME + "resultMap.size()=" + resultMap.size());
        logger.exiting(CLASSNAME, METHOD_NAME);
      }
    
    return resultMap;
  }

  /**
   * Builds and runs one query for the given properties and associations of an
   * instance. The result values are not collected; always returns null.
   */
  public Map<String, ArrayList<String>> getInstancePropertiesAssociation(String instanceURI,
                                                                         List<String> propertyURIs,
                                                                         List<String> associationURIs) throws ServiceResultException {
    String METHOD_NAME = "getInstancePropertiesAssociation()";
    String selectStmt = "SELECT DISTINCT ";

    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
    }

    try {
      String requestProperties = "";
      // Each property gets an OPTIONAL block and a numbered variable. For property list [P, Q],
      // the select list grows to ?propValue_0 ?propValue_1.
      for (int i = 0; i < propertyURIs.size(); i++) {
        String str = Property_Query;
        str = replaceStmtParameter(str, new String[] { "$INSTANCE_URI", "$PROPERTY_URI" },
                                   new String[] { instanceURI, propertyURIs.get(i) });
        // The "$propValue" marker survives replaceStmtParameter because it carries no brackets,
        // and is renamed here so each block has its own variable.
        str = str.replace("$propValue", "propValue_" + i);
        requestProperties = requestProperties + str;
        selectStmt = selectStmt + "?propValue_" + i + " ";
      }

      String requestAss = "";
      // Each association costs at most one inverse lookup, served from the static cache once an
      // inverse is known. Associations without an inverse use the forward-only template.
      for (int i = 0; i < associationURIs.size(); i++) {
        String reverse = getReverseAssociation(associationURIs.get(i));
        String str;
        if (reverse != null && reverse.length() != 0) {
          str = Association_Query;
          // The inverse is substituted first, and the instance and association URIs follow in the
          // shared call below for both template forms.
          str = replaceStmtParameter(str, new String[] { "$inverseAssoURI" }, new String[] { reverse });
        } else {
          str = Association_QueryWithoutInverse;
        }
        str = replaceStmtParameter(str, new String[] { "$INSTANCE_URI", "$ASSOCIATION_URI" },
                                   new String[] { instanceURI, associationURIs.get(i) });
        str = str.replace("$assocValue", "assocValue_" + i);
        requestAss = requestAss + str;
        selectStmt = selectStmt + "?assocValue_" + i + " ";
      }

      // Separate OPTIONAL blocks multiply: an instance with 3 values of P and 4 associated
      // instances through A yields 12 rows, and LIMIT 100 caps that product.
      String request = PREFIX + selectStmt + "WHERE{" + requestProperties + requestAss + "} LIMIT 100 OFFSET 0";
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "request: " + request);
      }
      String resultString;
      if (this.password == null || this.password.length() == 0) {
        resultString = secureQueryWithoutPassword(request, this.username);
      } else {
        resultString = secureQuery(request);
      }
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "resultString: " + resultString);
      }
      Sparql sparqlResult = null;
      if (resultString != null) {
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
      }
      if (sparqlResult != null) {
        Results results = sparqlResult.getResults();
        List<Result> resultList = results.getResult();
        for (Result result : resultList) {
          List<Binding> bindingList = result.getBinding();
          for (Binding binding : bindingList) {
            String name = binding.getName();
            name.trim();
          }
        }
      }
    } catch (JAXBException e) {
      e.printStackTrace();
    }

    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }

    return null;
  }

  /**
   * Returns the URIs of the literal-valued properties of the given instance.
   */
  public List<String> getInstancePropertiesName(String instanceURI) {
    String METHOD_NAME = "getInstancePropertiesName()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
    }
    List<String> listResult = new ArrayList<String>();
    try {
      // One row comes back per literal-valued triple, so the same property URI can be listed
      // several times.
      String request = queryAllPropertiesName;
      request = replaceStmtParameter(request, new String[] { "$INSTANCE_URI" }, new String[] { instanceURI });

      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "request: " + request);
      }
      String resultString;
      if (this.password == null || this.password.length() == 0) {
        resultString = secureQueryWithoutPassword(request, this.username);
      } else {
        resultString = secureQuery(request);
      }
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "resultString: " + resultString);
      }
      Sparql sparqlResult = null;
      if (resultString != null) {
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
      }
      if (sparqlResult != null) {
        Results results = sparqlResult.getResults();
        List<Result> resultList = results.getResult();
        for (Result result : resultList) {
          List<Binding> bindingList = result.getBinding();
          for (Binding binding : bindingList) {
            String name = binding.getName();
            // Reads the ?prop binding of each row; catching Exception means a failing bean returns
            // an empty or partial list.
            if (name.equals("prop")) {
              listResult.add(binding.getUri());
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return listResult;
  }

  public String getInstanceProperties(String instanceURI, String propertyURI) throws ServiceResultException {
    String METHOD_NAME = "getInstanceProperties()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finer(METHOD_NAME + "instanceURI: " + instanceURI);
      logger.finer(METHOD_NAME + "propertyURI: " + propertyURI);
    }
    String associationInstanceURI = "";
    // A null or empty property URI returns "" without querying, the same value returned when no
    // rows match.
    if (propertyURI == null || propertyURI.length() == 0) {
      if (logger.isLoggable(Level.FINER)) {
        logger.finer(METHOD_NAME + "propertyURI is null");
        logger.exiting(CLASSNAME, METHOD_NAME);
      }
      return associationInstanceURI;
    }
    try {
      String request = queryInstanceProperties;
      request = replaceStmtParameter(request, new String[] { "$INSTANCE_URI", "$ASSOCIATION_URI" },
                                     new String[] { instanceURI, propertyURI });
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "request: " + request);
      }
      String resultString;
      if (this.password == null || this.password.length() == 0) {
        resultString = secureQueryWithoutPassword(request, this.username);
      } else {
        resultString = secureQuery(request);
      }
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "resultString: " + resultString);
      }
      Sparql sparqlResult = null;
      if (resultString != null) {
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
      }
      if (sparqlResult != null) {
        Results results = sparqlResult.getResults();
        List<Result> resultList = results.getResult();
        for (Result result : resultList) {
          List<Binding> bindingList = result.getBinding();
          // only the first AssoURI1 binding of each result is used
          for (Binding binding : bindingList) {
            String name = binding.getName();
            if (name.equals("AssoURI1")) {
              if ((binding.getUri() != null) && (binding.getUri().length() != 0)) {
                associationInstanceURI = binding.getUri();
              } else {
                associationInstanceURI = binding.getLiteral().getContent();
              }
              if (logger.isLoggable(Level.FINEST)) {
                logger.finer(METHOD_NAME + "associationInstanceURI: " + associationInstanceURI);
              }
              // The break only leaves the inner binding loop. Each later row overwrites the value,
              // so the last row wins; with no ORDER BY, the store decides which row that is.
              break;
            }
          }
        }
      }

    } catch (JAXBException e) {
      e.printStackTrace();
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.finer(METHOD_NAME + "associationInstanceURI: " + associationInstanceURI);
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return associationInstanceURI;
  }

  /**
   * Given the property URI, and a property value, returns the instance URI
   * that owns this property value.
   * 
   * @param properyURI
   * @param propertyValue
   * @return The list of instance URIs that has the property.
   * @throws ServiceResultException
   */
  @Override
  public List<String> getInstanceURIFromPropertyValue(String properyURI, String propertyValue) throws ServiceResultException {
    String METHOD_NAME = "getInstanceURIFromPropertyValue()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finer(METHOD_NAME + "properyURI: " + properyURI);
      logger.finer(METHOD_NAME + "propertyValue: " + propertyValue);
    }
    List<String> listResult = new ArrayList<String>();
    try {
      // A null or empty property URI or value skips the query and returns an empty list.
      if (properyURI != null && properyURI.length() > 0 && propertyValue != null && propertyValue.length() > 0 ) {
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT ?uri WHERE { ?uri <");
        // The property IRI is placed in angle brackets with unsafe characters percent-encoded.
        // Because a full IRI is used, PREFIX is not needed here.
        sb.append(encodeIriChars(properyURI));
        sb.append("> '");
        // escape the value so it stays inside the single-quoted literal
        sb.append(propertyValue.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r"));
        sb.append("' } ORDER BY ?uri LIMIT 10");
        String request = sb.toString();
        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "request: " + request);
        }
        // Unlike the other query methods, this one always uses the path without JAAS login,
        // whatever password is configured.
        String resultString = this.secureQueryWithoutPassword(request, null);
        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "resultString: " + resultString);
        }
        Sparql sparqlResult = null;
        if (resultString != null) {
          Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
          sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
        }
        if (sparqlResult != null) {
          Results results = sparqlResult.getResults();
          List<Result> resultList = results.getResult();
          for (Result result : resultList) {
            List<Binding> bindingList = result.getBinding();
            for (Binding binding : bindingList) {
              String name = binding.getName();
              if (name.equals("uri")) {
                // A row whose ?uri is not an IRI adds null to the list. At most 10 URIs come back,
                // in sorted order.
                String uri = null;
                if (binding.getUri() != null && binding.getUri().length() > 0) {
                  uri = binding.getUri();
                }
                if (logger.isLoggable(Level.FINER)) {
                  logger.finer(METHOD_NAME + "uri: " + uri);
                }
                listResult.add(uri);
              }
            }
          }
        }
      }
    } catch (JAXBException e) {
      e.printStackTrace();
    }

    if (logger.isLoggable(Level.FINER)) {
      logger.finer(METHOD_NAME + "listResult: " + listResult);
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return listResult;
  }

  /**
   * @param classURI
   * @return the URIs of the parent classes of the given class
   */
  public List<String> getParentClassURI(String classURI) throws ServiceResultException {
    String METHOD_NAME = "getParentClassURI()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finer(METHOD_NAME + "classURI: " + classURI);
    }
    ArrayList<String> listResult = new ArrayList<String>();
    // Served from the static cache once known. The check and the store are two separate steps with
    // no lock held between them.
    if (parentMap.get(classURI) == null) {
      try {
        String request = queryParentClass;

        request = replaceStmtParameter(request, new String[] { "$CLASS_URI" }, new String[] { classURI });
        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "request: " + request);
        }
        String resultString;
        if (this.password == null || this.password.length() == 0) {
          resultString = secureQueryWithoutPassword(request, this.username);
        } else {
          resultString = secureQuery(request);
        }
        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "resultString: " + resultString);
        }
        Sparql sparqlResult = null;
        if (resultString != null) {
          Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
          sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
        }
        if (sparqlResult != null) {
          Results results = sparqlResult.getResults();
          List<Result> resultList = results.getResult();
          for (Result result : resultList) {
            List<Binding> bindingList = result.getBinding();
            for (Binding binding : bindingList) {
              String name = binding.getName();
              if (name.equals("subClassOf")) {
                listResult.add(binding.getUri());
              }
            }
          }
        }
        // Stored even when the class has no parents; a JAXB failure jumps past this line, so
        // nothing is cached and the next call queries again.
        parentMap.put(classURI, listResult);
      } catch (JAXBException e) {
        e.printStackTrace();
      }
    } else {
      // The cached list itself is returned, shared by every caller and every ModelQuery object.
      listResult = parentMap.get(classURI);
      if(logger.isLoggable(Level.FINER)){
       logger.finer(METHOD_NAME + "Find " + classURI + " in memory");
       
      }
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return listResult;
  }

  /**
   * Returns the inverse of the given association, cached per association URI.
   */
  public String getReverseAssociation(String associationURI) throws ServiceResultException {
    String METHOD_NAME = "getReverseAssociation()";
    String reverseAss = null;
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finer(METHOD_NAME + "associationURI: " + associationURI);
    }
    // Only a non-null cached value counts as a hit, so associations without an inverse query the
    // store on every call.
    if (reverseAssocationMap.get(associationURI) == null) {
      try {
        String request = queryReverseAssociation;
        request = replaceStmtParameter(request, new String[] { "$ASSOCIATION_URI" },
                                       new String[] { associationURI });
        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "request: " + request);
        }
        String resultString;
        if (this.password == null || this.password.length() == 0) {
          resultString = secureQueryWithoutPassword(request, this.username);
        } else {
          resultString = secureQuery(request);
        }
        if (logger.isLoggable(Level.FINEST)) {
          logger.finest(METHOD_NAME + "resultString: " + resultString);
        }
        Sparql sparqlResult = null;
        if (resultString != null) {
          Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
          sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
        }
        if (sparqlResult != null) {
          Results results = sparqlResult.getResults();
          List<Result> resultList = results.getResult();
          for (Result result : resultList) {
            List<Binding> bindingList = result.getBinding();
            for (Binding binding : bindingList) {
              String name = binding.getName();
              // When several inverses exist, each one overwrites the cache entry and the variable,
              // so the last row's URI is kept and returned.
              if (name.equals("inverseAssoURI")) {
                reverseAss = binding.getUri();
                reverseAssocationMap.put(associationURI, reverseAss);
              }
            }
          }
        }
      } catch (JAXBException e) {
        e.printStackTrace();
      }
    } else
      reverseAss = reverseAssocationMap.get(associationURI);

    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    // null means no inverse was found or parsing failed; callers treat null or empty as
    // forward-only.
    return reverseAss;
  }

  /**
   * Determines whether the input objURI is actually a URI for an OWL:Class
   * concept.
   */
  public boolean isClass(String objURI) throws ServiceResultException {
    String METHOD_NAME = "isClass()";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
      logger.finer(METHOD_NAME + "objURI: " + objURI);
    }
    boolean result = false;

    try {
      String request = queryIsClass;
      request = replaceStmtParameter(request, new String[] { "$OBJECT_URI" }, new String[] { objURI });

      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "request: " + request);
      }
      String resultString;
      if (this.password == null || this.password.length() == 0) {
        resultString = secureQueryWithoutPassword(request, this.username);
      } else {
        resultString = secureQuery(request);
      }
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest(METHOD_NAME + "resultString: " + resultString);
      }
      Sparql sparqlResult = null;
      if (resultString != null) {
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        sparqlResult = (Sparql) unmarshaller.unmarshal(new StringReader(resultString));
      }
      if (sparqlResult != null) {
        Results results = sparqlResult.getResults();
        List<Result> resultList = results.getResult();
        for (Result queryResult : resultList) {
          List<Binding> bindingList = queryResult.getBinding();
          for (Binding binding : bindingList) {
            String name = binding.getName();
            {
              // True when any rdf:type row names owl:Class. The name is checked first, so getUri
              // is read only for ?object bindings.
              if ((name.equals("object")) &&
              (binding.getUri().equals("http://www.w3.org/2002/07/owl#Class"))) {
                result = true;
              }
            }
          }
        }
      }
    } catch (JAXBException e) {
      e.printStackTrace();
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    return result;
  }

  /*
     * Send queries to model access bean on behalf of subject with Basic Auth
     * credentials.
     *  
     */
  private String secureQuery(final String request) throws ServiceResultException {
    final String METHOD_NAME = "secureQuery";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
    }

    // Looks up the bean before logging in, so a lookup failure is reported even when login would
    // also fail.
    if (this.maRemote == null) {
      createModelAccessEJBInterface();
    }

    // The login runs once per object and is reused afterwards. If creating the LoginContext
    // throws, lc stays null and the next call tries again.
    if (this.lc == null) {
      try {
        //Create a LoginContext with the login configuration named WSLogin,
        //using WebSphere's default CallbackHandler implementation.
        this.lc = new LoginContext("WSLogin", new WSCallbackHandlerImpl(username, password));
      } catch (LoginException le) {
        //print and throw exception
        le.printStackTrace();
        logger.logp(Level.SEVERE, ModelQuery.CLASSNAME, METHOD_NAME, "CDIAU0115E",
                    new Object[] { le.getClass().getName() });
        throw new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0115E");
      } catch (SecurityException se) {
        //print and throw exception
        se.printStackTrace();
        logger.logp(Level.SEVERE, ModelQuery.CLASSNAME, METHOD_NAME, "CDIAU0115E",
                    new Object[] { se.getClass().getName() });
        throw new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0115E");
      }
      try {
        this.lc.login();
      } catch (LoginException le) {
        le.printStackTrace();
        // Clearing lc makes the next call create a fresh LoginContext and log in again instead of
        // reusing the failed one.
        this.lc = null;
        //print and throw exception
        logger.logp(Level.SEVERE, ModelQuery.CLASSNAME, METHOD_NAME, "CDIAU0116E");
        throw new ServiceResultException(StatusCodes.Bad_IdentityTokenRejected, "CDIAU0116E");
      }
      if (logger.isLoggable(Level.FINER)) {
        logger.finer(METHOD_NAME + " logged in");
      }
    }
    // The subject from the successful login carries the credentials that doAs attaches to the bean
    // call.
    Subject subject = this.lc.getSubject();
    if (subject == null) {
      logger.logp(Level.SEVERE, ModelQuery.CLASSNAME, METHOD_NAME, "CDIAU0116E");
      throw new ServiceResultException(StatusCodes.Bad_IdentityTokenRejected, "CDIAU0116E");
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.finer(METHOD_NAME + " subject=" + subject.getPrincipals());
    }

    final String req = request;
    // The query runs inside WSSubject.doAs with the logged-in subject, so the bean call is made
    // under these credentials. Any exception from the bean is logged in the inner run() and
    // returned, and is then thrown as Bad_InternalError.
    Object objResult = WSSubject.doAs(subject, new PrivilegedAction() {
      @Override
      public Object run() {
        // doPrivileged runs the bean call with this code's own permissions, so the call stack
        // leading here does not restrict it, while the outer doAs supplies the identity.
        Object resultObj = AccessController.doPrivileged(new PrivilegedAction() {
          @Override
          public Object run() {
            String METHOD_NAME = "run";
            String resultEJB = null;
            try {
              resultEJB = maRemote.query(req);
              if (logger.isLoggable(Level.FINER)) {
                logger.finer("Authentication succeeded!");

              }
            } catch (Exception e) {
              e.printStackTrace();
              logger.logp(Level.SEVERE, ModelQuery.CLASSNAME, METHOD_NAME, "CDIAU0117E");
              return e;
            }
            return resultEJB;
          }
        });
        return resultObj;
      }
    });

    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    // The original exception is only printed and logged inside run(); callers receive
    // Bad_InternalError with the message key alone.
    if (objResult instanceof Exception) {
      throw new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0117E");
    }
    return (String) objResult;
  }

  /*
   * Sends queries directly to the model access bean without a JAAS login.
   */
  private String secureQueryWithoutPassword(final String request, String user) throws ServiceResultException {
    final String METHOD_NAME = "secureQueryWithoutPassword";
    String result = null;
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD_NAME);
    }
    // Same lazy lookup as secureQuery; no login context is created or used on this path.
    if (this.maRemote == null) {
      createModelAccessEJBInterface();
    }
    try {
      // The call goes out under whatever identity the current thread already has. A null reply is
      // passed back, and callers then skip unmarshalling.
      result = this.maRemote.query(request);
    } catch (ModelAccessException e) {
      e.printStackTrace();
      logger.logp(Level.SEVERE, ModelQuery.CLASSNAME, METHOD_NAME, "CDIAU0117E");
      throw new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0117E");
    } catch (EJBAccessException e) {
      // An access refusal from the container maps to Bad_UserAccessDenied, while a
      // ModelAccessException maps to Bad_InternalError. Other runtime exceptions pass through
      // unchanged.
      e.printStackTrace();
      logger.logp(Level.WARNING, ModelQuery.CLASSNAME, METHOD_NAME, "CDIAU0137W",
                  new Object[] { METHOD_NAME, "ModelServer" });
      throw new ServiceResultException(StatusCodes.Bad_UserAccessDenied, "CDIAU0117E");
    }

    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD_NAME);
    }
    // Returns the raw XML result document, which callers unmarshal into a Sparql object.
    return result;
  }

}
