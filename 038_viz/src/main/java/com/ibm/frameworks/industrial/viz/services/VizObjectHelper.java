package com.ibm.frameworks.industrial.viz.services;

import com.ibm.frameworks.industrial.role.ConfigArea;
import com.ibm.frameworks.industrial.role.ConfigEquipment;
import com.ibm.frameworks.industrial.role.ConfigRole;
import com.ibm.frameworks.industrial.rsm.ListNodeElement;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RSMGetTreeHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmCache;
import com.ibm.frmwks.industrial.ldap.helper.IndFrwksLdapHelper;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ldap.IIFLDAPHelper;

import java.security.Principal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Singleton helper that cuts a ListNodeElement tree down to what the current user may see, either
 * by the areas and equipment of the user's roles or by model server namespace and resource read
 * rules.
 */
public class VizObjectHelper
{
    public final static String equiupmentTypeStr = "cim:RSM_WorkEquipment";
    public final static String folderTypeStr = "local:folder";

    /**
     * Created lazily by getInstance and dropped by clearInstance, so the next getInstance builds a
     * new helper.
     */
    private static VizObjectHelper idefault = null;

    // this array of strings holds the names (ids) of virtual folders that should be treated as
    //  simple folders - which means they should remain in the tree even if their truncation
    //  no longer contains any equipment items.
    private String[] specialFolders = {"local:folder/myDiagrams", "local:folder/otherDiagrams", "CONNECTIVITYDIAGRAMFOLDER"};

    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of IBM\n\n" +
            "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "IBM Corp.\n\n";

    private final static Logger logger = Logger.getLogger(VizObjectHelper.class.getCanonicalName(),
            "com.ibm.frameworks.industrial.viz.services.logging.log");// $NON-NLS-1$
	
    private VizObjectHelper()
    {
        super();
    }

    public static VizObjectHelper getInstance()
    {
        if (idefault == null) idefault = new VizObjectHelper();
        return idefault;
    }

    public void clearInstance()
    {
        idefault = null;
    }


    /**
     * Trims lne in place: children are removed from the tree passed in. Returns null when lne is
     * null, roleNames is null or empty, or nothing in the tree matched an allowed area; otherwise
     * returns lne itself.
     */
    public ListNodeElement trimTreeData(ListNodeElement lne, String[] roleNames, boolean isSubNodeStart)
    {
        ListNodeElement rslt = null;
        ArrayList<ConfigArea> areas = new ArrayList<ConfigArea>();

        String str = "";
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("CDIVS0069I");
            
            if (roleNames != null)
                for (String roleName : roleNames)
                    str += roleName + "; ";
            logger.finer("trimTreeData Role Names: " + str);
        }

        // Checked after the FINER logging so that the role names received are still logged when
        // the call is rejected.
        if (lne == null || roleNames == null || roleNames.length < 1) {
            return rslt;
        }


        // for each role, retrieve its definition which includes the areas it is allowed to
        //  access - and also the equipment from each area that is allowed. This part of the
        //  equation resolves the reduced levels of equipment we would have gotten from the same
        //  area mentioned in various roles.
        ArrayList<ConfigRole> roles = IndFrwksLdapHelper.getRoleData();

        // Role names match case-insensitively, and a role matched by two names (for example "Ops"
        // and "OPS") adds its areas twice. combineCommonAreas below collapses such repeats.
        for (int i = 0; i < roles.size(); ++i)
        {
            for (int roleIdx = 0; roleIdx < roleNames.length; ++roleIdx) 
            {
                if (roles.get(i).getName().equalsIgnoreCase(roleNames[roleIdx])) 
                    areas.addAll(roles.get(i).getAreas());
            }
        }


        // now combine duplicate areas - so that we have one entry within the areas top level of
        //  the arraylist. All duplicate equipment within an area are also rolled together giving
        //  us the highest level of access they may have had in different roles.
        areas = combineCommonAreas(areas);


