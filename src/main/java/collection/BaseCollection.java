package collection;

import app.reward.DialogResultHandler;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.StringJoiner;

/**
 * Lists its elements in its string form; one that holds itself shows as "(this Collection)".
 */
public abstract class BaseCollection extends AbstractCollection {
    @Override
    public String toString() {
        DialogResultHandler format = new DialogResultHandler(2, this);
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        Iterator it = iterator();
        while (it.hasNext()) {
            joiner.add((String) format.invoke(it.next()));
        }
        return joiner.toString();
    }
}
