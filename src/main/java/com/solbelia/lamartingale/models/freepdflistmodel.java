package com.solbelia.lamartingale.models;

/**
 * Answer of freepdfList; no caller reads a field of it.
 */
public class freepdflistmodel {
}
