/*
 * Click handler that passes the clicked view, with a fixed NavController and AppBarConfiguration,
 * to one of two NavigationUI helpers chosen by mode.
 */
package callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final NavController navController;
    public final AppBarConfiguration appBarConfig;

    public NavigationClickListener(NavController navController, AppBarConfiguration appBarConfig, int mode) {
        this.mode = mode;
        this.navController = navController;
        this.appBarConfig = appBarConfig;
    }

    @Override
    public final void onClick(View it) {
        // Mode 0 selects NavigationUI.b; every other value, negatives included, goes to
        // NavigationUI.a.
        switch (mode) {
            case 0:
                NavigationUI.b(navController, appBarConfig, it);
                return;
            default:
                NavigationUI.a(navController, appBarConfig, it);
                return;
        }
    }

}
