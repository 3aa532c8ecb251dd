/*
 * An RDF literal held as a lexical form with either a datatype or an optional language tag; a null
 * type makes it plain. createTyped leaves the language null and createPlain leaves the type null,
 * so these factories never set both. Equality compares all three fields. Ordering places literals
 * after non-blank reference nodes and before blank nodes, then sorts by lexical form, language and
 * type.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

class LiteralNode extends RdfNode {
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example\n\n" +
        "Example Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Example Corp.\n\n"; 
    
    private final String _type;
    private final String _lexical;
    private final String _language;


    static LiteralNode createTyped(final String type, final String lexical) {
        return new LiteralNode(type, lexical, null);
    }


    static LiteralNode createPlain(final String lexical, String language) {
        return new LiteralNode(null, lexical, language);
    }


    /**
     * Package-private and unchecked: it accepts both a type and a language, and any field may be
     * null.
     */
    LiteralNode(final String type, final String lexical, String language) {
        _type = type;
        _lexical = lexical;
        _language = language;
    }


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LiteralNode)) {
            return false;
        }

        LiteralNode other = (LiteralNode) o;
        if (!equal(other.getLexical(), (getLexical()))) {
            return false;
        }

        if (!equal(other.getLanguage(), (getLanguage()))) {
            return false;
        }

        if (!equal(other.getType(), (getType()))) {
            return false;
        }

        return true;
    }


    @Override
    public int hashCode() {
        // Language is left out of the hash. This stays consistent with equals because equal
        // literals share type and lexical, so plain literals such as chat@en and chat@fr get the
        // same hash.
        return hashCode(getType()) ^ hashCode(getLexical());
    }


    /**
     * The blank check must come first, because blank nodes also report isReference as true. Two
     * literals with equal lexical form and equal language fall through to the type comparison.
     */
    @Override
    protected int compareTo(RdfNode other) {
        // literal nodes are before blank nodes
        if (other.isBlank()) {
            return -1;
        }
        // reference nodes are before literal nodes
        if (other.isReference()) {
            return 1;
        }

        // since other is a literal, compare lexical forms
        int lc = compare(getLexical(), other.getLexical());
        if (lc != 0) {
            return lc;
        }

        // lexical forms are the same, so we have to compare languages, then types
        int lang = compare(getLanguage(), other.getLanguage());
        if (lang != 0) {
            return lang;
        }

        return compare(getType(), other.getType());
    }


    @Override
    public String toString() {
        // Plain literals print as the lexical form, followed by @ and the language when one is
        // set; typed ones print as lexical, a caret and the abbreviated type.
        if (isPlain()) {
        	String lang = getLanguage();
        	if (lang != null) {
        		return new StringBuilder(String.valueOf(getLexical())).append("@").append(getLanguage()).toString();
        	}
            return getLexical();
        }
        return new StringBuilder(String.valueOf(getLexical())).append("^").append(abbreviated(getType())).toString();
    }


    @Override
    public String getType() {
        return _type;
    }


    @Override
    public String getLexical() {
        return _lexical; 
    }


    @Override
    public boolean isPlain() {
        if (_type == null)
        	return true;
        return false;
    }

    @Override
    public String getLanguage() {
    	return _language;
    }
    

    @Override
    public boolean isReference() {
        return false;
    }


    @Override
    public boolean isBlank() {
        return false;
    }


    @Override
    public boolean isLiteral() {
        return true;
    }

}
