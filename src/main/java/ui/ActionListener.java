package ui;

import titlebar.TitleBarClickListener;

/**
 * Another name for the title-bar click listener.
 */
public interface ActionListener extends TitleBarClickListener {
}
