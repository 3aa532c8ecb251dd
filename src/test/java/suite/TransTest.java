/*
 * Tests the traffic, holiday, region and GIS administration services and the vehicle-arrival maps,
 * lists and preview cards through HTTP via Host, and reads or changes the seeded rows through JDBC
 * on Start.DATABASE. Detector and saved internal layers are also checked directly in this JVM.
 * Administration calls go through admin, which opens one session on first use and reuses its
 * cookie and token afterwards; get and admin both end in answer, which returns the status code and
 * body as one string such as "200 {...}". Loader tests copy the sample input with sample, run the
 * loader in a child JVM with loader, and read rows back with value. Several tests restore or
 * delete the rows they change in finally blocks.
 */
package suite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.iss.trans.bc.TPTGISAdministrationLocal;
import com.ibm.iss.trans.forecast.gis.admin.InternalLayer;
import com.ibm.iss.trans.forecast.gis.admin.QueryParameter;
import com.ibm.iss.trans.geojson.Point;
import com.ibm.iss.trans.model.device.Detector;
import com.ibm.iss.trans.model.device.Device.DEVICE_STATUS;
import com.ibm.iss.trans.service.ServiceLocator;

/**
 * The traffic services (095-098), the vehicle-arrival services and preview cards (102-107) and the offline
 * loader (105), on the seeded rows of 095's, 098's and 103's schema scripts.
 */
public class TransTest {

    /** Around Main St: links L1 and L2, not L3. */
    private static final String BBOX = "POLYGON((-71.07 42.35,-71.05 42.35,-71.05 42.37,-71.07 42.37,-71.07 42.35))";

    /**
     * Shared by every admin call; set once under admin's lock, the token being the value part of
     * the session cookie.
     */
    private static String cookie;
    private static String token;

    @BeforeClass
    public static void boot() throws Exception {
        Host.base();
    }

    @Test
    public void trafficLevelsInAnAreaAsGeoJsonAndKml() throws Exception {
        // URLEncoder writes a space as '+', which a path keeps literally, so it is replaced by
        // %20: "POLYGON((-71.07 42.35" becomes "POLYGON%28%28-71.07%2042.35".
        String path = "/traffic/traffic_level/" + URLEncoder.encode(BBOX, "UTF-8").replace("+", "%20");
        String json = get(path, "application/json", null);
        assertTrue(json, json.startsWith("200 {\"type\":\"FeatureCollection\""));
        assertTrue(json, json.contains("\"id\":\"L1\"") && json.contains("\"id\":\"L2\"") && !json.contains("\"L3\""));
        assertTrue(json, json.contains("\"level_of_service\":\"B\"") && json.contains("\"level_of_service\":\"D\""));
        // The JSON geometry is in the map's x/y metres, while the KML below uses longitude and
        // latitude.
        assertTrue("the map's x/y (301)", json.contains("[-7910363.01577"));

        String kml = get(path + "?layerName=traffic", "application/vnd.google-earth.kml+xml", null);
        assertTrue(kml, kml.startsWith("200 ") && kml.contains("<Document id=\"traffic\">"));
        // Two placemarks, one for each of L1 and L2 inside the box.
        assertEquals(kml, 2, count(kml, "<Placemark"));
        assertTrue("longitude/latitude (1003)", kml.contains("-71.06,42.355"));
        assertTrue(kml, kml.contains("<styleUrl>#B</styleUrl>") && kml.contains("<styleUrl>#D</styleUrl>"));
    }

    @Test
    public void forecastWithoutCategoryComesFromTheCacheWithItsLinks() throws Exception {
        String forecast = get("/traffic/tpt_level/forecast?time=2013-05-02%2008:15:00", "application/json", null);
        assertTrue(forecast, forecast.startsWith("200 ") && forecast.contains("\"id\":\"L1\"") && forecast.contains("\"id\":\"L2\""));
        // With the HWY category the cached Main St links are not answered.
        String other = get("/traffic/tpt_level/forecast?time=2013-05-02%2008:15:00&category=HWY", "application/json", null);
        assertTrue(other, other.startsWith("200 ") && !other.contains("\"L1\""));
    }

