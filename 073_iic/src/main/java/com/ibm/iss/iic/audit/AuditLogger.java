package com.ibm.iss.iic.audit;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.security.Principal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBContext;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.MessageProducer;
import javax.jms.Session;

/**
 * Writes audit records of the services (who did what, where and why). A record is a MapMessage
 * with the property MsgType = 'AUDITLOG' and the entries audit_who, audit_what, audit_where,
 * audit_why and audit_when ("yyyy-MM-dd-HH:mm:ss"), sent to the queue jms/pnidin through the
 * factory jms/IICQCF, where the suite's audit log listener writes it to the audit log.
 * <p>
 * Whether to audit is read from the "Audit" category of the property cache: auditEnabled,
 * auditReadsEnabled, auditWritesEnabled ("true" turns one on; each is off when not set).
 */
public class AuditLogger {

	/** Category of the audit settings in the property cache. */
	public static final String AUDIT_CATEGORY = "Audit";

	/** JNDI names, in the caller's environment, of the audit queue and its factory. */
	public static final String AUDIT_QUEUE_FACTORY = "jms/IICQCF";
	public static final String AUDIT_QUEUE = "jms/pnidin";

	/** Message property and value that select the audit log listener. */
	public static final String MSG_TYPE_PROPERTY = "MsgType";
	public static final String MSG_TYPE_AUDIT = "AUDITLOG";

	/** Keys of an audit record. */
	public static final String AUDIT_WHO = "audit_who";
	public static final String AUDIT_WHAT = "audit_what";
	public static final String AUDIT_WHERE = "audit_where";
	public static final String AUDIT_WHY = "audit_why";
	public static final String AUDIT_WHEN = "audit_when";

	/** Pattern of audit_when. */
	public static final String WHEN_FORMAT = "yyyy-MM-dd-HH:mm:ss";

	private static final String CLASSNAME = AuditLogger.class.getName();
	private static final Logger logger = Logger.getLogger(CLASSNAME);

	private final EJBContext context;
	private final DistributedObjectCache properties;

	/**
	 * Audits for the caller of an EJB, with the settings of the suite's property cache.
	 */
	public AuditLogger(EJBContext context) {
		this(context, null);
	}

	/**
	 * Audits for the caller of an EJB, with the settings of the given property cache.
	 *
	 * @param context the context of the calling EJB: its caller and its environment
	 * @param properties the property cache; the suite's property cache when null
	 */
	public AuditLogger(EJBContext context, DistributedObjectCache properties) {
		this.context = context;
		this.properties = (properties != null) ? properties : MessageInitializer.getDefault(null).getObjectCache();
	}

	public boolean isAuditEnabled() {
		return isOn("auditEnabled");
	}

	public boolean isAuditReadsEnabled() {
		return isOn("auditReadsEnabled");
	}

	public boolean isAuditWritesEnabled() {
		return isOn("auditWritesEnabled");
	}

	/**
	 * Sends one audit record. audit_who defaults to the caller of the EJB and audit_when is the
	 * current time. A failure to send is logged, not thrown, so auditing never stops the audited
	 * operation.
	 *
	 * @param record audit_what, audit_where, audit_why and optionally audit_who
	 */
	public void audit(Map record) {
		Object who = record.get(AUDIT_WHO);
		if (who == null && context != null) {
			Principal caller = context.getCallerPrincipal();
			who = (caller != null) ? caller.getName() : null;
		}
		String when = new SimpleDateFormat(WHEN_FORMAT).format(new Date());

		Connection connection = null;
		try {
			ConnectionFactory factory = (ConnectionFactory) context.lookup(AUDIT_QUEUE_FACTORY);
			Destination queue = (Destination) context.lookup(AUDIT_QUEUE);
			connection = factory.createConnection();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MapMessage message = session.createMapMessage();
			message.setStringProperty(MSG_TYPE_PROPERTY, MSG_TYPE_AUDIT);
			message.setString(AUDIT_WHO, toText(who));
			message.setString(AUDIT_WHAT, toText(record.get(AUDIT_WHAT)));
			message.setString(AUDIT_WHERE, toText(record.get(AUDIT_WHERE)));
			message.setString(AUDIT_WHY, toText(record.get(AUDIT_WHY)));
			message.setString(AUDIT_WHEN, when);
			MessageProducer producer = session.createProducer(queue);
			producer.send(message);
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASSNAME, "audit", "Audit record not sent: " + record + " - " + e, e);
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (JMSException e) {
					// nothing more to do
				}
			}
		}
	}

	private static String toText(Object value) {
		return (value != null) ? value.toString() : null;
	}

	private boolean isOn(String key) {
		Object category = (properties != null) ? properties.get(AUDIT_CATEGORY) : null;
		if (category instanceof Map) {
			Object value = ((Map) category).get(key);
			return value != null && Boolean.parseBoolean(value.toString().trim());
		}
		return false;
	}
}
