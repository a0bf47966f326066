// One plain stand-in page for the screens of other modules that this code opens and does not hold
// (speed test, safety check, junk clean, WeChat clean, phone boost, CPU cool-down, and the ad
// SDK's pages): it shows what it was opened for. Closing the safety check posts its result.
package com.xmiles.standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import unnamed.WiFiDetectFinishedEvent;

public class ToolPageActivity extends Activity {
    public static final String SAFETY_CHECK = "safety_check";

    public static void open(Context context, String tool, String detail) {
        context.startActivity(new Intent(context, ToolPageActivity.class)
                .putExtra("tool", tool).putExtra("detail", detail));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("tool") + "\n" + getIntent().getStringExtra("detail"));
        setContentView(view);
    }

    @Override
    public void finish() {
        super.finish();
        if (SAFETY_CHECK.equals(getIntent().getStringExtra("tool"))) {
            EventBus.getDefault().post(new WiFiDetectFinishedEvent());
        }
    }
}
