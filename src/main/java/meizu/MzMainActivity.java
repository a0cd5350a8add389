/*
 * Unity player Activity that forwards its create, resume, pause and destroy events to MzApi after
 * the base handling, and lets GameApi see key presses first.
 */
package meizu;

import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayerActivity;

import gamelib.GameApi;

public class MzMainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MzApi.onActivityCreate(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Unity player handles the key only when GameApi returns false.
        if (!GameApi.onKeyDown(this, keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MzApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MzApi.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MzApi.onDestroy(this);
    }
}
