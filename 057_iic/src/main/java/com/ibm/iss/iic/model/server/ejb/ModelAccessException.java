/*
 * An exception whose message text doubles as a key into a shared resource bundle. Both message
 * getters resolve that key on each call, fill in any parameters with MessageFormat, and fall back
 * to the raw key when the bundle has no entry. Constructors that take no message leave the key
 * null, so both getters then return null even when a cause is set.
 */
package com.ibm.iss.iic.model.server.ejb;

import com.ibm.iss.iic.model.server.ModelServerConstants;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.ws.WebFault;

@WebFault(name = "ModelAccessException")
public class ModelAccessException extends Exception
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";
	
	/**
	 * Loaded once when the class initializes, so a missing bundle makes class initialization fail,
	 * not a single lookup.
	 */
	static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	private Object[] msgParameters = null;
	private String msgKey = null;

	public ModelAccessException()
	{
		super();
	}

	public ModelAccessException(String message)
	{
		super(message);
		// The message is kept as the bundle key, and the text passed to super is not used by the
		// overridden getters.
		this.msgKey = message;
	}

	public ModelAccessException(Throwable cause)
	{
		super(cause);
	}

	public ModelAccessException(String message, Throwable cause)
	{
		super(message, cause);
		this.msgKey = message;
	}

    public ModelAccessException(String message, Object[] params)
    {
        super(message);
        this.msgKey = message;
        this.msgParameters = params; 
    }

    public ModelAccessException(String message, Object[] params, Throwable cause)
    {
        super(message, cause);
        this.msgKey = message;
        this.msgParameters = params; 
    }

	private static final long serialVersionUID = -6652770334064993837L;

	@Override
	public String getMessage() {
		String message = msgKey;
		if (msgKey != null)
		{
            try {
				// For example, key "k" mapped to "Graph {0} missing" with params {"g1"} yields
				// "Graph g1 missing".
				message=RESOURCE_BUNDLE.getString(msgKey);
                if (msgParameters != null) {
                    message = MessageFormat.format(message, msgParameters);
                }
			} catch (MissingResourceException e) {
                if (this.msgParameters != null) {
                    // With no bundle entry, key "bad.key" and params {1, "a"} yield "bad.key [1,
                    // a]".
                    message=msgKey + " " + Arrays.asList(this.msgParameters);
                } else {
                    message = msgKey;
                }
			}
		}
		return message;
	}

	@Override
	public String getLocalizedMessage() {
		String message = msgKey;
        if (msgKey != null) {
            try {
                message=RESOURCE_BUNDLE.getString(msgKey);
                if (msgParameters != null) {
                    message = MessageFormat.format(message, msgParameters);
                }
            } catch (MissingResourceException e) {
                if (msgParameters != null) {
                    message = msgKey + " " + Arrays.asList(msgParameters);
                } else {
                    message = msgKey;
                }
            }
        }
        return message;
	}

	public String getFaultInfo() {
		return getMessage();
	}
}
