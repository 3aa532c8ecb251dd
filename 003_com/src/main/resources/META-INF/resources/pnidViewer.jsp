<%-- 003: the P&ID viewer page (faces/pnidViewer.jsp). diagrammerBean loads the session's document (documentID,
     set through PnidViewer) and keeps its measurements in the session. The diagram itself is drawn by the diagram
     library's components, which are not available (its stand-in draws nothing); the page lists what the bean read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>P&amp;ID viewer</title></head>
<body>
<f:view>
  <h:form id="viewer">
    <h:outputText id="document" value="Document #{sessionScope.documentID}: "/>
    <h:outputText id="state" value="#{diagrammerBean.diagrammer == null ? 'not displayed' : 'loaded'}"/>
    <h:dataTable id="measurements" value="#{sessionScope.pnidmeasurements}" var="name">
      <h:column><h:outputText value="#{name}"/></h:column>
    </h:dataTable>
  </h:form>
</f:view>
</body>
</html>
