// Stand-in for the diagram library's model node (a renderer's type): the members the suite's code reads.
package ilog.views.sdm.model;

/**
 * A node of a diagram's data model: an identifier, a tag (its kind) and named properties.
 */
public interface IlvSDMNode {

    String getID();

    String getTag();

    String[] getPropertyNames();

    Object getProperty(String name);
}
