// Stand-in for the RDF store client library: a media range such as application/rdf+xml or text/*.
package com.ibm.team.jfs.app.http.util;

import java.util.Locale;

public class MediaRange {

    private final String type;

    private final String subtype;

    public MediaRange(String type, String subtype) {
        this.type = type.toLowerCase(Locale.ENGLISH);
        this.subtype = subtype.toLowerCase(Locale.ENGLISH);
    }

    /** Parses "type/subtype[; parameters]"; a bare "*" is any type. */
    public static MediaRange parse(String value) {
        String range = value;
        int semicolon = range.indexOf(';');
        if (semicolon >= 0) {
            range = range.substring(0, semicolon);
        }
        range = range.trim();
        int slash = range.indexOf('/');
        if (slash < 0) {
            return new MediaRange(range, "*");
        }
        return new MediaRange(range.substring(0, slash).trim(), range.substring(slash + 1).trim());
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    /** Whether this range covers the other's type and subtype. */
    public boolean matches(MediaRange other) {
        return ("*".equals(type) || type.equals(other.type)) && ("*".equals(subtype) || subtype.equals(other.subtype));
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}
