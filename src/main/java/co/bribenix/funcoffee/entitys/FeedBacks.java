package co.bribenix.funcoffee.entitys;

/**
 * Answer of the feedback post: code 200 means the feedback was stored.
 */
public class FeedBacks extends BaseEntity {

    private int code;

    public int getCode() {
        return code;
    }
}
