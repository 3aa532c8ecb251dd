// Stand-in for the outside current-value (DA) connector that 002's client and 066's WS adapter call over SOAP; served by the program.
package standin.mirotec;

import java.util.Date;

import javax.jws.WebService;

import mirotec.HSDAReadIn;
import mirotec.HSDAReadOut;
import mirotec.HSDAWriteIn;
import mirotec.ItemIdList;
import mirotec.SimpleTypeValue;
import mirotec.iifmahsdaadapter.binding3.GetListOfItemIdsIIFMAHSDAAdapterExceptionMsg;
import mirotec.iifmahsdaadapter.binding3.IIFMAHSDAAdapter;
import mirotec.iifmahsdaadapter.binding3.ReadIIFMAHSDAAdapterExceptionMsg;
import mirotec.iifmahsdaadapter.binding3.ReadInvalidParameterExceptionMsg;

/**
 * Keeps the current value of each item id: a write sets it (time: now), a read gives it back, and
 * getListOfItemIds lists the ids known (written here or to the historical connector).
 */
@WebService(endpointInterface = "mirotec.iifmahsdaadapter.binding3.IIFMAHSDAAdapter",
        targetNamespace = "http://MiroTec/IIFMAHSDAAdapter/Binding3",
        serviceName = "IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpService",
        portName = "IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpPort")
public class DAConnector implements IIFMAHSDAAdapter {

    public HSDAReadOut read(HSDAReadIn readIn) throws ReadIIFMAHSDAAdapterExceptionMsg, ReadInvalidParameterExceptionMsg {
        if (readIn == null || readIn.getItemId() == null) {
            throw new ReadInvalidParameterExceptionMsg("No item id", "An item id is required");
        }
        ConnectorStore.Sample sample = ConnectorStore.CURRENT.get(readIn.getItemId());
        if (sample == null) {
            throw new ReadInvalidParameterExceptionMsg("Unknown item " + readIn.getItemId(),
                    "No value of item " + readIn.getItemId());
        }
        HSDAReadOut out = new HSDAReadOut();
        out.setItemId(readIn.getItemId());
        SimpleTypeValue value = new SimpleTypeValue();
        value.setValue(sample.value);
        out.setValue(value);
        out.setTimestamp(ConnectorStore.format(sample.time));
        out.setQuality(sample.quality);
        return out;
    }

    public ItemIdList getListOfItemIds(String filter) throws GetListOfItemIdsIIFMAHSDAAdapterExceptionMsg {
        ItemIdList list = new ItemIdList();
        for (String id : ConnectorStore.itemIds().keySet()) {
            if (ConnectorStore.matches(id, filter)) {
                list.getItemIds().add(id);
            }
        }
        return list;
    }

    public Boolean write(HSDAWriteIn writeIn) {
        if (writeIn == null || writeIn.getItemId() == null || !(writeIn.getValue() instanceof SimpleTypeValue)) {
            return Boolean.FALSE;
        }
        Object value = ((SimpleTypeValue) writeIn.getValue()).getValue();
        String quality = writeIn.getQuality() == null ? "GOOD" : writeIn.getQuality();
        ConnectorStore.CURRENT.put(writeIn.getItemId(), new ConnectorStore.Sample(value, quality, new Date()));
        return Boolean.TRUE;
    }
}
