// Stand-in for the OPC UA stack's HistoryData: the HistoryData structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.encoding.IEncodeable;

public class HistoryData implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private DataValue[] dataValues;

	public HistoryData() {
	}

	public DataValue[] getDataValues() {
		return dataValues;
	}

	public void setDataValues(DataValue[] dataValues) {
		this.dataValues = dataValues;
	}

	public String toString() {
		return "HistoryData{" + "DataValues=" + Arrays.toString(dataValues) + "}";
	}
}
