/*
 * Converts KPI domain objects to and from RSM property DTOs, in both directions. The transform
 * overloads flatten templates, instances, algorithms, constants and inputs into parallel
 * property-name and property-value arrays, whose positions follow the KpiRsmConstants name arrays.
 * Each overload takes either the object's existing URI or a new prefixed random UUID. The
 * transformX readers pull values back out by qualified property name and pass them into builders
 * or constructors. The instance-level algorithm and input readers first call the plain readers,
 * then attach measurement and equipment links. The metadata service is the only shared state, and
 * it is used only to resolve aggregate function IDs while reading inputs.
 */
package com.ibm.frameworks.industrial.kpi.service.rsm;

import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;
import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiInputAggregateFunction;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceAlgorithm;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceBuilder;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceOwner;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiRuntimeMetadataService;
import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.KpiInvalidDtoFormatException;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateBuilder;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateReference;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.List;
import java.util.UUID;

/**
 * The instance holds no per-call state apart from the injected metadata service, so one
 * transformer can serve repeated conversions.
 */
public class KpiDtoTransformer
{
   public static final String COPYRIGHT      = "\n\n" +
                                                    "Licensed Materials - Property of IBM\n\n" +
                                                    "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                                    "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                                    "US Government Users Restricted Rights - Use, duplication or\n" +
                                                    "disclosure restricted by GSA ADP Schedule Contract with\n" +
                                                    "IBM Corp.\n\n";

   /**
    * These messages are carried by the IllegalArgumentException each public method throws when its
    * main argument is null; ALGORITHM_IS_NULL has package visibility while the others are private.
    */
   private static final String TEMPLATE_IS_NULL        = "Cannot transform a null Template";
   static final String ALGORITHM_IS_NULL        = "Cannot transform a null Algorithm";
   private static final String CONSTANT_IS_NULL        = "Cannot transform a null Constant";
   private static final String INPUT_IS_NULL           = "Cannot transform a null Input";
   private static final String DTO_IS_NULL             = "Cannot transform a null Dto";
   private static final String KPIFILTER_IS_NULL       = "Cannot transform a null KpiFilter";
   /**
    * Raised by getRsmFieldName for any filter field other than name, description or owneruri,
    * case-insensitively.
    */
   private static final String UNKNOWN_PARAMETER_NAME  = "Unable to resolve the parameter name";

   /**
    * Read only by getAggregateFunctionById, so a transformer built with a null service fails only
    * when an input DTO carries an aggregation.
    */
   private final KpiRuntimeMetadataService runtimeMetadataService;

   public KpiDtoTransformer(KpiRuntimeMetadataService runtimeMetadataService) {
      this.runtimeMetadataService = runtimeMetadataService;
   }

   /**
    * Writes six values at positions 0 to 5, so TEMPLATE_PROPERTIES must list its names in that
    * order and hold at least six; any further names would get null values. The link type is
    * dereferenced with no null check, so the template must have one here.
    */
   public PropertyValueDto transform(KpiTemplate kpiTemplate, boolean newInstance) throws IllegalArgumentException {
      if (kpiTemplate == null) {
         throw new IllegalArgumentException(TEMPLATE_IS_NULL);
      }
      // For a new object the URI is "TEMPLATE." followed by a random UUID; otherwise the stored
      // URI is reused unchanged.
      String uri = (newInstance) ? "TEMPLATE." + UUID.randomUUID().toString() : kpiTemplate.getUri();
      final String[] propNames = KpiRsmConstants.TEMPLATE_PROPERTIES;
      final String[] propValues = new String[propNames.length];
      propValues[0] = kpiTemplate.getName();
      propValues[1] = kpiTemplate.getDescription();
      // The deprecated flag is stored as the string "true" or "false", which transformTemplate
      // reads back with Boolean.parseBoolean.
      propValues[2] = new Boolean(kpiTemplate.isDeprecated()).toString();
      propValues[3] = kpiTemplate.getLinkType().toString();
      propValues[4] = KpiRsmConstants.INSTANCES_NAMESPACE;
      propValues[5] = uri;
      PropertyValueDto kpiDto = new PropertyValueDto();
      // Only an existing object gets the DTO's own URI; a new one carries its generated URI only
      // as the last property value.
      if (!newInstance) {
         kpiDto.setUri(uri);
      }
      kpiDto.setPropertyName(propNames);
      kpiDto.setPropertyValue(propValues);
      return kpiDto;
   }

