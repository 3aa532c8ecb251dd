package com.ibm.iss.trans.bc;

import com.ibm.iss.trans.forecast.gis.admin.BaseMap;
import com.ibm.iss.trans.forecast.gis.admin.Layer;
import com.ibm.iss.trans.forecast.gis.admin.Region;

import java.util.List;

import javax.ejb.Local;

/**
 * Local EJB view, so only callers in the same application can use it, and arguments and results
 * are passed by reference rather than copied.
 */
@Local
public interface TPTGISAdministrationLocal {

   /**
    * Interface fields are implicitly public, static and final, so every implementing bean carries
    * this text as a constant.
    */
   static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
      "Licensed Materials - Property of IBM\n\n" + //$NON-NLS-1$
      "5725D70\n\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2011 All Rights Reserved\n\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
      "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
      "IBM Corp.\n\n"; //$NON-NLS-1$

   /**
    * Returns the base maps that saveBaseMaps takes back as an updated list.
    */
   public List<BaseMap> getBaseMaps();
   /**
    * Saves the given {@link BaseMap} objects.
    * 
    * @param list the updated list of {@link BaseMap} objects to save.
    */
   public void saveBaseMaps(List<BaseMap> list);

   /**
    * Returns the regions that saveRegions takes back as an updated list.
    */
   public List<Region> getRegions();
   /**
    * Saves the given {@link Region} objects.
    * 
    * @param list the updated list of {@link Region} objects to save.
    */
   public void saveRegions(List<Region> list);

   /**
    * Saves <em>layer</em>.
    * 
    * @param layer the layer to save
    * @return the saved layer
    */
   public Layer saveLayer(Layer layer);

   /**
    * Retrieves the layers for a base map
    * 
    * @param baseMapId base map id
    * @param layerId layer id
    * @return a List of Layer objects
    */
   public List<Layer> getLayers(String baseMapId, String layerId);

   /**
    * Removes a layer.
    * 
    * @param baseMapId base map id
    * @param layerId the id of the Layer to remove.
    * @return false if it couldn't be removed
    */
   boolean removeLayer(String baseMapId, long layerId);
}
