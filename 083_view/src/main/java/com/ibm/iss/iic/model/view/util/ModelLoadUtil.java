/*
 * Loads model instances from the model server into the manager's cache with SPARQL queries,
 * following a trim path tree one level at a time. processInstancesBelowLevels calls
 * processInstancesBelow once per level. That method walks the cached association graph through
 * getLowestLevelInstances to collect the URIs at the target depth, grouped by trim path node id,
 * and hands them in batches to retreiveInstances. retreiveInstances runs the paged association
 * query (getInstancesByUriBatch and handleQueryResult), the property and read-role query
 * (handleQueryResultForProperties) and the namespace read-role lookup, then marks each object
 * available. Each cached object's downLevelLoaded records how deep loading has gone below it, so
 * repeated calls skip work already done. Paged queries ask for maxEntry+1 rows; the extra row only
 * signals that another page exists.
 */
package com.ibm.iss.iic.model.view.util;

import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.TrimPathNode;
import com.ibm.iss.iic.model.view.ejb.ModelViewConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

/**
 * Loads instances from the model server into the MVM cache and records
 * the associations between the loaded instances.
 */
public class ModelLoadUtil {
	/**
	 * Passed as the source class name to every logp, entering and exiting call below.
	 */
	private static String CLASSNAME = ModelLoadUtil.class.getName();
	/**
	 * The logger is bound to the MVM message bundle, so the message keys passed to logp are
	 * resolved from that bundle.
	 */
	private static Logger logger = Logger.getLogger(CLASSNAME, ModelViewConstants.MVM_MESSAGE_BUNDLE);
	/**
	 * Supplies the model server, the cache, trim path settings and query limits to every method
	 * here; each method reads and writes state through it.
	 */
	ModelViewManager mvmMgr;
	
	/**
	 * Variable names that are written into the generated SPARQL and matched again when bindings
	 * are read back, so both sides must use the same constant.
	 */
	private static final String VAR_INSTANCEURI = "instanceUri";
	private static final String VAR_PRED = "pred";
	private static final String VAR_OBJ = "obj";	
	/**
	 * Predicate queried per instance by getPropertiesByUriBatch; the values it finds become read
	 * roles on the cached object.
	 */
	private static final String PRED_READROLE = "http://ibm.com/iss/iic/model#ReadRole";
	
	/**
	 * The manager must be non-null, because every method dereferences it without a check.
	 */
	public ModelLoadUtil(ModelViewManager mvmMgr) {
		this.mvmMgr = mvmMgr;
	}


