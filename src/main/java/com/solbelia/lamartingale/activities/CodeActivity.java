/*
 * Lets the user type a 13-digit unlock code and, if it decodes to one of the last twenty UTC
 * minute timestamps, records which menu volume it unlocks in shared preferences.
 * unlock_button_click builds the list of timestamps and parses the digits, then Dencrypt decodes
 * them. Dencrypt undoes a header-selected swap pattern, subtracts key1 digit by digit modulo 10,
 * undoes an interleave and undoes a rotation, then compares the result against each timestamp. The
 * version it returns picks the preference flag to set and the snackbar message to show, and the
 * application controller is then asked to refresh its preferences.
 */
package com.solbelia.lamartingale.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.databinding.ActivityCodeBinding;
import com.solbelia.lamartingale.hidekeywboard.HideKeyboard;
import com.solbelia.lamartingale.utils.StatusBarWork;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CodeActivity extends AppCompatActivity {
    /**
     * Subtracted modulo 10 from the ten payload digits, one entry per position, so it needs at
     * least ten entries.
     */
    private static int[] key1 = new int[]{2, 3, 1, 2, 1, 0, 5, 8, 4, 9};

    /**
     * Returns 1 or 2 when the decoded digits equal at least one entry of date, otherwise 0. It
     * expects 13 values: x, y and v as a header, then ten payload digits. Each date must be five
     * two-character fields joined by colons, giving ten digits.
     */
    public static int Dencrypt(int[] encrypted, List<String> date) {
        int x = encrypted[0];
        int y = encrypted[1];
        int v = encrypted[2];

        int version = 0;

        // Header values 0 to 4 give version 1 and any higher value gives version 2, so 5 to 9
        // reuse the same swap patterns as 0 to 4.
        if (v < 5)
            version = 1;
        else
            version = 2;

        int[] decrypted;
        decrypted = Arrays.copyOfRange(encrypted, 3, encrypted.length);

        // The snapshot lets each swap read the pre-swap positions; writing in place would
        // overwrite digits before they are read. Values 0 and 5 match no case and skip this step.
        int[] decrypted_mapping = decrypted.clone();

        //unpermutate
        switch (v) {
            case 1:
            case 6: {
                // Swaps the two halves, so index 0 takes index 5, index 6 takes index 1, and so
                // on.
                for (int i = 0; i < decrypted.length; i++) {
                    if (i < 5)
                        decrypted[i] = decrypted_mapping[i + 5];
                    else
                        decrypted[i] = decrypted_mapping[i - 5];
                }
                break;
            }
            case 2:
            case 7: {
                // Swaps 0 with 2, 1 with 3, 6 with 8 and 7 with 9; indexes 4 and 5 stay in place.
                decrypted[0] = decrypted_mapping[2];
                decrypted[2] = decrypted_mapping[0];

                decrypted[1] = decrypted_mapping[3];
                decrypted[3] = decrypted_mapping[1];

                decrypted[6] = decrypted_mapping[8];
                decrypted[8] = decrypted_mapping[6];

                decrypted[7] = decrypted_mapping[9];
                decrypted[9] = decrypted_mapping[7];
                break;
            }
            case 3:
            case 8: {
                for (int i = 0; i < decrypted.length; i++) {
                    // Swaps each adjacent pair: 0 with 1, 2 with 3, and so on up to 8 with 9.
                    if ((i % 2) == 0)
                        decrypted[i] = decrypted_mapping[i + 1];
                    else
                        decrypted[i] = decrypted_mapping[i - 1];
                }
                break;

            }
            case 4:
            case 9: {
                // Only the two end digits and the two middle digits swap.
                decrypted[0] = decrypted_mapping[9];
                decrypted[9] = decrypted_mapping[0];

                decrypted[4] = decrypted_mapping[5];
                decrypted[5] = decrypted_mapping[4];
                break;
            }
        }

        //unsubtract
        for (int i = 0; i < decrypted.length; i++) {
            // Subtraction modulo 10: a digit of 1 minus a key of 3 gives -2, which becomes 8.
            decrypted[i] = decrypted[i] - key1[i];
            if (decrypted[i] < 0)
                decrypted[i] = decrypted[i] + 10;
        }

        //unpermutate
        decrypted_mapping = decrypted.clone();

        // Even source positions go forward from y and odd ones go backward from y-1, wrapping
        // around. With y = 4, sources 0, 1, 2, 3, 4 land at 4, 3, 5, 2, 6.
        int iterator = y;
        int boto = 1;

        for (int i = 0; i < decrypted.length; i++) {
            if ((i % 2) == 0) {
                //even
                decrypted[((iterator + (i / 2)) % decrypted.length)] = decrypted_mapping[i];
            } else {
                //odd
                int val = (iterator - boto);
                boto = boto + 1;
                if (val < 0)
                    val = val + decrypted.length;
                decrypted[val] = decrypted_mapping[i];
            }
        }

        //unrotate
        decrypted_mapping = decrypted.clone();

        // Rotates right by x. With x = 3, position 3 takes source 0 and position 0 takes source 7.
        for (int i = 0; i < decrypted.length; i++) {
            int val = i - x;
            if (val < 0)
                val = val + decrypted.length;
            decrypted[i] = decrypted_mapping[val];
        }

        int t = 0;

        // t counts the dates that differ from the decoded digits; the break makes each date count
        // at most once.
        for (String d : date) {
            String[] parts = d.split(":");
            int[] expected = new int[10];
            int counter = 0;
            for (String part : parts) {
                // The first two characters of each of the five fields fill two slots each, giving
                // ten expected digits.
                expected[counter] = Character.getNumericValue(part.charAt(0));
                counter = counter + 1;
                expected[counter] = Character.getNumericValue(part.charAt(1));
                counter = counter + 1;
            }

            //count the dates that don't match the decrypted digits
            for (int i = 0; i < decrypted.length; i++) {
                if (expected[i] != decrypted[i]) {
                    t = t + 1;
                    break;
                }
            }
        }

        // A single matching date is enough. An empty list also returns 0, because t and the size
        // are both 0.
        if (t == date.size()) {
            return 0;
        }

        return version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCodeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_code);
        BaseActivity.setStatusBarGradient(this, R.drawable.add_document_bg);
        new StatusBarWork(this).statusBarTransparent();
        HideKeyboard.setupUI(binding.codes, this);
    }

    public void onBackClick(View view) {
        finish();
    }

    public void unlock_button_click(View view) {
        // Changes the default time zone for the whole process, so the formatter and anything else
        // in the app run in UTC from here on.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        List<String> dates = new ArrayList<>();
        String template = "mm:HH:dd:MM:yy";
        SimpleDateFormat sdf = new SimpleDateFormat(template);
        Date date = new Date();
        String currentDate = sdf.format(date);

        dates.add(currentDate);
        // The formatter's calendar holds the current time after format, so stepping it back one
        // minute nineteen times adds the previous minutes, giving twenty entries in total.
        Calendar calendar = sdf.getCalendar();
        for (int i = 0; i < 19; i++) {
            calendar.add(Calendar.MINUTE, -1);
            String n = sdf.format(calendar.getTime());
            dates.add(n);
        }

        // Three header values plus ten payload digits.
        int[] encrypted = new int[12 + 1];

        TextView editText = findViewById(R.id.editText);

        int i = 0;
        // Digits are read only when the text is exactly 13 characters long. Non-digit characters
        // are not rejected here.
        if (editText.getText().length() == 13)
            for (char c : editText.getText().toString().toCharArray()) {
                encrypted[i] = Character.getNumericValue(c);
                i = i + 1;
            }

        // Mode 0 is private, so the unlock flags are readable only by this app.
        SharedPreferences share = getSharedPreferences("Menu_unlock", 0);
        SharedPreferences.Editor editor;

        if (editText.getText().length() == 13) {
            // Each recognised version only ever sets its flag to true; this screen never clears a
            // flag.
            int version = Dencrypt(encrypted, dates);
            switch (version) {
                case 1: {
                    editor = share.edit();
                    editor.putBoolean("Menu_one", true);
                    editor.apply();
                    Snackbar.make(findViewById(R.id.codes), R.string.bar_vol1_deb, Snackbar.LENGTH_SHORT).show();
                    break;
                }
                case 2: {
                    editor = share.edit();
                    editor.putBoolean("Menu_two", true);
                    editor.apply();
                    Snackbar.make(findViewById(R.id.codes), R.string.bar_vol2_deb, Snackbar.LENGTH_SHORT).show();
                    break;
                }
                default:
                    Snackbar.make(findViewById(R.id.codes), R.string.bar_code_non_rec, Snackbar.LENGTH_SHORT).show();
            }
            ((AppController) getApplication()).updatepref();
        } else {
            // Input of the wrong length gets the same not-recognised message as a code that fails
            // to decode.
            Snackbar.make(findViewById(R.id.codes), R.string.bar_code_non_rec, Snackbar.LENGTH_SHORT).show();
        }
    }

}
