/*
 * Shows only its title and opening extras, all through SimpleActivity.
 */
package au.com.dortelio.ui.postdetails;

import au.com.dortelio.ui.SimpleActivity;

public class PostDetailActivity extends SimpleActivity {
}
