/*
 * A stateless EJB that reads and writes adapter rows, the property rows for each adapter and the
 * property templates for each adapter type, all through one container-managed EntityManager. Each
 * write method persists, merges or removes an entity. It then builds an AuditLogger from the
 * session context and, when auditing and write auditing are both enabled, records one audit map
 * that describes the row as colon-joined fields. Building an adapter from a template first
 * persists the adapter, then queries the template rows for its type and saves each one as a
 * property through the same create-and-audit path used for single properties. The read methods are
 * plain JPQL queries whose results are returned unfiltered.
 */
package com.ibm.iss.iic.adapter.configuration.service;

import com.ibm.iss.iic.adapter.configuration.domain.Dsadapter;
import com.ibm.iss.iic.adapter.configuration.domain.Dsadapterprops;
import com.ibm.iss.iic.adapter.configuration.domain.DsadapterpropsPK;
import com.ibm.iss.iic.adapter.configuration.domain.Dsadaptertemplatedb;
import com.ibm.iss.iic.adapter.configuration.domain.DsadaptertemplatedbPK;
import com.ibm.iss.iic.audit.AuditLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * Adapter Configuration Services
 */

@Stateless
public class AdapterConfigurationServicesImpl implements
		AdapterConfigurationServicesRemote {
	
	/**
	 * Serves both as the logger name and as the source class in the FINE-level entering trace.
	 */
	private static final String CLASS_NAME = AdapterConfigurationServicesImpl.class
			.getCanonicalName();
	private static Logger logger = Logger
			.getLogger(CLASS_NAME);
	
	/**
	 * Injected by the container for the named persistence unit; every query and write in this bean
	 * goes through it, so all work done in one call shares one persistence context.
	 */
	@PersistenceContext(unitName = "iic_adapterconfiguration_ejb")
	protected EntityManager em;
	
	/**
	 * Injected by the container; passed to every AuditLogger this bean creates, and read for the
	 * caller principal in deleteDsadapter.
	 */
	@Resource
	private SessionContext context;
	
	
	public AdapterConfigurationServicesImpl() {
		super();
		
	}
	
	
	
	/**
	 * Returns every adapter row with no filter or ordering; an empty table gives an empty list.
	 */
	@Override
	public List<Dsadapter> getAdapters() {
		// Step 1. Create a trivial query:
		Query query = em.createQuery("SELECT a FROM Dsadapter a");
		// Step 2. Execute the query:
		return query.getResultList();
	}
	
	/**
	 * Always returns an empty string, so a caller learns of a failure only through an exception
	 * from the persist or the audit call.
	 */
	@Override
	public String createDsadapter(Dsadapter dsadapter) {
		// getPk() must be non-null, because the audit text below reads adapterid and serverid from
		// it.
		em.persist(dsadapter);
		
		// Audit
		AuditLogger al = new AuditLogger(context);
		// An audit record is written when auditing and write auditing are enabled; otherwise the
		// change is stored with no record.
		if (al.isAuditEnabled() && al.isAuditWritesEnabled()) {
			// The label names the order of the fields that follow it; for example, key A1/S1,
			// logical id L, type OPC and description D give
			// "adapterid:serverid:logicalid:type:description = A1:S1:L:OPC:D", and a null field
			// appears as the text "null".
			Map<String, String> inputMap = new HashMap<String, String>();
			inputMap
					.put(
							"audit_what",
							new StringBuilder(
									"adapterid:serverid:logicalid:type:description = ").append(
									dsadapter.getPk().getAdapterid()).append(":").append(
									dsadapter.getPk().getServerid()).append(":").append(
									dsadapter.getLogicalid()).append(":").append(
									dsadapter.getType()).append(":").append(
									dsadapter.getDescription()).toString());
			// audit_where and audit_why are fixed labels; only audit_why changes with the
			// operation, so the same map layout serves create, update and delete.
			inputMap.put("audit_where", "MS");
			inputMap.put("audit_why", "Create Adapter");
			al.audit(inputMap);
		}
		
		return "";
	}
	
	/*
	 * This method creates the Dsadapter and creates a Dsadapterprops entry per
	 * property in that dsadapter AdapterPropetyTemplate. The type field is
	 * parsed. For example, type=<Boolean,Yes,No> becomes type=Boolean.
	 *
	 * @param Dsadapter
	 *
	 * @return String
	 */
	@Override
	public String createAdapterWithAdapterpropsTemplate(Dsadapter dsadapter) {
		// The adapter is persisted and audited exactly as in createDsadapter before the template
		// loop, so its audit record comes before the records for its properties.
		em.persist(dsadapter);
		
		// Audit
		AuditLogger al = new AuditLogger(context);
		if (al.isAuditEnabled() && al.isAuditWritesEnabled()) {
			Map<String, String> inputMap = new HashMap<String, String>();
			inputMap
					.put(
							"audit_what",
							new StringBuilder(
									"adapterid:serverid:logicalid:type:description = ").append(
									dsadapter.getPk().getAdapterid()).append(":").append(
									dsadapter.getPk().getServerid()).append(":").append(
									dsadapter.getLogicalid()).append(":").append(
									dsadapter.getType()).append(":").append(
									dsadapter.getDescription()).toString());
			inputMap.put("audit_where", "MS");
			inputMap.put("audit_why", "Create Adapter");
			al.audit(inputMap);
		}
		
		// Add entry in Dsadapterprops for each property in the
		// AdapterPropetyTemplate for this adapter type.
		List<Dsadaptertemplatedb> adapterpropsTemplateList = getAdapterpropsTemplateByAdapterType(dsadapter
				.getType());
		// Creates one property per template row of this adapter type, so a type with no template
		// rows leaves the adapter with no properties. Each row goes through createDsadapterprops,
		// which gives each one its own audit record; as a plain call inside this bean, it runs in
		// the caller's transaction.
		for (Dsadaptertemplatedb aptdb : adapterpropsTemplateList) {
			DsadapterpropsPK apPK = new DsadapterpropsPK();
			apPK.setAdapterid(dsadapter.getPk().getAdapterid());
			apPK.setCategory(aptdb.getPk().getPropertyCategory());
			// The adapter type must be non-null here. For type OPC in any letter case, the name is
			// stored in lower case, so template name "ServerName" becomes "servername"; other
			// types keep the template's casing, and later lookups by name must use the same form.
			if (dsadapter.getType().equalsIgnoreCase("OPC")) {
				apPK.setName(aptdb.getPk().getPropertyName().toLowerCase());
			}
			else {
				apPK.setName(aptdb.getPk().getPropertyName());
			}
			
			// The type field is complex, we have to parse it, e.g.:
			// type=<Boolean,Yes,No>
			
			Dsadapterprops ap = new Dsadapterprops();
			ap.setPk(apPK);
			// The type and the default value both go through the bracket parser: "<Integer,1,5>"
			// stores "Integer", a plain "10" stays "10", and a null default becomes an empty
			// string.
			ap.setType(parseAdapterPropertyTemplateField(aptdb.getType()));
			ap
					.setValue(parseAdapterPropertyTemplateField(aptdb
							.getDefaultValue()));
			// The description is copied unchanged; the stored value starts as the template default
			// and can later be changed through updateDsadapterprops.
			ap.setDescription(aptdb.getDescription());
			createDsadapterprops(ap);
		}
		
		return "";
	}
	
	
	/*
	 * This method parses a given Dsadaptertemplatedb field that follows the
	 * special format, <field1,field2,...,fieldN>. only field1 is returned.
	 * Otherwise, the field is returned. Null input returns "".
	 * 
	 * The following fields are parsed: type, defaultValue
	 * 
	 * @param String
	 * 
	 * @return String
	 */
	private String parseAdapterPropertyTemplateField(String templateFieldValue) {
		final String methodName = "parseAdapterPropertyTemplateField";
		// The trace block runs only when FINE is enabled, so the string concatenation costs
		// nothing at normal log levels.
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME,methodName);
			if (templateFieldValue != null) {
				logger.fine("pre-parse templateFieldValue = "+ templateFieldValue);			
			} else {
				logger.fine("pre-parse templateFieldValue is NULL");
			}
		}
		// Null becomes an empty string, so a template field never gives a null type or value.
		if (templateFieldValue == null) {
			templateFieldValue = "";
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("post-parse templateFieldValue = "
						+ templateFieldValue);
			}
			return templateFieldValue;
		} else if (templateFieldValue.matches("^[\\<].*[\\>]$")) {
			// Strips the two brackets, splits the rest on commas and keeps the first piece.
			// "<Integer,1,5>" gives "Integer"; "<>" gives "", because splitting an empty string
			// yields one empty element; "<,x>" also gives "". split always returns at least one
			// element, so temp[0] always exists.
			String r1 = templateFieldValue.replaceAll("^[\\<]", "");
			String r2 = r1.replaceAll("[\\>]$", "");
			String temp[] = r2.split(",");
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("post-parse templateFieldValue = " + temp[0]);					
			} 
			return temp[0];
		} else {
			// Values without the bracket form come back unchanged, including values that contain
			// commas, such as "a,b".
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("post-parse templateFieldValue = "
						+ templateFieldValue);				
			} 
			return templateFieldValue;
		}
	}
	
	@Override
	public String deleteDsadapter(Dsadapter dsadapter) {
		// Prints the caller principal to standard output on every delete, whatever the logger
		// level.
		System.out
				.println(new StringBuilder("context.getCallerPrincipal()=").append(context.getCallerPrincipal()).toString());
		// remove accepts only a managed entity, so the argument, which may be detached, is merged
		// first and the managed copy is removed; the audit below reads that copy, whose fields
		// keep their values in memory after removal.
		dsadapter = em.merge(dsadapter);
		em.remove(dsadapter);
		// Audit
		AuditLogger al = new AuditLogger(context);
		if (al.isAuditEnabled() && al.isAuditWritesEnabled()) {
			Map<String, String> inputMap = new HashMap<String, String>();
			inputMap
					.put(
							"audit_what",
							new StringBuilder(
									"adapterid:serverid:logicalid:type:description = ").append(
									dsadapter.getPk().getAdapterid()).append(":").append(
									dsadapter.getPk().getServerid()).append(":").append(
									dsadapter.getLogicalid()).append(":").append(
									dsadapter.getType()).append(":").append(
									dsadapter.getDescription()).toString());
			inputMap.put("audit_where", "MS");
			inputMap.put("audit_why", "Delete Adapter");
			al.audit(inputMap);
		}
		
		return "";
	}
	
	@Override
	public String updateDsadapter(Dsadapter dsadapter) {
		// merge copies the argument's state onto the managed row and returns the managed instance;
		// the audit record reflects the merged values.
		dsadapter = em.merge(dsadapter);
		// Audit
		AuditLogger al = new AuditLogger(context);
		if (al.isAuditEnabled() && al.isAuditWritesEnabled()) {
			Map<String, String> inputMap = new HashMap<String, String>();
			inputMap
					.put(
							"audit_what",
							new StringBuilder(
									"adapterid:serverid:logicalid:type:description = ").append(
									dsadapter.getPk().getAdapterid()).append(":").append(
									dsadapter.getPk().getServerid()).append(":").append(
									dsadapter.getLogicalid()).append(":").append(
									dsadapter.getType()).append(":").append(
									dsadapter.getDescription()).toString());
			inputMap.put("audit_where", "MS");
			inputMap.put("audit_why", "Update Adapter");
			al.audit(inputMap);
		}
		
		return "";
	}
	
	@Override
	public List<String> getDsadaptertemplatedbTypes() {
		// Step 1. Create a trivial query:
		Query query = em
				.createQuery("select distinct a.pk.adapterType from Dsadaptertemplatedb a");
		// Step 2. Execute the query:
		List<String> types = query.getResultList();
		// Lists each adapter type that has at least one template row; a type with adapters but no
		// template rows does not appear.
		return types;
	}
	
	@Override
	public List<Dsadapter> getAdaptersByType(String type) {
		// Step 1. Create a trivial query:
		Query query = em.createQuery("select a from Dsadapter a where a.type = :type");
		// The type is bound as a named parameter rather than spliced into the query text.
		query.setParameter("type", type);
		// Step 2. Execute the query:
		List<Dsadapter> adapterListByType = query.getResultList();
		return adapterListByType;
	}
	
	
	@Override
	public String getAdapterTypeByAdapterid(String adapterid) {
		// Step 1. Create a trivial query:
		Query query = em
				.createQuery("select a.type from Dsadapter a where a.pk.adapterid = :adapterid");
		// Filters on adapterid only, although the adapter key also holds serverid; getSingleResult
		// throws NoResultException when no adapter has this id and NonUniqueResultException when
		// more than one does.
		query.setParameter("adapterid", adapterid);
		// Step 2. Execute the query:
		String type = (String) query.getSingleResult();
		return type;
	}
	
	@Override
	public Dsadapterprops getAdapterpropByPK(DsadapterpropsPK pk) {
		Query query = em
				.createQuery("select ap from Dsadapterprops ap where ap.pk.adapterid = :adapterid and ap.pk.category = :category and ap.pk.name = :name");
		// Matches the three key parts that the template loop sets on a property; getSingleResult
		// throws NoResultException, rather than returning null, when no such property exists.
		query.setParameter("adapterid", pk.getAdapterid());
		query.setParameter("category", pk.getCategory());
		query.setParameter("name", pk.getName());
		Dsadapterprops adapterprop = (Dsadapterprops) query.getSingleResult();
		
		return adapterprop;
	}
	
	
	@Override
	public List<Dsadapterprops> getAdapterpropsByAdapterid(String adapterid) {
		// Step 1. Create a trivial query:
		Query query = em.createQuery("select ap from Dsadapterprops ap where ap.pk.adapterid = :adapterid");
		// Returns every property of one adapter across all categories; an unknown id gives an
		// empty list.
		query.setParameter("adapterid", adapterid);
		List<Dsadapterprops> adapterpropListByAdapterid = query
				.getResultList();
		
		return adapterpropListByAdapterid;
	}
	
	
	@Override
	public List<Dsadaptertemplatedb> getAdapterpropsTemplateByAdapterType(
			String adaptertype) {
		// Step 1. Create a trivial query:
		Query query = em.createQuery("select aptdb from Dsadaptertemplatedb aptdb where aptdb.pk.adapterType = :adapterType");
		// The same lookup that the template loop uses to build a new adapter's properties; a type
		// with no template rows gives an empty list.
		query.setParameter("adapterType", adaptertype);
		List<Dsadaptertemplatedb> adapterpropTemplateListByAdapterid = query
				.getResultList();
		
		return adapterpropTemplateListByAdapterid;
	}
	
	@Override
	public Dsadaptertemplatedb getAdapterpropsTemplateByPK(
			DsadaptertemplatedbPK pk) {
		// Selects by adapter type, property category and property name; getSingleResult throws
		// NoResultException when the template row is absent.
		Query query = em.createQuery("select aptdb from Dsadaptertemplatedb aptdb where aptdb.pk.adapterType = :adaptertype and aptdb.pk.propertyCategory = :category and aptdb.pk.propertyName = :name");
		query.setParameter("adaptertype", pk.getAdapterType());
		query.setParameter("category", pk.getPropertyCategory());
		query.setParameter("name", pk.getPropertyName());
		Dsadaptertemplatedb adapterTemplateProp = (Dsadaptertemplatedb) query
				.getSingleResult();
		
		return adapterTemplateProp;
	}
	
	
	
	@Override
	public List<Dsadapterprops> getAdapterprops() {
		// Step 1. Create a trivial query:
		Query query = em.createQuery("SELECT ap FROM Dsadapterprops ap");
		// Step 2. Execute the query:
		return query.getResultList();
	}
	
	@Override
	public String createDsadapterprops(Dsadapterprops dsadapterprops) {
		// getPk() must be set, because the audit text reads adapterid, category and name from it.
		em.persist(dsadapterprops);
		// Audit
		AuditLogger al = new AuditLogger(context);
		if (al.isAuditEnabled() && al.isAuditWritesEnabled()) {
			Map<String, String> inputMap = new HashMap<String, String>();
			// Adds the value to the key fields; for example,
			// "adapterid:category:name:value:type:description = A1:General:port:502:Integer:D".
			inputMap
					.put(
							"audit_what",
							new StringBuilder(
									"adapterid:category:name:value:type:description = ").append(
									dsadapterprops.getPk().getAdapterid()).append(":").append(
									dsadapterprops.getPk().getCategory()).append(":").append(
									dsadapterprops.getPk().getName()).append(":").append(
									dsadapterprops.getValue()).append(":").append(
									dsadapterprops.getType()).append(":").append(
									dsadapterprops.getDescription()).toString());
			inputMap.put("audit_where", "MS");
			inputMap.put("audit_why", "Create Adapter Property");
			al.audit(inputMap);
		}
		
		return "";
	}
	
	@Override
	public String deleteDsadapterprops(Dsadapterprops dsadapterprops) {
		// Merged first because remove needs a managed entity; the audit reads the merged copy.
		dsadapterprops = em.merge(dsadapterprops);
		em.remove(dsadapterprops);
		// Audit
		AuditLogger al = new AuditLogger(context);
		if (al.isAuditEnabled() && al.isAuditWritesEnabled()) {
			Map<String, String> inputMap = new HashMap<String, String>();
			inputMap
					.put(
							"audit_what",
							new StringBuilder(
									"adapterid:category:name:value:type:description = ").append(
									dsadapterprops.getPk().getAdapterid()).append(":").append(
									dsadapterprops.getPk().getCategory()).append(":").append(
									dsadapterprops.getPk().getName()).append(":").append(
									dsadapterprops.getValue()).append(":").append(
									dsadapterprops.getType()).append(":").append(
									dsadapterprops.getDescription()).toString());
			inputMap.put("audit_where", "MS");
			inputMap.put("audit_why", "Delete Adapter Property");
			al.audit(inputMap);
		}
		
		return "";
	}
	
	@Override
	public String updateDsadapterprops(Dsadapterprops dsadapterprops) {
		
		// The merge overwrites the stored value, type and description with the argument's, and the
		// audit records the resulting managed state.
		dsadapterprops = em.merge(dsadapterprops);
		// Audit
		AuditLogger al = new AuditLogger(context);
		if (al.isAuditEnabled() && al.isAuditWritesEnabled()) {
			Map<String, String> inputMap = new HashMap<String, String>();
			inputMap
					.put(
							"audit_what",
							new StringBuilder(
									"adapterid:category:name:value:type:description = ").append(
									dsadapterprops.getPk().getAdapterid()).append(":").append(
									dsadapterprops.getPk().getCategory()).append(":").append(
									dsadapterprops.getPk().getName()).append(":").append(
									dsadapterprops.getValue()).append(":").append(
									dsadapterprops.getType()).append(":").append(
									dsadapterprops.getDescription()).toString());
			inputMap.put("audit_where", "MS");
			inputMap.put("audit_why", "Update Adapter Property");
			al.audit(inputMap);
		}
		
		return "";
	}
	
}
