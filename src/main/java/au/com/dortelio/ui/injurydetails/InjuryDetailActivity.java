/*
 * Shows only its title and opening extras, all through SimpleActivity.
 */
package au.com.dortelio.ui.injurydetails;

import au.com.dortelio.ui.SimpleActivity;

public class InjuryDetailActivity extends SimpleActivity {
}