        if (logger.isLoggable(Level.FINER)) 
        {
            logger.finer("CDIVS0070I");

            for (ConfigArea anArea : areas)
                logger.finer("trimTreeData Area: " + anArea.toString());
        }


        // now perform the truncation
        rslt = trimTreeData(lne, areas, isSubNodeStart);

        logger.finer("CDIVS0071I");

        return rslt;
    }


    /**
     * Areas count as the same only when both name and id match, ignoring case. The first
     * occurrence is kept, in first-seen order, and its equipment list is extended in place with
     * equipment from later duplicates, so the ConfigArea objects passed in are changed.
     */
    private ArrayList<ConfigArea> combineCommonAreas(ArrayList<ConfigArea> areas)
    {
        ArrayList<ConfigArea> rslt = new ArrayList<ConfigArea>();

        for (ConfigArea anArea : areas)
        {
            boolean isAreaAlreadySaved = false;

            for (ConfigArea savedArea : rslt)
            {
                if (anArea.getName().equalsIgnoreCase(savedArea.getName()) &&
                    anArea.getId().equalsIgnoreCase(savedArea.getId()) )
                {
                    // this new `anArea' area is already in the arraylist - handle it here

                    isAreaAlreadySaved = true;

                    for (ConfigEquipment ce : anArea.getEquipment())
                    {
                        boolean isCEAlreadySaved = false;

                        for (ConfigEquipment savedce : savedArea.getEquipment())
                        {
                            // Equipment counts as the same when name and area id match, ignoring
                            // case. Each view level keeps its own maximum, so (connections 1,
                            // measurements 0) merged with (0, 2) gives (1, 2), which neither role
                            // granted alone.
                            if (ce.getName().equalsIgnoreCase(savedce.getName()) &&
                                ce.getAreaid().equalsIgnoreCase(savedce.getAreaid()) )
                            {
                                isCEAlreadySaved = true;

                                // update this already saved equipment's maximum view
                                savedce.setViewConnections( Math.max(ce.getViewConnections(), savedce.getViewConnections()) );
                                savedce.setViewMeasurements( Math.max(ce.getViewMeasurements(), savedce.getViewMeasurements()) );

                                break;
                            }
                        }

                        if (!isCEAlreadySaved)
                        {
                            // this new equipment from the common `areas' arraylist was not already saved within the same
                            // area in the rslt arraylist. add this equipment to what was saved in `rslt'
                            savedArea.getEquipment().add(ce);
                        }
                    }

                    break;
                }
            }

            if (!isAreaAlreadySaved)
            {
                // add this area to the rslt output arraylist
                rslt.add(anArea);
            }
        }

        return rslt;
    }


    /**
     * Collects the equipment of every area whose id matches a node on the path returned for rsmid.
     * Always returns a new list, which is empty when nothing matched, so callers may add to it
     * without touching the areas' own lists.
     */
    private ArrayList<ConfigEquipment> findInheritedEquipmentTypes(String rsmid, ArrayList<ConfigArea> areas)
    {
        ArrayList<ConfigEquipment> list = new ArrayList<ConfigEquipment>();
        ListNodeElement rootLNE = null;

        logger.log(Level.INFO, "CDIVS0072I", rsmid);

        // first find the top node in the tree (this is where RSM would `build' the inherited content
        //   from
        // the RSM model) up to this point in the tree.
        //  so walk up the tree from this point (node) until we reach the root and find the id of the
        //    highest level directly containing this node.
        rootLNE = RSMGetTreeHelper.getInstance().handleGetParentNodeRequest(rsmid, null, null);   

        // Only the first child is followed at each level, so this expects the returned tree to be
        // a single chain. The walk ends only when a node has no children.
        while (rootLNE != null)
        {
            for (int i=0; i<areas.size(); i++)
            {
                // Because of the break, only the first area with a matching id contributes. Areas
                // that share an id but differ in name were not merged and can both be present.
                if ( rootLNE.getInfo().getId().getId().equalsIgnoreCase(areas.get(i).getId()) )
                {
                    // add any equipment in this area to the list we started with.
                    list.addAll(areas.get(i).getEquipment());

                    logger.log(Level.INFO, "CDIVS0073I", areas.get(i).getId());

                    break;
                }
            }

            // if the current rootLNE has any child nodes, we will continue checking for
            //  inherited equipment. If not - we will simply set rootLNE to null to
            //  exit the search
            if (rootLNE.getChildren() != null && rootLNE.getChildren().size() > 0)
            {
                // if it has a child, go to the child to see if it might contain a role
                //   that should be added.
                rootLNE = rootLNE.getChildren().get(0);
            }
            else
            {
                rootLNE = null;
            }

            // Reaching the starting node does not end the walk; any nodes below it are still
            // visited.
            if (rootLNE != null && rootLNE.getInfo().getId().getId().equalsIgnoreCase(rsmid))
            {
                // we reached the node we started from - only note it in the log.
                logger.finer("CDIVS0074I");
            }                              
        }

		return list;	
	}

    /**
     * Returns lne when lne or something below it matched an area, or, at a subtree start, when
     * inherited equipment was found; otherwise null. Non-matching branches are removed from lne as
     * a side effect.
     */
    private ListNodeElement trimTreeData(ListNodeElement lne, ArrayList<ConfigArea> areas, boolean isSubNodeStart)    
    {
        ListNodeElement rsltNode = null;
        ArrayList<ConfigEquipment> theequipment = null;

        logger.log(Level.INFO, "CDIVS0075I", new Object[]{areas.size(), isSubNodeStart});

        if (isSubNodeStart)
        {
            // this node is the root of a tree we are asked to trim.
            logger.log(Level.INFO, "CDIVS0076I", lne.getInfo().getId().getId());


            // to handle the case of an equipment that inherits its equipment from an RSM
            //  parent containing multiple areas, a route is necessary from the current
            //  node to the RSM model root to see if it contains at least on `area' (act as a
            //  virtual folder) or not.

            // if an entry has no children, then check its id against roles' equipments
            if (lne.getChildren() == null || lne.getChildren().size() <= 0)
            {
                // A childless start node is either kept whole or rejected. trimEmptyBranches is
                // not applied on this path.
                theequipment = findInheritedEquipmentTypes(lne.getInfo().getId().getId(), areas);
                rsltNode = pruneEquipmentSingleNode(lne, theequipment);
                return rsltNode;
            }

            // otherwise collect the equipment inherited by the first child and prune
            //   this node's children against it.
            if (lne.getChildren().get(0).getInfo() != null && lne.getChildren().get(0).getInfo().getId() != null)
            {
                theequipment = findInheritedEquipmentTypes(lne.getChildren().get(0).getInfo().getId().getId(), areas);

            } else {
                logger.finer("CDIVS0077I");
            }
            // An empty inherited list leaves rsltNode null, so the area loop and child recursion
            // below still run for this node.
            if (theequipment != null && theequipment.size() > 0) {  
                logger.finer("CDIVS0078I");

                pruneEquipment(lne, areas, theequipment);

                rsltNode = lne;
            }
        }

        // iterate through the arraylist and see if we can match the current rsmid to "areas"
        for (int i=0; i<areas.size() && rsltNode == null; i++)
        {
            // first alternative - retaining the full content of the `areas' folder - regardless
            //   of what roles they may have needed

            logger.log(Level.INFO, "CDIVS0079I", new Object[] {lne.getInfo().getId().getId(), areas.get(i).getId()});

            // Ids compare ignoring case. The loop condition stops at the first matching area.
            if ( lne.getInfo().getId().getId().equalsIgnoreCase( areas.get(i).getId() ) )
            {
                logger.finer("CDIVS0080I");

                rsltNode = lne;


                // first walk up the tree to find any equipment types which may come from the RSM model
                //  virtual `areas' (`folder'?)
                logger.finer("CDIVS0081I");

                // The list is new, so adding this area's equipment below does not change the area
                // itself.
                theequipment = findInheritedEquipmentTypes(lne.getInfo().getId().getId(), areas);


                // add the equipment entries directly from this area to the previously filled list
                //  from above efforts.
                theequipment.addAll(areas.get(i).getEquipment());


                // now only retain equipment that comes from the combination tree we've built (i.e.,
                //  from the `areas' virtual folder) or from a folder named `myDiagrams' or `otherDiagrams'.
                //  these last two folders are both treated as `area' folders by VIZ and will serve as essentially
                //  a safety-valve to allow users to still see their diagrams and probably also be able to
                //  change or update them.
                pruneEquipment(lne, areas, theequipment);


                // note: if at this point I could jump to another method that would separately subset the areas
                //  content to match to the inherited RSM models that are connected to each of these objects,
                //  then I would not need to check for equipment IDs in the roles `equipment' tree higher up
            }
        }


        // do not go through children nodes unless we met the above statement
        //  criterium
        if (rsltNode == null && lne.getChildren() != null)
        {
            // check any children nodes of this parent node for a possible match
            int childIdx;

            // Walks backwards so that remove(childIdx) does not shift children that have not been
            // visited yet.
            for (childIdx = lne.getChildren().size()-1; childIdx >= 0; --childIdx)
            {
                // Special folders are neither recursed into nor removed here; they stay exactly as
                // they are.
                if ( !isSpecialFolder(lne.getChildren().get(childIdx).getInfo().getId().getId()) )
                {
                    // recursion - start processing through this child node
                    ListNodeElement temprsltNode = trimTreeData(lne.getChildren().get(childIdx), areas, false);

                     // we need this to return if anything below this point included an `area'
                     //  and also equipment used by the user/roles
                    if (temprsltNode != null)
                    {
                        // at this point, we've done the `pruneEquipment' below this node
                        //  for any area above it. so we can decide here if it is our turn
                        //  to return a `non-null' to trigger the same behavior of re-pruning
                        //  equipment if necessary by the parent that is calling this node.
                        rsltNode = lne;
                    }

                    else if ( !lne.getChildren().get(childIdx).isChildrenNotRead() )
                    {
                        // if the userid is set, then we ASSUME that the children list SHOULD be there
                        //  in type of lazy lne objects. However, if they were not yet read in, DO NOT
                        //  remove the object - it is really a lazy object that does not have its children
                        //  read in yet. stop here.
                        lne.getChildren().remove(childIdx);
                    }
                }
            }
        }

        // A null parent means the root itself is never removed, only its empty descendants. When
        // rsltNode is null this does nothing. An exception leaves the tree partly trimmed and is
        // only logged.
        try { trimEmptyBranches(rsltNode, null); }
        catch (Exception e1)
        {
            // possible debug message if we hit unexpected null, but nothing to do here.
            logger.log(Level.WARNING, "CDIVS0082W", 2);
        }

        return rsltNode;
    }


    /**
     * Returns lne only if it is of the equipment resource class and its type matches an equipment
     * name, ignoring case. Any other node, including a folder, gives null.
     */
    private ListNodeElement pruneEquipmentSingleNode(ListNodeElement lne, ArrayList<ConfigEquipment> equipment)
    {
        if (lne == null || equipment == null)
        {
            return null;
        }

        logger.log(Level.FINER, "pruneEquipmentSingleNode start");

        logger.log(Level.INFO, "CDIVS0083I", new Object[]{equipment.size(), 0, lne.getInfo().getId().getId()});
        logger.finer("CDIVS0084I");

        for (int i=0; i<equipment.size(); ++i)
        {
            logger.log(Level.INFO, "CDIVS0085I", equipment.get(i).getName());
        }

        if (lne.getInfo().getResourceClass().equalsIgnoreCase(equiupmentTypeStr)) {

        	for (int i=0; i<equipment.size(); i++) {
		        if (lne.getInfo().getType().equalsIgnoreCase(equipment.get(i).getName())) {
		        	logger.log(Level.INFO, "CDIVS0086I", new Object[]{lne.getInfo().getType(), lne.getInfo().getLabel()});
		        	return lne;
		        }
	        }
	        
	        logger.log(Level.INFO, "CDIVS0087I", new Object[]{lne.getInfo().getType(), lne.getInfo().getLabel()});
        }
	
	    logger.log(Level.FINER, "pruneEquipmentSingleNode end");
        return null;
    }

    /**
     * Removes equipment-class children whose type is not in the list and recurses into every other
     * child. Folders emptied by this are not removed here; trimEmptyBranches does that later.
     */
    private void pruneEquipment(ListNodeElement lne, ArrayList<ConfigArea> areas, ArrayList<ConfigEquipment> equipment)
    {
        int i;

        logger.log(Level.INFO, "CDIVS0083I", new Object[]{equipment.size(), areas.size(), lne.getInfo().getId().getId()});
        logger.finer("CDIVS0084I");

        for (i=0; i<equipment.size(); ++i)
        {
            logger.log(Level.INFO, "CDIVS0085I", equipment.get(i).getName());
        }


        // don't prune children if there are none...
        if (lne.getChildren() == null)
        {
            logger.log(Level.FINER, "pruneEquipment has no children for node id: " + lne.getInfo().getId().getId());
           return;
        }

        logger.log(Level.FINER, "pruneEquipment checking children ");

        // Reverse order keeps indices valid across remove(childIdx).
        for (int childIdx = lne.getChildren().size()-1; childIdx >= 0; --childIdx)
        {
            if ( !lne.getChildren().get(childIdx).getInfo().getResourceClass().equalsIgnoreCase(equiupmentTypeStr) ) 
            {
                // do not check the children unless it was not an RSM type equipment
                //   in which case we assume it may be a folder and we are supposed to
                //   go deeper into hierarchy of trst tree

                logger.log(Level.FINER, "pruneEquipment child is NOT of equiupmentTypeStr type. checking children");

                // add to the equipment pool that we must check for children of "folders"
                //  any equipment that is also directly connected to the current area. this is
                //  done because a virtual `folder' may assign equipment to a folder
                //  the content of which will still come from the RSM model.
                ArrayList<ConfigEquipment> equipmentToUse = new ArrayList<ConfigEquipment>();

                // A fresh copy for each child keeps the area equipment added for one folder out of
                // its siblings. Allowances still build up downwards: a folder sees its ancestors'
                // equipment plus its own area's equipment.
                equipmentToUse.addAll(equipment);

                // find the `area definition' that applies to the current folder id
                for (i=0; i<areas.size(); ++i)
                {
                    if (lne.getChildren().get(childIdx).getInfo().getId().getId().equalsIgnoreCase(
                            areas.get(i).getId()))
                    {
                        equipmentToUse.addAll(areas.get(i).getEquipment());
                        break;
                    }
                }

                logger.log(Level.FINER, "pruneEquipment child is NOT of equiupmentTypeStr type. calling children check");

                pruneEquipment(lne.getChildren().get(childIdx), areas, equipmentToUse);
            }
            else
            {
                boolean foundMatch = false;

                    // check the list of equipment for a match
                    logger.log(Level.FINER, "pruneEquipment child is of equiupmentTypeStr type. ");

                    // An empty equipment list removes every equipment child at this level.
                    for (i=0; i<equipment.size() && !foundMatch; ++i) 
                    {

                        if (lne.getChildren().get(childIdx).getInfo().getType().equalsIgnoreCase(
                                equipment.get(i).getName()) )
                        {
                            // we found a match
                            foundMatch = true;

                            logger.log(Level.FINER, "CDIVS0086I", 
                                    new Object[]{lne.getChildren().get(childIdx).getInfo().getType(), 
                                             lne.getChildren().get(childIdx).getInfo().getLabel()});
                        }
                    }

                if (!foundMatch) 
                {
                        // we did not find a match - remove this equipment from the tree
                            logger.log(Level.FINER, "CDIVS0087I", 
                                    new Object[]{lne.getChildren().get(childIdx).getInfo().getType(), 
                                                 lne.getChildren().get(childIdx).getInfo().getLabel()});

                        lne.getChildren().remove(childIdx);
                }
            }
        }

        logger.log(Level.FINER, "pruneEquipment FINISHED!! ");
        logger.finer("CDIVS0088I");
    }

	
    /**
     * Returns true if lne has a direct equipment-class child or a non-equipment branch below it
     * that does. If not, lne is removed from parentLne, unless its children were never read (lazy
     * node) or it is a special folder. Children with null info are treated as folders and recursed
     * into.
     */
    private boolean trimEmptyBranches(ListNodeElement lne, ListNodeElement parentLne)
	{
	    boolean hasEquipment = false;

		if (lne != null) {

			if ( lne.getChildren() != null ) {

				// iterate over a copy since the recursive call may remove children from this list
				for (ListNodeElement lneOne : new ArrayList<ListNodeElement>(lne.getChildren())) {

					if ( (lneOne.getInfo() != null) && 
						 (lneOne.getInfo().getResourceClass().equalsIgnoreCase(equiupmentTypeStr)) )
					{
						// if the object is of equiupmentTypeStr type - save this information as
						//   `we have at least one' - then keep checking with the next object
						//   down the list.
						hasEquipment = true;

					} else {

						// this equipment was not of the correct type - check if it has children
						//   and if so, stop here at this object and keep going down its children
						//   looking for different branch possibilities - for any match against
						//   equipment available to this role/user.
					
						// logical `or' the result from the recursive call with the previous
						//   results.
						hasEquipment = trimEmptyBranches(lneOne, lne) || hasEquipment;
					}
				}
			}
			
			// if there are no children, and if this is not a `lazy' load node
	        //    where children were never checked for during `plantGetCIFragment'
			//    then remove self from parent.
			if ( !hasEquipment && !lne.isChildrenNotRead())
			{
				if (!isSpecialFolder(lne.getInfo().getId().getId()))
				{
					if (parentLne != null && parentLne.getChildren() != null)
						parentLne.getChildren().remove(lne);
				}
			}
		}
		
		return hasEquipment;
	}

    
    private boolean isSpecialFolder(String id)
	{
		for (int i=0; i<specialFolders.length; i++)
		{
			if (specialFolders[i].equalsIgnoreCase(id))
				return true;
		}
		
		return false;
	}

	
	/**
	 * Trims the tree data as needed for Model Server Security, if the feature is enabled.
	 */
    public ListNodeElement trimTreeDataForModelserverSecurity(ListNodeElement lne, HttpServletRequest request)
	{
	    if( request == null )
	    {
	        return lne;
	    }

	    if( modelServerSecurityEnabled() == false )
	    {
	        return lne;
	    }

	    // Users in this container role see the tree untrimmed. This and the earlier returns hand
	    // back lne itself rather than a copy.
	    if( request.isUserInRole( "iicsystemAdmin" ) )  //Admin users do not need to be trimmed
        {
            return lne;
        }
	    
        Principal principal = request.getUserPrincipal();
        if( principal == null )
        {
            return lne;
        }

        String userName = request.getUserPrincipal().getName();

        IIFLDAPHelper h = IIFLDAPHelper.getDefaultNoInitialize();
        // Group names are later compared with configured read roles using List.contains, which is
        // an exact, case-sensitive match.
        List<String> groups = h.getUserGroups( userName );
        StringBuffer sb = new StringBuffer();
        for( String s : groups )
        {
            sb.append( s + "," );
        }
        logger.finer( "about to call VizObjectHelper.trimTreeDataForModelserverSecurity for user: " + 
            userName + " with groups: " + sb.toString() );
        return trimTreeDataForModelserverSecurity( lne, groups );
	}

	
	/**
	 * Trims the tree data for Model Server Security.  Removes top-level namespaces and individual resources if they can't be read.
	 * @param userGroups  user's LDAP groups
	 * @return a shallow copy of lne whose children are limited to the readable ones
	 */
	private ListNodeElement trimTreeDataForModelserverSecurity( ListNodeElement lne, List<String> userGroups )
	{
	    // The copy starts out sharing lne's children list. setChildren below replaces it with a
	    // new list, so the original tree is never changed.
	    ListNodeElement resultLne = shallowCopy( lne );
	    if( resultLne == null || resultLne.getChildren() == null || resultLne.getChildren().size() == 0 ) 
	    {
	        return resultLne;
	    }

	    List<ListNodeElement> visibleChildren = new ArrayList<ListNodeElement>();
	    for( ListNodeElement l : resultLne.getChildren() )
	    {
            // Non-trimmable folders are kept whatever the user's rights, but they are still
            // recursed into, so their contents are filtered.
            if( isNonTrimmableFolder( l.getInfo().getId().getId() ) )
            {
                visibleChildren.add( l );
            }
	        else if( modelServerAllowedRead( l.getInfo().getId().getId(), userGroups ) )
            {
                visibleChildren.add( l );
            }
	        else
	        {
	            logger.finer( "VizObjectHelper.trimTreeDataForModelserverSecurity hidden id: " + 
                    l.getInfo().getId().getId() + " type: " + l.getInfo().getType() + 
                    " resource class: " + l.getInfo().getResourceClass() );                
	        }
	    }

	    ArrayList<ListNodeElement> trimmedListOfChildren = new ArrayList<ListNodeElement>();
	    for( ListNodeElement l : visibleChildren )
        {
            // Hidden children are dropped together with their whole subtree. Folders left empty
            // are kept here, unlike in trimEmptyBranches.
            trimmedListOfChildren.add( trimTreeDataForModelserverSecurity( l, userGroups ) );
        }
        resultLne.setChildren( trimmedListOfChildren );
	    
	    return resultLne;
	}

	
	/**
	 * Is this a folder that should never be trimmed even if it has no valid children?  
	 */
	private boolean isNonTrimmableFolder( String id )
	{
	    if( isSpecialFolder( id ) )
	    {
	        return true;
	    }
	    
	    // This folder is protected only here. It is not in specialFolders, so the role-based
	    // trimming can still remove it.
	    String[] otherNonTrimmableFolders = { "local:folder/enterprises" };
	    for( int i=0; i<otherNonTrimmableFolders.length; i++)
	    {
	        if( otherNonTrimmableFolders[i].equalsIgnoreCase( id ) )
	        {
	            return true;
	        }
	    }
		
	    return false;
	}

	
	/**
	 * Is model server security enabled?
	 * @return true if namespace or resource security is enabled, false otherwise
	 */
    public boolean modelServerSecurityEnabled()
	{
        // Each check builds a new RsmConfig and reads the property at call time, so a
        // configuration change takes effect on the next call.
        if( modelServerResourceSecurityEnabled() == true || modelServerNamespaceSecurityEnabled() == true )
        {
            return true;
        }
        else
        {
            return false;
        }
	}


    /**
     * Is model server resource security enabled?
     */
    private boolean modelServerResourceSecurityEnabled()
	{
        RsmConfig config = new RsmConfig();
        String resourceSec = config.getModelMgmtProperty( "resourceSecurityEnabled" );
        // Only "true", in any case, enables this. A missing property or any other value leaves it
        // disabled.
        if( resourceSec != null && resourceSec.compareToIgnoreCase( "true" ) == 0 )
        {
            return true;
        }
        return false;
	}
	
    
    /**
     * Is model server namespace security enabled?
     */
    private boolean modelServerNamespaceSecurityEnabled()
	{
        RsmConfig config = new RsmConfig();
        String namespaceSec = config.getModelMgmtProperty( "namespaceSecurityEnabled" );
        if( namespaceSec != null && namespaceSec.compareToIgnoreCase( "true" ) == 0 )
        {
            return true;
        }
        return false;
	}

	
    /**
     * Both the namespace check and the resource check must pass. Special folders always pass, but
     * "local:folder/enterprises" does not.
     */
    private boolean modelServerAllowedRead( String id, List<String> groups )
	{
        if( isSpecialFolder( id ) )
        {
            return true;
        }
	    
        if( modelServerNamespaceReadAllowed( id, groups ) )
        {
            return modelServerResourceReadAllowed( id, groups );
        }
	    return false;
	}
	
    
	private boolean modelServerNamespaceReadAllowed( String id, List<String> groups )
	{
	    if( modelServerNamespaceSecurityEnabled() == false )
	    {
	        return true;
	    }

        RsmConfig config = new RsmConfig();
        Map<String,String> namespaceMap = config.getNamespaceMap();
        // The first alias that is a prefix of id and has read roles decides the result. Aliases
        // with no roles are skipped and the search goes on. When aliases overlap, the map's
        // iteration order decides which one applies.
        for( String alias : namespaceMap.keySet() )
        {
            if( id.startsWith( alias ) )
            {
                String namespace = namespaceMap.get( alias );
                // For example, an alias mapped to "ns#" is looked up as "ns".
                if( namespace.endsWith( "#" ) )  //Remove trailing "#"
                {
                    namespace = namespace.substring( 0, namespace.length()-1 );
                }

                List<String> readRoles = RsmCache.getInstance().getReadRolesForNamespace( namespace );
                if( readRoles != null && readRoles.size()>0 )
                {
                    for( String readRole : readRoles )
                    {
                        // A single matching group is enough to allow read.
                        if( groups.contains( readRole ) )
                        {
                            return true;  //If any role matches return
                        }
                    }
                    return false;
                }
            }
        }

        //If we've gotten here, no rule was found through the namespace map, so check the
        //namespace of the id up to the first #.
        String[] namespaceParts = id.split( "#" );
        // This is false only for an id made up entirely of "#" characters, which split turns into
        // an empty array. For example, "ns#pump1" is checked against namespace "ns".
        if( namespaceParts.length > 0 )
        {
            String namespace = namespaceParts[0];

            List<String> readRoles = RsmCache.getInstance().getReadRolesForNamespace( namespace );
            if( readRoles != null && readRoles.size()>0 )
            {
                for( String readRole : readRoles )
                {
                    if( groups.contains( readRole ) )
                    {
                        return true;  //If any role matches return
                    }
                }
                return false;
            }
        }

        // Namespaces with no read roles configured are readable by everyone.
        return true;  //If we didn't find any rules for this namespace, return true.
	}

	
	private boolean modelServerResourceReadAllowed( String id, List<String> groups )
	{
	    if( modelServerResourceSecurityEnabled() == false )
	    {
	        return true;
	    }

        // Same rule as for namespaces: a resource with no read roles configured is allowed, and
        // otherwise any one matching group allows it.
        List<String> allowedResourceReadRoles = RsmCache.getInstance().getReadRolesForResource( id );
        if( allowedResourceReadRoles != null && allowedResourceReadRoles.size() > 0 )
        {
            for( String role : allowedResourceReadRoles )
            {
                if( groups.contains( role ) )
                {
                    return true;
                }
            }
            return false;
        }
        return true;
	}
	
    
	/**
	 * Copies references only: children, info, measurements and the rest are shared with anElem.
	 * The result is marked as a copy, so callers must replace its children list rather than change
	 * it in place.
	 */
	private static ListNodeElement shallowCopy( ListNodeElement anElem )
    {
	    ListNodeElement lne = new ListNodeElement();

        lne.setChildren( anElem.getChildren() );
        lne.setConnectedElements( anElem.getConnectedElements() );
        lne.setDragToCanvas( anElem.isDragToCanvas() );
        lne.setExpanded( anElem.isExpanded() );
        lne.setInfo( anElem.getInfo() );
        lne.setLeafNode( anElem.isLeafNode() );
        lne.setMeasurements( anElem.getMeasurements() );
        lne.setParentId( anElem.getParentId() );
        lne.setTreeIcon( anElem.getTreeIcon() );
        lne.setUserID( anElem.getUserID() );
        lne.setWidgetType( anElem.getWidgetType() );

        lne.setCopy( true );

        return lne;
    }
}
