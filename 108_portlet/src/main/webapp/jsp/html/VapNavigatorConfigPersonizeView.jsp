<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<portlet:defineObjects/>
<%-- The transit navigator's personal settings (edit mode): the operator services the portlet put on the request and
     the form whose submit the portlet stores (the field is named after the preference). --%>
<div class="VapNavigatorConfigPersonizeView" id="<portlet:namespace/>VapNavigatorConfigPersonizeView">
  <dl>
    <dt>com.ibm.iss.trans.vap.cofig.operator.services</dt>
    <dd class="operatorServices"><c:out value="${requestScope['com.ibm.iss.trans.vap.cofig.operator.services']}"/></dd>
  </dl>
  <form method="post" action="<portlet:actionURL/>">
    <label>com.ibm.iss.trans.vap.cofig.operator.services <input type="text" name="com.ibm.iss.trans.vap.cofig.operator.services"
        value="<c:out value="${portletPreferencesValues['com.ibm.iss.trans.vap.cofig.operator.services'][0]}"/>"/></label><br/>
    <input type="submit" name="CONFIG_SUBMIT_CHANGES" value="OK"/>
    <input type="submit" name="configuration.CANCEL_CHANGES" value="Cancel"/>
  </form>
</div>