   /**
    * Same layout as the template overload, but with five values at positions 0 to 4 and no
    * deprecated flag, matched against INSTANCE_PROPERTIES.
    */
   public PropertyValueDto transform(KpiInstance kpiInstance, boolean newInstance) throws IllegalArgumentException {
      if (kpiInstance == null) {
         throw new IllegalArgumentException(TEMPLATE_IS_NULL);
      }
      String uri = (newInstance) ? "INSTANCE." + UUID.randomUUID().toString() : kpiInstance.getUri();
      final String[] propNames = KpiRsmConstants.INSTANCE_PROPERTIES;
      final String[] propValues = new String[propNames.length];
      propValues[0] = kpiInstance.getName();
      propValues[1] = kpiInstance.getDescription();
      // Unlike the template, the link type is optional here; without one, slot 2 stays null.
      if (kpiInstance.getLinkType() != null) {
         propValues[2] = kpiInstance.getLinkType().toString();
      }
      propValues[3] = KpiRsmConstants.INSTANCES_NAMESPACE;
      propValues[4] = uri;
      PropertyValueDto kpiDto = new PropertyValueDto();
      if (!newInstance) {
         kpiDto.setUri(uri);
      }
      kpiDto.setPropertyName(propNames);
      kpiDto.setPropertyValue(propValues);
      return kpiDto;
   }

   /**
    * The value order is algorithm text, output UOM, namespace, URI, and it must line up with
    * ALGORITHM_PROPERTIES.
    */
   public PropertyValueDto transform(KpiAlgorithm kpiAlgorithm, boolean newInstance) throws IllegalArgumentException {
      if (kpiAlgorithm == null) {
         throw new IllegalArgumentException(ALGORITHM_IS_NULL);
      }
      String uri = (newInstance) ? "ALGORITHM." + UUID.randomUUID().toString() : kpiAlgorithm.getUri();
      final String[] propNames = KpiRsmConstants.ALGORITHM_PROPERTIES;
      final String[] propValues = { kpiAlgorithm.getAlgorithm(), kpiAlgorithm.getOutputUom(), KpiRsmConstants.INSTANCES_NAMESPACE, uri };
      PropertyValueDto kpiDto = new PropertyValueDto();
      if (!newInstance) {
         kpiDto.setUri(uri);
      }
      kpiDto.setPropertyName(propNames);
      kpiDto.setPropertyValue(propValues);
      return kpiDto;
   }

   /**
    * The value order is operand name, UOM, value, namespace, URI; the KpiConstant constructor used
    * in transformConstant takes UOM before value in the same way.
    */
   public PropertyValueDto transform(KpiConstant kpiConstant, boolean newInstance) throws IllegalArgumentException {
      if (kpiConstant == null) {
         throw new IllegalArgumentException(CONSTANT_IS_NULL);
      }
      String uri = (newInstance) ? "CONSTANT." + UUID.randomUUID().toString() : kpiConstant.getUri();
      final String[] propNames = KpiRsmConstants.CONSTANT_PROPERTIES;
      final String[] propValues = { kpiConstant.getOperandName(), kpiConstant.getOperandUom(), kpiConstant.getValue(), KpiRsmConstants.INSTANCES_NAMESPACE, uri };
      PropertyValueDto kpiDto = new PropertyValueDto();
      if (!newInstance) {
         kpiDto.setUri(uri);
      }
      kpiDto.setPropertyName(propNames);
      kpiDto.setPropertyValue(propValues);
      return kpiDto;
   }

