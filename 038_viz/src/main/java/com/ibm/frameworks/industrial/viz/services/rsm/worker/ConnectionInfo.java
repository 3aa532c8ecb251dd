/*
 * Tracks one connection as it is walked from a starting element. It keeps a full path of every
 * resource passed and a shorter chain that holds the start plus only the resources the
 * configuration marks as significant. Each addToConnectionChain call appends to these lists and
 * moves the last two elements reached, which pointToNode tests. The copy constructor lets a walk
 * branch: each copy gets new lists, while the resource DTOs themselves are shared.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.worker;

import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.VisualizerElementDto;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectionInfo {
	public static final String COPYRIGHT =
			"\n\n" +
			"Licensed Materials - Property of IBM\n" +
			"\n" +
			"IBM Integrated Information Core PID 5724-Y59IB\n" +
			"\n" +
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n" +
			"\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n" +
			"\n";
	private static final Logger logger = Logger
			.getLogger(ConnectionInfo.class.getCanonicalName(),
					"com.ibm.frameworks.industrial.viz.services.logging.log");
	private VisualizerElementDto m_startFrom;
	private VisualizerElementDto m_endAt;
	private List m_connectionChain;
	private List m_connectionPath;
	private ResourceInfoDto m_endOfChainSoFar;
	private boolean m_end;
	private String connectionType;
	private ResourceInfoDto m_penultimateOfChain;
	
	/**
	 * The start's info begins the chain and is the end so far, but it is not put in the full path.
	 * startingAt must not be null.
	 */
	ConnectionInfo (VisualizerElementDto startingAt) {
		m_connectionPath = new ArrayList();
		m_connectionChain = new ArrayList();
		m_connectionChain.add(startingAt.getInfo());
		m_startFrom = startingAt;
		m_endOfChainSoFar = startingAt.getInfo();
		m_end = false;
	}
	
	/**
	 * New lists are made so that adding to one branch does not change the other.
	 */
	ConnectionInfo (ConnectionInfo currentCopy) {
		m_connectionPath = new ArrayList(currentCopy.m_connectionPath);
		this.connectionType = currentCopy.connectionType;
		m_endOfChainSoFar = currentCopy.m_endOfChainSoFar;
		m_end = currentCopy.m_end;
		m_connectionChain = new ArrayList(currentCopy.m_connectionChain);
		m_startFrom = currentCopy.m_startFrom;
		m_endAt = currentCopy.m_endAt;
	}
	
	public List getConnectionChain() {
		return m_connectionChain;
	}
	
	public List getFullConnectionPath() {
		return m_connectionPath;
	}
	
	/**
	 * Every element goes into the path and only significant ones into the chain. With start S,
	 * then a and b where only b is significant, the chain is [S, b] and the path is [a, b].
	 */
	public void addToConnectionChain(ResourceInfoDto nextElement) {
		if (VisualizerConfiguration.isSignificantConnectionElement(nextElement)) {
			logger.log(Level.FINE , "CDIVS0171T" , nextElement);
			m_connectionChain.add(nextElement);
		}
		m_connectionPath.add(nextElement);
		
		setEndOfChainSoFar(nextElement);
	}
	
	public boolean isEnd() {
		return m_end;
	}
	public void setEnd(boolean end) {
		m_end = end;
	}
	public ResourceInfoDto getEndOfChainSoFar() {
		return m_endOfChainSoFar;
	}
	/**
	 * The old end becomes the penultimate, so the pair holds the last two elements reached; before
	 * the first add the penultimate is null.
	 */
	private void setEndOfChainSoFar(ResourceInfoDto endOfChainSoFar) {
		m_penultimateOfChain = m_endOfChainSoFar;
		m_endOfChainSoFar = endOfChainSoFar;
	}
	public ResourceInfoDto getPenultimateOfChain() {
		return m_penultimateOfChain;
	}
	
	/**
	 * True only when the latest element has the configured connection-point class and the one
	 * before it has the work-equipment class; a null in either place gives false.
	 */
	public boolean pointToNode() {
		if (m_endOfChainSoFar != null &&
				VisualizerConfiguration.getConnectionPointClassName().equals(m_endOfChainSoFar.getResourceClass()))
		{
			if (m_penultimateOfChain != null &&
				VisualizerConfiguration.getWorkEquipmentClassName().equals(m_penultimateOfChain.getResourceClass()))
				return true;
			else
				return false;
		}
		else
		return false;
	}
	public VisualizerElementDto getEndAt() {
		return m_endAt;
	}
	public void setEndAt(VisualizerElementDto endAt) {
		m_endAt = endAt;
	}
	public VisualizerElementDto getStartFrom() {
		return m_startFrom;
	}
	public void setStartFrom(VisualizerElementDto startFrom) {
		m_startFrom = startFrom;
	}
	
	
}
