package com.ibm.iss.iic.poi.binding.configuration;

import java.util.List;

import javax.ejb.Remote;

/**
 * The binding scripts: one by id, all of them, and the record of a binding transaction run on one.
 */
@Remote
public interface BindingScriptServiceRemote {

	public BindingScriptVO getBindingScript(int bindingId) throws Exception;

	public List<BindingScriptVO> getBindingScript() throws Exception;

	public void update(BindingScriptVO bindingScript) throws Exception;
}
