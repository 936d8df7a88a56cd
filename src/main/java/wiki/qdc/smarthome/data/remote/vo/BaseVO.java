package wiki.qdc.smarthome.data.remote.vo;

/**
 * The common reply envelope. code 0 means success; otherwise msg holds the server's message.
 * code is boxed, so it is null when the server leaves it out.
 */
public class BaseVO<T> {
    /**
     * A missing code is null, so unboxing it without a null check throws.
     */
    public Integer code;
    public String msg;
    public T data;
}
