package com.ibm.frameworks.industrial.viz.config;

/**
 * Configuration rules for one association: the class it leads to.
 */
public class AssociationRules {

  private String m_toClass;

  public String getToClass() {
    return m_toClass;
  }

  public void setToClass(String toClass) {
    m_toClass = toClass;
  }

  public String toString() {
    return "toClass=" + m_toClass;
  }
}
