/*
 * Gathers the model server's shared names in one interface, whose fields are implicitly public,
 * static and final. It holds a message bundle for localized text, model-vocabulary property URIs,
 * configuration key names, operation names and modification types. The string fields are
 * compile-time constants copied into each class that uses them. The two bundle fields are
 * non-constant, so they load only when something first reads one of them and so initializes this
 * interface.
 */
package com.ibm.iss.iic.model.server;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;

import java.util.Locale;
import java.util.ResourceBundle;

public interface ModelServerConstants 
{   
   String COPYRIGHT = "\n\n"
         + "Licensed Materials - Property of IBM\n\n"
         + "IBM Integrated Information Core PID 5724-Y59\n\n"
         + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
         + "US Government Users Restricted Rights - Use, duplication or\n"
         + "disclosure restricted by GSA ADP Schedule Contract with\n"
         + "IBM Corp.\n\n";
   
   /**
    * Base name for both bundles below; it comes from MessageHelper, so both bundles follow any
    * change to it.
    */
   String MODEL_SERVER_MESSAGE_BUNDLE = MessageHelper.MODELMANAGER;   
   /**
    * Requested for English; ResourceBundle.getBundle throws MissingResourceException if no bundle
    * with this base name is found, and then initialization of this interface fails.
    */
   ResourceBundle RESOURCE_BUNDLE_ENGLISH = ResourceBundle.getBundle(
       MODEL_SERVER_MESSAGE_BUNDLE, Locale.ENGLISH);   
   /**
    * Same base name resolved for the JVM default locale; TransactionStatus.getStatusMessage reads
    * its keys from this bundle.
    */
   ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(MODEL_SERVER_MESSAGE_BUNDLE);
   
   /**
    * Namespace of the model vocabulary; the URIs below repeat it as literals rather than building
    * on CDI_NS, so changing it does not change them.
    */
   String CDI_NS                   = "http://ibm.com/iss/iic/model";
   String RESOURCE_ID_URI          = "http://ibm.com/iss/iic/model#ResourceID";
   String REMOTE_URI_URI           = "http://ibm.com/iss/iic/model#RemoteUri";
   String SECURITY_ROLE_URI        = "http://ibm.com/iss/iic/model#SecurityRole";
   
   /**
    * Property URIs for a remote server entry: name, namespace, type, adapter JNDI name and
    * federation mode.
    */
   String REMOTE_SERVER_NAME_URI      = "http://ibm.com/iss/iic/model#RemoteServer.name";
   String REMOTE_SERVER_NAMESPACE_URI = "http://ibm.com/iss/iic/model#RemoteServer.namespace";
   String REMOTE_SERVER_TYPE_URI      = "http://ibm.com/iss/iic/model#RemoteServer.type";
   String REMOTE_SERVER_ADAPTER_JNDINAME = "http://ibm.com/iss/iic/model#RemoteServer.jndiname";
   String REMOTE_SERVER_FEDMODE_URI      = "http://ibm.com/iss/iic/model#RemoteServer.fedmode";
   String REMOTE_SERVER_FEDMODE_REPLICATE = "replicate";
   String REMOTE_SERVER_FEDMODE_ROUTE     = "route";
   
   /**
    * A namespace security entry pairs a namespace with a read role and a write role;
    * SECURITY_READROLE and SECURITY_WRITEROLE are separate terms, not aliases of these.
    */
   String NAMESPACE_SECURITY_NAMESPACE = "http://ibm.com/iss/iic/model#NamespaceSecurity.namespace";   
   String NAMESPACE_SECURITY_READROLE = "http://ibm.com/iss/iic/model#NamespaceSecurity.readRole";
   String NAMESPACE_SECURITY_WRITEROLE = "http://ibm.com/iss/iic/model#NamespaceSecurity.writeRole";
   String SECURITY_READROLE = "http://ibm.com/iss/iic/model#ReadRole";
   String SECURITY_WRITEROLE = "http://ibm.com/iss/iic/model#WriteRole";

