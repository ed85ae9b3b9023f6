/*
 * Constant index values and one int array describing a styleable attribute set; each index
 * constant picks the position of its attribute within that array.
 */
package android.support.v7.d;

public final class a {

    public static final class a_2 {
        // Indices into the RecyclerView attribute array below
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        /**
         * Lookups go through the index constants above, so spanCount 2 reads the third entry and
         * reverseLayout 3 the fourth; reordering this array requires renumbering them.
         */
        public static final int[] RecyclerView = {16842948, 2130772238, 2130772239, 2130772240, 2130772241};
    }
}
