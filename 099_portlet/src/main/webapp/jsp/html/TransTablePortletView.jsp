<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<portlet:defineObjects/>
<%-- The traffic table: the signed-in user and whether a traffic planner, as the portlet put them on the request. --%>
<div class="TransTablePortletView" id="<portlet:namespace/>TransTablePortletView">
  <dl>
    <dt>portal_userInfo</dt><dd class="portal_userInfo"><c:out value="${portal_userInfo}"/></dd>
  </dl>
</div>
