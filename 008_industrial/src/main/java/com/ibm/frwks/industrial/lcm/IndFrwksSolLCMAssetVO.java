/*
 * Carries one asset to the lifecycle manager's versionNewAsset and back: the caller fills the name
 * and description, and the answer carries the repository's id and the creation status.
 */
package com.ibm.frwks.industrial.lcm;

import java.io.Serializable;

/**
 * An asset sent to, and answered by, the asset lifecycle manager.
 */
public class IndFrwksSolLCMAssetVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String assetName;
	private String assetDesc;
	/**
	 * The asset's id in the repository, as given in the answer to versionNewAsset.
	 */
	private String assetID;
	private String assetCreationStatus;

	public String getAssetName() {
		return assetName;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public String getAssetDesc() {
		return assetDesc;
	}

	public void setAssetDesc(String assetDesc) {
		this.assetDesc = assetDesc;
	}

	public String getAssetID() {
		return assetID;
	}

	public void setAssetID(String assetID) {
		this.assetID = assetID;
	}

	public String getAssetCreationStatus() {
		return assetCreationStatus;
	}

	public void setAssetCreationStatus(String assetCreationStatus) {
		this.assetCreationStatus = assetCreationStatus;
	}
}
