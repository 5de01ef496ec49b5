/*
 * Tests app rules that need no screen by calling the helpers directly: the time window for entered
 * codes, the profile's date strings and minute spans, the seeded file cipher and the session
 * store. Only sessionKeys keeps state between steps. It writes through SessionManager's static
 * setters on the application Context and reads back through one instance made on that same
 * Context.
 */
package com.solbelia.lamartingale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbelia.lamartingale.activities.CodeActivity;
import com.solbelia.lamartingale.models.ModelPartnerData;
import com.solbelia.lamartingale.models.PremiumModel;
import com.solbelia.lamartingale.models.ResponseSettingmodel;
import com.solbelia.lamartingale.utils.ChangeDateFormat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class RulesTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test // job 9: Dencrypt refuses codes that are not of the last 20 minutes
    public void dencryptRefusesCodesNotOfNow() {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:HH:dd:MM:yy");
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Collects now and the 19 minutes before it, newest first: a run at 14:05 gives 14:05 down
        // to 13:46, each written as minute:hour:day:month:year.
        for (int i = 0; i < 20; i++, calendar.add(Calendar.MINUTE, -1)) {
            dates.add(sdf.format(calendar.getTime()));
        }
        // None of these four codes is expected to match any of those twenty times, so Dencrypt
        // must return 0 for each.
        for (String code : new String[]{"0000000000000", "1234567890123", "9999999999999", "5060708090102"}) {
            int[] digits = new int[13];
            for (int i = 0; i < 13; i++) {
                digits[i] = Character.getNumericValue(code.charAt(i));
            }
            assertEquals(code, 0, CodeActivity.Dencrypt(digits, dates));
        }
    }

    @Test // job 7: the code dates Profile shows and the months it counts from them
    public void profileDateConversions() {
        String pattern = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
        String created = ChangeDateFormat.getDateFormatFromOneToOther("2021-03-05T12:00:00+0000", pattern, "dd MMM yyyy");
        String expiry = ChangeDateFormat.getDateFormatFromOneToOther("2022-03-05T12:00:00+0000", pattern, "dd MMM yyyy");
        // The expected month names are French, so these asserts hold only when dates are formatted
        // in a French default locale.
        assertEquals("05 mars 2021", created);
        assertEquals("05 mars 2022", expiry);
        long minutes = ChangeDateFormat.getMinutesBetweenTwoDate(expiry, created, "dd MMM yyyy");
        // 5 March 2021 to 5 March 2022 is 365 days, with no 29 February between, so the span is
        // 365 × 1440 = 525600 minutes.
        assertEquals(365 * 1440, minutes);
        // 525600 / 1440 = 365 days, and 365 / 30 = 12 whole 30-day months in integer division.
        assertEquals(12, (int) ((minutes / 1440) / 30));
        assertEquals(1, ChangeDateFormat.getMinutesBetweenTwoDate("bientôt", created, "dd MMM yyyy"));
        // The value comes second: 14:30 at +0100 is 13:30 UTC, written in the pattern given first.
        assertEquals("13:30 05/03/2021", ChangeDateFormat.getDateTimeToUTC("HH:mm dd/MM/yyyy", "2021-03-05T14:30:00.000+0100"));
        assertEquals("bientôt", ChangeDateFormat.getDateTimeToUTC("HH:mm dd/MM/yyyy", "bientôt"));
        assertEquals("bientôt", ChangeDateFormat.getStringConvertDate("bientôt"));
    }

    @Test // rule: a key derived twice from one seed is the same; each encryption differs and decrypts back
    public void fileCipherRoundTrip() throws Exception {
        byte[] key = AppController.generateKey("graine");
        // The same seed gives the same bytes, so a file encoded earlier can still be decoded after
        // the key is derived again.
        assertArrayEquals(key, AppController.generateKey("graine"));
        byte[] data = new byte[64];
        byte[] first = AppController.encodeFile(key, data);
        // Two encodings of the same data with one key differ, so the output depends on more than
        // key and data.
        assertFalse(Arrays.equals(first, AppController.encodeFile(key, data)));
        assertArrayEquals(data, AppController.decodeFile(key, first));
    }

    @Test // jobs 1, 15: partner data, settings and the two subscription lists are kept apart
    public void sessionKeys() {
        Gson gson = new Gson();
        SessionManager session = new SessionManager(app);
        ModelPartnerData partner = new ModelPartnerData();
        partner.setPartner_text("Partenaire");
        SessionManager.storeAppPartnerData(app, partner);
        assertEquals("Partenaire", session.getAppPartnerData().getPartner_text());
        SessionManager.storeSettingList(app, gson.fromJson("{\"contactemail\":\"c@example.org\"}", ResponseSettingmodel.class));
        assertEquals("c@example.org", session.getSettingList().getContactemail());
        // Reading partner data again after storing settings shows that one key does not overwrite
        // the other.
        assertEquals("Partenaire", session.getAppPartnerData().getPartner_text());

        SessionManager.setSubscription1Data(app, gson.fromJson("[{\"title\":\"Un\"}]",
                new TypeToken<ArrayList<PremiumModel.DataBean.Volume1Bean>>() {
                }.getType()));
        SessionManager.setSubscription2Data(app, gson.fromJson("[{\"title\":\"Deux\"}]",
                new TypeToken<ArrayList<PremiumModel.DataBean.Volume2Bean>>() {
                }.getType()));
        assertEquals("Un", session.getSubscription1Data().get(0).getTitle());
        assertEquals("Deux", session.getSubscription2Data().get(0).getTitle());
    }
}