   /**
    * Both aggregation slots are null when the input has no aggregate function; a time period of
    * 3600, for example, is written as the string "3600".
    */
   public PropertyValueDto transform(KpiInput kpiInput, boolean newInstance) throws IllegalArgumentException {
      if (kpiInput == null) {
         throw new IllegalArgumentException(INPUT_IS_NULL);
      }
      final String[] propNames = KpiRsmConstants.INPUT_PROPERTIES;
      String uri = (newInstance) ? "INPUT." + UUID.randomUUID().toString() : kpiInput.getUri();
      final String[] propValues = { kpiInput.getOperandName(), kpiInput.getOperandUom(), getAggregateFunctionId(kpiInput),
            getAggregateTimePeriod(kpiInput), KpiRsmConstants.INSTANCES_NAMESPACE, uri };
      PropertyValueDto kpiDto = new PropertyValueDto();
      if (!newInstance) {
         kpiDto.setUri(uri);
      }
      kpiDto.setPropertyName(propNames);
      kpiDto.setPropertyValue(propValues);
      return kpiDto;
   }

   /**
    * Rebuilds a full template from a fetched DTO plus separately loaded parts. The algorithm is
    * passed through as given, and null constant or input lists are skipped rather than added.
    */
   public KpiTemplate transformTemplate(PropertyValueDto templateDto, KpiAlgorithm algorithm,
         List<KpiConstant> constants, List<KpiInput> inputs) throws IllegalArgumentException, KpiInvalidDtoFormatException
   {
      if (templateDto == null) {
         throw new IllegalArgumentException(DTO_IS_NULL);
      }
      KpiTemplateBuilder builder = KpiTemplateBuilder.getInstance();
      builder.useUri(templateDto.getUri());
      builder.useName(templateDto.getPropertyValue("kpi:DescriptiveObject.Name"));
      builder.useDescription(templateDto.getPropertyValue("kpi:DescriptiveObject.Description"));
      // Boolean.parseBoolean returns false for a missing property or any text other than a
      // case-insensitive "true", so an absent flag means not deprecated.
      builder.setDeprecated(Boolean.parseBoolean(templateDto.getPropertyValue("kpi:KpiTemplate.Deprecated")));
      builder.useAlgorithm(algorithm);
      if (inputs != null) {
         builder.addInput(inputs);
      }
      if (constants != null) {
         builder.addConstant(constants);
      }
      final String linkType = templateDto.getPropertyValue("kpi:KpiTemplate.LinkType");
      // The link type is applied only when the DTO carries it, leaving the builder's own default
      // otherwise.
      if (linkType != null) {
         builder.useLinkType(linkType);
      }
      final KpiTemplate kpiTemplate = builder.build();
      return kpiTemplate;
   }

   /**
    * Produces a lightweight summary with name, URI, deprecated flag and description, without
    * loading the algorithm, inputs or constants.
    */
   public KpiTemplateReference transformTemplateReference(PropertyValueDto templateDto) throws IllegalArgumentException, KpiInvalidDtoFormatException {
      if (templateDto == null) {
         throw new IllegalArgumentException(DTO_IS_NULL);
      }
      final String name = templateDto.getPropertyValue("kpi:DescriptiveObject.Name");
      final String uri = templateDto.getUri();
      final boolean deprecated = Boolean.parseBoolean(templateDto.getPropertyValue("kpi:KpiTemplate.Deprecated"));
      final String description = templateDto.getPropertyValue("kpi:DescriptiveObject.Description");
      return new KpiTemplateReference(name, uri, deprecated, description);
   }

   /**
    * The URI comes from the DTO itself rather than a property, so the DTO must be one fetched from
    * RSM, not one freshly built for creation.
    */
   public KpiAlgorithm transformAlgorithm(PropertyValueDto algorithmDto) throws IllegalArgumentException, KpiInvalidDtoFormatException {
      if (algorithmDto == null) {
         throw new IllegalArgumentException(DTO_IS_NULL);
      }
      final String uri = algorithmDto.getUri();
      final String algorithm = algorithmDto.getPropertyValue("kpi:KpiAlgorithm.Algorithm");
      final String outputUom = algorithmDto.getPropertyValue("kpi:KpiAlgorithm.OutputUOM");
      final KpiAlgorithm kpiAlgorithm = new KpiAlgorithm(uri, algorithm, outputUom);
      return kpiAlgorithm;
   }

