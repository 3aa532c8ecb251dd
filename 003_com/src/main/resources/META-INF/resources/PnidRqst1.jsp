<%-- 003: asks for the measurements of the session's document (pagecode.PnidRqst1), then shows the viewer. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>P&amp;ID request</title></head>
<body>
<f:view>
  <h:form id="form1">
    <h:inputText id="text1" value="#{sessionScope.documentID}"/>
    <h:commandButton id="button1" value="Show" action="#{pc_PnidRqst1.doButton1Action}"/>
  </h:form>
</f:view>
</body>
</html>
