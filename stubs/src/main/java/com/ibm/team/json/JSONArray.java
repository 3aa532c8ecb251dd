// Stand-in for the RDF store client library's JSON array: the suite's com.ibm.json.java.JSONArray stand-in (Jackson 1.9).
package com.ibm.team.json;

@SuppressWarnings("serial")
public class JSONArray extends com.ibm.json.java.JSONArray {
}
