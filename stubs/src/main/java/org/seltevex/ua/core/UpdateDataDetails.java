// Stand-in for the OPC UA stack's UpdateDataDetails: the UpdateDataDetails structure (bean).
package org.seltevex.ua.core;


public class UpdateDataDetails extends HistoryUpdateDetails {

	private static final long serialVersionUID = 1L;

	private HistoryUpdateMode performInsertReplace;
	private HistoryData updateValue;

	public UpdateDataDetails() {
	}

	public HistoryUpdateMode getPerformInsertReplace() {
		return performInsertReplace;
	}

	public void setPerformInsertReplace(HistoryUpdateMode performInsertReplace) {
		this.performInsertReplace = performInsertReplace;
	}

	public HistoryData getUpdateValue() {
		return updateValue;
	}

	public void setUpdateValue(HistoryData updateValue) {
		this.updateValue = updateValue;
	}

	public String toString() {
		return "UpdateDataDetails{" + "PerformInsertReplace=" + performInsertReplace + ", " + "UpdateValue=" + updateValue + "}" + " " + super.toString();
	}
}