	/**
	 * This method is used to get the lowest n levels under the certain type of instance, including further
	 * lower ones.
	 * @param uri :
	 *            the URI of the instance whose sub instances should be loaded
	 * @param nodeId :
	 * 			  node id of trim path node           
     * @param downLevelToLoad :
     *            number of levels of instance objects to be loaded. If this value is -1, all the lower levels to the leaf level
     *            will be loaded  
     * @return <code>int</code> the number of loaded instances
	 */
	public int processInstancesBelowLevels(String uri, int nodeId, int downLevelToLoad) {
		final String METHOD = "processInstancesBelowLevels";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{uri, nodeId, downLevelToLoad});
		}

		// The requested depth is clamped to the node's levelUnder when the node is known. Example
		// with levelUnder 3: a request of -1 becomes 3, 5 becomes 3, and 2 stays 2. If nodeId is 0
		// or below, or the node is not found, -1 stays -1, the loop below never runs and 0 is
		// returned.
		int downLevelToLoadVerified = downLevelToLoad;
		if (nodeId > 0) {
			TrimPathNode node = TrimPathManager.getInstance(mvmMgr.getModelServer(),
					mvmMgr.getIicProperties(), mvmMgr.getCachingData()).getTree(1, nodeId);
			if (node != null) {
				int nodeLevelUnder = node.getLevelUnder();
				if (downLevelToLoad == -1 || downLevelToLoad > nodeLevelUnder) {
					downLevelToLoadVerified = nodeLevelUnder;
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,CLASSNAME, METHOD,
					"downLevelToLoad:" + downLevelToLoadVerified);
		}

		int count = 0;
		// Levels must be processed in increasing order. Pass i walks only through objects that
		// pass i-1 loaded and marked available, so it reaches exactly depth i. The count is the
		// sum of the URIs that each pass listed for loading.
		for (int i = 1; i <= downLevelToLoadVerified; i++) {
			count += this.processInstancesBelow(uri, nodeId, i);
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASSNAME, METHOD, count);
		}

		return count;
	}

	/**
	 * This method is used to get the certain type of sub instances downLevelToLoad levels down, including further lower ones.
	 * @param uri :
	 *            the URI of the instance whose sub instances should be loaded
     * @param currentNodeId :
     *            node id of current trim path node
     * @param downLevelToLoad :
     *            number of levels of instance objects to be loaded
     * @return <code>int</code> the number of loaded instances
     */
	private int processInstancesBelow(String uri, int currentNodeId, int downLevelToLoad) {
		final String METHOD = "processInstancesBelow";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{uri, currentNodeId, downLevelToLoad});
		}

		int number = 0;
		// Uses the cached object when one exists; otherwise it loads the instance itself
		// synchronously with zero extra levels, so that its associations are known before the
		// walk.
		RSMCacheObject currentObj = mvmMgr.getObject(uri, currentNodeId);
		Map<Integer, List<String>> instanceUrisToLoad =	new HashMap<Integer, List<String>>();
		if (currentObj == null) {
	        //get the tree from trim path model with specified node
	        TrimPathNode currentNode = TrimPathManager.getInstance(mvmMgr.getModelServer(),
	        		mvmMgr.getIicProperties(),	mvmMgr.getCachingData()).getTree(1, currentNodeId);
			currentObj = retrieveInstanceSync(uri, currentNode, 0);
		}
        
        if (currentObj != null) {
        	// Skips the walk when the object is already loaded this deep, which leaves
        	// instanceUrisToLoad empty and returns 0.
        	if (currentObj.getDownLevelLoaded() < downLevelToLoad) {
        		// Fills the map with node id to URI lists for the instances sitting exactly
        		// downLevelToLoad levels below currentObj.
        		getLowestLevelInstances(currentObj, downLevelToLoad, instanceUrisToLoad);
        	}
        }
        
        if (!instanceUrisToLoad.isEmpty()) {
        	// Each trim path node id is processed separately, because retreiveInstances builds its
        	// query from one node's associations.
        	for (int nodeId : instanceUrisToLoad.keySet()) {
                final List<String> instancesToDo = instanceUrisToLoad.get(nodeId);
                // Counts every URI listed for this node, whether or not it is found in the cache
                // after loading.
                number += instancesToDo.size();
                        
                List<String> instancesToDoThisTime = null;
                // Splits the list into slices of maxUri. Example with 250 URIs and maxUri 100: the
                // slices are [0,100), [100,200) and [200,250), with cursor taking the values 0,
                // 100, 200 and then 300, which ends the loop.
                for (int cursor = 0; cursor < instancesToDo.size();) {
                	instancesToDoThisTime = new ArrayList<String>();
                	int maxUri = mvmMgr.getMaxQueryNumber("mvmMaxQueryURI");
                	if (instancesToDo.size() > cursor + maxUri) {
                		for (int i = cursor; i < cursor + maxUri; i++) {
                			instancesToDoThisTime.add(instancesToDo.get(i));
                		}
                	} else {
                		for (int i = cursor; i < instancesToDo.size(); i++) {
                			instancesToDoThisTime.add(instancesToDo.get(i));
                		}
                	}
                	cursor += mvmMgr.getMaxQueryNumber("mvmMaxQueryURI");
                	// Load this batch of instances
                	retreiveInstances(uri, downLevelToLoad, nodeId, instancesToDoThisTime);
                }
                
                // The threshold is compared with the number of node groups in the map, not with
                // the number of URIs.
                final int CONSTANTS_NAMESPACENUMBDER = 20;
                if (instanceUrisToLoad.size() < CONSTANTS_NAMESPACENUMBDER) {
                    String parentNamespace = uri;
                 
					// The namespace is the text before the first '#'. A URI without '#', or one
					// whose first character is '#', is used whole.
					if (uri.indexOf('#') > 0) {
						parentNamespace = uri.substring(0, uri.indexOf('#'));
					}
                    for (String uriToCheck : instancesToDo) {
                        // for namespace
                        String namespace = uriToCheck;
						if (uriToCheck.indexOf('#') > 0) {
							namespace = uriToCheck.substring(0, uriToCheck.indexOf('#'));
						}
                        // For each child whose namespace differs from the parent's, the child URI
                        // and its trim path node are passed to mvmMgr.addThread with the "load"
                        // action.
                        if (!namespace.equals(parentNamespace)) {
                            TrimPathNode nodeToLoad = TrimPathManager.getInstance(mvmMgr.getModelServer(),
                            		mvmMgr.getIicProperties(), mvmMgr.getCachingData()).getTree(1, nodeId);
                            mvmMgr.addThread("load", uriToCheck, 
                                    nodeToLoad, null);
                        }
                    }
                }
        	}
        }

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASSNAME, METHOD, number);
		}

        return number;
	}
	
	/**
	 * This method is used to retrieve the instances with instance URI and other related information. There will
	 * be multiple queries issued in this method including the association query, the property query and 
	 * the namespace read role query. Finally associations and properties of a single instance are assembled and 
	 * stored into the cache.
	 * @param uri : 
	 *             the URI of the parent instance
     * @param downLevelToLoad : 
     *             number of levels of instance objects being loaded, used for logging
     * @param nodeId : 
     *             node id of the trim path node of the instances to be loaded
     * @param instancesToDoThisTime : 
     *             instances which should be loaded       
	 */
	private void retreiveInstances(String uri, int downLevelToLoad, int nodeId,
			List<String> instancesToDoThisTime) {
		final String METHOD = "retreiveInstances";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{uri, downLevelToLoad, nodeId, instancesToDoThisTime});
		}

		int offset = 0;
		boolean hasPostedNullError = false;
        
		// The node is dereferenced at once, so nodeId must resolve to a tree node.
		TrimPathNode node = TrimPathManager.getInstance(mvmMgr.getModelServer(),
				mvmMgr.getIicProperties(),	mvmMgr.getCachingData()).getTree(1, nodeId);
		// getToAssociationUris and getToAssociatedNodes are parallel lists, so index i in one
		// matches index i in the other. The generated variable ASSOCINSTANCEURIi relies on that
		// match.
		List<String> assoUriScope = node.getToAssociationUris();
		List<String> nextClassUris = null;
		if (assoUriScope != null && !assoUriScope.isEmpty()) {
			// Collects the class URI of each target node in association order; the query uses it
			// to require that each associated instance has that class.
			nextClassUris = new ArrayList<String>(assoUriScope.size());
			for (int i = 0; i < assoUriScope.size(); i++) {
				TrimPathNode nextNode = (TrimPathNode) node.getToAssociatedNodes().get(i);
				if (nextNode != null) {
					nextClassUris.add(nextNode.getClassUri());
				}
			}

			// The first page starts at offset 0. When the node has no associations, no association
			// query runs, and only the property query below can create cache entries.
			Sparql sparqlResult = getInstancesByUriBatch(instancesToDoThisTime, null, assoUriScope, nextClassUris, offset);
			int countNumber = handleQueryResult(sparqlResult, instancesToDoThisTime, node, null, assoUriScope);
			int maxEntry = mvmMgr.getMaxQueryNumber("mvmMaxSparqlEntry");
			// handleQueryResult stops counting at maxEntry+1, and the query's LIMIT is maxEntry+1,
			// so a count above maxEntry means another page exists. Example with maxEntry 500: a
			// page of 501 rows has 500 rows processed, the offset moves to 500, and the next query
			// fetches from row 500; a page of 500 rows or fewer ends the loop. A null result
			// counts 0, which also ends it.
			while (countNumber > maxEntry) {
				offset += maxEntry;
				sparqlResult = getInstancesByUriBatch(instancesToDoThisTime, null, assoUriScope, nextClassUris, offset);
				countNumber = handleQueryResult(sparqlResult, instancesToDoThisTime, node, null, assoUriScope);
			}
		}
		
		//Get properties
		handleQueryResultForProperties(instancesToDoThisTime, node);
		
		RSMCacheObject cacheObj = null;
		// Each URI in the batch is checked once both queries are done. Missing ones are only
		// logged. Found ones get their namespace read roles merged without duplicates and are
		// marked available.
		for (String instanceUri : instancesToDoThisTime) {
			cacheObj = mvmMgr.getObject(instanceUri, nodeId);
			if (cacheObj == null) {
				// The warning is logged only for the first missing instance in this call; the
				// FINER message below is logged for every one.
				if (!hasPostedNullError) {
					hasPostedNullError = true;
					// Issue a message saying that the object was unable to
					// be directly loaded
					logger.logp(Level.FINE,
							CLASSNAME, METHOD,
							"CDIAC0209W",
							new Object[] {uri, downLevelToLoad, instanceUri });
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, CLASSNAME, METHOD,
							"CDIAC0210I",
							new Object[] { instanceUri });
				}
			} else {
                // The lookup is cached per namespace in the manager, so a batch from a single
                // namespace triggers at most one query.
                List<String> nsReadRoles = getNsReadRolesByUri(instanceUri);
                if (nsReadRoles != null && !nsReadRoles.isEmpty()) {
                    List<String> readRoles = cacheObj.getReadRoles();
                    if (readRoles == null) {
                        readRoles = new ArrayList<String>();
                        cacheObj.setReadRoles(readRoles);
                    }
                    for (String nsReadRole : nsReadRoles) {
                        if (!readRoles.contains(nsReadRole)) readRoles.add(nsReadRole);
                    }
                }
                
				// Marking the object available is what lets getLowestLevelInstances descend
				// through it on a later, deeper pass.
				cacheObj.setAvailable(true);
			}
		}
	}
	
	/**
	 * This method is used to find out the lowest-level instances which should be loaded and store them in "lowest".
	 * @param obj : 
	 *            the object to be loaded
	 * @param levelToDo:
	 *            the level where the lowest instances should be loaded
     * @param lowest : 
     *             instance URIs which should be loaded, keyed by trim path node id       
	 */
	private void getLowestLevelInstances(RSMCacheObject obj, int levelToDo, Map<Integer, List<String>> lowest) {
		final String METHOD = "getLowestLevelInstances";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{obj, levelToDo});
		}


		// Does nothing when levelToDo is 0 or below, or when the object is already loaded at least
		// this deep.
		if (levelToDo > 0 && obj.getDownLevelLoaded() < levelToDo) {
			// At depth 1 the object's direct association targets are the URIs to load. They are
			// collected only while downLevelLoaded is still 0.
			if (levelToDo == 1) {
				if (obj.getDownLevelLoaded() == 0) {
					Map<String, List<String>> assocs = obj.getAssociations();
					if (assocs != null && !assocs.isEmpty()) {
						// Iterates the association-to-node map and reads the association list
						// under the same key. Targets of an association that has no node id entry
						// are not collected.
						Map<String, Integer> trimNodes = obj.getNextTrimPathNodeIds();
						List<String> uris;
						for (String assocUri : trimNodes.keySet()) {
							int nodeId = trimNodes.get(assocUri);
							uris = lowest.get(nodeId);
							if (uris == null) {
								uris = new ArrayList<String>();
								// The first group copies the association list, so later additions
								// from other objects never change this object's own list. Later
								// groups are merged without duplicates.
								uris.addAll(assocs.get(assocUri));
								lowest.put(nodeId, uris);
							} else {
								for (String uri : assocs.get(assocUri)) {
									if (!uris.contains(uri)) {
										uris.add(uri);
									}
								}
							}
						}
					}
					// The level is marked as loaded when the URIs are collected, before
					// processInstancesBelow fetches them.
					obj.setDownLevelLoaded(1);
				}
			} else {
				// At deeper levels the method recurses into each cached, available child with one
				// level less. Example with levelToDo 3: root, then children with 2, then
				// grandchildren with 1, which collect the great-grandchildren's URIs. Children
				// missing from the cache are logged and skipped.
				Map<String, List<String>> assocs = obj.getAssociations();
				Map<String, Integer> nodes = obj.getNextTrimPathNodeIds();
				if (assocs != null && !assocs.isEmpty()) {
					for (String key : assocs.keySet()) {
						List<String> assocedUris = assocs.get(key);
						int nodeId = nodes.get(key);
						if (assocedUris != null) {
							for (String assocedUri : assocedUris) {
								// Children are looked up under the node id recorded for their
								// association, which handleQueryResult stored in
								// nextTrimPathNodeIds.
								RSMCacheObject nextObj = mvmMgr.getObject(assocedUri, nodeId);
								if (nextObj == null) {
									if (logger.isLoggable(Level.FINE)) {
										logger.logp(Level.FINE,
												CLASSNAME, METHOD,
												"CDIAC0211I",
												new Object[] { assocedUri });
									}
								} else {
									if (nextObj.isAvailable() && levelToDo - 1 > 0 
											&& nextObj.getDownLevelLoaded() < levelToDo - 1) {
										getLowestLevelInstances(nextObj, levelToDo - 1, lowest);
									}
								}
							}
						}
					}
				}
				// Set after the walk. Example: on pass 2 from processInstancesBelowLevels the root
				// goes from 1 to 2, and each child visited with level 1 goes from 0 to 1.
				obj.setDownLevelLoaded(levelToDo);
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	/**
	 * This method is used to query the instances and their associated instances from Model Server
	 * @param uris : 
	 *             instances to be queried, used when classUri is null
	 * @param classUri : 
	 *             class of the instances to be queried, can be null
     * @param assoUris : 
     *             association URIs
       * @param nextClassUris : 
       *             association classification URIs
       * @param offset : 
       *             position to begin queried instances
     * @return result of sparql query <code>Sparql</code> 
     */
	private Sparql getInstancesByUriBatch(List<String> uris, String classUri,
			List<String> assoUris, List<String> nextClassUris, int offset) {
		final String METHOD = "getInstancesByUriBatch";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{uris, classUri, assoUris, nextClassUris});
		}

		List<String> urisAlreadyProcessed = new ArrayList<String>();
		StringBuffer sparqlStringBuf = new StringBuffer();
		int maxEntry = mvmMgr.getMaxQueryNumber("mvmMaxSparqlEntry");
		// Class mode, used for roots: it matches every instance of classUri and, through one UNION
		// branch per association, each associated instance of the matching target class. With no
		// associations only ?instanceUri is selected.
		if (classUri != null) {
			sparqlStringBuf.append("SELECT * WHERE{\n");
			sparqlStringBuf.append("?" +VAR_INSTANCEURI+ " a <" +classUri+ ">. \n");

			String sparqlString = "";
			for (int i = 0; i < assoUris.size(); i++) {
				if (i != 0) {
					sparqlString += "\tUNION ";
				} else {
					sparqlString += "\t";
				}
				sparqlString += "{ \n";
				// Branch i binds ASSOCINSTANCEURIi, and handleQueryResult turns the digits after
				// the prefix back into the association index.
				sparqlString += "\t\t?" +VAR_INSTANCEURI+ " <" +assoUris.get(i)+ "> ?ASSOCINSTANCEURI" +i+ ".\n";
				sparqlString += "\t\t?ASSOCINSTANCEURI" +i+ " a <" +nextClassUris.get(i)+ "> .\n";
				sparqlString += "\t} \n";
			}
		
			sparqlString += "}";

			sparqlStringBuf.append(sparqlString);
			// Rows are ordered by instance so that OFFSET paging is stable, and maxEntry+1 rows
			// are requested so the caller can tell that another page follows.
			sparqlStringBuf.append(" ORDER BY ?" +VAR_INSTANCEURI+ " OFFSET " +offset+ " LIMIT " +(maxEntry+1));

		} else {
			// URI mode: one braced group per distinct URI, joined by UNION. The suffix _index ties
			// each row to that URI's position in the list.
			sparqlStringBuf.append("SELECT * WHERE{ \n");

			int index = 0;
			for (String uri : uris) {
				// Duplicate URIs are skipped, but index still advances at the end of the loop, so
				// the suffix always equals the position in the original list that
				// handleQueryResult reads through uris.get. Example: [a,a,b] produces groups for
				// suffixes 0 and 2.
				if (!urisAlreadyProcessed.contains(uri)) {
					if (index > 0)
						sparqlStringBuf.append(" UNION ");

					String sparqlString = "{";

					for (int i = 0; i < assoUris.size(); i++) {
						if (i != 0) {
							sparqlString += "\tUNION ";
						} else {
							sparqlString += "\t";
						}
						sparqlString += "{ \n";

						// Example with uris [a,b] and two associations: the variables are
						// ASSOCINSTANCEURI0_0, ASSOCINSTANCEURI1_0, ASSOCINSTANCEURI0_1 and
						// ASSOCINSTANCEURI1_1. Only the instance URI goes through unicodeEscaped;
						// association and class URIs are inserted as given.
						sparqlString += "\t\t<" +unicodeEscaped(uri)+ "> <" +assoUris.get(i)+ "> ?ASSOCINSTANCEURI" +i+"_" +index+ ".\n";
						sparqlString += "\t\t?ASSOCINSTANCEURI" +i+"_" +index+ " a <" +nextClassUris.get(i)+ "> .\n";
						sparqlString += "\t} \n";
					}

					sparqlString += "}";

					urisAlreadyProcessed.add(uri);

					sparqlStringBuf.append(sparqlString);
				}

				index++;
			}

			// Paging orders by the first association variable of the first group and uses the same
			// maxEntry+1 limit as class mode.
			sparqlStringBuf.append("} ORDER BY ?ASSOCINSTANCEURI0_0 OFFSET " +offset+ " LIMIT " +(maxEntry+1));
		}
			
		String sparqlString = sparqlStringBuf.toString();

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,
					CLASSNAME, METHOD,
					"Instance sparql:" + sparqlString);
		}

		String queryResult = null;
		Sparql result = null;
		try {            
			ModelAccess modelServer = mvmMgr.getModelServer();
			// Returns null when there is no server or when querying or parsing fails, after
			// logging the query and the error. Callers treat null as zero rows.
			if (modelServer != null) {
				queryResult = modelServer.query(sparqlString);
				result = SparqlUtility.parseSparql(queryResult);
			}            	
		} catch (ModelAccessException e) {
			logger.logp(Level.SEVERE,
					CLASSNAME, METHOD,
					"CDIAC0109E",
					new Object[] { sparqlString, e.getMessage() });
		} catch (JAXBException e) {
			logger.logp(Level.SEVERE,
					CLASSNAME, METHOD,
					"CDIAC0110E",
					new Object[] { sparqlString, e.getMessage() });
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}

		return result;
	}

	/**
	 * This method is used to store the query results (association info) into the cache
	 * @param instances : 
	 *            result of sparql query
	 * @param uris : 
	 *            URIs of the queried instances, can be null
     * @param node : 
     *            trim path node of the queried instances           
       * @param objectList : 
       *            list to which newly created objects are added, can be null
       * @param assoUriScope : 
       *            association URIs
     * @return <code>int</code> the number of query results read
     */
	private int handleQueryResult(Sparql instances, List<String> uris, TrimPathNode node, List<RSMCacheObject> objectList, List<String> assoUriScope) {
		final String METHOD = "handleQueryResult";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{instances, uris, node, objectList, assoUriScope});
		}
		
		int countNumber = 0;
		// A null result or null results element returns 0.
		if (instances != null && instances.getResults() != null) {
			final int maxAssociatedNumber = mvmMgr.getMaxQueryNumber("mvmMaxAssociatedNumber");
			for (Result result : instances.getResults().getResult()) {
				if (result != null && result.getBinding() != null) {
					// Only rows with bindings are counted. The row that would make the count
					// maxEntry+1 is counted but not processed, so the next page, starting maxEntry
					// further on, reads it again.
					countNumber++;
					int maxEntry = mvmMgr.getMaxQueryNumber("mvmMaxSparqlEntry");
					if (countNumber > maxEntry) {
						break;
					}
					RSMCacheObject obj = null;
					int associationIndex = -1;
					String assocInstanceUri	= null;

					String instanceUri = null;
					// In class mode the instance comes from the ?instanceUri binding; in URI mode
					// it comes from the suffix of the association variable. If a row bound more
					// than one association variable, the last one read would win.
					for (Binding binding : result.getBinding()) {
						if (binding.getName().equals(VAR_INSTANCEURI)) {
							instanceUri = binding.getUri();
						} else if (binding.getName().startsWith("ASSOCINSTANCEURI")) {
							String name = binding.getName();
							// Example: "ASSOCINSTANCEURI1_3" splits into "ASSOCINSTANCEURI1" and
							// "3", so the instance is uris.get(3) and the association index is 1.
							// uris may be null only in class mode, where names carry no
							// underscore.
							if (name.contains("_")) {
								String[] blocks = binding.getName().split("_");
								int uriIndex = Integer.parseInt(blocks[1]);
								instanceUri = uris.get(uriIndex);
								name = binding.getName().split("_")[0];
							}
							String indexString = name.substring("ASSOCINSTANCEURI".length());
							associationIndex = Integer.parseInt(indexString);
							assocInstanceUri = binding.getUri();
						} 
					}

					// A row that binds no instance is counted but adds nothing to the cache.
					if (instanceUri != null) {
						obj = mvmMgr.getObject(instanceUri, node.getNodeId());
						// New objects start with downLevelLoaded 0 and are written to the cache
						// immediately, so later rows for the same instance find and extend them.
						if (obj == null) {
							obj = new RSMCacheObject(instanceUri);
							obj.setTrimpathNodeId(node.getNodeId());
							obj.setDownLevelLoaded(0);

							setCacheValue(instanceUri, obj);

							// Only newly created objects go into objectList. Instances that were
							// already cached are updated but not added to it.
							if (objectList != null) {
								objectList.add(obj);
							}
						}

						if (assocInstanceUri != null) {
							String assoUri = assoUriScope.get(associationIndex);
							String assoValue = assocInstanceUri;
							// The association is recorded only if the node itself declares it,
							// even when assoUriScope lists it.
							if (node.getToAssociationUris() != null && node.getToAssociationUris().contains(assoUri)) {
								Map<String, List<String>> assos = obj.getAssociations();
								if (assos == null) {
									assos = new HashMap<String, List<String>>();
									obj.setAssociations(assos);
								}

								List<String> assoUris = assos.get(assoUri);
								if (assoUris == null) {
									assoUris = new ArrayList<String>();
									assos.put(assoUri, assoUris);
								}

								// maxAssociatedNumber 0 or below means no limit. Otherwise the
								// list stops growing at that size; for example, with a limit of 2
								// the third distinct target is dropped. Repeated targets are never
								// added.
								if (!assoUris.contains(assoValue) &&
										(maxAssociatedNumber <= 0 || 
											(maxAssociatedNumber > 0 && assoUris.size() <	maxAssociatedNumber))) {
									assoUris.add(assoValue);
								}

								// Records which trim path node the association leads to, keyed by
								// association URI. getLowestLevelInstances and checkNewlyChildren
								// use it to find children in the cache.
								TrimPathNode nextNode = (TrimPathNode) node.getToAssociatedNodes().get(associationIndex);
								if (nextNode != null) {											
									Map<String, Integer> nextNodeIds = obj.getNextTrimPathNodeIds();
									if (nextNodeIds == null) {
										nextNodeIds = new HashMap<String, Integer>();
										obj.setNextTrimPathNodeIds(nextNodeIds);
									}
									nextNodeIds.put(assoUri, nextNode.getNodeId());
								}
							}
						}
					}
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, countNumber);
		}

		return countNumber;
	}

	/**
	 * This method is used to query the root instances of the given class, store them into the cache
	 * and set them as the roots of mvmMgr.
	 * @param rootNode : 
	 *             root node in the Trim Path
	 */
	public List<RSMCacheObject> loadRootInstances(TrimPathNode rootNode) {
		final String METHOD = "loadRootInstances";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{rootNode.getClassUri()});
		}

		String classUri = rootNode.getClassUri();
		// Builds parallel lists of target class URIs and association URIs from the root's child
		// nodes, in the order getInstancesByUriBatch needs them.
		List<TrimPathNode> subNodeList = rootNode.getToAssociatedNodes();
		List<String> subClassUris = new ArrayList<String>();
		List<String> associationUris = new ArrayList<String>();
		if (subNodeList != null) {
			for (int i = 0; i < subNodeList.size(); i++) {
				subClassUris.add(subNodeList.get(i).getClassUri());
				associationUris.add((String) rootNode.getToAssociationUris().get(i));
			}
		}

		// Only the first page is requested here, so at most maxEntry result rows are processed for
		// roots.
		Sparql sparql = getInstancesByUriBatch(null, classUri, associationUris, subClassUris, 0);
		List<RSMCacheObject> rootList = new ArrayList<RSMCacheObject>();
		// The list receives only roots that were not already cached, and these are what setRoots
		// receives below.
		handleQueryResult(sparql,null, rootNode, rootList, associationUris);
		
		// Collects the root URIs into a set, so each root is queried once for properties.
		Set<String> uris = new HashSet<String>();
		for (RSMCacheObject rootObject : rootList) {
			uris.add(rootObject.getInstanceUri());
		}	

		handleQueryResultForProperties(new ArrayList<String>(uris), rootNode);
		
		// Each root gets its namespace read roles merged without duplicates, and is then marked
		// available so that level loading can walk through it.
		for (RSMCacheObject rootObject : rootList) {
            List<String> nsReadRoles = getNsReadRolesByUri(rootObject.getInstanceUri());
            if (nsReadRoles != null && !nsReadRoles.isEmpty()) {
                List<String> readRoles = rootObject.getReadRoles();
                if (readRoles == null) {
                    readRoles = new ArrayList<String>();
                    rootObject.setReadRoles(readRoles);
                }
                for (String nsReadRole : nsReadRoles) {
                    if (!readRoles.contains(nsReadRole)) readRoles.add(nsReadRole);
                }
            }
            
			rootObject.setAvailable(true);
		}		
		// The manager's roots are replaced with this call's list, which can be empty when every
		// root was already cached.
		mvmMgr.setRoots(rootList);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, rootList);
		}

		return rootList;
	}
	
    /**
     * Characters above '~' are written in \\uXXXX format; characters that are not
     * allowed inside a SPARQL IRI reference are written in %XX format
     * @param s
     * @return String
     */
	private String unicodeEscaped(String s) {
	    // null and empty input are returned unchanged.
	    if (s == null || s.isEmpty()) {
	        return s;
	    } 

	    StringBuffer sb = new StringBuffer();
	    for (char ch : s.toCharArray()) {
	        // Control characters, space and the listed delimiters become %XX in upper-case hex.
	        // Example: space becomes %20 and '<' becomes %3C.
	        if (ch <= 0x0020 || "<>\"{}|^`\\".indexOf(ch) >= 0) {
	            sb.append('%').append(String.format("%02X", (int) ch));
	        } else if (ch <= 0x007e) {
	            sb.append(ch);
	        } else if (ch < 0x0100) {
	            sb.append("\\u00").append(Integer.toHexString(ch));
	        } else if (ch < 0x1000) {
	            sb.append("\\u0").append(Integer.toHexString(ch));
	        } else {
	            sb.append("\\u").append(Integer.toHexString(ch));
	        }
	    }
	    return sb.toString();

	}
	
    /**
     * Returns the read roles declared for the instance's namespace, or an empty list when there is
     * no server or the query fails. The returned list is the object held in the cache, and callers
     * in this class only iterate it.
     */
    private List<String> getNsReadRolesByUri(String instanceUri) {
        final String METHOD = "getNsReadRolesByUri";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[]{instanceUri});
        }
        // The namespace is everything before the last '#'. A URI without '#' is used whole.
        String namespace = instanceUri.lastIndexOf('#') >= 0 ? instanceUri.substring(0, instanceUri.lastIndexOf('#')) : instanceUri;
        List<String> readRoles = mvmMgr.getNsReadRolesCache().get(namespace);
        if (readRoles == null) {
            readRoles = new ArrayList<String>();
            // The list is cached once the query has run, so the query is issued once per
            // namespace. If the query fails, nothing is cached and a later call queries again.
            // escape the namespace for use inside a single-quoted SPARQL literal
            String namespaceLiteral = namespace.replace("\\", "\\\\").replace("'", "\\'");
            // Matches NamespaceSecurity resources whose namespace literal equals the escaped
            // namespace, and selects their read roles.
            String sparqlString = "PREFIX iic:<http://ibm.com/iss/iic/model#>\n";
            sparqlString += "SELECT ?readRole WHERE{\n";
            sparqlString += "?ns a iic:NamespaceSecurity ; iic:NamespaceSecurity.namespace '" +namespaceLiteral+ "' ; iic:NamespaceSecurity.readRole ?readRole .\n";
            sparqlString += "}";

            try {
                ModelAccess modelServer = mvmMgr.getModelServer();
                if (modelServer != null) {
                    String queryResult = modelServer.query(sparqlString);
                    Sparql result = SparqlUtility.parseSparql(queryResult);
                    List<String> keys = new ArrayList<String>(2);
                    keys.add("readRole");
                    // getResultList turns each row into a map keyed by the requested variable
                    // names; only readRole is read from it.
                    List<Map<String, String>> keyValues = SparqlUtility.getResultList(result, keys);
                    for (Map<String, String> keyValue : keyValues) {	
                        readRoles.add(keyValue.get("readRole"));
                    }
                    // The list is cached even when it is empty, so namespaces without roles are
                    // not queried again.
                    mvmMgr.getNsReadRolesCache().put(namespace, readRoles);
                }
            } catch (ModelAccessException e) {
                logger.logp(Level.SEVERE,
                        CLASSNAME, METHOD,
                        "CDIAC0109E",
                        new Object[] { sparqlString, e.getMessage() });
            } catch (JAXBException e) {
                logger.logp(Level.SEVERE,
                        CLASSNAME, METHOD,
                        "CDIAC0110E",
                        new Object[] { sparqlString, e.getMessage() });
            }

        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, readRoles);
        }

        return readRoles;
    }
    
	/**
	 * The single place where this class writes objects into the manager's cache, keyed by instance
	 * URI.
	 */
	private void setCacheValue(String instanceUri, RSMCacheObject cacheObj) {
		mvmMgr.getCachingData().putCacheValue(instanceUri, cacheObj);
	}
	
	/**
	 * Currently does nothing.
	 */
	public void waitForAvailable() {
	}
	
	
	/**
	 * This method always load the object, ensuring the instance will be available.  If it is already available, it
	 * will be updated (for any properties updated since last available).  If it is not available, a synchronous call
	 * is made directly back to the model for the object data.
	 * @param uri : URI of the instance that we are to return the <code>RSMCacheObject</code> for
	 * @param node : 
	 *             node in Trim Path, can be null
	 * @param downLevelToLoad : 
	 *             the number of levels (which include their further levels down) to load with the instance
	 * @return <code>RSMCacheObject</code> for the uri passed in, null if not available
	 */
	public RSMCacheObject retrieveInstanceSync(String uri, TrimPathNode node,
			int downLevelToLoad) {
		final String METHOD = "retrieveInstanceSync";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{uri, node, downLevelToLoad});
		}

		RSMCacheObject instanceObject = null;    
		
		List<String> uris = new ArrayList<String>();
		uris.add(uri);
		// Without a node, the trim path node is found from the instance's leaf type. An empty or
		// missing type, or a type with no tree node, is logged and returns null.
		if (node == null) {
            String leafType = getLeafType(uri);
            if (leafType == null || leafType.isEmpty()) {
                logger.logp(Level.SEVERE,
                		CLASSNAME, METHOD,
                        "Cannot get RSM type for instance {0}", new Object[] {uri});
                return null;
            }
            node = TrimPathManager.getInstance(mvmMgr.getModelServer(),
            		mvmMgr.getIicProperties(), mvmMgr.getCachingData()).getTreeByType(leafType);
            if (node == null) {
                logger.logp(Level.SEVERE,
                		CLASSNAME, METHOD,
                        "CDIAC0208E",
                        new Object[] { leafType });
                return null;
            }	    		
		}
		
		if (node != null) {
			instanceObject = mvmMgr.getObject(uri, node.getNodeId());
			if (instanceObject != null) {
				// A cached object's associations, properties and read roles are cleared in place,
				// so the reload below replaces stale values. downLevelLoaded and the available
				// flag are left as they were.
				if (instanceObject.getAssociations() != null) instanceObject.getAssociations().clear();
				if (instanceObject.getProperties() != null) instanceObject.getProperties().clear();
				if (instanceObject.getReadRoles() != null) instanceObject.getReadRoles().clear();
			} 
	
			// The instance's own URI doubles as the parent argument, which is used only in the log
			// message.
			retreiveInstances(uri, downLevelToLoad, node.getNodeId(), uris);
	
			// The object is read again from the cache, because retreiveInstances may have created
			// it.
			instanceObject = mvmMgr.getObject(uri, node.getNodeId());
		}		

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, instanceObject == null ? "NULL" : instanceObject.getInstanceUri());
		}

		return instanceObject;
	}


	/**
	 * This method ensures the instances of the given uris will be available. Instances that are not yet in the
	 * cache are loaded by a synchronous call directly back to the model for the object data.
	 * @param uris : URIs of the instances
	 * @param node : Trim path node
	 * @param downLevelToLoad : 
	 *             number of levels of instance objects being loaded
	 * @return <code>List<RSMCacheObject></code> for the uris passed in; instances that are not available are left out
	 */
	public List<RSMCacheObject> retrieveChildInstanceSync(List<String> uris,
			TrimPathNode node, int downLevelToLoad) {
		final String METHOD = "retrieveChildInstanceSync";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{uris, node, downLevelToLoad});
		}

		List<RSMCacheObject> instanceObjects = new ArrayList<RSMCacheObject>();
		
		if (node != null) {
			RSMCacheObject instanceObject;
			List<String> childrenUris = new ArrayList<String>();
			// Only URIs missing from the cache are fetched. Cached ones are returned as they are,
			// without a refresh.
			for (String uri : uris) {
				instanceObject = mvmMgr.getObject(uri, node.getNodeId());
				if (instanceObject == null) {
					childrenUris.add(uri);
				}
			}

			int maxUri = mvmMgr.getMaxQueryNumber("mvmMaxQueryURI");
			int count = 0;
			final int size = childrenUris.size();
			// Batches are subList views of childrenUris. Example with 250 URIs and maxUri 100:
			// [0,100), [100,200), [200,250).
			while (size > count) {
				List<String> instancesToDoThisTime = null;
				if (size > count + maxUri) {
					instancesToDoThisTime = childrenUris.subList(count, count + maxUri);
					count = count + maxUri;
				} else {
					instancesToDoThisTime = childrenUris.subList(count, size);
					count = size;
				}
            
				// No parent URI is passed; the argument is used only in the log message.
				retreiveInstances(null, downLevelToLoad, node.getNodeId(), instancesToDoThisTime);
			}
			
			// The result follows the order of the input list. A URI listed twice appears twice,
			// and a URI still missing after loading is left out.
			for (String uri : uris) {
				instanceObject = mvmMgr.getObject(uri, node.getNodeId());
				if (instanceObject != null) {
					instanceObjects.add(instanceObject);
				}
			}
		}	    		
	
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, instanceObjects);
		}
	
		return instanceObjects;
	}
	
    /**
     * Check if the children in the parent instance are newly inserted.
     * If newly inserted children present, get them to cache
     * @param instanceObject
     * @param node
     * @param downLevelToLoad
     * @return boolean
     */
    public boolean checkNewlyChildren(RSMCacheObject instanceObject, TrimPathNode node, int downLevelToLoad) {
		final String METHOD = "checkNewlyChildren";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{instanceObject == null ? null : instanceObject.getInstanceUri(), node, downLevelToLoad});
		}

		boolean hasNewlyChildren = false;
		// Every association target is checked under the node id recorded for its association. Each
		// one missing from the cache is requested through getCurrentObject, and the method returns
		// true if at least one was missing.
		if (instanceObject != null && node != null && instanceObject.getAssociations() != null) {
			Map<String, List<String>> assocs = instanceObject.getAssociations();
			Map<String, Integer> nextNodeIdsMap = instanceObject.getNextTrimPathNodeIds();
			for (String assoUri : assocs.keySet()) {
				// The value is unboxed, so every association key must have an entry in
				// nextTrimPathNodeIds.
				int nextNodeId = nextNodeIdsMap.get(assoUri);
				for (String nextInstanceUri : assocs.get(assoUri)) {
    				RSMCacheObject nextObj = mvmMgr.getObject(nextInstanceUri, nextNodeId);
    				if (nextObj == null) {
    					if (logger.isLoggable(Level.FINE)) {
    						logger.logp(Level.FINE, CLASSNAME, METHOD, "Need to retrieve newly child " + nextInstanceUri);
    					}
    					mvmMgr.getCurrentObject(nextInstanceUri, nextNodeId, "", true, null);
    					hasNewlyChildren = true;
    				}
				}
			}
		}
	
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, hasNewlyChildren);
		}
	
		return hasNewlyChildren;
    }
    
    private String getLeafType(String uri) {
        final String METHOD = "getLeafType";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[]{uri});
        }
        // Returns "" when there is no server, when no row qualifies, or on error;
        // retrieveInstanceSync treats an empty result as failure.
        String type = "";
        
        String sparqlString = "PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\n";
        sparqlString += "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#>\n";
        // Selects every type of the instance, together with any subclasses of each type. A type
        // with no subclass leaves ?child unbound, which marks it as a leaf.
        sparqlString += "SELECT DISTINCT ?type ?child WHERE{\n";
        sparqlString += "<" + unicodeEscaped(uri) + "> a ?type .\n";
        sparqlString += " OPTIONAL { ?child rdfs:subClassOf ?type }\n";               
        sparqlString += "}";

        String queryResult = null;
        final String excludeType = "http://www.w3.org/2000/01/rdf-schema#Resource";
        List<String> includeTypes = new ArrayList<String>();
        includeTypes.add("http://iec.ch/TC57/CIM-generic#RSM_MeasurementValue");
        includeTypes.add("http://iec.ch/TC57/CIM-generic#RSM_Measurement");
        try {	            
            ModelAccess modelServer = mvmMgr.getModelServer();
            if (modelServer == null) return type;
            queryResult = modelServer.query(sparqlString);
            Sparql result = SparqlUtility.parseSparql(queryResult);
            List<String> keys = new ArrayList<String>(2);
            keys.add("type");
            keys.add("child");
            List<Map<String, String>> keyValues = SparqlUtility.getResultList(result, keys);
            for (Map<String, String> keyValue : keyValues) {	
                // Rows are examined in server order, and the first row that qualifies wins. A row
                // qualifies if its type is one of the two included types, or if it has no child
                // and is not the excluded type. Example: for rows (X, child Y) and then (Z, no
                // child), Z is returned.
                if (includeTypes.contains(keyValue.get("type"))) {
                    type = keyValue.get("type");
                    break;
                } else {
                    if (keyValue.get("child") == null && keyValue.get("child") == null &&
                            !keyValue.get("type").equals(excludeType)) {
                        type = keyValue.get("type");
                        break;
                    }
                }
            }
        } catch (ModelAccessException e) {
            logger.logp(Level.SEVERE,
                    CLASSNAME, METHOD,
                    "CDIAC0109E",
                    new Object[] { sparqlString, e.getMessage() });
        } catch (JAXBException e) {
            logger.logp(Level.SEVERE,
                    CLASSNAME, METHOD,
                    "CDIAC0110E",
                    new Object[] { sparqlString, e.getMessage() });				 
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, type);
        }
        return type;
    }
	
    /**
     * To compare the difference between objQuery and objInCache
     * @param objQuery
     * @param objInCache
     * @return boolean
     */
    private boolean compareDiff(RSMCacheObject objQuery, RSMCacheObject objInCache) {
        final String METHOD = "compareDiff";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[]{objQuery, objInCache});
        }
        
        // A missing cached object always counts as different.
        if (objInCache == null) {
        	return true;
        }
        boolean result = true;
        
        // All association targets are flattened into one list per object, regardless of the
        // association they belong to.
        List<String> uriQuery = new ArrayList<String>();
        if (objQuery.getAssociations() != null) {
	        for (String assocQuery : objQuery.getAssociations().keySet()) {
	        	for (String nextUriQuery : objQuery.getAssociations().get(assocQuery)) {
	        		uriQuery.add(nextUriQuery);
	        	}
	        }
        }
        List<String> uriInCache = new ArrayList<String>();
        if (objInCache.getAssociations() != null) {
	        for (String assocInCache : objInCache.getAssociations().keySet()) {
	        	for (String nextUriInCache : objInCache.getAssociations().get(assocInCache)) {
	        		uriInCache.add(nextUriInCache);
	        	}
	        }
        }
        
        boolean diff = false;
        // Compares the lists as multisets: each cached URI removes one matching query URI. A
        // cached URI with no match, or any query URI left over, means different. Example: query
        // [a,b,b] against cache [a,b] leaves one b over, giving true; query [a,b] against cache
        // [b,a] gives false.
        for (String uri : uriInCache) {
        	if (!uriQuery.remove(uri)) {
        		diff = true;
        		break;
        	}
        }
        
        if (diff || uriQuery.size() > 0) {
        	result = true;
        } else {
        	result = false;
        }
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASSNAME, METHOD, result);
        }
        
        return result;
    }

	private Sparql getPropertiesByUriBatch(List<String> uris, int offset) {
		final String METHOD = "getPropertiesByUriBatch";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{uris, offset});
		}

		List<String> urisAlreadyProcessed = new ArrayList<String>();
		StringBuffer sparqlStringBuf = new StringBuffer();
		
		int maxEntry = mvmMgr.getMaxQueryNumber("mvmMaxSparqlEntry");
		sparqlStringBuf.append("SELECT * WHERE{ \n");

		int index = 0;
		// Builds one group of OPTIONAL patterns per distinct URI: READROLE_index for the read
		// role, and obj<j>_index for each configured cache property j. Example with uris [a,b] and
		// two properties: READROLE_0, obj0_0, obj1_0, READROLE_1, obj0_1, obj1_1.
		for (String uri : uris) {
			// As in getInstancesByUriBatch, a duplicate URI is skipped while index still advances,
			// so suffixes match list positions.
			if (!urisAlreadyProcessed.contains(uri)) {
				if (index > 0)
					sparqlStringBuf.append(" UNION ");

				String sparqlString = "{";
				sparqlString += "\t\tOPTIONAL { \n";
				sparqlString += "\t\t\t<" +unicodeEscaped(uri)+ "> <" +PRED_READROLE+ "> ?READROLE_" +index+ " .\n";
				sparqlString += "\t\t} \n";
	            if (mvmMgr.getCachePropertyList() != null) {
	    			for (int j = 0; j < mvmMgr.getCachePropertyList().size(); j++) {
	    				sparqlString += "\t\tOPTIONAL { \n";
	    				// Property URIs from getCachePropertyList are inserted unescaped. The list
	    				// must not change between building the query and reading its result,
	    				// because the variable number j is used as an index into it.
	    				sparqlString += "\t\t\t<" +unicodeEscaped(uri)+ "> <" +mvmMgr.getCachePropertyList().get(j)+ "> ?" +VAR_OBJ+j+"_"+index+".\n";
	    				sparqlString += "\t\t} \n";
	    			}
	    		}
				sparqlString += "}";

				urisAlreadyProcessed.add(uri);

				sparqlStringBuf.append(sparqlString);
			}
			index++;
		}
		
		// Pages are ordered by the first property variable of the first group, and maxEntry+1 rows
		// are requested to detect a further page.
		sparqlStringBuf.append("} ORDER BY ?" +VAR_OBJ+ "0_0 OFFSET " +offset+ " LIMIT " +(maxEntry+1));
		
		String sparqlString = sparqlStringBuf.toString();

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,
					CLASSNAME, METHOD,
					"Instance sparql:" + sparqlString);
		}

		String queryResult = null;
		Sparql result = null;
		try {            
			ModelAccess modelServer = mvmMgr.getModelServer();
			if (modelServer != null) {
				queryResult = modelServer.query(sparqlString);
				result = SparqlUtility.parseSparql(queryResult);
			}            	
		} catch (ModelAccessException e) {
			logger.logp(Level.SEVERE,
					CLASSNAME, METHOD,
					"CDIAC0109E",
					new Object[] { sparqlString, e.getMessage() });
		} catch (JAXBException e) {
			logger.logp(Level.SEVERE,
					CLASSNAME, METHOD,
					"CDIAC0110E",
					new Object[] { sparqlString, e.getMessage() });
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}

		return result;
	}
	
	private void handleQueryResultForProperties(List<String> uris, TrimPathNode node) {
		final String METHOD = "handleQueryResultForProperties";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{uris, node});
		}

		int offset = 0;
		Sparql sparql = getPropertiesByUriBatch(uris, offset);
		int maxEntry = mvmMgr.getMaxQueryNumber("mvmMaxSparqlEntry");
		// Repeats until a page returns maxEntry rows or fewer, or until a query returns null.
		while (sparql != null && sparql.getResults() != null) {
			int countNumber = 0;
			for (Result result : sparql.getResults().getResult()) {
				if (result == null || result.getBinding() == null) {
					continue;
				}
				countNumber++;
				// The row that exceeds maxEntry is left unprocessed; it is fetched again with the
				// next page.
				if (countNumber > maxEntry) {
					break;
				}
				RSMCacheObject obj = null;
				String objReadRole = null;
				Map<String, String> objMap = new HashMap<String, String>();
				
				String instanceUri = null;
				
				// Each row comes from one URI's group, so every suffixed variable in it points to
				// the same index, and the instance is uris.get(index).
				for (Binding binding : result.getBinding()) {
					if (binding.getName().startsWith("READROLE")) {
						String name = binding.getName();
						if (name.contains("_")) {
							String[] blocks = binding.getName().split("_");
							int uriIndex = Integer.parseInt(blocks[1]);
							instanceUri = uris.get(uriIndex);
							name = binding.getName().split("_")[0];
						}
						// The read role is expected to be bound as a literal.
						objReadRole = binding.getLiteral().getContent();
					} else {
						String name = binding.getName();
						if (name.contains("_")) {
							String[] blocks = binding.getName().split("_");
							int uriIndex = Integer.parseInt(blocks[1]);
							instanceUri = uris.get(uriIndex);
							name = binding.getName().split("_")[0];
						}
						// The value is stored under the variable name without its suffix, for
						// example "obj2". URI values are taken as the URI and others as literal
						// content.
						if (binding.getUri() != null) {
							objMap.put(name, binding.getUri());	
						} else {
							objMap.put(name, binding.getLiteral().getContent());	
						}					
					} 
				}

				// A row without bindings leaves instanceUri null and changes nothing.
				if (instanceUri != null) {
					obj = mvmMgr.getObject(instanceUri, node.getNodeId());
					if (obj == null) { 
						obj = new RSMCacheObject(instanceUri);
						obj.setTrimpathNodeId(node.getNodeId());
						obj.setDownLevelLoaded(0);
						
						setCacheValue(instanceUri, obj);
					}
				
					if (objReadRole != null) {
						List<String> readRoles = obj.getReadRoles();
						if (readRoles == null) {
							readRoles = new ArrayList<String>();
							obj.setReadRoles(readRoles);
						}
						if (!readRoles.contains(objReadRole)) { // Avoid read role duplication
							readRoles.add(objReadRole);
						}
					}
		
					for (Map.Entry<String, String> entry : objMap.entrySet()) {
						String propVar = entry.getKey();
						// Removes the "obj" prefix to get the property index. Example: "obj2"
						// becomes 2, which selects the third entry of getCachePropertyList.
						propVar = propVar.substring(VAR_OBJ.length());
						int predIndex = Integer.parseInt(propVar);
						String propUri = mvmMgr.getCachePropertyList().get(predIndex);
						String propValue = entry.getValue();
		
						Map<String, List<Object>> props = obj.getProperties();
						if (props == null) {
							props = new HashMap<String, List<Object>>();
							obj.setProperties(props);
						}
						List<Object> propUris = props.get(propUri);
						if (propUris == null) {
							propUris = new ArrayList<Object>();
							props.put(propUri, propUris);
						}
						// Values are kept without duplicates per property, so reading the same row
						// twice across pages adds nothing.
						if (!propUris.contains(propValue)) { // Avoid property duplication
							propUris.add(propValue);
						}
					}
					// The object is written back to the cache even when it was already there.
					setCacheValue(instanceUri, obj);	
				}
			}
			// A page at or below maxEntry rows is the last one.
			if (countNumber <= maxEntry) {
				break;
			} else {
				// only maxEntry results were processed; the extra one is read again with the next page
				offset = offset + maxEntry;
				sparql = getPropertiesByUriBatch(uris, offset);
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}
	
	public Map<String, List<Object>> getProperties(String instanceUri) {
		final String METHOD = "getProperties";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{instanceUri});
		}

		Map<String, List<Object>> properties = new HashMap<String, List<Object>>();
		
		// Reads every predicate-object pair of one instance directly from the server, with no
		// paging and without touching the cache.
		Sparql sparql = getInstancesByUri(instanceUri);
		if (sparql != null && sparql.getResults() != null) {
			for (Result result : sparql.getResults().getResult()) {
				if (result != null && result.getBinding() != null) {
					String pred = null;
					String obj = null;
					for (Binding binding : result.getBinding()) {
						if (binding.getName().equals(VAR_PRED)) {
							pred = binding.getUri();
						} else { 
							if (binding.getUri() != null) {
								obj = binding.getUri();	
							} else {
								obj = binding.getLiteral().getContent();	
							}					
						} 
					}
					
					// Values are appended without a duplicate check. A row without a pred binding
					// would be stored under the null key, which HashMap permits.
					List<Object> objValues = properties.get(pred);
					if (objValues == null) {
						objValues = new ArrayList<Object>();
						properties.put(pred, objValues);
					}
					objValues.add(obj);
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[]{properties});
		}
		
		return properties;
	}

	/**
	 * Selects every predicate and object with the instance as subject. Returns null when there is
	 * no server, or after logging a query or parse error.
	 */
	private Sparql getInstancesByUri(String uri) {
		final String METHOD = "getInstancesByUri";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{uri});
		}

		StringBuffer sparqlStringBuf = new StringBuffer();
		// The variable names match the constants that getProperties compares binding names
		// against.
		sparqlStringBuf.append("SELECT ?" +VAR_PRED+ " ?" +VAR_OBJ+ " WHERE {\n");
		sparqlStringBuf.append("    <" +unicodeEscaped(uri)+ "> ?" +VAR_PRED+ " ?" +VAR_OBJ+ " .\n");
		sparqlStringBuf.append("}");
			
		String sparqlString = sparqlStringBuf.toString();

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,
					CLASSNAME, METHOD,
					"Instance sparql:" + sparqlString);
		}

		String queryResult = null;
		Sparql result = null;
		try {            
			ModelAccess modelServer = mvmMgr.getModelServer();
			if (modelServer != null) {
				queryResult = modelServer.query(sparqlString);
				result = SparqlUtility.parseSparql(queryResult);
			}            	
		} catch (ModelAccessException e) {
			logger.logp(Level.SEVERE,
					CLASSNAME, METHOD,
					"CDIAC0109E",
					new Object[] { sparqlString, e.getMessage() });
		} catch (JAXBException e) {
			logger.logp(Level.SEVERE,
					CLASSNAME, METHOD,
					"CDIAC0110E",
					new Object[] { sparqlString, e.getMessage() });
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}

		return result;
	}
}
