/*
 * Wraps a single int code, set in the constructor and readable or replaceable through its getter
 * and setter.
 */
package co.bribenix.funcoffee.entitys.eventbusEntity;

public class DataServiceEntity {

    public DataServiceEntity(int msg) {
        Msg = msg;
    }

    public int getMsg() {
        return Msg;
    }

    public void setMsg(int msg) {
        Msg = msg;
    }

    private int Msg;
}
