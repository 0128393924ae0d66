package callback;

public interface NoArgFunction {
    Object call();
}