   /**
    * Aggregation is restored only when both the function ID and the period are non-blank. For
    * example, an ID with a whitespace-only period yields an input with no aggregate function.
    */
   public KpiInput transformInput(PropertyValueDto inputDto) throws IllegalArgumentException, KpiInvalidDtoFormatException {
      if (inputDto == null) {
         throw new IllegalArgumentException(DTO_IS_NULL);
      }
      final String uri = inputDto.getUri();
      final String operandName = inputDto.getPropertyValue("kpi:KpiInput.OperandName");
      final String inputUom = inputDto.getPropertyValue("kpi:KpiInput.ExpectedUOMs");
      final String aggFunctionId = inputDto.getPropertyValue("kpi:KpiInput.AggregationIds");
      final String aggTimePeriod = inputDto.getPropertyValue("kpi:KpiInput.AggregationPeriod");
      KpiInputAggregateFunction aggregateFunction = null;
      // Long.parseLong throws NumberFormatException for a non-numeric period, and an ID not found
      // in the metadata service throws KpiValidationException.
      if (isNotBlank(aggFunctionId) && isNotBlank(aggTimePeriod)) {
         // assume we have a valid aggregation
         aggregateFunction = new KpiInputAggregateFunction(Long.parseLong(aggTimePeriod), this.getAggregateFunctionById(aggFunctionId));
      }
      return new KpiInput(uri, operandName, inputUom, aggregateFunction);
   }

   public KpiConstant transformConstant(PropertyValueDto constantDto) throws IllegalArgumentException, KpiInvalidDtoFormatException {
      if (constantDto == null) {
         throw new IllegalArgumentException(DTO_IS_NULL);
      }
      final String uri = constantDto.getUri();
      final String operandName = constantDto.getPropertyValue("kpi:KpiConstant.OperandName");
      final String constValue = constantDto.getPropertyValue("kpi:KpiConstant.Value");
      final String constUom = constantDto.getPropertyValue("kpi:KpiConstant.UOM");
      // The constructor order is URI, name, UOM, value, while the DTO lists value before UOM.
      final KpiConstant kpiConstant = new KpiConstant(uri, operandName, constUom, constValue);
      return kpiConstant;
   }

   /**
    * Delegates to transformAlgorithm, so a null DTO still raises IllegalArgumentException. It then
    * copies that result's URI, algorithm and output UOM alongside the measurement links.
    */
   public KpiInstanceAlgorithm transformInstanceAlgorithm(PropertyValueDto algorithmDto, String measurementUri,
                            String measurementValueUri, String measurementValueAlias)
   {
      final KpiAlgorithm kpiAlgorithm = this.transformAlgorithm(algorithmDto);
      return new KpiInstanceAlgorithm(kpiAlgorithm.getUri(), kpiAlgorithm.getAlgorithm(), kpiAlgorithm.getOutputUom(),
            measurementUri, measurementValueUri, measurementValueAlias);
   }

   /**
    * Delegates to transformInput, so the same aggregation lookup and its exceptions apply. The
    * resolved aggregate function is carried over together with the equipment and measurement
    * links.
    */
   public KpiInstanceInput transformInstanceInput(PropertyValueDto inputDto, String equipmentUri,
                            String measurementUri, String measurementValueUri, String measurementValueAlias)
   {
      final KpiInput kpiInput = this.transformInput(inputDto);
      return new KpiInstanceInput(kpiInput.getUri(), kpiInput.getOperandName(), kpiInput.getOperandUom(), equipmentUri,
            measurementUri, measurementValueUri, measurementValueAlias, kpiInput.getKpiInputAggregateFunction());
   }

