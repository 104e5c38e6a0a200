/*
 * Pairs an int title with a float playback value and compares both by value.
 */
package app.player.model;


public final class SpeedOption {
    public final int title;
    public final float value;

    public SpeedOption(int title, float value) {
        this.title = title;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, matching
            // floatToIntBits in hashCode.
            return (obj instanceof SpeedOption) && this.title == ((SpeedOption) obj).title && Float.compare(this.value, ((SpeedOption) obj).value) == 0;
        }
        return true;
    }

    public int hashCode() {
        return (this.title * 31) + Float.floatToIntBits(this.value);
    }

    public String toString() {
        // The printed name is VideoSpeedModel, not SpeedOption.
        StringBuilder s = new StringBuilder("VideoSpeedModel(title=");
        s.append(this.title);
        s.append(", value=");
        s.append(this.value);
        s.append(")");
        return s.toString();
    }
}
