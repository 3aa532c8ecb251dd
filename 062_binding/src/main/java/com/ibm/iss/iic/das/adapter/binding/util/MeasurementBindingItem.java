/*
 * Queues RDF changes that bind a measurement to a reference resource holding its URL and optional
 * security context. The constructor derives the reference URI from the measurement URI and, when
 * no alias is given, reads the alias with a SPARQL query. updateBinding turns the alias into the
 * new URL, either from the parts packed in the alias or from a point-of-interest value found by
 * walking an association path upward through per-layer queries. updateBindingItemReference then
 * adds the delete and insert statements to the shared BundledSparqlUpdate, so
 * setBundledSparqlUpdate, and for an existing binding setNewBinding(false) with the old values,
 * must be called before updateBinding.
 */
package com.ibm.iss.iic.das.adapter.binding.util;

import com.ibm.iss.iic.adapter.binding.IBindingResult;
import com.ibm.iss.iic.das.adapter.sparql.Association;
import com.ibm.iss.iic.das.adapter.sparql.AssociationPath;
import com.ibm.iss.iic.das.adapter.sparql.BundledSparqlUpdate;
import com.ibm.iss.iic.das.adapter.sparql.SparqlQuery;
import com.ibm.iss.iic.das.props.InstanceURI;
import com.ibm.iss.iic.model.sparql.result.Binding;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MeasurementBindingItem implements IMeasurementBindingItem {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	
	private static final String CLASS_NAME = MeasurementBindingItem.class
			.getName();

	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Each query variable is kept in two forms: the bare name reads the value out of a result
	 * Binding, and the form made by queryVariable goes into the query text.
	 */
	private static final String UPPER_ITEM = "upperItem";
	private static final String UPPER_ITEM_V = SparqlQuery
			.queryVariable(UPPER_ITEM);
	private static final String POI = "poi";
	private static final String POI_V = SparqlQuery.queryVariable(POI);
	private static final String ALIAS = "alias";
	private static final String ALIAS_V = SparqlQuery.queryVariable(ALIAS);
	private String measurementValueUri; // PIM uri of measurement to be bounded
	private String namespace = "";
	private String rdfId = "";

	private String referenceUri; // ResourceReference uri bound to the
										// measurement

	private String alias; // measurement alias
	/**
	 * Chooses between inserting a full new reference (true) and only replacing the URL and
	 * security context of an existing one (false).
	 */
	private boolean newBinding;
	private String old_url;
	private String old_securityContext;
	/**
	 * Receives the statements built by updateBindingItemReference; it is null until
	 * setBundledSparqlUpdate is called.
	 */
	private BundledSparqlUpdate bundleSparqlUpdate;

	public MeasurementBindingItem(String measurementUri,
			String alias, String aliasProperty) throws Exception {
		this.measurementValueUri = measurementUri;

		// The text after the first '#' becomes rdfId, so "ns#M1" gives namespace "ns", rdfId "M1"
		// and referenceUri "ns/Reference#M1"; without a '#' both stay empty and referenceUri is
		// "/Reference#".
		int i = measurementUri.indexOf("#");
		if (i != -1) {
			namespace = measurementUri.substring(0, i);
			rdfId = measurementUri.substring(i + 1);
		}

		referenceUri = namespace + "/" + "Reference" + "#" + rdfId;

		// measurementValueUri is already set, which the lookup query needs; the lookup may still
		// leave alias null, and updateBinding then returns a failed result.
		if(alias == null) {
			this.alias = getMeasurementAlias(aliasProperty);
		} else {
			this.alias = alias;
		}

		// treated as a new Reference binding until told otherwise
		newBinding = true;
	}

	@Override
	public String getReferenceUri() {
		return referenceUri;
	}

	@Override
	public String getMeasurementValueUri() {
		return measurementValueUri;
	}

	@Override
	public void setBundledSparqlUpdate(BundledSparqlUpdate bundledSparqlUpdate) {
		this.bundleSparqlUpdate = bundledSparqlUpdate;
	}

	public String getOld_url() {
		return old_url;
	}

	@Override
	public void setOld_url(String old_url) {
		this.old_url = old_url;
	}

	public String getOld_securityContext() {
		return old_securityContext;
	}

	@Override
	public void setOld_securityContext(String old_securityContext) {
		this.old_securityContext = old_securityContext;
	}

	public boolean isNewBinding() {
		return newBinding;
	}

	@Override
	public void setNewBinding(boolean newBinding) {
		this.newBinding = newBinding;
	}

	/**
	 * @param serverId
	 * @param adapterId
	 * @param trimpath
	 * @param poiItem
	 * @param securityContext
	 * @throws Exception
	 */
	@Override
	public IBindingResult updateBinding(String serverId, String adapterId,
			String trimpath, String poiItem, String securityContext)
			throws Exception {
		final String method_name = "updateBinding";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
			logger.fine("Update binding for " + measurementValueUri);
		}

		String new_alias = null;

		IBindingResult result = null;

		if (alias != null) {
			
			// An alias packed as "P1##A2##M3" splits into POI P1, adapter override A2 and
			// measurement alias M3; any part after the third is ignored.
			final String[] aliasArray = alias.split("##");
			// The three-part form wins even when adapterId is empty; a one- or two-part alias with
			// no adapterId is passed on unchanged as the URL.
			if ((adapterId != null && adapterId.length() > 0) || aliasArray.length > 2) {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("AdapterId is not null, update the alias with serverId: " + serverId+", adapterId: " + adapterId + ", alias: " + alias);
				}
				if(aliasArray.length > 2) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("The alias contains both POI and measurementId");
					}
					final String poi = aliasArray[0];
					final String adapterId_override = aliasArray[1];
					// Shadows the alias field within this branch, so only the third part is used
					// here.
					final String alias = aliasArray[2];
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("adapterId_override:" + adapterId_override +", poi: "+poi+", alias: " + alias);
					}
					new_alias = InstanceURI.getInstanceURI(serverId,
							adapterId_override, poi, alias);
				} else {
					// When the POI cannot be resolved, getPOI returns the whole alias, so the
					// alias serves as both POI and measurement id.
					final String poi = getPOI(trimpath, poiItem);
					new_alias = InstanceURI.getInstanceURI(serverId, adapterId,
							poi, alias);
				}
			} else {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("AdapterId is null or empty, update the alias with measurement id only (reverse operation)");
				}
				new_alias = alias;
			}

			result = updateBindingItemReference(new_alias, securityContext);

		} else { // measurement alias cannot be found from the model
			// Nothing is queued for the bundle in this case.
			result = new BindingResult(false, measurementValueUri,
					"Fail to look up the measurement alias");

		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, method_name);
		}
		return result;
	}

	/**
	 * Gets the POI property value associated with trim path for the measurement
	 * 
	 * @param trimpath
	 *            trim path with association nodes separate with ","
	 * @param poiItem
	 *            property to represent the POI on the target POI
	 * @return a string showing the POI value
	 * @throws Exception
	 */
	private String getPOI(String trimpath, String poiItem) throws Exception {
		final String method_name = "getPOI";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
		}

		// Kept when either argument is null or blank, or when the query finds no value.
		String poiValue = alias; // set default POI to alias

		if (trimpath != null && poiItem != null
				&& trimpath.trim().length() > 0 && poiItem.trim().length() > 0) {
			// * walk up the trim path to locate the upper item for POI
			AssociationPath associations = new AssociationPath(trimpath);
			// Yields the measurement URI itself when the path cannot be followed to its top.
			final String poiItemUri = getPOIItemUri(associations);
			// * retrieve the value of property representing POI by querying
			// * with a SPARQL query

			final SparqlQuery query = AdapterBindingUtilities.getSparqlQuery();
			query.addSelectVariables(POI_V);
			// poiItem is placed verbatim as the predicate, so it must already be a valid SPARQL
			// term, such as a full URI in angle brackets.
			final String statement = SparqlQuery.completeURI(poiItemUri) + " "
					+ poiItem + " " + POI_V;
			query.addStatement(statement);

			// Only a single binding is used; the value is read as a literal.
			final Binding poiBinding = query.queryForSingleBinding(POI);
			if (poiBinding != null) {
				poiValue = poiBinding.getLiteral().getContent();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Found POI: " + poiValue);
				}
			}
		} else if (logger.isLoggable(Level.FINE)) {
			logger.fine("POI properties not specified, use alias: " + alias);
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, method_name);
		}
		return poiValue;
	}

	/**
	 * Retrieve the PIM URI of the upper top item for POI
	 * 
	 * @param associations
	 *            an association path specified by trim path
	 * @return a string representing the PIM URI of the upper top item for POI
	 * @throws Exception
	 */
	private String getPOIItemUri(AssociationPath associations) throws Exception {

		final String method_name = "getPOIItemUri";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
		}

		// The fallback is the measurement itself, used when the path is empty or any step fails.
		String resultUri = measurementValueUri;

		int maxLayer = associations.getMaxLayer();

		if (maxLayer >= 0) {
			String currentUri = measurementValueUri;
			// Walks from the highest layer down to layer 0; with maxLayer 1, layer 1 is followed
			// from the measurement and layer 0 from the item it returns.
			for (int i = maxLayer; i >= 0; i--) {
				Association association = associations.getAssociation(i);
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Looking up upper item for " + currentUri
							+ " using association "
							+ association.getAssociationName() + ", layer: "
							+ i);
				}
				currentUri = getUpItemUri(association, currentUri);
				if (currentUri == null) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("Fail to find upper item for "
								+ currentUri + " using association "
								+ association.getAssociationName());
					}
					// A broken step discards the partial progress: currentUri is null, so the
					// result stays the measurement URI rather than the last item found.
					break;
				}
			}

			if (currentUri != null) {
				resultUri = currentUri;
			}
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, method_name);
		}

		return resultUri;
	}

	/**
	 * Find the upper connected item up for a particular item through a certain
	 * association
	 * 
	 * @param association
	 *            the association connecting the upper item and the given item
	 * @param currentUri
	 *            an item for searching its upper item
	 * @return a string showing the uri of upper connected item
	 * @throws Exception
	 */
	private String getUpItemUri(Association association, String currentUri)
			throws Exception {

		final String method_name = "getPOIItemUri";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
		}

		String result = null;

		final SparqlQuery query = AdapterBindingUtilities.getSparqlQuery();
		query.addSelectVariables(UPPER_ITEM_V);

		String contained = SparqlQuery.completeURI(currentUri);
		// The association builds the triple pattern that links the unknown upper item to the given
		// item.
		query.addStatement(association.getQueryString(UPPER_ITEM_V, contained));

		final Binding upperItemBinding = query.queryForSingleBinding(UPPER_ITEM);
		if (upperItemBinding != null) {
			// The upper item is read as a URI, not a literal; with no match the method returns
			// null.
			result = upperItemBinding.getUri();
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Found upper item: " + result + " for "
						+ currentUri + " using association "
						+ association.getAssociationName());
			}

		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, method_name);
		}

		return result;
	}

	/**
	 * @param new_alias
	 *            the new URL of the reference
	 * @param securityContext
	 *            the security context, or null
	 * @throws Exception
	 */
	private IBindingResult updateBindingItemReference(
			String new_alias,
			String securityContext) throws Exception {
		{
			final String method_name = "updateBinding";
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, method_name);
				logger.fine("new alias: " + new_alias + ", securityContext: "
						+ securityContext);
			}

			List<String> insertStatements = new ArrayList<String>();
			List<String> deleteStatements = new ArrayList<String>();

			// Only the first statement in a list names the reference as subject; the statements
			// after it carry just a predicate and object, so they depend on following it in the
			// same bundle.
			if (isNewBinding()) {
				// INSERT DATA { <measurement URI>
				// <http://ibm.com/iss/iic/model#boundTo>
				// <ResourceValueReference URI> }

				String insertStatement1 = SparqlQuery
						.completeURI(referenceUri)
						+ " "
						+ "a"
						+ " "
						+ "<http://ibm.com/iss/iic/model#MonitoredResourceValueReference>";

				String insertStatement2 = " <http://ibm.com/iss/iic/model#ResourceReference.boundTo> "
						+ SparqlQuery.completeURI(measurementValueUri);

				String insertStatement3 = " <http://ibm.com/iss/iic/model#ResourceReference.URL> '"
						+ escapeLiteral(new_alias) + "'";
				insertStatements.add(insertStatement1);
				insertStatements.add(insertStatement2);
				insertStatements.add(insertStatement3);

			} else {
				// For an existing binding the new URL is added and the old URL and security
				// context are removed, replacing the values instead of adding more.
				String insertStatement3 = SparqlQuery
						.completeURI(referenceUri)
						+ " "
						+ "<http://ibm.com/iss/iic/model#ResourceReference.URL>"
						+ " " + "'" + escapeLiteral(new_alias) + "'";

				insertStatements.add(insertStatement3);

				String oldUrl = getOld_url();
				String oldSecurityContext = getOld_securityContext();

				// Without a known old URL nothing is deleted for the URL, so the reference may end
				// up with both the old and the new URL.
				if (oldUrl != null) {
					String deleteStatement1 = SparqlQuery
							.completeURI(referenceUri)
							+ " "
							+ "<http://ibm.com/iss/iic/model#ResourceReference.URL>"
							+ " " + "'" + escapeLiteral(oldUrl) + "'";
					deleteStatements.add(deleteStatement1);

				}

				if (oldSecurityContext != null) {
					// The subject is written only when this is the first delete statement,
					// following the same rule as the insert list.
					String deleteStatement2 = (deleteStatements.isEmpty() ? SparqlQuery
							.completeURI(referenceUri) : "")
							+ " <http://ibm.com/iss/iic/model#ResourceReference.securityContext> '"
							+ escapeLiteral(oldSecurityContext) + "'";
					deleteStatements.add(deleteStatement2);

				}

			}

			// In both branches the insert list already starts with a statement naming the subject,
			// so this statement needs none.
			if (securityContext != null) {
				String insertStatement4 = " <http://ibm.com/iss/iic/model#ResourceReference.securityContext> '"
						+ escapeLiteral(securityContext) + "'";
				insertStatements.add(insertStatement4);
			}

			// The delete list may be empty; deletes are added before inserts.
			bundleSparqlUpdate.addDeleteBundle(deleteStatements);
			bundleSparqlUpdate.addInsertBundle(insertStatements);

			// The statements are only queued here, not run, so the result always reports success
			// and carries the original alias and the new URL.
			final boolean updateResult = true;
			IBindingResult result = new BindingResult(updateResult,
					measurementValueUri, alias, new_alias);
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, method_name);
			}

			return result;
		}

	}

	/**
	 * Escapes backslashes, quotes and control characters so the value can sit inside the
	 * single-quoted literals built above; for example it's becomes it\'s. A null input gives null.
	 */
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			case '\b': sb.append("\\b"); break;
			case '\f': sb.append("\\f"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Runs during construction, so a failing query makes the constructor throw; aliasProperty is
	 * used verbatim as the predicate, and null is returned when the measurement has no such value.
	 */
	private String getMeasurementAlias(String aliasProperty) throws Exception {
		String method_name = "getMeasurementAlias";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
			logger.fine("AliasProperty: " + aliasProperty);
		}

		final SparqlQuery query = AdapterBindingUtilities.getSparqlQuery();
		query.addSelectVariables(ALIAS_V);
		String statement = SparqlQuery.completeURI(measurementValueUri) + " "
				+ aliasProperty + " " + ALIAS_V;
		query.addStatement(statement);

		String alias = null;
		final Binding aliasBinding = query.queryForSingleBinding(ALIAS);
		if (aliasBinding != null) {
			alias = aliasBinding.getLiteral().getContent();
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Current alias of " + measurementValueUri + " : "
						+ alias);
			}
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, method_name);
		}

		return alias;
	}
}
