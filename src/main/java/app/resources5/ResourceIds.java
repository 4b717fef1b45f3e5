/*
 * Groups integer resource identifiers by kind, each kind in its own nested holder class, so that
 * callers refer to them by constant name. All members are static final values and every class has
 * a private constructor, so nothing is ever instantiated. StyleableIds adds int arrays together
 * with index constants that name positions inside those arrays. Its values line up with the
 * AttrIds constants, which the comments below trace.
 */
package app.resources5;

/**
 * Every field is a compile-time constant, so Java inlines the number into each class that uses it.
 * Changing a value means recompiling those users.
 */
public final class ResourceIds
{
	/**
	 * The private constructor blocks instantiation; the class exists only as a namespace.
	 */
	private ResourceIds() {}

	/**
	 * Color identifiers, in two adjacent pairs: the second value of each pair is one above the
	 * first.
	 */
	public static final class ColorIds
	{
		private ColorIds() {}

		public static final int colorIdOne = 2131099682;
		public static final int colorIdTwo = 2131099683;

		public static final int colorIdThree = 2131100553;
		public static final int colorIdFour = 2131100554;
	}

	/**
	 * Dimension identifiers. The first seven are consecutive, then a second consecutive run of
	 * fifteen follows.
	 */
	public static final class DimenIds
	{
		private DimenIds() {}

		public static final int dimenIdOne = 2131165325;
		public static final int dimenIdTwo = 2131165326;

		public static final int dimenIdThree = 2131165327;
		public static final int dimenIdFour = 2131165328;

		public static final int dimenIdFive = 2131165329;
		public static final int dimenIdSix = 2131165330;

		public static final int dimenIdSeven = 2131165331;
		public static final int dimenIdEight = 2131166170;

		public static final int dimenIdNine = 2131166171;
		public static final int dimenIdTen = 2131166172;

		public static final int dimenIdEleven = 2131166173;
		public static final int dimenIdTwelve = 2131166174;

		public static final int dimenIdThirteen = 2131166175;
		public static final int dimenIdFourteen = 2131166176;

		public static final int dimenIdFifteen = 2131166177;
		public static final int dimenIdSixteen = 2131166178;

		public static final int dimenIdSeventeen = 2131166179;
		public static final int dimenIdEighteen = 2131166180;

		public static final int dimenIdNineteen = 2131166181;
		public static final int dimenIdTwenty = 2131166182;

		public static final int dimenIdTwentyOne = 2131166183;
		public static final int dimenIdTwentyTwo = 2131166184;
	}

	/**
	 * Layout identifiers, which are not consecutive.
	 */
	public static final class LayoutIds
	{
		private LayoutIds() {}

		public static final int layoutIdOne = 2131558465;
		public static final int layoutIdTwo = 2131558654;

		public static final int layoutIdThree = 2131558655;
		public static final int layoutIdFour = 2131558662;

		public static final int layoutIdFive = 2131558663;
		public static final int layoutIdSix = 2131558667;

		public static final int layoutIdSeven = 2131558668;
	}

	/**
	 * Drawable identifiers. Most are consecutive, with gaps after the seventh and eighth values.
	 */
	public static final class DrawableIds
	{
		private DrawableIds() {}

		public static final int drawableIdOne = 2131231581;
		public static final int drawableIdTwo = 2131231582;

		public static final int drawableIdThree = 2131231583;
		public static final int drawableIdFour = 2131231584;

		public static final int drawableIdFive = 2131231585;
		public static final int drawableIdSix = 2131231586;

		public static final int drawableIdSeven = 2131231587;
		public static final int drawableIdEight = 2131231589;

		public static final int drawableIdNine = 2131231591;
		public static final int drawableIdTen = 2131231592;

		public static final int drawableIdEleven = 2131231593;
		public static final int drawableIdTwelve = 2131231594;
	}

	/**
	 * A single integer resource identifier.
	 */
	public static final class IntegerIds
	{
		private IntegerIds() {}

		public static final int integerIdOne = 2131427412;
	}
	
	/**
	 * Style identifiers, not consecutive.
	 */
	public static final class StyleIds
	{
		private StyleIds() {}

		public static final int styleIdOne = 2132017741;
		public static final int styleIdTwo = 2132017742;

		public static final int styleIdThree = 2132017744;
		public static final int styleIdFour = 2132017747;

		public static final int styleIdFive = 2132017749;
		public static final int styleIdSix = 2132018142;

		public static final int styleIdSeven = 2132018143;
	}

	/**
	 * A single string resource identifier.
	 */
	public static final class StringIds
	{
		private StringIds() {}

		public static final int stringIdOne = 2131952498;
	}

	/**
	 * Attribute identifiers. Each one also appears inside a StyleableIds array, so a value changed
	 * here has to change there as well.
	 */
	public static final class AttrIds
	{
		private AttrIds() {}

