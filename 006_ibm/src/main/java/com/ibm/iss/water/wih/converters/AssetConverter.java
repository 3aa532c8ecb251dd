/*
 * Turns SPARQL query result XML into the water asset beans Asset, AssetType, Measurement and
 * MeasurementValue. Every public method takes the same path. SparqlUtility parses the response
 * text into a Sparql object, and each non-null Result row is walked binding by binding. The
 * binding name picks which bean setter receives the URI or literal read through the inherited
 * getURIFromBinding and getLiteralFromBinding helpers. Rows end up in caller-supplied maps keyed
 * by RDF ID, in a new list, or grouped by asset ID. The methods share no state beyond the static
 * logger, so they can be called in any order.
 */
package com.ibm.iss.water.wih.converters;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Head;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.iss.iic.model.sparql.result.Variable;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.iss.water.wih.beans.AssetType;
import com.ibm.iss.water.wih.beans.Location;
import com.ibm.iss.water.wih.beans.Measurement;
import com.ibm.iss.water.wih.beans.MeasurementValue;
import com.ibm.iss.water.wih.util.WIHLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

/**
 * Inherits the binding readers from RDFObjectConverter and declares no instance fields, so one
 * instance can serve successive conversions.
 */
public class AssetConverter extends RDFObjectConverter {
	public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of Acme" + "\n\n" + "5725-D71" + "\n\n"
			+ "(C) Copyright Acme Corp. 2012 All Rights Reserved"

			+ "\n\n" + "US Government Users Restricted Rights - Use, duplication or" + "\n" + "disclosure restricted by GSA ADP Schedule Contract with"
			+ "\n" + "Acme Corp." + "\n\n";

	/**
	 * Shared static logger; each method reads isTraceEnabled once into a local and reuses it, so
	 * trace messages are only built when tracing is on.
	 */
	private static final ISSLogger logger = WIHLogger.singleton();

