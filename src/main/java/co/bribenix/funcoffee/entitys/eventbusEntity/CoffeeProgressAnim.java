/*
 * Holds a float progress together with the flags isEnd and isleft, all set in the constructor and
 * changeable afterwards through setters. The getter for isleft is named isleft() and its setter
 * setIsleft.
 */
package co.bribenix.funcoffee.entitys.eventbusEntity;

public class CoffeeProgressAnim {
    public CoffeeProgressAnim(float progress, boolean isEnd, boolean isleft) {
        this.progress = progress;
        this.isEnd = isEnd;
        this.isleft = isleft;
    }

    public boolean isleft() {
        return isleft;
    }

    public void setIsleft(boolean isleft) {
        this.isleft = isleft;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    private float progress;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    private boolean isEnd;
    private boolean isleft;
}
