/*
 * Groups integer resource identifiers by kind in nested holder classes, plus StyleableIds, which
 * bundles some attribute values into arrays alongside zero-based index constants. Every int
 * constant's name ends with its own value, so a new value means a new name. Because each is a
 * static final int set from a literal, javac copies the number into any class that reads it, and a
 * changed value only reaches such classes after they are recompiled. The arrays are not constants
 * and are read at run time.
 */
package app.resources7;

public final class AppResources {

	/**
	 * All twelve constants are referenced from StyleableIds arrays, so deleting or renaming one
	 * breaks those array initializers.
	 */
	public final static class AttrIds {

		/**
		 * Used by firstAttrs as its fourth entry.
		 */
		public final static int attrId2130968624 = 2130968624;
		/**
		 * Used by thirdAttrs, right after its five literal entries.
		 */
		public final static int attrId2130969172 = 2130969172;
		/**
		 * These six consecutive values, 2130969175 through 2130969180, form the first six entries
		 * of secondAttrs in the same order.
		 */
		public final static int attrId2130969175 = 2130969175;
		public final static int attrId2130969176 = 2130969176;
		public final static int attrId2130969177 = 2130969177;
		public final static int attrId2130969178 = 2130969178;
		public final static int attrId2130969179 = 2130969179;
		public final static int attrId2130969180 = 2130969180;
		/**
		 * This and the next two follow attrId2130969172 in thirdAttrs.
		 */
		public final static int attrId2130969182 = 2130969182;
		public final static int attrId2130969183 = 2130969183;
		public final static int attrId2130969184 = 2130969184;
		/**
		 * Last entry of thirdAttrs and the largest value in AttrIds.
		 */
		public final static int attrId2130969973 = 2130969973;

		/**
		 * Private constructor blocks instantiation; every holder here uses the same pattern and
		 * exposes only static members.
		 */
		private AttrIds() {
		}
	}

	/**
	 * No other part of AppResources refers to these four values.
	 */
	public final static class ColorIds {

		public final static int colorId2131100553 = 2131100553;
		public final static int colorId2131100554 = 2131100554;
		public final static int colorId2131100569 = 2131100569;
		public final static int colorId2131100571 = 2131100571;

		private ColorIds() {
		}
	}

	/**
	 * Two runs of consecutive values: seven from 2131165325 to 2131165331, and fifteen from
	 * 2131166170 to 2131166184.
	 */
	public final static class DimenIds {

		public final static int dimenId2131165325 = 2131165325;
		public final static int dimenId2131165326 = 2131165326;
		public final static int dimenId2131165327 = 2131165327;
		public final static int dimenId2131165328 = 2131165328;
		public final static int dimenId2131165329 = 2131165329;
		public final static int dimenId2131165330 = 2131165330;
		public final static int dimenId2131165331 = 2131165331;
		public final static int dimenId2131166170 = 2131166170;
		public final static int dimenId2131166171 = 2131166171;
		public final static int dimenId2131166172 = 2131166172;
		public final static int dimenId2131166173 = 2131166173;
		public final static int dimenId2131166174 = 2131166174;
		public final static int dimenId2131166175 = 2131166175;
		public final static int dimenId2131166176 = 2131166176;
		public final static int dimenId2131166177 = 2131166177;
		public final static int dimenId2131166178 = 2131166178;
		public final static int dimenId2131166179 = 2131166179;
		public final static int dimenId2131166180 = 2131166180;
		public final static int dimenId2131166181 = 2131166181;
		public final static int dimenId2131166182 = 2131166182;
		public final static int dimenId2131166183 = 2131166183;
		public final static int dimenId2131166184 = 2131166184;

		private DimenIds() {
		}
	}

	/**
	 * Values run 2131231581 to 2131231587, then skip to 2131231589 and on to 2131231591 through
	 * 2131231594, twelve in all.
	 */
	public final static class DrawableIds {

		public final static int drawableId2131231581 = 2131231581;
		public final static int drawableId2131231582 = 2131231582;
		public final static int drawableId2131231583 = 2131231583;
		public final static int drawableId2131231584 = 2131231584;
		public final static int drawableId2131231585 = 2131231585;
		public final static int drawableId2131231586 = 2131231586;
		public final static int drawableId2131231587 = 2131231587;
		public final static int drawableId2131231589 = 2131231589;
		public final static int drawableId2131231591 = 2131231591;
		public final static int drawableId2131231592 = 2131231592;
		public final static int drawableId2131231593 = 2131231593;
		public final static int drawableId2131231594 = 2131231594;

		private DrawableIds() {
		}
	}

	/**
	 * Each value equals its name suffix, and declaration order is not numeric: the middle of the
	 * list interleaves two ranges. Reordering lines has no effect on any value.
	 */
	public final static class ViewIds {

