package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int cardBackgroundColor;
        public static final int cardCornerRadius;
        public static final int cardElevation;
        public static final int cardMaxElevation;
        public static final int cardPreventCornerOverlap;
        public static final int cardUseCompatPadding;
        public static final int cardViewStyle;
        public static final int contentPadding;
        public static final int contentPaddingBottom;
        public static final int contentPaddingLeft;
        public static final int contentPaddingRight;
        public static final int contentPaddingTop;

        private attr() {
        }

        static {
            cardBackgroundColor = 2130903153;
            cardCornerRadius = 2130903154;
            cardElevation = 2130903155;
            cardMaxElevation = 2130903157;
            cardPreventCornerOverlap = 2130903158;
            cardUseCompatPadding = 2130903159;
            cardViewStyle = 2130903160;
            contentPadding = 2130903239;
            contentPaddingBottom = 2130903240;
            contentPaddingLeft = 2130903241;
            contentPaddingRight = 2130903242;
            contentPaddingTop = 2130903243;
        }
    }

    public static final class color {

        public static final int cardview_dark_background;
        public static final int cardview_light_background;
        public static final int cardview_shadow_end_color;
        public static final int cardview_shadow_start_color;

        private color() {
        }

        static {
            cardview_dark_background = 2131034158;
            cardview_light_background = 2131034159;
            cardview_shadow_end_color = 2131034160;
            cardview_shadow_start_color = 2131034161;
        }
    }

    public static final class dimen {

        public static final int cardview_compat_inset_shadow;
        public static final int cardview_default_elevation = 2131099733;
        public static final int cardview_default_radius = 2131099734;

        private dimen() {
        }

        static {
            cardview_compat_inset_shadow = 2131099732;
        }
    }

    public static final class style {

        public static final int Base_CardView;
        public static final int CardView;
        public static final int CardView_Dark = 2131755237;
        public static final int CardView_Light = 2131755238;

        private style() {
        }

        static {
            Base_CardView = 2131755025;
            CardView = 2131755236;
        }
    }

    public static final class styleable {

        public static final int[] CardView;
        public static final int CardView_android_minHeight;
        public static final int CardView_android_minWidth;
        public static final int CardView_cardBackgroundColor;
        public static final int CardView_cardCornerRadius;
        public static final int CardView_cardElevation;
        public static final int CardView_cardMaxElevation;
        public static final int CardView_cardPreventCornerOverlap;
        public static final int CardView_cardUseCompatPadding;
        public static final int CardView_contentPadding;
        public static final int CardView_contentPaddingBottom;
        public static final int CardView_contentPaddingLeft;
        public static final int CardView_contentPaddingRight;
        public static final int CardView_contentPaddingTop;

        private styleable() {
        }

        static {
            CardView_android_minHeight = 1;
            CardView_android_minWidth = 0;
            CardView_cardBackgroundColor = 2;
            CardView_cardCornerRadius = 3;
            CardView_cardElevation = 4;
            CardView_cardMaxElevation = 5;
            CardView_cardPreventCornerOverlap = 6;
            CardView_cardUseCompatPadding = 7;
            CardView_contentPadding = 8;
            CardView_contentPaddingBottom = 9;
            CardView_contentPaddingLeft = 10;
            CardView_contentPaddingRight = 11;
            CardView_contentPaddingTop = 12;
            CardView = (new int[]{
                    0x101013f, 0x1010140, 0x7f030071, 0x7f030072, 0x7f030073, 0x7f030075, 0x7f030076, 0x7f030077, 0x7f0300c7, 0x7f0300c8, 
                    0x7f0300c9, 0x7f0300ca, 0x7f0300cb
            });
        }
    }
}
