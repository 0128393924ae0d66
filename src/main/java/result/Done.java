package result;

/** What a callback returns when it has nothing to give back. */
public final class Done {
    public static final Done INSTANCE = new Done();
}
