package com.ibm.exception;

/**
 * A CommandException that also carries the formatted text of the component's message for the
 * failure (for example CDIIC103 with the JNDI name that could not be found), which it gives as its
 * localized message.
 */
public class CommandExtendException extends CommandException {

	private static final long serialVersionUID = 1L;

	private String messageText;

	/**
	 * @param message the message of the underlying failure
	 * @param messageCode the code of the component's message (its text carries it)
	 * @param messageText the formatted text of the component's message
	 * @param cause the underlying failure
	 */
	public CommandExtendException(String message, String messageCode, String messageText, Throwable cause) {
		super(message, cause);
		this.messageText = messageText;
	}

	/**
	 * The formatted message text, else the message.
	 */
	public String getLocalizedMessage() {
		return messageText != null ? messageText : getMessage();
	}
}