		/**
		 * attrIdOne sits at position 3 of styleableAttrs, which is styleableIndexS.
		 */
		public static final int attrIdOne = 2130968624;
		/**
		 * attrIdTwo is element 5 of styleableDimens, reached by styleableIndexAg.
		 */
		public static final int attrIdTwo = 2130969172;

		/**
		 * attrIdThree through attrIdEight fill positions 0 to 5 of styleableColors, matching
		 * styleableIndexU through styleableIndexZ.
		 */
		public static final int attrIdThree = 2130969175;
		public static final int attrIdFour = 2130969176;

		public static final int attrIdFive = 2130969177;
		public static final int attrIdSix = 2130969178;

		public static final int attrIdSeven = 2130969179;
		public static final int attrIdEight = 2130969180;

		/**
		 * attrIdNine through attrIdTwelve fill positions 6 to 9 of styleableDimens, matching
		 * styleableIndexAh through styleableIndexAk.
		 */
		public static final int attrIdNine = 2130969182;
		public static final int attrIdTen = 2130969183;

		public static final int attrIdEleven = 2130969184;
		public static final int attrIdTwelve = 2130969973;
	}

	/**
	 * View identifiers. Names here do not follow value order; for example, viewIdOne through
	 * viewIdTwentySevenOld form one consecutive run below every viewIdAttach value.
	 */
	public static final class ViewIds
	{
		private ViewIds() {}

		public static final int viewIdAttachOne = 2131361833;
		public static final int viewIdAttachTwo = 2131361834;

		public static final int viewIdAttachThree = 2131361835;
		public static final int viewIdAttachFour = 2131361836;

		public static final int viewIdAttachFive = 2131361837;
		public static final int viewIdAttachSix = 2131361838;

		public static final int viewIdAttachSeven = 2131361839;
		public static final int viewIdAttachEight = 2131361855;

		public static final int viewIdAttachNine = 2131361857;
		public static final int viewIdAttachTen = 2131361858;

		public static final int viewIdAttachEleven = 2131361864;
		public static final int viewIdAttachTwelve = 2131361865;

		public static final int viewIdAttachThirteen = 2131361915;
		public static final int viewIdAttachFourteen = 2131361941;

		public static final int viewIdAttachFifteen = 2131362072;
		public static final int viewIdAttachSixteen = 2131362148;

		public static final int viewIdAttachSeventeen = 2131362299;
		public static final int viewIdAttachEighteen = 2131362369;

		public static final int viewIdAttachNineteen = 2131362371;
		public static final int viewIdAttachTwenty = 2131362397;

		public static final int viewIdAttachTwentyOne = 2131362401;
		public static final int viewIdAttachTwentyTwo = 2131362428;

		public static final int viewIdAttachTwentyThree = 2131362429;
		public static final int viewIdAttachTwentyFour = 2131362640;

		public static final int viewIdAttachTwentyFive = 2131362648;
		public static final int viewIdAttachTwentySix = 2131362649;

		/**
		 * Each line pair mixes one member of the low consecutive run with one higher value, so
		 * reading values by line order mixes the two groups.
		 */
		public static final int viewIdOne = 2131361807;
		public static final int viewIdTwentySeven = 2131362650;

		public static final int viewIdTwo = 2131361808;
		public static final int viewIdTwentyEight = 2131362766;

		public static final int viewIdThree = 2131361809;
		public static final int viewIdTwentyNine = 2131362767;

		public static final int viewIdFour = 2131361810;
		public static final int viewIdThirty = 2131362931;

		public static final int viewIdFive = 2131361811;
		public static final int viewIdThirtyOne = 2131362932;

		public static final int viewIdSix = 2131361812;
		public static final int viewIdThirtyTwo = 2131362933;

		public static final int viewIdSeven = 2131361813;
		public static final int viewIdThirtyThree = 2131362934;

		public static final int viewIdEight = 2131361814;
		public static final int viewIdThirtyFour = 2131362938;

		public static final int viewIdNine = 2131361815;
		public static final int viewIdThirtyFive = 2131362940;

		public static final int viewIdTen = 2131361816;
		public static final int viewIdThirtySix = 2131362941;

		public static final int viewIdEleven = 2131361817;
		public static final int viewIdThirtySeven = 2131362942;

		public static final int viewIdTwelve = 2131361818;
		public static final int viewIdThirtyEight = 2131362945;

		public static final int viewIdThirteen = 2131361819;
		public static final int viewIdThirtyNine = 2131362946;

		public static final int viewIdFourteen = 2131361820;
		public static final int viewIdForty = 2131362996;

		public static final int viewIdFifteen = 2131361821;
		public static final int viewIdFortyOne = 2131362999;

		public static final int viewIdSixteen = 2131361822;

