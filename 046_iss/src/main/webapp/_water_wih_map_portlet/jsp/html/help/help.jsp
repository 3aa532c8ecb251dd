<%@ page pageEncoding="UTF-8" %>
<%-- Help of the water map portlet (the file the portlet picks when no page for the user's language is there). --%>
<div class="WaterMapPortletHelp">
  <h3>Water map</h3>
  <p>The map shows the water network's assets around the configured center. The portlet takes part in the event
     exchange of its group: selections made in the other portlets of the group are shown here.</p>
  <p>Administrators set the center (latitude, longitude), the zoom level, the base map (OSM or ArcGIS REST, and its URL),
     further layers, the default filter selections, the title and the group in the configuration mode.</p>
</div>
