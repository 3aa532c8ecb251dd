<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<portlet:defineObjects/>
<%-- The historical traffic map: the signed-in user and the level-of-service colors, as the portlet put them on the request. --%>
<div class="TransHistoricalMapPortletView" id="<portlet:namespace/>TransHistoricalMapPortletView">
  <dl>
    <dt>portal_userInfo</dt><dd class="portal_userInfo"><c:out value="${portal_userInfo}"/></dd>
    <dt>losColorsJsonStr</dt><dd class="losColorsJsonStr"><c:out value="${losColorsJsonStr}"/></dd>
  </dl>
</div>
