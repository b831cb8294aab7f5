package com.lansarix.developers_kit.model;

/**
 * A keyboard shortcut from the "Shortcuts" node. Filled from the node's keys.
 */
public class shortcuts_dbhelper {
    private String title, shortcut;

    public shortcuts_dbhelper() {
    }

    public String getTitle() {
        return title;
    }

    public String getShortcut() {
        return shortcut;
    }
}