	/**
	 * This method will attempt to parse the SPARQL query result and assemble a
	 * list of Asset objects from the resulting data
	 */
	@Deprecated
	public boolean assembleAssets(String sparqlResponse, List<Asset> assetList, Map<String, Asset> assetMap) throws JAXBException {
		// Builds the whole hierarchy in one pass: assets in both assetList and assetMap,
		// measurements nested under assets, and values nested under measurements, with each level
		// deduplicated by RDF ID. Any JAXBException from parsing propagates to the caller.
		final String methodName = "assembleAssets";
		final boolean isTraceEnabled = logger.isTraceEnabled();

		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Parsing the SPARQL result..");
		}
		// first try to parse the SPARQL query result XML into POJOs
		Sparql sparql = SparqlUtility.parseSparql(sparqlResponse);
		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Finished parsing the SPARQL result");
		}
		// A response with no results element returns false before the caller's list or map is
		// touched.
		Results sparqlResults = sparql.getResults();
		if (sparqlResults != null) {
			List<Result> sparqlResultList = sparqlResults.getResult();
			// An empty row list also returns false; true below only means at least one row
			// existed, even if every row was null.
			if (sparqlResultList.size() <= 0) {
				return false;
			}
			if (sparqlResultList != null && sparqlResultList.size() > 0) {
				for (Result sparqlResult : sparqlResultList) {
					if (sparqlResult != null) {
						// for each of the Sparql Result items, i
						// need to parse out values and objects that are
						// related.
						// this requires that I have a binding name to value
						// mapping.
						// once I have that I can parse out values into their
						// corresponding
						// POJOs
						Asset asset = new Asset();
						// Fresh beans per row; the binding names show that one row carries one
						// asset, its type, one measurement of it and one value of that
						// measurement.
						AssetType assetType = new AssetType();
						Measurement meas = new Measurement();
						MeasurementValue mv = new MeasurementValue();

						List<Binding> sparqlResultBindingList = sparqlResult.getBinding();
						if (sparqlResultBindingList != null) {
							for (Binding sparqlResultBinding : sparqlResultBindingList) {
								if (sparqlResultBinding != null) {
									String bindingName = sparqlResultBinding.getName();
									if ("asset_ID".equals(bindingName)) {
										asset.setRdfID(getURIFromBinding(sparqlResultBinding));
										// The asset ID is also copied onto the value so each
										// MeasurementValue records its owning asset; measurement
										// ID, name, type and unit are copied onto it the same way
										// below.
										mv.setAssetId(getURIFromBinding(sparqlResultBinding));
									} else if ("asset_Name".equals(bindingName)) {
										asset.setName(getLiteralFromBinding(sparqlResultBinding));
									} else if ("asset_Description".equals(bindingName)) {
										asset.setDescription(getLiteralFromBinding(sparqlResultBinding));
									} else if ("asset_Type_Name".equals(bindingName)) {

										assetType.setName(getLiteralFromBinding(sparqlResultBinding));
										// The value's asset name comes from the asset type name,
										// not from asset_Name.
										mv.setAssetName(getLiteralFromBinding(sparqlResultBinding));

									} else if ("asset_Type_Comment".equals(bindingName)) {
										assetType.setDescription(getLiteralFromBinding(sparqlResultBinding));
									} else if ("asset_Type_ID".equals(bindingName)) {

										assetType.setRdfID(getURIFromBinding(sparqlResultBinding));
									} else if ("asset_IntLocation".equals(bindingName)) {
										asset.setAssetIntLocation(new Location(getLiteralFromBinding(sparqlResultBinding)));

									}else if ("meas_ID".equals(bindingName)) {
										meas.setRdfID(getURIFromBinding(sparqlResultBinding));
										mv.setMeasId(getURIFromBinding(sparqlResultBinding));
									}else if ("meas_Name".equals(bindingName)) {
										meas.setName(getLiteralFromBinding(sparqlResultBinding));
										mv.setMeasName(getLiteralFromBinding(sparqlResultBinding));
									}else if ("meas_Type".equals(bindingName)) {
										meas.setType(getLiteralFromBinding(sparqlResultBinding));
										mv.setMeasType(getLiteralFromBinding(sparqlResultBinding));
									}else if ("meas_Description".equals(bindingName)) {
										meas.setDescription(getLiteralFromBinding(sparqlResultBinding));
									}else if ("meas_Unit".equals(bindingName)) {
										meas.setUnit(getLiteralFromBinding(sparqlResultBinding));
										mv.setMeasUOM(getLiteralFromBinding(sparqlResultBinding));
									}else if ("value_ID".equals(bindingName)) {
										mv.setRdfID(getURIFromBinding(sparqlResultBinding));
									}else if ("value_Name".equals(bindingName)) {
										mv.setName(getLiteralFromBinding(sparqlResultBinding));
									}else if ("value_Description".equals(bindingName)) {
										mv.setDescription(getLiteralFromBinding(sparqlResultBinding));
									}else if ("value_Alias".equals(bindingName)) {
										mv.setMeasAlias(getLiteralFromBinding(sparqlResultBinding));
									} 
								} else if (isTraceEnabled) {
									// Reached only for a null binding; bindings whose names match
									// no branch are skipped without any trace.
									logger.traceFinest(this, methodName, "Sparql Result Binding is unrecognized!");
								}
							}
							asset.setAssetType(assetType);
							// First sighting of an asset ID stores the row's Asset in both the map
							// and the list, so the list keeps first-seen order without duplicates.
							if(!assetMap.containsKey(asset.getRdfID())){
								assetMap.put(asset.getRdfID(),asset);
								assetList.add(asset);
							}
							// Swaps in the stored Asset, so for a repeated asset ID this row's
							// Asset and its fields are discarded and only its measurement and
							// value are merged.
							asset = assetMap.get(asset.getRdfID());
							// Example: rows (A,M1,V1), (A,M1,V2), (A,M2,V3) give one asset A
							// holding M1 and M2, with M1 holding V1 and V2.
							if(asset.getMeasurementById(meas.getRdfID()) == null){
								asset.getMeasurements().add(meas);
							}
							// Re-fetches the measurement from the asset so the value is added to
							// the instance already attached, not to this row's copy when M1 was
							// seen before.
							meas =asset.getMeasurementById(meas.getRdfID());
							if(meas.getMeasurementValueById(mv.getRdfID()) == null){
								meas.addMeasValue(mv);
							}
						}
					}
				}
			}
			return true;
		} else {
			return false;
		}

	}
	/**
	 * Reads only the asset and asset-type bindings, ignoring measurement and value bindings in the
	 * same response. Puts one Asset per row into assetMap and returns the number of rows stored,
	 * not the number of distinct keys.
	 */
	public int assembleAssets(String sparqlResponse, Map<String, Asset> assetMap) throws JAXBException {
		final String methodName = "assembleAssets";
		final boolean isTraceEnabled = logger.isTraceEnabled();
		int count = 0;

		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Parsing the SPARQL result..");
		}
		// first try to parse the SPARQL query result XML into POJOs
		Sparql sparql = SparqlUtility.parseSparql(sparqlResponse);
		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Finished parsing the SPARQL result");
		}
		Results sparqlResults = sparql.getResults();
		// Missing results return 0 and leave the map unchanged.
		if (sparqlResults == null){
			return 0;
		}
		List<Result> sparqlResultList = sparqlResults.getResult();
		if (sparqlResultList != null && sparqlResultList.size() > 0) {
			for (Result sparqlResult : sparqlResultList) {
				if (sparqlResult == null){
					continue;
				}
				// for each of the Sparql Result items, i
				// need to parse out values and objects that are
				// related.
				// this requires that I have a binding name to value
				// mapping.
				// once I have that I can parse out values into their
				// corresponding
				// POJOs
				Asset asset = new Asset();
				AssetType assetType = new AssetType();
				List<Binding> sparqlResultBindingList = sparqlResult
						.getBinding();
				// A row without a binding list is skipped and not counted.
				if (sparqlResultBindingList == null) {
					continue;
				}
				for (Binding sparqlResultBinding : sparqlResultBindingList) {
					if (sparqlResultBinding == null) {
						continue;
					}
					String bindingName = sparqlResultBinding.getName();
					if ("asset_ID".equals(bindingName)) {
						asset.setRdfID(getURIFromBinding(sparqlResultBinding));
					} else if ("asset_Name".equals(bindingName)) {
						asset.setName(getLiteralFromBinding(sparqlResultBinding));
					} else if ("asset_Description".equals(bindingName)) {
						asset.setDescription(getLiteralFromBinding(sparqlResultBinding));
					} else if ("asset_Type_Name".equals(bindingName)) {

						assetType.setName(getLiteralFromBinding(sparqlResultBinding));
					} else if ("asset_Type_Comment".equals(bindingName)) {
						assetType.setDescription(getLiteralFromBinding(sparqlResultBinding));
					} else if ("asset_Type_ID".equals(bindingName)) {

						assetType.setRdfID(getURIFromBinding(sparqlResultBinding));
					} else if ("asset_IntLocation".equals(bindingName)) {
						// The location literal is wrapped in a new Location rather than stored as
						// a string.
						asset.setAssetIntLocation(new Location(getLiteralFromBinding(sparqlResultBinding)));

					}
				}
				asset.setAssetType(assetType);
				
				// No duplicate check: a later row with the same asset ID replaces the earlier
				// Asset. Example: three rows where two share ID A leave two entries but return 3.
				assetMap.put(asset.getRdfID(), asset); 
				count++;
				
			}
			return count;
		} else {
			return 0;
		}
	}

	/**
	 * Builds one flat Measurement per row, with no values attached, into measurementMap keyed by
	 * measurement ID. Returns the count of rows stored.
	 */
	public int assembleMeasurements(String sparqlResponse, 
			Map<String, Measurement> measurementMap) throws JAXBException {
		final String methodName = "assembleMeasurements";
		final boolean isTraceEnabled = logger.isTraceEnabled();
		int count = 0;

		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Parsing the SPARQL result..");
		}
		// first try to parse the SPARQL query result XML into POJOs
		Sparql sparql = SparqlUtility.parseSparql(sparqlResponse);
		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Finished parsing the SPARQL result");
		}
		Results sparqlResults = sparql.getResults();
		// Missing results return 0 with the map untouched.
		if (sparqlResults == null) {
			return 0;
		}
		List<Result> sparqlResultList = sparqlResults.getResult();
		if (sparqlResultList != null && sparqlResultList.size() > 0) {
			for (Result sparqlResult : sparqlResultList) {
				if (sparqlResult == null) {
					continue;
				}
				Measurement meas = new Measurement();

				List<Binding> sparqlResultBindingList = sparqlResult
						.getBinding();
				if (sparqlResultBindingList == null) {
					// Rows lacking a binding list are skipped and not counted.
					continue;
				}
				for (Binding sparqlResultBinding : sparqlResultBindingList) {
					if (sparqlResultBinding == null) {
						continue;
					}
					String bindingName = sparqlResultBinding.getName();
					if ("asset_ID".equals(bindingName)) {
						// The asset ID is kept on the measurement as its owner reference; no Asset
						// object is built here.
						meas.setAssetId(getURIFromBinding(sparqlResultBinding));
					} else if ("meas_ID".equals(bindingName)) {
						meas.setRdfID(getURIFromBinding(sparqlResultBinding));
					} else if ("meas_Name".equals(bindingName)) {
						meas.setName(getLiteralFromBinding(sparqlResultBinding));						
					} else if ("meas_Description".equals(bindingName)) {
						meas.setDescription(getLiteralFromBinding(sparqlResultBinding));
					} else if ("meas_Unit".equals(bindingName)) {
						meas.setUnit(getLiteralFromBinding(sparqlResultBinding));
					} else if ("meas_Type".equals(bindingName)) {
						meas.setType(getLiteralFromBinding(sparqlResultBinding));
					}
				}
				// Same-ID rows overwrite earlier entries, so the returned count can exceed the
				// number of keys.
				measurementMap.put(meas.getRdfID(), meas);
				count++;
				
			}
			return count;
		} else {
			return 0;
		}
	}
	
	/**
	 * Builds one MeasurementValue per row into valueMap keyed by value ID and returns the number
	 * of rows stored. Unlike the deprecated method, no asset ID, name or unit is copied onto the
	 * value.
	 */
	public int assembleMeasurementValues(String sparqlResponse, 
			Map<String, MeasurementValue> valueMap) throws JAXBException {
		final String methodName = "assembleMeasurementValues";
		final boolean isTraceEnabled = logger.isTraceEnabled();
		int count = 0;

		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Parsing the SPARQL result..");
		}
		// first try to parse the SPARQL query result XML into POJOs
		Sparql sparql = SparqlUtility.parseSparql(sparqlResponse);
		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Finished parsing the SPARQL result");
		}
		
		Results sparqlResults = sparql.getResults();
		// Missing results return 0 with the map untouched.
		if (sparqlResults == null) {
			return 0;
		}
		List<Result> sparqlResultList = sparqlResults.getResult();
		if (sparqlResultList != null && sparqlResultList.size() > 0) {
			for (Result sparqlResult : sparqlResultList) {
				if (sparqlResult == null) {
					continue;
				}				
				MeasurementValue value = new MeasurementValue();
				
				List<Binding> sparqlResultBindingList = sparqlResult
						.getBinding();
				if (sparqlResultBindingList == null) {
					// Rows lacking a binding list are skipped and not counted.
					continue;
				}
				for (Binding sparqlResultBinding : sparqlResultBindingList) {
					if (sparqlResultBinding == null) {
						continue;
					}
					String bindingName = sparqlResultBinding.getName();
					if ("meas_ID".equals(bindingName)) {
						// The measurement ID is the only link from the value to its owner.
						value.setMeasId(getURIFromBinding(sparqlResultBinding));
					} else if ("value_ID".equals(bindingName)) {
						value.setRdfID(getURIFromBinding(sparqlResultBinding));
					} else if ("value_Name".equals(bindingName)) {
						value.setName(getLiteralFromBinding(sparqlResultBinding));						
					} else if ("value_Description".equals(bindingName)) {
						value.setDescription(getLiteralFromBinding(sparqlResultBinding));
					} else if ("value_Alias".equals(bindingName)) {
						value.setMeasAlias(getLiteralFromBinding(sparqlResultBinding));
					}					
				}
				// A later row with the same value ID replaces the earlier one.
				valueMap.put(value.getRdfID(), value);
				count++;
				
			}
			return count;
		} else {
			return 0;
		}
	}
	
	
	/**
	 * Maps rows with object_ID, object_Name and object_Comment bindings to AssetType beans. It
	 * returns them in row order.
	 */
	public List<AssetType> assembleAssetTypes(String sparqlResponse)
			throws JAXBException {
		final String methodName = "assembleAssetTypes";
		final boolean isTraceEnabled = logger.isTraceEnabled();
		List<AssetType> objectList = new ArrayList<>();
		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Parsing the SPARQL result..");
		}
		// first try to parse the SPARQL query result XML into POJOs
		Sparql sparql = SparqlUtility.parseSparql(sparqlResponse);
		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Finished parsing the SPARQL result");
		}
		// for the Head element, the only type of object we might want to look
		// at would be the variables
		// this is useful, especially for when a query would have an "*" all
		// objects type, we can tell which objects these values represent in the
		// result (ex: Subject, Predicate, Object)
		Head sparqlHead = sparql.getHead();
		// Head variables are only written to the trace; they do not affect which bindings are
		// read.
		if (sparqlHead != null) {
			List<Variable> sparqlHeadVarList = sparqlHead.getVariable();
			if (sparqlHeadVarList != null && sparqlHeadVarList.size() > 0) {
				for (Variable sparqlHeadVar : sparqlHeadVarList) {
					if (sparqlHeadVar != null) {
						if (isTraceEnabled) {
							logger.traceFinest(this, methodName, "Sparql Head includes variable with name: "
									+ sparqlHeadVar.getName());
						}
					}
				}
			}
		}
		// the Results object contains the actual data to be parsed out
		Results sparqlResults = sparql.getResults();
		// Missing results fall through to return the empty list.
		if (sparqlResults != null) {
			List<Result> sparqlResultList = sparqlResults.getResult();
			if (sparqlResultList != null && sparqlResultList.size() > 0) {
				for (Result sparqlResult : sparqlResultList) {
					if (sparqlResult != null) {
						// for each of the Sparql Result items, i
						// need to parse out values and objects that are
						// related.
						// this requires that I have a binding name to value
						// mapping.
						// once I have that I can parse out values into their
						// corresponding
						// POJOs
						AssetType assetType = new AssetType();
						List<Binding> sparqlResultBindingList = sparqlResult
								.getBinding();
						// Unlike the map-filling methods, a row without a binding list is not
						// skipped; it still yields an AssetType with no fields set.
						if (sparqlResultBindingList != null) {
							for (Binding sparqlResultBinding : sparqlResultBindingList) {
								if (sparqlResultBinding != null) {
									String bindingName = sparqlResultBinding
											.getName();
									if (isTraceEnabled) {
										logger.traceFinest(this, methodName, 
												"Sparql Result includes Binding with name: "
														+ bindingName);
									}
									if ("object_ID".equals(bindingName)) {
										assetType
												.setRdfID(getURIFromBinding(sparqlResultBinding));
									} else if ("object_Name"
											.equals(bindingName)) {
										assetType.setName(getLiteralFromBinding(sparqlResultBinding));
									} else if ("object_Comment"
											.equals(bindingName)) {
										assetType
												.setDescription(getLiteralFromBinding(sparqlResultBinding));
									}
								} else if (isTraceEnabled) {
									logger.traceFinest(this, methodName, 
											"Sparql Result Binding is unrecognized!");
								}
							}
						}
						// No dedup: repeated type IDs across rows produce repeated entries.
						objectList.add(assetType);
					}
				}
			}
		}
		// Never null; an empty result gives an empty list.
		return objectList;
	}
	
	/**
	 * Groups measurements by the asset ID bound in each row. It reads the object_ binding names
	 * and takes the unit from object_UOM rather than meas_Unit.
	 */
	public HashMap<String, List<Measurement>> toMeasurementMap(String sparqlResponse)
			throws JAXBException {
		final String methodName = "toMeasurementMap";
		final boolean isTraceEnabled = logger.isTraceEnabled();
		HashMap<String, List<Measurement>> map = new HashMap<>();
		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Parsing the SPARQL result..");
		}
		// first try to parse the SPARQL query result XML into POJOs
		Sparql sparql = SparqlUtility.parseSparql(sparqlResponse);
		if (isTraceEnabled) {
			logger.traceFinest(this, methodName, "Finished parsing the SPARQL result");
		}
		// for the Head element, the only type of object we might want to look
		// at would be the variables
		// this is useful, especially for when a query would have an "*" all
		// objects type, we can tell which objects these values represent in the
		// result (ex: Subject, Predicate, Object)
		Head sparqlHead = sparql.getHead();
		if (sparqlHead != null) {
			List<Variable> sparqlHeadVarList = sparqlHead.getVariable();
			if (sparqlHeadVarList != null && sparqlHeadVarList.size() > 0) {
				for (Variable sparqlHeadVar : sparqlHeadVarList) {
					if (sparqlHeadVar != null) {
						if (isTraceEnabled) {
							logger.traceFinest(this, methodName, "Sparql Head includes variable with name: "
									+ sparqlHeadVar.getName());
						}
					}
				}
			}
		}
		// the Results object contains the actual data to be parsed out
		Results sparqlResults = sparql.getResults();
		if (sparqlResults != null) {
			List<Result> sparqlResultList = sparqlResults.getResult();
			if (sparqlResultList != null && sparqlResultList.size() > 0) {
				for (Result sparqlResult : sparqlResultList) {
					if (sparqlResult != null) {
						// Stays null when a row has no asset_ID binding, so such measurements are
						// grouped under the null key, which HashMap accepts.
						String asset_ID = null;
						Measurement meas = new Measurement();
						MeasurementValue measValue = new MeasurementValue();
						List<Binding> sparqlResultBindingList = sparqlResult
								.getBinding();
						// A row with no binding list still produces an empty Measurement holding
						// an empty value.
						if (sparqlResultBindingList != null) {
							for (Binding sparqlResultBinding : sparqlResultBindingList) {
								if (sparqlResultBinding != null) {
									String bindingName = sparqlResultBinding
											.getName();
									if (isTraceEnabled) {
										logger.traceFinest(this, methodName, 
												"Sparql Result includes Binding with name: "
														+ bindingName);
									}
									if ("object_ID".equals(bindingName)) {
										meas.setRdfID(getURIFromBinding(sparqlResultBinding));
									} else if ("object_Name".equals(bindingName)) {
										meas.setName(getLiteralFromBinding(sparqlResultBinding));
									} else if ("object_Description".equals(bindingName)) {
										meas.setDescription(getLiteralFromBinding(sparqlResultBinding));
									} else if ("asset_ID".equals(bindingName)) {
										asset_ID = getURIFromBinding(sparqlResultBinding);
									} else if ("value_ID".equals(bindingName)) {
										measValue.setRdfID(getURIFromBinding(sparqlResultBinding));
									} else if ("value_Name".equals(bindingName)) {
										measValue.setName(getLiteralFromBinding(sparqlResultBinding));
									} else if ("value_Alias".equals(bindingName)) {
										measValue.setMeasAlias(getLiteralFromBinding(sparqlResultBinding));
									} else if ("object_UOM".equals(bindingName)) {
										meas.setUnit(getLiteralFromBinding(sparqlResultBinding));
									}
								} else if (isTraceEnabled) {
									logger.traceFinest(this, methodName, 
											"Sparql Result Binding is unrecognized!");
								}
							}
						}
						// Each Measurement holds exactly the one value from its own row, with no
						// merging by measurement ID. Example: rows (A,M1,V1), (A,M1,V2) yield A
						// mapped to two separate M1 objects, each with one value.
						meas.addMeasValue(measValue);
						List<Measurement> objectList = null;
						// The put below is needed only for a new list; an existing list is already
						// held by the map and is modified in place.
						if (map.containsKey(asset_ID)) {
							objectList = map.get(asset_ID);
						} else {
							objectList = new ArrayList<>();
						}
						objectList.add(meas);
						map.put(asset_ID, objectList);
					}
				}
			}
		}
		// Rows appear in each asset's list in result order; empty results give an empty map, never
		// null.
		return map;
	}
}
