/*
 * Holds a float moveWith and a needBackBall flag, both set by the constructor and changeable
 * through setters. It has the same width-and-boolean shape as the pair taken by the scroll view's
 * cotrolBackBall callback.
 */
package co.bribenix.funcoffee.entitys.eventbusEntity;

public class CotrolBackBall {
    private float moveWith;

    public CotrolBackBall(float moveWith, boolean needBackBall) {
        this.moveWith = moveWith;
        this.needBackBall = needBackBall;
    }

    public float getMoveWith() {
        return moveWith;
    }

    public void setMoveWith(float moveWith) {
        this.moveWith = moveWith;
    }

    public boolean isNeedBackBall() {
        return needBackBall;
    }

    public void setNeedBackBall(boolean needBackBall) {
        this.needBackBall = needBackBall;
    }

    private boolean needBackBall;
}
