/*
 * Robolectric tests of the home screen and its two volume lists. Most tests go through launch(),
 * which runs the splash screen, advances the looper clock and opens whatever screen the splash
 * asked for. They then read chapter cards straight from each RecyclerView's laid-out children to
 * check titles, lock icons, prices and expansion, and that ratings and view counts survive a new
 * screen. Other tests cover the menu, the ad screen on a later start, the redirect alert, the
 * unread badge and the adapters' ordering and price rules. Network state is switched through the
 * ConnectivityManager shadow.
 */
package com.solbelia.lamartingale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.google.gson.Gson;
import com.solbelia.lamartingale.activities.*;
import com.solbelia.lamartingale.models.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

public class HomeTest extends AppTest {
    /**
     * Set before each test, since Robolectric gives each test its own application object.
     */
    private AppController app;

    @Before
    public void clean() {
        app = (AppController) RuntimeEnvironment.getApplication();
    }

    /**
     * Returns either HomeActivity or AdvertisementActivity, depending on what earlier starts
     * saved. The first settle lets the splash's network answers arrive. advance(3000) moves the
     * main looper clock forward so timed work the splash posted within that span runs and starts
     * the next screen. The last settle handles that screen's own requests.
     */
    private Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        advance(3000);
        Activity next = open(next(splash));
        settle();
        return next;
    }

    /**
     * getChildAt only sees rows that are currently attached, counted from the first attached one,
     * and gives null past the end.
     */
    private static View row(Activity home, int list, int i) {
        return ((RecyclerView) home.findViewById(list)).getChildAt(i);
    }

    private static String buy(Activity home, int list, int i) {
        return text(row(home, list, i), R.id.txt_buy);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * For the first volume-1 card this reads "Chapitre 1 Les bases du jeu Acheter 4€99".
     */
    private static String card(View row) {
        return text(row, R.id.txt_chapter_title) + " " + text(row, R.id.txt_chapter_name) + " " + text(row, R.id.txt_buy);
    }

    private static RecyclerView sub(View row) {
        return row.findViewById(R.id.recycler_view_sub_item);
    }

    /**
     * Returns the previous NetworkInfo so a test can restore it; passing null makes the app see no
     * active network.
     */
    private NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return was;
    }

    // Job 3: both volumes' chapters with title, number, lock, fallback price and the free first sub-item.
    @Test
    public void homeShowsBothVolumes() {
        Activity home = launch();
        // last is the second card of volume 2.
        View first = row(home, R.id.list_volume1, 0), last = row(home, R.id.list_volume2, 1);
        // No store SkuDetails are loaded here, so the label shows the fallback price.
        assertEquals("Chapitre 1 Les bases du jeu Acheter 4€99", card(first));
        assertEquals("Chapitre 2 Cas pratiques Acheter 7€99", card(last));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_lock).getVisibility());
        // A collapsed card keeps just one sub-item, its free first one.
        assertEquals(1, sub(first).getAdapter().getItemCount());
        assertEquals("1.1 - Premiers pas", text(sub(first).getChildAt(0), R.id.text_view));
        assertEquals(View.VISIBLE, sub(first).getChildAt(0).findViewById(R.id.txt_free).getVisibility());
    }

    // Job 3: an unlocked chapter opens and closes; its rating and view count survive a new screen.
    @Test
    public void unlockedChapterOpensAndKeepsRatingAndViews() {
        // The flag is committed before launch, so the cards read it when they are built; the first
        // volume-2 card is then expected to be unlocked.
        app.getSharedPreferences("Menu_unlock", 0).edit().putBoolean("MenuCode_vol2_chap1", true).commit();
        Activity home = launch();
        View row = row(home, R.id.list_volume2, 0);
        assertEquals(View.GONE, row.findViewById(R.id.iv_lock).getVisibility());
        // On an unlocked card the buy area toggles expansion: the first tap shows "Fermer" and
        // both sub-items, the second goes back to "Ouvrir" and one.
        row.findViewById(R.id.ll_buy).performClick();
        assertEquals("Fermer", text(row, R.id.txt_buy));
        assertEquals(2, sub(row).getAdapter().getItemCount());
        row.findViewById(R.id.ll_buy).performClick();
        assertEquals("Ouvrir", text(row, R.id.txt_buy));
        assertEquals(1, sub(row).getAdapter().getItemCount());
        ((RatingBar) row.findViewById(R.id.rate)).setRating(4f);
        // The PDF intent is only inspected, not started; the tap alone is what gets counted as a
        // view.
        sub(row).getChildAt(0).findViewById(R.id.menu_button_eye_view).performClick();
        Intent pdf = next(home);
        assertEquals("v2c1_1.pdf", pdf.getStringExtra("name"));
        assertTrue(pdf.hasExtra("old_filename"));
        // A fresh Home instance must rebuild the rating and the count "Consulté 1 fois." from
        // saved state. The next chapter still asks 7€99, so the unlock did not spread.
        home = start(HomeActivity.class, null);
        settle();
        row = row(home, R.id.list_volume2, 0);
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.rate)).getRating(), 0);
        assertEquals("Consulté 1 fois.", text(row, R.id.txt_view_count));
        assertEquals("Acheter 7€99", buy(home, R.id.list_volume2, 1));
    }

    // Job 1: the next start reads the saved volumes and the Menu_one flag; volume 1 opens offline.
    @Test
    public void nextStartLoadsSavedVolumesAndVolumeFlag() {
        launch();
        app.getSharedPreferences("Menu_unlock", 0).edit().putBoolean("Menu_one", true).commit();
        // Clearing the in-memory list and re-running onCreate makes the application load volume 1
        // from what the first launch saved.
        app.setVolumeList1(null);
        app.onCreate();
        // Offline, Home cannot fetch again, so the labels come only from saved data and the
        // Menu_one flag.
        network(null);
        Activity home = start(HomeActivity.class, null);
        settle();
        assertEquals("Ouvrir", buy(home, R.id.list_volume1, 1));
        assertEquals("Acheter 6€99", buy(home, R.id.list_volume2, 0));
    }

    // Job 3: buying stays unpaid; a purchase from the billing callback unlocks that chapter only.
    @Test
    public void buyStaysLockedUntilPurchased() {
        HomeActivity home = (HomeActivity) launch();
        // Tapping buy on a locked card completes no purchase under Robolectric, so the price
        // stays.
        row(home, R.id.list_volume1, 1).findViewById(R.id.ll_buy).performClick();
        settle();
        assertEquals("Acheter 5€99", buy(home, R.id.list_volume1, 1));
        // Calls the billing callback directly with product id "vol1_chap2" and no details. Only
        // that card switches to "Ouvrir".
        home.onProductPurchased("vol1_chap2", null);
        settle();
        assertEquals("Ouvrir", buy(home, R.id.list_volume1, 1));
        assertEquals("Acheter 4€99", buy(home, R.id.list_volume1, 0));
    }

    // Job 3: each menu entry opens its screen; the account entry opens Profile once a user is saved.
    @Test
    public void menuOpensEveryScreen() {
        // Home is started directly, without the splash.
        Activity home = start(HomeActivity.class, null);
        home.findViewById(R.id.menu).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.menu_panel).getVisibility());
        // The two arrays are paired by index, so their orders must match.
        int[] ids = {R.id.menu_login, R.id.menu_tools, R.id.menu_tips, R.id.menu_about, R.id.menu_code, R.id.menu_contact, R.id.menu_offers, R.id.menu_notifications};
        Class<?>[] screens = {LoginActivity.class, ToolsActivity.class, TipsActivity.class, AboutActivity.class, CodeActivity.class, SubscribeTwo.class, SubscribeOne.class, NotificationsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i], open(next(home)).getClass());
        }
        // The same Home instance is reused; the login entry reads the saved session at click time,
        // so it now leads to Profile.
        loggedIn("home.menu@example.org");
        home.findViewById(R.id.menu_login).performClick();
        assertEquals(ProfileActivity.class, open(next(home)).getClass());
    }

    // Job 1: offline with nothing saved Home still opens; after an online start the next start shows the ad.
    @Test
    public void adsSavedByHomeLeadToAdvertisementNextStart() {
        // The online info is kept to be restored before the second launch.
        NetworkInfo online = network(null);
        assertTrue(launch() instanceof HomeActivity);
        network(online);
        assertTrue(launch() instanceof HomeActivity);
        // Three launches: offline with nothing saved reaches Home, online reaches Home and saves
        // the ads, and the third start shows AdvertisementActivity.
        assertTrue(launch() instanceof AdvertisementActivity);
    }

    // Job 3: the RedirectHome message is shown, and the server's unread count.
    @Test
    public void redirectMessageAndUnreadCount() {
        // The final false adds the notification as unread, which is what the badge counts.
        server.addNotification(loggedIn("home.unread@example.org"), "Nouveau", "v1c1_2.pdf", false);
        // These extras make Home show an alert with the given title and message.
        Activity home = start(HomeActivity.class, new Intent().putExtra("RedirectHome", true).putExtra("Title", "Profil").putExtra("Message", "Compte supprimé."));
        settle();
        assertEquals("Compte supprimé.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.unread_count)).getText().toString());
    }

    // Rules: sub-items collapse to one with premium last; store price matched ignoring case.
    @Test
    public void listRules() throws Exception {
        HomeActivity home = start(HomeActivity.class, null);
        // Gson's string parsing accepts the unquoted keys. Sub-items 1 and 3 are premium; 2 and 4
        // are not.
        ModelVol vol = new Gson().fromJson("{longdes:'vol1_chap1',sub_item:[{id:1,is_premium:true},{id:2,filename:'a.pdf'},{id:3,is_premium:true},{id:4}]}", ModelVol.class);
        ItemListAdapterNew items = new ItemListAdapterNew(home, vol, 1, false);
        // Built collapsed, the adapter shows one item; expanded, it shows all four.
        assertEquals(1, items.getItemCount());
        items.isExpand(true);
        assertEquals(4, items.getItemCount());
        // The model's own list now holds id 4 at position 1 and id 3 last, so building the adapter
        // reordered it with premium items at the end.
        assertEquals(4, vol.getSub_item().get(1).getId());
        assertEquals(3, vol.getSub_item().get(3).getId());
        // A volume with no sub_item gives zero items instead of failing.
        assertEquals(0, new ItemListAdapterNew(home, new ModelVol(), 1, false).getItemCount());
        app.setVolumeList1(Collections.singletonList(vol));
        RecyclerView list = home.findViewById(R.id.list_volume1);
        // The store product id is upper case while longdes is lower case. The card still uses the
        // store price, so matching ignores case; "3,49 €" replaces the fallback price.
        list.setAdapter(new CardListAdapterNew(home, home, app, 1, Collections.singletonList(new SkuDetails(new JSONObject("{productId:'VOL1_CHAP1',price:'3,49 €'}"))), false));
        // Lets the new adapter lay out its row before the label is read.
        settle();
        assertEquals("Acheter 3,49 €", buy(home, R.id.list_volume1, 0));
    }
}
