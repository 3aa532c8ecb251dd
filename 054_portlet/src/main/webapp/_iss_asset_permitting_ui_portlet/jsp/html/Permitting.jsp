<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<portlet:defineObjects/>
<%-- The permitting view. The portlet puts nothing on the request; the page's data (applications, categories, types,
     reviews) comes from the permitting REST application at /asset_permitting_rest. --%>
<div class="Permitting" id="<portlet:namespace/>permitting" data-rest="/asset_permitting_rest">
  <p>Permitting: applications, reviews and their results for <c:out value="${renderRequest.remoteUser}"/>.</p>
</div>
