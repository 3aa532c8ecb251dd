/*
 * Receives resource change events from the model store, turns each into a numeric event type and
 * updates the visualizer's cached tree and subscribers to match. Add and modify events look up the
 * instance's type list through RSMTypeHelper and pass the URI to the manager for the first
 * matching configured class. Delete events remove affected nodes through the tree helper and
 * publish them. If the URI is not in the cache, they instead republish the work equipment reached
 * through a connection node or connection point. After a delete, refreshNodeData re-reads each URI
 * left in the exclude list that was handed to the tree helper, then re-attaches it under its
 * nearest cached parent. One shared instance is used, and its synchronized processModelChangeEvent
 * handles events one at a time.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.rsm.ListNodeElement;
import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker.AsyncPublishModelChangeAction;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker.ConnectionNodeManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker.ConnectionPointManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker.DeleteEventProcessor;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker.KpiInstanceNodeManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker.MeasurementManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker.MeasurementValueManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker.WorkEquipmentManager;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RSMGetTreeHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.ResourceInfoManager;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmCache;
import com.ibm.iif.ims.adapt.rsm.events.EventDto;
import com.ibm.iif.ims.adapt.rsm.events.IRsmObserver;
import com.ibm.iif.ims.adapt.rsm.events.ResourceChangeEventDto;
import com.ibm.iif.ims.adapt.rsm.events.Verb;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

@Deprecated
public class ModelChangeEventProcessor implements IModelChangeEvent, IRsmObserver {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  
  /**
   * Logger for trace.
   */
  private static final Logger logger    = 
    Logger.getLogger(ModelChangeEventProcessor.class.getCanonicalName(),"com.ibm.frameworks.industrial.viz.services.logging.log");

  /**
   * Lazily created shared instance; it is only assigned inside getInstance, which runs under the
   * class lock.
   */
  static ModelChangeEventProcessor instance = null;
  
  private ModelChangeEventProcessor(){
  }

  /**
   * Creates the instance on the first call and returns that same object on every later call;
   * synchronization keeps two first callers from creating separate instances.
   */
  public static synchronized ModelChangeEventProcessor getInstance() throws CommandException{
    if (instance == null){
      instance = new ModelChangeEventProcessor();
    }
    return instance;
  }
  
  /**
   * True as soon as any class name configured for the studio tree is an element of the type list.
   * An empty configuration or an empty type list gives false.
   */
  private boolean isClassInStudioTree(List listOfType){
    String[] classNames = VisualizerConfiguration.getClassesInStudioTree().toArray(new String[0]);
    for (String className : classNames) {
      if (listOfType.contains(className)){
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles one event: 3 is modify, 2 is delete and 1 is add. Any other number does nothing and
   * still returns true. It returns false only when an add or modify event cannot read the
   * instance's type list, and fireModelChangeEvent uses that result to stop the rest of its batch.
   */
  @Override
  public synchronized boolean processModelChangeEvent(String uri, int eventType){
    List listOfType = null;
    
    logger.log(Level.FINE, "CDIVS0049I", new Object[] { uri, eventType });
      
    // 3 = modify event
    if (eventType == 3){
      logger.log(Level.FINER,"processModelChangeEvent Modify event");
      listOfType = RSMTypeHelper.getRSMType(uri);
      if (listOfType == null){
        logger.log(Level.SEVERE, "CDIVS0161E", new Object[] { uri, eventType });
        return false;
      }
      logger.log(Level.FINER,"processModelChangeEvent event type " +  listOfType);
      // Branch order decides the handler: only the first matching class is processed. For example,
      // a type list holding both a studio-tree class and the measurement class goes only to the
      // work equipment manager, which always receives the configured work equipment class name.
      if (isClassInStudioTree(listOfType)){
        logger.log(Level.FINER,"processModelChangeEvent isClassInStudioTree is true");
        new WorkEquipmentManager().processModifyEvent(uri, VisualizerConfiguration.getWorkEquipmentClassName());
      }
      else if(listOfType.contains(VisualizerConfiguration.getMeasurementClassName())){
        new MeasurementManager().processModifyEvent(uri, VisualizerConfiguration.getMeasurementClassName());
      }
      else if(listOfType.contains(VisualizerConfiguration.getMeasurementValueClassName())){
        new MeasurementValueManager().processModifyEvent(uri, VisualizerConfiguration.getMeasurementValueClassName());
      }
      else if(listOfType.contains(VisualizerConfiguration.getConnectionPointClassName())){
        new ConnectionPointManager().processModifyEvent(uri, VisualizerConfiguration.getConnectionPointClassName());
      }
      else if(listOfType.contains(VisualizerConfiguration.getConnectionNodeClassName())){
        new ConnectionNodeManager().processModifyEvent(uri, VisualizerConfiguration.getConnectionNodeClassName());
      }
      else if(listOfType.contains(VisualizerConfiguration.getKPIClassNameFromKpi())){
          new KpiInstanceNodeManager().processModifyEvent(uri, VisualizerConfiguration.getKPIClassNameFromKpi());
      }
      logger.log(Level.FINER,"processModelChangeEvent Modify or Delete event finished");
    }
    // 2 = delete event
    else if (eventType == 2){
      logger.log(Level.FINER,"processModelChangeEvent delete event ");
      // The list starts empty and is passed to the tree helper's delete call; refreshNodeData
      // later works through whatever URIs it then contains.
      ArrayList<String> excludeList = new ArrayList<String>();
      ArrayList<ListNodeElement> rslt = RSMGetTreeHelper.modelChangeDeleteEvent(uri, excludeList);
      if(rslt != null){
        logger.log(Level.FINER,"processModelChangeEvent delete event found uri " + uri + " in cache.");
        for (ListNodeElement lne : rslt) {
            // Removed nodes that still carry model changes are published to history as modified,
            // and all others as deleted.
            String theEventType = lne.isHasModelChanges() ? "modify":"delete";
            new AsyncPublishModelChangeAction(lne.getParentId(), lne.getInfo().getId().getId(), theEventType, false).publishResultsToHistory(lne.getInfo().getId().getId(), theEventType, lne.getParentId(), lne);
        }
      }
      else{
        logger.log(Level.FINER,"processModelChangeEvent delete event was NOT found by uri " + uri + " in cache.");
        // The URI was not in the cache, so it is treated as a connection node. Each work equipment
        // reached through its connection points is re-read and republished.
        String[] workEquipmentUri = RSMTypeHelper.getConnectedWorkEquipmentsFromConnectionNode(uri);
        if (workEquipmentUri != null){
          logger.log(Level.FINER,"processModelChangeEvent getConnectedWorkEquipmentsFromConnectionNode found uri " + uri);
          for (int i = 0; i < workEquipmentUri.length; i++) {
            publishDeleteData(workEquipmentUri[i]);
          }
        }
        else{
          logger.log(Level.FINER,"processModelChangeEvent getConnectedWorkEquipmentsFromConnectionNode NOT found uri " + uri);
          // Next it is treated as a connection point, and its single associated work equipment is
          // republished.
          String aworkEquipmentUri = RSMTypeHelper.getWorkEquipmentFromConnectionPoint(uri);
          if (aworkEquipmentUri != null){
            logger.log(Level.FINER,"processModelChangeEvent getWorkEquipmentFromConnectionPoint found uri " + uri);
            publishDeleteData(aworkEquipmentUri);
          }
          else{
            logger.log(Level.FINER,"processModelChangeEvent getWorkEquipmentFromConnectionPoint was NOT found uri " + uri);
          }
        }
      }
      // Runs for every delete, whichever branch above was taken, and comes before the exclude list
      // is refreshed.
      new DeleteEventProcessor().processDeleteEvent(uri, null);
      refreshNodeData(excludeList);
      logger.log(Level.FINER,"processModelChangeEvent delete event completed.");
    }
    // 1 = add event
    else if (eventType == 1){
      logger.log(Level.FINER,"processModelChangeEvent Add event");
      listOfType = RSMTypeHelper.getRSMType(uri);
      if (listOfType == null){
        logger.log(Level.SEVERE, "CDIVS0161E", new Object[] { uri, eventType });
        return false;
      }
      // Add events test KPI first, then connection point, connection node and studio-tree classes.
      // A measurement or measurement-value type matches none of them and is ignored.
      if (listOfType.contains(VisualizerConfiguration.getKPIClassNameFromKpi())){
          new KpiInstanceNodeManager().processModifyEvent(uri, VisualizerConfiguration.getKPIClassNameFromKpi());
      }
      else if(listOfType.contains(VisualizerConfiguration.getConnectionPointClassName())){
        new ConnectionPointManager().processModifyEvent(uri, VisualizerConfiguration.getConnectionPointClassName());
      }
      else if(listOfType.contains(VisualizerConfiguration.getConnectionNodeClassName())){
        new ConnectionNodeManager().processModifyEvent(uri, VisualizerConfiguration.getConnectionNodeClassName());
      }
      else if(isClassInStudioTree(listOfType)){
          RSMGetTreeHelper.modelChangeAddEvent(uri);
        }
    }
    // Also reached for event numbers other than 1, 2 and 3.
    return true;
  }
  
  /**
   * Joins node ids with semicolons by following only the first child at each level. For example, A
   * whose first child is B, whose first child is C, gives "A;B;C". A null node gives an empty
   * string, so the recursion stops at a leaf.
   */
  private String getParentHierarchyString(ListNodeElement lne){
    String rslt;
    if (lne != null){
      rslt = lne.getInfo().getId().getId();
      if (lne.getChildren() != null &&
              lne.getChildren().size() > 0){
         rslt += ";"+getParentHierarchyString(lne.getChildren().get(0));
      }
    }
    else{
      rslt = new String();
    }
    return rslt; 
  }
  
  /**
   * For each URI, drops its cached resource info, connections and measurements so that fresh data
   * is queried. It then reloads the node and its parent chain and, if the parent is found in the
   * cached tree, adds the node there and publishes it to the studio. A URI whose node or parent
   * cannot be found is skipped silently.
   */
  private void refreshNodeData(ArrayList<String> excludeList){
    if (excludeList == null){
      return;
    }

    for (String uri : excludeList) {
      logger.log(Level.FINER,"refreshNodeData uri "+uri);
      // use to get resource info dto when generate the new node 
      ResourceInfoManager.removeResourceInfoDto(uri);
      // remove all associations to causes new association to be queried.
      RsmCache.getInstance().removeConnections(uri);
      // remove all measurement to causes new measurement to be queried. 
      RsmCache.getInstance().removeMeasurements(uri);
      // get node from RSM
      ListNodeElement rslt = RSMGetTreeHelper.getInstance().handleGetNodeRequest(uri, null, null);
      if (rslt != null){
        logger.log(Level.FINER,"refreshNodeData got Node ");
        // need to find out if node could be a child or didn't exist 
        ListNodeElement lne = RSMGetTreeHelper.getInstance().handleGetParentNodeRequest(uri, null, null);
        if (lne != null && 
                lne.getChildren() != null &&
                lne.getChildren().size() > 0){
          logger.log(Level.FINER,"refreshNodeData got parent hierarchy ");
          
          // this will find down the left side of tree to get nearest parent 
          // 'least' absolute potential node will be  (0,0,0...)
          // 'most' absolute potential will be  (x,y,z...).
          
          ArrayList<ListNodeElement> rsltList = lne.getChildren();
          // Walks the first-child chain and leaves lne on the deepest node that still has a child.
          // For the chain L→P→Q→R with R a leaf, lne becomes P and then Q and stops at Q.
          while (rsltList != null && rsltList.size() > 0){
            if (rsltList.get(0).getChildren() != null 
                    && rsltList.get(0).getChildren().size() > 0){
              lne = rsltList.get(0);
            }
            rsltList = rsltList.get(0).getChildren();
          }
          logger.log(Level.FINER,"refreshNodeData looking for parent uri "+lne.getInfo().getId().getId());
          // use the first node so we find the "lowest" parent
          rsltList = RSMGetTreeHelper.findTreeNodeAmongChildren(RSMGetTreeHelper.getCacheRootNode().getChildren()
                  , RSMGetTreeHelper.getCacheRootNode(), lne.getInfo().getId().getId());
          // The match at index 1 of the returned list receives the child, so at least two entries
          // are required; otherwise nothing is attached or published.
          if (rsltList != null && rsltList.size() > 1){
            logger.log(Level.FINER,"refreshNodeData found parent and now setting new child node ");
            rslt.setParentId(lne.getInfo().getId().getId());
            // since we found our parent, set the new child into the tree and publish to studio.
            rsltList.get(1).addChild(rslt);
            // The new child's parent id was set just above, so the published parent matches the
            // node where it was added.
            new AsyncPublishModelChangeAction(rslt.getParentId(), rslt.getInfo().getId().getId(), "modify", false).publishResultsToStudio(rslt.getInfo().getId().getId(), "modify", rslt.getParentId(), rslt);
          }
        }
      }
    }
  }

  /**
   * Re-reads the node and publishes it as modified, together with the semicolon-joined id path of
   * its parent chain. Nothing is published if the node cannot be loaded.
   */
  private void publishDeleteData(String uri){
    logger.log(Level.FINER,"publishDeleteData uri "+uri);
    ListNodeElement rslt = RSMGetTreeHelper.getInstance().handleGetNodeRequest(uri, null, null);
    if (rslt != null){
      ListNodeElement lne = RSMGetTreeHelper.getInstance().handleGetParentNodeRequest(uri, null, null);
      String parentHierarchy = getParentHierarchyString(lne);
      new AsyncPublishModelChangeAction(parentHierarchy, uri, "modify", false).publishResults(uri, "modify",parentHierarchy, rslt);
    }
  }

  /**
   * Maps CREATED to 1, CHANGED to 3 and DELETED to 2. CLOSED and CANCELED are only logged, and
   * unknown verbs are logged as errors. Events are processed in array order.
   */
  public void fireModelChangeEvent(ResourceChangeEventDto resourceChangeEventDto) {
    logger.fine("CDIVS0165T"); 

    EventDto[] eventDtos = resourceChangeEventDto.getEventDtos();
    if (eventDtos != null && eventDtos.length > 0) {

      for (int i = 0; i < eventDtos.length; i++) {
        EventDto eventDto = eventDtos[i];
        String uri = eventDto.getUri();
        Verb verb = eventDto.getEventType();
        boolean processModelChangeSuccessful = true;
        switch (verb) {
        case CREATED:
          processModelChangeSuccessful = processModelChangeEvent(uri, 1);
          break;
          
        case CHANGED:
          processModelChangeSuccessful = processModelChangeEvent(uri, 3);
          break;
          
        case CLOSED:
          logger.log(Level.FINE, "CDIVS0167T", verb);
          break;
          
        case CANCELED:
          logger.log(Level.FINE, "CDIVS0168T", verb);
          break;
          
        case DELETED:
          processModelChangeSuccessful = processModelChangeEvent(uri, 2);
          break;
          
        default:
          logger.log(Level.SEVERE, "CDIVS0169E", verb);
          break;
        }

        // A failed event abandons the remaining events in the batch and skips the closing trace
        // message.
        if(!processModelChangeSuccessful){
          return;
        }
      }
    }

    logger.fine("CDIVS0170T"); 
  }

  /**
   * Returns the label for an event number from 1 to 5, and null for anything else, such as 0 or 6.
   */
  public String getEventTypeString(int eventType){
    switch(eventType){
    case 1:
      return "add";
    case 2:
      return "delete";
    case 3:
      return "modify";
    case 4:
      return "closed";
    case 5:
      return "cancelled";
    }
    return null;
  }
}
