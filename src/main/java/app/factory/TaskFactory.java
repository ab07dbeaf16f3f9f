/*
 * Singleton BaseFactory whose create returns a new Task on every call, reached through
 * getInstance.
 */
package app.factory;

import app.base.BaseFactory;
import app.model.Task;

public class TaskFactory extends BaseFactory {
    private static final TaskFactory INSTANCE = new TaskFactory();

    private TaskFactory(){}

    public static TaskFactory getInstance() { return INSTANCE; }

    @Override
    public Task create() { return new Task(); }
}
