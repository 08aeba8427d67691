package net.talladex.carrier.data;

/**
 * Decoder interface that turns a value of type T into a possibly null R.
 */
public interface NullableDecoder<T, R> {
    /**
     * Implementations may return null, so callers must check the result before using it.
     */
    R decode(T dto);
}
