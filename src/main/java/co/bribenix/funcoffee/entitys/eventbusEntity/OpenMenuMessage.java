/*
 * Carries one public class name string, set by the constructor.
 */
package co.bribenix.funcoffee.entitys.eventbusEntity;

public class OpenMenuMessage {
    public OpenMenuMessage(String className) {
        this.className = className;
    }
    public String className;
}
