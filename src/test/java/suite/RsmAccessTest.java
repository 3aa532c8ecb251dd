/*
 * Checks model-store access against the sample model. The class setup first loads the model
 * through SampleModel and then looks up the remote RunAs bean in an authenticated remote EJB
 * context, storing it in rsm, which every test and helper calls; the teardown clears the model
 * again. Tests read types and class information, filter and page the instances of a class, follow
 * associations both ways, create, update and delete an instance, run a join and a UFQL query, and
 * watch change events through a local RsmAccess observer. The paging test changes the shared RSM
 * pageSize setting through PropertiesFacadeTest's helpers and restores it in a finally block.
 */
package suite;

import static suite.SampleModel.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.exception.InvalidRequestException;
import com.ibm.frameworks.industrial.config.ConfigurationProperties;
import com.ibm.frameworks.industrial.properties.IndFrwksPropertiesRemote;
import com.ibm.frameworks.industrial.viz.services.RsmAccessRunAsRoleRemote;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.ContextNavigationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.AssociationSpecificationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.InstancePropertiesReqDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.InstanceValuesForClassReqDtoSer;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationsDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rsm.events.EventDto;
import com.ibm.iif.ims.adapt.rsm.events.IRsmObserver;
import com.ibm.iif.ims.adapt.rsm.events.ResourceChangeEventDto;
import com.ibm.iif.ims.adapt.rsm.events.Verb;
import com.ibm.iss.iic.model.server.rsm.RsmAccess;

/**
 * The model-store access (073's RsmAccess) on the sample model (073's sample/rsm.owl and sample/plant.rdf),
 * loaded through the model server's ModelManagement service as a user loads it, and read and changed through the
 * visualizer's RunAs bean (RsmAccessRunAsRoleRemote, which hands each call to RsmAccessFactory's RsmAccess), the
 * generic service's UFQL queries and, in the program's process, a new RsmAccess with a model change observer.
 */
public class RsmAccessTest {

    /**
     * Class and property names are written with the cim: prefix, while instance URIs are PLANT
     * plus a local name, so PLANT + "P1" is the instance named P1.
     */
    private static final String CIM = "cim:";
    private static final String PLANT = "urn:sample:plant#";
    /**
     * The name property that names() reads from each result; UOM below is the unit property used
     * by the create, update and join tests.
     */
    private static final String NAME = "cim:RSM_IdentifiedObject.name";
    private static final String UOM = "cim:RSM_Measurement.UOM";

    /**
     * Set once by the class setup and shared by all tests and helpers; it stays null if loading
     * the sample model fails, because the lookup runs after the load.
     */
    private static RsmAccessRunAsRoleRemote rsm;

    @BeforeClass
    public static void loadTheSampleModel() throws Exception {
        // The load asserts SUCCESS for both files, so a failed load fails the class before the
        // bean is looked up.
        SampleModel.load();
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        // The provider URL is the server base plus the remote EJB path, and every bean call runs
        // under the account given in the next two lines.
        p.put(Context.PROVIDER_URL, Host.base() + "/tomee/ejb");
        p.put(Context.SECURITY_PRINCIPAL, "iicadmin");
        p.put(Context.SECURITY_CREDENTIALS, "iicadmin");
        rsm = (RsmAccessRunAsRoleRemote) new InitialContext(p).lookup("RsmAccessRunAsRoleRemote");
    }

    /** The sample leaves the program as it found it (other tests list the ontologies by the name listOwl gives). */
    @AfterClass
    public static void clearTheSampleModel() throws Exception {
        // clear does not check the states its transactions end in, so a failed clear does not fail
        // the class.
        SampleModel.clear();
    }

