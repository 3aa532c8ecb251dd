// Stand-in for the diagram library's model view (a renderer's class): a view with its model engine.
package ilog.views.sdm;

import ilog.views.IlvManagerView;

/**
 * A view that shows a data model through its engine.
 */
public class IlvSDMView extends IlvManagerView {

    private final IlvSDMEngine engine = new IlvSDMEngine();

    public IlvSDMEngine getSDMEngine() {
        return engine;
    }
}
