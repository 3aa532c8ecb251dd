/*
 * Holds one profile's settings and its list of sub-units, and renders the whole tree as indented
 * XML-like text. asXMLString writes the profile's own fields, then hands each sub-unit to
 * SubUnit.asXMLString with the indent raised by two, so sub-units nest one level inside the
 * subUnits wrapper. addSubUnit creates the list on first use and keeps ids unique, while
 * setSubUnits replaces the list without that check. toString returns the same text at indent zero.
 */
package com.ibm.frameworks.industrial.model.adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class AdapterProfile implements Serializable {
    private static final long serialVersionUID = 1686631186852278147L;
    private String name;
    private Integer adapterID;
    private Integer id;
    private boolean defaultProfile;
    /**
     * Stays null until addSubUnit or setSubUnits runs; asXMLString leaves out the subUnits element
     * entirely while it is null, but writes an empty wrapper for an empty list.
     */
    private ArrayList<SubUnit>subUnits = null;
    private ServerAdapter parentAdapter = null;
    
    
    /**
     * Values go through StringBuffer.append, so a null name or id prints as the text null. With
     * cnt 1, the profile tags start with one tab, its fields and the subUnits wrapper with two,
     * and each SubUnit tag with three (cnt+2).
     */
    public String asXMLString(int cnt) {
        StringBuffer sb = new StringBuffer();
        
        String startTab = this.getTabSpace(cnt);
        sb.append(startTab).append("<AdapterProfile> \n");

        sb.append(startTab).append("\t<name>").append(this.getName()).append("</name>\n");
        sb.append(startTab).append("\t<adapterID>").append(this.getAdapterID()).append("</adapterID>\n");
        sb.append(startTab).append("\t<id>").append(this.getId()).append("</id>\n");
        sb.append(startTab).append("\t<defaultProfile>").append(this.isDefaultProfile()).append("</defaultProfile>\n");

        if (this.getSubUnits() != null) {
            sb.append(startTab).append("\t<subUnits>\n");
            for (int i=0; i<getSubUnits().size(); i++) {
                sb.append(this.getSubUnits().get(i).asXMLString(cnt+2));
            }
            sb.append(startTab).append("\t</subUnits>\n");
        }
        sb.append(startTab).append("</AdapterProfile> \n");

    
        return sb.toString();
    }

    /**
     * Returns cnt tab characters; zero or a negative count gives an empty string.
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
     * @return Returns the adapterID.
     */
    public Integer getAdapterID() {
        return adapterID;
    }

    /**
     * @param adapterID
     *                The adapterID to set.
     */
    public void setAdapterID(Integer adapterID) {
        this.adapterID = adapterID;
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

    /**
     * @return Returns the defaultProfile.
     */
    public boolean isDefaultProfile() {
        return defaultProfile;
    }

    /**
     * @param defaultProfile
     *                The defaultProfile to set.
     */
    public void setDefaultProfile(boolean defaultProfile) {
        this.defaultProfile = defaultProfile;
    }

    /**
     * @return Returns the subUnits.
     */
    public ArrayList<SubUnit> getSubUnits() {
        return subUnits;
    }

    /**
     * @param subUnits
     *                The subUnits to set.
     */
    public void setSubUnits(ArrayList<SubUnit> subUnits) {
        // The list is stored as given, with no duplicate-id filtering and no copy, so later
        // changes to the caller's list show up here.
        this.subUnits = subUnits;
    }
    
    /**
     * Two sub-units with null ids count as duplicates, because Objects.equals treats null as equal
     * to null; a duplicate is dropped without notice, and the one added first is kept. With an
     * empty list a null argument is added, since the loop never calls getId; once any entry is
     * present, a null argument throws NullPointerException.
     */
    public void addSubUnit(SubUnit aSubUnit) {
        if (this.subUnits == null) {
            this.subUnits = new ArrayList<SubUnit>();
        }
        // skip sub units whose id is already present
        for (int i=0; i<this.subUnits.size(); i++) {
            if (Objects.equals(this.subUnits.get(i).getId(), aSubUnit.getId())) {
                return;
            }
        }
        this.subUnits.add(aSubUnit);
    }

    public ServerAdapter getParentAdapter() {
        return parentAdapter;
    }

    /**
     * Back-reference only; asXMLString does not write it.
     */
    public void setParentAdapter(ServerAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }
}
