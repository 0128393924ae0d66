package base;

import androidx.fragment.app.FragmentActivity;

/**
 * Common base of the app's screens.
 */
public abstract class BaseActivity extends FragmentActivity {
}
