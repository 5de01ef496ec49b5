/*
 * Base contract shared by every callback interface in this package: error reporting, a loading
 * indicator and access to a Context.
 */
package com.solbelia.lamartingale.views;

import android.content.Context;

public interface IView {
    void onError(String errorMessage);

    void onErrorToast(String message);

    void enableLoadingBar(Context context, boolean enable, String message);

    Context getContext();

}
