/*
 * Validates RDF instance data against OWL ontologies and derives extra type and inverse statements
 * from them. initReasoner must run first. It loads the ontology documents into a schema-bound rule
 * model and into a separate RDFS-inference ontology model, and validate and inference both query
 * these. validate walks every subject of the incoming model: it resolves the subject's rdf:type
 * values to ontology classes, then checks cardinality, declared properties, enumeration values and
 * literal datatypes, and throws ModelAccessException on the first violation. Class, per-class
 * property and no-cardinality lookups are memoised in instance maps that persist across calls.
 * inference returns only the derived statements, while also accumulating its input in the rule
 * model.
 */
package com.ibm.iss.iic.model.server.store;

import com.hp.hpl.jena.datatypes.xsd.XSDDatatype;
import com.hp.hpl.jena.graph.impl.LiteralLabel;
import com.hp.hpl.jena.ontology.DataRange;
import com.hp.hpl.jena.ontology.DatatypeProperty;
import com.hp.hpl.jena.ontology.EnumeratedClass;
import com.hp.hpl.jena.ontology.ObjectProperty;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.ontology.OntProperty;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.ontology.Restriction;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.NodeIterator;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.reasoner.Reasoner;
import com.hp.hpl.jena.reasoner.ReasonerRegistry;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ModelServerUtility;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OwlReasoner {
   public static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Example Corp\n\n" +
    "Example Data Hub PID 5724-Y59\n\n" +
    "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "Example Corp.\n\n";

   private static final String CLASSNAME = OwlReasoner.class.getName();
   private static final Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
   /**
    * Superclass URIs that inference never emits as derived rdf:type statements.
    */
   private static final List<String> SKIPPED_RDF_TYPES = new ArrayList<String>();
   /**
    * Predicates that validateProperties passes over without looking them up among a class's
    * declared properties or checking their range.
    */
   private static final List<String> SKIPPED_PROPERTIES = new ArrayList<String>();
   
   static {
      SKIPPED_RDF_TYPES.add("http://www.w3.org/2002/07/owl#Thing");
      SKIPPED_RDF_TYPES.add("http://www.w3.org/2000/01/rdf-schema#Resource");
      SKIPPED_PROPERTIES.add("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");
      SKIPPED_PROPERTIES.add("http://ibm.com/iss/iic/model#SecurityRole");
      SKIPPED_PROPERTIES.add("http://www.w3.org/2000/01/rdf-schema#comment");
      SKIPPED_PROPERTIES.add("http://www.w3.org/2000/01/rdf-schema#label");
   }
   /**
    * Value supplied at construction and handed back by getTimestamp; nothing else in the class
    * reads it.
    */
   private final String ontologyTimestamp;
   /**
    * Rule model bound to the ontology schema; inference adds every model it receives, so its data
    * grows across calls.
    */
   private InfModel infModel = null;
   /**
    * Ontology view used for class and property lookups; it is declared as InfModel but cast to
    * OntModel where used, which holds because initReasoner assigns an ontology model.
    */
   private InfModel ontologyInfModel = null;
   /**
    * Maps a class URI to its OntClass and is filled by validateRdfType; each entry here has a
    * matching entry in classPropertyCache, because both are put together.
    */
   private Map<String,OntClass> classCache = new HashMap<String, OntClass>();
   /**
    * Per class URI, maps a predicate URI to the declared OntProperty found for it; only hits are
    * stored, so an undeclared predicate is searched for again each time.
    */
   private Map<String, Map<String, OntProperty>> classPropertyCache = new HashMap<String, Map<String, OntProperty>>();
   /**
    * Class URIs whose cardinality check found no max, min or exact restriction; validateProperties
    * skips the check for them from then on, while classes with restrictions are rechecked for
    * every subject.
    */
   private HashSet<String> classesNoCardiniality = new HashSet<String>();
   
   // Initialized in #initReasoner
   Property stereotypePredicate = null;
   /**
    * Used with stereotypePredicate by validateRange: a range class that has stereotypePredicate
    * with this value is treated as a UML enumeration.
    */
   Property enumPredicate = null;
   
   /**
    * Package-private; the timestamp is kept as given, and both models stay null until initReasoner
    * runs.
    */
   OwlReasoner(String ontologyTimestamp) throws ModelAccessException {
      super();
      this.ontologyTimestamp = ontologyTimestamp;
   }

   /**
    * Loads every resource flagged as an ontology in the URI resource table, fetches its OWL text
    * from the store manager and encodes it as UTF-8 bytes so the list overload can parse it. URIs
    * for which getOntology returns null are skipped, so an empty query result builds models from
    * no ontologies rather than failing.
    */
   public void initReasoner(ModelServerContext context, StoreManager storeMan) throws ModelAccessException{
      final String METHOD = "initReasoner";
      if(logger.isLoggable(Level.FINER)){
         logger.entering(CLASSNAME,METHOD, new Object[] {context});
      }
      List<InputStream> ontologies = new ArrayList<InputStream>();
      String sql = "SELECT RESOURCE_URI FROM IIC.CDI_URI_RESOURCE WHERE ONTOLOGY = 1";
      List<Object> parameters = new ArrayList<Object>();
      List<String> outputFields = new ArrayList<String>();
      outputFields.add("resourceUri");
      List<Map<String, String>> ontologyUris = context.getJDBCHandlerQueryAccess().getEntries(sql, parameters,
            outputFields);
      for (Map<String, String> entry : ontologyUris) {
         String owl = storeMan.getOntology(entry.get("resourceUri"));
         if (owl != null) {
            try {
               ontologies.add(new ByteArrayInputStream(owl.getBytes("UTF-8")));
            } catch (UnsupportedEncodingException e) {
               // ignore -- UTF-8 should always be supported.
            }
         }
      }
      initReasoner(ontologies);
      
      if(logger.isLoggable(Level.FINER)){
         logger.exiting(CLASSNAME, METHOD);
      }
   }
   
   /**
    * Builds both models from the given streams. Each stream is parsed with Jena's default RDF/XML
    * syntax and a null base URI into one OWL DL in-memory model. Calling this again replaces the
    * models and predicates but leaves classCache and classPropertyCache as they were.
    */
   public void initReasoner(List<InputStream> ontologies) {
      final String METHOD = "initReasoner";
      if(logger.isLoggable(Level.FINER)){
         logger.entering(CLASSNAME, METHOD, new Object[] {ontologies});
      }
      OntModel ontologyModel = ModelFactory.createOntologyModel(OntModelSpec.OWL_DL_MEM);
      for (InputStream ontology : ontologies) {
         ontologyModel.read(ontology, null);
      }
      
      // The OWL Micro rule reasoner is bound to the merged ontology as its schema, so the
      // inference model starts over an empty data graph and gains data only through inference.
      Reasoner reasoner = ReasonerRegistry.getOWLMicroReasoner();
      reasoner = reasoner.bindSchema(ontologyModel);
      this.infModel = ModelFactory.createInfModel(reasoner, ModelFactory.createDefaultModel());

      // Cache this model for class and property lookups.
      this.ontologyInfModel = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM_RDFS_INF);
      // Only the asserted base statements are copied, so this model derives subclass and property
      // facts through its own RDFS reasoning, independent of the OWL DL model.
      this.ontologyInfModel.add(ontologyModel.getBaseModel());
         
      
      stereotypePredicate = ontologyInfModel.getProperty("http://langdale.com.au/2005/UML#hasStereotype");
      enumPredicate = ontologyInfModel.getProperty("http://langdale.com.au/2005/UML#enumeration");

      if(logger.isLoggable(Level.FINER)){
         logger.exiting(CLASSNAME, METHOD);
      }
   }
   
   /**
    * Exposes the rule model, including all data added by earlier inference calls.
    */
   public InfModel getInfModel() {
      return infModel;
   }
   
   /**
    * Checks each subject of rdfModel in turn: first its rdf:type values, then its properties
    * against the classes found. The first violation ends the walk with a ModelAccessException, so
    * later subjects go unchecked.
    */
   public void validate(Model rdfModel, boolean enumerationValidationEnabled) throws ModelAccessException{
      final String METHOD = "validate";
      if(logger.isLoggable(Level.FINER)){
         logger.entering(CLASSNAME,METHOD,new Object[] {rdfModel, Boolean.toString(enumerationValidationEnabled) });
      }
      ResIterator subjects = rdfModel.listSubjects();
      Property typePredicate = rdfModel.getProperty("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");

      while(subjects.hasNext()){
         Resource subject = subjects.next();
         NodeIterator typeIterator = rdfModel.listObjectsOfProperty(subject, typePredicate);
         
         // validateRdfType throws when the subject has no type or an unknown type, so
         // validateProperties always receives at least one class.
         List<OntClass> classes = validateRdfType(subject.getURI(), typeIterator);
         validateProperties(subject.getURI(), rdfModel, classes, enumerationValidationEnabled);
      }
      if(logger.isLoggable(Level.FINER)){
         logger.exiting(CLASSNAME, METHOD);
      }
   }

   /**
    * Runs the cardinality check per class, then requires every non-skipped predicate of the
    * subject to be a declared (own or inherited) property of each of its classes, and checks the
    * object against that property's range. Example: for a subject typed A and B whose predicate is
    * declared only on A, the lookup fails with CDIMS0329E while checking B.
    */
   private void validateProperties(String subjectUri, Model rdfModel, List<OntClass> classes, boolean enumerationValidationEnabled) throws ModelAccessException {
      final String METHOD = "validateProperty";
      if(logger.isLoggable(Level.FINER)){
         logger.entering(CLASSNAME,METHOD,new Object[] {subjectUri, rdfModel, classes});
      }
      Resource subjectResource = rdfModel.getResource(subjectUri);
      
      for(OntClass ontologyClass : classes) {
         // A class is checked here until one check finds it has no cardinality restriction, after
         // which it is never checked again.
         if(!classesNoCardiniality.contains(ontologyClass.getURI())) {
            boolean hasCardinality = validateCardiniality(subjectResource, ontologyClass);
            if(!hasCardinality) {
               classesNoCardiniality.add(ontologyClass.getURI());
            }
         }
      }

      StmtIterator statements = subjectResource.listProperties();
      try {
         while (statements.hasNext()) {
            Statement statement = statements.next();
            Property predicate = statement.getPredicate();

            if (SKIPPED_PROPERTIES.contains(predicate.getURI())) {
               continue;
            }

            for(OntClass ontologyClass : classes) {
               // Never null here, since validateRdfType created this map when it cached the class.
               Map<String, OntProperty> propertyNames = classPropertyCache.get(ontologyClass.getURI());
               
               OntProperty ontProperty = propertyNames.get(predicate.getURI());
               if (ontProperty == null) {
                  // listDeclaredProperties(false) also includes properties inherited from
                  // superclasses; the match compares the ontology property with the statement's
                  // predicate resource.
                  for (ExtendedIterator<OntProperty> iterator = ontologyClass.listDeclaredProperties(false); iterator
                  .hasNext();) {
                     OntProperty property = iterator.next();
                     if (property.equals(predicate)) {
                        ontProperty = property;
                        propertyNames.put(predicate.getURI(), ontProperty);
                        break;
                     }
                  }
               }
               if (ontProperty == null) {
                  logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0329E", new Object[] { predicate.getURI(), subjectUri});
                  throw new ModelAccessException("CDIMS0329E", new Object[] { predicate.getURI(), subjectUri});
               }

               // Runs once per class, so a predicate that two classes share has its range checked
               // once for each of them.
               validateRange(statement, ontProperty, enumerationValidationEnabled);
            }
         }
      } finally {
      	// Closed in finally so the iterator is released even when a check throws.
      	statements.close();
      }
      if(logger.isLoggable(Level.FINER)){
         logger.exiting(CLASSNAME, METHOD);
      }
   }

   /**
    * Enumeration checks run only when enabled: a UML enumeration if the range class carries the
    * enumeration stereotype, otherwise an OWL enumeration if the range is a oneOf class or a data
    * range. Without an enumeration check, a datatype property must have a literal object whose
    * value fits its range. Object-property values get no check beyond enumerations.
    */
   private void validateRange(Statement statement, OntProperty ontProperty, boolean enumerationValidationEnabled) throws ModelAccessException {
      RDFNode object = statement.getObject();
      OntClass rangeClass = ontProperty.getRange().asClass();
      
      boolean enumRange = false;
      if(enumerationValidationEnabled) {
         if(rangeClass.hasProperty(stereotypePredicate, enumPredicate)) {
            enumRange = true;
            validateUmlEnumeration(object, rangeClass);
         } else if(rangeClass.canAs(EnumeratedClass.class) || rangeClass.canAs(DataRange.class)) { // OWL enumerations are oneOf classes or data ranges.
            enumRange = true;
            validateOwlEnumeration(object, rangeClass);
         }
      }
      
      if(!enumRange) {
         if(ontProperty.isDatatypeProperty()) {
            if (object instanceof Resource) {//invalid as datatype property should point to literal, not Resource
               // Rejected here, before validateDataRange, which reads the object as a literal.
               throw new ModelAccessException("CDIMS0326E", new Object[] { object.toString(), ontProperty.toString()});
            }
            validateDataRange(statement, ontProperty);
         } else if(ontProperty.isObjectProperty()) {
            // Nothing more to check?
         }
      }
  }

   @SuppressWarnings({ "unchecked" })
   private void validateOwlEnumeration(RDFNode object, OntClass rangeClass) throws ModelAccessException {
      boolean match = false;
      if(rangeClass.canAs(DataRange.class)) {
         DataRange dataRange = rangeClass.asDataRange();
         for(ExtendedIterator<Literal> enumValuesIter = dataRange.listOneOf(); enumValuesIter.hasNext();){
            Literal enumValue = enumValuesIter.next();
            if (object.equals(enumValue)) {
               match = true;
               break;
            }
         }
      } else {
         EnumeratedClass enumeratedClass = rangeClass.asEnumeratedClass();
         for(ExtendedIterator<? extends OntResource> enumValuesIter = enumeratedClass.listOneOf(); enumValuesIter.hasNext();){
            OntResource enumValue = enumValuesIter.next();
            if (object.equals(enumValue)) {
               match = true;
               break;
            }
         }
      }
      if(!match){
         throw new ModelAccessException("CDIMS0323E", new Object[] { object.toString(), rangeClass.toString()});
      }
   }
   
   /**
    * A resource object is accepted only if it equals one instance of the enumeration class. A
    * literal object is accepted as soon as the class yields one instance, and a class with no
    * instances rejects every value with CDIMS0324E.
    */
   private void validateUmlEnumeration(RDFNode object, OntClass rangeClass) throws ModelAccessException {
      boolean match = false;
      for(ExtendedIterator<? extends OntResource> enumValuesIter = rangeClass.listInstances(); !match && enumValuesIter.hasNext();){
         OntResource enumValue = enumValuesIter.next();
         if(object.isLiteral()) {
            match = true;// Skip validation for UML literals that are expanded to non RDF/OWL data types. (Assume no enum ranges in UML use primitive data types)
            break;
         } else if(object.isResource()) {
            Resource objectResource = object.asResource();
            if(objectResource.equals(enumValue)){
               match = true;
            }
         }
      }
      if(!match){
         throw new ModelAccessException("CDIMS0324E", new Object[] { object.toString(), rangeClass.toString()});
      }
   }

   /**
    * Handles the two range forms of a datatype property: a data range listing the allowed typed
    * literals, or a single datatype whose lexical rules the literal must satisfy.
    */
   private void validateDataRange(Statement statement, OntProperty ontProperty) throws ModelAccessException {
      final String METHOD = "validateDataRange";
      Resource subjectResource = statement.getSubject();
      DatatypeProperty datatypeProperty = ontProperty.asDatatypeProperty();
      
      // A data range lists the allowed typed values; otherwise the range is a single datatype.
      if (datatypeProperty.getRange().isDataRange()) {
         LiteralLabel literalInStmt = statement.asTriple().getObject().getLiteral();
         DataRange dataRange = datatypeProperty.getRange().asDataRange();

         ExtendedIterator<Literal> it = dataRange.listOneOf();         
         if (literalInStmt != null) {
            boolean match = false;
            
            // The datatypes and values seen so far are joined with " | " only so that CDIMS0180E
            // can report them.
            String dataTypeList="";
            String dataValueList="";
            while (it != null && it.hasNext()) {
               Literal oneDataType = it.next();
               if (dataTypeList.isEmpty()){
                  dataTypeList = oneDataType.getDatatypeURI();
                  dataValueList = oneDataType.getValue().toString();
               }
               else {
                  dataTypeList = dataTypeList + " | " + oneDataType.getDatatypeURI();
                  dataValueList = dataValueList + " | " + oneDataType.getValue().toString();
               }
               
               // A listed value matches when its datatype accepts the statement's literal and both
               // parse to equal values. Example: for oneOf 1 and 2 as xsd:int and a statement
               // value of 2 as xsd:int, the first member fails and the second matches. A value of
               // 3 raises CDIMS0180E, reporting the two int datatype URIs and the values "1 | 2".
               if (oneDataType.getDatatype().isValidLiteral(literalInStmt) && oneDataType.getValue().equals(literalInStmt.getValue())) {
                  match = true;
                  break;
               }
            }
           
            if (!match) {
               logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0180E", new Object[] {
                     subjectResource.getURI(), ontProperty.getURI(), dataTypeList, dataValueList });
               throw new ModelAccessException("CDIMS0180E", new Object[] { subjectResource.getURI(), ontProperty.getURI(),
                     dataTypeList, dataValueList });
            }
         }
      } else {

         // The range URI is reduced by ModelServerUtility.getRdfId before the XSD datatype used
         // for the lexical check is built.
         String type = datatypeProperty.getRange().getURI();
         type = ModelServerUtility.getRdfId(type);
         LiteralLabel literal = statement.asTriple().getObject().getLiteral();
         String statementType = statement.getLiteral().getDatatypeURI();

         XSDDatatype baseDataType = new XSDDatatype(type);
         // A literal that fails the check is still accepted when it carries no datatype URI and
         // the range is XML Schema string. A failing typed literal, or a failing untyped literal
         // against any other range, raises CDIMS0172E.
         if (!baseDataType.isValidLiteral(literal) && (statementType != null || !datatypeProperty.getRange().getURI().equals("http://www.w3.org/2001/XMLSchema#string"))) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0172E", new Object[] {
                  subjectResource.getURI(), ontProperty.getURI(), datatypeProperty.getRange().getURI(), statement.getLiteral().getDatatypeURI()});
            throw new ModelAccessException("CDIMS0172E", new Object[] {
                  subjectResource.getURI(), ontProperty.getURI(), datatypeProperty.getRange().getURI(), statementType});
         }
      }
   }

   /**
    * Checks the subject against the cardinality restrictions of the class's declared properties.
    *
    * @return whether the class has any cardinality restriction
    */
   private boolean validateCardiniality(Resource subjectResource, OntClass ontologyClass) throws ModelAccessException {
      final String METHOD = "validateCardiniality";
      if(logger.isLoggable(Level.FINER)){
         logger.entering(CLASSNAME, METHOD, new Object[] {subjectResource, ontologyClass});
      }
      boolean hasCardinality = false;
      // Walks declared properties, including inherited ones. For a property with at least one
      // restriction from listReferringRestrictions, the subject's values are counted once, and
      // every such restriction is checked against that count. The inner loop drains the iterator,
      // so the outer body runs once per property.
      for(ExtendedIterator<OntProperty> declared = ontologyClass.listDeclaredProperties(false); declared.hasNext();) {
         OntProperty ontProperty = declared.next();
         for(Iterator<Restriction> restrictions = ontProperty.listReferringRestrictions();restrictions.hasNext();) {
            int numProperties = 0;
            StmtIterator properties = subjectResource.listProperties(ontProperty);
            if (properties!=null){
               numProperties = properties.toList().size();
            }
            
            while(restrictions.hasNext()){
               Restriction restriction = restrictions.next();
               if(restriction.isMaxCardinalityRestriction()){
                  hasCardinality = true;
                  // Example: maxCardinality 1 with two values gives 1 < 2 and raises CDIMS0169E.
                  if(restriction.asMaxCardinalityRestriction().getMaxCardinality() < numProperties){
                     logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0169E", new Object[] {
                           subjectResource.getURI(), ontProperty.getURI(),restriction.asMaxCardinalityRestriction().getMaxCardinality(), numProperties });
                     throw new ModelAccessException("CDIMS0169E", new Object[] {
                           subjectResource.getURI(), ontProperty.getURI(),restriction.asMaxCardinalityRestriction().getMaxCardinality(), numProperties });
                  }
               } else if(restriction.isMinCardinalityRestriction()){
                  hasCardinality = true;
                  int min = restriction.asMinCardinalityRestriction().getMinCardinality();
                  // Example: minCardinality 1 on a property the subject does not use gives a count
                  // of zero and raises CDIMS0170E.
                  if( min > numProperties){
                     logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0170E", new Object[] {
                           subjectResource.getURI(), ontProperty.getURI(),min, numProperties });
                     throw new ModelAccessException("CDIMS0170E", new Object[] {
                           subjectResource.getURI(), ontProperty.getURI(),min, numProperties });
                  }
               } else if(restriction.isCardinalityRestriction()){
                  hasCardinality = true;
                  // Example: cardinality 1 fails with zero or with two values, raising CDIMS0171E.
                  if(restriction.asCardinalityRestriction().getCardinality() != numProperties){
                     logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0171E", new Object[] {
                           subjectResource.getURI(), ontProperty.getURI(), restriction.asCardinalityRestriction().getCardinality(), numProperties });
                     throw new ModelAccessException("CDIMS0171E", new Object[] {
                           subjectResource.getURI(), ontProperty.getURI(), restriction.asCardinalityRestriction().getCardinality(), numProperties });
                  }
               }
            }
         }
      }
      if(logger.isLoggable(Level.FINER)){
         logger.exiting(CLASSNAME, METHOD, hasCardinality);
      }
      return hasCardinality;
   }
   
   /**
    * Resolves each rdf:type object of the subject to an ontology class, consulting classCache
    * before the ontology model. A type unknown to the ontology raises CDIMS0328E, and a subject
    * with no type raises CDIMS0325E.
    */
   private List<OntClass> validateRdfType(String subjectUri, NodeIterator typeIterator) throws ModelAccessException {
      final String METHOD = "validateRdfType";
      if(logger.isLoggable(Level.FINER)){
         logger.entering(CLASSNAME, METHOD, new Object[] {subjectUri, typeIterator});
      }
      
      List<OntClass>  classes = new ArrayList<OntClass>();
      try {
         if (!typeIterator.hasNext()) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0325E", new Object[] { subjectUri });
            throw new ModelAccessException("CDIMS0325E", new Object[] { subjectUri });
         }

         while (typeIterator.hasNext()) {
            RDFNode type = typeIterator.next();
            String classUri = type.asResource().getURI();
            
            OntClass ontologyClass = classCache.get(classUri);
            if(ontologyClass == null) {
               ontologyClass = ((OntModel) ontologyInfModel).getOntClass(classUri);
               if (ontologyClass == null) {
                  logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0328E", new Object[] { type.asResource().getURI(), subjectUri });
                  throw new ModelAccessException("CDIMS0328E", new Object[] { type.asResource().getURI(), subjectUri });
               }
               classCache.put(classUri, ontologyClass);
               // Created alongside the class entry, so validateProperties can fetch it without a
               // null check.
               classPropertyCache.put(classUri, new HashMap<String, OntProperty>());
            }
            classes.add(ontologyClass);
         }
      } finally {
      	typeIterator.close();
      }
      if(logger.isLoggable(Level.FINER)){
         logger.exiting(CLASSNAME, METHOD, classes);
      }
      return classes;
   }

   /**
    * Builds a separate model that holds only derived statements. For each subject it adds an
    * rdf:type for every superclass of each known type, except the two skipped URIs. For each
    * resource-valued property the ontology declares as an object property, it adds one reversed
    * statement per declared inverse. Types absent from the ontology are ignored here rather than
    * rejected. Example: x worksFor y, with inverse employs, yields y employs x.
    */
   public Model inference(Model rdfModel) throws ModelAccessException{
      final String METHOD = "inference";
      if(logger.isLoggable(Level.FINER)){
         logger.entering(CLASSNAME,METHOD, new Object[] {rdfModel});
      }
      Model result = ModelFactory.createDefaultModel();
      Property typePredicate = rdfModel.getProperty("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");
      // The rule model keeps everything added, so data accumulates there across calls, while the
      // returned model holds only this call's derivations.
      infModel.add(rdfModel);
      for(ResIterator subjects = rdfModel.listSubjects(); subjects.hasNext();) {
         Resource subject = subjects.next();
         
         for(NodeIterator i = rdfModel.listObjectsOfProperty(subject, typePredicate); i.hasNext();) {
            RDFNode node = i.next();
            String classUri = node.asResource().getURI();
            OntClass ontologyClass = ((OntModel) ontologyInfModel).getOntClass(classUri);

            if(ontologyClass != null) {
               // listSuperClasses(false) returns all superclasses the RDFS-inference model
               // derives, not only the direct ones.
               for(ExtendedIterator<OntClass> superclasses = ontologyClass.listSuperClasses(false); superclasses.hasNext();){
                  OntClass superClass = superclasses.next();
                  if(SKIPPED_RDF_TYPES.contains(superClass.asResource().getURI())){
                     continue;
                  }
                  result.add(subject, typePredicate, superClass);
               }
            }
         }
         
         // Add the inverse statements of the subject's object properties.
         for(StmtIterator properties = subject.listProperties(); properties.hasNext();) {
            Statement property = properties.next();
            if(property.getObject().isResource()) {
               Property predicate = property.getPredicate();
               ObjectProperty objectProperty = ((OntModel) ontologyInfModel).getObjectProperty(predicate.getURI());
               if(objectProperty != null) {
                  for(ExtendedIterator<? extends OntProperty> inverseProperties = objectProperty.listInverse(); inverseProperties.hasNext();){
                     OntProperty inverseProperty = inverseProperties.next();
                     result.add(property.getObject().asResource(), inverseProperty, subject);
                  }
               }
            }
         }
      }
      if(logger.isLoggable(Level.FINER)){
         logger.exiting(CLASSNAME, METHOD, result);
      }
      return result;
   }

   public String getTimestamp() {
      return ontologyTimestamp;
   }
}
