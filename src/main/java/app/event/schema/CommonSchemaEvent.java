package app.event.schema;

import events.BaseEvent;

/**
 * Event whose type key is the fixed string below.
 */
public class CommonSchemaEvent extends BaseEvent {

    @Override
    public String getType() {
        // The same constant is returned for every instance.
        return "commonSchemaEvent";
    }
}
