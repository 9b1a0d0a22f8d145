/*
 * Places a new PinFragment in the container layout each time it initializes, and shows nothing
 * else of its own.
 */
package au.com.dortelio.ui.splash;

import android.os.Bundle;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.ui.pinmode.PinFragment;

/**
 * Launcher screen: shows the PIN screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void onInitialize(Bundle savedInstance) {
        replaceFragment(new PinFragment(), false);
    }
}