    @Test
    public void forecastByRoadNameForACachedTimeAnswersTheRoadsLinks() throws Exception {
        String forecast = get("/traffic/tpt_level/forecast?time=2013-05-02%2008:15:00&roadName=main%20st", "application/json", null);
        assertTrue(forecast, forecast.startsWith("200 ") && forecast.contains("\"id\":\"L1\"") && forecast.contains("\"id\":\"L2\""));
    }

    @Test
    public void forecastWithoutATimeIsABadRequest() throws Exception {
        // The time parameter is required; without it the service answers 400.
        assertTrue(get("/traffic/tpt_level/forecast", "application/json", null).startsWith("400 "));
    }

    @Test
    public void holidayCategoryIsAddedListedAndDeleted() throws Exception {
        // The listing below matches the category name in lower case, and the stored holiday name
        // comes back upper-cased as RACE DAY.
        String added = admin("POST", "/traffic_holiday/tpt_holidayadmin/addCategory", "{\"Holidays\":{\"Category\":[{"
            + "\"CategoryName\":\"Marathon\",\"CategoryNumber\":\"42\",\"PeakTime\":\"9:00 AM - 9:30 AM\","
            + "\"Holiday\":[{\"HolidayName\":\"Race day\",\"HolidayDate\":\"2031-04-21\"}]}]}}");
        assertEquals("200 {\"Info\": \"Operation successful\"}", added);
        String listed = admin("GET", "/traffic_holiday/tpt_holidayadmin/holidayCategory?category=marathon", null);
        assertTrue(listed, listed.contains("\"CategoryNumber\":\"42\"") && listed.contains("\"HolidayName\":\"RACE DAY\"")
            && listed.contains("\"HolidayDate\":\"2031-04-21\""));
        assertEquals("200 {\"Info\": \"Operation successful\"}",
            admin("DELETE", "/traffic_holiday/tpt_holidayadmin/deleteCategory?categoryName=Marathon&categoryKey=42", null));
        // After the delete, the listing still answers, but with an empty Category array.
        assertTrue(admin("GET", "/traffic_holiday/tpt_holidayadmin/holidayCategory?category=marathon", null)
            .contains("\"Category\":[]"));
    }

    @Test
    public void holidayCategoryWithoutTheCategoryParameterIsABadRequest() throws Exception {
        assertTrue(admin("GET", "/traffic_holiday/tpt_holidayadmin/holidayCategory", null).startsWith("400 "));
    }

    @Test
    public void holidayWithABadlyFormedDateLeavesTheStoredHolidays() throws Exception {
        String category = "{\"Holidays\":{\"Category\":[{\"CategoryName\":\"Parade\",\"CategoryNumber\":\"43\","
            + "\"PeakTime\":\"9:00 AM - 9:30 AM\",\"Holiday\":[{\"HolidayName\":\"Parade day\",\"HolidayDate\":\"%s\"}]}]}}";
        assertEquals("200 {\"Info\": \"Operation successful\"}",
            admin("POST", "/traffic_holiday/tpt_holidayadmin/addCategory", String.format(category, "2031-06-01")));
        // The second add carries a date that is not in year-month-day form and must not succeed.
        assertFalse(admin("POST", "/traffic_holiday/tpt_holidayadmin/addCategory", String.format(category, "1 June 2031")).startsWith("200 "));
        String listed = admin("GET", "/traffic_holiday/tpt_holidayadmin/holidayCategory?category=parade", null);
        // The delete runs before the assertion so that the category is removed even when the check
        // fails.
        admin("DELETE", "/traffic_holiday/tpt_holidayadmin/deleteCategory?categoryName=Parade&categoryKey=43", null);
        assertTrue(listed, listed.contains("\"HolidayName\":\"PARADE DAY\"") && listed.contains("\"HolidayDate\":\"2031-06-01\""));
    }

