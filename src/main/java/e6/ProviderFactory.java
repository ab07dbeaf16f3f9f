package e6;

import d6.Provider;

import q6.BaseFactory;

/**
 * Each createRecord call returns a new Provider instance.
 */
public class ProviderFactory extends BaseFactory {
    @Override
    public Provider createRecord() {
        return new Provider();
    }
}
