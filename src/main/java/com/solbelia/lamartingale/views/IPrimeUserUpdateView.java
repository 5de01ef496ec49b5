/*
 * Callback contract that receives the result of a premium-user update.
 */
package com.solbelia.lamartingale.views;

import com.solbelia.lamartingale.models.DefaultResponse;

public interface IPrimeUserUpdateView extends IView {

    void onPrimeUpdateSuccess(DefaultResponse response);


}
