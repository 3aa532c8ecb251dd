package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Assume;
import org.junit.Test;

/**
 * The portlets of 046, 054, 099, 100, 108 and 110 in the portal (/pluto): each one's view rendered through its
 * application's page, a configuration submit the next render shows, a value the preferences validator refuses.
 */
public class PortletTest {

    /** Each portlet's view holds what the portlet put on the request; the portal asks for a signed-in user. */
    @Test
    public void waterMapAndDetailsViews() throws Exception {
        assumeBuilt("com.ibm.iss.water.wih.WaterMapPortlet", "com.ibm.iss.water.wih.WaterDetailsPortlet");
        assertTrue(Host.call("GET", "/pluto/portal/WaterMap").startsWith("401 "));
        String map = page("WaterMap", "iicadmin");
        assertTrue(map, map.contains("<dd class=\"group\">default</dd>"));
        String details = page("WaterDetails", "iicadmin");
        assertTrue(details, details.contains("<h2 class=\"title\">Water details</h2>"));
        assertTrue(details, details.contains("<dd class=\"group\">default</dd>"));
        assertTrue(details, details.contains("&#034;portletHeight&#034;:&#034;350&#034;"));
        assertTrue(details, details.contains("&#034;columns&#034;:&#034;[]&#034;"));
    }

    @Test
    public void permittingView() throws Exception {
        assumeBuilt("com.ibm.iss.asset.permitting.ui.portlet.PermittingPortlet");
        String permitting = page("Permitting", "iicreader");
        assertTrue(permitting, permitting.contains("class=\"Permitting\""));
        assertTrue(permitting, permitting.contains("results for iicreader."));
    }

    /** The historical map and table: the level-of-service colors and the user, a traffic planner or not. */
    @Test
    public void historicalTrafficViews() throws Exception {
        String admin = page("Traffic", "iicadmin");
        assertTrue(admin, portlet(admin, "TransHistoricalMapPortletView").contains("&#034;a_color&#034;:&#034;00ff00&#034;"));
        assertTrue(admin, portlet(admin, "TransHistoricalTablePortletView")
            .contains("{&#034;username&#034;: &#034;iicadmin&#034;, &#034;isPlanner&#034;: true}"));
        String reader = page("Traffic", "iicreader");
        assertTrue(reader, portlet(reader, "TransHistoricalTablePortletView")
            .contains("{&#034;username&#034;: &#034;iicreader&#034;, &#034;isPlanner&#034;: false}"));
    }

    @Test
    public void trafficNavigatorTableAndForecastViews() throws Exception {
        assumeBuilt("com.ibm.iss.trans.portlet.TransNavigatorPortlet", "com.ibm.iss.trans.portlet.TransTablePortlet",
            "com.ibm.iss.trans.portlet.TrafficForecasterMapPortlet");
        String traffic = page("Traffic", "iicadmin");
        assertTrue(traffic, portlet(traffic, "TransNavigatorPortletView").contains("&#034;unknown_color&#034;:&#034;808080&#034;"));
        assertTrue(traffic, portlet(traffic, "TransTablePortletView").contains("&#034;isPlanner&#034;: true}"));
        String forecast = page("TrafficForecast", "iicadmin");
        assertTrue(forecast, forecast.contains("{&#034;lonLat&#034;:&#034;0.0, 0.0&#034;,&#034;zoomLevel&#034;:5}"));
        assertTrue(forecast, forecast.contains("[{&#034;name&#034;: &#034;15&#034;, &#034;value&#034; : &#034;15&#034;}]"));
        assertTrue(forecast, forecast.contains("&#034;c_color&#034;:&#034;ff8c00&#034;"));
    }

    @Test
    public void transitViews() throws Exception {
        assumeBuilt("com.ibm.iss.trans.vap.portlet.VapNavigatorPortlet", "com.ibm.iss.trans.vap.portlet.VapTablePortlet");
        String transit = page("Transit", "iicadmin");
        assertTrue(transit, transit.contains("<dd class=\"operatorServices\"></dd>"));
        assertTrue(transit, transit.contains("<div class=\"VapTablePortletView\""));
    }

