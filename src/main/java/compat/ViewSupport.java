package compat;

import java.util.WeakHashMap;

public final class ViewSupport {
    /** Per-view data, dropped with the view. */
    public static final WeakHashMap viewRegistry = new WeakHashMap();
}
