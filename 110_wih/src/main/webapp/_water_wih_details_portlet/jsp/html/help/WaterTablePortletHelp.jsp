<%@ page pageEncoding="UTF-8" %>
<%-- Help of the water details portlet (the file the portlet picks when no page for the user's language is there). --%>
<div class="WaterTablePortletHelp">
  <h3>Water details</h3>
  <p>The table lists the water network's events and resources of the portlet's group, with the columns and conditions
     set in its preferences. The toolbar, the events, the resources and the buttons to add them can each be hidden.</p>
</div>
