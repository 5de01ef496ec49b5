/*
 * Drives the account screens end to end under Robolectric against a stub server: each test fills
 * form fields through submit, clicks, lets queued work finish with settle, then checks the shown
 * message, the next started activity, the saved session user and the server's copy of the account.
 * Helpers build on each other, profile calling login and then fromMenu.
 */
package com.solbelia.lamartingale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solbelia.lamartingale.activities.*;
import com.solbelia.lamartingale.models.Userlist;


import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Relies on AppTest for start, next, open, settle and server.
 */
public class AccountTest extends AppTest {
    /**
     * UNKNOWN is the server's reply for an e-mail with no account, checked both as toast and as
     * snackbar.
     */
    private static final String PW = "motdepasse", UNKNOWN = "Aucun compte n'existe avec cette adresse e-mail.";
    /**
     * Field ids in on-screen order; submit reports errors by index into these arrays, so SIGNUP
     * index 0 is nom_edit.
     */
    private static final int[] LOGIN = {R.id.email_edit, R.id.password_edit};
    private static final int[] SIGNUP = {R.id.nom_edit, R.id.pernom_edit, R.id.email_edit, R.id.password_edit, R.id.code_edit};
    private static final int[] PROFILE = {R.id.nom_edit, R.id.pernom_edit, R.id.email_edit};
    private static final int[] PASSWORDS = {R.id.et_old_password, R.id.et_new_password, R.id.et_confirm_password};

