package com.lansarix.developers_kit.model;

/**
 * An implementation from the "Implementations" node. Filled from the node's keys.
 */
public class github_dbhelper {
    private String name, description, link;

    public github_dbhelper() {
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
