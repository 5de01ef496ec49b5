/*
 * Callback contract that is told when a note has been saved.
 */
package com.solbelia.lamartingale.views;

import com.solbelia.lamartingale.models.NoteModel;

public interface IAddNoteView extends IView {
    void onAddNoteSuccess(NoteModel response);
}
