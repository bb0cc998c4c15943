package com.melriza.mljcaz.tool;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: while it runs, the TextView shows the seconds left and takes no clicks; at the end
 * it shows its own text again and can be clicked.
 */
public class VerificationCodeTimer extends CountDownTimer {
    private final TextView textView;
    /** The TextView's text when the timer was made, shown again when it ends. */
    private final CharSequence text;

    public VerificationCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(text);
    }
}
