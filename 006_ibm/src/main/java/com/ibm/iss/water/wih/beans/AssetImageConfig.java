/*
 * Holds the image references for one asset type: small, large, grey and highlight variants, keyed
 * by an asset-type string. It is a plain mutable holder with no validation, so any field may be
 * null or empty.
 */
package com.ibm.iss.water.wih.beans;

public class AssetImageConfig {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
                                           +"\n5725-D71\n\n(C) Copyright Example Vendor 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor\n\n";
    
    private String assetType;
    private String smallImage;
    private String largeImage;
    private String greyImage;
    private String highlightImage;
    
    public String getSmallImage() {
        return smallImage;
    }
    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }
    
    public String getLargeImage() {
        return largeImage;
    }
    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }
    
    public String getGreyImage() {
        return greyImage;
    }
    /**
     * This is the only constructor, so all five values are supplied up front; setters can replace
     * any of them later. The super() call reaches Object's constructor and has no further effect.
     */
    public AssetImageConfig(String assetType, String smallImage, String largeImage, String greyImage, String highlightImage) {
        super();
        this.assetType = assetType;
        this.smallImage = smallImage;
        this.largeImage = largeImage;
        this.greyImage = greyImage;
        this.highlightImage = highlightImage;
    }
    public void setGreyImage(String greyImage) {
        this.greyImage = greyImage;
    }   
    
    public String getHighlightImage() {
        return highlightImage;
    }
    public void setHighlightImage(String highlightImage) {
        this.highlightImage = highlightImage;
    }
    public String getAssetType() {
        return assetType;
    }
    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }
    
}
