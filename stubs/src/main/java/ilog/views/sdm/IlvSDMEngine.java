// Stand-in for the diagram library's model engine (a renderer's class): maps graphic objects back to model objects.
package ilog.views.sdm;

import ilog.views.IlvGraphic;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Links the graphic objects of a view to the model objects they show.
 */
public class IlvSDMEngine {

    private final Map<IlvGraphic, Object> modelObjects = new IdentityHashMap<IlvGraphic, Object>();

    /** The model object a graphic object shows, or null. */
    public Object getObject(IlvGraphic graphic) {
        return modelObjects.get(graphic);
    }
}