		public static final int viewIdSeventeen = 2131361823;

		public static final int viewIdEighteen = 2131361824;

		public static final int viewIdNineteen = 2131361825;

		public static final int viewIdTwentyOneOld = 2131361826;

		public static final int viewIdTwentyTwoOld = 2131361827;

		public static final int viewIdTwentyThreeOld = 2131361828;

		public static final int viewIdTwentyFourOld = 2131361829;

		public static final int viewIdTwentyFiveOld = 2131361830;

		public static final int viewIdTwentySixOld = 2131361831;

		public static final int viewIdTwentySevenOld = 2131361832;
	}

	/**
	 * Arrays of attribute values, each paired with named index constants. An index constant is
	 * valid only for its own array, and reordering an array without updating its indices shifts
	 * every lookup.
	 */
	public static final class StyleableIds
	{
		private StyleableIds() {}

		// indices into styleableFlags
		public static final int styleableIndexA = 0;
		/**
		 * The twelve styleableFlags indices run from 0 to 11, one for each element of that array.
		 */
		public static final int styleableIndexB = 1;
		public static final int styleableIndexC = 2;
		public static final int styleableIndexD = 3;
		public static final int styleableIndexE = 4;
		public static final int styleableIndexF = 5;
		public static final int styleableIndexG = 6;
		public static final int styleableIndexH = 7;
		public static final int styleableIndexI = 8;
		public static final int styleableIndexJ = 9;
		public static final int styleableIndexK = 10;
		public static final int styleableIndexL = 11;

		// indices into styleableGroup
		public static final int styleableIndexN = 0;
		/**
		 * styleableGroup has two elements, so only indices 0 and 1 exist.
		 */
		public static final int styleableIndexO = 1;

		// indices into styleableAttrs
		public static final int styleableIndexP = 0;
		/**
		 * With five elements, indices 0 to 4 cover all of styleableAttrs. For example,
		 * styleableIndexS = 3 selects the same value as AttrIds.attrIdOne.
		 */
		public static final int styleableIndexQ = 1;
		public static final int styleableIndexR = 2;
		public static final int styleableIndexS = 3;
		public static final int styleableIndexT = 4;

		// indices into styleableColors
		public static final int styleableIndexU = 0;
		/**
		 * styleableColors has seven elements, indices 0 to 6. The last, styleableIndexAa, selects
		 * the one value with no AttrIds constant.
		 */
		public static final int styleableIndexV = 1;
		public static final int styleableIndexW = 2;
		public static final int styleableIndexX = 3;
		public static final int styleableIndexY = 4;
		public static final int styleableIndexZ = 5;
		public static final int styleableIndexAa = 6;

		// indices into styleableDimens
		public static final int styleableIndexAb = 0;
		/**
		 * styleableDimens has ten elements, indices 0 to 9. The first five hold platform values
		 * and the rest match AttrIds constants.
		 */
		public static final int styleableIndexAc = 1;
		public static final int styleableIndexAd = 2;
		public static final int styleableIndexAe = 3;
		public static final int styleableIndexAf = 4;
		public static final int styleableIndexAg = 5;
		public static final int styleableIndexAh = 6;
		public static final int styleableIndexAi = 7;
		public static final int styleableIndexAj = 8;
		public static final int styleableIndexAk = 9;

		/**
		 * The order of elements here fixes the meaning of styleableIndexAb through
		 * styleableIndexAk, so any insertion must shift those constants too.
		 */
		public static final int[] styleableDimens =
		{
			16844082, 16844083, 16844095, 16844143,
			16844144, 2130969172, 2130969182, 2130969183,
			2130969184, 2130969973
		};

		/**
		 * The seven values are consecutive, so element i equals the first value plus i. For
		 * example, index 5 gives 2130969180, which is attrIdEight.
		 */
		public static final int[] styleableColors =
		{
			2130969175, 2130969176, 2130969177, 2130969178,
			2130969179, 2130969180, 2130969181
		};

		/**
		 * Element 0 holds the same value as element 0 of styleableGroup, so styleableIndexP and
		 * styleableIndexN both locate it in their own arrays.
		 */
		public static final int[] styleableAttrs =
		{
			16843173, 16843551, 16844359, 2130968624, 2130969292
		};

		/**
		 * This array is a separate lookup from styleableAttrs even though both start with the same
		 * value.
		 */
		public static final int[] styleableGroup =
		{
			16843173, 16844052
		};

		/**
		 * The final array has twelve entries, one for each of styleableIndexA through
		 * styleableIndexL.
		 */
		public static final int[] styleableFlags =
		{
			16843165, 16843166, 16843169, 16843170,
			16843171, 16843172, 16843265, 16843275,
			16844048, 16844049, 16844050, 16844051
		};
	}
	
}
