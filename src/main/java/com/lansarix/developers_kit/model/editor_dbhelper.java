package com.lansarix.developers_kit.model;

/**
 * A Studio tip from the "name" node. Filled from the node's keys.
 */
public class editor_dbhelper {
    private String id, title, description;

    public editor_dbhelper() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
