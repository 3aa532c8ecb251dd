// Stand-in for the OPC UA stack's LocalizedText: a text with its locale id.
package org.seltevex.ua.builtintypes;

import java.io.Serializable;

public final class LocalizedText implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String text;
	private final String locale;

	public LocalizedText(String text, String locale) {
		this.text = text;
		this.locale = locale;
	}

	public static LocalizedText english(String text) {
		return new LocalizedText(text, "en");
	}

	public String getText() {
		return text;
	}

	public String getLocale() {
		return locale;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof LocalizedText)) {
			return false;
		}
		LocalizedText other = (LocalizedText) obj;
		return (text == null ? other.text == null : text.equals(other.text))
				&& (locale == null ? other.locale == null : locale.equals(other.locale));
	}

	public int hashCode() {
		return (text == null ? 0 : text.hashCode()) * 31 + (locale == null ? 0 : locale.hashCode());
	}

	public String toString() {
		return locale == null ? String.valueOf(text) : "(" + locale + ") " + text;
	}
}
