/*
 * Reaches the properties facade as a remote client does, through a naming lookup with an explicit
 * factory and provider, and checks it through category, which folds one category's properties into
 * a key-to-value map. The test reads a loaded value, creates a property under a lower-case
 * category and reads it back under the capitalised name, and expects an unknown category to give
 * an empty map. RsmAccessTest reuses both static helpers to read and restore a setting.
 */
package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.Test;

import com.ibm.frameworks.industrial.config.ConfigurationProperties;
import com.ibm.frameworks.industrial.properties.IndFrwksPropertiesRemote;

/**
 * 086's properties facade, called as a client of the running program calls it: looked up through the original
 * server's naming factory with a provider URL.
 */
public class PropertiesFacadeTest {

    static IndFrwksPropertiesRemote facade() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        env.put(Context.PROVIDER_URL, "iiop://localhost:2809");
        // Keeps only what follows the last colon of the base address, so a base ending in ':8080'
        // sets http.port to '8080'.
        System.setProperty("http.port", Host.base().replaceFirst(".*:", ""));
        return (IndFrwksPropertiesRemote) new InitialContext(env).lookup("IIFPropertiesHandlerFacadeRemote");
    }

    static Map<String, String> category(IndFrwksPropertiesRemote facade, String name) throws Exception {
        // Only the category is set on the query; if two returned properties share a key, the later
        // one overwrites the earlier in the map.
        ConfigurationProperties query = new ConfigurationProperties();
        query.setCategory(name);
        Collection<ConfigurationProperties> found = facade.findAllPropertiesByCategory(query);
        Map<String, String> values = new HashMap<String, String>();
        for (ConfigurationProperties p : found) {
            values.put(p.getKeyname(), p.getValue());
        }
        return values;
    }

    @Test
    public void servesTheLoadedCategoriesAndKeepsNewProperties() throws Exception {
        IndFrwksPropertiesRemote facade = facade();
        assertEquals("true", category(facade, "Audit").get("auditEnabled"));

        ConfigurationProperties created = new ConfigurationProperties();
        created.setCategory("audit"); // categories match regardless of case
        created.setKeyname("facadeTestKey");
        created.setValue("42");
        facade.createTheProperty(created);
        assertEquals("42", category(facade, "Audit").get("facadeTestKey"));
        assertTrue(category(facade, "NoSuchCategory").isEmpty());
    }
}
