package mirotec;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the mirotec package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: mirotec
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SimpleTypeValue }
     * 
     */
    public SimpleTypeValue createSimpleTypeValue() {
        // JAXB finds this class through XmlRegistry when it builds a context for the package. Each
        // method returns a new, empty instance with every field null, so callers must set the
        // elements they need.
        return new SimpleTypeValue();
    }

    /**
     * Create an instance of {@link HSDAReadIn }
     * 
     */
    public HSDAReadIn createHSDAReadIn() {
        return new HSDAReadIn();
    }

    /**
     * Create an instance of {@link ValueBase }
     * 
     */
    public ValueBase createValueBase() {
        return new ValueBase();
    }

    /**
     * Create an instance of {@link HSDAReadOut }
     * 
     */
    public HSDAReadOut createHSDAReadOut() {
        return new HSDAReadOut();
    }

    /**
     * Create an instance of {@link HSDAWriteIn }
     * 
     */
    public HSDAWriteIn createHSDAWriteIn() {
        return new HSDAWriteIn();
    }

    /**
     * Create an instance of {@link ItemIdList }
     * 
     */
    public ItemIdList createItemIdList() {
        return new ItemIdList();
    }

}
