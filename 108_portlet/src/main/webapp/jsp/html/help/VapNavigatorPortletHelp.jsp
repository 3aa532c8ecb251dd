<%@ page pageEncoding="UTF-8" %>
<%-- Help of the Transit navigator portlet (the file the portlet picks when no page for the user's language is there). --%>
<div class="VapNavigatorPortletHelp">
  <h3>Transit navigator</h3>
  <p>The map shows the stops, vehicles and journey patterns of the transit network for the operator services set in the portlet's settings.</p>
</div>
