/*
 * Callback contract: one method passes id, position, text and flag; another passes a Boolean.
 */
package com.solbelia.lamartingale.utils;

public interface Adptercliklistener {
    void getClclListner(String id, int pos, String Task, Boolean ischeckedd);
    void getonprogress(Boolean getonproess);
}
