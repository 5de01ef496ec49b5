/*
 * Posts a note as multipart fields and forwards the parsed reply to the view's onAddNoteSuccess;
 * failures and the loading bar go through the shared ApiCallback.
 */
package com.solbelia.lamartingale.api_presenter;

import android.content.Context;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.models.NoteModel;
import com.solbelia.lamartingale.views.IAddNoteView;

import java.util.Map;

import okhttp3.RequestBody;

public class AddNotePresenter {

    private IAddNoteView view;

    public void setView(IAddNoteView view) {
        this.view = view;
    }

    public void addNoteuser(Context context, Map<String, RequestBody> map) {
        // setView must be called first, because the callback's constructor calls the view.
        AppController.getInstance().getApiInterface().addAddNote(map).enqueue(new ApiCallback<NoteModel>(context, view) {
            @Override
            void onSuccess(NoteModel body) {
                view.onAddNoteSuccess(body);
            }
        });
    }
}
