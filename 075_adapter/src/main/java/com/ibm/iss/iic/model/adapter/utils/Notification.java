package com.ibm.iss.iic.model.adapter.utils;

import com.ibm.iss.iic.model.server.NotificationType;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Literal;
import com.ibm.iss.iic.model.sparql.result.ObjectFactory;
import com.ibm.iss.iic.model.sparql.result.Result;

import java.io.Serializable;
import java.util.List;

/**
 * Provides a UML-agnostic mechanism for relaying model change
 * information.  Not all of the information elements contained herein
 * may apply for any given model object that is altered.
 * It is intended that the proxy framework be model-agnostic in the
 * same manner that the SIB is with its model subscription services
 * which require a filter to be applied of the GDA servers.  For the
 * proxy framework, the filter is composed of the element and attribute
 * name, not the internal identifier of the element in the model.
 * 
 */
public class Notification implements Serializable
{
	private static final long serialVersionUID = 1L;

	// Type of the change event.
	private NotificationType type;
	
	/* UML element identity of the type of the event affected.  This identity 
	 * includes the repository information. */
	private String uri;
	

	/** The RDF type of this resource. */
	private String rdfType;
	

	/**
	 * uri has no setter, so this constructor fixes it for the object's lifetime, while type and
	 * rdfType can be replaced later.
	 */
	public Notification(NotificationType type, String uri, String rdfType) {
		this.type = type;
		this.uri = uri;
		this.rdfType = rdfType;
		
	}

	public String getUri() {
		return uri;
	}

	public NotificationType getType() {
		return type;
	}

	public void setType(NotificationType type) {
		this.type = type;
	}

	public String getRdfType() {
		return rdfType;
	}

	public void setRdfType(String rdfType) {
		this.rdfType = rdfType;
	}

	/**
	 * Builds a new Result on every call. The notificationType binding is always added first and
	 * calls type.toString() unconditionally, so type must not be null here. The uri and then the
	 * rdfType bindings follow, each only when its value is non-null. Example: a null uri with a
	 * set rdfType yields two bindings, notificationType then rdfType.
	 */
	public Result getResult() {
		ObjectFactory objectFactory = new ObjectFactory();
		Result result = objectFactory.createResult();
		List<Binding> bindings = result.getBinding();
		Binding binding = objectFactory.createBinding();
		binding.setName("notificationType");
		Literal literal = objectFactory.createLiteral();
		literal.setContent(type.toString());
		binding.setLiteral(literal);
		bindings.add(binding);
		if (uri != null) {
			binding = objectFactory.createBinding();
			binding.setName("uri");
			binding.setUri(uri);
			bindings.add(binding);
		}
		if (rdfType != null) {
			binding = objectFactory.createBinding();
			binding.setName("rdfType");
			binding.setUri(rdfType);
			bindings.add(binding);
		}
		return result;		
	}

 }
