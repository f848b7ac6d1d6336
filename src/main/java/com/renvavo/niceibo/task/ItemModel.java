/*
 * Immutable holder for one server base URL, set in the constructor.
 */
package com.renvavo.niceibo.task;

/**
 * One panel server that the login can try.
 */
public class ItemModel {
    private final String url;

    public ItemModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
