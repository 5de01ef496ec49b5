/*
 * Shows modal, non-cancelable alerts with one OK button and checks connectivity in three ways. The
 * checks differ: any network connected, the active network connected or connecting, or Wi-Fi or
 * mobile available and connected. The failure alerts first skip a null or finishing activity, then
 * share the one-dialog guard.
 */
package com.solbelia.lamartingale.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solbelia.lamartingale.R;

/**
 * Every dialog goes through one static alert, so only one is visible at a time. A request made
 * while one is showing is dropped, not queued. The static field keeps the last dialog after it
 * closes, until the next one replaces it.
 */
public class NetworkAlertUtility
{
    private static AlertDialog alert;

    /**
     * An alert left open by an activity that has since been destroyed no longer counts as showing.
     */
    private static boolean isAlertShowing()
    {
        // The dialog context wraps the builder's context, so this cast needs that context to be an
        // Activity or a ClassCastException follows.
        return alert != null && alert.isShowing()
                && !((Activity) ((ContextWrapper) alert.getContext()).getBaseContext()).isDestroyed();
    }

    public static void showAlert(Context context,String tittle,String message)
    {
        if(isAlertShowing())
        {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setTitle(tittle)
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.btn_ok),
                        new DialogInterface.OnClickListener() {
                            // Empty on purpose: pressing the button dismisses the dialog by
                            // itself, and since it is not cancelable, that button is the only way
                            // out.
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
        alert = builder.create();
        alert.show();
    }

    public static void showAlert(Context context,String tittle,String message, DialogInterface.OnClickListener listner)
    {
        if(isAlertShowing())
        {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setTitle(tittle)
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.btn_ok),
                        listner);
        alert = builder.create();
        alert.show();
    }
    /**
     * True as soon as any network reports CONNECTED; a null context or manager gives false.
     */
    public static boolean isConnectingToInternet(Context context){
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    public static boolean isConnectingToInternet2(Context mcontext) {
        // The context must not be null. Unlike the other checks, this one also counts a network
        // that is still connecting.
        ConnectivityManager cm = (ConnectivityManager) mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
    public static boolean isInternetConnection(Context context) {
        boolean result = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Only Wi-Fi and mobile types are checked, so other transports never make this true.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo cellular = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((networkInfo != null && networkInfo.isAvailable() &&
                    networkInfo.getState() == NetworkInfo.State.CONNECTED) ||
                    (cellular != null && cellular.isAvailable() &&
                            cellular.getState() == NetworkInfo.State.CONNECTED)) {
                result = true;
            }
        }
        return result;
    }
    public static void showNetworkFailureAlert(final Context context)
    {
        // The context is cast to Activity, so a non-Activity context throws here. A finishing
        // activity is skipped so no dialog is attached to a closing window.
        if(context == null || ((Activity) context).isFinishing())
        {
            return;
        }
        if(isAlertShowing())
        {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(context.getResources().getString(R.string.no_network_message))
                .setTitle(context.getResources().getString(R.string.no_internet))
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.btn_ok),
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {

                            }
                        });
        alert = builder.create();
        alert.show();
    }
    public static void showNetworkFailureAlertwithfinsh(final Context context)
    {
        if(context == null || ((Activity) context).isFinishing())
        {
            return;
        }
        if(isAlertShowing())
        {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(context.getResources().getString(R.string.no_network_message))
                .setTitle(context.getResources().getString(R.string.no_internet))
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.btn_ok),
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                ((Activity) context).finish();
                            }
                        });
        alert = builder.create();
        alert.show();
    }

}
