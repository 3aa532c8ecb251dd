<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<portlet:defineObjects/>
<%-- The vehicle arrivals table. The portlet puts nothing on the request; the stops, vehicles and journey patterns come
     from the vehicle-arrival REST application. --%>
<div class="VapTablePortletView" id="<portlet:namespace/>VapTablePortletView">
  <p>Stops, vehicles and journey patterns with their next arrivals.</p>
</div>
