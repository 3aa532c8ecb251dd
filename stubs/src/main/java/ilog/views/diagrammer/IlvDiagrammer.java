// Stand-in for the diagram library's diagram component (a renderer's class): its data source and its selection, nothing drawn.
package ilog.views.diagrammer;

import ilog.views.diagrammer.datasource.IlvDiagrammerDataSource;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * A diagram component: the data source it shows and the objects selected in it.
 */
public class IlvDiagrammer {

    private final IlvDiagrammerDataSource dataSource = new IlvDiagrammerDataSource();
    private final Set<Object> selection = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public IlvDiagrammerDataSource getDataSource() {
        return dataSource;
    }

    public void deselectAll() {
        selection.clear();
    }

    public void setSelected(Object object, boolean selected) {
        if (selected) {
            selection.add(object);
        } else {
            selection.remove(object);
        }
    }
}
