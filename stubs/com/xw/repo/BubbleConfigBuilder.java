// Stand-in for BubbleSeekBar's BubbleConfigBuilder (com.xw.repo): set a bar's range and number type
// in code; build() applies them to the bar it came from.
package com.xw.repo;

public class BubbleConfigBuilder {

    private final BubbleSeekBar bar;
    float min;
    float max;
    float progress;
    boolean floatType;
    boolean showProgressInFloat;

    BubbleConfigBuilder(BubbleSeekBar bar) {
        this.bar = bar;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    /** Progress moves in fractions instead of whole numbers. */
    public BubbleConfigBuilder floatType() {
        this.floatType = true;
        return this;
    }

    /** The bubble shows the progress with one decimal. */
    public BubbleConfigBuilder showProgressInFloat() {
        this.showProgressInFloat = true;
        return this;
    }

    public void build() {
        bar.config(this);
    }
}
