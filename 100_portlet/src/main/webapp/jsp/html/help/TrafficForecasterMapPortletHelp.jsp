<%@ page pageEncoding="UTF-8" %>
<%-- Help of the Traffic forecast map portlet (the file the portlet picks when no page for the user's language is there). --%>
<div class="TrafficForecasterMapPortletHelp">
  <h3>Traffic forecast map</h3>
  <p>The map shows each road link in the color of the level of service forecast for it, for the road categories and forecast intervals of the portlet's preferences.</p>
</div>
