package com.ibm.frameworks.industrial.viz.config;

/**
 * Configuration rules for one type of work equipment: whether it may be dragged to the canvas and
 * the icon the tree shows for it.
 */
public class WorkEquipmentRules {

  private boolean m_dragToCanvas;
  private String  m_treeIcon;

  public boolean isDragToCanvas() {
    return m_dragToCanvas;
  }

  public void setDragToCanvas(boolean dragToCanvas) {
    m_dragToCanvas = dragToCanvas;
  }

  public String getTreeIcon() {
    return m_treeIcon;
  }

  public void setTreeIcon(String treeIcon) {
    m_treeIcon = treeIcon;
  }

  public String toString() {
    return "dragToCanvas=" + m_dragToCanvas + " treeIcon=" + m_treeIcon;
  }
}