    @Test
    public void typesAndClassesAreReadWithTheirHierarchy() throws Exception {
        // The most specific type comes first; the order of the supertypes after it is left open by
        // the containsAll check.
        List<?> types = rsm.getTypes(PLANT + "P1");
        assertEquals(CIM + "RSM_WorkEquipment", types.get(0));
        assertTrue(types.toString(), types.containsAll(Arrays.asList(CIM + "RSM_PhysicalEntity", CIM + "RSM_UnnamedObject")));
        assertEquals(CIM + "RSM_WorkEquipment", rsm.getType(PLANT + "P1"));
        // a class's type is the RSM setting classProperty, by which the generic service tells classes from instances
        assertEquals("owl:Class", rsm.getType(CIM + "RSM_Measurement"));
        // An unknown instance gives a null type and an empty list rather than an exception, unlike
        // an unknown class further down.
        assertNull(rsm.getType(PLANT + "Nothing"));
        assertTrue(rsm.getTypes(PLANT + "Nothing").isEmpty());

        ClassInformationDto measurement = rsm.getSpecificClassProperties(CIM + "RSM_Measurement");
        List<String> properties = new ArrayList<String>();
        for (int i = 0; i < measurement.getProperties().length; i++) {
            properties.add(measurement.getProperties()[i].getUri());
        }
        assertTrue(properties.toString(), properties.containsAll(Arrays.asList(UOM, NAME, "cim:RSM_UnnamedObject.alias")));
        boolean toEquipment = false;
        for (AssociationsDto association : measurement.getAssociations()) {
            // The compound assignment keeps the flag set once any association matches both the
            // association URI and the associated class; the loop runs over all of them.
            toEquipment |= association.getAssociation().getUri().equals("cim:RSM_Measurement.associatedTo_physicalEntity")
                && association.getAssociatedClass().equals(CIM + "RSM_PhysicalEntity");
        }
        assertTrue("the measurement's association to its equipment", toEquipment);
    }

    @Test
    public void instancesOfAClassAreFilteredAndPaged() throws Exception {
        InstanceValuesForClassReqDto request = new InstanceValuesForClassReqDto();
        request.setClassName(CIM + "RSM_WorkEquipment");
        request.setPropertyNames(new String[] { NAME });
        // A leaf on the equipment type with the value Pump selects P1 and P2 out of the class's
        // four instances P1, P2, T1 and V1.
        request.setFilterNodeDto(leaf("cim:RSM_Equipment.type", 3, "Pump"));
        PropertyValueDto[] pumps = rsm.getInstanceValueForClass(new InstanceValuesForClassReqDtoSer(request)).getPropertyValueDto();
        assertEquals("P1,P2", names(pumps));
        // Each result also carries its URI under daf:URI and its type under rdf:type, besides the
        // requested name.
        assertEquals(PLANT + "P1", pumps[0].getPropertyValue("daf:URI"));
        assertEquals(CIM + "RSM_WorkEquipment", pumps[0].getPropertyValue("rdf:type"));
        // or, like (any case, % any text) and ne
        FilterNodeDto or = new FilterNodeDto();
        // This node sets no property of its own and combines the two child leaves set below; leaf,
        // by contrast, always sets filter type 1.
        or.setFilterType(0);
        or.setOperator(2);
        or.setFNodes(new FilterNodeDto[] { leaf(NAME, 9, "v%"), leaf("cim:RSM_Equipment.type", 3, "Tank") });
        request.setFilterNodeDto(or);
        // The combination returns T1 and V1, the two instances the pump filter above left out; the
        // leaf with operator 8 on Pump that follows returns the same two.
        assertEquals("T1,V1", names(rsm.getInstanceValueForClass(new InstanceValuesForClassReqDtoSer(request)).getPropertyValueDto()));
        request.setFilterNodeDto(leaf("cim:RSM_Equipment.type", 8, "Pump"));
        assertEquals("T1,V1", names(rsm.getInstanceValueForClass(new InstanceValuesForClassReqDtoSer(request)).getPropertyValueDto()));

        // two instances a page (RSM setting pageSize, changed as users change settings)
        request.setFilterNodeDto(null);
        IndFrwksPropertiesRemote facade = PropertiesFacadeTest.facade();
        // The current value is saved before the change; if the key is absent it is null, and that
        // null is written back in the finally block.
        String pageSize = PropertiesFacadeTest.category(facade, "RSM").get("pageSize");
        setting(facade, "pageSize", "2");
        try {
            InstanceValuesHandleDto first = rsm.getInstanceValueForClass(new InstanceValuesForClassReqDtoSer(request));
            assertEquals("P1,P2", names(first.getPropertyValueDto()));
            assertTrue(first.isMoreToCome());
            // The response handle from the first page names the retrieval, and getNext answers the
            // following page as an InstanceValueRespDto.
            InstanceValueRespDto next = (InstanceValueRespDto) rsm.getNext(first.getResponseHandle());
            assertEquals("T1,V1", names(next.getPropertyValueDto()));
            assertFalse(next.isMoreToCome());
            try {
                // Once the last page has been served, the handle no longer names a retrieval, and
                // getNext throws InvalidRequestException.
                rsm.getNext(first.getResponseHandle());
                fail("a finished retrieval has no next page");
            } catch (InvalidRequestException expected) {
            }
        } finally {
            // Restored even when an assertion fails, because the setting is server state that
            // later retrievals read.
            setting(facade, "pageSize", pageSize);
        }
    }

