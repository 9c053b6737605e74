// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// A description of a blurred view background; the host draws no blur.
package android.view;

public class SemBlurInfo {
    private final int mode;
    private final int radius;
    private final float backgroundCornerRadius;
    private final int backgroundColor;

    private SemBlurInfo(Builder builder) {
        this.mode = builder.mode;
        this.radius = builder.radius;
        this.backgroundCornerRadius = builder.backgroundCornerRadius;
        this.backgroundColor = builder.backgroundColor;
    }

    public static class Builder {
        private final int mode;
        private int radius;
        private float backgroundCornerRadius;
        private int backgroundColor;

        public Builder(int mode) {
            this.mode = mode;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setBackgroundCornerRadius(float radius) {
            this.backgroundCornerRadius = radius;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public SemBlurInfo build() {
            return new SemBlurInfo(this);
        }
    }
}
