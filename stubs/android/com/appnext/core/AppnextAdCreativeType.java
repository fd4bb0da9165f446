package com.appnext.core;

/** Stand-in for the Appnext SDK (not served from a public repository): the creative type of a loaded ad. */
public enum AppnextAdCreativeType {
    STATIC,
    VIDEO
}
