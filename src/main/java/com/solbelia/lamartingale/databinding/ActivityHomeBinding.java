/*
 * Gathers the views of one screen: two recycler views, a menu label and panel, eight menu buttons,
 * a progress bar and an unread-count label. All fourteen references are final and set by the
 * constructor, which a subclass calls after finding each view.
 */
package com.solbelia.lamartingale.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// What the data-binding compiler generates for layout/activity_home.xml.
public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final RecyclerView listVolume1;
    public final TextView menu;
    public final LinearLayout menuPanel;
    /**
     * Declared after menuPanel rather than next to listVolume1, and the constructor follows this
     * same order.
     */
    public final RecyclerView listVolume2;
    public final Button menuAbout;
    public final Button menuCode;
    public final Button menuContact;
    public final Button menuLogin;
    public final Button menuNotifications;
    public final Button menuOffers;
    public final Button menuTips;
    public final Button menuTools;
    public final ProgressBar progress;
    public final TextView unreadCount;

    /**
     * The views are positional and several share a type, so swapping two Buttons or the two
     * RecyclerViews in the subclass call would compile yet bind the wrong view.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listVolume1, TextView menu, LinearLayout menuPanel, RecyclerView listVolume2, Button menuAbout, Button menuCode, Button menuContact, Button menuLogin, Button menuNotifications, Button menuOffers, Button menuTips, Button menuTools, ProgressBar progress, TextView unreadCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listVolume1 = listVolume1;
        this.menu = menu;
        this.menuPanel = menuPanel;
        this.listVolume2 = listVolume2;
        this.menuAbout = menuAbout;
        this.menuCode = menuCode;
        this.menuContact = menuContact;
        this.menuLogin = menuLogin;
        this.menuNotifications = menuNotifications;
        this.menuOffers = menuOffers;
        this.menuTips = menuTips;
        this.menuTools = menuTools;
        this.progress = progress;
        this.unreadCount = unreadCount;
    }
}
