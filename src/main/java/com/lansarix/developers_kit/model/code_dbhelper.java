package com.lansarix.developers_kit.model;

/**
 * A code snippet from the "Codes" node. Filled from the node's keys.
 */
public class code_dbhelper {
    private String name, code, link;

    public code_dbhelper() {
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }
}
