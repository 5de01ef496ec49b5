/*
 * Callback contract that receives the result of a password change.
 */
package com.solbelia.lamartingale.views;

import com.solbelia.lamartingale.models.ResponseDefault;

public interface IChangePasswordView extends IView {
    void onChangePassSuccess(ResponseDefault response);
}
