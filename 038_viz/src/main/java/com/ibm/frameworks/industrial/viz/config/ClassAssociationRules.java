package com.ibm.frameworks.industrial.viz.config;

/**
 * One association that a class follows in the tree: the association and the class it leads to.
 */
public class ClassAssociationRules {

  private String m_associationName;
  private String m_toClass;

  public String getAssociationName() {
    return m_associationName;
  }

  public void setAssociationName(String associationName) {
    m_associationName = associationName;
  }

  public String getToClass() {
    return m_toClass;
  }

  public void setToClass(String toClass) {
    m_toClass = toClass;
  }

  public String toString() {
    return "association=" + m_associationName + " toClass=" + m_toClass;
  }
}
