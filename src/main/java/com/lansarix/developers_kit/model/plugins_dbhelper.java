/*
 * Holds one plugin's seven text values for display. The no-argument constructor lets ds.getValue
 * in Plugins create it by reflection, and each getter returns null when its value was never set.
 */
package com.lansarix.developers_kit.model;

/**
 * A plugin from the "Plugins" node. Filled from the node's keys.
 */
public class plugins_dbhelper {
    private String name, company, description, download, rating, imagelink, link;

    public plugins_dbhelper() {
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getDescription() {
        return description;
    }

    public String getDownload() {
        return download;
    }

    public String getRating() {
        return rating;
    }

    public String getImagelink() {
        return imagelink;
    }

    public String getLink() {
        return link;
    }
}
