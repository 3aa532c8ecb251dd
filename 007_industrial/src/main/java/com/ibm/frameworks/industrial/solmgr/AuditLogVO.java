package com.ibm.frameworks.industrial.solmgr;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One audit record: who did what, where, why (the operation) and when. Its text form, written
 * to the audit log, is one &lt;AuditLogVO&gt; XML element.
 */
public class AuditLogVO {

	/**
	 * The audited operations, in their canonical spelling; the audit log listener matches
	 * audit_why against them ignoring case.
	 */
	public static final String[] operations = {
		"Create Adapter", "Update Adapter", "Delete Adapter",
		"Create Adapter Property", "Update Adapter Property", "Delete Adapter Property",
		"read", "write", "query", "update", "insert", "delete", "deleteInstance",
		"load", "loadContent", "loadRdfString", "loadRemote", "loadOwlString",
		"clear", "clearOwl", "clearOwlByUri", "export", "exportOwl", "listOwl", "listNamespaces"
	};

	private final String who;
	private final String where;
	private final String why;
	private final Date when;
	private final String what;

	public AuditLogVO(String who, String where, String why, Date when, String what) {
		this.who = who;
		this.where = where;
		this.why = why;
		this.when = when;
		this.what = what;
	}

	/**
	 * Gives the record as XML, e.g.
	 * &lt;AuditLogVO&gt;&lt;who&gt;u&lt;/who&gt;&lt;where&gt;MS&lt;/where&gt;&lt;why&gt;update&lt;/why&gt;&lt;when&gt;2011-03-05 09:15:30&lt;/when&gt;&lt;what&gt;...&lt;/what&gt;&lt;/AuditLogVO&gt;.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<AuditLogVO>");
		element(sb, "who", who);
		element(sb, "where", where);
		element(sb, "why", why);
		element(sb, "when", (when != null) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(when) : null);
		element(sb, "what", what);
		sb.append("</AuditLogVO>");
		return sb.toString();
	}

	private static void element(StringBuilder sb, String name, String value) {
		sb.append('<').append(name).append('>');
		if (value != null) {
			for (int i = 0; i < value.length(); i++) {
				char c = value.charAt(i);
				if (c == '<') {
					sb.append("&lt;");
				} else if (c == '>') {
					sb.append("&gt;");
				} else if (c == '&') {
					sb.append("&amp;");
				} else {
					sb.append(c);
				}
			}
		}
		sb.append("</").append(name).append('>');
	}
}
