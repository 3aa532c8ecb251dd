package com.ibm.iss.iic.das.adapter.test;

import java.io.Serializable;

/**
 * The outcome of an adapter's connection test: whether it succeeded (key) and a message (value).
 */
public interface ITestResult extends Serializable {

	public Boolean getKey();

	public String getValue();
}
