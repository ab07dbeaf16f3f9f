/*
 * Singleton BaseFactory whose create returns a new Record on each call, reached only through
 * getInstance.
 */
package app.factory;

import app.base.BaseFactory;
import app.model.Record;

public class RecordFactory extends BaseFactory {
    private static final RecordFactory INSTANCE = new RecordFactory();
    private RecordFactory(){}

    public static RecordFactory getInstance() { return INSTANCE; }

    @Override
    public Record create() {
        return new Record();
    }
}
