/*
 * Singleton ObjectFactory for TaskItem: createList returns an empty ArrayList with the given
 * initial capacity, and create returns a new TaskItem.
 */
package app.factory;

import java.util.ArrayList;
import java.util.List;

import app.base.ObjectFactory;
import app.model.TaskItem;

public class TaskListFactory implements ObjectFactory<TaskItem> {
    private static final TaskListFactory INSTANCE = new TaskListFactory();

    private TaskListFactory(){}
    public static TaskListFactory getInstance() { return INSTANCE; }


    /**
     * Size only sets capacity, not length; a negative value makes ArrayList throw.
     */
    @Override
    public List<TaskItem> createList(int size) {
        return new ArrayList<>(size);
    }

    @Override
    public TaskItem create() {
        return new TaskItem();
    }
}
