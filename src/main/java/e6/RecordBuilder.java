package e6;

import d6.Record;

import app.event.schema.CommonSchemaEvent;

import p6.Source;

import q6.BaseFactory;

import r6.RecordLinker;
import r6.RecordUtils;
import r6.SchemaEntry;

import java.util.Collection;
import java.util.LinkedList;

public class RecordBuilder extends BaseFactory {
    @Override
    public Collection<SchemaEntry> buildRecords(Source source) {
        // One event per source name; a source with no names yields an empty collection.
        Collection<SchemaEntry> list = new LinkedList<>();
        for (String sourceName : source.getSourceNames()) {
            final CommonSchemaEvent event = new CommonSchemaEvent();
            // Throws ClassCastException when the source is not a Record.
            Record record = (Record) source;
            RecordUtils.copyHeader(event, record.getHeader());
            RecordUtils.fillSource(source, event, sourceName);
            RecordLinker.link(record.getNodes(), event);
            list.add(event);
            // The list holds this same event, so tagging after adding still shows there.
            event.setTag(source.getTag());
        }
        return list;
    }

    @Override
    public Record createRecord() {
        return new Record();
    }

}
