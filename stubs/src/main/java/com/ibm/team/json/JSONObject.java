// Stand-in for the RDF store client library's JSON object: the suite's com.ibm.json.java.JSONObject stand-in (Jackson 1.9).
package com.ibm.team.json;

@SuppressWarnings("serial")
public class JSONObject extends com.ibm.json.java.JSONObject {
}
