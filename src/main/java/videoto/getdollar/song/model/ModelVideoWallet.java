/*
 * Tiers are built only through the nested Builder, since the constructor is private. It copies the
 * builder's three fields, and any field never set stays null. After build the values can't change.
 */
package videoto.getdollar.song.model;

/**
 * A wallet tier: the points it costs and the rupees it pays.
 */
public class ModelVideoWallet {
    private final String point, rupess, thumbImage;

    private ModelVideoWallet(Builder builder) {
        point = builder.point;
        rupess = builder.rupess;
        thumbImage = builder.thumbImage;
    }

    public String getPoint() {
        return point;
    }

    public String getRupess() {
        return rupess;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public static class Builder {
        private String point, rupess, thumbImage;

        public Builder withPoint(String point) {
            this.point = point;
            return this;
        }

        public Builder withRupess(String rupess) {
            this.rupess = rupess;
            return this;
        }

        public Builder withThumbImage(String thumbImage) {
            this.thumbImage = thumbImage;
            return this;
        }

        /**
         * Each call makes a new tier from the builder's current values, so one builder can build
         * several.
         */
        public ModelVideoWallet build() {
            return new ModelVideoWallet(this);
        }
    }
}
