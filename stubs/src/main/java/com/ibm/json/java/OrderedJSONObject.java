// Stand-in for the outside JSON library's com.ibm.json.java.OrderedJSONObject: a JSONObject that keeps and writes its keys in insertion order.
package com.ibm.json.java;

@SuppressWarnings("serial")
public class OrderedJSONObject extends JSONObject {

    public OrderedJSONObject() {
    }
}
