<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<portlet:defineObjects/>
<%-- The water map's configuration: the preferences the portlet put on the request (JSON) and the form whose submit
     the portlet stores (each field named after its preference). --%>
<div class="WaterMapPortletConfig" id="<portlet:namespace/>waterMapConfig">
  <dl>
    <dt>defaultPreferencesMap</dt><dd class="defaultPreferencesMap"><c:out value="${defaultPreferencesMap}"/></dd>
  </dl>
  <form method="post" action="<portlet:actionURL/>">
    <c:forTokens var="name" delims=","
        items="com.ibm.iss.map.centerLat,com.ibm.iss.map.centerLon,com.ibm.iss.map.zoom,com.ibm.iss.ioc.map.baseMap.type,com.ibm.iss.map.baseMap.url,com.ibm.iss.ioc.map.additionalUrlsString,com.ibm.iss.ioc.map.defaultFilterSelections,com.ibm.iss.ioc.map.displayNumberThreshold,com.ibm.iss.ioc.map.themeDependantHeightOffset,com.ibm.iss.ioc.title,com.ibm.iss.ioc.group">
      <label><c:out value="${name}"/> <input type="text" name="${name}" value="<c:out value='${portletPreferencesValues[name][0]}'/>"/></label><br/>
    </c:forTokens>
    <input type="submit" name="CONFIG_SUBMIT_CHANGES" value="OK"/>
    <input type="submit" name="configuration.CANCEL_CHANGES" value="Cancel"/>
  </form>
</div>
