package com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto;

/**
 * One instance's property values, plus an optional chain of associated instances.
 */
public class InstanceDetail {
	public static final String COPYRIGHT = ""
		+ "\n"
		+ "\n"
		+ "Licensed Materials - Property of IBM\n" 
		+ "\n"
		+ "IBM Integrated Information Core PID 5724-Y59\n"
		+ "\n"
		+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n"
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract with\n" 
		+ "IBM Corp.\n"
		+ "\n";
		
	private PropValue[] details;
	private PropValue[] assocs;
	
	private AssociatedInstanceDetail associations;
	
   	public AssociatedInstanceDetail getAssociations() {
		return associations;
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
	public InstanceDetail getAssociatedInstance(String property, String value, 
			int sequence) {
		// The current instance counts as the first candidate. A sequence of 0 or less never
		// reaches 0 and gives null, as does a null value.
		InstanceDetail resp = null;
		InstanceDetail temp = this;
		do {
			String propValue = temp.getPropertyValue(property);
			if (propValue != null && propValue.equals(value)) {
				sequence--;
				if (sequence==0) {
					resp = temp;
					break; //breaks out of the do .. while.
				}				
			}
			
			if (temp.associations != null) {
				// Only the first associated instance is followed, and an empty array here throws.
				temp = temp.associations.getAssociatedInstances()[0];
			} else {
				temp = null;
			}
			
		} while (temp != null);
		
		return resp;		
	}
	public void setAssociations(AssociatedInstanceDetail associations) {
		this.associations = associations;
	}
	
	
	/**
	 * Get value of the given property.
	 * @param property - property name
	 * @return value of the property if found, else null.
	 */
	public String getPropertyValue(String property) {
		// The first entry with a matching property URI wins. Every entry must have a non-null URI.
		String value = null;
		
		if (this.details != null) {
			for (int i=0; i<this.details.length; i++) {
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
