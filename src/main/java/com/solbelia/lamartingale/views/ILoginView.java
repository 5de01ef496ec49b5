/*
 * Callback contract with two success paths: one for the login or registration response and one for
 * a verification result.
 */
package com.solbelia.lamartingale.views;

import com.solbelia.lamartingale.models.DefaultResponse;
import com.solbelia.lamartingale.models.LoginRegisterResponse;

public interface ILoginView extends IView {
    void onSuccess(LoginRegisterResponse response);

    void onSuccessVerify(DefaultResponse response);
}
