package com.ibm.frameworks.industrial.jmsservice.vo;

import java.io.Serializable;

/**
 * One named value handed to the JMS service: a message property, or an entry of a map message.
 * A primitive value (a number, boolean or string) travels as its own type; any other value
 * travels as its text.
 */
public class JmsServiceIOVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private Object value;
	private boolean primitive;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public boolean isPrimitive() {
		return primitive;
	}

	public void setPrimitive(boolean primitive) {
		this.primitive = primitive;
	}

	public String toString() {
		return name + "=" + value;
	}
}
