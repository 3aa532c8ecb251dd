package com.ibm.gs.workers;

import com.ibm.gs.util.dto.DeleteResponse;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.InsertResponse;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.dto.Update;
import com.ibm.gs.util.dto.UpdateResponse;
import com.ibm.websphere.asynchbeans.Work;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * GenericServiceAsynchronousWork is an asynchronous work item that runs a
 * query, insert, update or delete request through GenericServiceWorker and
 * keeps the response.
 */

public class GenericServiceAsynchronousWork implements Work {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";
	/**
	 * These are the operation codes understood by run(). Any other value, including the initial -1
	 * left by the default constructor, is logged and skipped.
	 */
	public static final int QUERY = 1;
	public static final int INSERT = 2;
	public static final int UPDATE = 3;
	public static final int DELETE = 4;

	private boolean success = false;
	private int operation = -1;
	private Object request = null;
	private Object response = null;
	private static final Logger logger = Logger.getLogger(GenericServiceAsynchronousWork.class.getName());

	/**
	 * Default Constructor
	 */
	public GenericServiceAsynchronousWork() {
		super();
	}

	/**
	 * Creates a work item for the given operation and request
	 * 
	 * @param operation
	 *            one of QUERY, INSERT, UPDATE or DELETE
	 * @param request
	 *            the request object for the operation
	 */
	public GenericServiceAsynchronousWork(final int operation, final Object request) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Worker created");
		}
		this.operation = operation;
		this.request = request;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.websphere.asynchbeans.Work#release()
	 */
	public void release() {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(new StringBuilder().append("work Item released").append(this).toString());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Request processing started");
		}

		switch (operation) {
		case GenericServiceAsynchronousWork.QUERY:
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("GenericServiceAsynchronousWork :: Query Service");
			}
			query();
			break;

		case GenericServiceAsynchronousWork.INSERT:
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("GenericServiceAsynchronousWork :: Insert Service");
			}
			insert();
			break;

		case GenericServiceAsynchronousWork.UPDATE:
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("GenericServiceAsynchronousWork :: Update Service");
			}
			update();
			break;

		case GenericServiceAsynchronousWork.DELETE:
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("GenericServiceAsynchronousWork :: Delete Service");
			}
			delete();
			break;
		default:
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(new StringBuilder().append("GenericServiceAsynchronousWork:: Operation not defined : ")
						.append(operation).toString());
			}
			break;
		}

		// This is set even when the operation is unknown. If a worker call or a request cast
		// throws, the exception leaves run() before this line, so success stays false and response
		// stays null.
		success = true;

		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Request processing ended");
		}
	}

	private void query() {
		// The request must match the operation: Query for QUERY, Insert for INSERT, Update for
		// UPDATE and a String for DELETE. A mismatch raises ClassCastException out of run().
		final Query query = (Query) request;

		final QueryResponse queryResponse = GenericServiceWorker.query(query);
		response = queryResponse;
	}

	private void insert() {
		final Insert insert = (Insert) request;
		final InsertResponse insertResponse = GenericServiceWorker.insert(insert);
		response = insertResponse;
	}

	private void update() {
		final Update update = (Update) request;
		final UpdateResponse updateResponse = GenericServiceWorker.update(update);
		response = updateResponse;
	}

	private void delete() {
		// DELETE carries a plain String as its request, not a DTO.
		final String delete = (String) request;
		final DeleteResponse deleteResponse = GenericServiceWorker.delete(delete);
		response = deleteResponse;
	}

	/**
	 * @return the response produced by the operation, or null if none ran
	 */
	public Object getResponse() {
		return response;
	}

	/**
	 * @return true once run() has completed
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * @param operation
	 *            set the operation to GenericServiceAsynchronousWork.QUERY etc.
	 */
	public void setOperation(final int operation) {
		// Changing the operation or request after run() has no effect on the stored response or
		// success flag.
		this.operation = operation;
	}

	/**
	 * @param request
	 *            the request to set
	 */
	public void setRequest(final Object request) {
		this.request = request;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#finalize()
	 */
	@Override
	public void finalize() {
		// This only logs; nothing is released here.
		logger.fine("work finished");
	}
}
