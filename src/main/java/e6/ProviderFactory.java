package e6;

import com.microsoft.appcenter.analytics.ingestion.models.StartSessionLog;

import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;

/**
 * Each create call returns a new StartSessionLog instance.
 */
public class ProviderFactory extends AbstractLogFactory {
    @Override
    public StartSessionLog create() {
        return new StartSessionLog();
    }
}
