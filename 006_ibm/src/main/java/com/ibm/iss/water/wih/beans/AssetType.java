/*
 * Represents an asset's type; it adds no state beyond the inherited id, name and description.
 */
package com.ibm.iss.water.wih.beans;

public class AssetType extends RDFObject   {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
			+"\n5725-D71\n\n(C) Copyright Example Vendor 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor\n\n";
	
}
