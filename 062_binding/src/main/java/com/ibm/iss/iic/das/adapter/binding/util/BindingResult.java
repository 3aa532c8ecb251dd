package com.ibm.iss.iic.das.adapter.binding.util;

import com.ibm.iss.iic.adapter.binding.IBindingResult;

/**
 * BindingResult contains the result on a binding is performed. Fields in
 * BindingResult are:
 * <ul>
 * <li>measurementValueURI: The URI of the measurement value that is updated.</li>
 * <li>success: true if the binding operation is performed successfully,
 * otherwise false.</li>
 * <li>message: It describe the result. If success flag is false, it contains
 * the reason for this failure.</li>
 * </ul>
 */
public class BindingResult implements IBindingResult {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCorp\n\nExampleCorp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright ExampleCorp 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCorp.\n\n";
	private static final long serialVersionUID = 1L;
	/**
	 * Every constructor assigns success, so this default is always replaced.
	 */
	private boolean success = true; // default set to true;
	private String message;
	private String measurementValueURI;
	private String oldAlias;
	private String newAlias;
	
	public BindingResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}
	
	public BindingResult(boolean success, String measurementValueURI, String message) {
		this.success = success;
		this.message = message;
		this.measurementValueURI = measurementValueURI;
	}
	
	/**
	 * This form leaves message null, so toString omits it.
	 */
	public BindingResult(boolean success, String measurementValueURI, String oldAlias, String newAlias) {
		this.success = success;
		this.measurementValueURI = measurementValueURI;
		this.oldAlias = oldAlias;
		this.newAlias = newAlias;
	}
	
	public BindingResult(boolean success, String measurementValueURI, String oldAlias, String newAlias, String message) {
		this.success = success;
		this.message = message;
		this.measurementValueURI = measurementValueURI;
		this.oldAlias = oldAlias;
		this.newAlias = newAlias;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.adapter.binding.IBindingResult#getMeasurementValueURI()
	 */
	@Override
	public String getMeasurementValueURI() {
		return measurementValueURI;
	}
	
	/**
	 * Get the message for the binding on the measurement value
	 * 
	 * @return the message that describe the result or cause of binding failure.
	 */
	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.adapter.binding.IBindingResult#getMessage()
	 */
	@Override
	public String getMessage() {
		return message;
	}
	
	/**
	 * @return true if binding operation is successful, otherwise false
	 */
	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.adapter.binding.IBindingResult#isSuccess()
	 */
	@Override
	public boolean isSuccess() {
		return success;
	}

	/**
	 * Fields that are null are left out, and success is always written. For example, URI "mv1",
	 * success false and message "timeout" give "mv1,success: false,message: timeout;". When the
	 * URI is null, the text starts with ",".
	 */
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		
		if (this.measurementValueURI != null) {
			result.append(this.measurementValueURI);
		}
		if (this.oldAlias != null) {
			result.append(",old alias: ").append(this.oldAlias);
		}
		if (this.newAlias != null) {
			result.append(",new alias: ").append(this.newAlias);
		}
		result.append(",success: ").append(this.success);
		if (this.message != null) {
			result.append(",message: ").append(this.message);
		}

		result.append(";");
		
		return result.toString();
	}
}
