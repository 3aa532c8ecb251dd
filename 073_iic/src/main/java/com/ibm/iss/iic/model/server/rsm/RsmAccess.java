package com.ibm.iss.iic.model.server.rsm;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationsDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InformationTripletDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rsm.events.IRsmObserver;
import com.ibm.iif.ims.adapt.rsm.events.ResourceChangeEventDto;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.iss.iic.model.view.util.ResourceChangeEventAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.xml.bind.JAXBException;

/**
 * The model (RSM) access over the model server: every read is a SPARQL query and every change a
 * SPARQL/Update request (the model server's INSERT DATA and MODIFY forms) sent to the ModelAccess
 * bean.
 * <p>
 * Names may be given in the aliased form of the RSM settings ("cim:RSM_Measurement", aliases
 * "namespace.&lt;alias&gt;") or as full URIs; class, type and property names are answered in the
 * aliased form, instance URIs in full. Besides the model's properties, an instance has the
 * properties uriProperty of the RSM settings (default "daf:URI": its URI), "rdf:ID" (the part after
 * '#') and "xml:base" (the part before). The instances answered for a class or an association always
 * carry the uriProperty and rdf:type (their most specific types, one instance per type; for an
 * association that names no type, also their other types up to the association's range).
 * <p>
 * Retrievals are paged: pageSize instances (RSM setting, default 100) per page; the handle of the
 * first page gives the next ones through getNext until moreToCome is false.
 * <p>
 * Model change observers are told of the change notifications the model server publishes on
 * jms/cdiNotificationTopic (ontology changes left out).
 */
public class RsmAccess implements IRsmAccess {

	private static final String CLASSNAME = RsmAccess.class.getName();

	private static final Logger logger = Logger.getLogger(CLASSNAME);

	/** The name the model server's ModelAccess bean is bound at. */
	public static final String MODEL_ACCESS_JNDI_NAME = "com.ibm.iss.iic.model.server.ejb.ModelAccess";

	/** Where the model server publishes its change notifications, and the factory to read them with. */
	public static final String NOTIFICATION_TOPIC = "jms/cdiNotificationTopic";

	public static final String NOTIFICATION_CONNECTION_FACTORY = "jms/DefaultEventTCF";

	static final String RDF = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
	static final String RDFS = "http://www.w3.org/2000/01/rdf-schema#";
	static final String OWL = "http://www.w3.org/2002/07/owl#";
	static final String XSD = "http://www.w3.org/2001/XMLSchema#";

	static final String RDF_TYPE = RDF + "type";

	/** The pseudo properties holding the two parts of an instance URI. */
	static final String RDF_ID = "rdf:ID";
	static final String XML_BASE = "xml:base";

	static final String DEFAULT_URI_PROPERTY = "daf:URI";
	static final int DEFAULT_PAGE_SIZE = 100;

	/** Filter operators (FilterNodeDto). */
	static final int AND = 1, OR = 2, EQ = 3, LE = 4, GE = 5, LT = 6, GT = 7, NE = 8, LIKE = 9;

	private final RsmConfig rsmConfig = new RsmConfig();

	private volatile ModelAccess modelAccess;

	/** The ontology as last read: classes, super classes, properties (dropped by clearCache). */
	private volatile Ontology ontology;

	private final Map<Long, Retrieval> retrievals = new ConcurrentHashMap<Long, Retrieval>();

	private final AtomicLong handles = new AtomicLong();

	/** Numbers the variables that filters bind, so that no two filters of one query share one. */
	private final AtomicLong filterVariables = new AtomicLong();

	private final List<IRsmObserver> observers = new CopyOnWriteArrayList<IRsmObserver>();

	private Thread eventsManager;

	/**
	 * Connects to the model server.
	 *
	 * @throws TransientException when the model server's ModelAccess bean cannot be reached
	 */
	public RsmAccess() throws TransientException {
		getModelAccess();
	}

	// ----------------------------------------------------------------- reads of instances

	public InstanceValuesHandleDto getInstanceValueForClass(InstanceValuesForClassReqDto request)
			throws InvalidRequestException, TransientException {
		if (request == null || isBlank(request.getClassName())) {
			throw new InvalidRequestException("No class is given");
		}
		Ontology onto = getOntology();
		String classUri = expand(request.getClassName());
		if (!onto.classes.contains(classUri)) {
			throw new InvalidRequestException("The class " + request.getClassName() + " is not in the model");
		}
		StringBuilder where = new StringBuilder();
		where.append("?s <").append(RDF_TYPE).append("> ?type . ");
		where.append("FILTER(").append(oneOf("?type", onto.withSubClasses(classUri))).append(") ");
		where.append(filter(request.getFilterNodeDto(), "?s"));
		List<String> subjects = column(select("SELECT DISTINCT ?s WHERE { " + where + "} ORDER BY ?s"), "s");
		return first(new Retrieval(subjects, request.getPropertyNames(), null, null, pageSize()));
	}

