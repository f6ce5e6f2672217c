/*
 * Shows a loading animation for 3000 ms, then opens DashBoard and finishes itself, so pressing
 * back in DashBoard does not return here.
 */
package com.jalrano.texttospeech.voice.text.converter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

public class Splash extends AppCompatActivity {

    AVLoadingIndicatorView avi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The indicator must be found before startAnim calls show on it.
        avi=findViewById(R.id.avi);

        //Starting Animation
        startAnim();
        //Open the dashboard after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // This runs on the main thread, because the no-argument Handler binds to the
                // looper of the thread that ran onCreate.
                startActivity(new Intent(Splash.this,
                        DashBoard.class));
                stopAnim();
                finish();
            }
        }, 3000L);

    }
    private void stopAnim(){
        avi.hide();
    }

    private void startAnim(){
        avi.show();
    }
}
