package e6;

import com.microsoft.appcenter.analytics.ingestion.models.PageLog;

import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;

/**
 * Each create call returns a new PageLog instance.
 */
public class NodeFactory extends AbstractLogFactory {
    @Override
    public PageLog create() {
        return new PageLog();
    }
}