   /**
    * Mirrors transformTemplate with no deprecated flag. The optional owner and template URI are
    * applied only when they are non-null.
    */
   public KpiInstance transformInstance(PropertyValueDto instanceDto, KpiInstanceAlgorithm algorithm,
         List<KpiConstant> constants, List<KpiInstanceInput> inputs, String templateUri, String ownerUri)
         throws IllegalArgumentException, KpiInvalidDtoFormatException
   {
      if (instanceDto == null) {
         throw new IllegalArgumentException(DTO_IS_NULL);
      }
      KpiInstanceBuilder builder = KpiInstanceBuilder.getInstance();
      builder.useUri(instanceDto.getUri());
      builder.useName(instanceDto.getPropertyValue("kpi:DescriptiveObject.Name"));
      builder.useDescription(instanceDto.getPropertyValue("kpi:DescriptiveObject.Description"));
      builder.useAlgorithm(algorithm);
      if (inputs != null) {
         builder.addInput(inputs);
      }
      if (constants != null) {
         builder.addConstant(constants);
      }
      if (ownerUri != null) {
         // The owner is given to the builder as a KpiInstanceOwner wrapping just the URI.
         builder.useOwner(new KpiInstanceOwner(ownerUri));
      }
      if (templateUri != null) {
         builder.useTemplateUri(templateUri);
      }
      final String linkType = instanceDto.getPropertyValue("kpi:KpiInstance.LinkType");
      if (linkType != null) {
         builder.useLinkType(linkType);
      }
      final KpiInstance kpiInstance = builder.build();
      return kpiInstance;
   }

   /**
    * Summary view with name, URI and description only; unlike the template reference it has no
    * deprecated flag.
    */
   public KpiInstanceReference transformInstanceReference(PropertyValueDto instanceDto) throws IllegalArgumentException, KpiInvalidDtoFormatException
   {
      if (instanceDto == null) {
         throw new IllegalArgumentException(DTO_IS_NULL);
      }
      final String name = instanceDto.getPropertyValue("kpi:DescriptiveObject.Name");
      final String uri = instanceDto.getUri();
      final String description = instanceDto.getPropertyValue("kpi:DescriptiveObject.Description");
      return new KpiInstanceReference(name, uri, description);
   }

   /**
    * Always describes a new measurement: the DTO's own URI is never set and the generated URI is
    * "M." plus a random UUID. The first value joins the name and output UOM, so instance "Oee"
    * with UOM "%" gives "Oee (%)". The algorithm must be non-null.
    */
   public PropertyValueDto transformMeasurement(String instanceName, String measurementId,
                                                KpiInstanceAlgorithm kpiInstanceAlgorithm)
   {
      final PropertyValueDto propertyValueDto = new PropertyValueDto();
      propertyValueDto.setPropertyName(KpiRsmConstants.RSM_MEASUREMENT_PROPERTIES);
      // measurementId fills two slots and instanceName two, in the positions
      // RSM_MEASUREMENT_PROPERTIES expects.
      propertyValueDto.setPropertyValue(new String[]{
            instanceName + " (" + kpiInstanceAlgorithm.getOutputUom() + ")", kpiInstanceAlgorithm.getOutputUom(), measurementId,
            instanceName, measurementId, KpiRsmConstants.INSTANCES_NAMESPACE, "M." + UUID.randomUUID().toString()
      });
      return propertyValueDto;
   }

   /**
    * Always describes a new measurement value: the DTO URI is left unset and the generated URI is
    * "MV." plus a random UUID. The values are laid out in RSM_MEASUREMENT_VALUE_PROPERTIES order.
    */
   public PropertyValueDto transformMeasurementValue(String instanceName, String measurementId,
                                                KpiInstanceAlgorithm kpiInstanceAlgorithm)
   {
      final PropertyValueDto propertyValueDto = new PropertyValueDto();
      propertyValueDto.setPropertyName(KpiRsmConstants.RSM_MEASUREMENT_VALUE_PROPERTIES);
      propertyValueDto.setPropertyValue(new String[]{
            measurementId, instanceName, measurementId, measurementId, KpiRsmConstants.INSTANCES_NAMESPACE, "MV." + UUID.randomUUID().toString()
      });
      return propertyValueDto;
   }

