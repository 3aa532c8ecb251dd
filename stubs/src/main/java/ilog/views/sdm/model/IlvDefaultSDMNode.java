// Stand-in for the diagram library's default model node (a renderer's class): identifier, tag and named properties held in memory.
package ilog.views.sdm.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A model node holding its identifier, tag and properties (in the order they were set). Only the
 * library's diagram reader fills nodes; the stand-in reads no diagrams (see IlvDashboardDiagram).
 */
public class IlvDefaultSDMNode implements IlvSDMNode, Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String tag;
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public String getID() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String[] getPropertyNames() {
        return properties.keySet().toArray(new String[0]);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }
}
