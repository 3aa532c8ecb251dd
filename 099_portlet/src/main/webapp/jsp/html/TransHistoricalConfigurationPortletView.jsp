<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<portlet:defineObjects/>
<%-- The historical traffic map's configuration: the signed-in user, as the portlet put it on the request. --%>
<div class="TransHistoricalConfigurationPortletView" id="<portlet:namespace/>TransHistoricalConfigurationPortletView">
  <dl>
    <dt>portal_userInfo</dt><dd class="portal_userInfo"><c:out value="${portal_userInfo}"/></dd>
  </dl>
</div>
