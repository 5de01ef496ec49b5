/*
 * Requests the tools PDF list with no parameters and forwards a parsed reply to the view's
 * onSuccess; ApiCallback shows the loading bar and reports failures.
 */
package com.solbelia.lamartingale.api_presenter;

import android.content.Context;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.models.ResponseToolsPdf;
import com.solbelia.lamartingale.views.IToolsView;

public class ToolsPresenter {

    private IToolsView view;

    public void setView(IToolsView view) {
        this.view = view;
    }

    public void pdfList(Context context) {
        // setView must be called first, because the callback uses the view as soon as it is
        // created.
        AppController.getInstance().getApiInterface().pdfList().enqueue(new ApiCallback<ResponseToolsPdf>(context, view) {
            @Override
            void onSuccess(ResponseToolsPdf body) {
                view.onSuccess(body);
            }
        });
    }
}
