/*
 * Singleton ObjectFactory for Item: createList gives an empty ArrayList presized to size, and
 * create gives a new Item.
 */
package app.factory;

import java.util.ArrayList;
import java.util.List;

import app.base.ObjectFactory;
import app.model.Item;

public class RecordListFactory implements ObjectFactory<Item> {
    private static final RecordListFactory INSTANCE = new RecordListFactory();
    private RecordListFactory(){}

    public static RecordListFactory getInstance() { return INSTANCE; }

    /**
     * A negative size makes the ArrayList constructor throw IllegalArgumentException.
     */
    @Override
    public List<Item> createList(int size) {
        return new ArrayList<>(size);
    }

    @Override
    public Item create() {
        return new Item();
    }
}
