// Stand-in for the outside historical (HDA) connector that 115's client and 066's WS adapter call over SOAP; served by the program.
package standin.mirotec;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.NavigableMap;

import javax.jws.WebService;

import mirotec.ListOfItemIds;
import mirotec.ReadItemValues;
import mirotec.ReadOutItem;
import mirotec.ReadTSDAIn;
import mirotec.ReadTSDAOut;
import mirotec.ReadTSDAProcIn;
import mirotec.SimpleTypeValue;
import mirotec.TSDAWriteIn;
import mirotec.iifmatsdaadapter.binding4.GetListOfItemIdsIIFMATSDAAdapterExceptionMsg;
import mirotec.iifmatsdaadapter.binding4.IIFMATSDAAdapter;
import mirotec.iifmatsdaadapter.binding4.InsertIIFMATSDAAdapterExceptionMsg;
import mirotec.iifmatsdaadapter.binding4.InsertReplaceIIFMATSDAAdapterExceptionMsg;
import mirotec.iifmatsdaadapter.binding4.ReadHistoricalIIFMATSDAAdapterExceptionMsg;
import mirotec.iifmatsdaadapter.binding4.ReadHistoricalInvalidParameterExceptionMsg;
import mirotec.iifmatsdaadapter.binding4.ReadHistoricalProcessedIIFMATSDAAdapterExceptionMsg;
import mirotec.iifmatsdaadapter.binding4.ReadHistoricalProcessedInvalidParameterExceptionMsg;
import mirotec.iifmatsdaadapter.binding4.ReplaceIIFMATSDAAdapterExceptionMsg;

/**
 * Keeps the history of each item id by time: insert adds a value at a time that has none, replace
 * changes the value at a time that has one, insertReplace does either; readHistorical gives back the
 * values between two times (both included), readHistoricalProcessed one value per sample interval
 * of an aggregate (OPC HDA ids: 2 total, 3 average, 5 count, 8 minimum, 10 maximum, 11 start, 12 end).
 * The latest value written also becomes the item's current value for the DA connector.
 */
@WebService(endpointInterface = "mirotec.iifmatsdaadapter.binding4.IIFMATSDAAdapter",
        targetNamespace = "http://MiroTec/IIFMATSDAAdapter/Binding4",
        serviceName = "IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpService",
        portName = "IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpPort")
public class HDAConnector implements IIFMATSDAAdapter {

    public ListOfItemIds getListOfItemIds(String filter) throws GetListOfItemIdsIIFMATSDAAdapterExceptionMsg {
        ListOfItemIds list = new ListOfItemIds();
        for (String id : ConnectorStore.itemIds().keySet()) {
            if (ConnectorStore.matches(id, filter)) {
                list.getField1().add(id);
            }
        }
        return list;
    }

    public Boolean insert(TSDAWriteIn writeIn) throws InsertIIFMATSDAAdapterExceptionMsg {
        try {
            return Boolean.valueOf(write(writeIn, true, false));
        } catch (ParseException e) {
            throw new InsertIIFMATSDAAdapterExceptionMsg(e.getMessage(), e.getMessage());
        }
    }

    public Boolean replace(TSDAWriteIn writeIn) throws ReplaceIIFMATSDAAdapterExceptionMsg {
        try {
            return Boolean.valueOf(write(writeIn, false, true));
        } catch (ParseException e) {
            throw new ReplaceIIFMATSDAAdapterExceptionMsg(e.getMessage(), e.getMessage());
        }
    }

    public Boolean insertReplace(TSDAWriteIn writeIn) throws InsertReplaceIIFMATSDAAdapterExceptionMsg {
        try {
            return Boolean.valueOf(write(writeIn, true, true));
        } catch (ParseException e) {
            throw new InsertReplaceIIFMATSDAAdapterExceptionMsg(e.getMessage(), e.getMessage());
        }
    }

    /** Stores the value when the time has none (insert) or has one (replace); false otherwise. */
    private static boolean write(TSDAWriteIn writeIn, boolean insert, boolean replace) throws ParseException {
        if (writeIn == null || writeIn.getItemIds() == null || !(writeIn.getValue() instanceof SimpleTypeValue)) {
            return false;
        }
        Date time = writeIn.getTimestamp() == null ? new Date() : ConnectorStore.parse(writeIn.getTimestamp());
        NavigableMap<Date, ConnectorStore.Sample> history = ConnectorStore.history(writeIn.getItemIds());
        boolean exists = history.containsKey(time);
        if ((exists && !replace) || (!exists && !insert)) {
            return false;
        }
        ConnectorStore.Sample sample = new ConnectorStore.Sample(((SimpleTypeValue) writeIn.getValue()).getValue(),
                writeIn.getQuality() == null ? "GOOD" : writeIn.getQuality(), time);
        history.put(time, sample);
        ConnectorStore.Sample current = ConnectorStore.CURRENT.get(writeIn.getItemIds());
        if (current == null || !current.time.after(time)) {
            ConnectorStore.CURRENT.put(writeIn.getItemIds(), sample);
        }
        return true;
    }

