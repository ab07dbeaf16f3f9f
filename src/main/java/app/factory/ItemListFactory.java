/*
 * Singleton ObjectFactory for Entry: createList returns an empty ArrayList presized to the given
 * capacity, and create returns a fresh Entry.
 */
package app.factory;

import java.util.ArrayList;
import java.util.List;

import app.base.ObjectFactory;
import app.model.Entry;

public class ItemListFactory implements ObjectFactory<Entry> {
    private static final ItemListFactory INSTANCE = new ItemListFactory();

    private ItemListFactory(){}
    public static ItemListFactory getInstance() { return INSTANCE; }


    /**
     * The list starts empty whatever size is passed; a negative size makes ArrayList throw.
     */
    @Override
    public List<Entry> createList(int size) { return new ArrayList<>(size); }

    @Override
    public Entry create() { return new Entry(); }
}
