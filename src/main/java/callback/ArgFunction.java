package callback;

public interface ArgFunction {
    Object apply(Object obj);
}
