/*
 * One public url field, null until set.
 */
package model;

/**
 * The deeplink of an ad and its web url.
 */
public final class DeeplinkInfo {
    public String url;
}