    @Test
    public void associationsAreFollowedBothWays() throws Exception {
        AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
        request.setFromURI(PLANT + "NorthArea");
        request.setAssociationName("cim:ISA95_Area.has_WorkEquipment");
        request.setPropertyNames(new String[] { NAME });
        PropertyValueDto[] equipment = rsm.getAssociatedInstanceValues(request).getPropertyValueDto();
        // The area's association returns P1 and V1, and each row names in getAssocURI the
        // association that was followed.
        assertEquals("P1,V1", names(equipment));
        assertEquals("cim:ISA95_Area.has_WorkEquipment", equipment[0].getAssocURI());
        // the inverse association, added by the model server from the ontology
        request.setFromURI(PLANT + "T1_TEMPERATURE_VALUE");
        request.setAssociationName("cim:RSM_MeasurementValue.IsA_Measurement");
        // Followed from the measurement value, the inverse association leads to its measurement,
        // named T1/TEMPERATURE.
        assertEquals("T1/TEMPERATURE", names(rsm.getAssociatedInstanceValues(request).getPropertyValueDto()));
    }

    /** The KPI services keep the associated instances whose rdf:type is the association's range (011). */
    @Test
    public void anAssociationNamingNoTypeAnswersItsInstancesUpToItsRange() throws Exception {
        AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
        request.setFromURI(PLANT + "T1_TEMPERATURE");
        request.setAssociationName("cim:RSM_Measurement.associatedTo_physicalEntity");
        request.setPropertyNames(new String[] { NAME });
        // Without a type the call returns three rows; their rdf:type values, joined in order by
        // types(), run from the most specific type up to the association's range.
        assertEquals("cim:RSM_WorkEquipment,cim:RSM_Equipment,cim:RSM_PhysicalEntity",
            types(rsm.getAssociatedInstanceValues(request).getPropertyValueDto()));
        // a type asked for: its instances under their most specific types
        request.setType(CIM + "RSM_PhysicalEntity");
        // With the type set, a single row comes back, typed by its most specific class.
        assertEquals("cim:RSM_WorkEquipment", types(rsm.getAssociatedInstanceValues(request).getPropertyValueDto()));
    }

    @Test
    public void anInstanceIsCreatedUpdatedAndDeleted() throws Exception {
        PropertyValueDto values = new PropertyValueDto();
        values.setPropertyName(new String[] { NAME, UOM, "rdf:ID" });
        // rdf:ID is passed as a property value alongside the name and unit, and the returned URI
        // is PLANT plus that ID.
        values.setPropertyValue(new String[] { "P2/PRESSURE", "bar", "P2_PRESSURE" });
        AssociationSpecificationDto toPump = new AssociationSpecificationDto();
        toPump.setAssociationURI("cim:RSM_Measurement.associatedTo_physicalEntity");
        toPump.setAssociatedInstanceURI(PLANT + "P2");
        // The association array links the new measurement to P2 at creation, so no separate
        // association call is needed.
        String uri = rsm.createAndAssociate(CIM + "RSM_Measurement", values,
            new AssociationSpecificationDtoSer[] { new AssociationSpecificationDtoSer(toPump) });
        assertEquals(PLANT + "P2_PRESSURE", uri);

        AssociatedInstanceValuesReqDto ofPump = new AssociatedInstanceValuesReqDto();
        ofPump.setFromURI(PLANT + "P2");
        ofPump.setAssociationName("cim:RSM_PhysicalEntity.has_measurement");
        ofPump.setPropertyNames(new String[] { NAME, UOM });
        // Reading P2's measurements through has_measurement shows, from the other side, the link
        // made at creation.
        PropertyValueDto[] measurements = rsm.getAssociatedInstanceValues(ofPump).getPropertyValueDto();
        assertEquals("P2/PRESSURE", names(measurements));
        assertEquals("bar", measurements[0].getPropertyValue(UOM));

        PropertyValueDto newValues = new PropertyValueDto();
        newValues.setPropertyName(new String[] { UOM });
        newValues.setPropertyValue(new String[] { "kPa" });
        // The update gets the new unit and, as a further argument, the values the instance was
        // created with; it answers true here.
        assertTrue(rsm.updateInstance(uri, newValues, null, values, null));
        PropertyValueDto read = properties(uri, UOM, "xml:base", "rdf:ID");
        assertEquals("kPa", read.getPropertyValue(UOM));
        // xml:base and rdf:ID survive the update; the base, a '#' and the ID together give the URI
        // PLANT + "P2_PRESSURE".
        assertEquals("urn:sample:plant", read.getPropertyValue("xml:base"));
        assertEquals("P2_PRESSURE", read.getPropertyValue("rdf:ID"));

        assertTrue(rsm.deleteInstance(uri));
        // After deletion the association from P2 is gone and the instance reports no property
        // names; a second delete answers false instead of throwing.
        assertEquals(0, rsm.getAssociatedInstanceValues(ofPump).getPropertyValueDto().length);
        assertEquals(0, properties(uri, UOM).getPropertyName().length);
        assertFalse("an instance that is not there", rsm.deleteInstance(uri));
    }

