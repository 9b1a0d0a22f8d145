/*
 * Shows only its title and opening extras, all through SimpleActivity.
 */
package au.com.dortelio.ui.main;

import au.com.dortelio.ui.SimpleActivity;

public class MainActivity extends SimpleActivity {
}
