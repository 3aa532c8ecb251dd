/*
 * Describes one sub-unit with string fields, two Integer counters that start at 0, an id, and a
 * link back to its owning profile. asXMLString renders the fields as indented XML-like text, and
 * AdapterProfile.asXMLString calls it with an indent two deeper than its own. makeClone builds a
 * partial copy, and the rest of the methods read and write single fields.
 */
package com.ibm.frameworks.industrial.model.adapter;

import java.io.Serializable;

public class SubUnit implements Serializable {
    private static final long serialVersionUID = -3199966754540000970L;
    private String name;
    private String subDirectory;
    private String attachPoint;
    /**
     * Null until set, so on a fresh instance asXMLString prints the text null for this field and
     * for conversionEndPoint.
     */
    private String lastImported = null;
    private String conversionEndPoint = null;
    /**
     * Both Integer fields start at 0 rather than null, so they print as 0 until set; a setter can
     * still store null.
     */
    private Integer incrementalFiles = 0;
    private Integer bypassApproval = 0;
    private Integer id;
    /**
     * Not written by asXMLString or copied by makeClone, and AdapterProfile.addSubUnit does not
     * set it either.
     */
    private AdapterProfile owningProfile = null;
    
    /**
     * Writes every field except owningProfile, one per line, each indented one tab beyond the
     * SubUnit tags; for cnt 2 the tags start with two tabs and the fields with three. Values are
     * appended in their string form, with null printed as the text null.
     */
    public String asXMLString(int cnt) {
        StringBuffer sb = new StringBuffer();
        
        String startTab = this.getTabSpace(cnt);
        sb.append(startTab).append("<SubUnit> \n");

        sb.append(startTab).append("\t<name>").append(this.getName()).append("</name>\n");
        sb.append(startTab).append("\t<id>").append(this.getId()).append("</id>\n");
        sb.append(startTab).append("\t<subDirectory>").append(this.getSubDirectory()).append("</subDirectory>\n");
        sb.append(startTab).append("\t<attachPoint>").append(this.getAttachPoint()).append("</attachPoint>\n");
        sb.append(startTab).append("\t<lastImported>").append(this.getLastImported()).append("</lastImported>\n");
        sb.append(startTab).append("\t<conversionEndPoint>").append(this.getConversionEndPoint()).append("</conversionEndPoint>\n");
        sb.append(startTab).append("\t<incrementalFiles>").append(this.getIncrementalFiles()).append("</incrementalFiles>\n");
        sb.append(startTab).append("\t<bypassApproval>").append(this.getBypassApproval()).append("</bypassApproval>\n");
        sb.append(startTab).append("</SubUnit> \n");

    
        return sb.toString();
    }

    /**
     * Same tab builder as in AdapterProfile: cnt tabs, empty for zero or less.
     */
    private String getTabSpace(int cnt) {
        
        String rslt = new String();
        for (int i=0; i<cnt; i++) {
            rslt = rslt + "\t";
        }
        return rslt;
    }
    
    public String toString() {
        return asXMLString(0);
    }
    
    /**
     * Copies only attachPoint, id, lastImported, name and subDirectory. Whatever this instance
     * holds, the clone has conversionEndPoint and owningProfile as null, and incrementalFiles and
     * bypassApproval as 0 from the field initializers. Because id is copied,
     * AdapterProfile.addSubUnit would treat the clone as a duplicate of its source.
     */
    public SubUnit makeClone() {
    	SubUnit rslt = new SubUnit();
    	rslt.setAttachPoint(this.getAttachPoint());
    	rslt.setId(this.getId());
    	rslt.setLastImported(this.getLastImported());
    	rslt.setName(this.getName());
    	rslt.setSubDirectory(this.getSubDirectory());
    	return rslt;
    }
    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *                The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return Returns the subDirectory.
     */
    public String getSubDirectory() {
        return subDirectory;
    }

    /**
     * @param subDirectory
     *                The subDirectory to set.
     */
    public void setSubDirectory(String subDirectory) {
        this.subDirectory = subDirectory;
    }

    /**
     * @return Returns the attachPoint.
     */
    public String getAttachPoint() {
        return attachPoint;
    }

    /**
     * @param attachPoint
     *                The attachPoint to set.
     */
    public void setAttachPoint(String attachPoint) {
        this.attachPoint = attachPoint;
    }

    /**
     * @return Returns the lastImported.
     */
    public String getLastImported() {
        return lastImported;
    }

    /**
     * @param lastImported
     *                The lastImported to set.
     */
    public void setLastImported(String lastImported) {
        this.lastImported = lastImported;
    }

    /**
     * @return Returns the id.
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id
     *                The id to set.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public AdapterProfile getOwningProfile() {
        return owningProfile;
    }

    public void setOwningProfile(AdapterProfile owningProfile) {
        this.owningProfile = owningProfile;
    }

    public String getConversionEndPoint() {
        return conversionEndPoint;
    }

    public void setConversionEndPoint(String conversionEndPoint) {
        this.conversionEndPoint = conversionEndPoint;
    }

    public Integer getIncrementalFiles() {
        return incrementalFiles;
    }

    public void setIncrementalFiles(Integer incrementalFiles) {
        this.incrementalFiles = incrementalFiles;
    }

    public Integer getBypassApproval() {
        return bypassApproval;
    }

    public void setBypassApproval(Integer bypassApproval) {
        this.bypassApproval = bypassApproval;
    }
    
}
