/*
 * Looks up resource descriptions by id, serving them from the shared RsmCache and, on a miss,
 * building one from the IRsmAccess service. The build fetches the id's types and asks
 * configuration which property URIs each type needs. It then queries those values and adds a
 * guessed class under the configured type property. The merged map becomes a PropertyValueDto,
 * which makeResourceInfo maps onto a ResourceInfoDto that is saved back into the cache.
 * getResourceInfo returns a placeholder when fetching properties fails, while
 * getResourceInfoWithFailure reports failures as NoRecordException or TransientException.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.worker;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.NoRecordException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.rsm.accessejb.RsmAccessEJBFactory;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceIdDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ResourceInfoManager
{
	public static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of Acme\n"
			+ "\n"
			+ "Acme Integrated Information Core PID 5724-Y59IB\n"
			+ "\n"
			+ "(C) Copyright Acme Corp. 2011, All Rights Reserved\n"
			+ "\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Acme Corp.\n\n";

	// logger
	private static final Logger logger = Logger.getLogger(
			ResourceInfoManager.class.getCanonicalName(),
			"com.ibm.frameworks.industrial.viz.services.logging.log");

	/**
	 * Singleton cache set once in the static initializer; every read, save and removal in this
	 * class goes through it, so all callers share one set of entries.
	 */
	private static RsmCache masterCache;

	static
	{
		masterCache = RsmCache.getInstance();
	}

	/**
	 * Returns null on a cache miss, and that null is what makes both lookup methods go to the
	 * remote service.
	 */
	public static ResourceInfoDto getResourceInfoDto(String from)
	{
		return masterCache.getResourceInfoDto(from);
	}

	public static void removeResourceInfoDto(String from)
	{
		masterCache.removeResourceInfoDto(from);
	}

	/**
	 * Holds the class monitor while delegating with the node's id; callers of the String overload
	 * directly take no such lock.
	 */
	public synchronized static ResourceInfoDto getResourceInfo(
			ResourceIdDto node) throws TransientException
	{
		return getResourceInfo(node.getId());
	}

	/**
	 * Cache first; on a miss, only a failing getTypes call escapes, as TransientException, while
	 * any later failure yields a placeholder instead.
	 */
	public static ResourceInfoDto getResourceInfo(String nodeIdString)
			throws TransientException
	{
		ResourceInfoDto info = getResourceInfoDto(nodeIdString);
		if (info == null)
		{
			logger.log(Level.FINE, "CDIVS0195T",
					new Object[]
					{
						nodeIdString
					});
			{
				// ok not there, so go back to IIF through RSM
				IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();

				// get the types
				List<String> types;
				try
				{
					// This catch sits outside the try below, so a failed type lookup is rethrown
					// rather than turned into a placeholder.
					types = rsmAccess.getTypes(nodeIdString);
				}
				catch (InvalidRequestException e1)
				{
					throw new TransientException(
							"Error occurred getting types for [" + nodeIdString
									+ "]", e1);
				}

				// Keyed by property URI, so when two types request the same URI the value fetched
				// for the later type replaces the earlier one.
				Map<String, String> props = new HashMap<String, String>();

				try
				{
					if (types != null)
					{
						for (String type : types)
						{
							String[] propertyURIs = VisualizerConfiguration
									.getInstancePropertiesForClass(type);
							// Types with no configured property list add nothing and cost no
							// remote call.
							if (propertyURIs != null && propertyURIs.length > 0)
							{
								InstancePropertiesReqDto searchNode = new InstancePropertiesReqDto();
								searchNode.setInstanceURI(nodeIdString);
								searchNode.setPropertiesURI(propertyURIs);
								InstancePropertiesReqDtoList list = new InstancePropertiesReqDtoList();
								list.add(searchNode);
								PropertyValueDto[] propertyValues;
								propertyValues = rsmAccess
										.getInstanceProperties(list);
								// Each type makes its own request holding one search node for this
								// id, and every returned name/value pair is merged into props.
								for (PropertyValueDto pv : propertyValues)
								{
									for (String propURI : pv.getPropertyName())
									{
										props.put(propURI, pv.getPropertyValue(propURI));
									}
								}
							}
						}
					}

					// we need to work out the types of the node somehow
					String corbaClass = guessType(types);
					// Put after the fetched values, so the guessed class replaces anything fetched
					// under the same type property URI.
					props.put(VisualizerConfiguration.getTypeProperty(),
							corbaClass);

					logger.log(Level.FINE, "CDIVS0196T", nodeIdString);

					// Now we need to convert this back into a PropertyValueDto
					PropertyValueDto fred = new PropertyValueDto();
					List<String> names = new LinkedList<String>();
					List<String> values = new LinkedList<String>();

					// Names and values are filled in one pass, so index i of each array forms a
					// pair; their order follows HashMap iteration and is unspecified.
					for (String key : props.keySet())
					{
						names.add(key);
						values.add(props.get(key));
					}
					fred.setUri(nodeIdString);
					fred.setPropertyName(names.toArray(new String[]
					{
					}));
					fred.setPropertyValue(values.toArray(new String[]
					{
					}));

					// Only a successful build is cached; the placeholder below is not saved, so
					// the next call for this id tries the remote service again.
					info = makeResourceInfo(fred);
					saveResourceInfo(info);
				}
				catch (Exception e)
				{
					logger.log(Level.SEVERE, "CDIVS0197E", nodeIdString);
					logger.log(Level.SEVERE, "CDIVS0197E", e);
					// Any failure in fetching properties, guessing or converting gives this
					// placeholder with the id, a fixed label and type "DUMMY".
					info = new ResourceInfoDto();
					info.setId(nodeIdString);
					info.setLabel("DUMMY - NEED TO FTECH");
					info.setType("DUMMY");
				}
			}
		}
		return info;
	}

	/**
	 * Checks in fixed precedence: top class, then measurement, then measurement value, else work
	 * equipment; for types [measurementValue, measurement] it returns measurement because that
	 * test comes first. Null types also give work equipment.
	 */
	private static String guessType(List<String> types)
	{
		if (types == null)
		{
			return VisualizerConfiguration.getWorkEquipmentClassName();
		}
		if (types.contains(VisualizerConfiguration.getTopClassName()))
		{
			return VisualizerConfiguration.getTopClassName();
		}
		else if (types.contains(VisualizerConfiguration.getMeasurementClassName()))
		{
			return VisualizerConfiguration.getMeasurementClassName();
		}
		else if (types.contains(VisualizerConfiguration.getMeasurementValueClassName()))
		{
			return VisualizerConfiguration.getMeasurementValueClassName();
		}
		return VisualizerConfiguration.getWorkEquipmentClassName();
	}

	/**
	 * Same fetch and caching as getResourceInfo, but nothing is replaced by a placeholder:
	 * "local:" ids and rejected ids raise NoRecordException, other failures TransientException.
	 */
	public static ResourceInfoDto getResourceInfoWithFailure(
			String nodeIdString) throws TransientException, NoRecordException
	{
		ResourceInfoDto info = getResourceInfoDto(nodeIdString);
		if (info == null)
		{
			try
			{
				logger.log(Level.FINE, "CDIVS0195T",
						new Object[]
						{
							nodeIdString
						});
				// Local ids never reach the remote service and are never cached, so every call for
				// them throws again.
				if (nodeIdString.startsWith("local:"))
				{
					// oh just leave it
					throw new NoRecordException("local element");
				}
				{
					// ok not there, so go back to IIF through RSM
					IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();

					// get the types
					List<String> types;
					try
					{
						types = rsmAccess.getTypes(nodeIdString);
					}
					catch (InvalidRequestException e1)
					{
						// This TransientException is caught by the generic handler below and
						// rewrapped there, not propagated as is.
						throw new TransientException("Error occurred getting types for [" + nodeIdString + "]", e1);
					}

					Map<String, String> props = new HashMap<String, String>();

					if (types != null)
					{
						for (String type : types)
						{
							String[] propertyURIs = VisualizerConfiguration.getInstancePropertiesForClass(type);
							if (propertyURIs != null && propertyURIs.length > 0)
							{
								InstancePropertiesReqDto searchNode = new InstancePropertiesReqDto();
								searchNode.setInstanceURI(nodeIdString);
								searchNode.setPropertiesURI(propertyURIs);
								InstancePropertiesReqDtoList list = new InstancePropertiesReqDtoList();
								list.add(searchNode);
								PropertyValueDto[] propertyValues;
								propertyValues = rsmAccess.getInstanceProperties(list);
								for (PropertyValueDto pv : propertyValues)
								{
									for (String propURI : pv.getPropertyName())
									{
										props.put(propURI, pv.getPropertyValue(propURI));
									}
								}
							}
						}
					}

					// we need to work out the types of the node somehow
					String corbaClass = guessType(types);
					props.put(VisualizerConfiguration.getTypeProperty(), corbaClass);

					logger.log(Level.INFO, "CDIVS0198I", nodeIdString);

					// Now we need to convert this back into a PropertyValueDto
					PropertyValueDto fred = new PropertyValueDto();
					List<String> names = new LinkedList<String>();
					List<String> values = new LinkedList<String>();

					for (String key : props.keySet())
					{
						names.add(key);
						values.add(props.get(key));
					}
					fred.setUri(nodeIdString);
					fred.setPropertyName(names.toArray(new String[] {}));
					fred.setPropertyValue(values.toArray(new String[] {}));

					info = makeResourceInfo(fred);
					saveResourceInfo(info);
				}
			}
			catch (NoRecordException e)
			{
				logger.log(Level.FINE, "CDIVS0199T", nodeIdString);
				logger.log(Level.FINE, "CDIVS0199T", e);
				// Rethrown unchanged so the generic Exception handler below cannot turn it into a
				// TransientException.
				throw e;
			}
			catch (InvalidRequestException e)
			{
				logger.log(Level.FINE, "CDIVS0200T", nodeIdString);
				logger.log(Level.FINE, "CDIVS0200T", e);
				// Reached only by an InvalidRequestException from the property query, since the
				// one from getTypes is already wrapped above.
				throw new NoRecordException("id not recognised " + nodeIdString + " : " + e);
			}
			catch (Exception e)
			{
				logger.log(Level.SEVERE, "CDIVS0197E", nodeIdString);
				logger.log(Level.SEVERE, "CDIVS0197E", e);
				// Carries the original exception only as text in the message, not as the cause.
				throw new TransientException("error getting info "
						+ nodeIdString + " : " + e);
			}
		}
		return info;
	}

	/**
	 * Overwrites whatever the cache holds for this dto, so later lookups return it without a
	 * remote call.
	 */
	public static void saveResourceInfo(ResourceInfoDto info)
	{
		masterCache.saveResourceInfoDto(info);
	}

	// convert IIF node to our info element
	public static ResourceInfoDto makeResourceInfo(PropertyValueDto properties)
	{
		// Reads the class, name and description by configured property names; which property holds
		// the entity type depends on the class just read.
		ResourceInfoDto info = new ResourceInfoDto();
		String type = properties.getPropertyValue(VisualizerConfiguration.getTypeProperty());
		logger.log(Level.FINEST, "CDIVS0201T",new Object[]{VisualizerConfiguration.getTypeProperty(),type});
		String label = properties.getPropertyValue(VisualizerConfiguration.getNameProperty());
		logger.log(Level.FINEST, "CDIVS0201T",new Object[]{VisualizerConfiguration.getNameProperty(),label});
		String longinfo = properties.getPropertyValue(VisualizerConfiguration.getDescriptionProperty());
		logger.log(Level.FINEST, "CDIVS0201T",new Object[]{VisualizerConfiguration.getDescriptionProperty(),longinfo});
		
		String _type = properties.getPropertyValue(VisualizerConfiguration.getTypeEntityPropertyForClass(type));
		logger.log(Level.FINEST, "CDIVS0201T",new Object[]{VisualizerConfiguration.getTypeEntityPropertyForClass(type),_type});
		// Without an entity type, work equipment becomes "Unknown Equipment" with a warning, and
		// any other class becomes "Unknown", logged only at FINE.
		if (_type == null)
		{
			if (VisualizerConfiguration.getWorkEquipmentClassName().equals(type))
			{
				_type = "Unknown Equipment";
				logger.log(Level.WARNING, "CDIVS0202W", new Object [] {type,label});
		
			}
			else
			{
				_type = "Unknown";
				if (logger.isLoggable(Level.FINE))
				{
					logger.log(Level.FINE, "CDIVS0203W",new Object [] {type,label});
				}
			}
		}
		String readRole = properties.getPropertyValue(VisualizerConfiguration.getReadRoleProperty());
		String writeRole = properties.getPropertyValue(VisualizerConfiguration.getWriteRoleProperty());


		// Type holds the entity type or its fallback, while resource class keeps the raw class
		// value.
		info.setId(properties.getUri());
		info.setLabel(label);
		info.setType(_type);
		info.setResourceClass(type);
		info.setReadRole(readRole);
		info.setWriteRole(writeRole);
		return info;
	}
}
