/*
 * Maps Android layout resource ids and view tag strings to generated data-binding classes, and
 * also maps the other way. A static SparseIntArray turns each R.layout id into a local constant
 * from 1 to 26. getDataBinder switches on that constant, then compares the inflated root view's
 * tag string to pick one per-folder variant (default, land, w600dp or sw720dp) and builds it from
 * the given component and view. getLayoutId turns a tag string back into an R.layout id,
 * convertBrIdToString turns a small BR id into a name, and collectDependencies hands back the
 * base-adapters mapper. Every table is filled in a static initializer when its class is first
 * loaded, and the shown code only reads them afterwards.
 */
package com.solbelia.lamartingale;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbelia.lamartingale.databinding.ActivityAboutBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityAdvertisemntBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityChangePasswordBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityCodeBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityForgotBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityForgotBindingSw720dpImpl;
import com.solbelia.lamartingale.databinding.ActivityForgotBindingW600dpImpl;
import com.solbelia.lamartingale.databinding.ActivityHomeBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityHomeBindingLandImpl;
import com.solbelia.lamartingale.databinding.ActivityHomeBindingSw720dpImpl;
import com.solbelia.lamartingale.databinding.ActivityHomeBindingW600dpImpl;
import com.solbelia.lamartingale.databinding.ActivityInscriptionBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityInscriptionBindingSw720dpImpl;
import com.solbelia.lamartingale.databinding.ActivityInscriptionBindingW600dpImpl;
import com.solbelia.lamartingale.databinding.ActivityItemSelectBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityItemSelectBindingSw720dpImpl;
import com.solbelia.lamartingale.databinding.ActivityItemSelectBindingW600dpImpl;
import com.solbelia.lamartingale.databinding.ActivityLoginBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityLoginBindingSw720dpImpl;
import com.solbelia.lamartingale.databinding.ActivityLoginBindingW600dpImpl;
import com.solbelia.lamartingale.databinding.ActivityPdfBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityProfileBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityProfileBindingSw720dpImpl;
import com.solbelia.lamartingale.databinding.ActivityProfileBindingW600dpImpl;
import com.solbelia.lamartingale.databinding.ActivitySplashBindingImpl;
import com.solbelia.lamartingale.databinding.ActivitySubscribeOneBindingImpl;
import com.solbelia.lamartingale.databinding.ActivitySubscribeTwoBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityTipsBindingImpl;
import com.solbelia.lamartingale.databinding.ActivityToolsBindingImpl;
import com.solbelia.lamartingale.databinding.FragmentNotificationsBindingImpl;
import com.solbelia.lamartingale.databinding.FragmentPdfNotesBindingImpl;
import com.solbelia.lamartingale.databinding.ListSubscription2BindingImpl;
import com.solbelia.lamartingale.databinding.ListSubscriptionBindingImpl;
import com.solbelia.lamartingale.databinding.MenuItemSubitemBindingImpl;
import com.solbelia.lamartingale.databinding.MenuListCardNewBindingImpl;
import com.solbelia.lamartingale.databinding.RowNotificationBindingImpl;
import com.solbelia.lamartingale.databinding.RowSubscribeBindingImpl;
import com.solbelia.lamartingale.databinding.RowToolsBindingImpl;
import com.solbelia.lamartingale.databinding.ToolbarCancelSaveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so one instance can serve any number of calls. All lookups go through
 * the static tables below, which are written only during class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. That makes 0 mean "layout not known here", and both getDataBinder overloads test for a
   * value greater than 0 on that basis.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADVERTISEMNT = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCODE = 4;

  private static final int LAYOUT_ACTIVITYFORGOT = 5;

  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYINSCRIPTION = 7;

  private static final int LAYOUT_ACTIVITYITEMSELECT = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYPDF = 10;

  private static final int LAYOUT_ACTIVITYPROFILE = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYSUBSCRIBEONE = 13;

  private static final int LAYOUT_ACTIVITYSUBSCRIBETWO = 14;

  private static final int LAYOUT_ACTIVITYTIPS = 15;

  private static final int LAYOUT_ACTIVITYTOOLS = 16;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 17;

  private static final int LAYOUT_FRAGMENTPDFNOTES = 18;

  private static final int LAYOUT_LISTSUBSCRIPTION = 19;

  private static final int LAYOUT_LISTSUBSCRIPTION2 = 20;

  private static final int LAYOUT_MENUITEMSUBITEM = 21;

  private static final int LAYOUT_MENULISTCARDNEW = 22;

  private static final int LAYOUT_ROWNOTIFICATION = 23;

  private static final int LAYOUT_ROWSUBSCRIBE = 24;

  private static final int LAYOUT_ROWTOOLS = 25;

  private static final int LAYOUT_TOOLBARCANCELSAVE = 26;

  /**
   * Keys are R.layout ids and values are the local constants above. The capacity of 26 equals the
   * number of entries put below, so the array does not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each local constant is put exactly once. Every value this lookup can return therefore has a
    // matching case in the switch of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertisemnt, LAYOUT_ACTIVITYADVERTISEMNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot, LAYOUT_ACTIVITYFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inscription, LAYOUT_ACTIVITYINSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_select, LAYOUT_ACTIVITYITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_one, LAYOUT_ACTIVITYSUBSCRIBEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_two, LAYOUT_ACTIVITYSUBSCRIBETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tips, LAYOUT_ACTIVITYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tools, LAYOUT_ACTIVITYTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_notes, LAYOUT_FRAGMENTPDFNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_subscription, LAYOUT_LISTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_subscription2, LAYOUT_LISTSUBSCRIPTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_subitem, LAYOUT_MENUITEMSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_card_new, LAYOUT_MENULISTCARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification, LAYOUT_ROWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_subscribe, LAYOUT_ROWSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_tools, LAYOUT_ROWTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_cancel_save, LAYOUT_TOOLBARCANCELSAVE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table yields 0, which skips the whole block and reaches the
    // final return null. No tag check and no exception happen in that case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder the layout was inflated from plus the layout name and
      // "_0". For example, "layout-land/activity_home_0" and "layout/activity_home_0" both belong
      // to activity_home but select different binding classes.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant. It fails here with a
      // RuntimeException instead of returning null, so the caller sees the fault at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default. The lookup only yields 1 to 26 once the positive check above
      // has passed, and each of those values has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // Each case ends in a throw. A tagged view whose tag matches none of the strings for its
          // layout is reported with the tag it actually carried, not silently left unbound.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTISEMNT: {
          if("layout/activity_advertisemnt_0".equals(tag)) {
            return new ActivityAdvertisemntBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertisemnt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODE: {
          if("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        // The checks use exact String.equals, so a tag can match at most one branch and their
        // order does not change the result. For example, a view inflated from layout-w600dp gives
        // the tag "layout-w600dp/activity_forgot_0". The sw720dp test fails and the second test
        // returns ActivityForgotBindingW600dpImpl.
        case  LAYOUT_ACTIVITYFORGOT: {
          if("layout-sw720dp/activity_forgot_0".equals(tag)) {
            return new ActivityForgotBindingSw720dpImpl(component, view);
          }
          if("layout-w600dp/activity_forgot_0".equals(tag)) {
            return new ActivityForgotBindingW600dpImpl(component, view);
          }
          if("layout/activity_forgot_0".equals(tag)) {
            return new ActivityForgotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot is invalid. Received: " + tag);
        }
        // activity_home is the only layout with four variants, adding a landscape folder. Each of
        // the four tags leads to its own binding class, and anything else throws below.
        case  LAYOUT_ACTIVITYHOME: {
          if("layout-sw720dp/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingSw720dpImpl(component, view);
          }
          if("layout-w600dp/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingW600dpImpl(component, view);
          }
          if("layout-land/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingLandImpl(component, view);
          }
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // The w600dp test comes before sw720dp here, the reverse of activity_forgot. This is
        // harmless, because each tag string equals only one literal.
        case  LAYOUT_ACTIVITYINSCRIPTION: {
          if("layout-w600dp/activity_inscription_0".equals(tag)) {
            return new ActivityInscriptionBindingW600dpImpl(component, view);
          }
          if("layout-sw720dp/activity_inscription_0".equals(tag)) {
            return new ActivityInscriptionBindingSw720dpImpl(component, view);
          }
          if("layout/activity_inscription_0".equals(tag)) {
            return new ActivityInscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inscription is invalid. Received: " + tag);
        }
        // The default-folder tag is checked second here. Exact matching makes its position
        // irrelevant, so adding a new variant only needs one more equals branch before the throw.
        case  LAYOUT_ACTIVITYITEMSELECT: {
          if("layout-sw720dp/activity_item_select_0".equals(tag)) {
            return new ActivityItemSelectBindingSw720dpImpl(component, view);
          }
          if("layout/activity_item_select_0".equals(tag)) {
            return new ActivityItemSelectBindingImpl(component, view);
          }
          if("layout-w600dp/activity_item_select_0".equals(tag)) {
            return new ActivityItemSelectBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout-w600dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingW600dpImpl(component, view);
          }
          if("layout-sw720dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw720dpImpl(component, view);
          }
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        // activity_profile tests its default folder first. As in the other cases, only the exact
        // tag text decides which of the three classes is built.
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          if("layout-sw720dp/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingSw720dpImpl(component, view);
          }
          if("layout-w600dp/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBEONE: {
          if("layout/activity_subscribe_one_0".equals(tag)) {
            return new ActivitySubscribeOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBETWO: {
          if("layout/activity_subscribe_two_0".equals(tag)) {
            return new ActivitySubscribeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIPS: {
          if("layout/activity_tips_0".equals(tag)) {
            return new ActivityTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLS: {
          if("layout/activity_tools_0".equals(tag)) {
            return new ActivityToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tools is invalid. Received: " + tag);
        }
        // The single-variant layouts from here to the end of the switch each accept one
        // "layout/<name>_0" tag. Each returns one binding class for that tag or throws for any
        // other tag.
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFNOTES: {
          if("layout/fragment_pdf_notes_0".equals(tag)) {
            return new FragmentPdfNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSUBSCRIPTION: {
          if("layout/list_subscription_0".equals(tag)) {
            return new ListSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSUBSCRIPTION2: {
          if("layout/list_subscription2_0".equals(tag)) {
            return new ListSubscription2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_subscription2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEMSUBITEM: {
          if("layout/menu_item_subitem_0".equals(tag)) {
            return new MenuItemSubitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_subitem is invalid. Received: " + tag);
        }
        case  LAYOUT_MENULISTCARDNEW: {
          if("layout/menu_list_card_new_0".equals(tag)) {
            return new MenuListCardNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_list_card_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOTIFICATION: {
          if("layout/row_notification_0".equals(tag)) {
            return new RowNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUBSCRIBE: {
          if("layout/row_subscribe_0".equals(tag)) {
            return new RowSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTOOLS: {
          if("layout/row_tools_0".equals(tag)) {
            return new RowToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCANCELSAVE: {
          if("layout/toolbar_cancel_save_0".equals(tag)) {
            return new ToolbarCancelSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_cancel_save is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case inside
    // the block either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is inspected, and only to throw when it is missing. After that
    // check the method returns null for every layout, since no entry here builds a binding from a
    // view array.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same "not found" value returned for an unknown tag. This avoids a
    // lookup with a null key.
    if (tag == null) {
      return 0;
    }
    // The map lives in a nested holder class, so under Java class-initialization rules its 39
    // entries are built on the first call here rather than when the outer class loads. All folder
    // variants collapse to one id. For example, "layout-sw720dp/activity_login_0" and
    // "layout/activity_login_0" both give R.layout.activity_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, mapped to 0 so that unboxing never throws.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. Ids outside 0 to 6 therefore come
    // back as null, while for example 3 comes back as "HomeActivity".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper is built on every call, so callers get a fresh list and a fresh
    // instance each time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the SparseArray is filled on the first use of convertBrIdToString and not
   * when the outer class loads. Its capacity of 7 matches the keys 0 to 6 put below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 maps to "_all", and the other keys follow in ascending order. Each id appears once,
      // so a later put never overwrites an earlier one.
      sKeys.put(0, "_all");
      sKeys.put(1, "AboutActivity");
      sKeys.put(2, "CodeActivity");
      sKeys.put(3, "HomeActivity");
      sKeys.put(4, "SplashActivity");
      sKeys.put(5, "TipsActivity");
      sKeys.put(6, "ToolsActivity");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * There is one key per tag variant, not per layout: 26 layouts plus 13 extra variant tags (2
     * each for forgot, inscription, item_select, login and profile, and 3 for home) give 39. A
     * HashMap asked for 39 gets a table of 64 with a resize threshold of 48 at the default load
     * factor, so filling it never triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Tags must match the strings tested in getDataBinder exactly. A tag added there but not
      // here would bind but would give 0 from getLayoutId.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_advertisemnt_0", R.layout.activity_advertisemnt);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_code_0", R.layout.activity_code);
      // Several keys share one value here. The map is many-to-one from tag to layout id, the
      // inverse of the one-id, many-tags branching in getDataBinder.
      sKeys.put("layout-sw720dp/activity_forgot_0", R.layout.activity_forgot);
      sKeys.put("layout-w600dp/activity_forgot_0", R.layout.activity_forgot);
      sKeys.put("layout/activity_forgot_0", R.layout.activity_forgot);
      sKeys.put("layout-sw720dp/activity_home_0", R.layout.activity_home);
      sKeys.put("layout-w600dp/activity_home_0", R.layout.activity_home);
      sKeys.put("layout-land/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout-w600dp/activity_inscription_0", R.layout.activity_inscription);
      sKeys.put("layout-sw720dp/activity_inscription_0", R.layout.activity_inscription);
      sKeys.put("layout/activity_inscription_0", R.layout.activity_inscription);
      sKeys.put("layout-sw720dp/activity_item_select_0", R.layout.activity_item_select);
      sKeys.put("layout/activity_item_select_0", R.layout.activity_item_select);
      sKeys.put("layout-w600dp/activity_item_select_0", R.layout.activity_item_select);
      sKeys.put("layout-w600dp/activity_login_0", R.layout.activity_login);
      sKeys.put("layout-sw720dp/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout-sw720dp/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout-w600dp/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_subscribe_one_0", R.layout.activity_subscribe_one);
      sKeys.put("layout/activity_subscribe_two_0", R.layout.activity_subscribe_two);
      sKeys.put("layout/activity_tips_0", R.layout.activity_tips);
      sKeys.put("layout/activity_tools_0", R.layout.activity_tools);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_pdf_notes_0", R.layout.fragment_pdf_notes);
      sKeys.put("layout/list_subscription_0", R.layout.list_subscription);
      sKeys.put("layout/list_subscription2_0", R.layout.list_subscription2);
      sKeys.put("layout/menu_item_subitem_0", R.layout.menu_item_subitem);
      sKeys.put("layout/menu_list_card_new_0", R.layout.menu_list_card_new);
      sKeys.put("layout/row_notification_0", R.layout.row_notification);
      sKeys.put("layout/row_subscribe_0", R.layout.row_subscribe);
      sKeys.put("layout/row_tools_0", R.layout.row_tools);
      sKeys.put("layout/toolbar_cancel_save_0", R.layout.toolbar_cancel_save);
    }
  }
}
