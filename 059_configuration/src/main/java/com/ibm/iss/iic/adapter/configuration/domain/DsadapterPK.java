/*
 * Composite key embedded in Dsadapter that pairs an adapter id with a server id; value equality on
 * both strings lets the persistence provider match identities.
 */
package com.ibm.iss.iic.adapter.configuration.domain;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class DsadapterPK implements Serializable {
  
	private String adapterid;
	private String serverid;
	private static final long serialVersionUID = 1L;
	
	public DsadapterPK() {
		super();
	}
	
	public String getAdapterid() {
		return this.adapterid;
	}

	public void setAdapterid(String adapterid) {
		this.adapterid = adapterid;
	}

	public String getServerid() {
		return this.serverid;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}
	
	public boolean equals(Object other) {
		if (other == this) 
			return true;
		
		if (!(other instanceof DsadapterPK))
			return false;
		
		DsadapterPK otherPK = (DsadapterPK) other;
		// Both ids must match, and each field is dereferenced directly, so both must be set before
		// keys are compared.
		if (this.adapterid.equals(otherPK.adapterid) && this.serverid.equals(otherPK.serverid))
			return true;
			
		return false;
	}
	
	public int hashCode() {
		final int prime = 31;
		int result = 17;
		// Starting from 17, each field folds in as result*31 + hash, giving 16337 +
		// 31*h(adapterid) + h(serverid), which keeps it consistent with equals.
		result = prime * result + this.adapterid.hashCode();
		result = prime * result + this.serverid.hashCode();
		return result;
	}
}