		public final static int viewId2131361833 = 2131361833;
		public final static int viewId2131361834 = 2131361834;
		public final static int viewId2131361835 = 2131361835;
		public final static int viewId2131361836 = 2131361836;
		public final static int viewId2131361837 = 2131361837;
		public final static int viewId2131361838 = 2131361838;
		public final static int viewId2131361839 = 2131361839;
		public final static int viewId2131361855 = 2131361855;
		public final static int viewId2131361857 = 2131361857;
		public final static int viewId2131361858 = 2131361858;
		public final static int viewId2131361864 = 2131361864;
		public final static int viewId2131361865 = 2131361865;
		public final static int viewId2131361915 = 2131361915;
		public final static int viewId2131361941 = 2131361941;
		public final static int viewId2131362072 = 2131362072;
		public final static int viewId2131362148 = 2131362148;
		public final static int viewId2131362299 = 2131362299;
		public final static int viewId2131362369 = 2131362369;
		public final static int viewId2131362371 = 2131362371;
		public final static int viewId2131362397 = 2131362397;
		public final static int viewId2131362401 = 2131362401;
		public final static int viewId2131362428 = 2131362428;
		public final static int viewId2131362429 = 2131362429;
		public final static int viewId2131362640 = 2131362640;
		public final static int viewId2131362648 = 2131362648;
		public final static int viewId2131362649 = 2131362649;
		/**
		 * Values 2131361807 through 2131361839 form one unbroken run of 33, though split here: 807
		 * to 832 from this point down and 833 to 839 at the top of the class.
		 */
		public final static int viewId2131361807 = 2131361807;
		public final static int viewId2131362650 = 2131362650;
		public final static int viewId2131361808 = 2131361808;
		public final static int viewId2131362766 = 2131362766;
		public final static int viewId2131361809 = 2131361809;
		public final static int viewId2131362767 = 2131362767;
		public final static int viewId2131361810 = 2131361810;
		public final static int viewId2131362931 = 2131362931;
		public final static int viewId2131361811 = 2131361811;
		public final static int viewId2131362932 = 2131362932;
		public final static int viewId2131361812 = 2131361812;
		public final static int viewId2131362933 = 2131362933;
		public final static int viewId2131361813 = 2131361813;
		public final static int viewId2131362934 = 2131362934;
		public final static int viewId2131361814 = 2131361814;
		public final static int viewId2131362938 = 2131362938;
		public final static int viewId2131361815 = 2131361815;
		public final static int viewId2131362940 = 2131362940;
		public final static int viewId2131361816 = 2131361816;
		public final static int viewId2131362941 = 2131362941;
		public final static int viewId2131361817 = 2131361817;
		public final static int viewId2131362942 = 2131362942;
		public final static int viewId2131361818 = 2131361818;
		public final static int viewId2131362945 = 2131362945;
		public final static int viewId2131361819 = 2131361819;
		public final static int viewId2131362946 = 2131362946;
		public final static int viewId2131361820 = 2131361820;
		public final static int viewId2131362996 = 2131362996;
		public final static int viewId2131361821 = 2131361821;
		public final static int viewId2131362999 = 2131362999;
		public final static int viewId2131361822 = 2131361822;
		/**
		 * From here the values 2131361823 to 2131361832 follow in order without interleaving.
		 */
		public final static int viewId2131361823 = 2131361823;
		public final static int viewId2131361824 = 2131361824;
		public final static int viewId2131361825 = 2131361825;
		public final static int viewId2131361826 = 2131361826;
		public final static int viewId2131361827 = 2131361827;
		public final static int viewId2131361828 = 2131361828;
		public final static int viewId2131361829 = 2131361829;
		public final static int viewId2131361830 = 2131361830;
		public final static int viewId2131361831 = 2131361831;
		public final static int viewId2131361832 = 2131361832;

		private ViewIds() {
		}
	}

	public final static class LayoutIds {

		public final static int layoutId2131427412 = 2131427412;

		private LayoutIds() {
		}
	}

	/**
	 * The first value stands apart; the other six form three consecutive pairs.
	 */
	public final static class RawIds {

		public final static int rawId2131558465 = 2131558465;
		public final static int rawId2131558654 = 2131558654;
		public final static int rawId2131558655 = 2131558655;
		public final static int rawId2131558662 = 2131558662;
		public final static int rawId2131558663 = 2131558663;
		public final static int rawId2131558667 = 2131558667;
		public final static int rawId2131558668 = 2131558668;

		private RawIds() {
		}
	}

	public final static class StyleIds {

		public final static int styleId2131952498 = 2131952498;

		private StyleIds() {
		}
	}