   /**
    * Maps the KPI field name to its RSM property through getRsmFieldName, which throws for
    * unsupported fields. Only LIKE (code 9) and EQUALS (code 3) set an operator; any other
    * operator leaves it unset.
    */
   public FilterNodeDto transform(KpiFilter kpiFilter) {
      if (kpiFilter == null) {
         throw new IllegalArgumentException(KPIFILTER_IS_NULL);
      }
      final FilterNodeDto filterDto = new FilterNodeDto();
      filterDto.setPropertyName(getRsmFieldName(kpiFilter.getFieldName()));
      filterDto.setPropertyValue(kpiFilter.getFieldValue());
      if (kpiFilter.getOperator() == KpiFilter.OPERATOR.LIKE) {
         filterDto.setOperator(9);
      }
      else if (kpiFilter.getOperator() == KpiFilter.OPERATOR.EQUALS) {
         filterDto.setOperator(3);
      }
      // Every filter gets filter type 1 and data type 3, whatever its field or operator.
      filterDto.setFilterType(1);
      filterDto.setDataType(3);
      return filterDto;
   }


   /**
    * Matching ignores case, so "OwnerUri" maps to the owner property. A null name throws
    * NullPointerException before any comparison.
    */
   public String getRsmFieldName(String paramName) {
      String rsmName = null;
      if (paramName.equalsIgnoreCase("name")) {
         rsmName = "kpi:DescriptiveObject.Name";
      }
      else if (paramName.equalsIgnoreCase("description")) {
         rsmName = "kpi:DescriptiveObject.Description";
      }
      else if (paramName.equalsIgnoreCase("owneruri")) {
         rsmName = "cim:RSM_KpiInstance.Owner";
      }
      else {
         throw new IllegalArgumentException(UNKNOWN_PARAMETER_NAME);
      }
      return rsmName;
   }

   /**
    * Returns the period as a decimal string, or null when isAggregationSet fails, which keeps the
    * chained getter calls from hitting null.
    */
   private String getAggregateTimePeriod(KpiInput kpiInput) {
      return isAggregationSet(kpiInput) ? (new Long(kpiInput.getKpiInputAggregateFunction().getTimePeriod())).toString() : null;
   }

   private String getAggregateFunctionId(KpiInput kpiInput) {
      return isAggregationSet(kpiInput) ? kpiInput.getKpiInputAggregateFunction().getKpiAggregateFunction().getAggregateFunctionId() : null;
   }

   /**
    * Checks the input, its aggregate function and the wrapped function in turn, so both helpers
    * above can call the full getter chain without null checks.
    */
   private boolean isAggregationSet(KpiInput kpiInput) {
      return (kpiInput != null && kpiInput.getKpiInputAggregateFunction() != null && kpiInput.getKpiInputAggregateFunction().getKpiAggregateFunction() != null);
   }

   /**
    * Whitespace-only strings count as blank, so "  " is treated like null.
    */
   private boolean isNotBlank(String str) {
      return (str != null && str.trim().length() > 0);
   }

   /**
    * Scans the metadata service's function list on every call, skipping null entries and entries
    * without an ID. The first exact, case-sensitive ID match wins. If nothing matches, it throws
    * KpiValidationException with the ID in its parameters.
    */
   private KpiAggregateFunction getAggregateFunctionById(String aggFunctionId) {

      final List<KpiAggregateFunction> functions = runtimeMetadataService.getAggregateFunctions();
      for (KpiAggregateFunction function : functions) {
         if (function != null && function.getAggregateFunctionId() != null && function.getAggregateFunctionId().equals(aggFunctionId)) {
            return function;
         }
      }
      // we haven't found the valid Id
      throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_AGGREGATE_FUNCTION, new String[] {aggFunctionId}),
         "The aggregate function ID [" + aggFunctionId + "] is no longer valid. Please update the KPI input to use a valid aggregate function ID.");
   }
}
