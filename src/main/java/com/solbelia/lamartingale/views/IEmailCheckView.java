/*
 * Callback contract that receives the result of an email check.
 */
package com.solbelia.lamartingale.views;

import com.solbelia.lamartingale.models.DefaultResponse;

public interface IEmailCheckView extends IView {
    void onSuccessEmailcheck(DefaultResponse response);
}
