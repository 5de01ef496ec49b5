/*
 * Callback contract that receives the PDF list of the tools section.
 */
package com.solbelia.lamartingale.views;

import com.solbelia.lamartingale.models.ResponseToolsPdf;

public interface IToolsView extends IView {
    void onSuccess(ResponseToolsPdf response);
}
