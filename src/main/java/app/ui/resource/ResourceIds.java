/*
 * Groups resource id constants: three attribute ids, plus a styleable array holding the same ids
 * with index constants into it.
 */
package app.ui.resource;

public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Attribute resource ids.
     */
    public static final class AttrIds {
        public static final int attrFirst = 0x7f040421;

        public static final int attrSecond = 0x7f040422;

        public static final int attrThird = 0x7f040423;

        private AttrIds() {
        }
    }

    /**
     * Styleable attribute array and the indices into it.
     */
    public static final class StyleableIds {
        public static final int indexFirst = 0;

        public static final int indexSecond = 1;

        public static final int indexThird = 2;

        /**
         * Order must match the index constants: attrIds[indexFirst] holds attrFirst's value, and
         * the same holds for second and third.
         */
        public static final int[] attrIds = {0x7f040421, 0x7f040422, 0x7f040423};

        private StyleableIds() {
        }
    }
}