    @Test
    public void holidayCategoryNumberOutsideItsRangeIsRefused() throws Exception {
        String refused = admin("POST", "/traffic_holiday/tpt_holidayadmin/addCategory",
            "{\"Holidays\":{\"Category\":[{\"CategoryName\":\"Low\",\"CategoryNumber\":\"7\",\"PeakTime\":\"9:00 AM - 9:30 AM\"}]}}");
        // 7 lies below the allowed range, and the refusal text names its bounds, 20 and 100.
        assertTrue(refused, refused.startsWith("400 ") && refused.contains("between 20 and 100"));
    }

    @Test
    public void holidayCategoryWithAnApostropheInItsNameIsAddedListedAndDeleted() throws Exception {
        assertEquals("200 {\"Info\": \"Operation successful\"}", admin("POST", "/traffic_holiday/tpt_holidayadmin/addCategory",
            "{\"Holidays\":{\"Category\":[{\"CategoryName\":\"Patrick's Day\",\"CategoryNumber\":\"44\",\"PeakTime\":"
            + "\"9:00 AM - 9:30 AM\",\"Holiday\":[{\"HolidayName\":\"Parade\",\"HolidayDate\":\"2031-03-17\"}]}]}}"));
        // The apostrophe travels as %27 and the space as %20, in both the listing and the delete.
        String listed = admin("GET", "/traffic_holiday/tpt_holidayadmin/holidayCategory?category=patrick%27s%20day", null);
        assertTrue(listed, listed.contains("\"CategoryName\":\"PATRICK'S DAY\"") && listed.contains("\"HolidayName\":\"PARADE\""));
        assertEquals("200 {\"Info\": \"Operation successful\"}",
            admin("DELETE", "/traffic_holiday/tpt_holidayadmin/deleteCategory?categoryName=Patrick%27s%20Day&categoryKey=44", null));
    }

    @Test
    public void regionThatIsNoMultipolygonIsRefusedWithItsText() throws Exception {
        // A PUT replaces the whole region list; a POLYGON is refused with exact text, and Downtown
        // still being listed shows that nothing was replaced.
        String refused = admin("PUT", "/traffic/gisadmin/regions", "[{\"name\":\"Harbor\",\"area\":\"POLYGON ((0 0, 1 0, 1 1, 0 0))\"}]");
        assertEquals("400 The area of a region must be a MULTIPOLYGON in well-known text.", refused);
        String regions = admin("GET", "/traffic/gisadmin/regions", null);
        assertTrue("the replace-all was rolled back: " + regions, regions.contains("\"name\":\"Downtown\""));
    }

    @Test
    public void regionWithoutANameIsRefusedWithItsText() throws Exception {
        assertEquals("400 Each region needs a name without the characters < > ' &.",
            admin("PUT", "/traffic/gisadmin/regions", "[{\"area\":\"MULTIPOLYGON (((0 0, 1 0, 1 1, 0 0)))\"}]"));
    }

