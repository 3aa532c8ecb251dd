// Stand-in for the diagram library's default model link (a renderer's class): a model node joining two others.
package ilog.views.sdm.model;

/**
 * A link of the data model: a node with a start and an end node.
 */
public class IlvDefaultSDMLink extends IlvDefaultSDMNode {

    private static final long serialVersionUID = 1L;

    private IlvSDMNode from;
    private IlvSDMNode to;

    public IlvSDMNode getFrom() {
        return from;
    }

    public IlvSDMNode getTo() {
        return to;
    }
}
