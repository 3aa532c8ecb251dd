package com.ibm.iss.iic.das.adapter.binding.util;

/**
 * IBindingStatusListener provides the interface that allows an object updating
 * the binding status based on the binding transaction ID.
 */
public interface IBindingStatusListener {
	/**
	 * Update the binding status based on the transaction ID
	 * 
	 * @param transactionID:
	 *            the transaction ID, which granted when a binding script is
	 *            activated.
	 * @param status:
	 *            the new status, e.g. "In progress" or "Finished".
	 */
	public void updateStatus(String transactionID, String status);
}
