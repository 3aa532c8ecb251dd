// Stand-in for the diagram library's dashboard diagram (a renderer's class): holds objects and properties; it cannot read the library's own binary diagram format.
package ilog.views.dashboard;

import ilog.views.diagrammer.IlvDiagrammer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A dashboard diagram: its model objects, client properties and serializable properties. Reading a
 * stored diagram needs the library's binary format, which the stand-in does not have: readBinary
 * refuses, and the diagram stays empty.
 */
public class IlvDashboardDiagram extends IlvDiagrammer {

    private final IlvDashboardContext context;
    private final List<Object> objects = new ArrayList<Object>();
    private final Map<String, Object> clientProperties = new HashMap<String, Object>();
    private final ArrayList<Object> serializableProperties = new ArrayList<Object>();
    private boolean modified;

    public IlvDashboardDiagram(IlvDashboardContext context) {
        this.context = context;
    }

    /** The model objects (nodes and links) of the diagram. */
    public Iterator getAllObjects() {
        return objects.iterator();
    }

    /** Always fails: the library's binary diagram format is not available in the stand-in. */
    public void readBinary(InputStream in) throws IOException {
        throw new IOException("The diagram library's binary format cannot be read by its stand-in");
    }

    /** The style sheet of the diagram; the stand-in has none. */
    public URL getStyleSheet() {
        return null;
    }

    public void putClientProperty(String key, Object value) {
        if (value == null) {
            clientProperties.remove(key);
        } else {
            clientProperties.put(key, value);
        }
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /** The serializable properties stored with the diagram. */
    public ArrayList<Object> getSerializableProperties() {
        return serializableProperties;
    }
}