   /**
    * Only key strings are held here, not values or defaults.
    */
   String IIC_PROPERTIES_KEYNAME_GRAPH_SECURITY_ENABLED    = "graphSecurityEnabled";
   String IIC_PROPERTIES_KEYNAME_RESOURCE_SECURITY_ENABLED = "resourceSecurityEnabled";
   String IIC_PROPERTIES_KEYNAME_VALIDATION_ENABLED        = "validationEnabled";
   String IIC_PROPERTIES_KEYNAME_ENUMERATION_VALIDATION_ENABLED = "enumerationValidationEnabled";
   String IIC_PROPERTIES_KEYNAME_MAXQUERYSIZE              = "maxQuerySize";
   String IIC_PROPERTIES_KEYNAME_FREEMEMORYPERCENT         = "freeMemoryPercentThreshold";
   String IIC_PROPERTIES_KEYNAME_INDEXABLELITERALLENGTH    = "indexableLiteralLength";   
   String IIC_PROPERTIES_KEYNAME_UPSTREAMQCFJNDI           = "upstreamQCFJNDI";
   String IIC_PROPERTIES_KEYNAME_UPSTREAMQJNDI             = "upstreamQJNDI";
   String IIC_PROPERTIES_KEYNAME_INDEXTIMEOUTSECONDS       = "indexTimeoutSeconds";
   String IIC_PROPERTIES_KEYNAME_QUERY_CACHE_TTL           = "queryCache.ttl";
   String IIC_PROPERTIES_KEYNAME_QUERY_CACHE_INACT         = "queryCache.inact";
   
   String IIC_PROPERTIES_KEYNAME_WAS_ADMIN_USER             = "WASAdminUser";
   String IIC_PROPERTIES_KEYNAME_WAS_ADMIN_PASSWORD         = "WASAdminPassword";
   String IIC_PROPERTIES_KEYNAME_WAS_ADMIN_KEYSTORE         = "WASAdminKeyStore";
   String IIC_PROPERTIES_KEYNAME_WAS_ADMIN_KEYSTORE_PASSWORD = "WASAdminKeyStorePW";
   String IIC_PROPERTIES_KEYNAME_WAS_ADMIN_TRUSTSTORE       = "WASAdminTrustStore";
   String IIC_PROPERTIES_KEYNAME_WAS_ADMIN_TRUSTSTORE_PASSWORD  = "WASAdminTrustStorePW";
   
   /* Note: this is the SOAP port of the DMGR -- not to be confused with the JNDI port */
   String IIC_PROPERTIES_KEYNAME_DMGR_HOST                  = "dmgrHost";
   String IIC_PROPERTIES_KEYNAME_DMGR_SOAP_PORT             = "dmgrSOAPPort";
   
   String IIC_PROPERTIES_KEYNAME_MODSVCS_CLUSTER            = "modSvcsCluster";
   String IIC_PROPERTIES_KEYNAME_JFS_SERVERS                = "jfsServers";

   /**
    * OPERATION_NAME_UPDATE and RESOURCE_MODIFICATION_TYPE_UPDATE share the text "update", so the
    * string alone does not tell an operation from a modification type.
    */
   String OPERATION_NAME_QUERY                 = "query";
   String OPERATION_NAME_UPDATE                = "update";   
   String OPERATION_NAME_LOAD                  = "load";
   String OPERATION_NAME_LOAD_RDF_STRING       = "loadRdfString";  
   String OPERATION_NAME_LOAD_REMOTE           = "loadRemote"; 
   String OPERATION_NAME_LOAD_CONTENT          = "loadContent";
   String OPERATION_NAME_CLEAR                 = "clear";
   String OPERATION_NAME_DELETE_INSTANCE       = "deleteInstance";
   String OPERATION_NAME_LOAD_OWL_STRING       = "loadOwlString";
   String OPERATION_NAME_CLEAR_OWL_BY_URI      = "clearOwlByUri";
   String OPERATION_NAME_CLEAR_OWL             = "clearOwl";
   String OPERATION_NAME_LIST_OWL              = "listOwl";  
   String OPERATION_NAME_EXPORT_OWL            = "exportOwl";
   String OPERATION_NAME_EXPORT                = "export";  
   String OPERATION_NAME_LIST_NAMESPACES       = "listNamespaces";
   
   /** Notification related */
   String RESOURCE_MODIFICATION_TYPE_INSERT = "insert";
   String RESOURCE_MODIFICATION_TYPE_DELETE = "delete";
   String RESOURCE_MODIFICATION_TYPE_UPDATE = "update";
   
   /**
    * Fixed separator text; code that splits on it must use this same constant.
    */
   String SEPERATOR_NOTIFICATION_UPSTREAMRDF = "===========!@#$%^&*()===========";
   
   /**
    * The name of the property used to cause an ontology to be passed through
    * to the upstream capability via JMS.
    */
   String ONTOLOGY_JMS_PROPERTY = "ontology";
   
}
