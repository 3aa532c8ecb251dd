package com.ibm.gs.util.dto;

/**
 * One instance: its property values, its associations (association URI and associated instance
 * URI pairs), plus an optional chain of associated instances.
 */
public class InstanceDetail {

	/** the property values */
	private PropValue[] details;

	/** the associations: association URI and associated instance URI */
	private PropValue[] assocs;

	/** the instances associated with this one */
	private AssociatedInstanceDetail associations;

	public AssociatedInstanceDetail getAssociations() {
		return associations;
	}

	public void setAssociations(AssociatedInstanceDetail associations) {
		this.associations = associations;
	}

	/**
	 * Get associated instance with specified value of given property. Chasing
	 * starts from the current instance, until it find one having the
	 * specified value, or works through all associations. There could be a case
	 * where no associated instance has this value, in which case null is
	 * returned.
	 *
	 * @param property - property descriptor
	 * @param value - value of the property
	 * @param sequence - indicates the nth match of associated instances having
	 * the given property with the given value (1 .. N)
	 *
	 * @return InstanceDetail object, else null if one could not be
	 * found.
	 */
	public InstanceDetail getAssociatedInstance(String property, String value, int sequence) {
		InstanceDetail resp = null;
		InstanceDetail temp = this;
		do {
			String propValue = temp.getPropertyValue(property);
			if (propValue != null && propValue.equals(value)) {
				sequence--;
				if (sequence == 0) {
					resp = temp;
					break;
				}
			}
			if (temp.associations != null && temp.associations.getAssociatedInstances() != null
					&& temp.associations.getAssociatedInstances().length > 0) {
				// Only the first associated instance is followed.
				temp = temp.associations.getAssociatedInstances()[0];
			} else {
				temp = null;
			}
		} while (temp != null);
		return resp;
	}

	/**
	 * Get value of the given property.
	 * @param property - property name
	 * @return value of the property if found, else null.
	 */
	public String getPropertyValue(String property) {
		String value = null;
		if (this.details != null) {
			for (int i = 0; i < this.details.length; i++) {
				if (details[i].getPropertyURI().equals(property)) {
					value = details[i].getValue();
					break;
				}
			}
		}
		return value;
	}

	public PropValue[] getDetails() {
		return details;
	}

	public void setDetails(PropValue[] details) {
		this.details = details;
	}

	public PropValue[] getAssocs() {
		return assocs;
	}

	public void setAssocs(PropValue[] assocs) {
		this.assocs = assocs;
	}
}
