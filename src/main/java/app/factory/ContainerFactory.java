/*
 * Singleton BaseFactory whose create returns a new Container on each call; getInstance is the only
 * way to reach it.
 */
package app.factory;

import app.base.BaseFactory;
import app.model.Container;

public class ContainerFactory extends BaseFactory {
    private static final ContainerFactory INSTANCE = new ContainerFactory();
    private ContainerFactory(){}

    public static ContainerFactory getInstance() { return INSTANCE; }

    @Override
    public Container create() {
        return new Container();
    }
}
