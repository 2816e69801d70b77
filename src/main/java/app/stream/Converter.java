package app.stream;

import com.google.common.base.Function;

/**
 * A function from one value to another, in Guava's form.
 */
public interface Converter extends Function<Object, Object> {
    Object apply(Object value);
}
