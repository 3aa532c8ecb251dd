package com.ibm.iss.iic.adapter.binding;

import java.io.Serializable;

/**
 * The outcome of binding one measurement value of the model to its adapter item.
 */
public interface IBindingResult extends Serializable {

	public String getMeasurementValueURI();

	public String getMessage();

	public boolean isSuccess();
}
