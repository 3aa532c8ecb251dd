package com.ibm.frameworks.industrial.ram;

import java.util.ArrayList;

import javax.ejb.Remote;

/**
 * The remote view of the asset-key facade, IICRamFacadeBean.
 */
@Remote
public interface IICRamRemote {

	/** Gives every asset key. */
	ArrayList<RamAssetKeyVO> findAllRAMAssets();

	/** Gives the asset keys matching both keys of the given one. */
	ArrayList<RamAssetKeyVO> findRAMAssetByKeys(RamAssetKeyVO key);

	/** Gives the asset keys of a repository key (isRamKey true) or of a suite asset key. */
	ArrayList<RamAssetKeyVO> findRAMAssetByKey(String keyVal, boolean isRamKey);

	/** Deletes an asset key. */
	String deleteRamKey(RamAssetKeyVO ramVO) throws Exception;

	/** Records a repository key for a suite asset. */
	String createRamKey(String assetkey, String ramkey) throws Exception;

	/** Versions a diagram in the asset repository and records its key. */
	String versionDiagramToRam(String description, int version, String uid) throws Exception;
}
