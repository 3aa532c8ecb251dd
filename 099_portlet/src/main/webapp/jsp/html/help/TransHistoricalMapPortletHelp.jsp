<%@ page pageEncoding="UTF-8" %>
<%-- Help of the Historical traffic map portlet (the file the portlet picks when no page for the user's language is there). --%>
<div class="TransHistoricalMapPortletHelp">
  <h3>Historical traffic map</h3>
  <p>The map shows each road link in the color of the level of service it had at a chosen time.</p>
</div>
