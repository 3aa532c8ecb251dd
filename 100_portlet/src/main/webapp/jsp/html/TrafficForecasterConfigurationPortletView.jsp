<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<portlet:defineObjects/>
<%-- The traffic forecast map's configuration: the map's center and zoom, the level-of-service colors, the road categories, the forecast intervals and the signed-in user, as the portlet put them on the request. --%>
<div class="TrafficForecasterConfigurationPortletView" id="<portlet:namespace/>TrafficForecasterConfigurationPortletView">
  <dl>
    <dt>mapConfigJsonStr</dt><dd class="mapConfigJsonStr"><c:out value="${mapConfigJsonStr}"/></dd>
    <dt>losColorsJsonStr</dt><dd class="losColorsJsonStr"><c:out value="${losColorsJsonStr}"/></dd>
    <dt>roadCategories</dt><dd class="roadCategories"><c:out value="${roadCategories}"/></dd>
    <dt>newIntervalCategories</dt><dd class="newIntervalCategories"><c:out value="${newIntervalCategories}"/></dd>
    <dt>portal_userInfo</dt><dd class="portal_userInfo"><c:out value="${portal_userInfo}"/></dd>
  </dl>
</div>
