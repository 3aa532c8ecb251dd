<%@ page pageEncoding="UTF-8" %>
<%-- Help of the Traffic navigator portlet (the file the portlet picks when no page for the user's language is there). --%>
<div class="TransNavigatorPortletHelp">
  <h3>Traffic navigator</h3>
  <p>The map shows each road link in the color of its level of service (A to E, or unknown), around the center and at the zoom level of the portlet's preferences.</p>
</div>