    /** The water map's configuration page: its submit stores the group, and the portlet is back in view showing it. */
    @Test
    public void configSubmitStoresPreferenceTheNextViewShows() throws Exception {
        assumeBuilt("com.ibm.iss.water.wih.WaterMapPortlet");
        String config = Host.call("GET", modeUrl(page("WaterMap", "iicreader"), "WaterMapPortlet", "config"), null, null,
            "iicreader");
        assertTrue(config, config.contains("<div class=\"WaterMapPortletConfig\""));
        Map<String, String> form = form(config);
        form.put("com.ibm.iss.ioc.group", "north");
        form.put("CONFIG_SUBMIT_CHANGES", "OK");
        String next = submit(config, form, "iicreader");
        assertTrue(next, next.contains("<dd class=\"group\">north</dd>"));
        assertTrue(page("WaterMap", "iicreader").contains("<dd class=\"group\">north</dd>"));
    }

    /** The water details' validator refuses a flag that is not a boolean: nothing is stored. */
    @Test
    public void validatorRefusesPreference() throws Exception {
        assumeBuilt("com.ibm.iss.water.wih.WaterDetailsPortlet");
        String view = page("WaterDetails", "iicadmin");
        Map<String, String> form = form(view);
        form.put("com.ibm.iss.ioc.hideToolbar", "maybe");
        form.put("com.ibm.iss.ioc.group", "south");
        form.put("CONFIG_SUBMIT_CHANGES", "OK");
        String next = submit(view, form, "iicadmin");
        assertTrue(next, next.contains("&#034;hideToolbar&#034;:&#034;true&#034;"));
        assertTrue(next, next.contains("<dd class=\"group\">default</dd>"));
    }

    /** The portlets whose loggers' parts are not in the build yet are left out of it: their tests wait for them. */
    private static void assumeBuilt(String... portlets) {
        for (String portlet : portlets) {
            try {
                Class.forName(portlet);
            } catch (ClassNotFoundException e) {
                Assume.assumeNoException(e);
            }
        }
    }

    private static String page(String name, String user) throws Exception {
        String page = Host.call("GET", "/pluto/portal/" + name, null, null, user);
        assertTrue(page, page.startsWith("200 "));
        return page;
    }

    /** The markup of the portlet whose JSP's outer element has the given class, up to the portal's next window. */
    private static String portlet(String page, String cssClass) {
        int start = page.indexOf("<div class=\"" + cssClass + "\"");
        assertTrue(cssClass + " in " + page, start >= 0);
        int end = page.indexOf("<div class=\"portlet\">", start);
        return page.substring(start, end < 0 ? page.length() : end);
    }

    /** The URL of the portal's mode menu entry that puts the portlet in the mode. */
    private static String modeUrl(String page, String portlet, String mode) {
        Matcher m = Pattern.compile("<option value=\"([^\"]*0x2" + portlet + "![^\"]*_" + mode + ")\"").matcher(page);
        assertTrue(portlet + " " + mode + " in " + page, m.find());
        return unescape(m.group(1));
    }

    private static Map<String, String> form(String page) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        Matcher m = Pattern.compile("<input type=\"text\" name=\"([^\"]+)\"\\s+value=\"([^\"]*)\"").matcher(page);
        while (m.find()) {
            fields.put(unescape(m.group(1)), unescape(m.group(2)));
        }
        assertTrue(page, !fields.isEmpty());
        return fields;
    }

    /**
     * Posts the fields to the page's form as the browser does, then follows the portal's redirect to the page it
     * renders next (signed in again: the client keeps no session).
     */
    private static String submit(String page, Map<String, String> fields, String user) throws Exception {
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, action.find());
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + unescape(action.group(1))).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Basic "
            + java.util.Base64.getEncoder().encodeToString((user + ":" + user).getBytes("UTF-8")));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        assertEquals(302, c.getResponseCode());
        String location = c.getHeaderField("Location");
        return Host.call("GET", location.startsWith("http") ? new URL(location).getFile() : location, null, null, user);
    }

    private static String unescape(String html) {
        return html.replace("&#034;", "\"").replace("&#039;", "'").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&amp;", "&");
    }
}
