// Stand-in for the RDF store client library's Atom names: the elements of a query-results feed in the Atom namespace.
package com.ibm.team.jfs.app.util.atom;

import javax.xml.namespace.QName;

public final class AtomConstants {

    public static final String NS_ATOM = "http://www.w3.org/2005/Atom";

    public static final QName ATOM_FEED = new QName(NS_ATOM, "feed");

    public static final QName ATOM_ENTRY = new QName(NS_ATOM, "entry");

    public static final QName ATOM_LINK = new QName(NS_ATOM, "link");

    public static final QName ATOM_UPDATED = new QName(NS_ATOM, "updated");

    public static final QName ATOM_CONTENT = new QName(NS_ATOM, "content");

    private AtomConstants() {
    }
}
