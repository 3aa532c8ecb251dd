package com.ibm.frameworks.industrial.kpi.instance.execution.service.publisher;

import java.util.LinkedList;
import java.util.List;

/**
 * This KPI instance execution result publisher factory is responsible of creating
 * the ExecutionResultPublisher used to publish execution results.
 * 
 */
public class ExecutionResultPublisherFactory {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n"
	        + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
	        + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";

	/**
	 * Creates a new execution result publisher chaining a log publisher and a message publisher.
	 * 
	 * @return a new execution result publisher
	 * 
	 */
	public ExecutionResultPublisher getInstance() {

		final List<ExecutionResultPublisher> publishers = new LinkedList<ExecutionResultPublisher>();
		publishers.add(new LogExecutionResultPublisher());
		// This constructor does its JNDI lookups and starts a topic connection, so every call of
		// getInstance repeats that work. The log publisher is listed first, so its entry precedes
		// the JMS publish.
		publishers.add(new MessageExecutionResultPublisher());

		return new ChainedExecutionResultPublisher(publishers);
	}

}