    public ReadTSDAOut readHistorical(ReadTSDAIn readTSDAIn)
            throws ReadHistoricalIIFMATSDAAdapterExceptionMsg, ReadHistoricalInvalidParameterExceptionMsg {
        ReadTSDAOut out = new ReadTSDAOut();
        try {
            for (String itemId : items(readTSDAIn)) {
                ReadOutItem item = new ReadOutItem();
                item.setItemId(itemId);
                for (ConnectorStore.Sample sample : range(itemId, readTSDAIn)) {
                    item.getReadItemValues().add(value(sample.value, sample.quality, sample.time));
                }
                out.getItemList().add(item);
            }
        } catch (ParseException e) {
            throw new ReadHistoricalInvalidParameterExceptionMsg(e.getMessage(), e.getMessage());
        }
        return out;
    }

    public ReadTSDAOut readHistoricalProcessed(ReadTSDAProcIn readTSDAIn)
            throws ReadHistoricalProcessedIIFMATSDAAdapterExceptionMsg, ReadHistoricalProcessedInvalidParameterExceptionMsg {
        ReadTSDAOut out = new ReadTSDAOut();
        try {
            Date start = ConnectorStore.parse(readTSDAIn.getStartDate());
            Date end = ConnectorStore.parse(readTSDAIn.getEndDate());
            long step = readTSDAIn.getSampleInt() == null || readTSDAIn.getSampleInt().longValue() <= 0
                    ? Math.max(1L, end.getTime() - start.getTime()) : readTSDAIn.getSampleInt().longValue();
            long aggregate = readTSDAIn.getAggrId() == null ? 3L : readTSDAIn.getAggrId().longValue();
            for (String itemId : items(readTSDAIn)) {
                ReadOutItem item = new ReadOutItem();
                item.setItemId(itemId);
                for (long t = start.getTime(); t < end.getTime(); t += step) {
                    List<Double> values = new ArrayList<Double>();
                    for (ConnectorStore.Sample s : ConnectorStore.history(itemId).subMap(new Date(t), true,
                            new Date(Math.min(t + step, end.getTime())), false).values()) {
                        try {
                            values.add(Double.valueOf(String.valueOf(s.value)));
                        } catch (NumberFormatException notANumber) {
                            // left out of the aggregate
                        }
                    }
                    Double result = aggregate(aggregate, values);
                    item.getReadItemValues().add(value(result == null ? null : String.valueOf(result),
                            result == null ? "BAD" : "GOOD", new Date(t)));
                }
                out.getItemList().add(item);
            }
        } catch (ParseException e) {
            throw new ReadHistoricalProcessedInvalidParameterExceptionMsg(e.getMessage(), e.getMessage());
        }
        return out;
    }

    private static Double aggregate(long id, List<Double> values) throws ParseException {
        if (values.isEmpty()) {
            return id == 5L ? Double.valueOf(0) : null;
        }
        double sum = 0;
        double min = values.get(0);
        double max = values.get(0);
        for (double v : values) {
            sum += v;
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        switch ((int) id) {
        case 2:
            return sum;
        case 3:
            return sum / values.size();
        case 5:
            return (double) values.size();
        case 8:
            return min;
        case 10:
            return max;
        case 11:
            return values.get(0);
        case 12:
            return values.get(values.size() - 1);
        default:
            throw new ParseException("Aggregate " + id + " is not supported", 0);
        }
    }

    private static List<String> items(ReadTSDAIn in) {
        return in.getItemIds() == null ? new ArrayList<String>() : in.getItemIds().getItemIds();
    }

    private static Iterable<ConnectorStore.Sample> range(String itemId, ReadTSDAIn in) throws ParseException {
        Date start = in.getStartDate() == null ? new Date(0) : ConnectorStore.parse(in.getStartDate());
        Date end = in.getEndDate() == null ? new Date(Long.MAX_VALUE) : ConnectorStore.parse(in.getEndDate());
        if (start.after(end)) {
            return ConnectorStore.history(itemId).subMap(end, true, start, true).descendingMap().values();
        }
        return ConnectorStore.history(itemId).subMap(start, true, end, true).values();
    }

    private static ReadItemValues value(Object v, String quality, Date time) {
        ReadItemValues value = new ReadItemValues();
        SimpleTypeValue simple = new SimpleTypeValue();
        simple.setValue(v);
        value.setValue(simple);
        value.setTimestamp(ConnectorStore.format(time));
        value.setQuality(quality);
        return value;
    }
}
