package e6;

import d6.Node;

import q6.BaseFactory;

/**
 * Each createRecord call returns a new Node instance.
 */
public class NodeFactory extends BaseFactory {
    @Override
    public Node createRecord() {
        return new Node();
    }
}
