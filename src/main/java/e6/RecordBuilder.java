/*
 * Log factory for App Center event logs. create makes an empty EventLog. toCommonSchemaLogs turns
 * one event log into one Common Schema event per transmission target token, copying the name, the
 * Part A fields for that token, the typed properties and the tag.
 */
package e6;

import com.microsoft.appcenter.analytics.ingestion.models.EventLog;

import com.microsoft.appcenter.analytics.ingestion.models.one.CommonSchemaEventLog;

import com.microsoft.appcenter.ingestion.models.Log;

import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;

import com.microsoft.appcenter.ingestion.models.one.CommonSchemaDataUtils;
import com.microsoft.appcenter.ingestion.models.one.PartAUtils;
import com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog;

import java.util.Collection;
import java.util.LinkedList;

public class RecordBuilder extends AbstractLogFactory {
    @Override
    public Collection<CommonSchemaLog> toCommonSchemaLogs(Log source) {
        Collection<CommonSchemaLog> list = new LinkedList<>();
        // One output per token, so a log with no tokens yields an empty list.
        for (String sourceName : source.getTransmissionTargetTokens()) {
            final CommonSchemaEventLog event = new CommonSchemaEventLog();
            // Throws ClassCastException when the source is not an EventLog.
            EventLog record = (EventLog) source;
            PartAUtils.setName(event, record.getName());
            // Each copy is stamped with its own target token, which is what makes the per-token
            // outputs differ.
            PartAUtils.addPartAFromLog(source, event, sourceName);
            CommonSchemaDataUtils.addCommonSchemaData(record.getTypedProperties(), event);
            list.add(event);
            // The tag is set after the add, but the list holds this same object, so the tag still
            // appears in the result.
            event.setTag(source.getTag());
        }
        return list;
    }

    @Override
    public EventLog create() {
        return new EventLog();
    }

}
