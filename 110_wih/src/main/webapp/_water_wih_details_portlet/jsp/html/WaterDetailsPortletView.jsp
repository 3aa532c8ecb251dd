<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<portlet:defineObjects/>
<%-- The water details table: the event group and the preferences (JSON) the portlet put on the request, and the form
     whose submit the portlet stores (each field named after its preference). --%>
<div class="WaterDetailsPortletView" id="<portlet:namespace/>waterDetails">
  <dl>
    <dt>group</dt><dd class="group"><c:out value="${group}"/></dd>
    <dt>portletPrefs</dt><dd class="portletPrefs"><c:out value="${portletPrefs}"/></dd>
  </dl>
  <form method="post" action="<portlet:actionURL/>">
    <c:forEach var="preference" items="${portletPreferencesValues}">
      <label><c:out value="${preference.key}"/> <input type="text" name="<c:out value='${preference.key}'/>" value="<c:out value='${preference.value[0]}'/>"/></label><br/>
    </c:forEach>
    <input type="submit" name="CONFIG_SUBMIT_CHANGES" value="OK"/>
  </form>
</div>
