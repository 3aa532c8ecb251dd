// Stand-in for the RDF store client library: one row of a SPARQL SELECT answer, its variable bindings by name.
package com.ibm.team.jfs.app.query.results;

import java.util.LinkedHashMap;
import java.util.Map;

public class QueryResult {

    public enum BindingType {
        URI, LITERAL, BNODE
    }

    /** The value bound to one variable: a URI, a blank node label, or a literal with its datatype or language. */
    public static class Binding {

        private String name;

        private BindingType type;

        private String value;

        private String dataType;

        private String lang;

        public Binding(String name) {
            this.name = name;
        }

        public Binding(String name, BindingType type, String value, String dataType, String lang) {
            this.name = name;
            this.type = type;
            this.value = value;
            this.dataType = dataType;
            this.lang = lang;
        }

        public String getName() {
            return name;
        }

        public BindingType getType() {
            return type;
        }

        public void setType(BindingType type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }
    }

    private final Map<String, Binding> bindings = new LinkedHashMap<String, Binding>();

    public void addBinding(Binding binding) {
        bindings.put(binding.getName(), binding);
    }

    /** The bindings by variable name, in the order they were added. */
    public Map<String, Binding> getBindings() {
        return bindings;
    }
}
