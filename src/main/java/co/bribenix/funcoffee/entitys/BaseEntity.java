package co.bribenix.funcoffee.entitys;

/**
 * Common superclass of the server answers; the answers carry their payload in their own fields.
 */
public class BaseEntity {
}
