package com.ibm.frameworks.industrial.kpi.service.rsm;

import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.KpiCreateRsmException;
import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.KpiDeleteRsmException;
import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.KpiGetRsmException;
import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.KpiUpdateRsmException;
import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.RsmConfigurationException;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.List;

/**
 * The access contract for RSM used by the KPI layer. Create, update, get and delete each declare
 * their own checked exception, plus RsmConfigurationException for configuration problems.
 * getTypesForInstance, disconnectRsmAccess and testConnection declare no checked exceptions.
 * Because testConnection returns void, a failed check can surface only as an unchecked exception.
 * getTypesForInstance returns a raw List, so callers must cast its elements themselves. Property
 * names passed to the get methods choose which values come back in each PropertyValueDto.
 */
public interface KpiGenericRsmService {

   public static final String COPYRIGHT      = "\n\n" + 
                                       "Licensed Materials - Property of IBM\n\n" +
                                       "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                       "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                       "US Government Users Restricted Rights - Use, duplication or\n" +
                                       "disclosure restricted by GSA ADP Schedule Contract with\n" +
                                       "IBM Corp.\n\n";

   /**
    * Find the types for a given KPI instance uri
    * @param theUri
    * @return a list of types
    */
    public List getTypesForInstance(String theUri);

   /**
    * create a RSM KPI instance using the given class
    * @param className
    * @param propertyValues
    * @param attachTo
    * @return a new KPI instance uri
    */
    public String createInstance(String className, PropertyValueDto propertyValues,
            AssociationSpecificationDto[] attachTo) throws KpiCreateRsmException, RsmConfigurationException, IllegalArgumentException;

   /**
    * create a RSM KPI instance using the given class
    * @param className
    * @param propertyValues
    * @return a new KPI instance uri
    */
    public String createInstance(String className, PropertyValueDto propertyValues) throws KpiCreateRsmException, RsmConfigurationException, IllegalArgumentException;

   /**
    * Updates a RSM KPI instance
    * @param currentValues
    * @param newValues
    * @param targetUri
    * @param associationsToAdd
    * @param associationsToDelete
    * @return true if updated
    */
    public boolean updateInstance(PropertyValueDto currentValues, PropertyValueDto newValues,
            String targetUri, AssociationSpecificationDto[] associationsToAdd,
            AssociationSpecificationDto[] associationsToDelete) throws IllegalArgumentException, KpiUpdateRsmException, RsmConfigurationException;

   /**
    * find all KPIs with the given className and properties
    * @param className
    * @param propertyNames
    */
    public List<PropertyValueDto> getAllInstances(String className, String[] propertyNames) throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException;

   /**
    * get all KPIs with the given className and properties using a filter
    * @param className
    * @param propertyNames
    * @param filter
    */
    public List<PropertyValueDto> getAllInstances(String className, String[] propertyNames, FilterNodeDto filter) throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException;

   /**
    * Delete a KPI from RSM
    * @param targetUri
    */
    public boolean deleteInstance(String targetUri) throws IllegalArgumentException, KpiDeleteRsmException, RsmConfigurationException;

   /**
    * get a specific KPI from RSM
    * @param className
    * @param targetUri
    * @param propertyNames
    */
    public PropertyValueDto getInstance(String className, String targetUri, String[] propertyNames) throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException;

   /**
    * get associated KPI objects from RSM
    * @param originUri
    * @param associationName
    * @param targetClassName
    * @param propertyNames
    */
    public PropertyValueDto[] getAssociatedInstanceDtos(String originUri, String associationName,
            String targetClassName, String[] propertyNames) throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException;

   /**
    * get the class hierarchy of the corresponding URI
    * @param theUri
    */
    public String[] getClassHierarchyForInstance(String theUri) throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException;

   /**
    * get RSM class information
    * @param className the RSM class name
    * @return ClassInformationDto
    */
    public ClassInformationDto getClassInformationForClass(String className) throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException;

   /**
    * close the RSM connection
    */
    public void disconnectRsmAccess();

   /**
    * check if we can connect to RSM or not
    */
    public void testConnection();

}
