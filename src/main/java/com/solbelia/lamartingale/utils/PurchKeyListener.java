package com.solbelia.lamartingale.utils;

/**
 * Callback for purchase key results. chek is boxed and may be null.
 */
public interface PurchKeyListener {
    void getPurchesKey(String keys, Boolean chek);
}
