/*
 * Shows only its title and opening extras, all through SimpleActivity.
 */
package au.com.dortelio.ui.childdetail;

import au.com.dortelio.ui.SimpleActivity;

public class ChildDetailActivity extends SimpleActivity {
}
