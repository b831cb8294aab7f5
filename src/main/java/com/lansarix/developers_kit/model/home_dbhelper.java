package com.lansarix.developers_kit.model;

/**
 * A tutorial category from the "Categories" node. Filled from the node's keys.
 */
public class home_dbhelper {
    private String name, link;

    public home_dbhelper() {
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
