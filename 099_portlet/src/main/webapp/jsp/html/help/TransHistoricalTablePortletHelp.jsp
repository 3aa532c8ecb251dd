<%@ page pageEncoding="UTF-8" %>
<%-- Help of the Historical traffic table portlet (the file the portlet picks when no page for the user's language is there). --%>
<div class="TransHistoricalTablePortletHelp">
  <h3>Historical traffic table</h3>
  <p>The table lists the traffic levels the road links had at a chosen time.</p>
</div>
