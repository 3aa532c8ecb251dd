package com.ibm.frameworks.industrial.ram;

import java.io.Serializable;

/**
 * The asset repository key (ramkey) recorded for a suite asset (assetkey, e.g. a document id).
 */
public class RamAssetKeyVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the suite's key of the asset */
	private String assetkey;
	/** the asset repository's key of the asset */
	private String ramkey;

	public String getAssetkey() {
		return assetkey;
	}

	public void setAssetkey(String assetkey) {
		this.assetkey = assetkey;
	}

	public String getRamkey() {
		return ramkey;
	}

	public void setRamkey(String ramkey) {
		this.ramkey = ramkey;
	}
}