    @Before
    public void clean() {
        // Grants external-storage writing before each test, so no test depends on a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Reads a string resource in the application's current locale, to compare with the errors
     * shown.
     */
    private static String s(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** Returns "field:error" for every field showing an error after the click. */
    private static String submit(Activity a, int button, int[] ids, String... values) {
        // Only the first values.length fields are filled and have their error cleared; later
        // fields keep earlier text and error, which would then appear in the result.
        for (int i = 0; i < values.length; i++) {
            EditText e = a.findViewById(ids[i]);
            e.setText(values[i]);
            e.setError(null);
        }
        // Validation runs inside this click; server results appear only after the caller runs
        // settle().
        a.findViewById(button).performClick();
        StringBuilder errors = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            CharSequence error = ((EditText) a.findViewById(ids[i])).getError();
            // Index, not id: an empty last name on SIGNUP yields "0:" plus the enter_last_name
            // text, and several errors join with no separator.
            if (error != null) errors.append(i).append(':').append(error);
        }
        return errors.toString();
    }

    private static String snack(Activity a) {
        TextView view = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no Snackbar text view is in the window.
        return view == null ? null : view.getText().toString();
    }

    private static String alert(Activity a) {
        // Throws NullPointerException if no view tagged alerter is present, failing the test.
        return ((TextView) a.getWindow().getDecorView().findViewWithTag("alerter")).getText().toString();
    }

    private static void wentHome(Activity a) {
        // Fails with NullPointerException rather than an assertion if nothing was started.
        assertEquals(HomeActivity.class.getName(), next(a).getComponent().getClassName());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity login(String email, String password) {
        // Starts the login screen without extras and submits; settle lets the server's answer
        // arrive.
        Activity a = start(LoginActivity.class, null);
        submit(a, R.id.btnLogin, LOGIN, email, password);
        settle();
        return a;
    }

    private static Activity profile(String email) {
        server.addUser(email, PW, "Jean", "Martin");
        return fromMenu(open(next(login(email, PW))));
    }

    private static Activity fromMenu(Activity home) {
        // menu_login opens the login form when no user is saved and the profile once one is, as
        // the tests using this helper show.
        home.findViewById(R.id.menu).performClick();
        home.findViewById(R.id.menu_login).performClick();
        return open(next(home));
    }

    private static void confirm(Activity a, int button) {
        a.findViewById(button).performClick();
        // The negative button carries the action in these dialogs: logOut and deleteAccount both
        // act after it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
    }

    // Job 5: registration stops at the first failing field and shows its error.
    @Test
    public void registrationFieldChecks() {
        Activity a = start(InscriptionActivity.class, null);
        int b = R.id.buttonValider;
        // Each step fills one more field correctly, so the reported index moves 0, 1, 2, 2, 3, 3;
        // only the first failing field shows an error.
        assertEquals("0:" + s(R.string.enter_last_name), submit(a, b, SIGNUP, "", "", "", "", ""));
        assertEquals("1:" + s(R.string.enter_first_name), submit(a, b, SIGNUP, "Durand", "", "", "", ""));
        assertEquals("2:" + s(R.string.enter_email), submit(a, b, SIGNUP, "Durand", "Marie", "", "", ""));
        assertEquals("2:" + s(R.string.enter_email_valid), submit(a, b, SIGNUP, "Durand", "Marie", "marie@", "", ""));
        assertEquals("3:" + s(R.string.enter_password), submit(a, b, SIGNUP, "Durand", "Marie", "marie@x.fr", "", ""));
        // The five-character court is refused as too short.
        assertEquals("3:" + s(R.string.enter_password_valid), submit(a, b, SIGNUP, "Durand", "Marie", "marie@x.fr", "court", ""));
    }

    // Job 5: an e-mail already used is refused with the server's message.
    @Test
    public void registrationWithUsedEmailRefused() {
        // The account exists beforehand, so registering this e-mail must fail on the server.
        server.addUser("acct-used@x.fr", PW, "Jean", "Martin");
        Activity a = start(InscriptionActivity.class, null);
        submit(a, R.id.buttonValider, SIGNUP, "Durand", "Marie", "acct-used@x.fr", PW, "");
        settle();
        assertEquals("Cette adresse e-mail est déjà utilisée.", snack(a));
        // No activity may start after a refusal.
        assertNull(next(a));
    }

    // Job 5: Home menu, Login, create account; a valid registration reaches Home and the server keeps the user.
    @Test
    public void registrationReachesHome() {
        Activity login = fromMenu(start(HomeActivity.class, null));
        login.findViewById(R.id.startInscription).performClick();
        Activity a = open(next(login));
        submit(a, R.id.buttonValider, SIGNUP, "Durand", "Marie", "acct-new@x.fr", PW, "");
        settle();
        wentHome(a);
        assertEquals(PW, server.user("acct-new@x.fr").password);
        // The value typed in nom_edit is what the server stores as first_name.
        assertEquals("Durand", server.user("acct-new@x.fr").first_name);
        // The session keeps the returned user, not only the server.
        assertEquals("acct-new@x.fr", SessionManager.getUserInfo(a).getEmail());
    }

    // Job 5: a server code is refused by verifycode; nothing is unlocked or registered.
    @Test
    public void registrationServerCodeRefused() {
        Activity a = start(InscriptionActivity.class, null);
        // A non-numeric code goes to the server's verifycode rather than the in-app path; see the
        // isInteger test.
        submit(a, R.id.buttonValider, SIGNUP, "Durand", "Marie", "acct-code@x.fr", PW, "PROMO2024");
        settle();
        assertEquals("Ce code n'est pas valide.", snack(a));
        SharedPreferences unlock = a.getSharedPreferences("Menu_unlock", 0);
        // Neither volume flag in Menu_unlock may be set by a refused code.
        assertFalse(unlock.getBoolean("Menu_one", false) || unlock.getBoolean("Menu_two", false));
        assertNull(server.user("acct-code@x.fr"));
        assertNull(next(a));
    }

    // Job 4: from the Home menu, a wrong password shows the server's message, the right one goes Home.
    @Test
    public void loginWrongThenRightPassword() {
        server.addUser("acct-login@x.fr", PW, "Jean", "Martin");
        Activity a = fromMenu(start(HomeActivity.class, null));
        submit(a, R.id.btnLogin, LOGIN, "acct-login@x.fr", "mauvaispass");
        settle();
        // The snackbar shows the server's message verbatim.
        assertEquals("Mot de passe incorrect.", snack(a));
        assertNull(SessionManager.getUserInfo(a));
        // The same activity is reused, so the retry proceeds without restarting the screen.
        submit(a, R.id.btnLogin, LOGIN, "acct-login@x.fr", PW);
        settle();
        wentHome(a);
        assertEquals("acct-login@x.fr", SessionManager.getUserInfo(a).getEmail());
    }

    // Jobs 4, 7: a user holding a volume 1 code gets it unlocked, the volumes fetched and their files
    // queued; his profile shows the code.
    @Test
    public void premiumLoginUnlocksAndDownloads() {
        server.addUser("acct-premium@x.fr", PW, "Jean", "Martin");
        // The code is for volume_1 only, so the second volume must stay locked.
        StubServer.Code code = new StubServer.Code();
        code.code_for = "volume_1";
        code.code_verify_from = "InApp";
        code.created_date = "2026-01-05T10:00:00+0000";
        code.code_expiry_date = "2027-01-05T10:00:00+0000";
        server.user("acct-premium@x.fr").codes = new ArrayList<>(Collections.singletonList(code));
        Activity home = open(next(login("acct-premium@x.fr", PW)));
        assertTrue(home instanceof HomeActivity);
        // The profile reached from Home shows the code's creation date and a 12-month validity.
        assertTrue(text(fromMenu(home), R.id.text_view).endsWith(" le 05 janv. 2026. Ce code est valable 12 mois."));
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        assertTrue(app.oneUnlocked());
        assertFalse(app.twoUnlocked());
        assertEquals(2, app.getVolume1().size());
        // Downloads are queued asynchronously; up to 20 settle rounds wait for four requests, so a
        // shortfall fails on the assert below instead of looping forever.
        for (int i = 0; i < 20 && shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount() < 4; i++) settle();
        assertEquals(4, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    // Job 6: forgot password for an unknown then a known e-mail.
    @Test
    public void forgotPassword() {
        server.addUser("acct-forgot@x.fr", PW, "Jean", "Martin");
        Activity login = start(LoginActivity.class, null);
        login.findViewById(R.id.startForgot).performClick();
        Activity a = open(next(login));
        // Single-field form, so an inline id array replaces a constant.
        submit(a, R.id.buttonForgot, new int[]{R.id.email_edit}, "acct-nobody@x.fr");
        settle();
        assertEquals(UNKNOWN, ShadowToast.getTextOfLatestToast());
        // An unknown e-mail keeps the screen open; a known one closes it.
        assertFalse(a.isFinishing());
        submit(a, R.id.buttonForgot, new int[]{R.id.email_edit}, "acct-forgot@x.fr");
        settle();
        assertEquals("Un e-mail de réinitialisation a été envoyé à acct-forgot@x.fr.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    // Job 7: the profile shows the saved user; edit saves the new names on the server.
    @Test
    public void profileShowsUserAndSavesNames() {
        Activity a = profile("acct-profile@x.fr");
        // The fields are filled from the saved session user when the profile opens.
        assertEquals("Jean Martin acct-profile@x.fr", text(a, R.id.nom_edit) + " " + text(a, R.id.pernom_edit) + " " + text(a, R.id.email_edit));
        // The same e-mail is resubmitted, so only the names change.
        submit(a, R.id.buttonValider, PROFILE, "Paul", "Bernard", "acct-profile@x.fr");
        settle();
        wentHome(a);
        StubServer.User user = server.user("acct-profile@x.fr");
        assertEquals("Paul Bernard", user.first_name + " " + user.last_name);
        assertEquals("Paul", SessionManager.getUserInfo(a).getFirst_name());
    }

    // Job 7: log out forgets the saved user and goes Home.
    @Test
    public void logOut() {
        Activity a = profile("acct-logout@x.fr");
        // Logout clears SessionManager's user before starting Home.
        confirm(a, R.id.logOut);
        assertNull(SessionManager.getUserInfo(a));
        wentHome(a);
    }

    // Job 7: a refused delete keeps the user logged in with the server's message; a deleted account is gone
    // from the server and can no longer log in.
    @Test
    public void deleteAccount() {
        Activity a = profile("acct-delete@x.fr");
        int id = server.user("acct-delete@x.fr").id;
        // Changing the stored id to -1 so it no longer matches the saved user's id makes the stub
        // refuse the delete; the real id is put back afterwards.
        server.user("acct-delete@x.fr").id = -1;
        confirm(a, R.id.deleteAccount);
        // A refused delete leaves the session user in place and starts nothing.
        assertNotNull(SessionManager.getUserInfo(a));
        assertEquals("Utilisateur introuvable.", snack(a));
        assertNull(next(a));
        server.user("acct-delete@x.fr").id = id;
        confirm(a, R.id.deleteAccount);
        assertNull(server.user("acct-delete@x.fr"));
        assertNull(SessionManager.getUserInfo(a));
        next(a);
        // The deleted e-mail now gets the unknown-account message on login.
        assertEquals(UNKNOWN, snack(login("acct-delete@x.fr", PW)));
    }

    // Job 8: mismatch refused by the form, wrong old password by the server, the right one accepted.
    @Test
    public void changePassword() {
        Activity profile = profile("acct-pass@x.fr");
        profile.findViewById(R.id.changepassword).performClick();
        Activity a = open(next(profile));
        // Mismatched new and confirm passwords are caught locally, so no settle is needed.
        submit(a, R.id.tvSave, PASSWORDS, PW, "nouveaupass", "autrepasse");
        assertEquals(s(R.string.alert_text_password_not_same), alert(a));
        // A wrong old password reaches the server; the screen stays open with its toast.
        submit(a, R.id.tvSave, PASSWORDS, "mauvaispass", "nouveaupass", "nouveaupass");
        settle();
        assertEquals("L'ancien mot de passe est incorrect.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        submit(a, R.id.tvSave, PASSWORDS, PW, "nouveaupass", "nouveaupass");
        settle();
        assertEquals("Votre mot de passe a été modifié.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Logging in with the new password proves the server stored it.
        wentHome(login("acct-pass@x.fr", "nouveaupass"));
    }

    // Rules: the login, profile and change-password forms stop at the first failing field.
    @Test
    public void fieldChecksStopAtFirstFailingField() {
        Activity login = start(LoginActivity.class, null);
        int b = R.id.btnLogin, v = R.id.buttonValider;
        assertEquals("0:" + s(R.string.enter_email), submit(login, b, LOGIN, "", ""));
        assertEquals("0:" + s(R.string.enter_email_valid), submit(login, b, LOGIN, "jean@", ""));
        assertEquals("1:" + s(R.string.enter_password), submit(login, b, LOGIN, "jean@x.fr", ""));
        assertEquals("1:" + s(R.string.enter_password_valid), submit(login, b, LOGIN, "jean@x.fr", "court"));
        // ProfileActivity reads the saved user, so one is stored before starting it.
        SessionManager.saveUserInfo(login, new Gson().fromJson("{\"id\":1,\"first_name\":\"J\",\"last_name\":\"M\",\"email\":\"j@x.fr\"}", Userlist.class));
        Activity profile = start(ProfileActivity.class, null);
        assertEquals("0:" + s(R.string.enter_last_name), submit(profile, v, PROFILE, "", "", ""));
        assertEquals("1:" + s(R.string.enter_first_name), submit(profile, v, PROFILE, "Jean", "", ""));
        assertEquals("2:" + s(R.string.enter_email), submit(profile, v, PROFILE, "Jean", "Martin", ""));
        assertEquals("2:" + s(R.string.enter_email_valid), submit(profile, v, PROFILE, "Jean", "Martin", "jean@"));
        Activity change = start(ChangePasswordActivity.class, null);
        // Six steps, two per field, empty then too short, in field order.
        String[][] steps = {{"", "", ""}, {"court", "", ""}, {PW, "", ""}, {PW, "court", ""},
                {PW, "nouveaupass", ""}, {PW, "nouveaupass", "court"}};
        for (int i = 0; i < steps.length; i++) {
            submit(change, R.id.tvSave, PASSWORDS, steps[i]);
            // Even i expects the empty message, odd i the too-short one, and focus lands on field
            // i / 2; e.g. i = 3 ({PW, "court", ""}) gives too short on the new password field.
            assertEquals(s(i % 2 == 0 ? R.string.alert_text_empty_password : R.string.alert_text_password_too_small), alert(change));
            assertTrue(change.findViewById(PASSWORDS[i / 2]).isFocused());
        }
    }

    // Rules: isInteger (registration and profile) tells an in-app code from a server code.
    @Test
    public void isInteger() {
        // Leading zeros and a minus sign count as integers, and both activities must agree.
        for (String yes : new String[]{"0042", "-12"}) assertTrue(InscriptionActivity.isInteger(yes) && ProfileActivity.isInteger(yes));
        // An empty string, a lone minus, trailing letters and a letter prefix are all rejected.
        for (String no : new String[]{"", "-", "12a", "BNP12"}) assertFalse(InscriptionActivity.isInteger(no) || ProfileActivity.isInteger(no));
    }
}
