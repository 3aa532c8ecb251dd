<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<portlet:defineObjects/>
<%-- The transit navigator map: the operator services of the portlet's preferences, as the portlet put them on the
     request. --%>
<div class="VapNavigatorPortletView" id="<portlet:namespace/>VapNavigatorPortletView">
  <dl>
    <dt>com.ibm.iss.trans.vap.cofig.operator.services</dt>
    <dd class="operatorServices"><c:out value="${requestScope['com.ibm.iss.trans.vap.cofig.operator.services']}"/></dd>
  </dl>
</div>
