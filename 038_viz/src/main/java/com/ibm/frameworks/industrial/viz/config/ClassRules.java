/*
 * Holds one class's visualizer settings: property names, association rules, inverse association
 * names, a type discriminator property and three flags, each read and written through plain
 * accessors. toString joins the property array and association list with commas through two
 * private helpers, so both must be non-null before it is called.
 */
package com.ibm.frameworks.industrial.viz.config;

import java.util.List;

public class ClassRules {

  private String[] m_propertyNames;
  /**
   * Raw lists with package-private access, so code in this package can reach them without the
   * accessors; toString prints each association element through its own toString.
   */
  List             m_associationRules;
  List             m_inverseAssociationNames;
  /**
   * property used to discriminate base object types
   */
  private String   m_typeDiscriminatorProperty;
  /**
   * These flags start false until their setters are called.
   */
  boolean          m_connects;
  boolean          m_secondary;
  boolean          m_showChildren;

  public String[] getPropertyNames() {
    return m_propertyNames;
  }

  public void setPropertyNames(String[] propertyNames) {
    m_propertyNames = propertyNames;
  }

  public String getTypeDiscriminatorProperty() {

    return m_typeDiscriminatorProperty;
  }

  public void setTypeDiscriminatorProperty(String typeDiscriminatorProperty) {
    m_typeDiscriminatorProperty = typeDiscriminatorProperty;
  }

  @Override
  public String toString() {
    StringBuffer buff = new StringBuffer("Class: ");
    buff.append("\nProperties = {");
    // An empty array gives "Properties = {}", while a null array makes appendArray throw
    // NullPointerException on array.length.
    appendArray(buff, m_propertyNames);
    buff.append("}\n Associations = {");
    appendList(buff, m_associationRules);
    buff.append("}\n discriminator = ");
    // A null discriminator is printed as the text "null".
    buff.append(m_typeDiscriminatorProperty);
    return buff.toString();
  }

  private void appendArray(StringBuffer buffer, Object[] array) {
    for (int i = 0; i < array.length; i++) {
      // The separator goes only before the second and later elements, so {"a","b","c"} becomes "a,
      // b, c" with no trailing comma.
      if (i > 0) {
        buffer.append(", ");
      }
      buffer.append(array[i]);
    }
  }

  private void appendList(StringBuffer buffer, List list) {
    for (int i = 0; i < list.size(); i++) {
      if (i > 0) {
        buffer.append(", ");
      }
      buffer.append(list.get(i));
    }
  }

  /**
   * @return the associationRules
   */
  public List getAssociationRules() {
    return m_associationRules;
  }

  /**
   * @param associationRules the associationRules to set
   */
  public void setAssociationRules(List associationRules) {
    m_associationRules = associationRules;
  }

  /**
   * @return the inverseAssociationNames
   */
  public List getInverseAssociationNames() {
    return m_inverseAssociationNames;
  }

  /**
   * @param inverseAssociationNames the inverseAssociationNames to set
   */
  public void setInverseAssociationNames(List inverseAssociationNames) {
    m_inverseAssociationNames = inverseAssociationNames;
  }

  /**
   * @return the connects
   */
  public boolean isConnects() {
    return m_connects;
  }

  /**
   * @param connects the connects to set
   */
  public void setConnects(boolean connects) {
    m_connects = connects;
  }

  /**
   * @return the secondary
   */
  public boolean isSecondary() {
    return m_secondary;
  }

  /**
   * @param secondary the secondary to set
   */
  public void setSecondary(boolean secondary) {
    m_secondary = secondary;
  }

  /**
   * @return the showChildren
   */
  public boolean isShowChildren() {
    return m_showChildren;
  }

  /**
   * @param children the showChildren to set
   */
  public void setShowChildren(boolean children) {
    m_showChildren = children;
  }

}
