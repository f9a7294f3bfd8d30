/*
 * Toggles the menu on main-button clicks: close when opened, otherwise open, and both ignore
 * clicks during an animation.
 */
package com.ellalio.library.view.menu;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final CircularMenu menu;

    ToggleClickListener(CircularMenu circularMenu) {
        this.menu = circularMenu;
    }

    public void onClick(View v) {
        if (this.menu.opened) {
            this.menu.close();
        } else {
            this.menu.open();
        }
    }
}
