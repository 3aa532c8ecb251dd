/*
 * Holds the string attributes of one resource, with identity defined by the id alone. equals and
 * hashCode look only at m_id, so two instances with different labels, types or roles compare equal
 * and hash alike when their ids match. The id is stored as a plain string and wrapped in a fresh
 * ResourceIdDto on each getId call, while setId accepts either form.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;

import java.io.Serializable;

/**
 * This class holds the info for a resource returned from the resource service
 *
 */
public class ResourceInfoDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * For debugging
     *
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer("ResourceInfoDto;");
		buff.append(" id = ");
		buff.append(m_id);
		buff.append(", label = ");
		buff.append(m_label);
		buff.append(", type = ");
		buff.append(m_type);
		buff.append(", class = ");
		buff.append(m_class);
		buff.append(", readRole = ");
		buff.append(m_readRole);
		buff.append(", writeRole = ");
		buff.append(m_writeRole);
		return buff.toString();
	}
	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		if (!(that instanceof ResourceInfoDto)) {
			return false;
		}
		if (that == null) {
			return false;
		}
		ResourceInfoDto rhs = (ResourceInfoDto) that;

		// A null id equals only another null id, and no other field is compared; for example, two
		// objects with id "A" but labels "Pump" and "Valve" are equal.
		if (m_id == null) {
			if (rhs.m_id == null) {
				return true;
			} else {
				return false;
			}
		} else {
			return m_id.equals(rhs.m_id);
		}
	}
	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Agrees with equals: a null id hashes to 0 and any other id uses the string's hash, so
		// equal objects get equal hash codes.
		return (m_id == null) ? 0 : m_id.hashCode();
	}


    /**
     * Every field starts as an empty string, not null, so a new instance has id "" and equals any
     * other new instance.
     */
    private String m_id = "";
    private String m_label = "";
    private String m_type = "";
    private String m_class = "";
    private String m_readRole = "";
    private String m_writeRole = "";

    public String getType() {
        return m_type;
    }


    public void setType(String type) {
        m_type = type;
    }

    public ResourceIdDto getId() {
        // Builds a new wrapper on each call, so callers get a distinct ResourceIdDto each time
        // even though it holds the same string.
        return new ResourceIdDto(m_id);
    }

    public void setId(ResourceIdDto id) {
        // Only the wrapped string is kept; passing a null ResourceIdDto throws
        // NullPointerException here.
        m_id = id.getId();
    }

    public String getLabel() {
        return m_label;
    }

    /**
     * Stores the label as returned by VisualizerConfiguration.obfuscateLabel.
     *
     * @param label
     */
    public void setLabel(String label) {
    	m_label = VisualizerConfiguration.obfuscateLabel(label);
    }

    /**
     * Either setId overload replaces the key used by equals and hashCode, so change it only before
     * the object is put into a hash-based set or map.
     */
    public void setId(String id) {
        m_id = id;
    }

    public String getResourceClass() {
    	return m_class;
    }

    public void setResourceClass(String resourceClass) {
    	m_class = resourceClass;
    }

	public void setReadRole(String readRole) {
		m_readRole = readRole;
	}

	public String getReadRole() {
		return m_readRole;
	}

	public void setWriteRole(String writeRole) {
		m_writeRole = writeRole;
	}

	public String getWriteRole() {
		return m_writeRole;
	}

}