	/**
	 * Five values between 2132017741 and 2132017749, then the consecutive pair 2132018142 and
	 * 2132018143.
	 */
	public final static class StringIds {

		public final static int stringId2132017741 = 2132017741;
		public final static int stringId2132017742 = 2132017742;
		public final static int stringId2132017744 = 2132017744;
		public final static int stringId2132017747 = 2132017747;
		public final static int stringId2132017749 = 2132017749;
		public final static int stringId2132018142 = 2132018142;
		public final static int stringId2132018143 = 2132018143;

		private StringIds() {
		}
	}

	/**
	 * Holds five attribute arrays, each preceded by a group of index constants, with group numbers
	 * 1 to 5 following the array order first to fifth. Every array is in strictly ascending
	 * numeric order, literals and AttrIds references alike, so an inserted entry has exactly one
	 * slot that keeps that order.
	 */
	public final static class StyleableIds {

		/**
		 * Group 1 indices count up from 0 to 11; each later group restarts at 0.
		 */
		static public final int styleIndex0Group1 = 0;
		static public final int styleIndex1Group1 = 1;
		static public final int styleIndex2Group1 = 2;
		static public final int styleIndex3Group1 = 3;
		static public final int styleIndex4Group1 = 4;
		static public final int styleIndex5Group1 = 5;
		static public final int styleIndex6Group1 = 6;
		static public final int styleIndex7Group1 = 7;
		static public final int styleIndex8Group1 = 8;
		static public final int styleIndex9Group1 = 9;
		static public final int styleIndex10Group1 = 10;
		static public final int styleIndex11Group1 = 11;

		/**
		 * Five ascending entries: three literals, attrId2130968624, then the literal 2130969292,
		 * which has no AttrIds constant.
		 */
		static public final int[] firstAttrs = {
				16843173,
				16843551,
				16844359,
				AttrIds.attrId2130968624,
				2130969292,
		};

		static public final int styleIndex0Group2 = 0;
		static public final int styleIndex1Group2 = 1;


		/**
		 * The final literal 2130969181 falls between attrId2130969180 and attrId2130969182 yet has
		 * no constant of its own, so it can only be edited here.
		 */
		static public final int[] secondAttrs = {
				AttrIds.attrId2130969175,
				AttrIds.attrId2130969176,
				AttrIds.attrId2130969177,
				AttrIds.attrId2130969178,
				AttrIds.attrId2130969179,
				AttrIds.attrId2130969180,
				2130969181,
		};

		static public final int styleIndex0Group3 = 0;
		static public final int styleIndex1Group3 = 1;
		static public final int styleIndex2Group3 = 2;
		static public final int styleIndex3Group3 = 3;
		static public final int styleIndex4Group3 = 4;


		/**
		 * Ten ascending entries: five literals from 16844082 to 16844144, then five AttrIds
		 * references ending with attrId2130969973.
		 */
		static public final int[] thirdAttrs = {
				16844082,
				16844083,
				16844095,
				16844143,
				16844144,
				AttrIds.attrId2130969172,
				AttrIds.attrId2130969182,
				AttrIds.attrId2130969183,
				AttrIds.attrId2130969184,
				AttrIds.attrId2130969973,

		};

		static public final int styleIndex0Group4 = 0;
		static public final int styleIndex1Group4 = 1;
		static public final int styleIndex2Group4 = 2;
		static public final int styleIndex3Group4 = 3;
		static public final int styleIndex4Group4 = 4;
		static public final int styleIndex5Group4 = 5;
		static public final int styleIndex6Group4 = 6;


		/**
		 * The only array built purely from literals: twelve ascending values from 16843165 to
		 * 16844051, with no AttrIds references.
		 */
		static public final int[] fourthAttrs = {
				16843165,
				16843166,
				16843169,
				16843170,
				16843171,
				16843172,
				16843265,
				16843275,
				16844048,
				16844049,
				16844050,
				16844051,
		};

		static public final int styleIndex0Group5 = 0;
		static public final int styleIndex1Group5 = 1;
		static public final int styleIndex2Group5 = 2;
		static public final int styleIndex3Group5 = 3;
		static public final int styleIndex4Group5 = 4;
		static public final int styleIndex5Group5 = 5;
		static public final int styleIndex6Group5 = 6;
		static public final int styleIndex7Group5 = 7;
		static public final int styleIndex8Group5 = 8;
		static public final int styleIndex9Group5 = 9;


		/**
		 * Shares its first entry, 16843173, with firstAttrs, where it also comes first; changing
		 * it in one array leaves the other unchanged.
		 */
		static public final int[] fifthAttrs = {
				16843173,
				16844052,
		};

		private StyleableIds() {
		}
	}

	/**
	 * Private constructor; the outer class, like its holders, only namespaces static members.
	 */
	private AppResources() {
	}
}
