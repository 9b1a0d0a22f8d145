/* Stand-in for androidx.appcompat.app.AppCompatActivity: the app draws its own toolbar, so nothing is added. */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Adds nothing, unlike androidx, which works through an AppCompatDelegate.
 */
public class AppCompatActivity extends FragmentActivity {
}
