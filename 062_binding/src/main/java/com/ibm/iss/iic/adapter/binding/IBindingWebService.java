package com.ibm.iss.iic.adapter.binding;

/**
 * The adapter binding web service: runs binding scripts (by id or all) in the background, answering
 * their transaction ids, and tells a transaction's status.
 */
public interface IBindingWebService {

	public String[] bindByIds(int[] bindingIds, boolean isOrderImportant) throws Exception;

	public String getStatus(String transcationId) throws Exception;

	public String[] bindAll(boolean isOrderImportant) throws Exception;
}