    @Test
    public void administrationNeedsTheSessionToken() throws Exception {
        // A fresh connection without the session cookie and with a wrong token is refused with 401
        // despite valid basic credentials.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + "/traffic/tpt_admin/category").openConnection();
        c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("iicadmin:iicadmin".getBytes("UTF-8")));
        c.setRequestProperty("X-CSRF-Token", "not-the-session");
        assertEquals(401, c.getResponseCode());
    }

    @Test
    public void internalLayerKeepsTheQueryParameterItWasSavedWith() throws Exception {
        admin("GET", "/traffic/gisadmin/regions", null); // the layers' unit starts before their classes load
        assertEquals("high", Layers.savedParameter());
    }

    /** Loads the layer entities only when called, so that the unit's enhancer sees them first. */
    private static final class Layers {
        /**
         * Saves a layer with one query parameter through the service, reads back the first layer
         * of type incident and answers its first parameter's value, or null when it has none. The
         * new row is deleted by its ID in finally, so it goes even when the read fails.
         */
        static String savedParameter() throws Exception {
            InternalLayer layer = new InternalLayer("Incidents");
            layer.setType("incident");
            layer.withQueryParameter("severity", "high");
            TPTGISAdministrationLocal gis = ServiceLocator.getService(TPTGISAdministrationLocal.class);
            long id = gis.saveLayer(layer).getId();
            try (Connection db = DriverManager.getConnection(Start.DATABASE, "sa", "")) {
                try {
                    List<QueryParameter> saved = ((InternalLayer) gis.getLayers(null, "incident").get(0)).getQueryParams();
                    return saved.isEmpty() ? null : saved.get(0).getValue();
                } finally {
                    PreparedStatement delete = db.prepareStatement("DELETE FROM TRANSPORTATION.INTERNAL_LAYER WHERE ID = ?");
                    delete.setLong(1, id);
                    delete.executeUpdate();
                }
            }
        }
    }

    @Test
    public void detectorIsAFeatureAtItsPlace() throws Exception {
        Detector detector = new Detector("D1", "Main St loop", DEVICE_STATUS.IN_SERVICE, "-71.06,42.355", "-7910474.3,5213840.1",
            "loop", "2", null);
        // The GeoJSON point is built from the map x/y string, not from the longitude and latitude;
        // a delta of 0 demands exact values.
        assertArrayEquals(new double[] { -7910474.3, 5213840.1 }, ((Point) detector.buildDeviceGeoJson().getGeometry()).getCoordinates(), 0);
    }

    @Test
    public void detectorComesBackWholeFromItsSerializedForm() throws Exception {
        // The map coordinate is null here; Java serialization must still give back an object equal
        // to the original with the same id.
        Detector detector = new Detector("D1", "Main St loop", DEVICE_STATUS.IN_SERVICE, "-71.06,42.355", null, "loop", "2", null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(detector);
        Detector back = (Detector) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(detector, back);
        assertEquals("D1", back.getId());
    }

    @Test
    public void triggerProcessReachesTheForecastingTool() throws Exception {
        // With a formula key the tool answers its started message; without one the call ends in
        // 500.
        assertEquals("200 [{\"response\":\"CIHIT50018I: The process was started.\"}]",
            admin("GET", "/traffic/tpt_admin/triggerProcess?formulaKey=PeakMOTUWETHFR&subnetId=SUB1", null));
        assertTrue(admin("GET", "/traffic/tpt_admin/triggerProcess?subnetId=SUB1", null).startsWith("500 "));
    }

    @Test
    public void stopsOfTheMapAndAStopPreviewCard() throws Exception {
        // The box is in map x/y; a box far from the stops gives an empty FeatureCollection.
        String stops = get("/vap/stops/map/allStops?bbox=-7911000,5214000,-7909000,5216000", "application/json", null);
        assertTrue(stops, stops.startsWith("200 ") && stops.contains("\"name\":\"Central Station\"")
            && stops.contains("\"name\":\"Market Square\"") && stops.contains("\"extId\":\"JP10\""));
        String outside = get("/vap/stops/map/allStops?bbox=0,0,1000,1000", "application/json", null);
        assertEquals("200 {\"type\":\"FeatureCollection\",\"features\":[]}", outside);

        // The preview card is asked for journey pattern 1 through the jpIds header.
        String card = get("/vap_previewcard/stop/preview?stopId=1", "application/json", "1");
        assertTrue(card, card.startsWith("200 ") && card.contains("\"id\":\"1\"") && card.contains("\"vehicleExtId\":\"BUS-101\"")
            && card.contains("\"jpName\":\"10 Market Square\"") && card.contains("\"arrivalLabels\""));
        assertTrue("90 s behind the timetable is late: " + card, card.contains("\"status\":\"Late\""));
    }

    @Test
    public void stopListWhileNoBusReportsItsPlaceListsTheStops() throws Exception {
        try (Connection db = DriverManager.getConnection(Start.DATABASE, "sa", "")) {
            // Every cached vehicle location is set to VEHICLEREF 0 for the call and to 1 again in
            // finally; the stop list must still name the stops.
            db.createStatement().executeUpdate("UPDATE TRANSMODEL.VPCACHEDVEHICLELOCATION SET VEHICLEREF = 0");
            try {
                String list = get("/vap/stops/list/allStops", "application/json", null);
                assertTrue(list, list.startsWith("200 [") && list.contains("\"name\":\"Market Square\""));
            } finally {
                db.createStatement().executeUpdate("UPDATE TRANSMODEL.VPCACHEDVEHICLELOCATION SET VEHICLEREF = 1");
            }
        }
    }

    @Test
    public void stopAndRoutePreviewCardsShowTheArrivalInTheUsersZone() throws Exception {
        // Both cards must show the 08:10 UTC arrival in New York time, which is UTC-4 in May,
        // giving 4:10 AM.
        for (String card : new String[] { "/vap_previewcard/stop/preview?stopId=1", "/vap_previewcard/route/preview?jpId=1" }) {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + card).openConnection();
            c.setRequestProperty("jpIds", "1");
            c.setRequestProperty("User-TimeZone", "America/New_York");
            String answer = answer(c);
            // the scheduled arrival at 08:10 UTC, as time and as date and time
            assertTrue(answer, answer.contains("{\"time\":\"4:10:00 AM\",\"datetime\":\"May 2, 2013, 4:10:00 AM\"}"));
        }
    }

    @Test
    public void vehicleListRatesTheDelayOfEachBus() throws Exception {
        // Spaces are removed so the layout does not matter, which is why the expected start is
        // "200[" with no space.
        String list = get("/vap/vehicles/list/allVehicles", "application/json", null).replace(" ", "");
        assertTrue(list, list.startsWith("200[") && list.contains("\"extId\":\"BUS-101\""));
        assertTrue("90 s behind the timetable is late: " + list, list.contains("\"delay\":\"Late\""));
    }

    @Test
    public void vehiclesOfTheMapWithoutTheJpIdsHeaderAreABadRequest() throws Exception {
        // Without the jpIds header the vehicle map answers 400.
        String map = get("/vap/vehicles/map?bbox=-7911000,5214000,-7909000,5216000", "application/json", null);
        assertTrue(map, map.startsWith("400 "));
    }

    @Test
    public void loaderFillsTheTransitModelFromCsvFiles() throws Exception {
        Path dir = sample("ok");
        // Loads both the infrastructure and the vehicle directories of the sample in one run,
        // which must exit with 0.
        Process loader = loader(dir, "-infrastructure", "infrastructure", "-vehicle", "vehicle");
        assertEquals(0, loader.exitValue());
        try (Connection db = DriverManager.getConnection(Start.DATABASE, "sa", "")) {
            assertEquals("Harbor Stop", value(db, "SELECT NAME FROM TRANSMODEL.STOPPOINT WHERE EXTID = 'S10'"));
            assertEquals("2", value(db, "SELECT COUNT(*) FROM TRANSMODEL.ROUTELINKINSTOPLINKSEQUENCE Q JOIN TRANSMODEL.STOPLINK L"
                + " ON L.ID = Q.STOPLINKREF WHERE L.EXTID = 'SL10'"));
            // The stop's geometry is read back as well-known text in map x/y metres.
            assertEquals("POINT (-7909249.8208620865 5215059.174610623)",
                value(db, "SELECT DB2GSE.ST_ASTEXT(GEOSTOPPOINT) FROM TRANSMODEL.STOPPOINT WHERE EXTID = 'S10'"));
            assertEquals("1", value(db, "SELECT COUNT(*) FROM TRANSMODEL.STOPLINKWITHJOURNEYPATTERN W JOIN TRANSMODEL.JOURNEYPATTERN J"
                + " ON J.ID = W.JOURNEYPATTERNREF WHERE J.EXTID = 'JP20'"));
            assertEquals("B 220", value(db, "SELECT REGISTRATIONNUMBER FROM TRANSMODEL.VEHICLE WHERE EXTID = 'V20'"));
        }
        try (Stream<Path> logs = Files.list(dir)) {
            // The loader leaves a DLU-*.log file in its working directory.
            assertTrue(logs.anyMatch(p -> p.getFileName().toString().matches("DLU-.*\\.log")));
        }
    }

    @Test
    public void loaderRefusesARecordWithoutItsIndicatorAndStoresNothing() throws Exception {
        Path dir = sample("bad");
        // Replaces stop.csv with one record whose first field is x; the run must fail, copy that
        // record into stop.csv.err and store no S90 stop.
        Files.write(dir.resolve("infrastructure/stop.csv"), "x,S90,Nowhere,-71.05,42.36,,\n".getBytes(StandardCharsets.UTF_8));
        Process loader = loader(dir, "-infrastructure", "infrastructure");
        assertNotEquals(0, loader.exitValue());
        String err = new String(Files.readAllBytes(dir.resolve("infrastructure/stop.csv.err")), StandardCharsets.UTF_8);
        assertEquals("x,S90,Nowhere,-71.05,42.36,,", err.trim());
        try (Connection db = DriverManager.getConnection(Start.DATABASE, "sa", "")) {
            assertEquals("0", value(db, "SELECT COUNT(*) FROM TRANSMODEL.STOPPOINT WHERE EXTID = 'S90'"));
        }
    }

    @Test
    public void loaderReplacesTheShapeOfAStopLinkByALongOne() throws Exception {
        Path dir = sample("shape");
        Path links = Files.createDirectory(dir.resolve("links"));
        // The first run creates stops S40 and S41 and link SL40 with a two-point shape between
        // them.
        Files.write(links.resolve("stop.csv"), "a,S40,Quay A,-71.04,42.37,,\na,S41,Quay B,-71.03,42.375,,\n".getBytes(StandardCharsets.UTF_8));
        Files.write(links.resolve("stoplink_idx.csv"), "a,SL40,S40,S41,Y\n".getBytes(StandardCharsets.UTF_8));
        Files.write(links.resolve("stoplink_shape.csv"), "SL40,-71.04,42.37,-71.03,42.375\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(0, loader(dir, "-infrastructure", "links").exitValue());
        // 80 points on the same line: the link's text is longer than 1024 characters
        StringBuilder shape = new StringBuilder("SL40");
        for (int i = 0; i < 80; i++) {
            // Point i moves i/7900 in longitude and i/15800 in latitude, so i=0 gives -71.04,42.37
            // and i=79 gives -71.03,42.375, the two stops' places.
            shape.append(',').append(-71.04 + i / 7900.0).append(',').append(42.37 + i / 15800.0);
        }
        // The second run loads no stops, only the update of SL40 with its 80-point shape.
        Files.delete(links.resolve("stop.csv"));
        Files.write(links.resolve("stoplink_idx.csv"), "u,SL40,,,\n".getBytes(StandardCharsets.UTF_8));
        Files.write(links.resolve("stoplink_shape.csv"), (shape + "\n").getBytes(StandardCharsets.UTF_8));
        assertEquals(0, loader(dir, "-infrastructure", "links").exitValue());
        try (Connection db = DriverManager.getConnection(Start.DATABASE, "sa", "")) {
            // 80 points make 79 segments, counted only for the SL40 row with the DELETETIME the
            // query names.
            assertEquals("79", value(db, "SELECT COUNT(*) FROM TRANSMODEL.ROUTELINKINSTOPLINKSEQUENCE Q JOIN TRANSMODEL.STOPLINK L"
                + " ON L.ID = Q.STOPLINKREF WHERE L.EXTID = 'SL40' AND L.DELETETIME = '1970-01-01 00:00:00'"));
        }
    }

    @Test
    public void loaderUpdatesAFieldStoredEmpty() throws Exception {
        Path dir = sample("update");
        // With vehicle.csv gone, only the vehicle type update is loaded, filling the DESCRIPTION
        // of BUS12.
        Files.delete(dir.resolve("vehicle/vehicle.csv"));
        Files.write(dir.resolve("vehicle/vehicletype.csv"), "u,BUS12,,12 m low floor,,,,,,\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(0, loader(dir, "-vehicle", "vehicle").exitValue());
        try (Connection db = DriverManager.getConnection(Start.DATABASE, "sa", "")) {
            assertEquals("12 m low floor", value(db, "SELECT DESCRIPTION FROM TRANSMODEL.VEHICLETYPE WHERE EXTID = 'BUS12'"));
        }
    }

    /** A copy of 105's sample input set whose settings (vap.properties) name the program's database listener. */
    private static Path sample(String name) throws Exception {
        Path dir = Files.createTempDirectory("vap_loaddata-" + name);
        Path from = Paths.get("105_vap", "sample");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // The relative part goes through toString so it can be resolved against the
                // temporary directory's path.
                Path to = dir.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path settings = dir.resolve("offline.properties");
        // The sample's DB_PORT=50000 is replaced by the suite's DB2 port from the suite.db2.port
        // property.
        String text = new String(Files.readAllBytes(settings), StandardCharsets.UTF_8)
            .replace("DB_PORT=50000", "DB_PORT=" + System.getProperty("suite.db2.port"));
        Files.write(dir.resolve("vap.properties"), text.getBytes(StandardCharsets.UTF_8));
        // Only vap.properties remains, the file the loader is told to read.
        Files.delete(settings);
        return dir;
    }

    /** Runs vap_loaddata in a child JVM in the directory (it ends with System.exit) and waits for it. */
    private static Process loader(Path dir, String... options) throws Exception {
        // Uses the test JVM's own java binary and class path, so the child loads the same classes;
        // vap.properties is found because the working directory is dir.
        List<String> command = new ArrayList<String>(Arrays.asList(
            Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
            "com.ibm.iss.trans.vap.infrastructure.Loader", "-config", "vap.properties"));
        command.addAll(Arrays.asList(options));
        // Standard output and error are merged into console.txt in that directory.
        Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true)
            .redirectOutput(new File(dir.toFile(), "console.txt")).start();
        // The test fails if the loader is still running after 90 seconds; exitValue is only read
        // once it has ended.
        assertTrue("vap_loaddata ends", p.waitFor(90, TimeUnit.SECONDS));
        return p;
    }

    /**
     * Answers the first column of the first row as text, and fails the test when there is no row.
     */
    private static String value(Connection db, String sql) throws Exception {
        try (ResultSet rs = db.createStatement().executeQuery(sql)) {
            assertTrue(sql, rs.next());
            return rs.getString(1);
        }
    }

    private static int count(String text, String part) {
        int n = 0;
        // Searching again from i + 1 counts overlapping matches too.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    /** A GET with the Accept header and, when given, the jpIds header of the vehicle-arrival services. */
    private static String get(String path, String accept, String jpIds) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + path).openConnection();
        c.setRequestProperty("Accept", accept);
        if (jpIds != null) {
            c.setRequestProperty("jpIds", jpIds);
        }
        return answer(c);
    }

    /**
     * A call of the administration as planner iicadmin, in one session whose id is the X-CSRF-Token the
     * administration's filter asks for (the first call opens the session).
     */
    private static synchronized String admin(String method, String path, String json) throws Exception {
        // The first call opens the session; getResponseCode sends it, and the Set-Cookie value up
        // to the first ';' becomes the cookie. For "ID=abc; Path=/" the cookie is "ID=abc" and the
        // token is "abc".
        if (token == null) {
            HttpURLConnection first = signedIn("GET", "/traffic/tpt_admin/category");
            first.getResponseCode();
            cookie = first.getHeaderField("Set-Cookie").split(";")[0];
            token = cookie.substring(cookie.indexOf('=') + 1);
        }
        HttpURLConnection c = signedIn(method, path);
        c.setRequestProperty("Cookie", cookie);
        c.setRequestProperty("X-CSRF-Token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return answer(c);
    }

    private static HttpURLConnection signedIn(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("iicadmin:iicadmin".getBytes("UTF-8")));
        return c;
    }

    private static String answer(HttpURLConnection c) throws Exception {
        // getResponseCode sends the request; bodies of codes 400 and above come from the error
        // stream, which can be null, leaving the body empty.
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[8192];
            // The buffer is never empty, so read answers 0 never and -1 only at the end of the
            // stream.
            for (int n; (n = in.read(b)) > 0;) {
                body.write(b, 0, n);
            }
        }
        assertFalse(status == 0);
        return status + " " + body.toString("UTF-8");
    }
}