	public InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto request)
			throws InvalidRequestException, TransientException {
		return getAssociatedInstanceValues(request, pageSize());
	}

	public InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto request,
			long noOfInstancesToFetch) throws InvalidRequestException, TransientException {
		if (request == null || isBlank(request.getAssociationName())
				|| (isBlank(request.getFromURI()) && isBlank(request.getFromId()))) {
			throw new InvalidRequestException("The instance and the association must be given");
		}
		String from = uri(isBlank(request.getFromURI()) ? request.getFromId() : request.getFromURI());
		StringBuilder where = new StringBuilder();
		where.append(from).append(" ").append(uri(request.getAssociationName())).append(" ?s . ");
		// with no type asked for, the instances are typed up to the association's range (see instances)
		String range = null;
		if (!isBlank(request.getType())) {
			where.append("?s <").append(RDF_TYPE).append("> ?type . FILTER(")
					.append(oneOf("?type", getOntology().withSubClasses(expand(request.getType())))).append(") ");
		} else {
			range = getOntology().ranges.get(expand(request.getAssociationName()));
		}
		where.append(filter(request.getFilter(), "?s"));
		List<String> subjects = column(select("SELECT DISTINCT ?s WHERE { " + where + "} ORDER BY ?s"), "s");
		int pageSize = noOfInstancesToFetch > 0 ? (int) Math.min(noOfInstancesToFetch, Integer.MAX_VALUE) : pageSize();
		return first(new Retrieval(subjects, request.getPropertyNames(), request.getAssociationName(), range, pageSize));
	}

	public JoinInstanceHandleDto getJoinValues(ContextNavigationDto[] contextNavigationDto)
			throws InvalidRequestException, TransientException {
		if (contextNavigationDto == null || contextNavigationDto.length == 0) {
			throw new InvalidRequestException("No join is given");
		}
		Ontology onto = getOntology();
		int nodes = contextNavigationDto.length + 1;
		String[][] properties = new String[nodes][];
		String[] associations = new String[nodes];
		StringBuilder where = new StringBuilder();
		for (int i = 0; i < contextNavigationDto.length; i++) {
			JoinDto join = contextNavigationDto[i] == null ? null : contextNavigationDto[i].getJoinDto();
			if (join == null || isBlank(join.getClassURI()) || isBlank(join.getRightClassURI())
					|| isBlank(join.getJoinURI())) {
				throw new InvalidRequestException("Join " + i + " needs its classes and its association");
			}
			if (i == 0) {
				where.append(member("?n0", join.getClassURI(), onto));
				properties[0] = join.getLeftPropertiesURI();
			}
			where.append("?n").append(i).append(" ").append(uri(join.getJoinURI())).append(" ?n").append(i + 1).append(" . ");
			where.append(member("?n" + (i + 1), join.getRightClassURI(), onto));
			properties[i + 1] = join.getRightPropertiesURI();
			associations[i + 1] = join.getJoinURI();
			// a step's first filter is on the class it leads to, its second on the class it starts from
			FilterNodeDto[] filters = contextNavigationDto[i].getFilterNodeDto();
			if (filters != null && filters.length > 0) {
				where.append(filter(filters[0], "?n" + (i + 1)));
			}
			if (filters != null && filters.length > 1) {
				where.append(filter(filters[1], "?n" + i));
			}
		}
		StringBuilder vars = new StringBuilder();
		for (int i = 0; i < nodes; i++) {
			vars.append(" ?n").append(i);
		}
		List<Map<String, String>> rows = select("SELECT DISTINCT" + vars + " WHERE { " + where + "} ORDER BY" + vars);
		List<String[]> tuples = new ArrayList<String[]>();
		for (Map<String, String> row : rows) {
			String[] tuple = new String[nodes];
			for (int i = 0; i < nodes; i++) {
				tuple[i] = row.get("n" + i);
			}
			tuples.add(tuple);
		}
		Retrieval retrieval = new Retrieval(tuples, properties, associations, pageSize());
		JoinInstanceRespDto page = (JoinInstanceRespDto) retrieval.next(this);
		JoinInstanceHandleDto handleDto = new JoinInstanceHandleDto();
		handleDto.setInstanceValueRespDto(page.getInstanceValueRespDto());
		handleDto.setMoreToCome(page.isMoreToCome());
		handleDto.setResponseHandle(keep(retrieval));
		return handleDto;
	}

	public Object getNext(long responseHandle) throws InvalidRequestException, TransientException {
		Retrieval retrieval = retrievals.get(responseHandle);
		if (retrieval == null) {
			throw new InvalidRequestException("No retrieval has the handle " + responseHandle);
		}
		Object page = retrieval.next(this);
		if (!retrieval.hasMore()) {
			retrievals.remove(responseHandle);
		}
		return page;
	}

	public void cancel(long responseHandle) {
		retrievals.remove(responseHandle);
	}

	public PropertyValueDto[] getInstanceProperties(InstancePropertiesReqDtoList request)
			throws InvalidRequestException, TransientException {
		if (request == null) {
			throw new InvalidRequestException("No instance is given");
		}
		List<String> subjects = new ArrayList<String>();
		Set<String> predicates = new LinkedHashSet<String>();
		for (Object item : request) {
			InstancePropertiesReqDto one = (InstancePropertiesReqDto) item;
			if (one == null || isBlank(one.getInstanceURI())) {
				throw new InvalidRequestException("An instance URI is missing");
			}
			subjects.add(checkedUri(expand(one.getInstanceURI())));
			predicates.addAll(realProperties(one.getPropertiesURI()));
		}
		Map<String, Map<String, List<String>>> values = values(subjects, predicates);
		Ontology onto = getOntology();
		PropertyValueDto[] answer = new PropertyValueDto[subjects.size()];
		for (int i = 0; i < answer.length; i++) {
			String subject = subjects.get(i);
			answer[i] = instance(subject, values.get(subject),
					((InstancePropertiesReqDto) request.get(i)).getPropertiesURI(), false, null, onto);
		}
		return answer;
	}

	// ----------------------------------------------------------------- types and classes

	public String getType(String instanceUri) throws InvalidRequestException, TransientException {
		List<String> types = directTypes(typesOf(instanceUri), getOntology());
		return types.isEmpty() ? null : shorten(types.get(0));
	}

	public List getTypes(String resourceUri) throws InvalidRequestException, TransientException {
		Ontology onto = getOntology();
		List<String> asserted = typesOf(resourceUri);
		Set<String> all = new LinkedHashSet<String>(directTypes(asserted, onto));
		all.addAll(asserted);
		for (String type : new ArrayList<String>(all)) {
			all.addAll(onto.superClasses(type));
		}
		List<String> types = new ArrayList<String>();
		for (String type : all) {
			types.add(shorten(type));
		}
		return types;
	}

	public ClassInformationDto getSpecificClassProperties(String classUri)
			throws InvalidRequestException, TransientException {
		return classInformation(classUri, true);
	}

	public ClassInformationDto getClassDetails(String classUri) throws InvalidRequestException, TransientException {
		return classInformation(classUri, false);
	}

	public String[] getSuperClassResourceIDs(String classUri) throws InvalidRequestException, TransientException {
		Ontology onto = getOntology();
		String expanded = knownClass(classUri, onto);
		List<String> ids = new ArrayList<String>();
		for (String superClass : onto.superClasses(expanded)) {
			ids.add(localName(superClass));
		}
		return ids.toArray(new String[ids.size()]);
	}

	// ----------------------------------------------------------------- changes

	public String createAndAssociate(String classUri, PropertyValueDto valuesForNewRecord,
			AssociationSpecificationDto[] associations) throws InvalidRequestException, TransientException {
		if (isBlank(classUri)) {
			throw new InvalidRequestException("No class is given");
		}
		String type = knownClass(classUri, getOntology());
		String subject = newInstanceUri(type, valuesForNewRecord);
		if (!typesOf(subject).isEmpty()) {
			throw new InvalidRequestException("The instance " + subject + " exists already");
		}
		StringBuilder triples = new StringBuilder();
		triples.append(triple(subject, RDF_TYPE, "<" + type + ">"));
		for (String[] value : settableValues(valuesForNewRecord)) {
			if (value[1].length() > 0) {
				triples.append(triple(subject, value[0], literal(value[1])));
			}
		}
		for (String[] association : associations(associations)) {
			triples.append(triple(subject, association[0], "<" + association[1] + ">"));
		}
		update("INSERT DATA { " + triples + "}");
		return subject;
	}

	public boolean updateInstance(String instanceUri, PropertyValueDto valuesForNewRecord,
			AssociationSpecificationDto[] newAssociations, PropertyValueDto valuesForOldRecord,
			AssociationSpecificationDto[] oldAssociations) throws InvalidRequestException, TransientException {
		if (isBlank(instanceUri)) {
			throw new InvalidRequestException("No instance is given");
		}
		String subject = checkedUri(expand(instanceUri));
		if (typesOf(subject).isEmpty()) {
			return false;
		}
		List<String[]> newValues = settableValues(valuesForNewRecord);
		List<String[]> oldValues = settableValues(valuesForOldRecord);
		List<String[]> newLinks = associations(newAssociations);
		List<String[]> oldLinks = associations(oldAssociations);
		Set<String> predicates = new LinkedHashSet<String>();
		for (List<String[]> pairs : Arrays.asList(newValues, oldValues, oldLinks)) {
			for (String[] pair : pairs) {
				predicates.add(pair[0]);
			}
		}
		// the instance's statements of those properties: property, value (URI or text), SPARQL term
		List<String[]> current = new ArrayList<String[]>();
		if (!predicates.isEmpty()) {
			for (Map<String, String> row : select("SELECT ?p ?o WHERE { <" + subject + "> ?p ?o . FILTER("
					+ oneOf("?p", predicates) + ") }")) {
				current.add(new String[] { row.get("p"), row.get("o"), term(row, "o") });
			}
		}
		Set<String> deletes = new LinkedHashSet<String>();
		Set<String> inserts = new LinkedHashSet<String>();
		// a property given a new value loses all its values; an old value or association given goes
		Set<String> replaced = new HashSet<String>();
		for (String[] value : newValues) {
			replaced.add(value[0]);
		}
		List<String[]> gone = new ArrayList<String[]>(oldValues);
		gone.addAll(oldLinks);
		for (String[] statement : current) {
			boolean delete = replaced.contains(statement[0]);
			for (String[] old : gone) {
				delete = delete || (old[0].equals(statement[0]) && old[1].equals(statement[1]));
			}
			if (delete) {
				deletes.add(triple(subject, statement[0], statement[2]));
			}
		}
		for (String[] value : newValues) {
			if (value[1].length() > 0) {
				inserts.add(triple(subject, value[0], literal(value[1])));
			}
		}
		for (String[] link : newLinks) {
			inserts.add(triple(subject, link[0], "<" + link[1] + ">"));
		}
		// what is deleted and inserted again stays as it is
		Set<String> unchanged = new HashSet<String>(deletes);
		unchanged.retainAll(inserts);
		deletes.removeAll(unchanged);
		inserts.removeAll(unchanged);
		if (deletes.isEmpty() && inserts.isEmpty()) {
			return true;
		}
		return update("MODIFY DELETE { " + join(deletes) + "} INSERT { " + join(inserts) + "} WHERE { }");
	}

	public boolean deleteInstance(String instanceUri) throws InvalidRequestException, TransientException {
		if (isBlank(instanceUri)) {
			throw new InvalidRequestException("No instance is given");
		}
		String subject = uri(instanceUri);
		if (typesOf(instanceUri).isEmpty()) {
			return false;
		}
		// the instance's statements and the associations of other instances to it
		StringBuilder deletes = new StringBuilder();
		for (Map<String, String> row : select("SELECT ?p ?o WHERE { " + subject + " ?p ?o }")) {
			deletes.append(triple(expand(instanceUri), row.get("p"), term(row, "o")));
		}
		for (Map<String, String> row : select("SELECT ?s ?p WHERE { ?s ?p " + subject + " }")) {
			deletes.append(triple(row.get("s"), row.get("p"), subject));
		}
		return update("DELETE DATA { " + deletes + "}");
	}

	// ----------------------------------------------------------------- events and housekeeping

	public boolean registerForModelChangeEvent(IRsmObserver observer) {
		if (observer == null) {
			return false;
		}
		observers.add(observer);
		try {
			initializeRsmEventsManager();
		} catch (TransientException e) {
			logger.logp(Level.WARNING, CLASSNAME, "registerForModelChangeEvent", e.getMessage(), e);
		}
		return true;
	}

	public synchronized boolean initializeRsmEventsManager() throws TransientException {
		if (eventsManager != null && eventsManager.isAlive()) {
			return true;
		}
		final Connection connection;
		final MessageConsumer consumer;
		final ResourceChangeEventAdapter adapter = new ResourceChangeEventAdapter();
		Connection created = null;
		try {
			InitialContext context = new InitialContext();
			ConnectionFactory factory = (ConnectionFactory) context.lookup(NOTIFICATION_CONNECTION_FACTORY);
			Topic topic = (Topic) context.lookup(NOTIFICATION_TOPIC);
			created = factory.createConnection();
			connection = created;
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			consumer = session.createConsumer(topic);
			connection.start();
		} catch (NamingException e) {
			throw new TransientException("The model change notifications cannot be read: " + e.getMessage(), e);
		} catch (JMSException e) {
			if (created != null) {
				try {
					created.close();
				} catch (JMSException closeFailure) {
					// nothing left to do
				}
			}
			throw new TransientException("The model change notifications cannot be read: " + e.getMessage(), e);
		}
		eventsManager = new Thread("RsmAccess model change events") {
			@Override
			public void run() {
				try {
					while (!isInterrupted()) {
						Message message = consumer.receive(1000);
						if (message instanceof TextMessage && !message.getBooleanProperty("ontology")) {
							ResourceChangeEventDto event = adapter.getResourceChangeEventDto(((TextMessage) message).getText());
							for (IRsmObserver observer : observers) {
								try {
									observer.fireModelChangeEvent(event);
								} catch (RuntimeException e) {
									logger.logp(Level.WARNING, CLASSNAME, "fireModelChangeEvent", e.getMessage(), e);
								}
							}
						}
					}
				} catch (JMSException e) {
					logger.logp(Level.WARNING, CLASSNAME, "run", e.getMessage(), e);
				} finally {
					try {
						connection.close();
					} catch (JMSException e) {
						// nothing left to do
					}
				}
			}
		};
		eventsManager.setDaemon(true);
		eventsManager.start();
		return true;
	}

	public void clearConnectionPool() {
		modelAccess = null;
	}

	public void clearCache() {
		ontology = null;
	}

	// ----------------------------------------------------------------- paging

	/**
	 * One paged retrieval: the instances (or, for a join, the rows of instances) found by its query,
	 * read page by page.
	 */
	static final class Retrieval {

		private final List<String> subjects;
		private final String[] properties;
		private final String association;
		private final String range;
		private final List<String[]> tuples;
		private final String[][] tupleProperties;
		private final String[] tupleAssociations;
		private final int pageSize;
		private int position;

		Retrieval(List<String> subjects, String[] properties, String association, String range, int pageSize) {
			this.subjects = subjects;
			this.properties = properties;
			this.association = association;
			this.range = range;
			this.tuples = null;
			this.tupleProperties = null;
			this.tupleAssociations = null;
			this.pageSize = Math.max(1, pageSize);
		}

		Retrieval(List<String[]> tuples, String[][] properties, String[] associations, int pageSize) {
			this.subjects = null;
			this.properties = null;
			this.association = null;
			this.range = null;
			this.tuples = tuples;
			this.tupleProperties = properties;
			this.tupleAssociations = associations;
			this.pageSize = Math.max(1, pageSize);
		}

		synchronized boolean hasMore() {
			return position < (tuples == null ? subjects.size() : tuples.size());
		}

		/** The next page: an InstanceValueRespDto, or a JoinInstanceRespDto for a join. */
		synchronized Object next(RsmAccess access) throws InvalidRequestException, TransientException {
			if (tuples != null) {
				List<String[]> page = tuples.subList(position, Math.min(position + pageSize, tuples.size()));
				position += page.size();
				JoinInstanceRespDto answer = new JoinInstanceRespDto();
				answer.setInstanceValueRespDto(access.rows(page, tupleProperties, tupleAssociations));
				answer.setMoreToCome(hasMore());
				return answer;
			}
			List<String> page = subjects.subList(position, Math.min(position + pageSize, subjects.size()));
			position += page.size();
			InstanceValueRespDto answer = new InstanceValueRespDto();
			answer.setPropertyValueDto(access.instances(page, properties, association, range));
			answer.setMoreToCome(hasMore());
			return answer;
		}
	}

	private InstanceValuesHandleDto first(Retrieval retrieval) throws InvalidRequestException, TransientException {
		InstanceValueRespDto page = (InstanceValueRespDto) retrieval.next(this);
		InstanceValuesHandleDto answer = new InstanceValuesHandleDto();
		answer.setPropertyValueDto(page.getPropertyValueDto());
		answer.setMoreToCome(page.isMoreToCome());
		answer.setResponseHandle(keep(retrieval));
		return answer;
	}

	private long keep(Retrieval retrieval) {
		long handle = handles.incrementAndGet();
		if (retrieval.hasMore()) {
			retrievals.put(handle, retrieval);
		}
		return handle;
	}

	private int pageSize() {
		String value = rsmConfig.getRsmProperty("pageSize");
		if (value != null) {
			try {
				return Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
				// the default applies
			}
		}
		return DEFAULT_PAGE_SIZE;
	}

	// ----------------------------------------------------------------- instances as DTOs

	/**
	 * The instances of one page, each with the uriProperty, rdf:type and the requested properties: an
	 * instance once per most specific type and, with a range (the class an association leads to),
	 * once more per other type of it that the range holds (the range's sub classes and the range),
	 * the nearest first, so that a caller finds it under the class it looks for.
	 */
	PropertyValueDto[] instances(List<String> subjects, String[] properties, String association, String range)
			throws InvalidRequestException, TransientException {
		Map<String, Map<String, List<String>>> values = values(subjects, realProperties(properties));
		Ontology onto = getOntology();
		Set<String> inRange = range == null || !onto.classes.contains(range) ? null : onto.withSubClasses(range);
		List<PropertyValueDto> answer = new ArrayList<PropertyValueDto>();
		for (String subject : subjects) {
			Map<String, List<String>> instanceValues = values.get(subject);
			if (instanceValues == null) {
				continue;
			}
			List<String> types = directTypes(valuesOf(instanceValues, RDF_TYPE), onto);
			if (inRange != null) {
				types = typesInRange(types, valuesOf(instanceValues, RDF_TYPE), inRange, onto);
			}
			if (types.isEmpty()) {
				types.add(null);
			}
			for (String type : types) {
				answer.add(instance(subject, instanceValues, properties, true, type, onto));
			}
			if (association != null) {
				for (PropertyValueDto dto : answer.subList(answer.size() - types.size(), answer.size())) {
					dto.setAssocURI(association);
				}
			}
		}
		return answer.toArray(new PropertyValueDto[answer.size()]);
	}

	/**
	 * The most specific types, then their super classes (the nearest first) and the other types the
	 * model holds for the instance, as far as the range holds them.
	 */
	private static List<String> typesInRange(List<String> direct, List<String> asserted, Set<String> inRange,
			Ontology onto) {
		Set<String> all = new LinkedHashSet<String>(direct);
		for (String type : direct) {
			all.addAll(onto.superClasses(type));
		}
		all.addAll(asserted);
		List<String> types = new ArrayList<String>(direct);
		for (String type : all) {
			if (!types.contains(type) && inRange.contains(type)) {
				types.add(type);
			}
		}
		return types;
	}

	/** The rows of one page of a join: each row one instance per node, the root first. */
	InstanceValueRespDto[] rows(List<String[]> tuples, String[][] properties, String[] associations)
			throws InvalidRequestException, TransientException {
		Set<String> subjects = new LinkedHashSet<String>();
		Set<String> predicates = new LinkedHashSet<String>();
		for (String[] tuple : tuples) {
			subjects.addAll(Arrays.asList(tuple));
		}
		for (String[] nodeProperties : properties) {
			predicates.addAll(realProperties(nodeProperties));
		}
		Map<String, Map<String, List<String>>> values = values(new ArrayList<String>(subjects), predicates);
		Ontology onto = getOntology();
		InstanceValueRespDto[] rows = new InstanceValueRespDto[tuples.size()];
		for (int r = 0; r < rows.length; r++) {
			String[] tuple = tuples.get(r);
			PropertyValueDto[] row = new PropertyValueDto[tuple.length];
			for (int i = 0; i < tuple.length; i++) {
				Map<String, List<String>> instanceValues = values.get(tuple[i]);
				List<String> types = directTypes(valuesOf(instanceValues, RDF_TYPE), onto);
				row[i] = instance(tuple[i], instanceValues, properties[i], true, types.isEmpty() ? null : types.get(0), onto);
				row[i].setAssocURI(associations[i]);
			}
			rows[r] = new InstanceValueRespDto();
			rows[r].setPropertyValueDto(row);
		}
		return rows;
	}

	/**
	 * One instance as a DTO: the requested properties that have values (a property of several values
	 * is named once per value); with typed, first the uriProperty and rdf:type (the given type).
	 * An instance that is not in the model has no property.
	 */
	private PropertyValueDto instance(String subject, Map<String, List<String>> values, String[] properties,
			boolean typed, String type, Ontology onto) {
		List<String> names = new ArrayList<String>();
		List<String> answer = new ArrayList<String>();
		PropertyValueDto dto = new PropertyValueDto();
		dto.setUri(subject);
		dto.setId(localName(subject));
		if (values != null) {
			String uriProperty = uriProperty();
			Set<String> done = new HashSet<String>();
			if (typed) {
				names.add(uriProperty);
				answer.add(subject);
				done.add(uriProperty);
				if (type != null) {
					names.add("rdf:type");
					answer.add(shorten(type));
				}
				done.add("rdf:type");
				done.add(RDF_TYPE);
			}
			if (properties != null) {
				for (String name : properties) {
					if (name == null || !done.add(name)) {
						continue;
					}
					for (String value : propertyValues(subject, values, name, uriProperty, onto)) {
						names.add(name);
						answer.add(value);
					}
				}
			}
		}
		dto.setPropertyName(names.toArray(new String[names.size()]));
		dto.setPropertyValue(answer.toArray(new String[answer.size()]));
		return dto;
	}

	private List<String> propertyValues(String subject, Map<String, List<String>> values, String name,
			String uriProperty, Ontology onto) {
		if (name.equals(uriProperty)) {
			return Collections.singletonList(subject);
		}
		if (name.equals(RDF_ID)) {
			return Collections.singletonList(localName(subject));
		}
		if (name.equals(XML_BASE)) {
			return Collections.singletonList(xmlBase(subject));
		}
		String predicate = expand(name);
		if (predicate.equals(RDF_TYPE)) {
			List<String> types = new ArrayList<String>();
			for (String type : directTypes(valuesOf(values, RDF_TYPE), onto)) {
				types.add(shorten(type));
			}
			return types;
		}
		return valuesOf(values, predicate);
	}

	/**
	 * The values of the given properties (and rdf:type) of the given instances: instance to property
	 * URI to values (a URI or a literal's text). An instance without any of them is left out.
	 */
	private Map<String, Map<String, List<String>>> values(List<String> subjects, Set<String> predicates)
			throws InvalidRequestException, TransientException {
		Map<String, Map<String, List<String>>> values = new HashMap<String, Map<String, List<String>>>();
		if (subjects.isEmpty()) {
			return values;
		}
		Set<String> wanted = new LinkedHashSet<String>(predicates);
		wanted.add(RDF_TYPE);
		StringBuilder sparql = new StringBuilder("SELECT ?s ?p ?o WHERE { ?s ?p ?o . FILTER((");
		sparql.append(oneOf("?s", new LinkedHashSet<String>(subjects))).append(") && (");
		sparql.append(oneOf("?p", wanted)).append(")) }");
		for (Map<String, String> row : select(sparql.toString())) {
			Map<String, List<String>> instanceValues = values.get(row.get("s"));
			if (instanceValues == null) {
				instanceValues = new HashMap<String, List<String>>();
				values.put(row.get("s"), instanceValues);
			}
			List<String> list = instanceValues.get(row.get("p"));
			if (list == null) {
				list = new ArrayList<String>();
				instanceValues.put(row.get("p"), list);
			}
			if (!list.contains(row.get("o"))) {
				list.add(row.get("o"));
			}
		}
		for (List<String> list : allLists(values)) {
			Collections.sort(list);
		}
		return values;
	}

	private static List<List<String>> allLists(Map<String, Map<String, List<String>>> values) {
		List<List<String>> lists = new ArrayList<List<String>>();
		for (Map<String, List<String>> instanceValues : values.values()) {
			lists.addAll(instanceValues.values());
		}
		return lists;
	}

	private static List<String> valuesOf(Map<String, List<String>> values, String predicate) {
		List<String> list = values == null ? null : values.get(predicate);
		return list == null ? new ArrayList<String>() : list;
	}

	/** The model properties among the given names, as URIs (the pseudo properties left out). */
	private Set<String> realProperties(String[] names) throws InvalidRequestException {
		Set<String> predicates = new LinkedHashSet<String>();
		if (names != null) {
			String uriProperty = uriProperty();
			for (String name : names) {
				if (name != null && !name.equals(uriProperty) && !name.equals(RDF_ID) && !name.equals(XML_BASE)) {
					predicates.add(checkedUri(expand(name)));
				}
			}
		}
		return predicates;
	}

	/** The asserted types of a resource, as URIs; none for a resource the model does not hold. */
	private List<String> typesOf(String resource) throws InvalidRequestException, TransientException {
		if (isBlank(resource)) {
			throw new InvalidRequestException("No URI is given");
		}
		return column(select("SELECT DISTINCT ?t WHERE { " + uri(resource) + " <" + RDF_TYPE + "> ?t } ORDER BY ?t"), "t");
	}

	/** The types that no other of the given types is a sub class of, in the given order. */
	private static List<String> directTypes(List<String> types, Ontology onto) {
		List<String> direct = new ArrayList<String>();
		for (String type : types) {
			boolean superOfAnother = false;
			for (String other : types) {
				if (!other.equals(type) && onto.superClasses(other).contains(type)) {
					superOfAnother = true;
					break;
				}
			}
			if (!superOfAnother) {
				direct.add(type);
			}
		}
		return direct;
	}

	// ----------------------------------------------------------------- classes

	/** What the ontology declares: its classes, their super classes, and the properties' domains and ranges. */
	static final class Ontology {

		/** the model server's answers it was read from */
		final String readFrom;
		final Set<String> classes = new HashSet<String>();
		final Map<String, Set<String>> superClasses = new HashMap<String, Set<String>>();
		final Map<String, String> labels = new HashMap<String, String>();
		final Map<String, String> comments = new HashMap<String, String>();
		/** property URI to its domains, its range and whether it links instances */
		final Map<String, Set<String>> domains = new LinkedHashMap<String, Set<String>>();
		final Map<String, String> ranges = new HashMap<String, String>();
		final Set<String> objectProperties = new HashSet<String>();

		Ontology(String readFrom) {
			this.readFrom = readFrom;
		}

		/** All super classes of a class, the nearest first. */
		List<String> superClasses(String classUri) {
			List<String> all = new ArrayList<String>();
			LinkedList<String> next = new LinkedList<String>();
			next.add(classUri);
			while (!next.isEmpty()) {
				Set<String> direct = superClasses.get(next.removeFirst());
				if (direct != null) {
					for (String superClass : direct) {
						if (!superClass.equals(classUri) && !all.contains(superClass)) {
							all.add(superClass);
							next.add(superClass);
						}
					}
				}
			}
			return all;
		}

		/** A class and all its sub classes. */
		Set<String> withSubClasses(String classUri) {
			Set<String> all = new LinkedHashSet<String>();
			all.add(classUri);
			for (String candidate : classes) {
				if (superClasses(candidate).contains(classUri)) {
					all.add(candidate);
				}
			}
			return all;
		}
	}

	/**
	 * The ontology as the model server holds it now. The three queries are answered from the model
	 * server's query cache until the model changes; their answers are parsed again only when they differ
	 * from the ones the kept ontology was read from.
	 */
	private Ontology getOntology() throws TransientException, InvalidRequestException {
		String classes = query("SELECT ?c ?l ?m WHERE { { ?c <" + RDF_TYPE + "> <" + OWL + "Class> } UNION { ?c <"
				+ RDF_TYPE + "> <" + RDFS + "Class> } OPTIONAL { ?c <" + RDFS + "label> ?l } OPTIONAL { ?c <" + RDFS
				+ "comment> ?m } FILTER(isIRI(?c)) }");
		String superClasses = query("SELECT ?c ?s WHERE { ?c <" + RDFS + "subClassOf> ?s . FILTER(isIRI(?s)) }");
		String properties = query("SELECT ?p ?d ?r ?k ?l ?m WHERE { ?p <" + RDFS + "domain> ?d . OPTIONAL { ?p <"
				+ RDFS + "range> ?r } OPTIONAL { ?p <" + RDF_TYPE + "> ?k . FILTER(?k = <" + OWL
				+ "ObjectProperty>) } OPTIONAL { ?p <" + RDFS + "label> ?l } OPTIONAL { ?p <" + RDFS
				+ "comment> ?m } FILTER(isIRI(?d)) } ORDER BY ?p");
		String read = classes + superClasses + properties;
		Ontology onto = ontology;
		if (onto != null && onto.readFrom.equals(read)) {
			return onto;
		}
		onto = new Ontology(read);
		for (Map<String, String> row : rows(classes)) {
			onto.classes.add(row.get("c"));
			putIfSet(onto.labels, row.get("c"), row.get("l"));
			putIfSet(onto.comments, row.get("c"), row.get("m"));
		}
		for (Map<String, String> row : rows(superClasses)) {
			Set<String> supers = onto.superClasses.get(row.get("c"));
			if (supers == null) {
				supers = new LinkedHashSet<String>();
				onto.superClasses.put(row.get("c"), supers);
			}
			supers.add(row.get("s"));
		}
		for (Map<String, String> row : rows(properties)) {
			String property = row.get("p");
			Set<String> domains = onto.domains.get(property);
			if (domains == null) {
				domains = new LinkedHashSet<String>();
				onto.domains.put(property, domains);
			}
			domains.add(row.get("d"));
			putIfSet(onto.ranges, property, row.get("r"));
			putIfSet(onto.labels, property, row.get("l"));
			putIfSet(onto.comments, property, row.get("m"));
			if (row.get("k") != null) {
				onto.objectProperties.add(property);
			}
		}
		for (String property : onto.ranges.keySet()) {
			if (onto.classes.contains(onto.ranges.get(property))) {
				onto.objectProperties.add(property);
			}
		}
		ontology = onto;
		return onto;
	}

	private static void putIfSet(Map<String, String> map, String key, String value) {
		if (value != null && !map.containsKey(key)) {
			map.put(key, value);
		}
	}

	private String knownClass(String classUri, Ontology onto) throws InvalidRequestException {
		String expanded = isBlank(classUri) ? null : expand(classUri);
		if (expanded == null || !onto.classes.contains(expanded)) {
			throw new InvalidRequestException("The class " + classUri + " is not in the model");
		}
		return expanded;
	}

	/**
	 * The class's information: its properties and associations (all: also those of its super
	 * classes; else only its own) and its nearest super class.
	 */
	private ClassInformationDto classInformation(String classUri, boolean all)
			throws InvalidRequestException, TransientException {
		Ontology onto = getOntology();
		String expanded = knownClass(classUri, onto);
		Set<String> classes = new HashSet<String>();
		classes.add(expanded);
		List<String> superClasses = onto.superClasses(expanded);
		if (all) {
			classes.addAll(superClasses);
		}
		List<InformationTripletDto> properties = new ArrayList<InformationTripletDto>();
		List<AssociationsDto> associations = new ArrayList<AssociationsDto>();
		for (Map.Entry<String, Set<String>> property : onto.domains.entrySet()) {
			if (Collections.disjoint(property.getValue(), classes)) {
				continue;
			}
			InformationTripletDto triplet = triplet(property.getKey(), onto);
			String range = onto.ranges.get(property.getKey());
			if (onto.objectProperties.contains(property.getKey())) {
				AssociationsDto association = new AssociationsDto();
				association.setAssociation(triplet);
				association.setAssociatedClass(range == null ? null : shorten(range));
				associations.add(association);
			} else {
				triplet.setDataType(range == null ? null : shorten(range));
				properties.add(triplet);
			}
		}
		ClassInformationDto information = new ClassInformationDto();
		information.setClassDto(triplet(expanded, onto));
		if (!superClasses.isEmpty()) {
			information.setSubclassOfDto(triplet(superClasses.get(0), onto));
		}
		information.setProperties(properties.toArray(new InformationTripletDto[properties.size()]));
		information.setAssociations(associations.toArray(new AssociationsDto[associations.size()]));
		return information;
	}

	private InformationTripletDto triplet(String resource, Ontology onto) {
		InformationTripletDto triplet = new InformationTripletDto();
		triplet.setResourceID(localName(resource));
		triplet.setUri(shorten(resource));
		triplet.setLabel(onto.labels.get(resource));
		triplet.setComment(onto.comments.get(resource));
		return triplet;
	}

	// ----------------------------------------------------------------- changes: values and URIs

	/**
	 * The URI of a new instance: the uriProperty's value; else xml:base (or the RSM setting xmlBase)
	 * '#' rdf:ID; else xmlBase '#' the class's name '.' a new UUID.
	 */
	private String newInstanceUri(String type, PropertyValueDto values) throws InvalidRequestException {
		String uri = values == null ? null : values.getPropertyValue(uriProperty());
		if (isBlank(uri)) {
			String id = values == null ? null : values.getPropertyValue(RDF_ID);
			String base = values == null ? null : values.getPropertyValue(XML_BASE);
			if (isBlank(base)) {
				base = rsmConfig.getRsmProperty("xmlBase");
			}
			if (isBlank(base)) {
				throw new InvalidRequestException("The new instance has no URI and the RSM setting xmlBase is not set");
			}
			if (isBlank(id)) {
				id = localName(type) + "." + UUID.randomUUID();
			}
			uri = base + "#" + id;
		}
		return checkedUri(expand(uri));
	}

	/**
	 * The model property values of a DTO, as (property URI, value) pairs: the pseudo properties and
	 * rdf:type left out, a null value read as empty (an empty value is no value).
	 */
	private List<String[]> settableValues(PropertyValueDto dto) throws InvalidRequestException {
		List<String[]> values = new ArrayList<String[]>();
		if (dto == null || dto.getPropertyName() == null) {
			return values;
		}
		String[] names = dto.getPropertyName();
		String[] given = dto.getPropertyValue() == null ? new String[0] : dto.getPropertyValue();
		Set<String> predicates = realProperties(names);
		predicates.remove(RDF_TYPE);
		for (int i = 0; i < names.length; i++) {
			if (names[i] == null) {
				continue;
			}
			String predicate = expand(names[i]);
			if (predicates.contains(predicate)) {
				String value = i < given.length && given[i] != null ? given[i] : "";
				values.add(new String[] { predicate, value });
			}
		}
		return values;
	}

	/** The associations as (association URI, instance URI) pairs. */
	private List<String[]> associations(AssociationSpecificationDto[] associations) throws InvalidRequestException {
		List<String[]> links = new ArrayList<String[]>();
		if (associations != null) {
			for (AssociationSpecificationDto association : associations) {
				if (association == null) {
					continue;
				}
				if (isBlank(association.getAssociationURI()) || isBlank(association.getAssociatedInstanceURI())) {
					throw new InvalidRequestException("An association needs its URI and the associated instance");
				}
				links.add(new String[] { checkedUri(expand(association.getAssociationURI())),
						checkedUri(expand(association.getAssociatedInstanceURI())) });
			}
		}
		return links;
	}

	private static String triple(String subject, String predicate, String object) {
		return (subject.startsWith("<") ? subject : "<" + subject + ">") + " <" + predicate + "> " + object + " . ";
	}

	private static String join(Set<String> triples) {
		StringBuilder sb = new StringBuilder();
		for (String triple : triples) {
			sb.append(triple);
		}
		return sb.toString();
	}

	/** A result's value as a term of SPARQL: a URI or a literal (with its language or datatype). */
	private String term(Map<String, String> row, String name) {
		if (row.containsKey(name + "#uri")) {
			return "<" + row.get(name) + ">";
		}
		String literal = literal(row.get(name));
		if (row.get(name + "#lang") != null) {
			return literal + "@" + row.get(name + "#lang");
		}
		if (row.get(name + "#datatype") != null) {
			return literal + "^^<" + row.get(name + "#datatype") + ">";
		}
		return literal;
	}

	// ----------------------------------------------------------------- filters

	/** The filter as SPARQL for the instances bound to the variable: OPTIONAL patterns and a FILTER. */
	private String filter(FilterNodeDto node, String variable) throws InvalidRequestException {
		if (node == null) {
			return "";
		}
		StringBuilder patterns = new StringBuilder();
		String expression = expression(node, variable, patterns);
		return patterns + "FILTER(" + expression + ") ";
	}

	private String expression(FilterNodeDto node, String variable, StringBuilder patterns)
			throws InvalidRequestException {
		if (node.getFilterType() != 1) {
			FilterNodeDto[] children = node.getFNodes();
			List<String> parts = new ArrayList<String>();
			if (children != null) {
				for (FilterNodeDto child : children) {
					if (child != null) {
						parts.add("(" + expression(child, variable, patterns) + ")");
					}
				}
			}
			if (parts.isEmpty()) {
				return "true";
			}
			if (node.getOperator() != AND && node.getOperator() != OR) {
				throw new InvalidRequestException("The filter operator " + node.getOperator() + " joins no filters");
			}
			StringBuilder joined = new StringBuilder();
			for (String part : parts) {
				if (joined.length() > 0) {
					joined.append(node.getOperator() == AND ? " && " : " || ");
				}
				joined.append(part);
			}
			return joined.toString();
		}
		if (isBlank(node.getPropertyName()) || node.getPropertyValue() == null) {
			throw new InvalidRequestException("A filter needs its property and its value");
		}
		String name = node.getPropertyName().trim();
		String value = String.valueOf(node.getPropertyValue());
		String compared;
		boolean isUri = node.getDataType() == 2;
		if (name.equals(uriProperty())) {
			compared = variable;
			isUri = true;
		} else {
			String predicate = checkedUri(expand(name));
			compared = variable + "f" + filterVariables.incrementAndGet();
			patterns.append("OPTIONAL { ").append(variable).append(" <").append(predicate).append("> ")
					.append(compared).append(" } ");
			isUri = isUri || predicate.equals(RDF_TYPE);
		}
		String text = "str(" + compared + ")";
		String bound = "bound(" + compared + ")";
		switch (node.getOperator()) {
		case EQ:
			return isUri ? bound + " && " + compared + " = <" + checkedUri(expand(value)) + ">"
					: bound + " && " + text + " = " + literal(value);
		case NE:
			return isUri ? "!" + bound + " || " + compared + " != <" + checkedUri(expand(value)) + ">"
					: "!" + bound + " || " + text + " != " + literal(value);
		case LIKE:
			return bound + " && regex(" + text + ", " + literal(likePattern(value)) + ", \"i\")";
		case LT:
		case LE:
		case GT:
		case GE:
			String operator = node.getOperator() == LT ? " < " : node.getOperator() == LE ? " <= "
					: node.getOperator() == GT ? " > " : " >= ";
			if (isNumber(value)) {
				return bound + " && <" + XSD + "double>(" + text + ")" + operator + Double.parseDouble(value.trim());
			}
			return bound + " && " + text + operator + literal(value);
		default:
			throw new InvalidRequestException("The filter operator " + node.getOperator() + " is not known");
		}
	}

	/** A like pattern as a regular expression: % any text, _ one character, the rest as it is. */
	private static String likePattern(String value) {
		StringBuilder pattern = new StringBuilder();
		for (char c : value.toCharArray()) {
			if (c == '%') {
				pattern.append(".*");
			} else if (c == '_') {
				pattern.append('.');
			} else if ("\\^$.|?*+()[]{}".indexOf(c) >= 0) {
				pattern.append('\\').append(c);
			} else {
				pattern.append(c);
			}
		}
		return pattern.toString();
	}

	private static boolean isNumber(String value) {
		try {
			Double.parseDouble(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** The pattern binding the variable to the instances of a class (and its sub classes). */
	private String member(String variable, String classUri, Ontology onto) throws InvalidRequestException {
		String expanded = knownClass(classUri, onto);
		return variable + " <" + RDF_TYPE + "> " + variable + "t . FILTER(" + oneOf(variable + "t", onto.withSubClasses(expanded))
				+ ") ";
	}

	private static String oneOf(String variable, Set<String> uris) throws InvalidRequestException {
		StringBuilder sb = new StringBuilder();
		for (String uri : uris) {
			if (sb.length() > 0) {
				sb.append(" || ");
			}
			sb.append(variable).append(" = <").append(checkedUri(uri)).append(">");
		}
		return sb.length() == 0 ? "false" : sb.toString();
	}

	// ----------------------------------------------------------------- names

	private String uriProperty() {
		String value = rsmConfig.getRsmProperty("uriProperty");
		return isBlank(value) ? DEFAULT_URI_PROPERTY : value.trim();
	}

	private Map<String, String> namespaces() {
		return rsmConfig.getNamespaceMap();
	}

	/** A name as a full URI: "alias:name" of a known alias expanded, "&lt;uri&gt;" unwrapped. */
	String expand(String name) {
		String trimmed = name.trim();
		if (trimmed.startsWith("<") && trimmed.endsWith(">")) {
			return trimmed.substring(1, trimmed.length() - 1);
		}
		int colon = trimmed.indexOf(':');
		if (colon > 0) {
			String namespace = namespaces().get(trimmed.substring(0, colon));
			if (namespace != null) {
				return namespace + trimmed.substring(colon + 1);
			}
		}
		return trimmed;
	}

	/** A URI in the aliased form when a namespace of the settings holds it (the longest one). */
	String shorten(String uri) {
		String alias = null;
		String namespace = "";
		for (Map.Entry<String, String> entry : namespaces().entrySet()) {
			String candidate = entry.getValue();
			if (candidate != null && uri.startsWith(candidate) && uri.length() > candidate.length()
					&& candidate.length() > namespace.length()) {
				alias = entry.getKey();
				namespace = candidate;
			}
		}
		return alias == null ? uri : alias + ":" + uri.substring(namespace.length());
	}

	private static String localName(String uri) {
		int hash = uri.indexOf('#');
		return hash >= 0 ? uri.substring(hash + 1) : uri.substring(uri.lastIndexOf('/') + 1);
	}

	private static String xmlBase(String uri) {
		int hash = uri.indexOf('#');
		return hash >= 0 ? uri.substring(0, hash) : uri.substring(0, uri.lastIndexOf('/') + 1);
	}

	/** A name as a SPARQL URI term. */
	private String uri(String name) throws InvalidRequestException {
		return "<" + checkedUri(expand(name)) + ">";
	}

	/** A URI that can stand between angle brackets in SPARQL. */
	private static String checkedUri(String uri) throws InvalidRequestException {
		for (char c : uri.toCharArray()) {
			if (c <= ' ' || "<>\"{}|^`\\".indexOf(c) >= 0) {
				throw new InvalidRequestException("Not a URI: " + uri);
			}
		}
		if (uri.length() == 0 || uri.indexOf(':') < 0) {
			throw new InvalidRequestException("Not a URI: " + uri);
		}
		return uri;
	}

	/** A text as a SPARQL string literal. */
	private static String literal(String text) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			switch (c) {
			case '"':
				sb.append("\\\"");
				break;
			case '\\':
				sb.append("\\\\");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	// ----------------------------------------------------------------- the model server

	private ModelAccess getModelAccess() throws TransientException {
		ModelAccess access = modelAccess;
		if (access == null) {
			try {
				Object bean = new InitialContext().lookup(MODEL_ACCESS_JNDI_NAME);
				access = (ModelAccess) PortableRemoteObject.narrow(bean, ModelAccess.class);
			} catch (NamingException e) {
				throw new TransientException("The model server cannot be reached: " + e.getMessage(), e);
			} catch (ClassCastException e) {
				throw new TransientException("The model server cannot be reached: " + e.getMessage(), e);
			}
			modelAccess = access;
		}
		return access;
	}

	/**
	 * Runs a query; each row maps a variable to its value (a URI or a literal's text); for a URI the
	 * key "name#uri" is set too, for a literal "name#lang" and "name#datatype" when it has them.
	 */
	private List<Map<String, String>> select(String sparql) throws TransientException {
		return rows(query(sparql));
	}

	/** Runs a query; the model server's answer, SPARQL results XML. */
	private String query(String sparql) throws TransientException {
		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASSNAME, "query", sparql);
		}
		try {
			return getModelAccess().query(sparql);
		} catch (ModelAccessException e) {
			throw new TransientException(e.getMessage(), e);
		} catch (RuntimeException e) {
			throw new TransientException("The model server failed: " + e, e);
		}
	}

	private static List<Map<String, String>> rows(String answer) throws TransientException {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		Sparql parsed = parse(answer);
		if (parsed.getResults() != null) {
			for (Result result : parsed.getResults().getResult()) {
				Map<String, String> row = new HashMap<String, String>();
				for (Binding binding : result.getBinding()) {
					if (binding.getUri() != null) {
						row.put(binding.getName(), binding.getUri());
						row.put(binding.getName() + "#uri", binding.getUri());
					} else if (binding.getLiteral() != null) {
						String content = binding.getLiteral().getContent();
						row.put(binding.getName(), content == null ? "" : content);
						row.put(binding.getName() + "#lang", binding.getLiteral().getLang());
						row.put(binding.getName() + "#datatype", binding.getLiteral().getDatatype());
					} else if (binding.getBnode() != null) {
						row.put(binding.getName(), "_:" + binding.getBnode());
					}
				}
				rows.add(row);
			}
		}
		return rows;
	}

	private static List<String> column(List<Map<String, String>> rows, String name) {
		List<String> values = new ArrayList<String>();
		for (Map<String, String> row : rows) {
			if (row.get(name) != null) {
				values.add(row.get(name));
			}
		}
		return values;
	}

	/** Sends an update; true when the model server says it was done. */
	private boolean update(String sparqlUpdate) throws TransientException {
		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASSNAME, "update", sparqlUpdate);
		}
		String answer;
		try {
			answer = getModelAccess().update(sparqlUpdate);
		} catch (ModelAccessException e) {
			throw new TransientException(e.getMessage(), e);
		} catch (RuntimeException e) {
			throw new TransientException("The model server failed: " + e, e);
		}
		Sparql parsed = parse(answer);
		// a result without a boolean names a transaction that goes on at the model server
		return parsed.isBoolean() == null || parsed.isBoolean().booleanValue();
	}

	private static Sparql parse(String answer) throws TransientException {
		try {
			return SparqlUtility.parseSparql(answer);
		} catch (JAXBException e) {
			throw new TransientException("The model server's answer cannot be read: " + e, e);
		}
	}
}
