/*
 * Callback contract whose single success method delivers a DefaultResponse.
 */
package com.solbelia.lamartingale.views;

import com.solbelia.lamartingale.models.DefaultResponse;

public interface IHomePassView extends IView {
    void onSuccess(DefaultResponse response);
}
