package list;

public interface ItemAdapter {
    /** Binds every row again. */
    void refresh();
}
