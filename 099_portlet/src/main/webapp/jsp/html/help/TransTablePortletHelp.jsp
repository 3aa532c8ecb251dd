<%@ page pageEncoding="UTF-8" %>
<%-- Help of the Traffic table portlet (the file the portlet picks when no page for the user's language is there). --%>
<div class="TransTablePortletHelp">
  <h3>Traffic table</h3>
  <p>The table lists the current traffic level of each road link: its name, category, speed and level of service.</p>
</div>