    @Test
    public void anUnknownClassIsAnInvalidRequestAndAnUnknownInstanceHasNoProperties() throws Exception {
        InstanceValuesForClassReqDto request = new InstanceValuesForClassReqDto();
        request.setClassName(CIM + "NoSuchClass");
        try {
            // An unknown class throws InvalidRequestException both when its instances are listed
            // and when its class information is read.
            rsm.getInstanceValueForClass(new InstanceValuesForClassReqDtoSer(request));
            fail("an unknown class");
        } catch (InvalidRequestException expected) {
        }
        try {
            rsm.getSpecificClassProperties(CIM + "NoSuchClass");
            fail("an unknown class");
        } catch (InvalidRequestException expected) {
        }
        // An unknown instance, by contrast, answers an empty property list without an exception.
        assertEquals(0, properties(PLANT + "Nothing", NAME).getPropertyName().length);
    }

    @Test
    public void theGenericServiceJoinsMeasurementsToTheirEquipment() throws Exception {
        // The answer holds T1's temperature measurement both by its name and by its full URI.
        String answer = ufqlQuery("rsmQuery.measurement().well('path' eq 'T1');");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("<ns2:value>T1/TEMPERATURE</ns2:value>")
            && answer.contains("<ns2:value>" + PLANT + "T1_TEMPERATURE</ns2:value>"));
    }

    /** The pumps' flow measurements, the equipment filtered by the first step on its type and by the second on its name. */
    @Test
    public void aJoinFiltersTheEquipmentBetweenItsStepsOnTwoProperties() throws Exception {
        ContextNavigationDto[] steps = { new ContextNavigationDto(), new ContextNavigationDto() };
        // Each row gives the left class, the association followed and the right class; the second
        // step starts from the class the first ends in, and both sides ask for the name property.
        String[][] joins = { { "cim:ISA95_Area", "cim:ISA95_Area.has_WorkEquipment", "cim:RSM_WorkEquipment" },
            { "cim:RSM_WorkEquipment", "cim:RSM_PhysicalEntity.has_measurement", "cim:RSM_Measurement" } };
        for (int i = 0; i < 2; i++) {
            JoinDto join = new JoinDto();
            join.setClassURI(joins[i][0]);
            join.setJoinURI(joins[i][1]);
            join.setRightClassURI(joins[i][2]);
            join.setLeftPropertiesURI(new String[] { NAME });
            join.setRightPropertiesURI(new String[] { NAME });
            steps[i].setJoinDto(join);
        }
        // The first step keeps only equipment of type Pump; both of the second step's leaves
        // apply, one on the unit and one on the name P1.
        steps[0].setFilterNodeDto(new FilterNodeDto[] { leaf("cim:RSM_Equipment.type", 3, "Pump") });
        steps[1].setFilterNodeDto(new FilterNodeDto[] { leaf(UOM, 3, "m3/h"), leaf(NAME, 3, "P1") });
        InstanceValueRespDto[] rows = rsm.getJoinValues(new ContextNavigationDtoSer[] { new ContextNavigationDtoSer(steps[0]),
            new ContextNavigationDtoSer(steps[1]) }).getInstanceValueRespDto();
        assertEquals(1, rows.length);
        // Exactly one row passes both steps, and its entry at index 2 is the one read for the name
        // P1/FLOW.
        assertEquals("P1/FLOW", rows[0].getPropertyValueDto()[2].getPropertyValue(NAME));
    }

    @Test
    public void observersAreToldOfTheModelServersChanges() throws Exception {
        // The observer may be called while the test is waiting; a blocking queue lets poll wait
        // for its events with a timeout.
        final BlockingQueue<EventDto> events = new LinkedBlockingQueue<EventDto>();
        RsmAccess access = new RsmAccess();
        // The local RsmAccess registers for events and answers true; the instance created next
        // goes through the remote bean, so the event has to come from the model server.
        assertTrue(access.registerForModelChangeEvent(new IRsmObserver() {
            public void fireModelChangeEvent(ResourceChangeEventDto event) {
                // One callback may carry several events, and all of them are queued.
                events.addAll(Arrays.asList(event.getEventDtos()));
            }
        }));
        PropertyValueDto values = new PropertyValueDto();
        values.setPropertyName(new String[] { NAME, "rdf:ID" });
        values.setPropertyValue(new String[] { "V2", "V2" });
        String uri = rsm.createAndAssociate(CIM + "RSM_WorkEquipment", values, null);
        try {
            // Each poll waits up to 30 seconds; events for other URIs are skipped, a timed-out
            // poll fails the test, and the first event for the new URI ends the loop and must be a
            // creation.
            for (EventDto event = events.poll(30, TimeUnit.SECONDS); ; event = events.poll(30, TimeUnit.SECONDS)) {
                assertTrue("no notification of the new instance", event != null);
                if (uri.equals(event.getUri())) {
                    assertEquals(Verb.CREATED, event.getEventType());
                    break;
                }
            }
        } finally {
            // Deleted in finally, because a leftover V2 would be counted among the work equipment
            // by the filter and paging tests.
            rsm.deleteInstance(uri);
        }
    }

    // --- helpers

    private static FilterNodeDto leaf(String property, int operator, String value) {
        // Every leaf gets filter type 1 and data type 3; only the property, operator and value
        // come from the caller.
        FilterNodeDto leaf = new FilterNodeDto();
        leaf.setFilterType(1);
        leaf.setPropertyName(property);
        leaf.setOperator(operator);
        leaf.setPropertyValue(value);
        leaf.setDataType(3);
        return leaf;
    }

    private static String names(PropertyValueDto[] instances) {
        StringBuilder names = new StringBuilder();
        for (PropertyValueDto instance : instances) {
            // A comma goes before every name except the first, so an empty array gives an empty
            // string and a single instance gives its name alone.
            names.append(names.length() > 0 ? "," : "").append(instance.getPropertyValue(NAME));
        }
        return names.toString();
    }

    private static String types(PropertyValueDto[] instances) {
        StringBuilder types = new StringBuilder();
        for (PropertyValueDto instance : instances) {
            // Joined the same way as in names(), over each instance's rdf:type.
            types.append(types.length() > 0 ? "," : "").append(instance.getPropertyValue("rdf:type"));
        }
        return types.toString();
    }

    /**
     * Wraps a single instance request in a list and answers its first result; an unknown instance
     * gives an entry with no property names.
     */
    private static PropertyValueDto properties(String uri, String... names) throws Exception {
        InstancePropertiesReqDto request = new InstancePropertiesReqDto();
        request.setInstanceURI(uri);
        request.setPropertiesURI(names);
        InstancePropertiesReqDtoList list = new InstancePropertiesReqDtoList();
        list.add(new InstancePropertiesReqDtoSer(request));
        return rsm.getInstanceProperties(list)[0];
    }

    private static void setting(IndFrwksPropertiesRemote facade, String key, String value) throws Exception {
        ConfigurationProperties property = new ConfigurationProperties();
        property.setCategory("RSM");
        property.setKeyname(key);
        property.setValue(value);
        // Overwrites the key in the RSM category; the paging test relies on the next retrieval
        // reading the new value.
        facade.updateTheProperty(property);
    }

    /** The generic service's UFQL query, signed in (its model reads run as the caller). */
    private static String ufqlQuery(String ufql) throws Exception {
        // The UFQL text goes into the envelope unescaped, so it must hold no XML markup
        // characters; the last argument makes the call under that account.
        return Host.call("POST", "/iic_gws_xml/services/RSMWebServiceSOAP", "text/xml", "<s:Envelope"
            + " xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:r=\"http://rsmws.ibm.com/RSMWebService/\">"
            + "<s:Body><r:query><queryrequest>" + ufql + "</queryrequest></r:query></s:Body></s:Envelope>", "iicadmin");
    }
}
