package com.ibm.iss.iic.das.adapter.binding.util;

import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * BindingWorker implements the binding actions in a separated worker thread. It
 * takes care performing a binding task and notify listener of the task status
 * update.
 */
public class BindingWorker implements Work {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCorp\n\nExampleCorp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright ExampleCorp 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCorp.\n\n";

	/**
	 * Holds the list passed in, without copying it. Changes the caller makes before run are seen
	 * by the worker.
	 */
	private List<IAdapterBindingItem> bindingItems;
	private String transcationId;
	private IBindingStatusListener statusListener;

	/**
	 * Use this constructor if we have multiple binding items and with same
	 * transaction ID.
	 * 
	 * @param bindingItems
	 * @param transcationId
	 * @param statusListener
	 */
	public BindingWorker(List<IAdapterBindingItem> bindingItems,
			String transcationId, IBindingStatusListener statusListener) {
		this.bindingItems = bindingItems;
		this.transcationId = transcationId;
		this.statusListener = statusListener;
	}

	/**
	 * Use this constructor if we have a single binding item
	 * 
	 * @param bindingItem
	 * @param transcationId
	 * @param statusListener
	 */
	public BindingWorker(IAdapterBindingItem bindingItem,
			String transcationId, IBindingStatusListener statusListener) {
		// Wraps the single item in a one-element list, so doBindings handles both constructors the
		// same way.
		if (bindingItems == null)
			bindingItems = new ArrayList<IAdapterBindingItem>();
		bindingItems.add(bindingItem);
		this.transcationId = transcationId;
		this.statusListener = statusListener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.websphere.asynchbeans.Work#release()
	 */
	public void release() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// All items are processed one after another on the thread that calls run.
		doBindings();
	}

	/**
	 * Performing the binding.
	 */
	private void doBindings() {
		final String method_name = "doBindings";
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, method_name);
		// The listener is used without a null check, so it must be non-null.
		this.statusListener.updateStatus(transcationId, "In progress");

		for (int i = 0; i < bindingItems.size(); i++) {
			IAdapterBindingItem bindingItem = bindingItems.get(i);
			if (logger.isLoggable(Level.FINE)) {
				logger
						.fine(new StringBuilder("Start performing binding script, key = ")
								.append(bindingItem.getKey()).toString());
			}
			// A failure is logged and the loop moves on, so one bad item does not stop the rest.
			// The returned results are discarded.
			try {
				bindingItem.updateBindings();
			} catch (Exception e) {
				logger.logp(Level.SEVERE, CLASS_NAME, method_name, e
						.getMessage(), e);
			}
		}
		// "Finished" is reported even when some or all items threw.
		this.statusListener.updateStatus(transcationId, "Finished");
		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, method_name);
	}

	private static final String CLASS_NAME = BindingWorker.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);
}
