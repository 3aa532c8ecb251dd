/*
 * Collects request DTOs in insertion order and hands them back by index, with an empty list
 * reported as size zero.
 */
package com.ibm.iif.ims.adapt.hst.dto;

import java.io.Serializable;
import java.util.Vector;

public class HistoricalInformationRequestDtoList implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Raw Vector that stays null until the first add creates it.
	 */
	private Vector historicalValues;

	public HistoricalInformationRequestDtoList() {
	
	}

	public void addHistoricalInformationRequestDto(HistoricalInformationRequestDto historicalInformationRequestDto) {
		if (this.historicalValues == null) {
			this.historicalValues = new Vector();
		}
		this.historicalValues.add(historicalInformationRequestDto);
	}

	public int size() {
		if (this.historicalValues != null) {
			return this.historicalValues.size();
		}
		return 0;
	}

	/**
	 * Returns null when nothing was ever added or the stored element is null; otherwise an index
	 * outside the range makes Vector.get throw ArrayIndexOutOfBoundsException.
	 */
	public HistoricalInformationRequestDto getHistoricalInformationRequestDto(int index) {
		if (this.historicalValues != null) {
			if (this.historicalValues.get(index) != null) {
				return (HistoricalInformationRequestDto) this.historicalValues.get(index);
			}
		}
 		return null;
	}

}
