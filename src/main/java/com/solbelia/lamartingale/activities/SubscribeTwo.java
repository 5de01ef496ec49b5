/*
 * A contact form checks email, name and message in order. It then offers the message to a chooser
 * of mail apps, addressed to a fixed recipient, and closes once the chooser starts.
 */
package com.solbelia.lamartingale.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.databinding.ActivitySubscribeTwoBinding;
import com.solbelia.lamartingale.hidekeywboard.HideKeyboard;
import com.solbelia.lamartingale.utils.StatusBarWork;
import com.solbelia.lamartingale.utils.Utility;

public class SubscribeTwo extends BaseActivity {
    ActivitySubscribeTwoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_subscribe_two);
        setStatusBarGradient(this, R.drawable.add_document_bg);
        StatusBarWork statusBarWork = new StatusBarWork(this); statusBarWork.statusBarTransparent();
        HideKeyboard.setupUI(binding.mainLayout,SubscribeTwo.this);

    }

    /**
     * Back closes the screen; the send button runs the form checks.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ivBack: finish(); break;

            case R.id.sendRequest: validtion(); break;
        }
    }

    /**
     * Stops at the first empty or invalid field, focusing it and showing its error. The email is
     * checked with Utility.validateEmail before the name and the message.
     */
    private void validtion(){
        String email = binding.emailEdit.getText().toString().trim();
        String name = binding.nameEdit.getText().toString().trim();
        String mesage = binding.messageEdit.getText().toString().trim();

        if (TextUtils.isEmpty(email)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email));
        } else if (!Utility.validateEmail(email)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email_valid));
        } else if (TextUtils.isEmpty(name)) {
            binding.nameEdit.requestFocus();
            binding.nameEdit.setError(getResources().getString(R.string.enter_first_name));
        } else if (TextUtils.isEmpty(mesage)) {
            binding.messageEdit.requestFocus();
            binding.messageEdit.setError(getResources().getString(R.string.enter_message));
            } else {
                // Only the message text goes into the mail body. The name and email typed are used
                // for the checks alone.
                String[] TO = {"contact@mail.example"};
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, TO);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Demande de contact");
                intent.putExtra(Intent.EXTRA_TEXT, mesage);
                // setType clears the data set above, so receiving apps are matched by the
                // message/rfc822 type.
                intent.setType("message/rfc822");

                // The screen finishes only after the chooser starts. If starting fails, the error
                // is printed and the form stays open with its contents.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
    }
}
