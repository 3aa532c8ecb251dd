<%@ page pageEncoding="UTF-8" %>
<%-- Help of the Vehicle arrivals table portlet (the file the portlet picks when no page for the user's language is there). --%>
<div class="VapTablePortletHelp">
  <h3>Vehicle arrivals table</h3>
  <p>The table lists the stops, vehicles and journey patterns of the transit network with their next arrivals.</p>
</div>
