<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<portlet:defineObjects/>
<%-- The water map: the event group the portlet put on the request. --%>
<div class="WaterMapPortletView" id="<portlet:namespace/>waterMap">
  <dl>
    <dt>group</dt><dd class="group"><c:out value="${group}"/></dd>
  </dl>
</div>
