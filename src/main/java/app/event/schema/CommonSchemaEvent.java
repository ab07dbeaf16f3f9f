/*
 * App Center Common Schema log that reports "commonSchemaEvent" as its log type.
 */
package app.event.schema;

import com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog;

public class CommonSchemaEvent extends CommonSchemaLog {

    @Override
    public String getType() {
        return "commonSchemaEvent";
    }
}
