// Stand-in for the OPC UA stack's AggregateConfiguration: the AggregateConfiguration structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.encoding.IEncodeable;

public class AggregateConfiguration implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private Boolean useSeverCapabilitiesDefaults;
	private Boolean treatUncertainAsBad;
	private UnsignedByte percentDataBad;
	private UnsignedByte percentDataGood;
	private Boolean steppedSlopedExtrapolation;

	public AggregateConfiguration() {
	}

	public Boolean getUseSeverCapabilitiesDefaults() {
		return useSeverCapabilitiesDefaults;
	}

	public void setUseSeverCapabilitiesDefaults(Boolean useSeverCapabilitiesDefaults) {
		this.useSeverCapabilitiesDefaults = useSeverCapabilitiesDefaults;
	}

	public Boolean getTreatUncertainAsBad() {
		return treatUncertainAsBad;
	}

	public void setTreatUncertainAsBad(Boolean treatUncertainAsBad) {
		this.treatUncertainAsBad = treatUncertainAsBad;
	}

	public UnsignedByte getPercentDataBad() {
		return percentDataBad;
	}

	public void setPercentDataBad(UnsignedByte percentDataBad) {
		this.percentDataBad = percentDataBad;
	}

	public UnsignedByte getPercentDataGood() {
		return percentDataGood;
	}

	public void setPercentDataGood(UnsignedByte percentDataGood) {
		this.percentDataGood = percentDataGood;
	}

	public Boolean getSteppedSlopedExtrapolation() {
		return steppedSlopedExtrapolation;
	}

	public void setSteppedSlopedExtrapolation(Boolean steppedSlopedExtrapolation) {
		this.steppedSlopedExtrapolation = steppedSlopedExtrapolation;
	}

	public String toString() {
		return "AggregateConfiguration{" + "UseSeverCapabilitiesDefaults=" + useSeverCapabilitiesDefaults + ", " + "TreatUncertainAsBad=" + treatUncertainAsBad + ", " + "PercentDataBad=" + percentDataBad + ", " + "PercentDataGood=" + percentDataGood + ", " + "SteppedSlopedExtrapolation=" + steppedSlopedExtrapolation + "}";
	}
}
