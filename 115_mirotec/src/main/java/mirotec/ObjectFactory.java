/*
 * Registers, through @XmlRegistry, a factory whose every method returns a new, empty instance of
 * one bound type in this package. JAXB can use it while unmarshalling, and callers may use it to
 * build request and result objects.
 */
package mirotec;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public HSDAReadOut createHSDAReadOut() {
        return new HSDAReadOut();
    }

    public ReadTSDAProcIn createReadTSDAProcIn() {
        return new ReadTSDAProcIn();
    }

    public HSDAReadIn createHSDAReadIn() {
        return new HSDAReadIn();
    }

    public ReadOutItem createReadOutItem() {
        return new ReadOutItem();
    }

    public ValueBase createValueBase() {
        return new ValueBase();
    }

    public ReadTSDAOut createReadTSDAOut() {
        return new ReadTSDAOut();
    }

    public ItemIdList createItemIdList() {
        return new ItemIdList();
    }


    /**
     * The returned object leaves its list unallocated until getField1 is first called.
     */
    public ListOfItemIds createListOfItemIds() {
        return new ListOfItemIds();
    }

    public SimpleTypeValue createSimpleTypeValue() {
        return new SimpleTypeValue();
    }

    public TSDAWriteIn createTSDAWriteIn() {
        return new TSDAWriteIn();
    }

    public ReadItemValues createReadItemValues() {
        return new ReadItemValues();
    }

    public ReadTSDAIn createReadTSDAIn() {
        return new ReadTSDAIn();
    }
}
