package com.ibm.iss.iic.das.adapter.binding.ejb;

import javax.ejb.Remote;

/**
 * The remote view of the adapter binding bean (IICAdapterBindingBean): binds the model
 * measurements to the data source adapters as a background transaction and reports its status.
 */
@Remote
public interface IICAdapterBindingEJBRemote {

	/**
	 * Starts the binding of the given adapter bindings.
	 *
	 * @param bindingIds ids of the adapter bindings
	 * @param isOrderImportant true to bind one after the other, in the given order
	 * @return the ids of the binding transactions started
	 */
	String[] bindByIds(int[] bindingIds, boolean isOrderImportant) throws Exception;

	/**
	 * Starts the binding of all adapter bindings.
	 *
	 * @param isOrderImportant true to bind one after the other
	 * @return the ids of the binding transactions started
	 */
	String[] bindAll(boolean isOrderImportant) throws Exception;

	/**
	 * Gives the status of a binding transaction.
	 *
	 * @param transcationId id of the binding transaction
	 */
	String getStatus(String transcationId);
}
