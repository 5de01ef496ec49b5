/*
 * Callback contract that receives the list of free PDFs.
 */
package com.solbelia.lamartingale.views;

import com.solbelia.lamartingale.models.freepdflistmodel;

public interface IFreepdfView extends IView {
    void onFreepdfSuccess(freepdflistmodel response);

}
