package com.lansarix.developers_kit.model;

/**
 * A quiz set from the "sets" node. Filled from the node's keys.
 */
public class setClass {
    private String set_name;

    public setClass() {
    }

    public String getSet_name() {
        return set_name;
    }
}
