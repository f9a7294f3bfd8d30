/*
 * Toggle callbacks; each receives the menu's isOpen value at that moment.
 */
package com.ellalio.library.view.menu;

public interface MenuStateListener {
    void onToggleStart(boolean open);

    void onToggleEnd(boolean open);
}
