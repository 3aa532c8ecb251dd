package com.ibm.iss.iic.model.management.ejb;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;

import javax.xml.ws.WebFault;

/**
 * The model management processor's exception. The message given to a constructor is a key of the
 * processor's message bundle (or a plain text); it is turned into the bundle's text, formatted with the
 * parameters, when the message is read.
 */
@WebFault(name = "ModelManagementException")
public class ModelManagementException extends Exception {

	private static final long serialVersionUID = 1L;

	private Object[] msgParameters = null;

	private String msgKey = null;

	public ModelManagementException(String message) {
		super(message);
		this.msgKey = message;
	}

	public ModelManagementException(String message, Throwable cause) {
		super(message, cause);
		this.msgKey = message;
	}

	public ModelManagementException(String message, Object[] params) {
		super(message);
		this.msgKey = message;
		this.msgParameters = params;
	}

	public ModelManagementException(String message, Object[] params, Throwable cause) {
		super(message, cause);
		this.msgKey = message;
		this.msgParameters = params;
	}

	/**
	 * The bundle's text for the key, formatted with the parameters; the key followed by the parameters
	 * when the bundle does not hold it; the bare key without parameters.
	 */
	@Override
	public String getMessage() {
		String message = msgKey;
		if (msgKey != null) {
			try {
				message = ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString(msgKey);
				if (msgParameters != null) {
					message = MessageFormat.format(message, msgParameters);
				}
			} catch (MissingResourceException e) {
				if (msgParameters != null) {
					message = msgKey + " " + Arrays.asList(msgParameters);
				}
			}
		}
		return message;
	}

	@Override
	public String getLocalizedMessage() {
		return getMessage();
	}

	/** The fault detail of the web service's fault: the message's text. */
	public String getFaultInfo() {
		return getMessage();
	}
}
