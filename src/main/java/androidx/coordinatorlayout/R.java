package androidx.coordinatorlayout;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130968867;
        public static final int keylines = 2130969130;
        public static final int layout_anchor = 2130969140;
        public static final int layout_anchorGravity = 2130969141;
        public static final int layout_behavior = 2130969142;
        public static final int layout_dodgeInsetEdges = 2130969191;
        public static final int layout_insetEdge = 2130969201;
        public static final int layout_keyline = 2130969202;
        public static final int statusBarBackground = 2130969492;

        private attr() {
        }
    }

    public static final class id {
        public static final int bottom = 2131361909;
        public static final int end = 2131362055;
        public static final int left = 2131362139;
        public static final int none = 2131362231;
        public static final int right = 2131362314;
        public static final int start = 2131362389;
        public static final int top = 2131362447;

        private id() {
        }
    }

    public static final class style {
        public static final int Widget_Support_CoordinatorLayout = 2131952705;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout = new int[]{2130969130, 2130969492};
        public static final int[] CoordinatorLayout_Layout = new int[]{16842931, 2130969140, 2130969141, 2130969142, 2130969191, 2130969201, 2130969202};

        private styleable() {
        }
    }
}
