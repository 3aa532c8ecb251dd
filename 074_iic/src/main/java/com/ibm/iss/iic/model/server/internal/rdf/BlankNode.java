package com.ibm.iss.iic.model.server.internal.rdf;

// note that there is nothing in here that restricts blanks to be object nodes
public class BlankNode extends RdfNode {
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example\n\n" +
        "Example Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Example Corp.\n\n"; 

    // nodeId is the natural id that we get from parsing
    private final String _nodeId;
    private String _sortKey;


    /**
     * The sort key starts as the node id, so blank nodes sort by id until setSortKey changes the
     * key.
     */
    BlankNode(final String nodeId) {
        _nodeId = nodeId;
        // sortkey defaults to node id
        _sortKey = nodeId;
    }


    public void setSortKey(String sortKey) {
        _sortKey = sortKey;
    }


    public String getSortKey() {
        return _sortKey;
    }


    /**
     * Equality and hashCode use only the node id, never the sort key. Changing the sort key
     * therefore changes ordering but not the node's place in a hash set.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlankNode)) {
            return false;
        }

        BlankNode other =  (BlankNode) o;
        // blank nodes are equal when their node ids are equal
        return (equal(getLexical(), other.getLexical()));
    }


    @Override
    public int hashCode() {
        return hashCode(getLexical());
    }


    @Override
    public String toString() {
        return new StringBuilder("blank:").append(getLexical()).toString();
    }


    @Override
    protected int compareTo(RdfNode other) {
        // Any non-blank node sorts before a blank one.
        if (!other.isBlank()) {
            return 1;
        }
        // both are blank
        return compare(getSortKey(), ((BlankNode)other).getSortKey());
    }


    @Override
    public String getType() {
    	//blank nodes do not have any type
    	return null;
    }


    @Override
    public String getLexical() {
        return _nodeId; 
    }


    @Override
    public String getLanguage() {
    	return null;
    }


    /**
     * Blank nodes also report themselves as references, so comparisons must check isBlank before
     * isReference.
     */
    @Override
    public boolean isReference() {
        return true;
    }


    @Override
    public boolean isBlank() {
        return true;
    }


    @Override
    public boolean isLiteral() {
        return false;
    }


    @Override
    public boolean isPlain() {
    	return false;
    }


}
