package co.bribenix.funcoffee.entitys;

/**
 * Answer of the version check: data is the server's latest content version number.
 */
public class CheckUpdataEntity extends BaseEntity {

    private int data;

    public int getData() {
        return data;
    }
}
