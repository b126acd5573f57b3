/*
 * Holds an id and a list of TabData that is created on first use; callers fill the tabs through
 * the list returned by getTabs, since no setter exists.
 */
package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabList implements Serializable {
    private static final long serialVersionUID = 3585975465050363517L;
    private String id = null;
    private List<TabData> tabs = null;

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the tabs
     */
    public List<TabData> getTabs() {
        // Before the first call, tabs stays null, so toString prints tabs=null rather than an
        // empty list.
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        return tabs;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TabList [id=");
        builder.append(id);
        builder.append(", tabs=");
        // Reads the field directly rather than calling getTabs, so printing never creates the
        // list.
        builder.append(tabs);
        builder.append("]");
        return builder.toString();
    }
}
